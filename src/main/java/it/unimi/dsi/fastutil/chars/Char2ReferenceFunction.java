/*
 * Declares a char-keyed function to references that a lambda implements through get(char) alone.
 * Every default forwards to the static method of the same name in Char2ReferenceFunction$_CC with
 * this as the receiver. Those bodies call back through this, so overriding containsKey or
 * defaultReturnValue here also changes get(Object), getOrDefault, put(Character, Object) and
 * remove(Object). Without overrides every key counts as present, the default return value is null,
 * and put or remove of a non-null key throws UnsupportedOperationException.
 */
package it.unimi.dsi.fastutil.chars;

import it.unimi.dsi.fastutil.bytes.Byte2CharFunction;
import it.unimi.dsi.fastutil.bytes.Byte2ReferenceFunction;
import it.unimi.dsi.fastutil.doubles.Double2CharFunction;
import it.unimi.dsi.fastutil.doubles.Double2ReferenceFunction;
import it.unimi.dsi.fastutil.floats.Float2CharFunction;
import it.unimi.dsi.fastutil.floats.Float2ReferenceFunction;
import it.unimi.dsi.fastutil.ints.Int2CharFunction;
import it.unimi.dsi.fastutil.ints.Int2ReferenceFunction;
import it.unimi.dsi.fastutil.longs.Long2CharFunction;
import it.unimi.dsi.fastutil.longs.Long2ReferenceFunction;
import it.unimi.dsi.fastutil.objects.Object2CharFunction;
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
import it.unimi.dsi.fastutil.shorts.Short2CharFunction;
import it.unimi.dsi.fastutil.shorts.Short2ReferenceFunction;

import java.util.function.Function;
import java.util.function.IntFunction;

/** A function from chars to references.
 *
 * <p>Only {@code get} is abstract; every other method defaults to the static body of the same
 * name in {@link Char2ReferenceFunction$_CC}, which implementers may also call directly.
 */
@FunctionalInterface
public interface Char2ReferenceFunction extends IntFunction {

	/** Returns the value of the key, or the default return value if the key has none. */
	Object get(char key);

	/**
	 * Lets the function serve as a raw IntFunction: apply(65) looks up 'A', while an int outside 0
	 * to 65535 is refused.
	 */
	@Override
	default Object apply(final int operand) { return Char2ReferenceFunction$_CC.$default$apply(this, operand); }
	/**
	 * Uses raw types, so before must yield a Character or null for the default get(Object) to
	 * accept its result.
	 */
	default Function compose(final Function before) { return Char2ReferenceFunction$_CC.$default$compose(this, before); }
	/**
	 * Each andThen variant keeps the char key and takes on the value type of after. For example,
	 * andThenLong gives a Char2LongFunction that computes after.getLong(get(k)) on every call.
	 */
	default Char2ByteFunction andThenByte(final Reference2ByteFunction after) { return Char2ReferenceFunction$_CC.$default$andThenByte(this, after); }
	default Char2CharFunction andThenChar(final Reference2CharFunction after) { return Char2ReferenceFunction$_CC.$default$andThenChar(this, after); }
	default Char2DoubleFunction andThenDouble(final Reference2DoubleFunction after) { return Char2ReferenceFunction$_CC.$default$andThenDouble(this, after); }
	default Char2FloatFunction andThenFloat(final Reference2FloatFunction after) { return Char2ReferenceFunction$_CC.$default$andThenFloat(this, after); }
	default Char2IntFunction andThenInt(final Reference2IntFunction after) { return Char2ReferenceFunction$_CC.$default$andThenInt(this, after); }
	default Char2LongFunction andThenLong(final Reference2LongFunction after) { return Char2ReferenceFunction$_CC.$default$andThenLong(this, after); }
	default Char2ObjectFunction andThenObject(final Reference2ObjectFunction after) { return Char2ReferenceFunction$_CC.$default$andThenObject(this, after); }
	/**
	 * This is the only andThen variant that returns this same interface, so its result can be
	 * chained again.
	 */
	default Char2ReferenceFunction andThenReference(final Reference2ReferenceFunction after) { return Char2ReferenceFunction$_CC.$default$andThenReference(this, after); }
	default Char2ShortFunction andThenShort(final Reference2ShortFunction after) { return Char2ReferenceFunction$_CC.$default$andThenShort(this, after); }
	/**
	 * Each compose variant maps its own key to a char with before and then calls get(char); for
	 * example, composeInt with an Int2CharFunction gives an Int2ReferenceFunction.
	 */
	default Byte2ReferenceFunction composeByte(final Byte2CharFunction before) { return Char2ReferenceFunction$_CC.$default$composeByte(this, before); }
	default Char2ReferenceFunction composeChar(final Char2CharFunction before) { return Char2ReferenceFunction$_CC.$default$composeChar(this, before); }
	default Double2ReferenceFunction composeDouble(final Double2CharFunction before) { return Char2ReferenceFunction$_CC.$default$composeDouble(this, before); }
	default Float2ReferenceFunction composeFloat(final Float2CharFunction before) { return Char2ReferenceFunction$_CC.$default$composeFloat(this, before); }
	default Int2ReferenceFunction composeInt(final Int2CharFunction before) { return Char2ReferenceFunction$_CC.$default$composeInt(this, before); }
	default Long2ReferenceFunction composeLong(final Long2CharFunction before) { return Char2ReferenceFunction$_CC.$default$composeLong(this, before); }
	default Object2ReferenceFunction composeObject(final Object2CharFunction before) { return Char2ReferenceFunction$_CC.$default$composeObject(this, before); }
	default Reference2ReferenceFunction composeReference(final Reference2CharFunction before) { return Char2ReferenceFunction$_CC.$default$composeReference(this, before); }
	default Short2ReferenceFunction composeShort(final Short2CharFunction before) { return Char2ReferenceFunction$_CC.$default$composeShort(this, before); }
	/**
	 * Override this to report real membership; get(Object), getOrDefault, put(Character, Object)
	 * and remove(Object) all consult it.
	 */
	default boolean containsKey(final char key) { return Char2ReferenceFunction$_CC.$default$containsKey(this, key); }
	/**
	 * A Character argument lands here because there is no Character overload; a null argument
	 * gives false.
	 */
	default boolean containsKey(final Object key) { return Char2ReferenceFunction$_CC.$default$containsKey(this, key); }
	/**
	 * Returns null unless overridden; the identity tests in get(Object) and getOrDefault compare
	 * against this value.
	 */
	default Object defaultReturnValue() { return Char2ReferenceFunction$_CC.$default$defaultReturnValue(this); }
	default void defaultReturnValue(final Object rv) { Char2ReferenceFunction$_CC.$default$defaultReturnValue(this, rv); }
	/**
	 * This overload is picked for any boxed argument. get(65) boxes the literal to an Integer,
	 * selects this overload and throws ClassCastException, while get('A') uses get(char).
	 */
	default Object get(final Object key) { return Char2ReferenceFunction$_CC.$default$get(this, key); }
	/**
	 * Answers defaultValue only for keys whose value is the default return value and that
	 * containsKey reports absent.
	 */
	default Object getOrDefault(final char key, final Object defaultValue) { return Char2ReferenceFunction$_CC.$default$getOrDefault(this, key, defaultValue); }
	default Object getOrDefault(final Object key, final Object defaultValue) { return Char2ReferenceFunction$_CC.$default$getOrDefault(this, key, defaultValue); }
	/**
	 * A char argument selects this throwing default, a Character argument selects put(Character,
	 * Object), and anything else selects put(Object, Object). Both boxed routes end in this
	 * overload.
	 */
	default Object put(final char key, final Object value) { return Char2ReferenceFunction$_CC.$default$put(this, key, value); }
	default Object put(final Character key, final Object value) { return Char2ReferenceFunction$_CC.$default$put(this, key, value); }
	default Object put(final Object key, final Object value) { return Char2ReferenceFunction$_CC.$default$put(this, key, value); }
	/**
	 * remove(Object) reaches this only for keys that containsKey accepts; a null key returns null
	 * there instead.
	 */
	default Object remove(final char key) { return Char2ReferenceFunction$_CC.$default$remove(this, key); }
	default Object remove(final Object key) { return Char2ReferenceFunction$_CC.$default$remove(this, key); }
}
