/*
 * Builds one short-to-object function out of two: function maps the short key to a reference, and
 * outer then maps that reference to the returned object.
 */
package it.unimi.dsi.fastutil.objects;

import it.unimi.dsi.fastutil.shorts.Short2ObjectFunction;
import it.unimi.dsi.fastutil.shorts.Short2ReferenceFunction;

/** Wrapper class to compose a {@code Reference2ObjectFunction} with a {@code Short2ReferenceFunction}. */
public final class Reference2ObjectFunctionComposeShort implements Short2ObjectFunction {
	public final Reference2ObjectFunction outer;
	/**
	 * This stage is applied first, so its output becomes outer's key.
	 */
	public final Short2ReferenceFunction function;
	
	public Reference2ObjectFunctionComposeShort(Reference2ObjectFunction outer, Short2ReferenceFunction function) {
		this.outer = outer;
		this.function = function;
	}
	
	@Override
	public final Object get(short key) {
		// Whatever function returns is handed to outer without any check, and outer's result is
		// returned unchanged.
		return outer.get(function.get(key));
	}
}
