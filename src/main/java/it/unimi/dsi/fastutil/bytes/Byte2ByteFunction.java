package it.unimi.dsi.fastutil.bytes;

/** A function from bytes to bytes: {@code get} gives the value of a key, or the default return value
 * if it has none.
 */
@FunctionalInterface
public interface Byte2ByteFunction {
	byte get(byte key);
}
