// Stand-in for Skript's ch.njol.skript.lang.Effect: syntax that does something when a script runs it.
package ch.njol.skript.lang;

import org.bukkit.event.Event;

public abstract class Effect implements SyntaxElement {

	protected abstract void execute(Event e);

	public abstract String toString(Event e, boolean debug);

	public final void run(Event e) {
		execute(e);
	}
}
