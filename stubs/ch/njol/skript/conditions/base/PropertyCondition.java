// Stand-in for Skript's ch.njol.skript.conditions.base.PropertyCondition: "%type% is property",
// true when check() holds for each of the expression's values.
package ch.njol.skript.conditions.base;

import ch.njol.skript.Skript;
import ch.njol.skript.lang.Condition;
import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.SkriptParser;
import ch.njol.util.Kleenean;

import org.bukkit.event.Event;

public abstract class PropertyCondition<T> extends Condition {

	private Expression<? extends T> expr;
	private boolean negated;

	public static void register(Class<? extends Condition> c, String property, String type) {
		Skript.registerCondition(c, "%" + type + "% (is|are) " + property, "%" + type + "% (isn't|is not|aren't|are not) " + property);
	}

	public abstract boolean check(T t);

	@SuppressWarnings("unchecked")
	@Override
	public boolean init(Expression<?>[] exprs, int matchedPattern, Kleenean isDelayed, SkriptParser.ParseResult parseResult) {
		expr = (Expression<? extends T>) exprs[0];
		negated = matchedPattern == 1;
		return true;
	}

	@Override
	public boolean check(Event e) {
		for (T t : expr.getArray(e)) {
			if (check(t) == negated) {
				return false;
			}
		}
		return true;
	}
}
