/*
 * Supplies the default behaviour of Reference2DoubleFunction as statics that take the receiver as
 * self. All reads funnel into getDouble: chaining and composition wrap it in lambdas, or, for
 * object and reference keys, in separately named classes. The boxed forms use Double.valueOf, and
 * the Object-typed forms cast to Double and call the boxed overload. Writes and removals throw
 * UnsupportedOperationException unless the implementation overrides the primitive put or
 * removeDouble, which the boxed and Object-typed forms then reach through self.
 */
package it.unimi.dsi.fastutil.objects;

import it.unimi.dsi.fastutil.bytes.Byte2DoubleFunction;
import it.unimi.dsi.fastutil.bytes.Byte2ReferenceFunction;
import it.unimi.dsi.fastutil.chars.Char2DoubleFunction;
import it.unimi.dsi.fastutil.chars.Char2ReferenceFunction;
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
import it.unimi.dsi.fastutil.floats.Float2ReferenceFunction;
import it.unimi.dsi.fastutil.ints.Int2DoubleFunction;
import it.unimi.dsi.fastutil.ints.Int2ReferenceFunction;
import it.unimi.dsi.fastutil.longs.Long2DoubleFunction;
import it.unimi.dsi.fastutil.longs.Long2ReferenceFunction;
import it.unimi.dsi.fastutil.shorts.Short2DoubleFunction;
import it.unimi.dsi.fastutil.shorts.Short2ReferenceFunction;

import java.util.function.Function;

/** The default methods of {@link Reference2DoubleFunction} as static methods taking the receiver first, for
 * implementers that keep their own overrides and still want the default behaviour.
 *
 * <p>A function of object keys has no membership test: every key counts as present, so the boxed
 * and the default-taking forms give the (boxed) value of the key and never {@code null} or the
 * given default.
 */
public final class Reference2DoubleFunction$_CC {
	/**
	 * No instances: only the statics are used.
	 */
	private Reference2DoubleFunction$_CC() {}

	/**
	 * Returns getDouble unchanged; nothing narrows or widens the value, so NaN and the infinities
	 * pass through as they are.
	 */
	public static double $default$applyAsDouble(final Reference2DoubleFunction self, final Object key) {
		return self.getDouble(key);
	}

	/** As java.util.function.Function#andThen: the boxed value of this function first, then {@code after}. */
	public static Function $default$andThen(final Reference2DoubleFunction self, final Function after) {
		// Each call boxes the double through get_2 before after.apply sees it.
		return k -> after.apply(self.get_2(k));
	}

	public static Reference2ByteFunction $default$andThenByte(final Reference2DoubleFunction self, final Double2ByteFunction after) {
		// Hands the raw double to after.get; any conversion to byte belongs to the
		// Double2ByteFunction, and nothing in this lambda narrows the value.
		return k -> after.get(self.getDouble(k));
	}

	public static Reference2CharFunction $default$andThenChar(final Reference2DoubleFunction self, final Double2CharFunction after) {
		return k -> after.get(self.getDouble(k));
	}

	public static Reference2DoubleFunction $default$andThenDouble(final Reference2DoubleFunction self, final Double2DoubleFunction after) {
		return k -> after.get(self.getDouble(k));
	}

	public static Reference2FloatFunction $default$andThenFloat(final Reference2DoubleFunction self, final Double2FloatFunction after) {
		return k -> after.get(self.getDouble(k));
	}

	public static Reference2IntFunction $default$andThenInt(final Reference2DoubleFunction self, final Double2IntFunction after) {
		// As with andThenByte, the Double2IntFunction receives the full double; this lambda
		// applies no cast to int.
		return k -> after.get(self.getDouble(k));
	}

	public static Reference2LongFunction $default$andThenLong(final Reference2DoubleFunction self, final Double2LongFunction after) {
		return k -> after.get(self.getDouble(k));
	}

	public static Reference2ObjectFunction $default$andThenObject(final Reference2DoubleFunction self, final Double2ObjectFunction after) {
		return k -> after.get(self.getDouble(k));
	}

	public static Reference2ReferenceFunction $default$andThenReference(final Reference2DoubleFunction self, final Double2ReferenceFunction after) {
		return k -> after.get(self.getDouble(k));
	}

	public static Reference2ShortFunction $default$andThenShort(final Reference2DoubleFunction self, final Double2ShortFunction after) {
		return k -> after.get(self.getDouble(k));
	}

	public static Byte2DoubleFunction $default$composeByte(final Reference2DoubleFunction self, final Byte2ReferenceFunction before) {
		// Composition runs before first and feeds its reference result to getDouble as the key;
		// every call of the returned function calls both.
		return k -> self.getDouble(before.get(k));
	}

	public static Char2DoubleFunction $default$composeChar(final Reference2DoubleFunction self, final Char2ReferenceFunction before) {
		return k -> self.getDouble(before.get(k));
	}

	public static Double2DoubleFunction $default$composeDouble(final Reference2DoubleFunction self, final Double2ReferenceFunction before) {
		return k -> self.getDouble(before.get(k));
	}

	public static Float2DoubleFunction $default$composeFloat(final Reference2DoubleFunction self, final Float2ReferenceFunction before) {
		return k -> self.getDouble(before.get(k));
	}

	public static Int2DoubleFunction $default$composeInt(final Reference2DoubleFunction self, final Int2ReferenceFunction before) {
		return k -> self.getDouble(before.get(k));
	}

	public static Long2DoubleFunction $default$composeLong(final Reference2DoubleFunction self, final Long2ReferenceFunction before) {
		return k -> self.getDouble(before.get(k));
	}

	public static Object2DoubleFunction $default$composeObject(final Reference2DoubleFunction self, final Object2ReferenceFunction before) {
		// For object keys this builds no local lambda: it constructs
		// Object2ReferenceFunction$$ExternalSyntheticLambda8 from before and self and returns it
		// as the Object2DoubleFunction.
		return new Object2ReferenceFunction$$ExternalSyntheticLambda8(before, self);
	}

	public static Reference2DoubleFunction $default$composeReference(final Reference2DoubleFunction self, final Reference2ReferenceFunction before) {
		// Likewise for reference keys: Reference2ReferenceFunction$$ExternalSyntheticLambda11 is
		// built from before and self, in that order.
		return new Reference2ReferenceFunction$$ExternalSyntheticLambda11(before, self);
	}

	public static Short2DoubleFunction $default$composeShort(final Reference2DoubleFunction self, final Short2ReferenceFunction before) {
		return k -> self.getDouble(before.get(k));
	}

	public static double $default$defaultReturnValue(final Reference2DoubleFunction self) {
		// The int literal 0 widens to 0.0 in this double-returning method.
		return 0;
	}

	/** Setting the default return value is unsupported: nothing stores it. */
	public static void $default$defaultReturnValue(final Reference2DoubleFunction self, final double rv) {
		throw new UnsupportedOperationException();
	}

	public static Object $default$get(final Reference2DoubleFunction self, final Object key) {
		// Goes through get_2, so an override of the boxed lookup also changes this Object-typed
		// form.
		return self.get_2(key);
	}

	/** The boxed value; never null, as every key counts as present. */
	public static Double $default$get_2(final Reference2DoubleFunction self, final Object key) {
		return Double.valueOf(self.getDouble(key));
	}

	/** Every key counts as present, so this is the value of the key (the default return value where it has none). */
	public static double $default$getOrDefault(final Reference2DoubleFunction self, final Object key, final double defaultValue) {
		// getDouble alone decides; for example, getOrDefault(k, 1.5) returns getDouble(k), not
		// 1.5.
		return self.getDouble(key);
	}

	public static Double $default$getOrDefault(final Reference2DoubleFunction self, final Object key, final Double defaultValue) {
		// Boxes getDouble directly instead of calling the primitive getOrDefault, so overriding
		// that overload leaves this one unchanged; a null defaultValue is accepted.
		return Double.valueOf(self.getDouble(key));
	}

	public static Object $default$getOrDefault(final Reference2DoubleFunction self, final Object key, final Object defaultValue) {
		// The cast picks the Double overload; a default of another type, such as an Integer,
		// throws ClassCastException even though the default would go unused.
		return self.getOrDefault(key, (Double) defaultValue);
	}

	/** Unsupported: nothing stores a mapping. */
	public static double $default$put(final Reference2DoubleFunction self, final Object key, final double value) {
		throw new UnsupportedOperationException();
	}

	public static Double $default$put(final Reference2DoubleFunction self, final Object key, final Double value) {
		// value.doubleValue() runs first, so a null value throws NullPointerException before the
		// primitive put is reached; with the default primitive put, the call then throws
		// UnsupportedOperationException.
		return Double.valueOf(self.put(key, value.doubleValue()));
	}

	public static Object $default$put(final Reference2DoubleFunction self, final Object key, final Object value) {
		// A value that is not a Double, such as a Float 1f, fails the cast with
		// ClassCastException; no numeric conversion is attempted.
		return self.put(key, (Double) value);
	}

	public static Object $default$remove(final Reference2DoubleFunction self, final Object key) {
		// Forwards through self to remove_2, which boxes removeDouble, so all three removals
		// depend on removeDouble.
		return self.remove_2(key);
	}

	public static Double $default$remove_2(final Reference2DoubleFunction self, final Object key) {
		// The box is only built if removeDouble returns; by default it throws first.
		return Double.valueOf(self.removeDouble(key));
	}

	/** Unsupported: nothing stores a mapping. */
	public static double $default$removeDouble(final Reference2DoubleFunction self, final Object key) {
		throw new UnsupportedOperationException();
	}
}
