/*
 * A single abstract lookup, get(float), so any float-to-short lambda implements it.
 */
package it.unimi.dsi.fastutil.floats;

/** A function from floats to shorts: {@code get} gives the value of a key, or the default return value
 * if it has none.
 */
@FunctionalInterface
public interface Float2ShortFunction {
	short get(float key);
}
