/*
 * Defines a function from reference keys to long values in which getLong is the only behaviour an
 * implementer must supply. Every other method forwards at once to a static in
 * Reference2LongFunction$_CC and passes this as the receiver, so an override here changes the
 * behaviour for that implementation only. The methods fall into four groups: the ToLongFunction
 * bridge, compositions that chain another function after or before this one, the read and write
 * pair for the default return value, and map-style boxed accessors and mutators keyed by Object.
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
import java.util.function.ToLongFunction;

/** A function from references to longs.
 *
 * <p>Only {@code getLong} is abstract; every other method defaults to the static body of the same
 * name in {@link Reference2LongFunction$_CC}, which implementers may also call directly.
 */
@FunctionalInterface
public interface Reference2LongFunction extends ToLongFunction {

	/** Returns the value of the key, or the default return value if the key has none. */
	long getLong(Object key);

	/**
	 * Lets any implementation be used where the JDK expects a ToLongFunction, for example as the
	 * mapper of a stream's mapToLong.
	 */
	@Override
	default long applyAsLong(final Object key) { return Reference2LongFunction$_CC.$default$applyAsLong(this, key); }
	/**
	 * Takes and returns the raw JDK Function, so it overrides nothing in ToLongFunction, which
	 * declares no andThen.
	 */
	default Function andThen(final Function after) { return Reference2LongFunction$_CC.$default$andThen(this, after); }
	/**
	 * Each andThen variant keeps reference keys and changes only the value type, and after's
	 * output type fixes the result type: a Long2IntFunction after, for example, gives a
	 * Reference2IntFunction.
	 */
	default Reference2ByteFunction andThenByte(final Long2ByteFunction after) { return Reference2LongFunction$_CC.$default$andThenByte(this, after); }
	default Reference2CharFunction andThenChar(final Long2CharFunction after) { return Reference2LongFunction$_CC.$default$andThenChar(this, after); }
	default Reference2DoubleFunction andThenDouble(final Long2DoubleFunction after) { return Reference2LongFunction$_CC.$default$andThenDouble(this, after); }
	default Reference2FloatFunction andThenFloat(final Long2FloatFunction after) { return Reference2LongFunction$_CC.$default$andThenFloat(this, after); }
	default Reference2IntFunction andThenInt(final Long2IntFunction after) { return Reference2LongFunction$_CC.$default$andThenInt(this, after); }
	default Reference2LongFunction andThenLong(final Long2LongFunction after) { return Reference2LongFunction$_CC.$default$andThenLong(this, after); }
	default Reference2ObjectFunction andThenObject(final Long2ObjectFunction after) { return Reference2LongFunction$_CC.$default$andThenObject(this, after); }
	default Reference2ReferenceFunction andThenReference(final Long2ReferenceFunction after) { return Reference2LongFunction$_CC.$default$andThenReference(this, after); }
	default Reference2ShortFunction andThenShort(final Long2ShortFunction after) { return Reference2LongFunction$_CC.$default$andThenShort(this, after); }
	/**
	 * Each compose variant keeps long values and changes only the key type: before's output, a
	 * reference, is what can feed this function's key, so the result is keyed by before's key type
	 * (byte, char, and so on up to short).
	 */
	default Byte2LongFunction composeByte(final Byte2ReferenceFunction before) { return Reference2LongFunction$_CC.$default$composeByte(this, before); }
	default Char2LongFunction composeChar(final Char2ReferenceFunction before) { return Reference2LongFunction$_CC.$default$composeChar(this, before); }
	default Double2LongFunction composeDouble(final Double2ReferenceFunction before) { return Reference2LongFunction$_CC.$default$composeDouble(this, before); }
	default Float2LongFunction composeFloat(final Float2ReferenceFunction before) { return Reference2LongFunction$_CC.$default$composeFloat(this, before); }
	default Int2LongFunction composeInt(final Int2ReferenceFunction before) { return Reference2LongFunction$_CC.$default$composeInt(this, before); }
	default Long2LongFunction composeLong(final Long2ReferenceFunction before) { return Reference2LongFunction$_CC.$default$composeLong(this, before); }
	default Object2LongFunction composeObject(final Object2ReferenceFunction before) { return Reference2LongFunction$_CC.$default$composeObject(this, before); }
	default Reference2LongFunction composeReference(final Reference2ReferenceFunction before) { return Reference2LongFunction$_CC.$default$composeReference(this, before); }
	default Short2LongFunction composeShort(final Short2ReferenceFunction before) { return Reference2LongFunction$_CC.$default$composeShort(this, before); }
	/**
	 * The two halves of the default return value are told apart by their parameters: the reader
	 * takes nothing and the writer takes a long.
	 */
	default long defaultReturnValue() { return Reference2LongFunction$_CC.$default$defaultReturnValue(this); }
	default void defaultReturnValue(final long rv) { Reference2LongFunction$_CC.$default$defaultReturnValue(this, rv); }
	/**
	 * The two boxed lookups have the same parameter list, and Java cannot overload on return type
	 * alone, so the Long-typed form carries the separate name get_2.
	 */
	default Object get(final Object key) { return Reference2LongFunction$_CC.$default$get(this, key); }
	default Long get_2(final Object key) { return Reference2LongFunction$_CC.$default$get_2(this, key); }
	/**
	 * The overload is chosen by the default's type. A primitive long or int argument picks this
	 * form through widening, before any boxed form is considered; a Long picks the next form, and
	 * any other type picks the Object form.
	 */
	default long getOrDefault(final Object key, final long defaultValue) { return Reference2LongFunction$_CC.$default$getOrDefault(this, key, defaultValue); }
	default Long getOrDefault(final Object key, final Long defaultValue) { return Reference2LongFunction$_CC.$default$getOrDefault(this, key, defaultValue); }
	default Object getOrDefault(final Object key, final Object defaultValue) { return Reference2LongFunction$_CC.$default$getOrDefault(this, key, defaultValue); }
	/**
	 * put splits into overloads the same way as getOrDefault: a primitive long value, then Long,
	 * then Object.
	 */
	default long put(final Object key, final long value) { return Reference2LongFunction$_CC.$default$put(this, key, value); }
	default Long put(final Object key, final Long value) { return Reference2LongFunction$_CC.$default$put(this, key, value); }
	default Object put(final Object key, final Object value) { return Reference2LongFunction$_CC.$default$put(this, key, value); }
	/**
	 * The three removal forms share one parameter list, so, as with get, they are told apart by
	 * name: Object, then Long through remove_2, then primitive long through removeLong.
	 */
	default Object remove(final Object key) { return Reference2LongFunction$_CC.$default$remove(this, key); }
	default Long remove_2(final Object key) { return Reference2LongFunction$_CC.$default$remove_2(this, key); }
	default long removeLong(final Object key) { return Reference2LongFunction$_CC.$default$removeLong(this, key); }
}
