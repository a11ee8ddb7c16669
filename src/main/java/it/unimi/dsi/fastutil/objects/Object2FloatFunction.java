package it.unimi.dsi.fastutil.objects;

import it.unimi.dsi.fastutil.bytes.Byte2FloatFunction;
import it.unimi.dsi.fastutil.bytes.Byte2ObjectFunction;
import it.unimi.dsi.fastutil.chars.Char2FloatFunction;
import it.unimi.dsi.fastutil.chars.Char2ObjectFunction;
import it.unimi.dsi.fastutil.doubles.Double2FloatFunction;
import it.unimi.dsi.fastutil.doubles.Double2ObjectFunction;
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
import it.unimi.dsi.fastutil.ints.Int2ObjectFunction;
import it.unimi.dsi.fastutil.longs.Long2FloatFunction;
import it.unimi.dsi.fastutil.longs.Long2ObjectFunction;
import it.unimi.dsi.fastutil.shorts.Short2FloatFunction;
import it.unimi.dsi.fastutil.shorts.Short2ObjectFunction;

import java.util.function.Function;
import java.util.function.ToDoubleFunction;

/** A function from objects to floats.
 *
 * <p>Only {@code getFloat} is abstract; every other method defaults to the static body of the same
 * name in {@link Object2FloatFunction$_CC}, which implementers may also call directly.
 */
@FunctionalInterface
public interface Object2FloatFunction extends ToDoubleFunction {

	/** Returns the value of the key, or the default return value if the key has none. */
	float getFloat(Object key);

	@Override
	default double applyAsDouble(final Object key) { return Object2FloatFunction$_CC.$default$applyAsDouble(this, key); }
	/**
	 * Takes and returns a raw java.util.function.Function rather than a type of this package, so
	 * any standard function can follow this one.
	 */
	default Function andThen(final Function after) { return Object2FloatFunction$_CC.$default$andThen(this, after); }
	/**
	 * Each andThen form pairs a Float2XFunction with this function and returns the
	 * Object2XFunction of the same target type; for example, a Float2ByteFunction gives an
	 * Object2ByteFunction.
	 */
	default Object2ByteFunction andThenByte(final Float2ByteFunction after) { return Object2FloatFunction$_CC.$default$andThenByte(this, after); }
	default Object2CharFunction andThenChar(final Float2CharFunction after) { return Object2FloatFunction$_CC.$default$andThenChar(this, after); }
	default Object2DoubleFunction andThenDouble(final Float2DoubleFunction after) { return Object2FloatFunction$_CC.$default$andThenDouble(this, after); }
	default Object2FloatFunction andThenFloat(final Float2FloatFunction after) { return Object2FloatFunction$_CC.$default$andThenFloat(this, after); }
	default Object2IntFunction andThenInt(final Float2IntFunction after) { return Object2FloatFunction$_CC.$default$andThenInt(this, after); }
	default Object2LongFunction andThenLong(final Float2LongFunction after) { return Object2FloatFunction$_CC.$default$andThenLong(this, after); }
	default Object2ObjectFunction andThenObject(final Float2ObjectFunction after) { return Object2FloatFunction$_CC.$default$andThenObject(this, after); }
	default Object2ReferenceFunction andThenReference(final Float2ReferenceFunction after) { return Object2FloatFunction$_CC.$default$andThenReference(this, after); }
	default Object2ShortFunction andThenShort(final Float2ShortFunction after) { return Object2FloatFunction$_CC.$default$andThenShort(this, after); }
	/**
	 * By their types, the compose forms run the other way round: before maps a byte, char, double,
	 * float, int, long, object, reference or short key to an object, and this function maps that
	 * object to a float.
	 */
	default Byte2FloatFunction composeByte(final Byte2ObjectFunction before) { return Object2FloatFunction$_CC.$default$composeByte(this, before); }
	default Char2FloatFunction composeChar(final Char2ObjectFunction before) { return Object2FloatFunction$_CC.$default$composeChar(this, before); }
	default Double2FloatFunction composeDouble(final Double2ObjectFunction before) { return Object2FloatFunction$_CC.$default$composeDouble(this, before); }
	default Float2FloatFunction composeFloat(final Float2ObjectFunction before) { return Object2FloatFunction$_CC.$default$composeFloat(this, before); }
	default Int2FloatFunction composeInt(final Int2ObjectFunction before) { return Object2FloatFunction$_CC.$default$composeInt(this, before); }
	default Long2FloatFunction composeLong(final Long2ObjectFunction before) { return Object2FloatFunction$_CC.$default$composeLong(this, before); }
	default Object2FloatFunction composeObject(final Object2ObjectFunction before) { return Object2FloatFunction$_CC.$default$composeObject(this, before); }
	default Reference2FloatFunction composeReference(final Reference2ObjectFunction before) { return Object2FloatFunction$_CC.$default$composeReference(this, before); }
	default Short2FloatFunction composeShort(final Short2ObjectFunction before) { return Object2FloatFunction$_CC.$default$composeShort(this, before); }
	/**
	 * The no-argument form reads the default return value and the float form below sets it; each
	 * forwards separately, so an implementation with its own default overrides both.
	 */
	default float defaultReturnValue() { return Object2FloatFunction$_CC.$default$defaultReturnValue(this); }
	default void defaultReturnValue(final float rv) { Object2FloatFunction$_CC.$default$defaultReturnValue(this, rv); }
	/**
	 * get returns Object for untyped callers, and get_2 is the Float-typed lookup; it needs a
	 * distinct name because Java cannot overload on return type alone.
	 */
	default Object get(final Object key) { return Object2FloatFunction$_CC.$default$get(this, key); }
	default Float get_2(final Object key) { return Object2FloatFunction$_CC.$default$get_2(this, key); }
	/**
	 * Overload resolution goes by the static type of the second argument: a float such as 2f
	 * selects this form, a Float the next one, and any other reference the Object form.
	 */
	default float getOrDefault(final Object key, final float defaultValue) { return Object2FloatFunction$_CC.$default$getOrDefault(this, key, defaultValue); }
	default Float getOrDefault(final Object key, final Float defaultValue) { return Object2FloatFunction$_CC.$default$getOrDefault(this, key, defaultValue); }
	default Object getOrDefault(final Object key, final Object defaultValue) { return Object2FloatFunction$_CC.$default$getOrDefault(this, key, defaultValue); }
	/**
	 * put is overloaded like getOrDefault, by the static type of value: float, Float or Object.
	 */
	default float put(final Object key, final float value) { return Object2FloatFunction$_CC.$default$put(this, key, value); }
	default Float put(final Object key, final Float value) { return Object2FloatFunction$_CC.$default$put(this, key, value); }
	default Object put(final Object key, final Object value) { return Object2FloatFunction$_CC.$default$put(this, key, value); }
	/**
	 * remove, remove_2 and removeFloat mirror the lookups: an Object result, a Float result under
	 * a distinct name, and a primitive float result.
	 */
	default Object remove(final Object key) { return Object2FloatFunction$_CC.$default$remove(this, key); }
	default Float remove_2(final Object key) { return Object2FloatFunction$_CC.$default$remove_2(this, key); }
	default float removeFloat(final Object key) { return Object2FloatFunction$_CC.$default$removeFloat(this, key); }
}
