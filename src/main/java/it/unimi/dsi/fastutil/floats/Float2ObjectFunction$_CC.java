/*
 * Supplies the body of every default method of Float2ObjectFunction as a static method that takes
 * the function first. All of them rest on the abstract get(float), plus containsKey(float) and
 * defaultReturnValue(), which answer true and null here. The boxed get, getOrDefault, put and
 * remove overloads unbox their key and consult those two, so overriding either one changes them
 * all. Composition methods return lambdas that call self again on every use, so they see its later
 * state.
 */
package it.unimi.dsi.fastutil.floats;

import it.unimi.dsi.fastutil.SafeMath;
import it.unimi.dsi.fastutil.bytes.Byte2FloatFunction;
import it.unimi.dsi.fastutil.bytes.Byte2ObjectFunction;
import it.unimi.dsi.fastutil.chars.Char2FloatFunction;
import it.unimi.dsi.fastutil.chars.Char2ObjectFunction;
import it.unimi.dsi.fastutil.doubles.Double2FloatFunction;
import it.unimi.dsi.fastutil.doubles.Double2ObjectFunction;
import it.unimi.dsi.fastutil.ints.Int2FloatFunction;
import it.unimi.dsi.fastutil.ints.Int2ObjectFunction;
import it.unimi.dsi.fastutil.longs.Long2FloatFunction;
import it.unimi.dsi.fastutil.longs.Long2ObjectFunction;
import it.unimi.dsi.fastutil.objects.Object2ByteFunction;
import it.unimi.dsi.fastutil.objects.Object2CharFunction;
import it.unimi.dsi.fastutil.objects.Object2DoubleFunction;
import it.unimi.dsi.fastutil.objects.Object2FloatFunction;
import it.unimi.dsi.fastutil.objects.Object2IntFunction;
import it.unimi.dsi.fastutil.objects.Object2LongFunction;
import it.unimi.dsi.fastutil.objects.Object2ObjectFunction;
import it.unimi.dsi.fastutil.objects.Object2ReferenceFunction;
import it.unimi.dsi.fastutil.objects.Object2ReferenceFunction$$ExternalSyntheticLambda3;
import it.unimi.dsi.fastutil.objects.Object2ShortFunction;
import it.unimi.dsi.fastutil.objects.Reference2FloatFunction;
import it.unimi.dsi.fastutil.objects.Reference2ObjectFunction;
import it.unimi.dsi.fastutil.shorts.Short2FloatFunction;
import it.unimi.dsi.fastutil.shorts.Short2ObjectFunction;

import java.util.function.Function;

/** The default methods of {@link Float2ObjectFunction} as static methods taking the receiver first, for
 * implementers that keep their own overrides and still want the default behaviour.
 */
public final class Float2ObjectFunction$_CC {
	private Float2ObjectFunction$_CC() {}

	/** Narrows the operand to a float first; one that no float holds exactly is refused with an IllegalArgumentException. */
	public static Object $default$apply(final Float2ObjectFunction self, final double operand) {
		// The narrowed key goes to get(float); for example apply(2.5) looks up 2.5f, and a key
		// without a value yields the default return value.
		return self.get(SafeMath.safeDoubleToFloat(operand));
	}

	/** As java.util.function.Function#compose: {@code before} first, then {@code get(Object)} of this function. */
	public static Function $default$compose(final Float2ObjectFunction self, final Function before) {
		// before.apply gives an Object, so this binds to get(Object): a null from before gives
		// null, and a value that is not a Float fails its cast with ClassCastException.
		return v -> self.get(before.apply(v));
	}

	/**
	 * Each andThen variant runs get(float) first and hands its result, the default return value
	 * included, to the typed getter of after. after is not checked here, so a null one fails only
	 * when the result is first called.
	 */
	public static Float2ByteFunction $default$andThenByte(final Float2ObjectFunction self, final Object2ByteFunction after) {
		return k -> after.getByte(self.get(k));
	}

	public static Float2CharFunction $default$andThenChar(final Float2ObjectFunction self, final Object2CharFunction after) {
		return k -> after.getChar(self.get(k));
	}

	public static Float2DoubleFunction $default$andThenDouble(final Float2ObjectFunction self, final Object2DoubleFunction after) {
		return k -> after.getDouble(self.get(k));
	}

	public static Float2FloatFunction $default$andThenFloat(final Float2ObjectFunction self, final Object2FloatFunction after) {
		return k -> after.getFloat(self.get(k));
	}

	public static Float2IntFunction $default$andThenInt(final Float2ObjectFunction self, final Object2IntFunction after) {
		return k -> after.getInt(self.get(k));
	}

	public static Float2LongFunction $default$andThenLong(final Float2ObjectFunction self, final Object2LongFunction after) {
		return k -> after.getLong(self.get(k));
	}

	public static Float2ObjectFunction $default$andThenObject(final Float2ObjectFunction self, final Object2ObjectFunction after) {
		return k -> after.get(self.get(k));
	}

	public static Float2ReferenceFunction $default$andThenReference(final Float2ObjectFunction self, final Object2ReferenceFunction after) {
		// Here the result is an Object2ReferenceFunction$$ExternalSyntheticLambda3 built from
		// after and self, in that order, rather than a lambda.
		return new Object2ReferenceFunction$$ExternalSyntheticLambda3(after, self);
	}

	public static Float2ShortFunction $default$andThenShort(final Float2ObjectFunction self, final Object2ShortFunction after) {
		return k -> after.getShort(self.get(k));
	}

	/**
	 * Each compose variant turns its key into a float through before and looks that float up with
	 * get(float); the Object and Reference versions read it with getFloat.
	 */
	public static Byte2ObjectFunction $default$composeByte(final Float2ObjectFunction self, final Byte2FloatFunction before) {
		return k -> self.get(before.get(k));
	}

	public static Char2ObjectFunction $default$composeChar(final Float2ObjectFunction self, final Char2FloatFunction before) {
		return k -> self.get(before.get(k));
	}

	public static Double2ObjectFunction $default$composeDouble(final Float2ObjectFunction self, final Double2FloatFunction before) {
		return k -> self.get(before.get(k));
	}

	public static Float2ObjectFunction $default$composeFloat(final Float2ObjectFunction self, final Float2FloatFunction before) {
		return k -> self.get(before.get(k));
	}

	public static Int2ObjectFunction $default$composeInt(final Float2ObjectFunction self, final Int2FloatFunction before) {
		return k -> self.get(before.get(k));
	}

	public static Long2ObjectFunction $default$composeLong(final Float2ObjectFunction self, final Long2FloatFunction before) {
		return k -> self.get(before.get(k));
	}

	public static Object2ObjectFunction $default$composeObject(final Float2ObjectFunction self, final Object2FloatFunction before) {
		return k -> self.get(before.getFloat(k));
	}

	public static Reference2ObjectFunction $default$composeReference(final Float2ObjectFunction self, final Reference2FloatFunction before) {
		return k -> self.get(before.getFloat(k));
	}

	public static Short2ObjectFunction $default$composeShort(final Float2ObjectFunction self, final Short2FloatFunction before) {
		return k -> self.get(before.get(k));
	}

	/** Every key counts as present: a function cannot enumerate its domain. */
	public static boolean $default$containsKey(final Float2ObjectFunction self, final float key) {
		// With this answer, get(Object) and getOrDefault pass on every value get(float) returns,
		// even one equal to the default, unless this is overridden.
		return true;
	}

	public static boolean $default$containsKey(final Float2ObjectFunction self, final Object key) {
		// A null key is never present; any other key must be a Float, else ClassCastException, and
		// its value is then tested by containsKey(float).
		return key == null ? false : self.containsKey(((Float) key).floatValue());
	}

	public static Object $default$defaultReturnValue(final Float2ObjectFunction self) {
		// get(Object) and getOrDefault compare results with this value by reference, so overriding
		// it changes which results they treat as missing.
		return null;
	}

	/** Setting the default return value is unsupported: nothing stores it. */
	public static void $default$defaultReturnValue(final Float2ObjectFunction self, final Object rv) {
		throw new UnsupportedOperationException();
	}

	public static Object $default$get(final Float2ObjectFunction self, final Object key) {
		// A null key cannot be unboxed, so it gets null at once.
		if (key == null) return null;
		final float k = ((Float) key).floatValue();
		final Object v;
		// A result that is a different object from the default return value counts as found, and
		// containsKey is asked only when it is the same object, so a present key mapped to the
		// default still gets it. Example: if defaultReturnValue() is overridden to give a marker D
		// and get(1.5f) returns D, the result is D when containsKey(1.5f) is true and null when it
		// is false.
		return ((v = self.get(k)) != self.defaultReturnValue() || self.containsKey(k)) ? v : null;
	}

	public static Object $default$getOrDefault(final Float2ObjectFunction self, final float key, final Object defaultValue) {
		final Object v;
		// This is the same test as get(Object), but an absent key yields defaultValue instead of
		// null. With this class's true and null the test always passes, so defaultValue comes back
		// only once containsKey or defaultReturnValue is overridden.
		return ((v = self.get(key)) != self.defaultReturnValue() || self.containsKey(key)) ? v : defaultValue;
	}

	public static Object $default$getOrDefault(final Float2ObjectFunction self, final Object key, final Object defaultValue) {
		// A null key is treated as absent and gets defaultValue without a lookup.
		if (key == null) return defaultValue;
		final float k = ((Float) key).floatValue();
		final Object v;
		return ((v = self.get(k)) != self.defaultReturnValue() || self.containsKey(k)) ? v : defaultValue;
	}

	/** Unsupported: nothing stores a mapping. */
	public static Object $default$put(final Float2ObjectFunction self, final float key, final Object value) {
		throw new UnsupportedOperationException();
	}

	public static Object $default$put(final Float2ObjectFunction self, final Float key, final Object value) {
		final float k = key.floatValue();
		// Presence is read before put, which may add the key; the old value is passed on only if
		// the key was already there, else null. A null key throws NullPointerException on
		// unboxing, and with the default put(float) the call ends in
		// UnsupportedOperationException.
		final boolean containsKey = self.containsKey(k);
		final Object v = self.put(k, value);
		return containsKey ? v : null;
	}

	public static Object $default$put(final Float2ObjectFunction self, final Object key, final Object value) {
		// The cast makes this call bind to put(Float, Object) rather than to itself; a key of
		// another type fails with ClassCastException.
		return self.put((Float) key, value);
	}

	/** Unsupported: nothing stores a mapping. */
	public static Object $default$remove(final Float2ObjectFunction self, final float key) {
		throw new UnsupportedOperationException();
	}

	public static Object $default$remove(final Float2ObjectFunction self, final Object key) {
		if (key == null) return null;
		final float k = ((Float) key).floatValue();
		// remove(float) runs only for a key that containsKey accepts; absent keys, like null ones,
		// give null without calling it.
		return self.containsKey(k) ? self.remove(k) : null;
	}
}
