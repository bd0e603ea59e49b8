// Stand-in for Skript's ch.njol.util.coll.CollectionUtils: only array(), which the add-on calls.
package ch.njol.util.coll;

public final class CollectionUtils {

	@SafeVarargs
	public static <T> T[] array(T... array) {
		return array;
	}
}
