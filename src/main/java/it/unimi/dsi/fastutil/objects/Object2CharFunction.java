/*
 * With one abstract method, any lambda from an object to a char implements it.
 */
package it.unimi.dsi.fastutil.objects;

/** A function from objects to chars: {@code getChar} gives the value of a key, or the default return value
 * if it has none.
 */
@FunctionalInterface
public interface Object2CharFunction {
	char getChar(Object key);
}
