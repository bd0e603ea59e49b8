// Stand-in for Skript's ch.njol.skript.lang.ParseContext: where a value is being parsed.
package ch.njol.skript.lang;

public enum ParseContext {
	/**
	 * Skript's also has COMMAND and CONFIG, among others.
	 */
	DEFAULT
}
