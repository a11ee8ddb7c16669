/*
 * Declares a functional interface from object keys to double values. getDouble is the one abstract
 * method, and every default is a one-line forward to the same-named static method in
 * Reference2DoubleFunction$_CC, with this as the first argument. Because this is passed by
 * reference, each static helper receives the instance itself, not a copy or wrapper. Implementing
 * getDouble is enough to get every default. An implementer that overrides a default can still
 * reach its default body by calling the helper directly.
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
import java.util.function.ToDoubleFunction;

/** A function from references to doubles.
 *
 * <p>Only {@code getDouble} is abstract; every other method defaults to the static body of the same
 * name in {@link Reference2DoubleFunction$_CC}, which implementers may also call directly.
 */
@FunctionalInterface
public interface Reference2DoubleFunction extends ToDoubleFunction {

	/** Returns the value of the key, or the default return value if the key has none. */
	double getDouble(Object key);

	@Override
	default double applyAsDouble(final Object key) { return Reference2DoubleFunction$_CC.$default$applyAsDouble(this, key); }
	/**
	 * The raw java.util.function.Function result is typed only as Object in and Object out, unlike
	 * the andThenX forms below, whose results are fastutil functions from references to a named
	 * type.
	 */
	default Function andThen(final Function after) { return Reference2DoubleFunction$_CC.$default$andThen(this, after); }
	/**
	 * The parameter types fix each andThenX chain as reference to double to X: the
	 * Double2XFunction sees a double, and turning it into X is the business of after.
	 */
	default Reference2ByteFunction andThenByte(final Double2ByteFunction after) { return Reference2DoubleFunction$_CC.$default$andThenByte(this, after); }
	default Reference2CharFunction andThenChar(final Double2CharFunction after) { return Reference2DoubleFunction$_CC.$default$andThenChar(this, after); }
	default Reference2DoubleFunction andThenDouble(final Double2DoubleFunction after) { return Reference2DoubleFunction$_CC.$default$andThenDouble(this, after); }
	default Reference2FloatFunction andThenFloat(final Double2FloatFunction after) { return Reference2DoubleFunction$_CC.$default$andThenFloat(this, after); }
	default Reference2IntFunction andThenInt(final Double2IntFunction after) { return Reference2DoubleFunction$_CC.$default$andThenInt(this, after); }
	default Reference2LongFunction andThenLong(final Double2LongFunction after) { return Reference2DoubleFunction$_CC.$default$andThenLong(this, after); }
	default Reference2ObjectFunction andThenObject(final Double2ObjectFunction after) { return Reference2DoubleFunction$_CC.$default$andThenObject(this, after); }
	default Reference2ReferenceFunction andThenReference(final Double2ReferenceFunction after) { return Reference2DoubleFunction$_CC.$default$andThenReference(this, after); }
	default Reference2ShortFunction andThenShort(final Double2ShortFunction after) { return Reference2DoubleFunction$_CC.$default$andThenShort(this, after); }
	/**
	 * Each composeX runs the other way: before maps an X key to a reference, which this function
	 * then takes, so the result is an X-to-double function.
	 */
	default Byte2DoubleFunction composeByte(final Byte2ReferenceFunction before) { return Reference2DoubleFunction$_CC.$default$composeByte(this, before); }
	default Char2DoubleFunction composeChar(final Char2ReferenceFunction before) { return Reference2DoubleFunction$_CC.$default$composeChar(this, before); }
	default Double2DoubleFunction composeDouble(final Double2ReferenceFunction before) { return Reference2DoubleFunction$_CC.$default$composeDouble(this, before); }
	default Float2DoubleFunction composeFloat(final Float2ReferenceFunction before) { return Reference2DoubleFunction$_CC.$default$composeFloat(this, before); }
	default Int2DoubleFunction composeInt(final Int2ReferenceFunction before) { return Reference2DoubleFunction$_CC.$default$composeInt(this, before); }
	default Long2DoubleFunction composeLong(final Long2ReferenceFunction before) { return Reference2DoubleFunction$_CC.$default$composeLong(this, before); }
	default Object2DoubleFunction composeObject(final Object2ReferenceFunction before) { return Reference2DoubleFunction$_CC.$default$composeObject(this, before); }
	default Reference2DoubleFunction composeReference(final Reference2ReferenceFunction before) { return Reference2DoubleFunction$_CC.$default$composeReference(this, before); }
	default Short2DoubleFunction composeShort(final Short2ReferenceFunction before) { return Reference2DoubleFunction$_CC.$default$composeShort(this, before); }
	/**
	 * The getter and setter share a name and differ only by the double parameter, so
	 * defaultReturnValue() and defaultReturnValue(0.5) reach different helpers.
	 */
	default double defaultReturnValue() { return Reference2DoubleFunction$_CC.$default$defaultReturnValue(this); }
	default void defaultReturnValue(final double rv) { Reference2DoubleFunction$_CC.$default$defaultReturnValue(this, rv); }
	/**
	 * get and get_2 take the same parameter and differ only in return type, which Java does not
	 * allow for overloads, hence the second name; the same holds for remove and remove_2.
	 */
	default Object get(final Object key) { return Reference2DoubleFunction$_CC.$default$get(this, key); }
	default Double get_2(final Object key) { return Reference2DoubleFunction$_CC.$default$get_2(this, key); }
	/**
	 * The static type of the second argument picks the overload: getOrDefault(k, 1.0) takes the
	 * double form, getOrDefault(k, Double.valueOf(1.0)) the Double form, and getOrDefault(k, "x")
	 * the Object form.
	 */
	default double getOrDefault(final Object key, final double defaultValue) { return Reference2DoubleFunction$_CC.$default$getOrDefault(this, key, defaultValue); }
	default Double getOrDefault(final Object key, final Double defaultValue) { return Reference2DoubleFunction$_CC.$default$getOrDefault(this, key, defaultValue); }
	default Object getOrDefault(final Object key, final Object defaultValue) { return Reference2DoubleFunction$_CC.$default$getOrDefault(this, key, defaultValue); }
	/**
	 * put(k, null) compiles to the Double form, since Double is more specific than Object and null
	 * cannot be a double.
	 */
	default double put(final Object key, final double value) { return Reference2DoubleFunction$_CC.$default$put(this, key, value); }
	default Double put(final Object key, final Double value) { return Reference2DoubleFunction$_CC.$default$put(this, key, value); }
	default Object put(final Object key, final Object value) { return Reference2DoubleFunction$_CC.$default$put(this, key, value); }
	default Object remove(final Object key) { return Reference2DoubleFunction$_CC.$default$remove(this, key); }
	default Double remove_2(final Object key) { return Reference2DoubleFunction$_CC.$default$remove_2(this, key); }
	/**
	 * removeDouble is the primitive removal; remove and remove_2 are the boxed forms, each with
	 * its own helper.
	 */
	default double removeDouble(final Object key) { return Reference2DoubleFunction$_CC.$default$removeDouble(this, key); }
}
