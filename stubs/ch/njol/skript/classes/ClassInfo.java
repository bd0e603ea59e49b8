// Stand-in for Skript's ch.njol.skript.classes.ClassInfo: a type that an add-on registers, with its parser.
package ch.njol.skript.classes;

public class ClassInfo<T> {

	private final Class<T> c;
	private final String codeName;
	private Parser<? super T> parser;

	public ClassInfo(Class<T> c, String codeName) {
		this.c = c;
		this.codeName = codeName;
	}

	/**
	 * This stub ignores the patterns, while Skript's ClassInfo stores them to recognise the type
	 * in script text.
	 */
	public ClassInfo<T> user(String... userInputPatterns) {
		return this;
	}

	public ClassInfo<T> name(String name) {
		return this;
	}

	public ClassInfo<T> parser(Parser<? super T> parser) {
		this.parser = parser;
		return this;
	}

	public Class<T> getC() {
		return c;
	}

	public String getCodeName() {
		return codeName;
	}

	public Parser<? super T> getParser() {
		return parser;
	}
}
