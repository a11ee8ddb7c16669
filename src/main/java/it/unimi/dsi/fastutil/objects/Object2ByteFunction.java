/*
 * Extending the raw ToIntFunction lets an instance stand wherever Java code wants an int computed
 * from an object, with applyAsInt widening the byte. Reads, boxed reads and compositions all end
 * in getByte, so a read-only lambda such as k -> (byte) k.hashCode() is a complete implementation.
 * Writes and removals throw UnsupportedOperationException until the primitive put and removeByte
 * are overridden, since the boxed and Object forms defer to them. The interface holds no state of
 * its own.
 */
package it.unimi.dsi.fastutil.objects;

import it.unimi.dsi.fastutil.bytes.Byte2ByteFunction;
import it.unimi.dsi.fastutil.bytes.Byte2CharFunction;
import it.unimi.dsi.fastutil.bytes.Byte2DoubleFunction;
import it.unimi.dsi.fastutil.bytes.Byte2FloatFunction;
import it.unimi.dsi.fastutil.bytes.Byte2IntFunction;
import it.unimi.dsi.fastutil.bytes.Byte2LongFunction;
import it.unimi.dsi.fastutil.bytes.Byte2ObjectFunction;
import it.unimi.dsi.fastutil.bytes.Byte2ReferenceFunction;
import it.unimi.dsi.fastutil.bytes.Byte2ShortFunction;
import it.unimi.dsi.fastutil.chars.Char2ByteFunction;
import it.unimi.dsi.fastutil.chars.Char2ObjectFunction;
import it.unimi.dsi.fastutil.doubles.Double2ByteFunction;
import it.unimi.dsi.fastutil.doubles.Double2ObjectFunction;
import it.unimi.dsi.fastutil.floats.Float2ByteFunction;
import it.unimi.dsi.fastutil.floats.Float2ObjectFunction;
import it.unimi.dsi.fastutil.ints.Int2ByteFunction;
import it.unimi.dsi.fastutil.ints.Int2ObjectFunction;
import it.unimi.dsi.fastutil.longs.Long2ByteFunction;
import it.unimi.dsi.fastutil.longs.Long2ObjectFunction;
import it.unimi.dsi.fastutil.shorts.Short2ByteFunction;
import it.unimi.dsi.fastutil.shorts.Short2ObjectFunction;

import java.util.function.Function;
import java.util.function.ToIntFunction;

/** A function from objects to bytes.
 *
 * <p>Only {@code getByte} is abstract; every other method defaults to the static body of the same
 * name in {@link Object2ByteFunction$_CC}, which implementers may also call directly.
 */
@FunctionalInterface
public interface Object2ByteFunction extends ToIntFunction {

	/** Returns the value of the key, or the default return value if the key has none. */
	byte getByte(Object key);

	/**
	 * Overrides the raw ToIntFunction method, so code that takes a ToIntFunction receives the byte
	 * sign-extended to int.
	 */
	@Override
	default int applyAsInt(final Object key) { return Object2ByteFunction$_CC.$default$applyAsInt(this, key); }
	/**
	 * Takes and returns the raw java.util.function.Function; after receives a Byte, and the
	 * result's type is unchecked.
	 */
	default Function andThen(final Function after) { return Object2ByteFunction$_CC.$default$andThen(this, after); }
	/**
	 * Each typed andThen has its own name, so a lambda argument selects one without a cast; the
	 * result is a new function and this one is left as it is.
	 */
	default Object2ByteFunction andThenByte(final Byte2ByteFunction after) { return Object2ByteFunction$_CC.$default$andThenByte(this, after); }
	default Object2CharFunction andThenChar(final Byte2CharFunction after) { return Object2ByteFunction$_CC.$default$andThenChar(this, after); }
	default Object2DoubleFunction andThenDouble(final Byte2DoubleFunction after) { return Object2ByteFunction$_CC.$default$andThenDouble(this, after); }
	default Object2FloatFunction andThenFloat(final Byte2FloatFunction after) { return Object2ByteFunction$_CC.$default$andThenFloat(this, after); }
	default Object2IntFunction andThenInt(final Byte2IntFunction after) { return Object2ByteFunction$_CC.$default$andThenInt(this, after); }
	default Object2LongFunction andThenLong(final Byte2LongFunction after) { return Object2ByteFunction$_CC.$default$andThenLong(this, after); }
	default Object2ObjectFunction andThenObject(final Byte2ObjectFunction after) { return Object2ByteFunction$_CC.$default$andThenObject(this, after); }
	default Object2ReferenceFunction andThenReference(final Byte2ReferenceFunction after) { return Object2ByteFunction$_CC.$default$andThenReference(this, after); }
	default Object2ShortFunction andThenShort(final Byte2ShortFunction after) { return Object2ByteFunction$_CC.$default$andThenShort(this, after); }
	/**
	 * The compose forms are named by key type: composeByte turns a byte-keyed object function into
	 * a byte-keyed byte function that ends in getByte.
	 */
	default Byte2ByteFunction composeByte(final Byte2ObjectFunction before) { return Object2ByteFunction$_CC.$default$composeByte(this, before); }
	default Char2ByteFunction composeChar(final Char2ObjectFunction before) { return Object2ByteFunction$_CC.$default$composeChar(this, before); }
	default Double2ByteFunction composeDouble(final Double2ObjectFunction before) { return Object2ByteFunction$_CC.$default$composeDouble(this, before); }
	default Float2ByteFunction composeFloat(final Float2ObjectFunction before) { return Object2ByteFunction$_CC.$default$composeFloat(this, before); }
	default Int2ByteFunction composeInt(final Int2ObjectFunction before) { return Object2ByteFunction$_CC.$default$composeInt(this, before); }
	default Long2ByteFunction composeLong(final Long2ObjectFunction before) { return Object2ByteFunction$_CC.$default$composeLong(this, before); }
	default Object2ByteFunction composeObject(final Object2ObjectFunction before) { return Object2ByteFunction$_CC.$default$composeObject(this, before); }
	/**
	 * Builds its result differently from the other compose forms; see its static body.
	 */
	default Reference2ByteFunction composeReference(final Reference2ObjectFunction before) { return Object2ByteFunction$_CC.$default$composeReference(this, before); }
	default Short2ByteFunction composeShort(final Short2ObjectFunction before) { return Object2ByteFunction$_CC.$default$composeShort(this, before); }
	/**
	 * Always 0 unless overridden, as the setter on the next line throws.
	 */
	default byte defaultReturnValue() { return Object2ByteFunction$_CC.$default$defaultReturnValue(this); }
	default void defaultReturnValue(final byte rv) { Object2ByteFunction$_CC.$default$defaultReturnValue(this, rv); }
	/**
	 * get and get_2 take the same parameter and differ only in return type, which Java cannot
	 * overload, hence the second name; get returns the same boxed value as get_2.
	 */
	default Object get(final Object key) { return Object2ByteFunction$_CC.$default$get(this, key); }
	default Byte get_2(final Object key) { return Object2ByteFunction$_CC.$default$get_2(this, key); }
	/**
	 * Three overloads: a byte default selects this one, a Byte or a null literal the next, and any
	 * other object the last, which casts to Byte; none of them returns the default.
	 */
	default byte getOrDefault(final Object key, final byte defaultValue) { return Object2ByteFunction$_CC.$default$getOrDefault(this, key, defaultValue); }
	default Byte getOrDefault(final Object key, final Byte defaultValue) { return Object2ByteFunction$_CC.$default$getOrDefault(this, key, defaultValue); }
	default Object getOrDefault(final Object key, final Object defaultValue) { return Object2ByteFunction$_CC.$default$getOrDefault(this, key, defaultValue); }
	/**
	 * The one write that does not defer to another; overriding it makes both boxed puts work.
	 */
	default byte put(final Object key, final byte value) { return Object2ByteFunction$_CC.$default$put(this, key, value); }
	/**
	 * A null value throws NullPointerException here rather than UnsupportedOperationException.
	 */
	default Byte put(final Object key, final Byte value) { return Object2ByteFunction$_CC.$default$put(this, key, value); }
	default Object put(final Object key, final Object value) { return Object2ByteFunction$_CC.$default$put(this, key, value); }
	/**
	 * Chains through remove_2 to removeByte, the only removal an implementation needs to override.
	 */
	default Object remove(final Object key) { return Object2ByteFunction$_CC.$default$remove(this, key); }
	default Byte remove_2(final Object key) { return Object2ByteFunction$_CC.$default$remove_2(this, key); }
	default byte removeByte(final Object key) { return Object2ByteFunction$_CC.$default$removeByte(this, key); }
}
