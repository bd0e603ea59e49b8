/*
 * Skript effect for "close browser %browser%" that stops the single GWebDriver its expression
 * yields.
 */
package com.lanrevio.GameBuSK.effects;

import ch.njol.skript.lang.Effect;
import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.SkriptParser;
import ch.njol.util.Kleenean;

import com.lanrevio.GameBuSK.GameBuSK;

import org.bukkit.event.Event;

public class EffCloseBrowser extends Effect{

	private Expression<GWebDriver> browser;
	
	@SuppressWarnings("unchecked")
	@Override
	public boolean init(Expression<?>[] expr, int matchedPattern,
			Kleenean delayed, SkriptParser.ParseResult parseResult) {
		this.browser = (Expression<GWebDriver>) expr[0];
		return true;
	}

	@Override
	public String toString(Event event, boolean debug) {
		return "close window";
	}

	@Override
	protected void execute(Event event) {
		GWebDriver locBrowser = browser.getSingle(event);
		try {
			// A null browser fails here on getName before stop is reached, and the catch below
			// handles it.
			System.out.println("Attempting to stop " + locBrowser.getName());
			locBrowser.stop();
		}
		catch(NullPointerException e) {
			if(GameBuSK.debug) {
				e.printStackTrace();
			}
			// This prints the expression itself rather than a resolved browser, because no browser
			// value exists at this point.
			System.out.println("[SEVERE]: The browser " + browser + " does not exist, Did you name it correctly? Was it already closed?");
		}
	}

}
