// Stand-in for Skript's ch.njol.skript.lang.Expression: syntax that gives values for an event.
package ch.njol.skript.lang;

import ch.njol.skript.classes.Changer;

import org.bukkit.event.Event;

public interface Expression<T> extends SyntaxElement {

	T getSingle(Event e);

	T[] getArray(Event e);

	void change(Event e, Object[] delta, Changer.ChangeMode mode);
}
