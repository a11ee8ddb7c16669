/*
 * Has a single abstract method, so any float-to-byte lambda or method reference can implement it.
 */
package it.unimi.dsi.fastutil.floats;

/** A function from floats to bytes: {@code get} gives the value of a key, or the default return value
 * if it has none.
 */
@FunctionalInterface
public interface Float2ByteFunction {
	byte get(float key);
}
