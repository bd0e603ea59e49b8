/*
 * Skript expression that looks up a browser by name in the static registry of GWebDriver.
 */
package com.lanrevio.GameBuSK.expressions;

import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.SkriptParser;
import ch.njol.skript.lang.util.SimpleExpression;
import ch.njol.util.Kleenean;

import com.lanrevio.GameBuSK.effects.GWebDriver;
import com.lanrevio.GameBuSK.misc.Debug;

import org.bukkit.event.Event;

public class ExprGetBrowser extends SimpleExpression<GWebDriver> {
	
  private Expression<String> name;
  
  @Override
  public Class<? extends GWebDriver> getReturnType() {
    return GWebDriver.class;
  }

  @Override
  public boolean isSingle() {
    return true;
  }

  @SuppressWarnings("unchecked")
@Override
  public boolean init(Expression<?>[] expr, int matchedPattern, Kleenean delayed, SkriptParser.ParseResult parseResult) {
    this.name = (Expression<String>) expr[0];
    return true;
  }

  @Override
  public String toString(Event event, boolean debug) {
    return "get browser named";
  }

  @SuppressWarnings("deprecation")
@Override
  protected GWebDriver[] get(Event e) {
	// Dumps the whole registry through Debug on every evaluation.
	Debug.Debug(GWebDriver.GWebDrivers);
	// An unknown name gives a one-element array holding null.
	return new GWebDriver[] {GWebDriver.getWindow(name.getSingle(e))};
  }
}
