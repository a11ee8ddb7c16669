/*
 * Declares only get(long), so the lambdas that andThenByte builds implement it.
 */
package it.unimi.dsi.fastutil.longs;

/** A function from longs to bytes: {@code get} gives the value of a key, or the default return value
 * if it has none.
 */
@FunctionalInterface
public interface Long2ByteFunction {
	byte get(long key);
}
