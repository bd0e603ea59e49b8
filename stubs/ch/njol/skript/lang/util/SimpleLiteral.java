// Stand-in for Skript's ch.njol.skript.lang.util.SimpleLiteral: a value written in a script,
// shown as its type's registered parser writes it.
package ch.njol.skript.lang.util;

import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.SkriptParser;
import ch.njol.skript.registrations.Classes;
import ch.njol.util.Kleenean;

import org.bukkit.event.Event;

public class SimpleLiteral<T> extends SimpleExpression<T> {

	private final T[] data;

	@SafeVarargs
	public SimpleLiteral(T... data) {
		this.data = data;
	}

	@Override
	protected T[] get(Event e) {
		return data;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Class<? extends T> getReturnType() {
		return (Class<? extends T>) data.getClass().getComponentType();
	}

	@Override
	public boolean isSingle() {
		return data.length == 1;
	}

	@Override
	public boolean init(Expression<?>[] exprs, int matchedPattern, Kleenean isDelayed, SkriptParser.ParseResult parseResult) {
		return true;
	}

	@Override
	public String toString(Event e, boolean debug) {
		// This stub writes only the first value, while Skript's SimpleLiteral writes every value
		// as a list.
		return data.length == 0 ? "" : Classes.toString(data[0]);
	}
}
