package it.unimi.dsi.fastutil.bytes;

/** A function from bytes to objects: {@code get} gives the value of a key, or the default return value
 * if it has none.
 */
@FunctionalInterface
public interface Byte2ObjectFunction {
	Object get(byte key);
}
