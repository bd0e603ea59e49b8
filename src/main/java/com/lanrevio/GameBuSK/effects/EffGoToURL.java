/*
 * Skript effect that sends a browser to a URL, accepting either pattern order registered for it.
 */
package com.lanrevio.GameBuSK.effects;

import ch.njol.skript.lang.Effect;
import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.SkriptParser;
import ch.njol.util.Kleenean;

import org.bukkit.event.Event;

public class EffGoToURL extends Effect{

	private Expression<GWebDriver> browser;
	private Expression<String> URL;
	
	@SuppressWarnings("unchecked")
	@Override
	public boolean init(Expression<?>[] expr, int matchedPattern,
			Kleenean delayed, SkriptParser.ParseResult parseResult) {
		// Pattern 0, "go to %string% in %browser%", gives URL = expr[0] and browser = expr[1].
		// Pattern 1, "set %browser%'s url to %string%", flips these to expr[1] and expr[0].
		this.URL = (Expression<String>) expr[matchedPattern];
		this.browser = (Expression<GWebDriver>) expr[1 - matchedPattern];
		
		System.out.println("URL = " + this.URL);
		return true;
	}

	@Override
	public String toString(Event event, boolean debug) {
		return "go to url";
	}

	@Override
	protected void execute(Event event) {
		
		GWebDriver locBrowser = browser.getSingle(event);
		String locURL = URL.getSingle(event);
		
		
		System.out.println(locURL + "Used to be " + URL);
		try {
			locBrowser.goTo(locURL);
		}
		catch(NullPointerException e) {
			// A null browser's NullPointerException is always printed, whatever the debug flag
			// says.
			e.printStackTrace();
		}
	}

}
