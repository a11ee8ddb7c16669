/*
 * Declares only the abstract char-to-short lookup, so any such lambda implements it.
 */
package it.unimi.dsi.fastutil.chars;

/** A function from chars to shorts: {@code get} gives the value of a key, or the default return value
 * if it has none.
 */
@FunctionalInterface
public interface Char2ShortFunction {
	short get(char key);
}
