/*
 * Skript effect for "click %element%" that clicks the single Selenium WebElement its expression
 * yields.
 */
package com.lanrevio.GameBuSK.effects;

import ch.njol.skript.lang.Effect;
import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.SkriptParser;
import ch.njol.util.Kleenean;

import com.lanrevio.GameBuSK.GameBuSK;

import org.bukkit.event.Event;
import org.openqa.selenium.WebElement;

public class EffClickElement extends Effect{

	private Expression<WebElement> element;
	
	@SuppressWarnings("unchecked")
	@Override
	public boolean init(Expression<?>[] expr, int matchedPattern,
			Kleenean delayed, SkriptParser.ParseResult parseResult) {
		this.element = (Expression<WebElement>) expr[0];
		return true;
	}

	@Override
	public String toString(Event event, boolean debug) {
		// Evaluates the expression for the event, so the text shows the current element.
		return "element" + this.element.getSingle(event);
	}

	@Override
	protected void execute(Event event) {
		System.out.println("1" + element.getSingle(event));
		WebElement finalElement = element.getSingle(event);
		try {
			// When the expression yields nothing, the NullPointerException is caught and reported
			// instead of ending the trigger. The stack trace is printed only when the config debug
			// flag is on.
			finalElement.click();
		}
		catch(NullPointerException e) {
			if(GameBuSK.debug) {
				e.printStackTrace();
			}
			System.out.println("[SEVERE]: The element " + finalElement + " does not exist, cannot click non-existant element");
		}
	}

}
