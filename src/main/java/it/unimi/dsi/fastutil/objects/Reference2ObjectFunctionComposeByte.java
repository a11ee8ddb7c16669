/*
 * Builds one byte-to-object function out of two: function maps the byte key to a reference, and
 * outer then maps that reference to the returned object.
 */
package it.unimi.dsi.fastutil.objects;

import it.unimi.dsi.fastutil.bytes.Byte2ObjectFunction;
import it.unimi.dsi.fastutil.bytes.Byte2ReferenceFunction;

/** Wrapper class to compose a {@code Reference2ObjectFunction} with a {@code Byte2ReferenceFunction}. */
public final class Reference2ObjectFunctionComposeByte implements Byte2ObjectFunction {
	public final Reference2ObjectFunction outer;
	/**
	 * This stage is applied first, so its output becomes outer's key.
	 */
	public final Byte2ReferenceFunction function;
	
	public Reference2ObjectFunctionComposeByte(Reference2ObjectFunction outer, Byte2ReferenceFunction function) {
		this.outer = outer;
		this.function = function;
	}
	
	@Override
	public final Object get(byte key) {
		// Whatever function returns is handed to outer without any check, and outer's result is
		// returned unchanged.
		return outer.get(function.get(key));
	}
}
