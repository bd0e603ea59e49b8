// Stand-in for Skript's ch.njol.skript.lang.util.SimpleExpression: an expression whose values come from get().
package ch.njol.skript.lang.util;

import ch.njol.skript.classes.Changer;
import ch.njol.skript.lang.Expression;

import java.util.Arrays;
import java.util.Objects;

import org.bukkit.event.Event;

public abstract class SimpleExpression<T> implements Expression<T> {

	protected abstract T[] get(Event e);

	public abstract Class<? extends T> getReturnType();

	public abstract boolean isSingle();

	public abstract String toString(Event e, boolean debug);

	/**
	 * Gives the first of several values, whereas Skript's SimpleExpression throws when there is
	 * more than one.
	 */
	@Override
	public T getSingle(Event e) {
		T[] all = getArray(e);
		return all.length == 0 ? null : all[0];
	}

	@Override
	public T[] getArray(Event e) {
		T[] all = get(e);
		return Arrays.stream(all).filter(Objects::nonNull).toArray(n -> Arrays.copyOf(all, n));
	}

	public Class<?>[] acceptChange(Changer.ChangeMode mode) {
		return null;
	}

	@Override
	public void change(Event e, Object[] delta, Changer.ChangeMode mode) {
		throw new UnsupportedOperationException(this + " cannot be changed");
	}

	@Override
	public String toString() {
		return toString(null, false);
	}
}
