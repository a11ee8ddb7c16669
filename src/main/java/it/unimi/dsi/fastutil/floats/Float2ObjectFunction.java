/*
 * Declares a float-keyed function to objects whose only abstract method is get(float), so a lambda
 * on a float can implement it. Every default method forwards to the static method of the same name
 * in Float2ObjectFunction$_CC, passing this as the receiver, and the behaviour lives there. The
 * interface also serves as a raw DoubleFunction: apply(double) narrows the key before calling
 * get(float). The boxed-key overloads of get, getOrDefault, put and remove all route back to the
 * primitive methods.
 */
package it.unimi.dsi.fastutil.floats;

import it.unimi.dsi.fastutil.bytes.Byte2FloatFunction;
import it.unimi.dsi.fastutil.bytes.Byte2ObjectFunction;
import it.unimi.dsi.fastutil.chars.Char2FloatFunction;
import it.unimi.dsi.fastutil.chars.Char2ObjectFunction;
import it.unimi.dsi.fastutil.doubles.Double2FloatFunction;
import it.unimi.dsi.fastutil.doubles.Double2ObjectFunction;
import it.unimi.dsi.fastutil.ints.Int2FloatFunction;
import it.unimi.dsi.fastutil.ints.Int2ObjectFunction;
import it.unimi.dsi.fastutil.longs.Long2FloatFunction;
import it.unimi.dsi.fastutil.longs.Long2ObjectFunction;
import it.unimi.dsi.fastutil.objects.Object2ByteFunction;
import it.unimi.dsi.fastutil.objects.Object2CharFunction;
import it.unimi.dsi.fastutil.objects.Object2DoubleFunction;
import it.unimi.dsi.fastutil.objects.Object2FloatFunction;
import it.unimi.dsi.fastutil.objects.Object2IntFunction;
import it.unimi.dsi.fastutil.objects.Object2LongFunction;
import it.unimi.dsi.fastutil.objects.Object2ObjectFunction;
import it.unimi.dsi.fastutil.objects.Object2ReferenceFunction;
import it.unimi.dsi.fastutil.objects.Object2ShortFunction;
import it.unimi.dsi.fastutil.objects.Reference2FloatFunction;
import it.unimi.dsi.fastutil.objects.Reference2ObjectFunction;
import it.unimi.dsi.fastutil.shorts.Short2FloatFunction;
import it.unimi.dsi.fastutil.shorts.Short2ObjectFunction;

import java.util.function.DoubleFunction;
import java.util.function.Function;

/** A function from floats to objects.
 *
 * <p>Only {@code get} is abstract; every other method defaults to the static body of the same
 * name in {@link Float2ObjectFunction$_CC}, which implementers may also call directly.
 */
@FunctionalInterface
public interface Float2ObjectFunction extends DoubleFunction {

	/** Returns the value of the key, or the default return value if the key has none. */
	Object get(float key);

	/**
	 * This overrides the raw DoubleFunction.apply, so the function can be passed where a
	 * DoubleFunction is expected; a double key must fit a float exactly.
	 */
	@Override
	default Object apply(final double operand) { return Float2ObjectFunction$_CC.$default$apply(this, operand); }
	/**
	 * Puts before ahead of get(Object), so before's output is treated as a boxed key.
	 */
	default Function compose(final Function before) { return Float2ObjectFunction$_CC.$default$compose(this, before); }
	/**
	 * The andThen family returns float-keyed functions of each primitive, object and reference
	 * type, and all of them evaluate get(float) first.
	 */
	default Float2ByteFunction andThenByte(final Object2ByteFunction after) { return Float2ObjectFunction$_CC.$default$andThenByte(this, after); }
	default Float2CharFunction andThenChar(final Object2CharFunction after) { return Float2ObjectFunction$_CC.$default$andThenChar(this, after); }
	default Float2DoubleFunction andThenDouble(final Object2DoubleFunction after) { return Float2ObjectFunction$_CC.$default$andThenDouble(this, after); }
	default Float2FloatFunction andThenFloat(final Object2FloatFunction after) { return Float2ObjectFunction$_CC.$default$andThenFloat(this, after); }
	default Float2IntFunction andThenInt(final Object2IntFunction after) { return Float2ObjectFunction$_CC.$default$andThenInt(this, after); }
	default Float2LongFunction andThenLong(final Object2LongFunction after) { return Float2ObjectFunction$_CC.$default$andThenLong(this, after); }
	default Float2ObjectFunction andThenObject(final Object2ObjectFunction after) { return Float2ObjectFunction$_CC.$default$andThenObject(this, after); }
	default Float2ReferenceFunction andThenReference(final Object2ReferenceFunction after) { return Float2ObjectFunction$_CC.$default$andThenReference(this, after); }
	default Float2ShortFunction andThenShort(final Object2ShortFunction after) { return Float2ObjectFunction$_CC.$default$andThenShort(this, after); }
	/**
	 * The compose family turns this into a function keyed by another type, feeding get(float) with
	 * the float that before produces.
	 */
	default Byte2ObjectFunction composeByte(final Byte2FloatFunction before) { return Float2ObjectFunction$_CC.$default$composeByte(this, before); }
	default Char2ObjectFunction composeChar(final Char2FloatFunction before) { return Float2ObjectFunction$_CC.$default$composeChar(this, before); }
	default Double2ObjectFunction composeDouble(final Double2FloatFunction before) { return Float2ObjectFunction$_CC.$default$composeDouble(this, before); }
	default Float2ObjectFunction composeFloat(final Float2FloatFunction before) { return Float2ObjectFunction$_CC.$default$composeFloat(this, before); }
	default Int2ObjectFunction composeInt(final Int2FloatFunction before) { return Float2ObjectFunction$_CC.$default$composeInt(this, before); }
	default Long2ObjectFunction composeLong(final Long2FloatFunction before) { return Float2ObjectFunction$_CC.$default$composeLong(this, before); }
	default Object2ObjectFunction composeObject(final Object2FloatFunction before) { return Float2ObjectFunction$_CC.$default$composeObject(this, before); }
	default Reference2ObjectFunction composeReference(final Reference2FloatFunction before) { return Float2ObjectFunction$_CC.$default$composeReference(this, before); }
	default Short2ObjectFunction composeShort(final Short2FloatFunction before) { return Float2ObjectFunction$_CC.$default$composeShort(this, before); }
	/**
	 * Overriding containsKey(float) alone changes get(Object), both getOrDefault overloads,
	 * put(Float) and remove(Object), since they all consult it; by default every key counts as
	 * present.
	 */
	default boolean containsKey(final float key) { return Float2ObjectFunction$_CC.$default$containsKey(this, key); }
	default boolean containsKey(final Object key) { return Float2ObjectFunction$_CC.$default$containsKey(this, key); }
	/**
	 * By default the getter gives null and the setter throws UnsupportedOperationException, so an
	 * implementation with a settable default needs to override both.
	 */
	default Object defaultReturnValue() { return Float2ObjectFunction$_CC.$default$defaultReturnValue(this); }
	default void defaultReturnValue(final Object rv) { Float2ObjectFunction$_CC.$default$defaultReturnValue(this, rv); }
	/**
	 * A boxed lookup returns null for a null key; otherwise the result of get(float) is returned
	 * unless it is the default return value for a key that containsKey calls absent.
	 */
	default Object get(final Object key) { return Float2ObjectFunction$_CC.$default$get(this, key); }
	/**
	 * Both getOrDefault overloads return defaultValue only for keys judged absent by that same
	 * test.
	 */
	default Object getOrDefault(final float key, final Object defaultValue) { return Float2ObjectFunction$_CC.$default$getOrDefault(this, key, defaultValue); }
	default Object getOrDefault(final Object key, final Object defaultValue) { return Float2ObjectFunction$_CC.$default$getOrDefault(this, key, defaultValue); }
	/**
	 * put(float) throws UnsupportedOperationException by default, and both boxed put overloads end
	 * in it, so only an implementation overriding the primitive form supports storing.
	 */
	default Object put(final float key, final Object value) { return Float2ObjectFunction$_CC.$default$put(this, key, value); }
	default Object put(final Float key, final Object value) { return Float2ObjectFunction$_CC.$default$put(this, key, value); }
	default Object put(final Object key, final Object value) { return Float2ObjectFunction$_CC.$default$put(this, key, value); }
	/**
	 * remove(float) also throws by default; remove(Object) calls it only for a present key, so
	 * absent keys never reach it.
	 */
	default Object remove(final float key) { return Float2ObjectFunction$_CC.$default$remove(this, key); }
	default Object remove(final Object key) { return Float2ObjectFunction$_CC.$default$remove(this, key); }
}
