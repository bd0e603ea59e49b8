/*
 * Skript effect for "open %browsertype% [browser] named %string%" that asks GWebDriver.create to
 * start a browser of that type under that name.
 */
package com.lanrevio.GameBuSK.effects;

import ch.njol.skript.lang.Effect;
import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.SkriptParser;
import ch.njol.util.Kleenean;

import com.lanrevio.GameBuSK.exceptions.AlreadyExistsException;
import com.lanrevio.GameBuSK.types.BrowserType;

import org.bukkit.event.Event;

public class EffOpenBrowser extends Effect{

	private Expression<BrowserType> type;
	private Expression<String> name;
	
	@SuppressWarnings("unchecked")
	@Override
	public boolean init(Expression<?>[] expr, int matchedPattern,
			Kleenean delayed, SkriptParser.ParseResult parseResult) {
		// Indexes follow the placeholder order in the pattern, with the type first and the name
		// second.
		this.type = (Expression<BrowserType>) expr[0];
		this.name = (Expression<String>) expr[1];
		return true;
	}

	@Override
	public String toString(Event event, boolean debug) {
		return "open window";
	}

	@Override
	protected void execute(Event event) {
		try {
			// Any AlreadyExistsException from create is reported on the console, and the script
			// continues.
			GWebDriver.create(type.getSingle(event), name.getSingle(event));
		} catch (AlreadyExistsException e) {
			System.out.println("Window that is named this is already open");
		}
	}

}
