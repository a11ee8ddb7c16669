/*
 * Holds the default behaviour of Char2ReferenceFunction as static methods whose first parameter,
 * self, is the receiver. Every body works only through the interface methods of self, so an
 * override of get, containsKey, defaultReturnValue, put or remove changes the results here too.
 * The andThen and compose methods return lambdas that capture self and the other function and
 * evaluate both on every call. The map-like methods tell a missing key from a stored value by
 * calling containsKey only when get returns the very object that defaultReturnValue() returns.
 */
package it.unimi.dsi.fastutil.chars;

import it.unimi.dsi.fastutil.SafeMath;
import it.unimi.dsi.fastutil.bytes.Byte2CharFunction;
import it.unimi.dsi.fastutil.bytes.Byte2ReferenceFunction;
import it.unimi.dsi.fastutil.doubles.Double2CharFunction;
import it.unimi.dsi.fastutil.doubles.Double2ReferenceFunction;
import it.unimi.dsi.fastutil.floats.Float2CharFunction;
import it.unimi.dsi.fastutil.floats.Float2ReferenceFunction;
import it.unimi.dsi.fastutil.ints.Int2CharFunction;
import it.unimi.dsi.fastutil.ints.Int2ReferenceFunction;
import it.unimi.dsi.fastutil.longs.Long2CharFunction;
import it.unimi.dsi.fastutil.longs.Long2ReferenceFunction;
import it.unimi.dsi.fastutil.objects.Object2CharFunction;
import it.unimi.dsi.fastutil.objects.Object2ReferenceFunction;
import it.unimi.dsi.fastutil.objects.Reference2ByteFunction;
import it.unimi.dsi.fastutil.objects.Reference2CharFunction;
import it.unimi.dsi.fastutil.objects.Reference2DoubleFunction;
import it.unimi.dsi.fastutil.objects.Reference2FloatFunction;
import it.unimi.dsi.fastutil.objects.Reference2IntFunction;
import it.unimi.dsi.fastutil.objects.Reference2LongFunction;
import it.unimi.dsi.fastutil.objects.Reference2ObjectFunction;
import it.unimi.dsi.fastutil.objects.Reference2ReferenceFunction;
import it.unimi.dsi.fastutil.objects.Reference2ReferenceFunction$$ExternalSyntheticLambda8;
import it.unimi.dsi.fastutil.objects.Reference2ShortFunction;
import it.unimi.dsi.fastutil.shorts.Short2CharFunction;
import it.unimi.dsi.fastutil.shorts.Short2ReferenceFunction;

import java.util.function.Function;

/** The default methods of {@link Char2ReferenceFunction} as static methods taking the receiver first, for
 * implementers that keep their own overrides and still want the default behaviour.
 */
public final class Char2ReferenceFunction$_CC {
	/**
	 * Private so that this holder, which has only static members, is never instantiated.
	 */
	private Char2ReferenceFunction$_CC() {}

	/** Narrows the operand to a char first; one outside the char range is refused with an IllegalArgumentException. */
	public static Object $default$apply(final Char2ReferenceFunction self, final int operand) {
		// For example, 65 narrows to 'A' and is looked up with get(char), while -1 and 65536 lie
		// outside 0 to 65535.
		return self.get(SafeMath.safeIntToChar(operand));
	}

	/** As java.util.function.Function#compose: {@code before} first, then {@code get(Object)} of this function. */
	public static Function $default$compose(final Char2ReferenceFunction self, final Function before) {
		// The result of before goes through get(Object). With that default, a null result yields
		// null and any result other than a Character fails its cast. A null before fails only when
		// the returned function is applied.
		return v -> self.get(before.apply(v));
	}

	/**
	 * Each andThen method runs self.get(k) first and hands the reference to the typed getter of
	 * after. Nothing checks after, so a null after throws only when the returned function is
	 * called.
	 */
	public static Char2ByteFunction $default$andThenByte(final Char2ReferenceFunction self, final Reference2ByteFunction after) {
		return k -> after.getByte(self.get(k));
	}

	public static Char2CharFunction $default$andThenChar(final Char2ReferenceFunction self, final Reference2CharFunction after) {
		return k -> after.getChar(self.get(k));
	}

	public static Char2DoubleFunction $default$andThenDouble(final Char2ReferenceFunction self, final Reference2DoubleFunction after) {
		return k -> after.getDouble(self.get(k));
	}

	public static Char2FloatFunction $default$andThenFloat(final Char2ReferenceFunction self, final Reference2FloatFunction after) {
		return k -> after.getFloat(self.get(k));
	}

	public static Char2IntFunction $default$andThenInt(final Char2ReferenceFunction self, final Reference2IntFunction after) {
		return k -> after.getInt(self.get(k));
	}

	public static Char2LongFunction $default$andThenLong(final Char2ReferenceFunction self, final Reference2LongFunction after) {
		return k -> after.getLong(self.get(k));
	}

	public static Char2ObjectFunction $default$andThenObject(final Char2ReferenceFunction self, final Reference2ObjectFunction after) {
		return k -> after.get(self.get(k));
	}

	public static Char2ReferenceFunction $default$andThenReference(final Char2ReferenceFunction self, final Reference2ReferenceFunction after) {
		// Unlike its siblings, this returns an instance of
		// Reference2ReferenceFunction$$ExternalSyntheticLambda8 built from after and then self,
		// instead of a lambda written here.
		return new Reference2ReferenceFunction$$ExternalSyntheticLambda8(after, self);
	}

	public static Char2ShortFunction $default$andThenShort(final Char2ReferenceFunction self, final Reference2ShortFunction after) {
		return k -> after.getShort(self.get(k));
	}

	/**
	 * Each compose method maps the new key to a char with before and then looks it up with
	 * self.get(char); for example, composeByte turns a byte key b into self.get(before.get(b)).
	 */
	public static Byte2ReferenceFunction $default$composeByte(final Char2ReferenceFunction self, final Byte2CharFunction before) {
		return k -> self.get(before.get(k));
	}

	public static Char2ReferenceFunction $default$composeChar(final Char2ReferenceFunction self, final Char2CharFunction before) {
		return k -> self.get(before.get(k));
	}

	public static Double2ReferenceFunction $default$composeDouble(final Char2ReferenceFunction self, final Double2CharFunction before) {
		return k -> self.get(before.get(k));
	}

	public static Float2ReferenceFunction $default$composeFloat(final Char2ReferenceFunction self, final Float2CharFunction before) {
		return k -> self.get(before.get(k));
	}

	public static Int2ReferenceFunction $default$composeInt(final Char2ReferenceFunction self, final Int2CharFunction before) {
		return k -> self.get(before.get(k));
	}

	public static Long2ReferenceFunction $default$composeLong(final Char2ReferenceFunction self, final Long2CharFunction before) {
		return k -> self.get(before.get(k));
	}

	/**
	 * Object and reference keyed functions give their char result through getChar rather than get.
	 */
	public static Object2ReferenceFunction $default$composeObject(final Char2ReferenceFunction self, final Object2CharFunction before) {
		return k -> self.get(before.getChar(k));
	}

	public static Reference2ReferenceFunction $default$composeReference(final Char2ReferenceFunction self, final Reference2CharFunction before) {
		return k -> self.get(before.getChar(k));
	}

	public static Short2ReferenceFunction $default$composeShort(final Char2ReferenceFunction self, final Short2CharFunction before) {
		return k -> self.get(before.get(k));
	}

	/** Every key counts as present: a function cannot enumerate its domain. */
	public static boolean $default$containsKey(final Char2ReferenceFunction self, final char key) {
		// Because of this default, the identity checks in get(Object) and getOrDefault always fall
		// through to v. getOrDefault therefore returns defaultValue only for a null key or when
		// containsKey is overridden.
		return true;
	}

	public static boolean $default$containsKey(final Char2ReferenceFunction self, final Object key) {
		// A null key counts as absent. A boxed key of another type, such as an Integer, throws
		// ClassCastException. A Character is unboxed and routed to the primitive overload, so any
		// override there decides the answer.
		return key == null ? false : self.containsKey(((Character) key).charValue());
	}

	public static Object $default$defaultReturnValue(final Char2ReferenceFunction self) {
		// With this null default, a get that returns null is the case that makes get(Object) and
		// getOrDefault consult containsKey.
		return null;
	}

	/** Setting the default return value is unsupported: nothing stores it. */
	public static void $default$defaultReturnValue(final Char2ReferenceFunction self, final Object rv) {
		// An implementation that wants a settable default must override this setter and the getter
		// above together, because the getter never reads a stored value.
		throw new UnsupportedOperationException();
	}

	public static Object $default$get(final Char2ReferenceFunction self, final Object key) {
		// A null key returns null at once, without calling self.
		if (key == null) return null;
		final char k = ((Character) key).charValue();
		final Object v;
		// The != test compares identity, not equals, and containsKey is called only when v is the
		// default. Example: get('x') returns null, the default is null and containsKey('x') is
		// false, so the result is null.
		return ((v = self.get(k)) != self.defaultReturnValue() || self.containsKey(k)) ? v : null;
	}

	public static Object $default$getOrDefault(final Char2ReferenceFunction self, final char key, final Object defaultValue) {
		final Object v;
		// Uses the same test as get(Object) but answers with defaultValue. For example, if
		// get('a') returns null, the default is null and containsKey('a') is false, then
		// getOrDefault('a', "x") returns "x".
		return ((v = self.get(key)) != self.defaultReturnValue() || self.containsKey(key)) ? v : defaultValue;
	}

	public static Object $default$getOrDefault(final Char2ReferenceFunction self, final Object key, final Object defaultValue) {
		// A null key returns defaultValue, whereas get(Object) returns null.
		if (key == null) return defaultValue;
		final char k = ((Character) key).charValue();
		final Object v;
		return ((v = self.get(k)) != self.defaultReturnValue() || self.containsKey(k)) ? v : defaultValue;
	}

	/** Unsupported: nothing stores a mapping. */
	public static Object $default$put(final Char2ReferenceFunction self, final char key, final Object value) {
		// put(Character, Object) and put(Object, Object) both end here, so they throw as well
		// unless this overload is overridden.
		throw new UnsupportedOperationException();
	}

	public static Object $default$put(final Char2ReferenceFunction self, final Character key, final Object value) {
		// Unlike get and remove, this does not check for a null key, so unboxing a null throws
		// NullPointerException.
		final char k = key.charValue();
		// containsKey must be read before put, because afterwards the key would be present; the
		// answer decides whether the result of put is returned.
		final boolean containsKey = self.containsKey(k);
		final Object v = self.put(k, value);
		// A key that was absent before the call yields null instead of whatever the primitive put
		// returned.
		return containsKey ? v : null;
	}

	public static Object $default$put(final Char2ReferenceFunction self, final Object key, final Object value) {
		// A key that is not a Character throws ClassCastException here; a null key passes the cast
		// and fails when it is unboxed in put(Character, Object).
		return self.put((Character) key, value);
	}

	/** Unsupported: nothing stores a mapping. */
	public static Object $default$remove(final Char2ReferenceFunction self, final char key) {
		// This is reached from remove(Object) only for keys that containsKey reports present; with
		// the default containsKey, that is every non-null Character.
		throw new UnsupportedOperationException();
	}

	public static Object $default$remove(final Char2ReferenceFunction self, final Object key) {
		if (key == null) return null;
		final char k = ((Character) key).charValue();
		// Absent keys yield null without calling remove(char), so they never reach the unsupported
		// default.
		return self.containsKey(k) ? self.remove(k) : null;
	}
}
