// Stand-in for Skript's ch.njol.util.Kleenean: a three-valued truth.
package ch.njol.util;

public enum Kleenean {
	FALSE, UNKNOWN, TRUE
}
