/*
 * A one-method lookup from short to int, used as the after step of
 * Reference2ShortFunction.andThenInt.
 */
package it.unimi.dsi.fastutil.shorts;

/** A function from shorts to ints: {@code get} gives the value of a key, or the default return value
 * if it has none.
 */
@FunctionalInterface
public interface Short2IntFunction {
	int get(short key);
}
