/*
 * Declares a function from object keys to char values with getChar as its only abstract method, so
 * a lambda can implement it. Every other member is a default that forwards to the like-named
 * static in Reference2CharFunction$_CC with this as the receiver. Those statics call back through
 * the receiver, so an override here of put(Object, char) or removeChar also changes what the boxed
 * and Object-typed variants do. By default the function only reads: lookups and compositions work
 * from getChar, while setting the default return value, put and remove throw
 * UnsupportedOperationException.
 */
package it.unimi.dsi.fastutil.objects;

import it.unimi.dsi.fastutil.bytes.Byte2CharFunction;
import it.unimi.dsi.fastutil.bytes.Byte2ReferenceFunction;
import it.unimi.dsi.fastutil.chars.Char2ByteFunction;
import it.unimi.dsi.fastutil.chars.Char2CharFunction;
import it.unimi.dsi.fastutil.chars.Char2DoubleFunction;
import it.unimi.dsi.fastutil.chars.Char2FloatFunction;
import it.unimi.dsi.fastutil.chars.Char2IntFunction;
import it.unimi.dsi.fastutil.chars.Char2LongFunction;
import it.unimi.dsi.fastutil.chars.Char2ObjectFunction;
import it.unimi.dsi.fastutil.chars.Char2ReferenceFunction;
import it.unimi.dsi.fastutil.chars.Char2ShortFunction;
import it.unimi.dsi.fastutil.doubles.Double2CharFunction;
import it.unimi.dsi.fastutil.doubles.Double2ReferenceFunction;
import it.unimi.dsi.fastutil.floats.Float2CharFunction;
import it.unimi.dsi.fastutil.floats.Float2ReferenceFunction;
import it.unimi.dsi.fastutil.ints.Int2CharFunction;
import it.unimi.dsi.fastutil.ints.Int2ReferenceFunction;
import it.unimi.dsi.fastutil.longs.Long2CharFunction;
import it.unimi.dsi.fastutil.longs.Long2ReferenceFunction;
import it.unimi.dsi.fastutil.shorts.Short2CharFunction;
import it.unimi.dsi.fastutil.shorts.Short2ReferenceFunction;

import java.util.function.Function;
import java.util.function.ToIntFunction;

/** A function from references to chars.
 *
 * <p>Only {@code getChar} is abstract; every other method defaults to the static body of the same
 * name in {@link Reference2CharFunction$_CC}, which implementers may also call directly.
 */
@FunctionalInterface
public interface Reference2CharFunction extends ToIntFunction {

	/** Returns the value of the key, or the default return value if the key has none. */
	char getChar(Object key);

	/**
	 * Lets the function serve as a raw ToIntFunction; the char value is widened to int, so the
	 * result is never negative.
	 */
	@Override
	default int applyAsInt(final Object key) { return Reference2CharFunction$_CC.$default$applyAsInt(this, key); }
	/**
	 * A raw Function on both sides: after receives the value as a boxed Character.
	 */
	default Function andThen(final Function after) { return Reference2CharFunction$_CC.$default$andThen(this, after); }
	/**
	 * Each andThenX feeds the char from getChar into a Char2XFunction and yields a Reference2X
	 * function; for example, andThenInt with a Char2IntFunction gives a Reference2IntFunction.
	 */
	default Reference2ByteFunction andThenByte(final Char2ByteFunction after) { return Reference2CharFunction$_CC.$default$andThenByte(this, after); }
	default Reference2CharFunction andThenChar(final Char2CharFunction after) { return Reference2CharFunction$_CC.$default$andThenChar(this, after); }
	default Reference2DoubleFunction andThenDouble(final Char2DoubleFunction after) { return Reference2CharFunction$_CC.$default$andThenDouble(this, after); }
	default Reference2FloatFunction andThenFloat(final Char2FloatFunction after) { return Reference2CharFunction$_CC.$default$andThenFloat(this, after); }
	default Reference2IntFunction andThenInt(final Char2IntFunction after) { return Reference2CharFunction$_CC.$default$andThenInt(this, after); }
	default Reference2LongFunction andThenLong(final Char2LongFunction after) { return Reference2CharFunction$_CC.$default$andThenLong(this, after); }
	default Reference2ObjectFunction andThenObject(final Char2ObjectFunction after) { return Reference2CharFunction$_CC.$default$andThenObject(this, after); }
	default Reference2ReferenceFunction andThenReference(final Char2ReferenceFunction after) { return Reference2CharFunction$_CC.$default$andThenReference(this, after); }
	default Reference2ShortFunction andThenShort(final Char2ShortFunction after) { return Reference2CharFunction$_CC.$default$andThenShort(this, after); }
	/**
	 * Each composeX runs the X2ReferenceFunction first and looks up its result with getChar, so an
	 * X key ends up mapped to a char.
	 */
	default Byte2CharFunction composeByte(final Byte2ReferenceFunction before) { return Reference2CharFunction$_CC.$default$composeByte(this, before); }
	default Char2CharFunction composeChar(final Char2ReferenceFunction before) { return Reference2CharFunction$_CC.$default$composeChar(this, before); }
	default Double2CharFunction composeDouble(final Double2ReferenceFunction before) { return Reference2CharFunction$_CC.$default$composeDouble(this, before); }
	default Float2CharFunction composeFloat(final Float2ReferenceFunction before) { return Reference2CharFunction$_CC.$default$composeFloat(this, before); }
	default Int2CharFunction composeInt(final Int2ReferenceFunction before) { return Reference2CharFunction$_CC.$default$composeInt(this, before); }
	default Long2CharFunction composeLong(final Long2ReferenceFunction before) { return Reference2CharFunction$_CC.$default$composeLong(this, before); }
	default Object2CharFunction composeObject(final Object2ReferenceFunction before) { return Reference2CharFunction$_CC.$default$composeObject(this, before); }
	/**
	 * Composing with a reference function keeps the key type, so the result is again a
	 * Reference2CharFunction and can be chained further.
	 */
	default Reference2CharFunction composeReference(final Reference2ReferenceFunction before) { return Reference2CharFunction$_CC.$default$composeReference(this, before); }
	default Short2CharFunction composeShort(final Short2ReferenceFunction before) { return Reference2CharFunction$_CC.$default$composeShort(this, before); }
	/**
	 * Reports 0 by default; the setter below throws, so a stored default return value needs both
	 * methods overridden.
	 */
	default char defaultReturnValue() { return Reference2CharFunction$_CC.$default$defaultReturnValue(this); }
	default void defaultReturnValue(final char rv) { Reference2CharFunction$_CC.$default$defaultReturnValue(this, rv); }
	/**
	 * get returns Object and get_2 returns Character; Java cannot overload on return type alone,
	 * so the same boxed lookup needs two names.
	 */
	default Object get(final Object key) { return Reference2CharFunction$_CC.$default$get(this, key); }
	default Character get_2(final Object key) { return Reference2CharFunction$_CC.$default$get_2(this, key); }
	/**
	 * None of the three forwarded bodies reads the default, so, for example, getOrDefault(k, 'z')
	 * gives getChar(k) whatever that is.
	 */
	default char getOrDefault(final Object key, final char defaultValue) { return Reference2CharFunction$_CC.$default$getOrDefault(this, key, defaultValue); }
	default Character getOrDefault(final Object key, final Character defaultValue) { return Reference2CharFunction$_CC.$default$getOrDefault(this, key, defaultValue); }
	default Object getOrDefault(final Object key, final Object defaultValue) { return Reference2CharFunction$_CC.$default$getOrDefault(this, key, defaultValue); }
	/**
	 * Only the primitive put holds the logic: the Character form unboxes and calls it, and the
	 * Object form casts to Character and calls that. Overriding the primitive form therefore makes
	 * all three work.
	 */
	default char put(final Object key, final char value) { return Reference2CharFunction$_CC.$default$put(this, key, value); }
	default Character put(final Object key, final Character value) { return Reference2CharFunction$_CC.$default$put(this, key, value); }
	default Object put(final Object key, final Object value) { return Reference2CharFunction$_CC.$default$put(this, key, value); }
	/**
	 * remove leads to remove_2, which leads to removeChar, so overriding removeChar alone enables
	 * all three, with remove_2 returning the box of its result.
	 */
	default Object remove(final Object key) { return Reference2CharFunction$_CC.$default$remove(this, key); }
	default Character remove_2(final Object key) { return Reference2CharFunction$_CC.$default$remove_2(this, key); }
	default char removeChar(final Object key) { return Reference2CharFunction$_CC.$default$removeChar(this, key); }
}
