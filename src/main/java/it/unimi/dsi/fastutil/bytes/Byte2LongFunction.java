package it.unimi.dsi.fastutil.bytes;

/** A function from bytes to longs: {@code get} gives the value of a key, or the default return value
 * if it has none.
 */
@FunctionalInterface
public interface Byte2LongFunction {
	long get(byte key);
}
