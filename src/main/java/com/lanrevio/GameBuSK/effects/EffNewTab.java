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
	public boolean init(Expression<?>[] expr, int paramInt,
			Kleenean paramKleenean, SkriptParser.ParseResult paramParseResult) {
		this.browser = (Expression<GWebDriver>) expr[0];
		return true;
	}

	@Override
	public String toString(Event paramEvent, boolean paramBoolean) {
		return "close window";
	}

	@Override
	protected void execute(Event paramEvent) {
		GWebDriver test =  (GWebDriver)browser.getSingle(paramEvent);
		GWebDriver browserex = (GWebDriver)browser.getSingle(paramEvent);
		try {
			browserex.newTab(); //open a new tab
		}
		catch(NullPointerException e) {
			System.out.println("[SEVERE]: The browser " + browser + " does not exist, cannot open a new tab in it");
		}
	}

}
