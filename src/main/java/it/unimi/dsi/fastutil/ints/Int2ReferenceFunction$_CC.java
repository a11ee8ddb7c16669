/*
 * Holds the bodies of Int2ReferenceFunction's default methods, each receiving the function as self
 * and building on its get(int) and any overrides. Most composites are lambdas that call both
 * functions afresh per lookup. Two are instances of named classes constructed from after and self.
 * Boxed-key queries unbox an Integer, then accept a value that is a different object from
 * defaultReturnValue() or whose key containsKey confirms. Every mutation bottoms out in put(int,
 * Object) or remove(int), which throw UnsupportedOperationException unless overridden.
 */
package it.unimi.dsi.fastutil.ints;

import it.unimi.dsi.fastutil.bytes.Byte2IntFunction;
import it.unimi.dsi.fastutil.bytes.Byte2ReferenceFunction;
import it.unimi.dsi.fastutil.chars.Char2IntFunction;
import it.unimi.dsi.fastutil.chars.Char2ReferenceFunction;
import it.unimi.dsi.fastutil.doubles.Double2IntFunction;
import it.unimi.dsi.fastutil.doubles.Double2ReferenceFunction;
import it.unimi.dsi.fastutil.floats.Float2IntFunction;
import it.unimi.dsi.fastutil.floats.Float2ReferenceFunction;
import it.unimi.dsi.fastutil.longs.Long2IntFunction;
import it.unimi.dsi.fastutil.longs.Long2ReferenceFunction;
import it.unimi.dsi.fastutil.objects.Object2IntFunction;
import it.unimi.dsi.fastutil.objects.Object2ReferenceFunction;
import it.unimi.dsi.fastutil.objects.Reference2ByteFunction;
import it.unimi.dsi.fastutil.objects.Reference2CharFunction;
import it.unimi.dsi.fastutil.objects.Reference2DoubleFunction;
import it.unimi.dsi.fastutil.objects.Reference2FloatFunction;
import it.unimi.dsi.fastutil.objects.Reference2IntFunction;
import it.unimi.dsi.fastutil.objects.Reference2LongFunction;
import it.unimi.dsi.fastutil.objects.Reference2ObjectFunction;
import it.unimi.dsi.fastutil.objects.Reference2ObjectFunction$$ExternalSyntheticLambda2;
import it.unimi.dsi.fastutil.objects.Reference2ReferenceFunction;
import it.unimi.dsi.fastutil.objects.Reference2ReferenceFunction$$ExternalSyntheticLambda3;
import it.unimi.dsi.fastutil.objects.Reference2ShortFunction;
import it.unimi.dsi.fastutil.shorts.Short2IntFunction;
import it.unimi.dsi.fastutil.shorts.Short2ReferenceFunction;

import java.util.function.Function;

/** The default methods of {@link Int2ReferenceFunction} as static methods taking the receiver first, for
 * implementers that keep their own overrides and still want the default behaviour.
 */
public final class Int2ReferenceFunction$_CC {
	private Int2ReferenceFunction$_CC() {}

	/**
	 * Forwards to get(int) unchanged, so IntFunction callers see the same results as direct
	 * lookups.
	 */
	public static Object $default$apply(final Int2ReferenceFunction self, final int operand) {
		return self.get(operand);
	}

	/** As java.util.function.Function#compose: {@code before} first, then {@code get(Object)} of this function. */
	public static Function $default$compose(final Int2ReferenceFunction self, final Function before) {
		// The Object from before.apply resolves to get(Object). Its default returns null for a
		// null result and throws ClassCastException for a non-Integer one.
		return v -> self.get(before.apply(v));
	}

	/**
	 * These andThen lambdas delay all work to lookup time: the result's get(k) passes self.get(k)
	 * to after's typed getter. For example, andThenLong(f).get(9) is f.getLong(self.get(9)); after
	 * is not null-checked here.
	 */
	public static Int2ByteFunction $default$andThenByte(final Int2ReferenceFunction self, final Reference2ByteFunction after) {
		return k -> after.getByte(self.get(k));
	}

	public static Int2CharFunction $default$andThenChar(final Int2ReferenceFunction self, final Reference2CharFunction after) {
		return k -> after.getChar(self.get(k));
	}

	public static Int2DoubleFunction $default$andThenDouble(final Int2ReferenceFunction self, final Reference2DoubleFunction after) {
		return k -> after.getDouble(self.get(k));
	}

	public static Int2FloatFunction $default$andThenFloat(final Int2ReferenceFunction self, final Reference2FloatFunction after) {
		return k -> after.getFloat(self.get(k));
	}

	public static Int2IntFunction $default$andThenInt(final Int2ReferenceFunction self, final Reference2IntFunction after) {
		return k -> after.getInt(self.get(k));
	}

	public static Int2LongFunction $default$andThenLong(final Int2ReferenceFunction self, final Reference2LongFunction after) {
		return k -> after.getLong(self.get(k));
	}

	/**
	 * Returns a Reference2ObjectFunction$$ExternalSyntheticLambda2 constructed from after and self
	 * instead of an inline lambda, so that class decides how lookups combine the two.
	 */
	public static Int2ObjectFunction $default$andThenObject(final Int2ReferenceFunction self, final Reference2ObjectFunction after) {
		return new Reference2ObjectFunction$$ExternalSyntheticLambda2(after, self);
	}

	/**
	 * Likewise builds its composite as a Reference2ReferenceFunction$$ExternalSyntheticLambda3
	 * holding after and self.
	 */
	public static Int2ReferenceFunction $default$andThenReference(final Int2ReferenceFunction self, final Reference2ReferenceFunction after) {
		return new Reference2ReferenceFunction$$ExternalSyntheticLambda3(after, self);
	}

	public static Int2ShortFunction $default$andThenShort(final Int2ReferenceFunction self, final Reference2ShortFunction after) {
		return k -> after.getShort(self.get(k));
	}

	/**
	 * The compose variants turn a key of another type into an int before consulting self. For
	 * example, a Byte2IntFunction sending 7 to 70 makes key 7 look up self.get(70).
	 */
	public static Byte2ReferenceFunction $default$composeByte(final Int2ReferenceFunction self, final Byte2IntFunction before) {
		return k -> self.get(before.get(k));
	}

	public static Char2ReferenceFunction $default$composeChar(final Int2ReferenceFunction self, final Char2IntFunction before) {
		return k -> self.get(before.get(k));
	}

	public static Double2ReferenceFunction $default$composeDouble(final Int2ReferenceFunction self, final Double2IntFunction before) {
		return k -> self.get(before.get(k));
	}

	public static Float2ReferenceFunction $default$composeFloat(final Int2ReferenceFunction self, final Float2IntFunction before) {
		return k -> self.get(before.get(k));
	}

	public static Int2ReferenceFunction $default$composeInt(final Int2ReferenceFunction self, final Int2IntFunction before) {
		return k -> self.get(before.get(k));
	}

	public static Long2ReferenceFunction $default$composeLong(final Int2ReferenceFunction self, final Long2IntFunction before) {
		return k -> self.get(before.get(k));
	}

	/**
	 * Object- and reference-keyed before functions are read through getInt rather than get.
	 */
	public static Object2ReferenceFunction $default$composeObject(final Int2ReferenceFunction self, final Object2IntFunction before) {
		return k -> self.get(before.getInt(k));
	}

	public static Reference2ReferenceFunction $default$composeReference(final Int2ReferenceFunction self, final Reference2IntFunction before) {
		return k -> self.get(before.getInt(k));
	}

	public static Short2ReferenceFunction $default$composeShort(final Int2ReferenceFunction self, final Short2IntFunction before) {
		return k -> self.get(before.get(k));
	}

	/** Every key counts as present: a function cannot enumerate its domain. */
	public static boolean $default$containsKey(final Int2ReferenceFunction self, final int key) {
		// Because the answer is always true, the defaulted boxed lookups, put(Integer, Object) and
		// remove(Object) treat every key as present.
		return true;
	}

	public static boolean $default$containsKey(final Int2ReferenceFunction self, final Object key) {
		// A null key answers false without calling self; other keys are cast to Integer, so a Long
		// key throws ClassCastException.
		return key == null ? false : self.containsKey(((Integer) key).intValue());
	}

	/**
	 * Null by default. Lookups detect absence by reference equality with this value, so a get(int)
	 * that uses another value for missing keys needs this overridden to match.
	 */
	public static Object $default$defaultReturnValue(final Int2ReferenceFunction self) {
		return null;
	}

	/** Setting the default return value is unsupported: nothing stores it. */
	public static void $default$defaultReturnValue(final Int2ReferenceFunction self, final Object rv) {
		throw new UnsupportedOperationException();
	}

	/**
	 * A null key returns null directly. If get(4) returns an object other than
	 * defaultReturnValue(), it is returned even when containsKey(4) is false; the default object
	 * itself is returned only if containsKey(4) is true.
	 */
	public static Object $default$get(final Int2ReferenceFunction self, final Object key) {
		if (key == null) return null;
		final int k = ((Integer) key).intValue();
		final Object v;
		return ((v = self.get(k)) != self.defaultReturnValue() || self.containsKey(k)) ? v : null;
	}

	/**
	 * Same rule as get(Object), with defaultValue in place of null. containsKey is consulted only
	 * when the result is the defaultReturnValue() object.
	 */
	public static Object $default$getOrDefault(final Int2ReferenceFunction self, final int key, final Object defaultValue) {
		final Object v;
		return ((v = self.get(key)) != self.defaultReturnValue() || self.containsKey(key)) ? v : defaultValue;
	}

	public static Object $default$getOrDefault(final Int2ReferenceFunction self, final Object key, final Object defaultValue) {
		// A null key returns defaultValue without any lookup.
		if (key == null) return defaultValue;
		final int k = ((Integer) key).intValue();
		final Object v;
		return ((v = self.get(k)) != self.defaultReturnValue() || self.containsKey(k)) ? v : defaultValue;
	}

	/** Unsupported: nothing stores a mapping. */
	public static Object $default$put(final Int2ReferenceFunction self, final int key, final Object value) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Presence is sampled before the put, so a newly added key reports null whatever put(int)
	 * returns. For example, put(3, x) on an absent key gives null. A null key throws
	 * NullPointerException on unboxing.
	 */
	public static Object $default$put(final Int2ReferenceFunction self, final Integer key, final Object value) {
		final int k = key.intValue();
		final boolean containsKey = self.containsKey(k);
		final Object v = self.put(k, value);
		return containsKey ? v : null;
	}

	public static Object $default$put(final Int2ReferenceFunction self, final Object key, final Object value) {
		// The cast sends the call to the Integer overload, so a non-Integer key throws
		// ClassCastException.
		return self.put((Integer) key, value);
	}

	/** Unsupported: nothing stores a mapping. */
	public static Object $default$remove(final Int2ReferenceFunction self, final int key) {
		throw new UnsupportedOperationException();
	}

	public static Object $default$remove(final Int2ReferenceFunction self, final Object key) {
		// remove(int) is reached only for a non-null key that containsKey reports; otherwise the
		// result is null.
		if (key == null) return null;
		final int k = ((Integer) key).intValue();
		return self.containsKey(k) ? self.remove(k) : null;
	}
}
