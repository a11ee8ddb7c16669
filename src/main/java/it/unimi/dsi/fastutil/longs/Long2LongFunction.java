/*
 * Declares only get(long). It serves as composeLong's before and as andThenLong's result.
 */
package it.unimi.dsi.fastutil.longs;

/** A function from longs to longs: {@code get} gives the value of a key, or the default return value
 * if it has none.
 */
@FunctionalInterface
public interface Long2LongFunction {
	long get(long key);
}
