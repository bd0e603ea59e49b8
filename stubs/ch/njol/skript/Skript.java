// Stand-in for Skript (ch.njol.skript.Skript): keeps the syntax that add-ons register, each pattern with its class.
// Skript's script parser is not rebuilt: a host looks a syntax up by its registered pattern with create().
package ch.njol.skript;

import ch.njol.skript.lang.Condition;
import ch.njol.skript.lang.Effect;
import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.ExpressionType;
import ch.njol.skript.lang.SkriptParser;
import ch.njol.skript.lang.SyntaxElement;
import ch.njol.skript.registrations.Classes;
import ch.njol.util.Kleenean;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public final class Skript {

	private static final Map<String, Class<? extends SyntaxElement>> syntax = new HashMap<>();
	private static final Map<String, Integer> matchedPatterns = new HashMap<>();

	public static void registerAddon(JavaPlugin plugin) {
	}

	public static <E extends Expression<T>, T> void registerExpression(Class<E> c, Class<T> returnType, ExpressionType type, String... patterns) {
		register(c, patterns);
	}

	public static void registerEffect(Class<? extends Effect> c, String... patterns) {
		register(c, patterns);
	}

	public static void registerCondition(Class<? extends Condition> c, String... patterns) {
		register(c, patterns);
	}

	private static void register(Class<? extends SyntaxElement> c, String... patterns) {
		for (int i = 0; i < patterns.length; i++) {
			syntax.put(patterns[i], c);
			matchedPatterns.put(patterns[i], i);
		}
	}

	public static Class<? extends SyntaxElement> getSyntax(String pattern) {
		return syntax.get(pattern);
	}

	/** The syntax registered under this pattern, initialised with these expressions as Skript does once it has parsed a line. */
	@SuppressWarnings("unchecked")
	public static <S extends SyntaxElement> S create(String pattern, Expression<?>... exprs) throws ReflectiveOperationException {
		S element = (S) syntax.get(pattern).getDeclaredConstructor().newInstance();
		return element.init(exprs, matchedPatterns.get(pattern), Kleenean.FALSE, new SkriptParser.ParseResult()) ? element : null;
	}

	/** Forgets what add-ons registered, as a restarted server does. */
	public static void clear() {
		syntax.clear();
		matchedPatterns.clear();
		Classes.clear();
	}
}
