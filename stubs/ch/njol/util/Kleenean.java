// Stand-in for Skript's ch.njol.util.Kleenean: a truth value; only the one a host passes to init().
package ch.njol.util;

public enum Kleenean {
	/**
	 * Skript's also has TRUE and UNKNOWN.
	 */
	FALSE
}
