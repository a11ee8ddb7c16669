/*
 * Maps an int key to a byte through one abstract method, so a lambda can implement it.
 */
package it.unimi.dsi.fastutil.ints;

/** A function from ints to bytes: {@code get} gives the value of a key, or the default return value
 * if it has none.
 */
@FunctionalInterface
public interface Int2ByteFunction {
	byte get(int key);
}
