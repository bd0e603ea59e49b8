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
	public boolean init(Expression<?>[] expr, int paramInt,
			Kleenean paramKleenean, SkriptParser.ParseResult paramParseResult) {
		this.URL = (Expression<String>) expr[paramInt];
		this.browser = (Expression<GWebDriver>) expr[1 - paramInt];
		
		System.out.println("URL = " + this.URL);
		return true;
	}

	@Override
	public String toString(Event paramEvent, boolean paramBoolean) {
		return "go to url";
	}

	@Override
	protected void execute(Event paramEvent) {
		
		GWebDriver locBrowser = (GWebDriver) browser.getSingle(paramEvent);
		String locURL = (String) URL.getSingle(paramEvent);
		
		
		System.out.println(locURL + "Used to be " + URL);
		try {
			locBrowser.goTo(locURL);
		}
		catch(NullPointerException e) {
			e.printStackTrace();
		}
	}

}
