// Stand-in for Skript's ch.njol.skript.lang.ExpressionType: the kinds of expression an add-on registers.
package ch.njol.skript.lang;

public enum ExpressionType {
	/**
	 * Skript's also has COMBINED and EVENT, among others.
	 */
	SIMPLE, PROPERTY
}
