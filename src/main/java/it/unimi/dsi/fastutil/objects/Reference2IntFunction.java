/*
 * Declares a functional interface from object keys to int values. getInt is the one abstract
 * method, and every default is a one-line forward to the same-named static body in
 * Reference2IntFunction$_CC, with this as the receiver. Those bodies call back into this instance:
 * reads end in getInt and boxed forms box its result. put, removeInt and the default-return-value
 * setter throw UnsupportedOperationException unless overridden. Overriding one default here
 * changes it for every call that dispatches on this, including calls made from the other static
 * bodies.
 */
package it.unimi.dsi.fastutil.objects;

import it.unimi.dsi.fastutil.bytes.Byte2IntFunction;
import it.unimi.dsi.fastutil.bytes.Byte2ReferenceFunction;
import it.unimi.dsi.fastutil.chars.Char2IntFunction;
import it.unimi.dsi.fastutil.chars.Char2ReferenceFunction;
import it.unimi.dsi.fastutil.doubles.Double2IntFunction;
import it.unimi.dsi.fastutil.doubles.Double2ReferenceFunction;
import it.unimi.dsi.fastutil.floats.Float2IntFunction;
import it.unimi.dsi.fastutil.floats.Float2ReferenceFunction;
import it.unimi.dsi.fastutil.ints.Int2ByteFunction;
import it.unimi.dsi.fastutil.ints.Int2CharFunction;
import it.unimi.dsi.fastutil.ints.Int2DoubleFunction;
import it.unimi.dsi.fastutil.ints.Int2FloatFunction;
import it.unimi.dsi.fastutil.ints.Int2IntFunction;
import it.unimi.dsi.fastutil.ints.Int2LongFunction;
import it.unimi.dsi.fastutil.ints.Int2ObjectFunction;
import it.unimi.dsi.fastutil.ints.Int2ReferenceFunction;
import it.unimi.dsi.fastutil.ints.Int2ShortFunction;
import it.unimi.dsi.fastutil.longs.Long2IntFunction;
import it.unimi.dsi.fastutil.longs.Long2ReferenceFunction;
import it.unimi.dsi.fastutil.shorts.Short2IntFunction;
import it.unimi.dsi.fastutil.shorts.Short2ReferenceFunction;

import java.util.function.Function;
import java.util.function.ToIntFunction;

/** A function from references to ints.
 *
 * <p>Only {@code getInt} is abstract; every other method defaults to the static body of the same
 * name in {@link Reference2IntFunction$_CC}, which implementers may also call directly.
 */
@FunctionalInterface
public interface Reference2IntFunction extends ToIntFunction {

	/** Returns the value of the key, or the default return value if the key has none. */
	int getInt(Object key);

	/**
	 * Extending ToIntFunction lets an instance serve wherever a ToIntFunction is expected;
	 * applyAsInt returns getInt(key) unchanged.
	 */
	@Override
	default int applyAsInt(final Object key) { return Reference2IntFunction$_CC.$default$applyAsInt(this, key); }
	/**
	 * The raw Function returned boxes each value with get_2 before after sees it, whereas the
	 * andThenX forms below pass the int unboxed.
	 */
	default Function andThen(final Function after) { return Reference2IntFunction$_CC.$default$andThen(this, after); }
	/**
	 * The Int2XFunction receives getInt's result as an int, and the composite maps references to
	 * the X type.
	 */
	default Reference2ByteFunction andThenByte(final Int2ByteFunction after) { return Reference2IntFunction$_CC.$default$andThenByte(this, after); }
	default Reference2CharFunction andThenChar(final Int2CharFunction after) { return Reference2IntFunction$_CC.$default$andThenChar(this, after); }
	default Reference2DoubleFunction andThenDouble(final Int2DoubleFunction after) { return Reference2IntFunction$_CC.$default$andThenDouble(this, after); }
	default Reference2FloatFunction andThenFloat(final Int2FloatFunction after) { return Reference2IntFunction$_CC.$default$andThenFloat(this, after); }
	default Reference2IntFunction andThenInt(final Int2IntFunction after) { return Reference2IntFunction$_CC.$default$andThenInt(this, after); }
	default Reference2LongFunction andThenLong(final Int2LongFunction after) { return Reference2IntFunction$_CC.$default$andThenLong(this, after); }
	default Reference2ObjectFunction andThenObject(final Int2ObjectFunction after) { return Reference2IntFunction$_CC.$default$andThenObject(this, after); }
	default Reference2ReferenceFunction andThenReference(final Int2ReferenceFunction after) { return Reference2IntFunction$_CC.$default$andThenReference(this, after); }
	default Reference2ShortFunction andThenShort(final Int2ShortFunction after) { return Reference2IntFunction$_CC.$default$andThenShort(this, after); }
	/**
	 * composeX sends an X key through before to get a reference, then looks that reference up with
	 * getInt, giving an X-to-int function.
	 */
	default Byte2IntFunction composeByte(final Byte2ReferenceFunction before) { return Reference2IntFunction$_CC.$default$composeByte(this, before); }
	default Char2IntFunction composeChar(final Char2ReferenceFunction before) { return Reference2IntFunction$_CC.$default$composeChar(this, before); }
	default Double2IntFunction composeDouble(final Double2ReferenceFunction before) { return Reference2IntFunction$_CC.$default$composeDouble(this, before); }
	default Float2IntFunction composeFloat(final Float2ReferenceFunction before) { return Reference2IntFunction$_CC.$default$composeFloat(this, before); }
	default Int2IntFunction composeInt(final Int2ReferenceFunction before) { return Reference2IntFunction$_CC.$default$composeInt(this, before); }
	default Long2IntFunction composeLong(final Long2ReferenceFunction before) { return Reference2IntFunction$_CC.$default$composeLong(this, before); }
	/**
	 * composeObject and composeReference return instances of named classes built from before and
	 * this, not lambdas.
	 */
	default Object2IntFunction composeObject(final Object2ReferenceFunction before) { return Reference2IntFunction$_CC.$default$composeObject(this, before); }
	default Reference2IntFunction composeReference(final Reference2ReferenceFunction before) { return Reference2IntFunction$_CC.$default$composeReference(this, before); }
	default Short2IntFunction composeShort(final Short2ReferenceFunction before) { return Reference2IntFunction$_CC.$default$composeShort(this, before); }
	/**
	 * Returns 0 unless overridden; overriding only the setter does not change it, since this
	 * getter never reads a stored value.
	 */
	default int defaultReturnValue() { return Reference2IntFunction$_CC.$default$defaultReturnValue(this); }
	default void defaultReturnValue(final int rv) { Reference2IntFunction$_CC.$default$defaultReturnValue(this, rv); }
	/**
	 * get and get_2 differ only in return type, which Java forbids for overloads, hence the second
	 * name; get hands back get_2's boxed Integer as an Object. The same holds for remove and
	 * remove_2.
	 */
	default Object get(final Object key) { return Reference2IntFunction$_CC.$default$get(this, key); }
	default Integer get_2(final Object key) { return Reference2IntFunction$_CC.$default$get_2(this, key); }
	/**
	 * The static type of the default picks the overload: getOrDefault(k, 7) takes the int form,
	 * getOrDefault(k, Integer.valueOf(7)) the Integer form, and any other reference the Object
	 * form. The Object form casts to Integer, so a String default throws ClassCastException. None
	 * of the three returns the default.
	 */
	default int getOrDefault(final Object key, final int defaultValue) { return Reference2IntFunction$_CC.$default$getOrDefault(this, key, defaultValue); }
	default Integer getOrDefault(final Object key, final Integer defaultValue) { return Reference2IntFunction$_CC.$default$getOrDefault(this, key, defaultValue); }
	default Object getOrDefault(final Object key, final Object defaultValue) { return Reference2IntFunction$_CC.$default$getOrDefault(this, key, defaultValue); }
	/**
	 * put(k, null) compiles to the Integer form, the most specific applicable one, and throws
	 * NullPointerException while unboxing. put(k, 5) takes the int form, which throws
	 * UnsupportedOperationException unless overridden.
	 */
	default int put(final Object key, final int value) { return Reference2IntFunction$_CC.$default$put(this, key, value); }
	default Integer put(final Object key, final Integer value) { return Reference2IntFunction$_CC.$default$put(this, key, value); }
	default Object put(final Object key, final Object value) { return Reference2IntFunction$_CC.$default$put(this, key, value); }
	default Object remove(final Object key) { return Reference2IntFunction$_CC.$default$remove(this, key); }
	default Integer remove_2(final Object key) { return Reference2IntFunction$_CC.$default$remove_2(this, key); }
	/**
	 * removeInt is the one removal to override, as remove and remove_2 box its result.
	 */
	default int removeInt(final Object key) { return Reference2IntFunction$_CC.$default$removeInt(this, key); }
}
