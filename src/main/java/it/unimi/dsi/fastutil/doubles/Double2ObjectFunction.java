/*
 * Extends the raw java.util.function.DoubleFunction, so an instance can go wherever that standard
 * type is expected, with apply as the bridge. Object-keyed calls convert to the primitive
 * overloads, and put(Object) reaches put(double) through put(Double), so an implementation that
 * stores mappings must override put(double), remove(double), containsKey(double) and the
 * defaultReturnValue pair for all of those paths to work. The composition methods build new
 * functions and leave this one unchanged.
 */
package it.unimi.dsi.fastutil.doubles;

import it.unimi.dsi.fastutil.bytes.Byte2DoubleFunction;
import it.unimi.dsi.fastutil.bytes.Byte2ObjectFunction;
import it.unimi.dsi.fastutil.chars.Char2DoubleFunction;
import it.unimi.dsi.fastutil.chars.Char2ObjectFunction;
import it.unimi.dsi.fastutil.floats.Float2DoubleFunction;
import it.unimi.dsi.fastutil.floats.Float2ObjectFunction;
import it.unimi.dsi.fastutil.ints.Int2DoubleFunction;
import it.unimi.dsi.fastutil.ints.Int2ObjectFunction;
import it.unimi.dsi.fastutil.longs.Long2DoubleFunction;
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
import it.unimi.dsi.fastutil.objects.Reference2DoubleFunction;
import it.unimi.dsi.fastutil.objects.Reference2ObjectFunction;
import it.unimi.dsi.fastutil.shorts.Short2DoubleFunction;
import it.unimi.dsi.fastutil.shorts.Short2ObjectFunction;

import java.util.function.DoubleFunction;
import java.util.function.Function;

/** A function from doubles to objects.
 *
 * <p>Only {@code get} is abstract; every other method defaults to the static body of the same
 * name in {@link Double2ObjectFunction$_CC}, which implementers may also call directly.
 */
@FunctionalInterface
public interface Double2ObjectFunction extends DoubleFunction {

	/** Returns the value of the key, or the default return value if the key has none. */
	Object get(double key);

	/**
	 * Satisfies DoubleFunction.apply with the same result as get(double), so standard-library code
	 * holding a DoubleFunction sees the same values.
	 */
	@Override
	default Object apply(final double operand) { return Double2ObjectFunction$_CC.$default$apply(this, operand); }
	/**
	 * Takes and returns a plain Function whose lookups go through get(Object), not get(double), so
	 * a null or non-Double intermediate value is handled by that overload.
	 */
	default Function compose(final Function before) { return Double2ObjectFunction$_CC.$default$compose(this, before); }
	/**
	 * Each andThen method applies this function first and then after, returning a fresh function
	 * whose result type matches after.
	 */
	default Double2ByteFunction andThenByte(final Object2ByteFunction after) { return Double2ObjectFunction$_CC.$default$andThenByte(this, after); }
	default Double2CharFunction andThenChar(final Object2CharFunction after) { return Double2ObjectFunction$_CC.$default$andThenChar(this, after); }
	default Double2DoubleFunction andThenDouble(final Object2DoubleFunction after) { return Double2ObjectFunction$_CC.$default$andThenDouble(this, after); }
	default Double2FloatFunction andThenFloat(final Object2FloatFunction after) { return Double2ObjectFunction$_CC.$default$andThenFloat(this, after); }
	default Double2IntFunction andThenInt(final Object2IntFunction after) { return Double2ObjectFunction$_CC.$default$andThenInt(this, after); }
	default Double2LongFunction andThenLong(final Object2LongFunction after) { return Double2ObjectFunction$_CC.$default$andThenLong(this, after); }
	default Double2ObjectFunction andThenObject(final Object2ObjectFunction after) { return Double2ObjectFunction$_CC.$default$andThenObject(this, after); }
	default Double2ReferenceFunction andThenReference(final Object2ReferenceFunction after) { return Double2ObjectFunction$_CC.$default$andThenReference(this, after); }
	default Double2ShortFunction andThenShort(final Object2ShortFunction after) { return Double2ObjectFunction$_CC.$default$andThenShort(this, after); }
	/**
	 * Each compose method applies before first, turning a key of its own type into a double, and
	 * then looks that double up here.
	 */
	default Byte2ObjectFunction composeByte(final Byte2DoubleFunction before) { return Double2ObjectFunction$_CC.$default$composeByte(this, before); }
	default Char2ObjectFunction composeChar(final Char2DoubleFunction before) { return Double2ObjectFunction$_CC.$default$composeChar(this, before); }
	default Double2ObjectFunction composeDouble(final Double2DoubleFunction before) { return Double2ObjectFunction$_CC.$default$composeDouble(this, before); }
	default Float2ObjectFunction composeFloat(final Float2DoubleFunction before) { return Double2ObjectFunction$_CC.$default$composeFloat(this, before); }
	default Int2ObjectFunction composeInt(final Int2DoubleFunction before) { return Double2ObjectFunction$_CC.$default$composeInt(this, before); }
	default Long2ObjectFunction composeLong(final Long2DoubleFunction before) { return Double2ObjectFunction$_CC.$default$composeLong(this, before); }
	default Object2ObjectFunction composeObject(final Object2DoubleFunction before) { return Double2ObjectFunction$_CC.$default$composeObject(this, before); }
	default Reference2ObjectFunction composeReference(final Reference2DoubleFunction before) { return Double2ObjectFunction$_CC.$default$composeReference(this, before); }
	default Short2ObjectFunction composeShort(final Short2DoubleFunction before) { return Double2ObjectFunction$_CC.$default$composeShort(this, before); }
	/**
	 * Override with real membership; the default true makes get(Object), getOrDefault and
	 * remove(Object) treat every key as present.
	 */
	default boolean containsKey(final double key) { return Double2ObjectFunction$_CC.$default$containsKey(this, key); }
	default boolean containsKey(final Object key) { return Double2ObjectFunction$_CC.$default$containsKey(this, key); }
	/**
	 * Overriding the getter changes which result get(Object) and getOrDefault treat as possibly
	 * absent; the setter throws unless overridden.
	 */
	default Object defaultReturnValue() { return Double2ObjectFunction$_CC.$default$defaultReturnValue(this); }
	default void defaultReturnValue(final Object rv) { Double2ObjectFunction$_CC.$default$defaultReturnValue(this, rv); }
	/**
	 * A Double argument selects this overload over get(double), because Java tries widening to
	 * Object before unboxing.
	 */
	default Object get(final Object key) { return Double2ObjectFunction$_CC.$default$get(this, key); }
	default Object getOrDefault(final double key, final Object defaultValue) { return Double2ObjectFunction$_CC.$default$getOrDefault(this, key, defaultValue); }
	default Object getOrDefault(final Object key, final Object defaultValue) { return Double2ObjectFunction$_CC.$default$getOrDefault(this, key, defaultValue); }
	/**
	 * The put overloads chain Object to Double to double, so overriding this one lets all three
	 * store values.
	 */
	default Object put(final double key, final Object value) { return Double2ObjectFunction$_CC.$default$put(this, key, value); }
	default Object put(final Double key, final Object value) { return Double2ObjectFunction$_CC.$default$put(this, key, value); }
	default Object put(final Object key, final Object value) { return Double2ObjectFunction$_CC.$default$put(this, key, value); }
	/**
	 * remove(Object) calls this only after containsKey(double) reports the key present.
	 */
	default Object remove(final double key) { return Double2ObjectFunction$_CC.$default$remove(this, key); }
	default Object remove(final Object key) { return Double2ObjectFunction$_CC.$default$remove(this, key); }
}
