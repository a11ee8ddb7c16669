/*
 * Declares a float-keyed function to references with get(float) as its only abstract method, so a
 * float lambda can implement it. Each default method forwards to the same-named static method of
 * Float2ReferenceFunction$_CC with this as receiver, where the behaviour is defined. As a raw
 * DoubleFunction, it narrows the double key in apply before get(float) runs. The boxed-key get,
 * getOrDefault, put and remove overloads all lead back to the primitive-key methods.
 */
package it.unimi.dsi.fastutil.floats;

import it.unimi.dsi.fastutil.bytes.Byte2FloatFunction;
import it.unimi.dsi.fastutil.bytes.Byte2ReferenceFunction;
import it.unimi.dsi.fastutil.chars.Char2FloatFunction;
import it.unimi.dsi.fastutil.chars.Char2ReferenceFunction;
import it.unimi.dsi.fastutil.doubles.Double2FloatFunction;
import it.unimi.dsi.fastutil.doubles.Double2ReferenceFunction;
import it.unimi.dsi.fastutil.ints.Int2FloatFunction;
import it.unimi.dsi.fastutil.ints.Int2ReferenceFunction;
import it.unimi.dsi.fastutil.longs.Long2FloatFunction;
import it.unimi.dsi.fastutil.longs.Long2ReferenceFunction;
import it.unimi.dsi.fastutil.objects.Object2FloatFunction;
import it.unimi.dsi.fastutil.objects.Object2ReferenceFunction;
import it.unimi.dsi.fastutil.objects.Reference2ByteFunction;
import it.unimi.dsi.fastutil.objects.Reference2CharFunction;
import it.unimi.dsi.fastutil.objects.Reference2DoubleFunction;
import it.unimi.dsi.fastutil.objects.Reference2FloatFunction;
import it.unimi.dsi.fastutil.objects.Reference2IntFunction;
import it.unimi.dsi.fastutil.objects.Reference2LongFunction;
import it.unimi.dsi.fastutil.objects.Reference2ObjectFunction;
import it.unimi.dsi.fastutil.objects.Reference2ReferenceFunction;
import it.unimi.dsi.fastutil.objects.Reference2ShortFunction;
import it.unimi.dsi.fastutil.shorts.Short2FloatFunction;
import it.unimi.dsi.fastutil.shorts.Short2ReferenceFunction;

import java.util.function.DoubleFunction;
import java.util.function.Function;

/** A function from floats to references.
 *
 * <p>Only {@code get} is abstract; every other method defaults to the static body of the same
 * name in {@link Float2ReferenceFunction$_CC}, which implementers may also call directly.
 */
@FunctionalInterface
public interface Float2ReferenceFunction extends DoubleFunction {

	/** Returns the value of the key, or the default return value if the key has none. */
	Object get(float key);

	/**
	 * This overrides the raw DoubleFunction.apply so the function can stand in for a
	 * DoubleFunction; the double key must be exactly a float.
	 */
	@Override
	default Object apply(final double operand) { return Float2ReferenceFunction$_CC.$default$apply(this, operand); }
	/**
	 * Applies before and then get(Object), so before's output is handled as a boxed key.
	 */
	default Function compose(final Function before) { return Float2ReferenceFunction$_CC.$default$compose(this, before); }
	/**
	 * The andThen methods give float-keyed functions of every result type, each computing
	 * get(float) before after.
	 */
	default Float2ByteFunction andThenByte(final Reference2ByteFunction after) { return Float2ReferenceFunction$_CC.$default$andThenByte(this, after); }
	default Float2CharFunction andThenChar(final Reference2CharFunction after) { return Float2ReferenceFunction$_CC.$default$andThenChar(this, after); }
	default Float2DoubleFunction andThenDouble(final Reference2DoubleFunction after) { return Float2ReferenceFunction$_CC.$default$andThenDouble(this, after); }
	default Float2FloatFunction andThenFloat(final Reference2FloatFunction after) { return Float2ReferenceFunction$_CC.$default$andThenFloat(this, after); }
	default Float2IntFunction andThenInt(final Reference2IntFunction after) { return Float2ReferenceFunction$_CC.$default$andThenInt(this, after); }
	default Float2LongFunction andThenLong(final Reference2LongFunction after) { return Float2ReferenceFunction$_CC.$default$andThenLong(this, after); }
	default Float2ObjectFunction andThenObject(final Reference2ObjectFunction after) { return Float2ReferenceFunction$_CC.$default$andThenObject(this, after); }
	default Float2ReferenceFunction andThenReference(final Reference2ReferenceFunction after) { return Float2ReferenceFunction$_CC.$default$andThenReference(this, after); }
	default Float2ShortFunction andThenShort(final Reference2ShortFunction after) { return Float2ReferenceFunction$_CC.$default$andThenShort(this, after); }
	/**
	 * The compose methods produce functions keyed by another type, passing before's float result
	 * into get(float).
	 */
	default Byte2ReferenceFunction composeByte(final Byte2FloatFunction before) { return Float2ReferenceFunction$_CC.$default$composeByte(this, before); }
	default Char2ReferenceFunction composeChar(final Char2FloatFunction before) { return Float2ReferenceFunction$_CC.$default$composeChar(this, before); }
	default Double2ReferenceFunction composeDouble(final Double2FloatFunction before) { return Float2ReferenceFunction$_CC.$default$composeDouble(this, before); }
	default Float2ReferenceFunction composeFloat(final Float2FloatFunction before) { return Float2ReferenceFunction$_CC.$default$composeFloat(this, before); }
	default Int2ReferenceFunction composeInt(final Int2FloatFunction before) { return Float2ReferenceFunction$_CC.$default$composeInt(this, before); }
	default Long2ReferenceFunction composeLong(final Long2FloatFunction before) { return Float2ReferenceFunction$_CC.$default$composeLong(this, before); }
	default Object2ReferenceFunction composeObject(final Object2FloatFunction before) { return Float2ReferenceFunction$_CC.$default$composeObject(this, before); }
	default Reference2ReferenceFunction composeReference(final Reference2FloatFunction before) { return Float2ReferenceFunction$_CC.$default$composeReference(this, before); }
	default Short2ReferenceFunction composeShort(final Short2FloatFunction before) { return Float2ReferenceFunction$_CC.$default$composeShort(this, before); }
	/**
	 * An override of containsKey(float) alone alters get(Object), both getOrDefault forms,
	 * put(Float) and remove(Object), which all ask it; by default every key counts as present.
	 */
	default boolean containsKey(final float key) { return Float2ReferenceFunction$_CC.$default$containsKey(this, key); }
	default boolean containsKey(final Object key) { return Float2ReferenceFunction$_CC.$default$containsKey(this, key); }
	/**
	 * By default the getter returns null and the setter throws UnsupportedOperationException, so
	 * an implementation keeping its own default must override both.
	 */
	default Object defaultReturnValue() { return Float2ReferenceFunction$_CC.$default$defaultReturnValue(this); }
	default void defaultReturnValue(final Object rv) { Float2ReferenceFunction$_CC.$default$defaultReturnValue(this, rv); }
	/**
	 * A null key gives null; otherwise get(float)'s result is returned unless it is the default
	 * return value and containsKey reports the key absent.
	 */
	default Object get(final Object key) { return Float2ReferenceFunction$_CC.$default$get(this, key); }
	/**
	 * Both getOrDefault forms return defaultValue only for keys that same test finds absent.
	 */
	default Object getOrDefault(final float key, final Object defaultValue) { return Float2ReferenceFunction$_CC.$default$getOrDefault(this, key, defaultValue); }
	default Object getOrDefault(final Object key, final Object defaultValue) { return Float2ReferenceFunction$_CC.$default$getOrDefault(this, key, defaultValue); }
	/**
	 * put(float) throws UnsupportedOperationException by default and both boxed put overloads lead
	 * to it, so storing works only once the primitive form is overridden.
	 */
	default Object put(final float key, final Object value) { return Float2ReferenceFunction$_CC.$default$put(this, key, value); }
	default Object put(final Float key, final Object value) { return Float2ReferenceFunction$_CC.$default$put(this, key, value); }
	default Object put(final Object key, final Object value) { return Float2ReferenceFunction$_CC.$default$put(this, key, value); }
	/**
	 * remove(float) also throws by default; remove(Object) reaches it only for a present key.
	 */
	default Object remove(final float key) { return Float2ReferenceFunction$_CC.$default$remove(this, key); }
	default Object remove(final Object key) { return Float2ReferenceFunction$_CC.$default$remove(this, key); }
}
