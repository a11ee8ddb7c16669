/*
 * Builds one reference-to-short function out of two: outer maps the key to an object, and function
 * then maps that object to a short.
 */
package it.unimi.dsi.fastutil.objects;

/** Wrapper class to compose a {@code Reference2ObjectFunction} with an {@code Object2ShortFunction}. */
public final class Reference2ObjectFunctionAndThenShort implements Reference2ShortFunction {
	public final Reference2ObjectFunction outer;
	public final Object2ShortFunction function;
	
	public Reference2ObjectFunctionAndThenShort(Reference2ObjectFunction outer, Object2ShortFunction function) {
		this.outer = outer;
		this.function = function;
	}
	
	@Override
	public final short getShort(Object key) {
		// Outer always runs first, and whatever it returns is passed to function without any
		// check.
		return function.getShort(outer.get(key));
	}
}
