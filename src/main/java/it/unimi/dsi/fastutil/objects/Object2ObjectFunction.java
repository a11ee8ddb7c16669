/*
 * Declares the object-to-object function type, whose one abstract lookup, get, is what every
 * default builds on. Each default is a one-line delegation that passes this as the first argument
 * to the same-named static method, so the behaviour lives in one place. Because of that, an
 * override of get is what every composition and getOrDefault ends up calling. Because the
 * interface is functional, a lambda over get is a complete implementation; such a function has a
 * null default return value and rejects put, remove and setting a default.
 */
package it.unimi.dsi.fastutil.objects;

import it.unimi.dsi.fastutil.bytes.Byte2ObjectFunction;
import it.unimi.dsi.fastutil.chars.Char2ObjectFunction;
import it.unimi.dsi.fastutil.doubles.Double2ObjectFunction;
import it.unimi.dsi.fastutil.floats.Float2ObjectFunction;
import it.unimi.dsi.fastutil.ints.Int2ObjectFunction;
import it.unimi.dsi.fastutil.longs.Long2ObjectFunction;
import it.unimi.dsi.fastutil.shorts.Short2ObjectFunction;

/** A function from objects to objects.
 *
 * <p>Only {@code get} is abstract; every other method defaults to the static body of the same
 * name in {@link Object2ObjectFunction$_CC}, which implementers may also call directly.
 */
@FunctionalInterface
public interface Object2ObjectFunction {

	/** Returns the value of the key, or the default return value if the key has none. */
	Object get(Object key);

	/**
	 * Passing this means the returned function calls this instance's get, including any override,
	 * at each lookup rather than capturing a snapshot of its values.
	 */
	default Object2ByteFunction andThenByte(final Object2ByteFunction after) { return Object2ObjectFunction$_CC.$default$andThenByte(this, after); }
	default Object2CharFunction andThenChar(final Object2CharFunction after) { return Object2ObjectFunction$_CC.$default$andThenChar(this, after); }
	default Object2DoubleFunction andThenDouble(final Object2DoubleFunction after) { return Object2ObjectFunction$_CC.$default$andThenDouble(this, after); }
	default Object2FloatFunction andThenFloat(final Object2FloatFunction after) { return Object2ObjectFunction$_CC.$default$andThenFloat(this, after); }
	default Object2IntFunction andThenInt(final Object2IntFunction after) { return Object2ObjectFunction$_CC.$default$andThenInt(this, after); }
	default Object2LongFunction andThenLong(final Object2LongFunction after) { return Object2ObjectFunction$_CC.$default$andThenLong(this, after); }
	default Object2ObjectFunction andThenObject(final Object2ObjectFunction after) { return Object2ObjectFunction$_CC.$default$andThenObject(this, after); }
	default Object2ReferenceFunction andThenReference(final Object2ReferenceFunction after) { return Object2ObjectFunction$_CC.$default$andThenReference(this, after); }
	default Object2ShortFunction andThenShort(final Object2ShortFunction after) { return Object2ObjectFunction$_CC.$default$andThenShort(this, after); }
	/**
	 * The predecessor runs first: composeByte(b) queried with (byte) 3 gives this.get(b.get((byte)
	 * 3)).
	 */
	default Byte2ObjectFunction composeByte(final Byte2ObjectFunction before) { return Object2ObjectFunction$_CC.$default$composeByte(this, before); }
	default Char2ObjectFunction composeChar(final Char2ObjectFunction before) { return Object2ObjectFunction$_CC.$default$composeChar(this, before); }
	default Double2ObjectFunction composeDouble(final Double2ObjectFunction before) { return Object2ObjectFunction$_CC.$default$composeDouble(this, before); }
	default Float2ObjectFunction composeFloat(final Float2ObjectFunction before) { return Object2ObjectFunction$_CC.$default$composeFloat(this, before); }
	default Int2ObjectFunction composeInt(final Int2ObjectFunction before) { return Object2ObjectFunction$_CC.$default$composeInt(this, before); }
	default Long2ObjectFunction composeLong(final Long2ObjectFunction before) { return Object2ObjectFunction$_CC.$default$composeLong(this, before); }
	default Object2ObjectFunction composeObject(final Object2ObjectFunction before) { return Object2ObjectFunction$_CC.$default$composeObject(this, before); }
	default Reference2ObjectFunction composeReference(final Reference2ObjectFunction before) { return Object2ObjectFunction$_CC.$default$composeReference(this, before); }
	default Short2ObjectFunction composeShort(final Short2ObjectFunction before) { return Object2ObjectFunction$_CC.$default$composeShort(this, before); }
	/**
	 * Overriding this alone does not change getOrDefault, which returns get(key) without
	 * consulting the default return value.
	 */
	default Object defaultReturnValue() { return Object2ObjectFunction$_CC.$default$defaultReturnValue(this); }
	/**
	 * The default body throws, so defaultReturnValue() stays null unless both accessors are
	 * overridden.
	 */
	default void defaultReturnValue(final Object rv) { Object2ObjectFunction$_CC.$default$defaultReturnValue(this, rv); }
	/**
	 * defaultValue is passed along but never read by the default body.
	 */
	default Object getOrDefault(final Object key, final Object defaultValue) { return Object2ObjectFunction$_CC.$default$getOrDefault(this, key, defaultValue); }
	/**
	 * Throws UnsupportedOperationException unless overridden, so a function built from a lambda is
	 * read-only.
	 */
	default Object put(final Object key, final Object value) { return Object2ObjectFunction$_CC.$default$put(this, key, value); }
	default Object remove(final Object key) { return Object2ObjectFunction$_CC.$default$remove(this, key); }
}
