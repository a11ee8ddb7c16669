/*
 * Lambda target for byte results; andThenByte of the double-to-object and double-to-reference
 * functions returns one.
 */
package it.unimi.dsi.fastutil.doubles;

/** A function from doubles to bytes: {@code get} gives the value of a key, or the default return value
 * if it has none.
 */
@FunctionalInterface
public interface Double2ByteFunction {
	byte get(double key);
}
