/*
 * Declares the object-to-reference lookup and holds, as static methods, the per-call bodies of
 * functions that chain it with others. Each body receives both functions and the key explicitly,
 * and evaluates the chain fresh on every call without keeping state. The andThen bodies feed get's
 * result into a reference-keyed function that returns a primitive or an object. The compose bodies
 * turn a primitive key into an object through before and look that object up here.
 */
package it.unimi.dsi.fastutil.objects;

import it.unimi.dsi.fastutil.bytes.Byte2ObjectFunction;
import it.unimi.dsi.fastutil.chars.Char2ObjectFunction;
import it.unimi.dsi.fastutil.floats.Float2ObjectFunction;
import it.unimi.dsi.fastutil.ints.Int2ObjectFunction;
import it.unimi.dsi.fastutil.longs.Long2ObjectFunction;

/** A function from objects to references: {@code get} gives the value of a key, or the default return value
 * if it has none.
 *
 * <p>The static {@code _lambda$} methods are the bodies of the compositions through this function: each
 * takes the two functions and the key, and applies the one to the other's result.
 */
@FunctionalInterface
public interface Object2ReferenceFunction {
	/**
	 * The only abstract method, so a lambda over it implements the interface; every static body
	 * below goes through it.
	 */
	Object get(Object key);

	/**
	 * self runs first, and its result, possibly its default return value, becomes the key of
	 * after; after's byte is returned unchanged.
	 */
	static byte _lambda$andThenByte$0(final Object2ReferenceFunction self, final Reference2ByteFunction after, final Object k) {
		return after.getByte(self.get(k));
	}

	static double _lambda$andThenDouble$12(final Object2ReferenceFunction self, final Reference2DoubleFunction after, final Object k) {
		return after.getDouble(self.get(k));
	}

	static float _lambda$andThenFloat$10(final Object2ReferenceFunction self, final Reference2FloatFunction after, final Object k) {
		return after.getFloat(self.get(k));
	}

	static int _lambda$andThenInt$4(final Object2ReferenceFunction self, final Reference2IntFunction after, final Object k) {
		return after.getInt(self.get(k));
	}

	static long _lambda$andThenLong$6(final Object2ReferenceFunction self, final Reference2LongFunction after, final Object k) {
		return after.getLong(self.get(k));
	}

	/**
	 * after's object result is returned as it is, null included.
	 */
	static Object _lambda$andThenObject$14(final Object2ReferenceFunction self, final Reference2ObjectFunction after, final Object k) {
		return after.get(self.get(k));
	}

	static short _lambda$andThenShort$2(final Object2ReferenceFunction self, final Reference2ShortFunction after, final Object k) {
		return after.getShort(self.get(k));
	}

	/**
	 * The byte key is looked up in before first. For example, with before mapping 5 to "a", the
	 * result is self.get("a").
	 */
	static Object _lambda$composeByte$1(final Object2ReferenceFunction self, final Byte2ObjectFunction before, final byte k) {
		return self.get(before.get(k));
	}

	static Object _lambda$composeChar$9(final Object2ReferenceFunction self, final Char2ObjectFunction before, final char k) {
		return self.get(before.get(k));
	}

	static Object _lambda$composeFloat$11(final Object2ReferenceFunction self, final Float2ObjectFunction before, final float k) {
		return self.get(before.get(k));
	}

	static Object _lambda$composeInt$5(final Object2ReferenceFunction self, final Int2ObjectFunction before, final int k) {
		return self.get(before.get(k));
	}

	static Object _lambda$composeLong$7(final Object2ReferenceFunction self, final Long2ObjectFunction before, final long k) {
		return self.get(before.get(k));
	}
}
