/*
 * Any short-to-short lambda fits it, for example as the before of composeShort.
 */
package it.unimi.dsi.fastutil.shorts;

/** A function from shorts to shorts: {@code get} gives the value of a key, or the default return value
 * if it has none.
 */
@FunctionalInterface
public interface Short2ShortFunction {
	short get(short key);
}
