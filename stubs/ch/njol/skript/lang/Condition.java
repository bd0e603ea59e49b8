// Stand-in for Skript's ch.njol.skript.lang.Condition: syntax that is true or false for an event.
package ch.njol.skript.lang;

import org.bukkit.event.Event;

public abstract class Condition implements SyntaxElement {

	public abstract boolean check(Event e);
}
