/*
 * Holds the bodies of Object2IntFunction's default methods as static methods that take the
 * function as self and call its methods virtually, so overrides on self take effect. Composition
 * methods return lambdas that capture self and the other function and call both on every lookup.
 * The map-style forms funnel downward: get and remove go to get_2 and remove_2, and from there to
 * getInt and removeInt, while the Object forms of put and getOrDefault cast to Integer and then
 * call the boxed forms. The getter always reports 0, and writes throw
 * UnsupportedOperationException.
 */
package it.unimi.dsi.fastutil.objects;

import it.unimi.dsi.fastutil.bytes.Byte2IntFunction;
import it.unimi.dsi.fastutil.bytes.Byte2ObjectFunction;
import it.unimi.dsi.fastutil.chars.Char2IntFunction;
import it.unimi.dsi.fastutil.chars.Char2ObjectFunction;
import it.unimi.dsi.fastutil.doubles.Double2IntFunction;
import it.unimi.dsi.fastutil.doubles.Double2ObjectFunction;
import it.unimi.dsi.fastutil.floats.Float2IntFunction;
import it.unimi.dsi.fastutil.floats.Float2ObjectFunction;
import it.unimi.dsi.fastutil.ints.Int2ByteFunction;
import it.unimi.dsi.fastutil.ints.Int2CharFunction;
import it.unimi.dsi.fastutil.ints.Int2DoubleFunction;
import it.unimi.dsi.fastutil.ints.Int2FloatFunction;
import it.unimi.dsi.fastutil.ints.Int2IntFunction;
import it.unimi.dsi.fastutil.ints.Int2LongFunction;
import it.unimi.dsi.fastutil.ints.Int2ObjectFunction;
import it.unimi.dsi.fastutil.ints.Int2ReferenceFunction;
import it.unimi.dsi.fastutil.ints.Int2ShortFunction;
import it.unimi.dsi.fastutil.longs.Long2IntFunction;
import it.unimi.dsi.fastutil.longs.Long2ObjectFunction;
import it.unimi.dsi.fastutil.shorts.Short2IntFunction;
import it.unimi.dsi.fastutil.shorts.Short2ObjectFunction;

import java.util.function.Function;

/** The default methods of {@link Object2IntFunction} as static methods taking the receiver first, for
 * implementers that keep their own overrides and still want the default behaviour.
 *
 * <p>A function of object keys has no membership test: every key counts as present, so the boxed
 * and the default-taking forms give the (boxed) value of the key and never {@code null} or the
 * given default.
 */
public final class Object2IntFunction$_CC {
	private Object2IntFunction$_CC() {}

	/**
	 * ToIntFunction callers get exactly what getInt returns, with no boxing.
	 */
	public static int $default$applyAsInt(final Object2IntFunction self, final Object key) {
		return self.getInt(key);
	}

	/** As java.util.function.Function#andThen: the boxed value of this function first, then {@code after}. */
	public static Function $default$andThen(final Object2IntFunction self, final Function after) {
		// self.get_2 runs on every application and nothing is cached, so after sees the boxed
		// Integer and any override of get_2 on self.
		return k -> after.apply(self.get_2(k));
	}

	/**
	 * The int stays primitive between the two steps: if getInt maps key k to 7 and after maps 7 to
	 * (byte) 1, the result maps k to 1. The other andThen forms differ only in the target type.
	 */
	public static Object2ByteFunction $default$andThenByte(final Object2IntFunction self, final Int2ByteFunction after) {
		return k -> after.get(self.getInt(k));
	}

	public static Object2CharFunction $default$andThenChar(final Object2IntFunction self, final Int2CharFunction after) {
		return k -> after.get(self.getInt(k));
	}

	public static Object2DoubleFunction $default$andThenDouble(final Object2IntFunction self, final Int2DoubleFunction after) {
		return k -> after.get(self.getInt(k));
	}

	public static Object2FloatFunction $default$andThenFloat(final Object2IntFunction self, final Int2FloatFunction after) {
		return k -> after.get(self.getInt(k));
	}

	public static Object2IntFunction $default$andThenInt(final Object2IntFunction self, final Int2IntFunction after) {
		return k -> after.get(self.getInt(k));
	}

	public static Object2LongFunction $default$andThenLong(final Object2IntFunction self, final Int2LongFunction after) {
		return k -> after.get(self.getInt(k));
	}

	public static Object2ObjectFunction $default$andThenObject(final Object2IntFunction self, final Int2ObjectFunction after) {
		return k -> after.get(self.getInt(k));
	}

	public static Object2ReferenceFunction $default$andThenReference(final Object2IntFunction self, final Int2ReferenceFunction after) {
		return k -> after.get(self.getInt(k));
	}

	public static Object2ShortFunction $default$andThenShort(final Object2IntFunction self, final Int2ShortFunction after) {
		return k -> after.get(self.getInt(k));
	}

	/**
	 * before runs first, and its result goes to getInt unchecked, null included: if before maps
	 * (byte) 3 to "a" and getInt("a") is 5, the result maps 3 to 5.
	 */
	public static Byte2IntFunction $default$composeByte(final Object2IntFunction self, final Byte2ObjectFunction before) {
		return k -> self.getInt(before.get(k));
	}

	public static Char2IntFunction $default$composeChar(final Object2IntFunction self, final Char2ObjectFunction before) {
		return k -> self.getInt(before.get(k));
	}

	public static Double2IntFunction $default$composeDouble(final Object2IntFunction self, final Double2ObjectFunction before) {
		return k -> self.getInt(before.get(k));
	}

	public static Float2IntFunction $default$composeFloat(final Object2IntFunction self, final Float2ObjectFunction before) {
		return k -> self.getInt(before.get(k));
	}

	public static Int2IntFunction $default$composeInt(final Object2IntFunction self, final Int2ObjectFunction before) {
		return k -> self.getInt(before.get(k));
	}

	public static Long2IntFunction $default$composeLong(final Object2IntFunction self, final Long2ObjectFunction before) {
		return k -> self.getInt(before.get(k));
	}

	public static Object2IntFunction $default$composeObject(final Object2IntFunction self, final Object2ObjectFunction before) {
		return k -> self.getInt(before.get(k));
	}

	/**
	 * Unlike the other compose forms, the result is a
	 * Reference2ObjectFunction$$ExternalSyntheticLambda15 built from before and self, in that
	 * order.
	 */
	public static Reference2IntFunction $default$composeReference(final Object2IntFunction self, final Reference2ObjectFunction before) {
		return new Reference2ObjectFunction$$ExternalSyntheticLambda15(before, self);
	}

	public static Short2IntFunction $default$composeShort(final Object2IntFunction self, final Short2ObjectFunction before) {
		return k -> self.getInt(before.get(k));
	}

	/**
	 * This is a constant rather than a stored value, so the default return value is 0 unless an
	 * implementer overrides this getter.
	 */
	public static int $default$defaultReturnValue(final Object2IntFunction self) {
		return 0;
	}

	/** Setting the default return value is unsupported: nothing stores it. */
	public static void $default$defaultReturnValue(final Object2IntFunction self, final int rv) {
		// Throws for every rv, even 0, so a settable default needs overrides of both this setter
		// and the getter.
		throw new UnsupportedOperationException();
	}

	public static Object $default$get(final Object2IntFunction self, final Object key) {
		return self.get_2(key);
	}

	/** The boxed value; never null, as every key counts as present. */
	public static Integer $default$get_2(final Object2IntFunction self, final Object key) {
		// valueOf may return a shared Integer for small values such as 0, so compare results with
		// equals, not ==.
		return Integer.valueOf(self.getInt(key));
	}

	/** Every key counts as present, so this is the value of the key (the default return value where it has none). */
	public static int $default$getOrDefault(final Object2IntFunction self, final Object key, final int defaultValue) {
		// defaultValue is ignored: when getInt(k) gives 0, getOrDefault(k, 42) returns 0, not 42.
		return self.getInt(key);
	}

	public static Integer $default$getOrDefault(final Object2IntFunction self, final Object key, final Integer defaultValue) {
		// Goes to getInt directly rather than through the int form, and never unboxes
		// defaultValue, so a null default does not throw.
		return Integer.valueOf(self.getInt(key));
	}

	public static Object $default$getOrDefault(final Object2IntFunction self, final Object key, final Object defaultValue) {
		// A default that is not an Integer fails the cast with ClassCastException before any
		// lookup; null passes the cast and reaches the Integer form.
		return self.getOrDefault(key, (Integer) defaultValue);
	}

	/** Unsupported: nothing stores a mapping. */
	public static int $default$put(final Object2IntFunction self, final Object key, final int value) {
		// Throws for any key and value; the boxed and Object forms of put end here, so overriding
		// this one form serves all three.
		throw new UnsupportedOperationException();
	}

	public static Integer $default$put(final Object2IntFunction self, final Object key, final Integer value) {
		// Unboxes first, so a null value throws NullPointerException before the int put is
		// reached.
		return Integer.valueOf(self.put(key, value.intValue()));
	}

	public static Object $default$put(final Object2IntFunction self, final Object key, final Object value) {
		// A value that is not an Integer fails the cast with ClassCastException.
		return self.put(key, (Integer) value);
	}

	public static Object $default$remove(final Object2IntFunction self, final Object key) {
		// The chain runs remove, then remove_2, then removeInt, so overriding removeInt alone
		// serves all three.
		return self.remove_2(key);
	}

	public static Integer $default$remove_2(final Object2IntFunction self, final Object key) {
		return Integer.valueOf(self.removeInt(key));
	}

	/** Unsupported: nothing stores a mapping. */
	public static int $default$removeInt(final Object2IntFunction self, final Object key) {
		// Throws for any key, so remove and remove_2 throw as well unless removeInt is overridden.
		throw new UnsupportedOperationException();
	}
}
