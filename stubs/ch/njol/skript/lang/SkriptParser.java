// Stand-in for Skript's ch.njol.skript.lang.SkriptParser: only its ParseResult, which syntax is initialised with.
// Skript's script parser itself is not rebuilt.
package ch.njol.skript.lang;

public class SkriptParser {

	/**
	 * Empty here; Skript's carries the mark and the regex matches.
	 */
	public static class ParseResult {
	}
}
