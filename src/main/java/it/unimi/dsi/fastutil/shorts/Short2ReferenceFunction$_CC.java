/*
 * Provides the default behaviour of short-keyed functions yielding references as plain static
 * methods, each taking the function as its first argument. Lookups run in two steps: the primitive
 * get gives a value, and containsKey is consulted only when that value is identical to
 * defaultReturnValue, to tell a real mapping from an absent key. With the defaults here
 * containsKey is always true and put and remove on a primitive key throw. So the boxed forms
 * return the raw value, and writes fail unless an implementation overrides those cores.
 */
package it.unimi.dsi.fastutil.shorts;

import it.unimi.dsi.fastutil.SafeMath;
import it.unimi.dsi.fastutil.bytes.Byte2ReferenceFunction;
import it.unimi.dsi.fastutil.bytes.Byte2ShortFunction;
import it.unimi.dsi.fastutil.chars.Char2ReferenceFunction;
import it.unimi.dsi.fastutil.chars.Char2ShortFunction;
import it.unimi.dsi.fastutil.doubles.Double2ReferenceFunction;
import it.unimi.dsi.fastutil.doubles.Double2ShortFunction;
import it.unimi.dsi.fastutil.floats.Float2ReferenceFunction;
import it.unimi.dsi.fastutil.floats.Float2ShortFunction;
import it.unimi.dsi.fastutil.ints.Int2ReferenceFunction;
import it.unimi.dsi.fastutil.ints.Int2ShortFunction;
import it.unimi.dsi.fastutil.longs.Long2ReferenceFunction;
import it.unimi.dsi.fastutil.longs.Long2ShortFunction;
import it.unimi.dsi.fastutil.objects.Object2ReferenceFunction;
import it.unimi.dsi.fastutil.objects.Object2ShortFunction;
import it.unimi.dsi.fastutil.objects.Reference2ByteFunction;
import it.unimi.dsi.fastutil.objects.Reference2CharFunction;
import it.unimi.dsi.fastutil.objects.Reference2DoubleFunction;
import it.unimi.dsi.fastutil.objects.Reference2FloatFunction;
import it.unimi.dsi.fastutil.objects.Reference2IntFunction;
import it.unimi.dsi.fastutil.objects.Reference2LongFunction;
import it.unimi.dsi.fastutil.objects.Reference2ObjectFunction;
import it.unimi.dsi.fastutil.objects.Reference2ObjectFunctionComposeShort;
import it.unimi.dsi.fastutil.objects.Reference2ReferenceFunction;
import it.unimi.dsi.fastutil.objects.Reference2ReferenceFunction$$ExternalSyntheticLambda13;
import it.unimi.dsi.fastutil.objects.Reference2ShortFunction;

import java.util.function.Function;

/** The default methods of {@link Short2ReferenceFunction} as static methods taking the receiver first, for
 * implementers that keep their own overrides and still want the default behaviour.
 */
public final class Short2ReferenceFunction$_CC {
	/**
	 * The constructor is private and empty, so the class is never instantiated and only holds
	 * statics.
	 */
	private Short2ReferenceFunction$_CC() {}

	/** Narrows the operand to a short first; one outside the short range is refused with an IllegalArgumentException. */
	public static Object $default$apply(final Short2ReferenceFunction self, final int operand) {
		// For example, 100 passes through as the short 100, while 40000 is above the short maximum
		// of 32767.
		return self.get(SafeMath.safeIntToShort(operand));
	}

	/** As java.util.function.Function#compose: {@code before} first, then {@code get(Object)} of this function. */
	public static Function $default$compose(final Short2ReferenceFunction self, final Function before) {
		// Because before returns Object, the call resolves to the boxed-key get; $default$get
		// below shows that path, where a null result gives null and a non-Short result fails its
		// cast.
		return v -> self.get(before.apply(v));
	}

	public static Short2ByteFunction $default$andThenByte(final Short2ReferenceFunction self, final Reference2ByteFunction after) {
		// self runs first on the short key, and its reference result becomes the key that after
		// looks up; the other primitive andThen forms keep this order.
		return k -> after.getByte(self.get(k));
	}

	public static Short2CharFunction $default$andThenChar(final Short2ReferenceFunction self, final Reference2CharFunction after) {
		return k -> after.getChar(self.get(k));
	}

	public static Short2DoubleFunction $default$andThenDouble(final Short2ReferenceFunction self, final Reference2DoubleFunction after) {
		return k -> after.getDouble(self.get(k));
	}

	public static Short2FloatFunction $default$andThenFloat(final Short2ReferenceFunction self, final Reference2FloatFunction after) {
		return k -> after.getFloat(self.get(k));
	}

	public static Short2IntFunction $default$andThenInt(final Short2ReferenceFunction self, final Reference2IntFunction after) {
		return k -> after.getInt(self.get(k));
	}

	public static Short2LongFunction $default$andThenLong(final Short2ReferenceFunction self, final Reference2LongFunction after) {
		return k -> after.getLong(self.get(k));
	}

	public static Short2ObjectFunction $default$andThenObject(final Short2ReferenceFunction self, final Reference2ObjectFunction after) {
		return new Reference2ObjectFunctionComposeShort(after, self);
	}

	public static Short2ReferenceFunction $default$andThenReference(final Short2ReferenceFunction self, final Reference2ReferenceFunction after) {
		return new Reference2ReferenceFunction$$ExternalSyntheticLambda13(after, self);
	}

	public static Short2ShortFunction $default$andThenShort(final Short2ReferenceFunction self, final Reference2ShortFunction after) {
		return k -> after.getShort(self.get(k));
	}

	public static Byte2ReferenceFunction $default$composeByte(final Short2ReferenceFunction self, final Byte2ShortFunction before) {
		// before maps the byte key to a short, which self then looks up; the primitive compose
		// forms below differ only in their key type.
		return k -> self.get(before.get(k));
	}

	public static Char2ReferenceFunction $default$composeChar(final Short2ReferenceFunction self, final Char2ShortFunction before) {
		return k -> self.get(before.get(k));
	}

	public static Double2ReferenceFunction $default$composeDouble(final Short2ReferenceFunction self, final Double2ShortFunction before) {
		return k -> self.get(before.get(k));
	}

	public static Float2ReferenceFunction $default$composeFloat(final Short2ReferenceFunction self, final Float2ShortFunction before) {
		return k -> self.get(before.get(k));
	}

	public static Int2ReferenceFunction $default$composeInt(final Short2ReferenceFunction self, final Int2ShortFunction before) {
		return k -> self.get(before.get(k));
	}

	public static Long2ReferenceFunction $default$composeLong(final Short2ReferenceFunction self, final Long2ShortFunction before) {
		return k -> self.get(before.get(k));
	}

	public static Object2ReferenceFunction $default$composeObject(final Short2ReferenceFunction self, final Object2ShortFunction before) {
		// For object and reference keys, before is read through getShort, so its primitive value
		// reaches self without boxing.
		return k -> self.get(before.getShort(k));
	}

	public static Reference2ReferenceFunction $default$composeReference(final Short2ReferenceFunction self, final Reference2ShortFunction before) {
		return k -> self.get(before.getShort(k));
	}

	public static Short2ReferenceFunction $default$composeShort(final Short2ReferenceFunction self, final Short2ShortFunction before) {
		return k -> self.get(before.get(k));
	}

	/** Every key counts as present: a function cannot enumerate its domain. */
	public static boolean $default$containsKey(final Short2ReferenceFunction self, final short key) {
		return true;
	}

	public static boolean $default$containsKey(final Short2ReferenceFunction self, final Object key) {
		// A null key counts as absent. Any other key must be a Short, since the cast otherwise
		// throws ClassCastException, and it is then checked through the primitive overload.
		return key == null ? false : self.containsKey(((Short) key).shortValue());
	}

	public static Object $default$defaultReturnValue(final Short2ReferenceFunction self) {
		// Null is the default return value here, so a lookup that yields null is the only case in
		// which containsKey is consulted.
		return null;
	}

	/** Setting the default return value is unsupported: nothing stores it. */
	public static void $default$defaultReturnValue(final Short2ReferenceFunction self, final Object rv) {
		throw new UnsupportedOperationException();
	}

	public static Object $default$get(final Short2ReferenceFunction self, final Object key) {
		if (key == null) return null;
		final short k = ((Short) key).shortValue();
		final Object v;
		// The comparison is by identity, and containsKey runs only when v is the default return
		// value itself. With the defaults above that value is null and containsKey is always true,
		// so the result is whatever get(k) returned.
		return ((v = self.get(k)) != self.defaultReturnValue() || self.containsKey(k)) ? v : null;
	}

	public static Object $default$getOrDefault(final Short2ReferenceFunction self, final short key, final Object defaultValue) {
		final Object v;
		// Uses the same test as the boxed get, but an absent key gives defaultValue. For example,
		// if get(5) returns null and containsKey(5) is false, defaultValue is returned; if
		// containsKey(5) is true, the mapped null is returned.
		return ((v = self.get(key)) != self.defaultReturnValue() || self.containsKey(key)) ? v : defaultValue;
	}

	public static Object $default$getOrDefault(final Short2ReferenceFunction self, final Object key, final Object defaultValue) {
		// A null key cannot be unboxed to a short, so it is treated as absent and yields
		// defaultValue.
		if (key == null) return defaultValue;
		final short k = ((Short) key).shortValue();
		final Object v;
		return ((v = self.get(k)) != self.defaultReturnValue() || self.containsKey(k)) ? v : defaultValue;
	}

	/** Unsupported: nothing stores a mapping. */
	public static Object $default$put(final Short2ReferenceFunction self, final short key, final Object value) {
		throw new UnsupportedOperationException();
	}

	public static Object $default$put(final Short2ReferenceFunction self, final Short key, final Object value) {
		final short k = key.shortValue();
		// Membership is read before put, because afterwards the key would always be present. An
		// absent key therefore returns null rather than the primitive put's result, and a null key
		// throws NullPointerException when unboxed.
		final boolean containsKey = self.containsKey(k);
		final Object v = self.put(k, value);
		return containsKey ? v : null;
	}

	public static Object $default$put(final Short2ReferenceFunction self, final Object key, final Object value) {
		// The cast selects the Short overload above, and a key of any other type throws
		// ClassCastException.
		return self.put((Short) key, value);
	}

	/** Unsupported: nothing stores a mapping. */
	public static Object $default$remove(final Short2ReferenceFunction self, final short key) {
		throw new UnsupportedOperationException();
	}

	public static Object $default$remove(final Short2ReferenceFunction self, final Object key) {
		if (key == null) return null;
		final short k = ((Short) key).shortValue();
		// The primitive remove is reached only for a present key, so an absent key returns null
		// without calling it.
		return self.containsKey(k) ? self.remove(k) : null;
	}
}
