/*
 * Holds the default-method bodies for Reference2LongFunction as static methods that take the
 * receiver first as self. Every value is reached by calls back into self: getLong for reads, get_2
 * for boxed reads, and put, remove_2 and removeLong for writes. Because each step dispatches on
 * self, overriding getLong, get_2 or the primitive put and removeLong changes what the boxed and
 * Object-typed bodies return. The mutating bodies and the default-return-value setter throw
 * UnsupportedOperationException.
 */
package it.unimi.dsi.fastutil.objects;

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
import it.unimi.dsi.fastutil.longs.Long2ByteFunction;
import it.unimi.dsi.fastutil.longs.Long2CharFunction;
import it.unimi.dsi.fastutil.longs.Long2DoubleFunction;
import it.unimi.dsi.fastutil.longs.Long2FloatFunction;
import it.unimi.dsi.fastutil.longs.Long2IntFunction;
import it.unimi.dsi.fastutil.longs.Long2LongFunction;
import it.unimi.dsi.fastutil.longs.Long2ObjectFunction;
import it.unimi.dsi.fastutil.longs.Long2ReferenceFunction;
import it.unimi.dsi.fastutil.longs.Long2ShortFunction;
import it.unimi.dsi.fastutil.shorts.Short2LongFunction;
import it.unimi.dsi.fastutil.shorts.Short2ReferenceFunction;

import java.util.function.Function;

/** The default methods of {@link Reference2LongFunction} as static methods taking the receiver first, for
 * implementers that keep their own overrides and still want the default behaviour.
 *
 * <p>A function of object keys has no membership test: every key counts as present, so the boxed
 * and the default-taking forms give the (boxed) value of the key and never {@code null} or the
 * given default.
 */
public final class Reference2LongFunction$_CC {
	/**
	 * The private constructor means the class is never instantiated; all use is through its static
	 * methods.
	 */
	private Reference2LongFunction$_CC() {}

	public static long $default$applyAsLong(final Reference2LongFunction self, final Object key) {
		// Returns self.getLong(key) unchanged, with no boxing on this path.
		return self.getLong(key);
	}

	/** As java.util.function.Function#andThen: the boxed value of this function first, then {@code after}. */
	public static Function $default$andThen(final Reference2LongFunction self, final Function after) {
		// Boxes through self.get_2 on every call, so after receives a Long, or whatever an
		// overriding get_2 returns.
		return k -> after.apply(self.get_2(k));
	}

	public static Reference2ByteFunction $default$andThenByte(final Reference2LongFunction self, final Long2ByteFunction after) {
		// The long goes to after unboxed; the narrowing to byte, and likewise to char, int and
		// short in the sibling bodies, is left to after.
		return k -> after.get(self.getLong(k));
	}

	public static Reference2CharFunction $default$andThenChar(final Reference2LongFunction self, final Long2CharFunction after) {
		return k -> after.get(self.getLong(k));
	}

	public static Reference2DoubleFunction $default$andThenDouble(final Reference2LongFunction self, final Long2DoubleFunction after) {
		// Rounding is also after's concern for double and float targets, since a long need not fit
		// exactly: 2^53 + 1 has no exact double.
		return k -> after.get(self.getLong(k));
	}

	public static Reference2FloatFunction $default$andThenFloat(final Reference2LongFunction self, final Long2FloatFunction after) {
		return k -> after.get(self.getLong(k));
	}

	public static Reference2IntFunction $default$andThenInt(final Reference2LongFunction self, final Long2IntFunction after) {
		return k -> after.get(self.getLong(k));
	}

	public static Reference2LongFunction $default$andThenLong(final Reference2LongFunction self, final Long2LongFunction after) {
		return k -> after.get(self.getLong(k));
	}

	public static Reference2ObjectFunction $default$andThenObject(final Reference2LongFunction self, final Long2ObjectFunction after) {
		return k -> after.get(self.getLong(k));
	}

	public static Reference2ReferenceFunction $default$andThenReference(final Reference2LongFunction self, final Long2ReferenceFunction after) {
		return k -> after.get(self.getLong(k));
	}

	public static Reference2ShortFunction $default$andThenShort(final Reference2LongFunction self, final Long2ShortFunction after) {
		return k -> after.get(self.getLong(k));
	}

	public static Byte2LongFunction $default$composeByte(final Reference2LongFunction self, final Byte2ReferenceFunction before) {
		// before maps the byte key to a reference, and that reference, null included, is the key
		// given to self.getLong; the other composeX lambdas keep this order.
		return k -> self.getLong(before.get(k));
	}

	public static Char2LongFunction $default$composeChar(final Reference2LongFunction self, final Char2ReferenceFunction before) {
		return k -> self.getLong(before.get(k));
	}

	public static Double2LongFunction $default$composeDouble(final Reference2LongFunction self, final Double2ReferenceFunction before) {
		return k -> self.getLong(before.get(k));
	}

	public static Float2LongFunction $default$composeFloat(final Reference2LongFunction self, final Float2ReferenceFunction before) {
		return k -> self.getLong(before.get(k));
	}

	public static Int2LongFunction $default$composeInt(final Reference2LongFunction self, final Int2ReferenceFunction before) {
		return k -> self.getLong(before.get(k));
	}

	public static Long2LongFunction $default$composeLong(final Reference2LongFunction self, final Long2ReferenceFunction before) {
		return k -> self.getLong(before.get(k));
	}

	public static Object2LongFunction $default$composeObject(final Reference2LongFunction self, final Object2ReferenceFunction before) {
		// Returns an instance of a named class built from before and self, in that order, rather
		// than a lambda; what it computes lies in that class.
		return new Object2ReferenceFunction$$ExternalSyntheticLambda7(before, self);
	}

	public static Reference2LongFunction $default$composeReference(final Reference2LongFunction self, final Reference2ReferenceFunction before) {
		// Here composeReference is a plain lambda that calls before first and then self.getLong on
		// its result.
		return k -> self.getLong(before.get(k));
	}

	public static Short2LongFunction $default$composeShort(final Reference2LongFunction self, final Short2ReferenceFunction before) {
		return k -> self.getLong(before.get(k));
	}

	public static long $default$defaultReturnValue(final Reference2LongFunction self) {
		// Always 0, and the setter below throws, so these defaults never report any other value.
		return 0;
	}

	/** Setting the default return value is unsupported: nothing stores it. */
	public static void $default$defaultReturnValue(final Reference2LongFunction self, final long rv) {
		throw new UnsupportedOperationException();
	}

	public static Object $default$get(final Reference2LongFunction self, final Object key) {
		// Dispatches to self.get_2, so the Object-typed get follows any get_2 override.
		return self.get_2(key);
	}

	/** The boxed value; never null, as every key counts as present. */
	public static Long $default$get_2(final Reference2LongFunction self, final Object key) {
		return Long.valueOf(self.getLong(key));
	}

	/** Every key counts as present, so this is the value of the key (the default return value where it has none). */
	public static long $default$getOrDefault(final Reference2LongFunction self, final Object key, final long defaultValue) {
		// defaultValue is never read: with getLong(k) returning 0, getOrDefault(k, 7L) gives 0,
		// not 7.
		return self.getLong(key);
	}

	public static Long $default$getOrDefault(final Reference2LongFunction self, final Object key, final Long defaultValue) {
		// The Long default is ignored as well, and since it is never unboxed, a null default does
		// no harm.
		return Long.valueOf(self.getLong(key));
	}

	public static Object $default$getOrDefault(final Reference2LongFunction self, final Object key, final Object defaultValue) {
		// The cast picks self's Long overload. Null passes the cast, but an Object holding
		// Integer.valueOf(7) throws ClassCastException, since an Integer is not a Long.
		return self.getOrDefault(key, (Long) defaultValue);
	}

	/** Unsupported: nothing stores a mapping. */
	public static long $default$put(final Reference2LongFunction self, final Object key, final long value) {
		throw new UnsupportedOperationException();
	}

	public static Long $default$put(final Reference2LongFunction self, final Object key, final Long value) {
		// value.longValue() throws NullPointerException for a null value before self.put runs.
		// Otherwise the long from self.put is boxed, and the default put throws
		// UnsupportedOperationException.
		return Long.valueOf(self.put(key, value.longValue()));
	}

	public static Object $default$put(final Reference2LongFunction self, final Object key, final Object value) {
		// Re-dispatches through the Long overload, so a value of another type, an Integer
		// included, throws ClassCastException.
		return self.put(key, (Long) value);
	}

	public static Object $default$remove(final Reference2LongFunction self, final Object key) {
		// Dispatches to self.remove_2 and returns its Long as an Object.
		return self.remove_2(key);
	}

	public static Long $default$remove_2(final Reference2LongFunction self, final Object key) {
		// Boxes the result of self.removeLong, so an override of removeLong is enough to make this
		// boxed form work.
		return Long.valueOf(self.removeLong(key));
	}

	/** Unsupported: nothing stores a mapping. */
	public static long $default$removeLong(final Reference2LongFunction self, final Object key) {
		// Throws unless self overrides removeLong; nothing is removed by this body.
		throw new UnsupportedOperationException();
	}
}
