/*
 * Declares only the abstract char-to-byte lookup, so any such lambda implements it.
 */
package it.unimi.dsi.fastutil.chars;

/** A function from chars to bytes: {@code get} gives the value of a key, or the default return value
 * if it has none.
 */
@FunctionalInterface
public interface Char2ByteFunction {
	byte get(char key);
}
