package com.lanrevio.GameBuSK.effects;

import ch.njol.skript.lang.Effect;
import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.SkriptParser;
import ch.njol.util.Kleenean;

import com.lanrevio.GameBuSK.GameBuSK;

import org.bukkit.event.Event;
import org.openqa.selenium.WebElement;

public class EffTypeToElement extends Effect{

	private Expression<WebElement> element;
	private Expression<String> keys;
	
	@SuppressWarnings("unchecked")
	@Override
	public boolean init(Expression<?>[] expr, int paramInt,
			Kleenean paramKleenean, SkriptParser.ParseResult paramParseResult) {
		this.keys = (Expression<String>) expr[0];
		this.element = (Expression<WebElement>) expr[1];
		return true;
	}

	@Override
	public String toString(Event paramEvent, boolean paramBoolean) {
		return "element" + this.element.getSingle(paramEvent);
	}

	@Override
	protected void execute(Event paramEvent) {
		System.out.println("1" + element.getSingle(paramEvent));
		WebElement finalElement = (WebElement) element.getSingle(paramEvent);
		CharSequence finalChars = (CharSequence) keys.getSingle(paramEvent);
		try {
			finalElement.sendKeys(finalChars);
		}
		catch(NullPointerException e) {
			if(GameBuSK.debug) {
				e.printStackTrace();
			}
			System.out.println("[SEVERE]: The element " + finalElement + " does not exist, cannot click non-existant element");
		}
	}

}
