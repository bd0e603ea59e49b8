/*
 * Skript expression that finds one element in a browser's current page. get evaluates the search
 * type, the parameter text and the browser for the event, then hands the type and text to
 * GetElement. The result is always a one-element array, which holds null when the browser is null,
 * the search type is not handled, or nothing matches.
 */
package com.lanrevio.GameBuSK.expressions;

import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.SkriptParser;
import ch.njol.skript.lang.util.SimpleExpression;
import ch.njol.util.Kleenean;

import com.lanrevio.GameBuSK.effects.GWebDriver;
import com.lanrevio.GameBuSK.types.SearchType;

import org.bukkit.event.Event;
import org.openqa.selenium.WebElement;

public class ExprGetElement extends SimpleExpression<WebElement> {
	
  private Expression<SearchType> searchType;
  private Expression<String> parameter;
  private Expression<GWebDriver> driver;
  
  @Override
  public Class<? extends WebElement> getReturnType() {
    return WebElement.class;
  }

  @Override
  public boolean isSingle() {
    return true;
  }

  @SuppressWarnings("unchecked")
@Override
  public boolean init(Expression<?>[] expr, int matchedPattern, Kleenean delayed, SkriptParser.ParseResult parseResult) {
    // The order is fixed by the pattern: search type, then parameter, then browser.
    this.searchType = (Expression<SearchType>) expr[0];
    this.parameter = (Expression<String>) expr[1];
    this.driver = (Expression<GWebDriver>) expr[2];
    return true;
  }

  @Override
  public String toString(Event e, boolean debug) {
    // Evaluates the sub-expressions against the event, so the text shows the actual search type
    // and browser.
    return "element found by " + this.searchType.getSingle(e) + " in " + this.driver.getSingle(e);
  }

  @SuppressWarnings("deprecation")
@Override
  protected WebElement[] get(Event e) {
	final SearchType finalType = this.searchType.getSingle(e);
	final String finalParameter = this.parameter.getSingle(e);
	final GWebDriver finalDriver = this.driver.getSingle(e);
	// A null browser skips the search entirely instead of throwing.
	WebElement element = finalDriver == null ? null : finalDriver.GetElement(finalType, finalParameter);	
	
    return new WebElement[] {element};
  }
}
