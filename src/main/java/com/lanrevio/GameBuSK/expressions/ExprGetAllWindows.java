/*
 * Lists every key that GWebDriver.getAllKeys returns as a Skript expression of strings. It takes
 * no sub-expressions, so init accepts every match without storing anything. isSingle is false
 * because get returns the whole array, which can hold several keys.
 */
package com.lanrevio.GameBuSK.expressions;

import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.SkriptParser;
import ch.njol.skript.lang.util.SimpleExpression;
import ch.njol.util.Kleenean;

import com.lanrevio.GameBuSK.effects.GWebDriver;

import org.bukkit.event.Event;

public class ExprGetAllWindows extends SimpleExpression<String> {
  
  @Override
  public Class<? extends String> getReturnType() {
    return String.class;
  }

  @Override
  public boolean isSingle() {
    return false;
  }

@Override
  public boolean init(Expression<?>[] expr, int matchedPattern, Kleenean delayed, SkriptParser.ParseResult parseResult) {
    return true;
  }

  @Override
  public String toString(Event event, boolean debug) {
    return "all browsers";
  }

@Override
  protected String[] get(Event e) {
	return GWebDriver.getAllKeys();
  }
}
