/*
 * Builds an Object2DoubleFunction by chaining an Object2ReferenceFunction stage into a
 * Reference2DoubleFunction stage, both fixed by the constructor. getDouble carries the actual
 * mapping: it sends both stages and the key to a static helper on Object2ReferenceFunction. Every
 * other method is a one-line forward to the same-named static method on Object2DoubleFunction$_CC,
 * with this instance as the first argument. So composition, boxing, default values, put and remove
 * are all settled by those helpers, never by code in this class.
 */
package it.unimi.dsi.fastutil.objects;

import it.unimi.dsi.fastutil.bytes.Byte2DoubleFunction;
import it.unimi.dsi.fastutil.bytes.Byte2ObjectFunction;
import it.unimi.dsi.fastutil.chars.Char2DoubleFunction;
import it.unimi.dsi.fastutil.chars.Char2ObjectFunction;
import it.unimi.dsi.fastutil.doubles.Double2ByteFunction;
import it.unimi.dsi.fastutil.doubles.Double2CharFunction;
import it.unimi.dsi.fastutil.doubles.Double2DoubleFunction;
import it.unimi.dsi.fastutil.doubles.Double2FloatFunction;
import it.unimi.dsi.fastutil.doubles.Double2IntFunction;
import it.unimi.dsi.fastutil.doubles.Double2LongFunction;
import it.unimi.dsi.fastutil.doubles.Double2ObjectFunction;
import it.unimi.dsi.fastutil.doubles.Double2ReferenceFunction;
import it.unimi.dsi.fastutil.doubles.Double2ShortFunction;
import it.unimi.dsi.fastutil.floats.Float2DoubleFunction;
import it.unimi.dsi.fastutil.floats.Float2ObjectFunction;
import it.unimi.dsi.fastutil.ints.Int2DoubleFunction;
import it.unimi.dsi.fastutil.ints.Int2ObjectFunction;
import it.unimi.dsi.fastutil.longs.Long2DoubleFunction;
import it.unimi.dsi.fastutil.longs.Long2ObjectFunction;
import it.unimi.dsi.fastutil.shorts.Short2DoubleFunction;
import it.unimi.dsi.fastutil.shorts.Short2ObjectFunction;

import java.util.function.Function;

/** An implementation of {@link Object2DoubleFunction} that maps a key through an object-to-reference function and then through a reference-to-double function.
 */

final public class Object2ReferenceFunction$$ExternalSyntheticLambda8 implements Object2DoubleFunction  {
	/**
	 * First stage, handed to the helper before the second; public but final, so it stays fixed
	 * after construction.
	 */
	public final Object2ReferenceFunction object2ReferenceFunction;
	/**
	 * Second stage, passed after object2ReferenceFunction, which matches the helper's parameter
	 * order.
	 */
	public final Reference2DoubleFunction reference2DoubleFunction;

	/**
	 * Stores both stages as given with no null check; nothing here fails on null, and the fields
	 * are read only inside getDouble.
	 */
	public Object2ReferenceFunction$$ExternalSyntheticLambda8 (final Object2ReferenceFunction object2ReferenceFunction, final Reference2DoubleFunction reference2DoubleFunction) {
		this.object2ReferenceFunction = object2ReferenceFunction;
		this.reference2DoubleFunction = reference2DoubleFunction;
	}

	/**
	 * Forwards with this as the receiver; the raw Function types mean the compiler checks neither
	 * the input nor the output.
	 */
	@Override
	public Function andThen(Function function) {
		return Object2DoubleFunction$_CC.$default$andThen(this, function);
	}

	/**
	 * Each andThen variant takes a Double2...Function, whose double key matches this function's
	 * double result, and returns a function still keyed by Object; the typed parameter blocks a
	 * next stage with the wrong input type.
	 */
	@Override
	public Object2ByteFunction andThenByte(Double2ByteFunction function) {
		return Object2DoubleFunction$_CC.$default$andThenByte(this, function);
	}

	@Override
	public Object2CharFunction andThenChar(Double2CharFunction function) {
		return Object2DoubleFunction$_CC.$default$andThenChar(this, function);
	}

	@Override
	public Object2DoubleFunction andThenDouble(Double2DoubleFunction function) {
		return Object2DoubleFunction$_CC.$default$andThenDouble(this, function);
	}

	@Override
	public Object2FloatFunction andThenFloat(Double2FloatFunction function) {
		return Object2DoubleFunction$_CC.$default$andThenFloat(this, function);
	}

	@Override
	public Object2IntFunction andThenInt(Double2IntFunction function) {
		return Object2DoubleFunction$_CC.$default$andThenInt(this, function);
	}

	@Override
	public Object2LongFunction andThenLong(Double2LongFunction function) {
		return Object2DoubleFunction$_CC.$default$andThenLong(this, function);
	}

	@Override
	public Object2ObjectFunction andThenObject(Double2ObjectFunction function) {
		return Object2DoubleFunction$_CC.$default$andThenObject(this, function);
	}

	@Override
	public Object2ReferenceFunction andThenReference(Double2ReferenceFunction function) {
		return Object2DoubleFunction$_CC.$default$andThenReference(this, function);
	}

	@Override
	public Object2ShortFunction andThenShort(Double2ShortFunction function) {
		return Object2DoubleFunction$_CC.$default$andThenShort(this, function);
	}

	/**
	 * Forwarded with the key; the result reaching callers comes from the helper rather than from a
	 * direct call to getDouble in this class.
	 */
	@Override
	public double applyAsDouble(Object from) {
		return Object2DoubleFunction$_CC.$default$applyAsDouble(this, from);
	}

	/**
	 * Each compose variant takes a function producing Object, which fits this function's key, and
	 * returns one keyed by that variant's primitive; composeFloat, for instance, takes a
	 * Float2ObjectFunction and yields a Float2DoubleFunction.
	 */
	@Override
	public Byte2DoubleFunction composeByte(Byte2ObjectFunction function) {
		return Object2DoubleFunction$_CC.$default$composeByte(this, function);
	}

	@Override
	public Char2DoubleFunction composeChar(Char2ObjectFunction function) {
		return Object2DoubleFunction$_CC.$default$composeChar(this, function);
	}

	@Override
	public Double2DoubleFunction composeDouble(Double2ObjectFunction function) {
		return Object2DoubleFunction$_CC.$default$composeDouble(this, function);
	}

	@Override
	public Float2DoubleFunction composeFloat(Float2ObjectFunction function) {
		return Object2DoubleFunction$_CC.$default$composeFloat(this, function);
	}

	@Override
	public Int2DoubleFunction composeInt(Int2ObjectFunction function) {
		return Object2DoubleFunction$_CC.$default$composeInt(this, function);
	}

	@Override
	public Long2DoubleFunction composeLong(Long2ObjectFunction function) {
		return Object2DoubleFunction$_CC.$default$composeLong(this, function);
	}

	@Override
	public Object2DoubleFunction composeObject(Object2ObjectFunction function) {
		return Object2DoubleFunction$_CC.$default$composeObject(this, function);
	}

	@Override
	public Reference2DoubleFunction composeReference(Reference2ObjectFunction function) {
		return Object2DoubleFunction$_CC.$default$composeReference(this, function);
	}

	@Override
	public Short2DoubleFunction composeShort(Short2ObjectFunction function) {
		return Object2DoubleFunction$_CC.$default$composeShort(this, function);
	}

	/**
	 * Getter and setter both forward; no field in this class can hold a default double, so
	 * anything the setter records is kept elsewhere, if at all.
	 */
	@Override
	public double defaultReturnValue() {
		return Object2DoubleFunction$_CC.$default$defaultReturnValue(this);
	}

	@Override
	public void defaultReturnValue(double rv) {
		Object2DoubleFunction$_CC.$default$defaultReturnValue(this, rv);
	}

	/**
	 * get_2 returns a boxed Double and get returns Object; both forward the key, so boxing and a
	 * possible null result are up to the helpers.
	 */
	@Override
	public Double get_2(Object from) {
		return Object2DoubleFunction$_CC.$default$get_2(this, from);
	}

	@Override
	public Object get(Object from) {
		return Object2DoubleFunction$_CC.$default$get(this, from);
	}

	/**
	 * The only method that uses the stages: the fields and the key go, in that order, to the
	 * static helper, and its double is returned unchanged. final adds nothing, since the class
	 * cannot be subclassed.
	 */
	@Override
	public final double getDouble(Object from) {
		return Object2ReferenceFunction._lambda$andThenDouble$12(object2ReferenceFunction, reference2DoubleFunction, from);
	}

	/**
	 * The overload follows the default's static type. 0.5, or a bare int 3, which widens to double
	 * with no boxing, selects this primitive version, Double.valueOf(0.5) selects the boxed one,
	 * and any other reference selects the Object one.
	 */
	@Override
	public double getOrDefault(Object from, double defaultValue) {
		return Object2DoubleFunction$_CC.$default$getOrDefault(this, from, defaultValue);
	}

	@Override
	public Double getOrDefault(Object from, Double defaultValue) {
		return Object2DoubleFunction$_CC.$default$getOrDefault(this, from, defaultValue);
	}

	@Override
	public Object getOrDefault(Object from, Object defaultValue) {
		return Object2DoubleFunction$_CC.$default$getOrDefault(this, from, defaultValue);
	}

	/**
	 * put is chosen the same way, so put(key, 1) widens 1 to 1.0 and reaches this overload; all
	 * three forward with this, and the class stores no entries.
	 */
	@Override
	public double put(Object key, double value) {
		return Object2DoubleFunction$_CC.$default$put(this, key, value);
	}

	@Override
	public Double put(Object key, Double value) {
		return Object2DoubleFunction$_CC.$default$put(this, key, value);
	}

	@Override
	public Object put(Object key, Object value) {
		return Object2DoubleFunction$_CC.$default$put(this, key, value);
	}

	/**
	 * remove_2, remove and removeDouble differ only in return type (Double, Object, double); each
	 * forwards the key along with this instance.
	 */
	@Override
	public Double remove_2(Object key) {
		return Object2DoubleFunction$_CC.$default$remove_2(this, key);
	}

	@Override
	public Object remove(Object key) {
		return Object2DoubleFunction$_CC.$default$remove(this, key);
	}

	@Override
	public double removeDouble(Object key) {
		return Object2DoubleFunction$_CC.$default$removeDouble(this, key);
	}
}
