// Stand-in for Skript's ch.njol.skript.registrations.Classes: keeps the types that add-ons register.
package ch.njol.skript.registrations;

import ch.njol.skript.classes.ClassInfo;
import ch.njol.skript.classes.Parser;
import ch.njol.skript.lang.ParseContext;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Classes {

	private static final Map<String, ClassInfo<?>> classInfos = new LinkedHashMap<>();

	public static void registerClass(ClassInfo<?> info) {
		classInfos.put(info.getCodeName(), info);
	}

	public static ClassInfo<?> getClassInfo(String codeName) {
		// An unknown name gives null here, unlike Skript, which throws.
		return classInfos.get(codeName);
	}

	/** A script's words as a value of the type registered under codeName, or null where its parser knows none. */
	public static Object parse(String s, String codeName) {
		ClassInfo<?> info = classInfos.get(codeName);
		return info == null || info.getParser() == null ? null : info.getParser().parse(s, ParseContext.DEFAULT);
	}

	@SuppressWarnings("unchecked")
	public static <T> String toString(T o) {
		for (ClassInfo<?> info : classInfos.values()) {
			if (info.getC().isInstance(o) && info.getParser() != null) {
				return ((Parser<? super T>) info.getParser()).toString(o, 0);
			}
		}
		return String.valueOf(o);
	}

	public static void clear() {
		classInfos.clear();
	}
}
