/*
 * Lambda target for long results, returned by andThenLong, which feeds each looked-up object to
 * after.getLong.
 */
package it.unimi.dsi.fastutil.doubles;

/** A function from doubles to longs: {@code get} gives the value of a key, or the default return value
 * if it has none.
 */
@FunctionalInterface
public interface Double2LongFunction {
	long get(double key);
}
