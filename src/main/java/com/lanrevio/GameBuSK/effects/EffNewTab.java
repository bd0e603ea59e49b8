/*
 * Skript effect for "open new tab in %browser%" that calls newTab on the single browser its
 * expression yields.
 */
package com.lanrevio.GameBuSK.effects;

import ch.njol.skript.lang.Effect;
import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.SkriptParser;
import ch.njol.util.Kleenean;

import org.bukkit.event.Event;

public class EffNewTab extends Effect{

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
			// A null browser throws here, and the catch below reports it without a stack trace.
			locBrowser.newTab(); //open a new tab
		}
		catch(NullPointerException e) {
			System.out.println("[SEVERE]: The browser " + browser + " does not exist, cannot open a new tab in it");
		}
	}

}
