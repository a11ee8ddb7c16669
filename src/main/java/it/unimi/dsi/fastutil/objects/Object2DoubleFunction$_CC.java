/*
 * Holds the bodies of every default method of Object2DoubleFunction, each a static method that
 * takes the function as its first argument. Reads reduce to the abstract getDouble: applyAsDouble
 * returns it as it is, boxed reads wrap it in a Double, the andThen forms pass the double to a
 * second function, and the compose forms feed it the object a first function produced. Writes and
 * removals convert their argument and defer to the primitive form, which throws
 * UnsupportedOperationException. No state is kept; each returned function captures only self and
 * its argument and calls both on every evaluation.
 */
package it.unimi.dsi.fastutil.objects;

import it.unimi.dsi.fastutil.bytes.Byte2DoubleFunction;
import it.unimi.dsi.fastutil.bytes.Byte2ObjectFunction;
import it.unimi.dsi.fastutil.chars.Char2DoubleFunction;
import it.unimi.dsi.fastutil.chars.Char2ObjectFunction;
import it.unimi.dsi.fastutil.doubles.Double2ByteFunction;
import it.unimi.dsi.fastutil.doubles.Double2CharFunction;
import it.unimi.dsi.fastutil.doubles.Double2DoubleFunction;
import it.unimi.dsi.fastutil.doubles.Double2FloatFunction;
import it.unimi.dsi.fastutil.doubles.Double2IntFunction;
import it.unimi.dsi.fastutil.doubles.Double2LongFunction;
import it.unimi.dsi.fastutil.doubles.Double2ObjectFunction;
import it.unimi.dsi.fastutil.doubles.Double2ReferenceFunction;
import it.unimi.dsi.fastutil.doubles.Double2ShortFunction;
import it.unimi.dsi.fastutil.floats.Float2DoubleFunction;
import it.unimi.dsi.fastutil.floats.Float2ObjectFunction;
import it.unimi.dsi.fastutil.ints.Int2DoubleFunction;
import it.unimi.dsi.fastutil.ints.Int2ObjectFunction;
import it.unimi.dsi.fastutil.longs.Long2DoubleFunction;
import it.unimi.dsi.fastutil.longs.Long2ObjectFunction;
import it.unimi.dsi.fastutil.shorts.Short2DoubleFunction;
import it.unimi.dsi.fastutil.shorts.Short2ObjectFunction;

import java.util.function.Function;

/** The default methods of {@link Object2DoubleFunction} as static methods taking the receiver first, for
 * implementers that keep their own overrides and still want the default behaviour.
 *
 * <p>A function of object keys has no membership test: every key counts as present, so the boxed
 * and the default-taking forms give the (boxed) value of the key and never {@code null} or the
 * given default.
 */
public final class Object2DoubleFunction$_CC {
	/**
	 * Private, so no instance is made from outside and only the static members are used.
	 */
	private Object2DoubleFunction$_CC() {}

	public static double $default$applyAsDouble(final Object2DoubleFunction self, final Object key) {
		return self.getDouble(key);
	}

	/** As java.util.function.Function#andThen: the boxed value of this function first, then {@code after}. */
	public static Function $default$andThen(final Object2DoubleFunction self, final Function after) {
		// Uses get_2, so overriding get_2 also changes what after sees; under the default get_2,
		// after always receives a non-null Double.
		return k -> after.apply(self.get_2(k));
	}

	/**
	 * The lambda becomes the getByte of a new Object2ByteFunction; how the double becomes a byte
	 * is left to after.get.
	 */
	public static Object2ByteFunction $default$andThenByte(final Object2DoubleFunction self, final Double2ByteFunction after) {
		// Evaluated lazily: each call runs self.getDouble and then after.get on the raw double,
		// with no boxing between them.
		return k -> after.get(self.getDouble(k));
	}

	public static Object2CharFunction $default$andThenChar(final Object2DoubleFunction self, final Double2CharFunction after) {
		return k -> after.get(self.getDouble(k));
	}

	public static Object2DoubleFunction $default$andThenDouble(final Object2DoubleFunction self, final Double2DoubleFunction after) {
		// The composite is itself an Object2DoubleFunction, so it can be chained again with
		// another andThenDouble.
		return k -> after.get(self.getDouble(k));
	}

	public static Object2FloatFunction $default$andThenFloat(final Object2DoubleFunction self, final Double2FloatFunction after) {
		return k -> after.get(self.getDouble(k));
	}

	public static Object2IntFunction $default$andThenInt(final Object2DoubleFunction self, final Double2IntFunction after) {
		// Any rounding or truncation of the double to an int happens inside after, not here.
		return k -> after.get(self.getDouble(k));
	}

	public static Object2LongFunction $default$andThenLong(final Object2DoubleFunction self, final Double2LongFunction after) {
		return k -> after.get(self.getDouble(k));
	}

	public static Object2ObjectFunction $default$andThenObject(final Object2DoubleFunction self, final Double2ObjectFunction after) {
		return k -> after.get(self.getDouble(k));
	}

	public static Object2ReferenceFunction $default$andThenReference(final Object2DoubleFunction self, final Double2ReferenceFunction after) {
		return k -> after.get(self.getDouble(k));
	}

	public static Object2ShortFunction $default$andThenShort(final Object2DoubleFunction self, final Double2ShortFunction after) {
		return k -> after.get(self.getDouble(k));
	}

	public static Byte2DoubleFunction $default$composeByte(final Object2DoubleFunction self, final Byte2ObjectFunction before) {
		// before maps the byte key to an object that self.getDouble then looks up; a null from
		// before reaches getDouble unchanged.
		return k -> self.getDouble(before.get(k));
	}

	public static Char2DoubleFunction $default$composeChar(final Object2DoubleFunction self, final Char2ObjectFunction before) {
		return k -> self.getDouble(before.get(k));
	}

	public static Double2DoubleFunction $default$composeDouble(final Object2DoubleFunction self, final Double2ObjectFunction before) {
		// Example: with before mapping 2.5 to "x" and self mapping "x" to 0.75, the returned
		// function gives 0.75 for 2.5.
		return k -> self.getDouble(before.get(k));
	}

	public static Float2DoubleFunction $default$composeFloat(final Object2DoubleFunction self, final Float2ObjectFunction before) {
		return k -> self.getDouble(before.get(k));
	}

	public static Int2DoubleFunction $default$composeInt(final Object2DoubleFunction self, final Int2ObjectFunction before) {
		return k -> self.getDouble(before.get(k));
	}

	public static Long2DoubleFunction $default$composeLong(final Object2DoubleFunction self, final Long2ObjectFunction before) {
		return k -> self.getDouble(before.get(k));
	}

	public static Object2DoubleFunction $default$composeObject(final Object2DoubleFunction self, final Object2ObjectFunction before) {
		// Both ends take objects, so the composite accepts whatever before accepts and returns
		// what getDouble gives for before's result.
		return k -> self.getDouble(before.get(k));
	}

	public static Reference2DoubleFunction $default$composeReference(final Object2DoubleFunction self, final Reference2ObjectFunction before) {
		// Unlike the other compose forms, this builds an instance of a separate class from before
		// and self; what it computes is defined there.
		return new Reference2ObjectFunction$$ExternalSyntheticLambda14(before, self);
	}

	public static Short2DoubleFunction $default$composeShort(final Object2DoubleFunction self, final Short2ObjectFunction before) {
		return k -> self.getDouble(before.get(k));
	}

	public static double $default$defaultReturnValue(final Object2DoubleFunction self) {
		// A constant 0.0, since the setter below cannot change it; an implementation with its own
		// default return value has to override both.
		return 0;
	}

	/** Setting the default return value is unsupported: nothing stores it. */
	public static void $default$defaultReturnValue(final Object2DoubleFunction self, final double rv) {
		// Throws for every rv, NaN and 0.0 included.
		throw new UnsupportedOperationException();
	}

	public static Object $default$get(final Object2DoubleFunction self, final Object key) {
		// Routed through get_2, so overriding get_2 alone changes both boxed reads.
		return self.get_2(key);
	}

	/** The boxed value; never null, as every key counts as present. */
	public static Double $default$get_2(final Object2DoubleFunction self, final Object key) {
		return Double.valueOf(self.getDouble(key));
	}

	/** Every key counts as present, so this is the value of the key (the default return value where it has none). */
	public static double $default$getOrDefault(final Object2DoubleFunction self, final Object key, final double defaultValue) {
		// The default value is ignored: if getDouble gives NaN for a key, getOrDefault(key, 1.0)
		// still gives NaN, not 1.0.
		return self.getDouble(key);
	}

	public static Double $default$getOrDefault(final Object2DoubleFunction self, final Object key, final Double defaultValue) {
		// The boxed default is ignored as well, so a null default still yields a non-null Double.
		return Double.valueOf(self.getDouble(key));
	}

	public static Object $default$getOrDefault(final Object2DoubleFunction self, final Object key, final Object defaultValue) {
		// The cast does not convert numbers: an Integer 1 throws ClassCastException rather than
		// becoming 1.0, while null passes and selects the Double form.
		return self.getOrDefault(key, (Double) defaultValue);
	}

	/** Unsupported: nothing stores a mapping. */
	public static double $default$put(final Object2DoubleFunction self, final Object key, final double value) {
		throw new UnsupportedOperationException();
	}

	public static Double $default$put(final Object2DoubleFunction self, final Object key, final Double value) {
		// Unboxing comes first, so a null value throws NullPointerException before the primitive
		// put and its UnsupportedOperationException are reached.
		return Double.valueOf(self.put(key, value.doubleValue()));
	}

	public static Object $default$put(final Object2DoubleFunction self, final Object key, final Object value) {
		// After the cast, which throws ClassCastException for any non-Double, the call goes
		// through the Double form to the primitive put.
		return self.put(key, (Double) value);
	}

	public static Object $default$remove(final Object2DoubleFunction self, final Object key) {
		// remove, remove_2 and removeDouble form one chain, so overriding removeDouble alone makes
		// all three remove.
		return self.remove_2(key);
	}

	public static Double $default$remove_2(final Object2DoubleFunction self, final Object key) {
		// Boxes whatever removeDouble returns, so the result is never null.
		return Double.valueOf(self.removeDouble(key));
	}

	/** Unsupported: nothing stores a mapping. */
	public static double $default$removeDouble(final Object2DoubleFunction self, final Object key) {
		throw new UnsupportedOperationException();
	}
}
