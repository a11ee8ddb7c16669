/*
 * Declares the object-to-short function type around one abstract lookup, getShort, and routes each
 * default method to the matching static body in Object2ShortFunction$_CC, with this as the
 * receiver. Extending ToIntFunction lets the type be passed where a
 * java.util.function.ToIntFunction is expected, and applyAsInt returns the widened short. The
 * boxed accessors and the mutators delegate down to their primitive forms. So an implementer that
 * overrides getShort, put(Object, short) and removeShort gets matching behaviour from every
 * overload. A plain lambda yields a read-only function with default return value 0.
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
import java.util.function.ToIntFunction;

/** A function from objects to shorts.
 *
 * <p>Only {@code getShort} is abstract; every other method defaults to the static body of the same
 * name in {@link Object2ShortFunction$_CC}, which implementers may also call directly.
 */
@FunctionalInterface
public interface Object2ShortFunction extends ToIntFunction {

	/** Returns the value of the key, or the default return value if the key has none. */
	short getShort(Object key);

	/**
	 * Overrides ToIntFunction's abstract method, so a lambda still needs to provide only getShort.
	 * applyAsInt(k) equals getShort(k) widened; for example, -1 stays -1.
	 */
	@Override
	default int applyAsInt(final Object key) { return Object2ShortFunction$_CC.$default$applyAsInt(this, key); }
	/**
	 * Uses the raw java.util.function.Function; after receives the boxed Short from get_2.
	 */
	default Function andThen(final Function after) { return Object2ShortFunction$_CC.$default$andThen(this, after); }
	/**
	 * Primitive chain: the short from getShort goes to after.get without boxing.
	 */
	default Object2ByteFunction andThenByte(final Short2ByteFunction after) { return Object2ShortFunction$_CC.$default$andThenByte(this, after); }
	default Object2CharFunction andThenChar(final Short2CharFunction after) { return Object2ShortFunction$_CC.$default$andThenChar(this, after); }
	default Object2DoubleFunction andThenDouble(final Short2DoubleFunction after) { return Object2ShortFunction$_CC.$default$andThenDouble(this, after); }
	default Object2FloatFunction andThenFloat(final Short2FloatFunction after) { return Object2ShortFunction$_CC.$default$andThenFloat(this, after); }
	default Object2IntFunction andThenInt(final Short2IntFunction after) { return Object2ShortFunction$_CC.$default$andThenInt(this, after); }
	default Object2LongFunction andThenLong(final Short2LongFunction after) { return Object2ShortFunction$_CC.$default$andThenLong(this, after); }
	default Object2ObjectFunction andThenObject(final Short2ObjectFunction after) { return Object2ShortFunction$_CC.$default$andThenObject(this, after); }
	default Object2ReferenceFunction andThenReference(final Short2ReferenceFunction after) { return Object2ShortFunction$_CC.$default$andThenReference(this, after); }
	default Object2ShortFunction andThenShort(final Short2ShortFunction after) { return Object2ShortFunction$_CC.$default$andThenShort(this, after); }
	/**
	 * before runs first on the byte key, and its object result is the key passed to getShort.
	 */
	default Byte2ShortFunction composeByte(final Byte2ObjectFunction before) { return Object2ShortFunction$_CC.$default$composeByte(this, before); }
	default Char2ShortFunction composeChar(final Char2ObjectFunction before) { return Object2ShortFunction$_CC.$default$composeChar(this, before); }
	default Double2ShortFunction composeDouble(final Double2ObjectFunction before) { return Object2ShortFunction$_CC.$default$composeDouble(this, before); }
	default Float2ShortFunction composeFloat(final Float2ObjectFunction before) { return Object2ShortFunction$_CC.$default$composeFloat(this, before); }
	default Int2ShortFunction composeInt(final Int2ObjectFunction before) { return Object2ShortFunction$_CC.$default$composeInt(this, before); }
	default Long2ShortFunction composeLong(final Long2ObjectFunction before) { return Object2ShortFunction$_CC.$default$composeLong(this, before); }
	default Object2ShortFunction composeObject(final Object2ObjectFunction before) { return Object2ShortFunction$_CC.$default$composeObject(this, before); }
	default Reference2ShortFunction composeReference(final Reference2ObjectFunction before) { return Object2ShortFunction$_CC.$default$composeReference(this, before); }
	default Short2ShortFunction composeShort(final Short2ObjectFunction before) { return Object2ShortFunction$_CC.$default$composeShort(this, before); }
	/**
	 * Returns 0 by default; getOrDefault never consults it.
	 */
	default short defaultReturnValue() { return Object2ShortFunction$_CC.$default$defaultReturnValue(this); }
	default void defaultReturnValue(final short rv) { Object2ShortFunction$_CC.$default$defaultReturnValue(this, rv); }
	/**
	 * Object-typed view of get_2, so by default the result is always a non-null Short.
	 */
	default Object get(final Object key) { return Object2ShortFunction$_CC.$default$get(this, key); }
	default Short get_2(final Object key) { return Object2ShortFunction$_CC.$default$get_2(this, key); }
	/**
	 * The Object overload casts and calls the Short one, while the short and Short overloads read
	 * getShort directly, so by default none of them ever returns defaultValue.
	 */
	default short getOrDefault(final Object key, final short defaultValue) { return Object2ShortFunction$_CC.$default$getOrDefault(this, key, defaultValue); }
	default Short getOrDefault(final Object key, final Short defaultValue) { return Object2ShortFunction$_CC.$default$getOrDefault(this, key, defaultValue); }
	default Object getOrDefault(final Object key, final Object defaultValue) { return Object2ShortFunction$_CC.$default$getOrDefault(this, key, defaultValue); }
	/**
	 * The only put overload that throws; the Short and Object overloads funnel into it, so
	 * overriding it alone enables all three.
	 */
	default short put(final Object key, final short value) { return Object2ShortFunction$_CC.$default$put(this, key, value); }
	default Short put(final Object key, final Short value) { return Object2ShortFunction$_CC.$default$put(this, key, value); }
	default Object put(final Object key, final Object value) { return Object2ShortFunction$_CC.$default$put(this, key, value); }
	/**
	 * remove calls remove_2, which calls removeShort; only removeShort throws.
	 */
	default Object remove(final Object key) { return Object2ShortFunction$_CC.$default$remove(this, key); }
	default Short remove_2(final Object key) { return Object2ShortFunction$_CC.$default$remove_2(this, key); }
	default short removeShort(final Object key) { return Object2ShortFunction$_CC.$default$removeShort(this, key); }
}
