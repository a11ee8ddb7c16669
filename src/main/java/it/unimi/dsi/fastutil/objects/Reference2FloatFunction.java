/*
 * Declares a functional interface from object keys to float values, with getFloat as the one
 * abstract method and every default written inline on top of it. Lookups and compositions all call
 * getFloat, boxing through get_2 where an object result is needed. The mutators put, removeFloat
 * and the default-return-value setter throw UnsupportedOperationException, and their boxed and
 * Object-typed overloads funnel into them. An implementer supplies getFloat for a read-only
 * function and overrides put or removeFloat to make the matching boxed forms work as well.
 */
package it.unimi.dsi.fastutil.objects;

import it.unimi.dsi.fastutil.bytes.Byte2FloatFunction;
import it.unimi.dsi.fastutil.bytes.Byte2ReferenceFunction;
import it.unimi.dsi.fastutil.chars.Char2FloatFunction;
import it.unimi.dsi.fastutil.chars.Char2ReferenceFunction;
import it.unimi.dsi.fastutil.doubles.Double2FloatFunction;
import it.unimi.dsi.fastutil.doubles.Double2ReferenceFunction;
import it.unimi.dsi.fastutil.floats.Float2ByteFunction;
import it.unimi.dsi.fastutil.floats.Float2CharFunction;
import it.unimi.dsi.fastutil.floats.Float2DoubleFunction;
import it.unimi.dsi.fastutil.floats.Float2FloatFunction;
import it.unimi.dsi.fastutil.floats.Float2IntFunction;
import it.unimi.dsi.fastutil.floats.Float2LongFunction;
import it.unimi.dsi.fastutil.floats.Float2ObjectFunction;
import it.unimi.dsi.fastutil.floats.Float2ReferenceFunction;
import it.unimi.dsi.fastutil.floats.Float2ShortFunction;
import it.unimi.dsi.fastutil.ints.Int2FloatFunction;
import it.unimi.dsi.fastutil.ints.Int2ReferenceFunction;
import it.unimi.dsi.fastutil.longs.Long2FloatFunction;
import it.unimi.dsi.fastutil.longs.Long2ReferenceFunction;
import it.unimi.dsi.fastutil.shorts.Short2FloatFunction;
import it.unimi.dsi.fastutil.shorts.Short2ReferenceFunction;

import java.util.function.Function;
import java.util.function.ToDoubleFunction;

/** A function from references to floats.
 *
 * <p>Only {@code getFloat} is abstract; the other methods are defaults that reach the value
 * through it. A function of object keys has no membership test: every key counts as present, so
 * the boxed and the default-taking forms give the (boxed) value of the key and never {@code null}
 * or the given default.
 */
@FunctionalInterface
public interface Reference2FloatFunction extends ToDoubleFunction {

	/** Returns the value of the key, or the default return value if the key has none. */
	float getFloat(Object key);

	@Override
	default double applyAsDouble(final Object key) {
		return getFloat(key);
	}

	/** As java.util.function.Function#andThen: the boxed value of this function first, then {@code after}. */
	default Function andThen(final Function after) {
		// The value is boxed through get_2 on each call, so an override of get_2 also changes what
		// after receives.
		return k -> after.apply(get_2(k));
	}

	default Reference2ByteFunction andThenByte(final Float2ByteFunction after) {
		// The float reaches after unboxed, and any narrowing to the target type is done by after;
		// every andThenX below has this shape.
		return k -> after.get(getFloat(k));
	}

	default Reference2CharFunction andThenChar(final Float2CharFunction after) {
		return k -> after.get(getFloat(k));
	}

	default Reference2DoubleFunction andThenDouble(final Float2DoubleFunction after) {
		return k -> after.get(getFloat(k));
	}

	default Reference2FloatFunction andThenFloat(final Float2FloatFunction after) {
		return k -> after.get(getFloat(k));
	}

	default Reference2IntFunction andThenInt(final Float2IntFunction after) {
		return k -> after.get(getFloat(k));
	}

	default Reference2LongFunction andThenLong(final Float2LongFunction after) {
		return k -> after.get(getFloat(k));
	}

	default Reference2ObjectFunction andThenObject(final Float2ObjectFunction after) {
		return k -> after.get(getFloat(k));
	}

	default Reference2ReferenceFunction andThenReference(final Float2ReferenceFunction after) {
		return k -> after.get(getFloat(k));
	}

	default Reference2ShortFunction andThenShort(final Float2ShortFunction after) {
		return k -> after.get(getFloat(k));
	}

	default Byte2FloatFunction composeByte(final Byte2ReferenceFunction before) {
		// before turns the byte key into a reference, and that reference, null included, becomes
		// the key for getFloat; the other lambda-based composeX bodies keep this order.
		return k -> getFloat(before.get(k));
	}

	default Char2FloatFunction composeChar(final Char2ReferenceFunction before) {
		return k -> getFloat(before.get(k));
	}

	default Double2FloatFunction composeDouble(final Double2ReferenceFunction before) {
		return k -> getFloat(before.get(k));
	}

	default Float2FloatFunction composeFloat(final Float2ReferenceFunction before) {
		return k -> getFloat(before.get(k));
	}

	default Int2FloatFunction composeInt(final Int2ReferenceFunction before) {
		return k -> getFloat(before.get(k));
	}

	default Long2FloatFunction composeLong(final Long2ReferenceFunction before) {
		return k -> getFloat(before.get(k));
	}

	default Object2FloatFunction composeObject(final Object2ReferenceFunction before) {
		// Unlike the lambdas around it, this returns an instance of a named class built from
		// before and this, in that order; what it computes lies in that class.
		return new Object2ReferenceFunction$$ExternalSyntheticLambda2(before, this);
	}

	default Reference2FloatFunction composeReference(final Reference2ReferenceFunction before) {
		return new Reference2ReferenceFunction$$ExternalSyntheticLambda6(before, this);
	}

	default Short2FloatFunction composeShort(final Short2ReferenceFunction before) {
		return k -> getFloat(before.get(k));
	}

	default float defaultReturnValue() {
		// The value is fixed at 0, and the setter below throws, so these defaults never report
		// another value.
		return 0;
	}

	/** Setting the default return value is unsupported: nothing stores it. */
	default void defaultReturnValue(final float rv) {
		throw new UnsupportedOperationException();
	}

	default Object get(final Object key) {
		return get_2(key);
	}

	/** The boxed value; never null, as every key counts as present. */
	default Float get_2(final Object key) {
		return Float.valueOf(getFloat(key));
	}

	/** Every key counts as present, so this is the value of the key (the default return value where it has none). */
	default float getOrDefault(final Object key, final float defaultValue) {
		return getFloat(key);
	}

	default Float getOrDefault(final Object key, final Float defaultValue) {
		// The Float default is ignored: getOrDefault(k, 7f) with getFloat(k) returning 0 gives
		// 0.0, not 7.0.
		return Float.valueOf(getFloat(key));
	}

	default Object getOrDefault(final Object key, final Object defaultValue) {
		// The cast selects the Float overload. A null default passes the cast, while a default
		// such as "x" throws ClassCastException before getFloat runs.
		return getOrDefault(key, (Float) defaultValue);
	}

	/** Unsupported: nothing stores a mapping. */
	default float put(final Object key, final float value) {
		throw new UnsupportedOperationException();
	}

	default Float put(final Object key, final Float value) {
		// A null value throws NullPointerException when unboxed, before the primitive put runs.
		// Otherwise the primitive put's result is boxed, and the default put throws
		// UnsupportedOperationException.
		return Float.valueOf(put(key, value.floatValue()));
	}

	default Object put(final Object key, final Object value) {
		// The cast re-dispatches to the Float overload, so a value of any other type throws
		// ClassCastException.
		return put(key, (Float) value);
	}

	default Object remove(final Object key) {
		return remove_2(key);
	}

	default Float remove_2(final Object key) {
		// Boxes what removeFloat returns, so overriding removeFloat alone makes remove and
		// remove_2 work; with the default, this throws.
		return Float.valueOf(removeFloat(key));
	}

	/** Unsupported: nothing stores a mapping. */
	default float removeFloat(final Object key) {
		throw new UnsupportedOperationException();
	}
}
