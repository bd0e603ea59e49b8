/*
 * Skript expression that turns a KeyType value into text through KeyType.convertString and returns
 * that result as a string.
 */
package com.lanrevio.GameBuSK.expressions;

import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.SkriptParser;
import ch.njol.skript.lang.util.SimpleExpression;
import ch.njol.util.Kleenean;

import com.lanrevio.GameBuSK.types.KeyType;

import org.bukkit.event.Event;

public class ExprKey extends SimpleExpression<String> {
	
  private Expression<KeyType> key;
  
  @Override
  public Class<? extends String> getReturnType() {
    return String.class;
  }

  @Override
  public boolean isSingle() {
    return true;
  }

  @SuppressWarnings("unchecked")
@Override
  public boolean init(Expression<?>[] expr, int matchedPattern, Kleenean delayed, SkriptParser.ParseResult parseResult) {
    key = (Expression<KeyType>) expr[0];
    return true;
  }

  @Override
  public String toString(Event event, boolean debug) {
    // Joins the sub-expression's own text and "key" with no space between them.
    return (key + "key");
  }

  @SuppressWarnings("deprecation")
@Override
  protected String[] get(Event e) {
    // The string is whatever convertString's result gives from toString.
    return new String[] {KeyType.convertString(key.getSingle(e)).toString()};
  }
}
