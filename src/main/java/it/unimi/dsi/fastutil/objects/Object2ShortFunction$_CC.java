/*
 * Holds the bodies of Object2ShortFunction's default methods, all reached from the single
 * primitive lookup getShort. Boxed views wrap getShort through get_2 and Short.valueOf. The Object
 * and Short overloads of getOrDefault, put and remove each cast or unbox and call the next
 * narrower overload on self. So put(Object, Object) goes to put(Object, Short) and then
 * put(Object, short), ending at the primitive form an implementer overrides. Compositions capture
 * self and the other function and call getShort afresh on each lookup; the default return value is
 * 0 and the mutators throw UnsupportedOperationException.
 */
package it.unimi.dsi.fastutil.objects;

import it.unimi.dsi.fastutil.bytes.Byte2ObjectFunction;
import it.unimi.dsi.fastutil.bytes.Byte2ShortFunction;
import it.unimi.dsi.fastutil.chars.Char2ObjectFunction;
import it.unimi.dsi.fastutil.chars.Char2ShortFunction;
import it.unimi.dsi.fastutil.doubles.Double2ObjectFunction;
import it.unimi.dsi.fastutil.doubles.Double2ShortFunction;
import it.unimi.dsi.fastutil.floats.Float2ObjectFunction;
import it.unimi.dsi.fastutil.floats.Float2ShortFunction;
import it.unimi.dsi.fastutil.ints.Int2ObjectFunction;
import it.unimi.dsi.fastutil.ints.Int2ShortFunction;
import it.unimi.dsi.fastutil.longs.Long2ObjectFunction;
import it.unimi.dsi.fastutil.longs.Long2ShortFunction;
import it.unimi.dsi.fastutil.shorts.Short2ByteFunction;
import it.unimi.dsi.fastutil.shorts.Short2CharFunction;
import it.unimi.dsi.fastutil.shorts.Short2DoubleFunction;
import it.unimi.dsi.fastutil.shorts.Short2FloatFunction;
import it.unimi.dsi.fastutil.shorts.Short2IntFunction;
import it.unimi.dsi.fastutil.shorts.Short2LongFunction;
import it.unimi.dsi.fastutil.shorts.Short2ObjectFunction;
import it.unimi.dsi.fastutil.shorts.Short2ReferenceFunction;
import it.unimi.dsi.fastutil.shorts.Short2ShortFunction;

import java.util.function.Function;

/** The default methods of {@link Object2ShortFunction} as static methods taking the receiver first, for
 * implementers that keep their own overrides and still want the default behaviour.
 *
 * <p>A function of object keys has no membership test: every key counts as present, so the boxed
 * and the default-taking forms give the (boxed) value of the key and never {@code null} or the
 * given default.
 */
public final class Object2ShortFunction$_CC {
	/**
	 * Private, so this holder of static methods cannot be instantiated.
	 */
	private Object2ShortFunction$_CC() {}

	/**
	 * The short widens to int with its sign kept: a value of -3 gives -3, never 65533.
	 */
	public static int $default$applyAsInt(final Object2ShortFunction self, final Object key) {
		return self.getShort(key);
	}

	/** As java.util.function.Function#andThen: the boxed value of this function first, then {@code after}. */
	public static Function $default$andThen(final Object2ShortFunction self, final Function after) {
		// Goes through get_2 rather than getShort, so after receives a Short object and any
		// override of get_2 is honoured.
		return k -> after.apply(self.get_2(k));
	}

	/**
	 * The short flows straight from getShort to after.get with no boxing. For example, getShort(k)
	 * = 7 and after mapping 7 to 1 gives 1.
	 */
	public static Object2ByteFunction $default$andThenByte(final Object2ShortFunction self, final Short2ByteFunction after) {
		return k -> after.get(self.getShort(k));
	}

	public static Object2CharFunction $default$andThenChar(final Object2ShortFunction self, final Short2CharFunction after) {
		return k -> after.get(self.getShort(k));
	}

	public static Object2DoubleFunction $default$andThenDouble(final Object2ShortFunction self, final Short2DoubleFunction after) {
		return k -> after.get(self.getShort(k));
	}

	public static Object2FloatFunction $default$andThenFloat(final Object2ShortFunction self, final Short2FloatFunction after) {
		return k -> after.get(self.getShort(k));
	}

	public static Object2IntFunction $default$andThenInt(final Object2ShortFunction self, final Short2IntFunction after) {
		return k -> after.get(self.getShort(k));
	}

	public static Object2LongFunction $default$andThenLong(final Object2ShortFunction self, final Short2LongFunction after) {
		return k -> after.get(self.getShort(k));
	}

	public static Object2ObjectFunction $default$andThenObject(final Object2ShortFunction self, final Short2ObjectFunction after) {
		return k -> after.get(self.getShort(k));
	}

	public static Object2ReferenceFunction $default$andThenReference(final Object2ShortFunction self, final Short2ReferenceFunction after) {
		return k -> after.get(self.getShort(k));
	}

	public static Object2ShortFunction $default$andThenShort(final Object2ShortFunction self, final Short2ShortFunction after) {
		return k -> after.get(self.getShort(k));
	}

	/**
	 * before turns the byte key into an object that getShort then maps. A key before has no value
	 * for yields before's default return value, which getShort looks up like any other key.
	 */
	public static Byte2ShortFunction $default$composeByte(final Object2ShortFunction self, final Byte2ObjectFunction before) {
		return k -> self.getShort(before.get(k));
	}

	public static Char2ShortFunction $default$composeChar(final Object2ShortFunction self, final Char2ObjectFunction before) {
		return k -> self.getShort(before.get(k));
	}

	public static Double2ShortFunction $default$composeDouble(final Object2ShortFunction self, final Double2ObjectFunction before) {
		return k -> self.getShort(before.get(k));
	}

	public static Float2ShortFunction $default$composeFloat(final Object2ShortFunction self, final Float2ObjectFunction before) {
		return k -> self.getShort(before.get(k));
	}

	public static Int2ShortFunction $default$composeInt(final Object2ShortFunction self, final Int2ObjectFunction before) {
		return k -> self.getShort(before.get(k));
	}

	public static Long2ShortFunction $default$composeLong(final Object2ShortFunction self, final Long2ObjectFunction before) {
		return k -> self.getShort(before.get(k));
	}

	public static Object2ShortFunction $default$composeObject(final Object2ShortFunction self, final Object2ObjectFunction before) {
		return k -> self.getShort(before.get(k));
	}

	public static Reference2ShortFunction $default$composeReference(final Object2ShortFunction self, final Reference2ObjectFunction before) {
		// Unlike its siblings, this builds an instance of a named class from before and self, in
		// that order, instead of a lambda.
		return new Reference2ObjectFunctionAndThenShort(before, self);
	}

	public static Short2ShortFunction $default$composeShort(final Object2ShortFunction self, final Short2ObjectFunction before) {
		return k -> self.getShort(before.get(k));
	}

	public static short $default$defaultReturnValue(final Object2ShortFunction self) {
		// Always 0, regardless of self. Overriding it does not change getOrDefault, which returns
		// getShort(key) directly.
		return 0;
	}

	/** Setting the default return value is unsupported: nothing stores it. */
	public static void $default$defaultReturnValue(final Object2ShortFunction self, final short rv) {
		// rv is discarded; both this and the getter must be overridden to make the default
		// settable.
		throw new UnsupportedOperationException();
	}

	public static Object $default$get(final Object2ShortFunction self, final Object key) {
		// Delegates to get_2, so an override of get_2 also changes the Object-typed get.
		return self.get_2(key);
	}

	/** The boxed value; never null, as every key counts as present. */
	public static Short $default$get_2(final Object2ShortFunction self, final Object key) {
		// Short.valueOf returns cached instances for values from -128 to 127, so two equal results
		// may or may not be the same object.
		return Short.valueOf(self.getShort(key));
	}

	/** Every key counts as present, so this is the value of the key (the default return value where it has none). */
	public static short $default$getOrDefault(final Object2ShortFunction self, final Object key, final short defaultValue) {
		// For example, getOrDefault(k, (short) 9) on a function lacking k returns getShort(k),
		// such as 0, and not 9.
		return self.getShort(key);
	}

	public static Short $default$getOrDefault(final Object2ShortFunction self, final Object key, final Short defaultValue) {
		// A null default is accepted and ignored, since it is never unboxed.
		return Short.valueOf(self.getShort(key));
	}

	public static Object $default$getOrDefault(final Object2ShortFunction self, final Object key, final Object defaultValue) {
		// The cast selects the Short overload, which is more specific than the Object one, so the
		// result is the boxed getShort value. A non-null default that is not a Short throws
		// ClassCastException first.
		return self.getOrDefault(key, (Short) defaultValue);
	}

	/** Unsupported: nothing stores a mapping. */
	public static short $default$put(final Object2ShortFunction self, final Object key, final short value) {
		// Neither key nor value is read; the Short and Object overloads both end here.
		throw new UnsupportedOperationException();
	}

	public static Short $default$put(final Object2ShortFunction self, final Object key, final Short value) {
		// Unboxing happens before the call, so a null value throws NullPointerException before put
		// is reached. Otherwise the primitive put's returned short is boxed.
		return Short.valueOf(self.put(key, value.shortValue()));
	}

	public static Object $default$put(final Object2ShortFunction self, final Object key, final Object value) {
		// The cast selects the Short overload, giving the chain Object to Short to short. A
		// non-Short value throws ClassCastException.
		return self.put(key, (Short) value);
	}

	public static Object $default$remove(final Object2ShortFunction self, final Object key) {
		// Delegates through remove_2 to removeShort, so overriding removeShort alone makes all
		// three remove forms work.
		return self.remove_2(key);
	}

	public static Short $default$remove_2(final Object2ShortFunction self, final Object key) {
		// Boxes removeShort's result; by default removeShort throws, so nothing is boxed.
		return Short.valueOf(self.removeShort(key));
	}

	/** Unsupported: nothing stores a mapping. */
	public static short $default$removeShort(final Object2ShortFunction self, final Object key) {
		// The key is not read; remove and remove_2 both end up here.
		throw new UnsupportedOperationException();
	}
}
