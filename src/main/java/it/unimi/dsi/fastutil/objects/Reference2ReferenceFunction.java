/*
 * Declares a single-method lookup from reference keys to references, with static bodies for
 * chaining it with other functions. The andThen bodies pass self's result to after as its key, and
 * the compose bodies pass before's result to self. Each body takes self explicitly, so a composed
 * function only captures the two functions and forwards the key. No body checks the intermediate
 * value, so a null from the first step reaches the second as it is.
 */
package it.unimi.dsi.fastutil.objects;

import it.unimi.dsi.fastutil.chars.Char2ReferenceFunction;
import it.unimi.dsi.fastutil.doubles.Double2ReferenceFunction;
import it.unimi.dsi.fastutil.floats.Float2ReferenceFunction;
import it.unimi.dsi.fastutil.ints.Int2ReferenceFunction;
import it.unimi.dsi.fastutil.longs.Long2ReferenceFunction;
import it.unimi.dsi.fastutil.shorts.Short2ReferenceFunction;

/** A function from references to references: {@code get} gives the value of a key, or the default return value
 * if it has none.
 *
 * <p>The static {@code _lambda$} methods are the bodies of the compositions through this function: each
 * takes the two functions and the key, and applies the one to the other's result.
 */
@FunctionalInterface
public interface Reference2ReferenceFunction {
	Object get(Object key);

	/**
	 * The order of evaluation is fixed: self.get runs first, and its result, whatever reference it
	 * is, is the key that after.getByte looks up.
	 */
	static byte _lambda$andThenByte$0(final Reference2ReferenceFunction self, final Reference2ByteFunction after, final Object k) {
		return after.getByte(self.get(k));
	}

	static char _lambda$andThenChar$8(final Reference2ReferenceFunction self, final Reference2CharFunction after, final Object k) {
		return after.getChar(self.get(k));
	}

	static double _lambda$andThenDouble$12(final Reference2ReferenceFunction self, final Reference2DoubleFunction after, final Object k) {
		return after.getDouble(self.get(k));
	}

	/**
	 * The float variant keeps the same order and returns after's getFloat result without
	 * conversion.
	 */
	static float _lambda$andThenFloat$10(final Reference2ReferenceFunction self, final Reference2FloatFunction after, final Object k) {
		return after.getFloat(self.get(k));
	}

	static int _lambda$andThenInt$4(final Reference2ReferenceFunction self, final Reference2IntFunction after, final Object k) {
		return after.getInt(self.get(k));
	}

	static short _lambda$andThenShort$2(final Reference2ReferenceFunction self, final Reference2ShortFunction after, final Object k) {
		return after.getShort(self.get(k));
	}

	/**
	 * before maps the char key to a reference, and self looks that reference up; for example, a
	 * char 'a' reaches self only as whatever before.get('a') returns.
	 */
	static Object _lambda$composeChar$9(final Reference2ReferenceFunction self, final Char2ReferenceFunction before, final char k) {
		return self.get(before.get(k));
	}

	static Object _lambda$composeDouble$13(final Reference2ReferenceFunction self, final Double2ReferenceFunction before, final double k) {
		return self.get(before.get(k));
	}

	static Object _lambda$composeFloat$11(final Reference2ReferenceFunction self, final Float2ReferenceFunction before, final float k) {
		return self.get(before.get(k));
	}

	static Object _lambda$composeInt$5(final Reference2ReferenceFunction self, final Int2ReferenceFunction before, final int k) {
		return self.get(before.get(k));
	}

	static Object _lambda$composeLong$7(final Reference2ReferenceFunction self, final Long2ReferenceFunction before, final long k) {
		return self.get(before.get(k));
	}

	static Object _lambda$composeShort$3(final Reference2ReferenceFunction self, final Short2ReferenceFunction before, final short k) {
		return self.get(before.get(k));
	}
}
