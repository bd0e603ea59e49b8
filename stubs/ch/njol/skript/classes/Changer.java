// Stand-in for Skript's ch.njol.skript.classes.Changer: the ways a script changes an expression.
package ch.njol.skript.classes;

public interface Changer {

	enum ChangeMode {
		ADD, SET, REMOVE, RESET
	}
}
