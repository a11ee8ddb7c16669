/*
 * Declares a single-method lookup from reference keys to arbitrary objects, together with static
 * bodies that other function types use to chain through it. Each body receives this function as
 * self alongside the other function, so a composed function only has to capture those two and
 * forward the key. The intermediate value is passed on unchanged, null included, with no check
 * between the steps.
 */
package it.unimi.dsi.fastutil.objects;

import it.unimi.dsi.fastutil.doubles.Double2ReferenceFunction;
import it.unimi.dsi.fastutil.floats.Float2ReferenceFunction;
import it.unimi.dsi.fastutil.ints.Int2ReferenceFunction;
import it.unimi.dsi.fastutil.longs.Long2ReferenceFunction;

/** A function from references to objects: {@code get} gives the value of a key, or the default return value
 * if it has none.
 *
 * <p>The static {@code _lambda$} methods are the bodies of the compositions through this function: each
 * takes the two functions and the key, and applies the one to the other's result.
 */
@FunctionalInterface
public interface Reference2ObjectFunction {
	Object get(Object key);

	/**
	 * Runs in two steps: self turns the key into an object, and after maps exactly that object to
	 * a byte, even if it is null.
	 */
	static byte _lambda$andThenByte$0(final Reference2ObjectFunction self, final Object2ByteFunction after, final Object k) {
		return after.getByte(self.get(k));
	}

	static char _lambda$andThenChar$8(final Reference2ObjectFunction self, final Object2CharFunction after, final Object k) {
		return after.getChar(self.get(k));
	}

	static double _lambda$andThenDouble$12(final Reference2ObjectFunction self, final Object2DoubleFunction after, final Object k) {
		return after.getDouble(self.get(k));
	}

	static int _lambda$andThenInt$4(final Reference2ObjectFunction self, final Object2IntFunction after, final Object k) {
		return after.getInt(self.get(k));
	}

	static long _lambda$andThenLong$6(final Reference2ObjectFunction self, final Object2LongFunction after, final Object k) {
		return after.getLong(self.get(k));
	}

	/**
	 * Runs in the reverse order: before turns the double key into a reference, which then becomes
	 * self's key.
	 */
	static Object _lambda$composeDouble$13(final Reference2ObjectFunction self, final Double2ReferenceFunction before, final double k) {
		return self.get(before.get(k));
	}

	static Object _lambda$composeFloat$11(final Reference2ObjectFunction self, final Float2ReferenceFunction before, final float k) {
		return self.get(before.get(k));
	}

	static Object _lambda$composeInt$5(final Reference2ObjectFunction self, final Int2ReferenceFunction before, final int k) {
		return self.get(before.get(k));
	}

	static Object _lambda$composeLong$7(final Reference2ObjectFunction self, final Long2ReferenceFunction before, final long k) {
		return self.get(before.get(k));
	}

	static Object _lambda$composeObject$15(final Reference2ObjectFunction self, final Object2ReferenceFunction before, final Object k) {
		return self.get(before.get(k));
	}
}
