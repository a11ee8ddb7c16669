/*
 * Keeps the default bodies of Long2ReferenceFunction as static methods that take the function
 * first, and each interface default forwards to one of them. The composition methods build fresh
 * functions that consult self.get(long) on every call, holding references to self and the other
 * function but no results. The map-like methods assume only get(long) exists: containsKey is
 * always true, the default return value is null, and the primitive put and remove throw
 * UnsupportedOperationException. Every boxed-key overload unboxes and calls the primitive
 * overloads through self, so overriding those changes the boxed behaviour too.
 */
package it.unimi.dsi.fastutil.longs;

import it.unimi.dsi.fastutil.bytes.Byte2LongFunction;
import it.unimi.dsi.fastutil.bytes.Byte2ReferenceFunction;
import it.unimi.dsi.fastutil.chars.Char2LongFunction;
import it.unimi.dsi.fastutil.chars.Char2ReferenceFunction;
import it.unimi.dsi.fastutil.doubles.Double2LongFunction;
import it.unimi.dsi.fastutil.doubles.Double2ReferenceFunction;
import it.unimi.dsi.fastutil.floats.Float2LongFunction;
import it.unimi.dsi.fastutil.floats.Float2ReferenceFunction;
import it.unimi.dsi.fastutil.ints.Int2LongFunction;
import it.unimi.dsi.fastutil.ints.Int2ReferenceFunction;
import it.unimi.dsi.fastutil.objects.Object2LongFunction;
import it.unimi.dsi.fastutil.objects.Object2ReferenceFunction;
import it.unimi.dsi.fastutil.objects.Reference2ByteFunction;
import it.unimi.dsi.fastutil.objects.Reference2CharFunction;
import it.unimi.dsi.fastutil.objects.Reference2DoubleFunction;
import it.unimi.dsi.fastutil.objects.Reference2FloatFunction;
import it.unimi.dsi.fastutil.objects.Reference2IntFunction;
import it.unimi.dsi.fastutil.objects.Reference2LongFunction;
import it.unimi.dsi.fastutil.objects.Reference2ObjectFunction;
import it.unimi.dsi.fastutil.objects.Reference2ObjectFunction$$ExternalSyntheticLambda11;
import it.unimi.dsi.fastutil.objects.Reference2ReferenceFunction;
import it.unimi.dsi.fastutil.objects.Reference2ReferenceFunction$$ExternalSyntheticLambda9;
import it.unimi.dsi.fastutil.objects.Reference2ShortFunction;
import it.unimi.dsi.fastutil.shorts.Short2LongFunction;
import it.unimi.dsi.fastutil.shorts.Short2ReferenceFunction;

import java.util.function.Function;

/** The default methods of {@link Long2ReferenceFunction} as static methods taking the receiver first, for
 * implementers that keep their own overrides and still want the default behaviour.
 */
public final class Long2ReferenceFunction$_CC {
	/**
	 * The private constructor means no instance is ever made, since everything here is static.
	 */
	private Long2ReferenceFunction$_CC() {}

	/**
	 * Forwards LongFunction's apply to get(long) unchanged.
	 */
	public static Object $default$apply(final Long2ReferenceFunction self, final long operand) {
		return self.get(operand);
	}

	/** As java.util.function.Function#compose: {@code before} first, then {@code get(Object)} of this function. */
	public static Function $default$compose(final Long2ReferenceFunction self, final Function before) {
		// before.apply returns an Object, which binds this call to get(Object). A null
		// intermediate gives null, and a non-Long one fails the cast inside with
		// ClassCastException.
		return v -> self.get(before.apply(v));
	}

	/**
	 * Each andThen lambda looks its long key up with self.get and passes the value to after,
	 * redoing both on every call. For example, if self.get(5) returns r, then get(5) on the result
	 * returns after.getByte(r).
	 */
	public static Long2ByteFunction $default$andThenByte(final Long2ReferenceFunction self, final Reference2ByteFunction after) {
		return k -> after.getByte(self.get(k));
	}

	public static Long2CharFunction $default$andThenChar(final Long2ReferenceFunction self, final Reference2CharFunction after) {
		return k -> after.getChar(self.get(k));
	}

	public static Long2DoubleFunction $default$andThenDouble(final Long2ReferenceFunction self, final Reference2DoubleFunction after) {
		return k -> after.getDouble(self.get(k));
	}

	public static Long2FloatFunction $default$andThenFloat(final Long2ReferenceFunction self, final Reference2FloatFunction after) {
		return k -> after.getFloat(self.get(k));
	}

	public static Long2IntFunction $default$andThenInt(final Long2ReferenceFunction self, final Reference2IntFunction after) {
		return k -> after.getInt(self.get(k));
	}

	public static Long2LongFunction $default$andThenLong(final Long2ReferenceFunction self, final Reference2LongFunction after) {
		return k -> after.getLong(self.get(k));
	}

	public static Long2ObjectFunction $default$andThenObject(final Long2ReferenceFunction self, final Reference2ObjectFunction after) {
		// Returns a Reference2ObjectFunction$$ExternalSyntheticLambda11 built from after and self,
		// in that order, instead of an inline lambda.
		return new Reference2ObjectFunction$$ExternalSyntheticLambda11(after, self);
	}

	public static Long2ReferenceFunction $default$andThenReference(final Long2ReferenceFunction self, final Reference2ReferenceFunction after) {
		// Likewise builds a Reference2ReferenceFunction$$ExternalSyntheticLambda9 from after and
		// self rather than an inline lambda.
		return new Reference2ReferenceFunction$$ExternalSyntheticLambda9(after, self);
	}

	public static Long2ShortFunction $default$andThenShort(final Long2ReferenceFunction self, final Reference2ShortFunction after) {
		return k -> after.getShort(self.get(k));
	}

	/**
	 * Each compose lambda sends its key through before first and hands that result to self.get,
	 * calling both on every lookup.
	 */
	public static Byte2ReferenceFunction $default$composeByte(final Long2ReferenceFunction self, final Byte2LongFunction before) {
		return k -> self.get(before.get(k));
	}

	public static Char2ReferenceFunction $default$composeChar(final Long2ReferenceFunction self, final Char2LongFunction before) {
		return k -> self.get(before.get(k));
	}

	public static Double2ReferenceFunction $default$composeDouble(final Long2ReferenceFunction self, final Double2LongFunction before) {
		return k -> self.get(before.get(k));
	}

	public static Float2ReferenceFunction $default$composeFloat(final Long2ReferenceFunction self, final Float2LongFunction before) {
		return k -> self.get(before.get(k));
	}

	public static Int2ReferenceFunction $default$composeInt(final Long2ReferenceFunction self, final Int2LongFunction before) {
		return k -> self.get(before.get(k));
	}

	public static Long2ReferenceFunction $default$composeLong(final Long2ReferenceFunction self, final Long2LongFunction before) {
		return k -> self.get(before.get(k));
	}

	/**
	 * The Object and Reference variants read before through getLong instead of get.
	 */
	public static Object2ReferenceFunction $default$composeObject(final Long2ReferenceFunction self, final Object2LongFunction before) {
		return k -> self.get(before.getLong(k));
	}

	public static Reference2ReferenceFunction $default$composeReference(final Long2ReferenceFunction self, final Reference2LongFunction before) {
		return k -> self.get(before.getLong(k));
	}

	public static Short2ReferenceFunction $default$composeShort(final Long2ReferenceFunction self, final Short2LongFunction before) {
		return k -> self.get(before.get(k));
	}

	/** Every key counts as present: a function cannot enumerate its domain. */
	public static boolean $default$containsKey(final Long2ReferenceFunction self, final long key) {
		// Since this always answers true, get(Object) and getOrDefault hand back whatever
		// get(long) returns unless containsKey(long) is overridden.
		return true;
	}

	public static boolean $default$containsKey(final Long2ReferenceFunction self, final Object key) {
		// A null key is reported absent. A key of another class than Long throws
		// ClassCastException, and the unboxed value is checked by containsKey(long).
		return key == null ? false : self.containsKey(((Long) key).longValue());
	}

	public static Object $default$defaultReturnValue(final Long2ReferenceFunction self) {
		// null is the reference that get(Object) and getOrDefault compare get's result against by
		// identity.
		return null;
	}

	/** Setting the default return value is unsupported: nothing stores it. */
	public static void $default$defaultReturnValue(final Long2ReferenceFunction self, final Object rv) {
		// The lookups read the default return value through self.defaultReturnValue(), so
		// overriding the getter alone is enough to change it.
		throw new UnsupportedOperationException();
	}

	/**
	 * A null key returns null. Otherwise v is returned unless it is the very default return value
	 * object and containsKey(k) is false. Example: the default return value is null, get(4)
	 * returns null and an overridden containsKey(4) returns false, so the result is null.
	 * containsKey is skipped whenever v differs.
	 */
	public static Object $default$get(final Long2ReferenceFunction self, final Object key) {
		if (key == null) return null;
		final long k = ((Long) key).longValue();
		final Object v;
		return ((v = self.get(k)) != self.defaultReturnValue() || self.containsKey(k)) ? v : null;
	}

	public static Object $default$getOrDefault(final Long2ReferenceFunction self, final long key, final Object defaultValue) {
		final Object v;
		// For example, the default return value is null, get(2) returns null and containsKey(2) is
		// overridden to false, so defaultValue comes back. With the default containsKey, get's
		// null is returned instead.
		return ((v = self.get(key)) != self.defaultReturnValue() || self.containsKey(key)) ? v : defaultValue;
	}

	public static Object $default$getOrDefault(final Long2ReferenceFunction self, final Object key, final Object defaultValue) {
		// A null key skips get entirely and returns defaultValue, and a non-Long key throws
		// ClassCastException.
		if (key == null) return defaultValue;
		final long k = ((Long) key).longValue();
		final Object v;
		return ((v = self.get(k)) != self.defaultReturnValue() || self.containsKey(k)) ? v : defaultValue;
	}

	/** Unsupported: nothing stores a mapping. */
	public static Object $default$put(final Long2ReferenceFunction self, final long key, final Object value) {
		// The boxed put overloads reach this method, so they throw as well unless put(long,
		// Object) is overridden.
		throw new UnsupportedOperationException();
	}

	/**
	 * containsKey is read before the write because afterwards the key would always be present. A
	 * key that was already there returns put's result, and a new one returns null. Unboxing a null
	 * Long throws NullPointerException.
	 */
	public static Object $default$put(final Long2ReferenceFunction self, final Long key, final Object value) {
		final long k = key.longValue();
		final boolean containsKey = self.containsKey(k);
		final Object v = self.put(k, value);
		return containsKey ? v : null;
	}

	public static Object $default$put(final Long2ReferenceFunction self, final Object key, final Object value) {
		// The Long cast binds the call to put(Long, Object). Left as Object, it would bind to
		// put(Object, Object) and come straight back here. A null key passes the cast and fails
		// when unboxed.
		return self.put((Long) key, value);
	}

	/** Unsupported: nothing stores a mapping. */
	public static Object $default$remove(final Long2ReferenceFunction self, final long key) {
		// remove(Object) reaches this only for keys containsKey accepts, and with the default
		// containsKey that is every non-null Long.
		throw new UnsupportedOperationException();
	}

	public static Object $default$remove(final Long2ReferenceFunction self, final Object key) {
		// Asks containsKey(k) first, so an absent key returns null without calling remove(long). A
		// null key gives null, and a non-Long key throws ClassCastException.
		if (key == null) return null;
		final long k = ((Long) key).longValue();
		return self.containsKey(k) ? self.remove(k) : null;
	}
}
