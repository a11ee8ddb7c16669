/*
 * Holds the bodies behind the default methods of Double2ReferenceFunction, each static with the
 * receiver passed first as self. Most composition methods return inline lambdas that capture self
 * and the other function and call both on every lookup; andThenObject and andThenReference instead
 * build instances of separately named classes from the same two functions. The map-like methods
 * depend on get(double), containsKey(double) and defaultReturnValue(), which the receiver may
 * override, and primitive put and remove throw until overridden. Every Object-keyed method routes
 * back through self, so an override of those hooks also changes their results.
 */
package it.unimi.dsi.fastutil.doubles;

import it.unimi.dsi.fastutil.bytes.Byte2DoubleFunction;
import it.unimi.dsi.fastutil.bytes.Byte2ReferenceFunction;
import it.unimi.dsi.fastutil.chars.Char2DoubleFunction;
import it.unimi.dsi.fastutil.chars.Char2ReferenceFunction;
import it.unimi.dsi.fastutil.floats.Float2DoubleFunction;
import it.unimi.dsi.fastutil.floats.Float2ReferenceFunction;
import it.unimi.dsi.fastutil.ints.Int2DoubleFunction;
import it.unimi.dsi.fastutil.ints.Int2ReferenceFunction;
import it.unimi.dsi.fastutil.longs.Long2DoubleFunction;
import it.unimi.dsi.fastutil.longs.Long2ReferenceFunction;
import it.unimi.dsi.fastutil.objects.Object2DoubleFunction;
import it.unimi.dsi.fastutil.objects.Object2ReferenceFunction;
import it.unimi.dsi.fastutil.objects.Reference2ByteFunction;
import it.unimi.dsi.fastutil.objects.Reference2CharFunction;
import it.unimi.dsi.fastutil.objects.Reference2DoubleFunction;
import it.unimi.dsi.fastutil.objects.Reference2FloatFunction;
import it.unimi.dsi.fastutil.objects.Reference2IntFunction;
import it.unimi.dsi.fastutil.objects.Reference2LongFunction;
import it.unimi.dsi.fastutil.objects.Reference2ObjectFunction;
import it.unimi.dsi.fastutil.objects.Reference2ObjectFunction$$ExternalSyntheticLambda4;
import it.unimi.dsi.fastutil.objects.Reference2ReferenceFunction;
import it.unimi.dsi.fastutil.objects.Reference2ReferenceFunction$$ExternalSyntheticLambda2;
import it.unimi.dsi.fastutil.objects.Reference2ShortFunction;
import it.unimi.dsi.fastutil.shorts.Short2DoubleFunction;
import it.unimi.dsi.fastutil.shorts.Short2ReferenceFunction;

import java.util.function.Function;

/** The default methods of {@link Double2ReferenceFunction} as static methods taking the receiver first, for
 * implementers that keep their own overrides and still want the default behaviour.
 */
public final class Double2ReferenceFunction$_CC {
	/**
	 * Private, so no instance can be made elsewhere; the class is used only through its static
	 * methods.
	 */
	private Double2ReferenceFunction$_CC() {}

	/**
	 * Delegates straight to get(double), so apply and get(double) always give the same result for
	 * the same key.
	 */
	public static Object $default$apply(final Double2ReferenceFunction self, final double operand) {
		return self.get(operand);
	}

	/** As java.util.function.Function#compose: {@code before} first, then {@code get(Object)} of this function. */
	public static Function $default$compose(final Double2ReferenceFunction self, final Function before) {
		// before's result reaches get(Object) as an Object, so with that default a null result
		// gives null and a non-Double result throws ClassCastException.
		return v -> self.get(before.apply(v));
	}

	public static Double2ByteFunction $default$andThenByte(final Double2ReferenceFunction self, final Reference2ByteFunction after) {
		// self runs first and its reference result goes to after.getByte; both functions are
		// captured, not copied, so later changes to either show in the results, and the other
		// inline andThen lambdas below behave alike.
		return k -> after.getByte(self.get(k));
	}

	public static Double2CharFunction $default$andThenChar(final Double2ReferenceFunction self, final Reference2CharFunction after) {
		return k -> after.getChar(self.get(k));
	}

	public static Double2DoubleFunction $default$andThenDouble(final Double2ReferenceFunction self, final Reference2DoubleFunction after) {
		return k -> after.getDouble(self.get(k));
	}

	public static Double2FloatFunction $default$andThenFloat(final Double2ReferenceFunction self, final Reference2FloatFunction after) {
		return k -> after.getFloat(self.get(k));
	}

	public static Double2IntFunction $default$andThenInt(final Double2ReferenceFunction self, final Reference2IntFunction after) {
		return k -> after.getInt(self.get(k));
	}

	public static Double2LongFunction $default$andThenLong(final Double2ReferenceFunction self, final Reference2LongFunction after) {
		return k -> after.getLong(self.get(k));
	}

	public static Double2ObjectFunction $default$andThenObject(final Double2ReferenceFunction self, final Reference2ObjectFunction after) {
		// Built from after and self, passed in that order, as an instance of the named class
		// rather than as an inline lambda like its neighbours.
		return new Reference2ObjectFunction$$ExternalSyntheticLambda4(after, self);
	}

	public static Double2ReferenceFunction $default$andThenReference(final Double2ReferenceFunction self, final Reference2ReferenceFunction after) {
		// Same construction as andThenObject, with after as the first constructor argument and
		// self as the second.
		return new Reference2ReferenceFunction$$ExternalSyntheticLambda2(after, self);
	}

	public static Double2ShortFunction $default$andThenShort(final Double2ReferenceFunction self, final Reference2ShortFunction after) {
		return k -> after.getShort(self.get(k));
	}

	public static Byte2ReferenceFunction $default$composeByte(final Double2ReferenceFunction self, final Byte2DoubleFunction before) {
		// The byte key goes through before first and the double it yields is looked up in self: if
		// before maps 7 to 0.25, the new function returns self.get(0.25) for key 7; the compose
		// methods that follow use the same order.
		return k -> self.get(before.get(k));
	}

	public static Char2ReferenceFunction $default$composeChar(final Double2ReferenceFunction self, final Char2DoubleFunction before) {
		return k -> self.get(before.get(k));
	}

	public static Double2ReferenceFunction $default$composeDouble(final Double2ReferenceFunction self, final Double2DoubleFunction before) {
		return k -> self.get(before.get(k));
	}

	public static Float2ReferenceFunction $default$composeFloat(final Double2ReferenceFunction self, final Float2DoubleFunction before) {
		return k -> self.get(before.get(k));
	}

	public static Int2ReferenceFunction $default$composeInt(final Double2ReferenceFunction self, final Int2DoubleFunction before) {
		return k -> self.get(before.get(k));
	}

	public static Long2ReferenceFunction $default$composeLong(final Double2ReferenceFunction self, final Long2DoubleFunction before) {
		return k -> self.get(before.get(k));
	}

	public static Object2ReferenceFunction $default$composeObject(final Double2ReferenceFunction self, final Object2DoubleFunction before) {
		// The object key is turned into a double by before.getDouble before self is consulted; the
		// reference variant below does the same.
		return k -> self.get(before.getDouble(k));
	}

	public static Reference2ReferenceFunction $default$composeReference(final Double2ReferenceFunction self, final Reference2DoubleFunction before) {
		return k -> self.get(before.getDouble(k));
	}

	public static Short2ReferenceFunction $default$composeShort(final Double2ReferenceFunction self, final Short2DoubleFunction before) {
		return k -> self.get(before.get(k));
	}

	/** Every key counts as present: a function cannot enumerate its domain. */
	public static boolean $default$containsKey(final Double2ReferenceFunction self, final double key) {
		// Because this is true, the default get(Object), getOrDefault and remove(Object) never
		// take their absent-key branch unless containsKey is overridden.
		return true;
	}

	public static boolean $default$containsKey(final Double2ReferenceFunction self, final Object key) {
		// A null key is reported absent without calling self; any other key must be a Double or
		// the cast throws ClassCastException, and its primitive value goes to containsKey(double).
		return key == null ? false : self.containsKey(((Double) key).doubleValue());
	}

	public static Object $default$defaultReturnValue(final Double2ReferenceFunction self) {
		// get(Object) and getOrDefault compare each result with this value by reference, so under
		// this default only a null from get(double) makes them consult containsKey.
		return null;
	}

	/** Setting the default return value is unsupported: nothing stores it. */
	public static void $default$defaultReturnValue(final Double2ReferenceFunction self, final Object rv) {
		throw new UnsupportedOperationException();
	}

	public static Object $default$get(final Double2ReferenceFunction self, final Object key) {
		// A null key cannot be unboxed, so it is treated as absent and yields null.
		if (key == null) return null;
		final double k = ((Double) key).doubleValue();
		final Object v;
		// Only a result identical to the default return value triggers the containsKey check,
		// which picks between that value and null; with the defaults, a key mapped to null gives
		// null either way and every other result is returned unchanged.
		return ((v = self.get(k)) != self.defaultReturnValue() || self.containsKey(k)) ? v : null;
	}

	public static Object $default$getOrDefault(final Double2ReferenceFunction self, final double key, final Object defaultValue) {
		final Object v;
		// defaultValue wins only if get(key) returns the default return value and containsKey(key)
		// is false; for example, with containsKey(4.0) overridden to false and get(4.0) returning
		// null, getOrDefault(4.0, y) returns y, while the default containsKey makes it return
		// null.
		return ((v = self.get(key)) != self.defaultReturnValue() || self.containsKey(key)) ? v : defaultValue;
	}

	public static Object $default$getOrDefault(final Double2ReferenceFunction self, final Object key, final Object defaultValue) {
		// A null key yields defaultValue, not null as in get(Object); a non-Double key throws
		// ClassCastException.
		if (key == null) return defaultValue;
		final double k = ((Double) key).doubleValue();
		final Object v;
		return ((v = self.get(k)) != self.defaultReturnValue() || self.containsKey(k)) ? v : defaultValue;
	}

	/** Unsupported: nothing stores a mapping. */
	public static Object $default$put(final Double2ReferenceFunction self, final double key, final Object value) {
		throw new UnsupportedOperationException();
	}

	public static Object $default$put(final Double2ReferenceFunction self, final Double key, final Object value) {
		// Unboxing throws NullPointerException for a null key.
		final double k = key.doubleValue();
		// Presence must be read before put, since put may add the key and change the answer.
		final boolean containsKey = self.containsKey(k);
		final Object v = self.put(k, value);
		// The old value is reported only when the key was present beforehand, otherwise null
		// whatever put(double) returned; with the default put(double) this is never reached
		// because that call throws.
		return containsKey ? v : null;
	}

	public static Object $default$put(final Double2ReferenceFunction self, final Object key, final Object value) {
		// The cast picks the Double overload, so its presence check applies; keys of other types
		// throw ClassCastException, and with the default put(Double) a null key fails when
		// unboxed.
		return self.put((Double) key, value);
	}

	/** Unsupported: nothing stores a mapping. */
	public static Object $default$remove(final Double2ReferenceFunction self, final double key) {
		throw new UnsupportedOperationException();
	}

	public static Object $default$remove(final Double2ReferenceFunction self, final Object key) {
		if (key == null) return null;
		final double k = ((Double) key).doubleValue();
		// Asking containsKey first keeps remove(double) from running for an absent key; with the
		// default containsKey, always true, this always calls remove(double), which throws
		// UnsupportedOperationException unless overridden.
		return self.containsKey(k) ? self.remove(k) : null;
	}
}
