/*
 * Holds the bodies of every default method of Object2FloatFunction, each a static method that
 * takes the function as its first argument. Reads reduce to the abstract getFloat: applyAsDouble
 * widens it to double, boxed reads wrap it in a Float, the andThen forms pass the float to a
 * second function, and the compose forms feed it the object a first function produced. Writes and
 * removals convert their argument and defer to the primitive form, which throws
 * UnsupportedOperationException. No state is kept; each returned function captures only self and
 * its argument and calls both on every evaluation.
 */
package it.unimi.dsi.fastutil.objects;

import it.unimi.dsi.fastutil.bytes.Byte2FloatFunction;
import it.unimi.dsi.fastutil.bytes.Byte2ObjectFunction;
import it.unimi.dsi.fastutil.chars.Char2FloatFunction;
import it.unimi.dsi.fastutil.chars.Char2ObjectFunction;
import it.unimi.dsi.fastutil.doubles.Double2FloatFunction;
import it.unimi.dsi.fastutil.doubles.Double2ObjectFunction;
import it.unimi.dsi.fastutil.floats.Float2ByteFunction;
import it.unimi.dsi.fastutil.floats.Float2CharFunction;
import it.unimi.dsi.fastutil.floats.Float2DoubleFunction;
import it.unimi.dsi.fastutil.floats.Float2FloatFunction;
import it.unimi.dsi.fastutil.floats.Float2IntFunction;
import it.unimi.dsi.fastutil.floats.Float2LongFunction;
import it.unimi.dsi.fastutil.floats.Float2ObjectFunction;
import it.unimi.dsi.fastutil.floats.Float2ReferenceFunction;
import it.unimi.dsi.fastutil.floats.Float2ShortFunction;
import it.unimi.dsi.fastutil.ints.Int2FloatFunction;
import it.unimi.dsi.fastutil.ints.Int2ObjectFunction;
import it.unimi.dsi.fastutil.longs.Long2FloatFunction;
import it.unimi.dsi.fastutil.longs.Long2ObjectFunction;
import it.unimi.dsi.fastutil.shorts.Short2FloatFunction;
import it.unimi.dsi.fastutil.shorts.Short2ObjectFunction;

import java.util.function.Function;

/** The default methods of {@link Object2FloatFunction} as static methods taking the receiver first, for
 * implementers that keep their own overrides and still want the default behaviour.
 *
 * <p>A function of object keys has no membership test: every key counts as present, so the boxed
 * and the default-taking forms give the (boxed) value of the key and never {@code null} or the
 * given default.
 */
public final class Object2FloatFunction$_CC {
	/**
	 * Private, so no instance is made from outside and only the static members are used.
	 */
	private Object2FloatFunction$_CC() {}

	public static double $default$applyAsDouble(final Object2FloatFunction self, final Object key) {
		// The float widens exactly to double, so 0.1f comes out as 0.10000000149011612, not 0.1;
		// NaN and infinities carry over.
		return self.getFloat(key);
	}

	/** As java.util.function.Function#andThen: the boxed value of this function first, then {@code after}. */
	public static Function $default$andThen(final Object2FloatFunction self, final Function after) {
		// Boxes through get_2, so an override of get_2 changes what after receives; under the
		// default get_2, after always gets a non-null Float.
		return k -> after.apply(self.get_2(k));
	}

	/**
	 * The lambda becomes the getByte of a new Object2ByteFunction; narrowing the float to a byte
	 * is left to after.get.
	 */
	public static Object2ByteFunction $default$andThenByte(final Object2FloatFunction self, final Float2ByteFunction after) {
		// Each call runs self.getFloat first and hands the raw float to after.get, with no boxing
		// in between.
		return k -> after.get(self.getFloat(k));
	}

	public static Object2CharFunction $default$andThenChar(final Object2FloatFunction self, final Float2CharFunction after) {
		return k -> after.get(self.getFloat(k));
	}

	public static Object2DoubleFunction $default$andThenDouble(final Object2FloatFunction self, final Float2DoubleFunction after) {
		// The composite is an Object2DoubleFunction whose getDouble is after applied to this
		// function's float.
		return k -> after.get(self.getFloat(k));
	}

	public static Object2FloatFunction $default$andThenFloat(final Object2FloatFunction self, final Float2FloatFunction after) {
		// The result is again an Object2FloatFunction, so these defaults apply to it and it can be
		// chained further.
		return k -> after.get(self.getFloat(k));
	}

	public static Object2IntFunction $default$andThenInt(final Object2FloatFunction self, final Float2IntFunction after) {
		return k -> after.get(self.getFloat(k));
	}

	public static Object2LongFunction $default$andThenLong(final Object2FloatFunction self, final Float2LongFunction after) {
		return k -> after.get(self.getFloat(k));
	}

	public static Object2ObjectFunction $default$andThenObject(final Object2FloatFunction self, final Float2ObjectFunction after) {
		return k -> after.get(self.getFloat(k));
	}

	public static Object2ReferenceFunction $default$andThenReference(final Object2FloatFunction self, final Float2ReferenceFunction after) {
		return k -> after.get(self.getFloat(k));
	}

	public static Object2ShortFunction $default$andThenShort(final Object2FloatFunction self, final Float2ShortFunction after) {
		return k -> after.get(self.getFloat(k));
	}

	public static Byte2FloatFunction $default$composeByte(final Object2FloatFunction self, final Byte2ObjectFunction before) {
		// before turns the byte key into an object that self.getFloat then looks up; a null from
		// before reaches getFloat unchanged.
		return k -> self.getFloat(before.get(k));
	}

	public static Char2FloatFunction $default$composeChar(final Object2FloatFunction self, final Char2ObjectFunction before) {
		return k -> self.getFloat(before.get(k));
	}

	public static Double2FloatFunction $default$composeDouble(final Object2FloatFunction self, final Double2ObjectFunction before) {
		return k -> self.getFloat(before.get(k));
	}

	public static Float2FloatFunction $default$composeFloat(final Object2FloatFunction self, final Float2ObjectFunction before) {
		// Example: with before mapping 1.5f to "y" and self mapping "y" to 2.0f, the returned
		// function gives 2.0f for 1.5f.
		return k -> self.getFloat(before.get(k));
	}

	public static Int2FloatFunction $default$composeInt(final Object2FloatFunction self, final Int2ObjectFunction before) {
		return k -> self.getFloat(before.get(k));
	}

	public static Long2FloatFunction $default$composeLong(final Object2FloatFunction self, final Long2ObjectFunction before) {
		return k -> self.getFloat(before.get(k));
	}

	public static Object2FloatFunction $default$composeObject(final Object2FloatFunction self, final Object2ObjectFunction before) {
		return k -> self.getFloat(before.get(k));
	}

	public static Reference2FloatFunction $default$composeReference(final Object2FloatFunction self, final Reference2ObjectFunction before) {
		// Same pattern as the other compose forms: the key goes to before.get, and the object it
		// returns goes to self.getFloat.
		return k -> self.getFloat(before.get(k));
	}

	public static Short2FloatFunction $default$composeShort(final Object2FloatFunction self, final Short2ObjectFunction before) {
		return k -> self.getFloat(before.get(k));
	}

	public static float $default$defaultReturnValue(final Object2FloatFunction self) {
		// A constant 0.0f, because the setter below can never change it; an implementation with
		// its own default return value has to override both.
		return 0;
	}

	/** Setting the default return value is unsupported: nothing stores it. */
	public static void $default$defaultReturnValue(final Object2FloatFunction self, final float rv) {
		// Throws for every rv, 0.0f included.
		throw new UnsupportedOperationException();
	}

	public static Object $default$get(final Object2FloatFunction self, final Object key) {
		// Routed through get_2, so overriding get_2 alone changes both boxed reads.
		return self.get_2(key);
	}

	/** The boxed value; never null, as every key counts as present. */
	public static Float $default$get_2(final Object2FloatFunction self, final Object key) {
		return Float.valueOf(self.getFloat(key));
	}

	/** Every key counts as present, so this is the value of the key (the default return value where it has none). */
	public static float $default$getOrDefault(final Object2FloatFunction self, final Object key, final float defaultValue) {
		// The default value is ignored: if getFloat gives 3.5f for a key, getOrDefault(key, 9f)
		// gives 3.5f, and a key without a value yields what getFloat gives, not 9f.
		return self.getFloat(key);
	}

	public static Float $default$getOrDefault(final Object2FloatFunction self, final Object key, final Float defaultValue) {
		// Ignores the boxed default too, so a null default still yields a non-null Float.
		return Float.valueOf(self.getFloat(key));
	}

	public static Object $default$getOrDefault(final Object2FloatFunction self, final Object key, final Object defaultValue) {
		// The cast does not narrow: a Double 1.0 throws ClassCastException rather than becoming
		// 1.0f, while null passes and selects the Float form.
		return self.getOrDefault(key, (Float) defaultValue);
	}

	/** Unsupported: nothing stores a mapping. */
	public static float $default$put(final Object2FloatFunction self, final Object key, final float value) {
		throw new UnsupportedOperationException();
	}

	public static Float $default$put(final Object2FloatFunction self, final Object key, final Float value) {
		// Unboxing comes first, so a null value throws NullPointerException before the primitive
		// put and its UnsupportedOperationException are reached.
		return Float.valueOf(self.put(key, value.floatValue()));
	}

	public static Object $default$put(final Object2FloatFunction self, final Object key, final Object value) {
		// After a cast that rejects any non-Float with ClassCastException, the call runs through
		// the Float form to the primitive put.
		return self.put(key, (Float) value);
	}

	public static Object $default$remove(final Object2FloatFunction self, final Object key) {
		// remove, remove_2 and removeFloat form one chain, so overriding removeFloat alone makes
		// all three remove.
		return self.remove_2(key);
	}

	public static Float $default$remove_2(final Object2FloatFunction self, final Object key) {
		// Boxes whatever removeFloat returns, so the result is never null.
		return Float.valueOf(self.removeFloat(key));
	}

	/** Unsupported: nothing stores a mapping. */
	public static float $default$removeFloat(final Object2FloatFunction self, final Object key) {
		throw new UnsupportedOperationException();
	}
}
