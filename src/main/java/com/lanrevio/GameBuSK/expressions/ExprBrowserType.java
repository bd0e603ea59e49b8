/*
 * Skript expression that gives the BrowserType of a browser value, worked out from the class of
 * its driver through getType.
 */
package com.lanrevio.GameBuSK.expressions;

import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.SkriptParser;
import ch.njol.skript.lang.util.SimpleExpression;
import ch.njol.util.Kleenean;

import com.lanrevio.GameBuSK.effects.GWebDriver;
import com.lanrevio.GameBuSK.types.BrowserType;

import org.bukkit.event.Event;

public class ExprBrowserType extends SimpleExpression<BrowserType> {
	
  private Expression<GWebDriver> driver;
  
  @Override
  public Class<? extends BrowserType> getReturnType() {
    return BrowserType.class;
  }

  @Override
  public boolean isSingle() {
    return true;
  }

  @SuppressWarnings("unchecked")
@Override
  public boolean init(Expression<?>[] expr, int matchedPattern, Kleenean delayed, SkriptParser.ParseResult parseResult) {
    // expr[0] is the browser sub-expression from the matched pattern.
    this.driver = (Expression<GWebDriver>) expr[0];
    return true;
  }

  @Override
  public String toString(Event event, boolean debug) {
    return "type of browser";
  }

  @SuppressWarnings("deprecation")
@Override
  protected BrowserType[] get(Event e) {
	GWebDriver locDriver = driver.getSingle(e);
	// A null browser gives a one-element array holding null rather than an empty array; a browser
	// with no Firefox or Chrome driver also gives null.
	return new BrowserType[] {locDriver == null ? null : locDriver.getType()};
  }
}
