/*
 * Builds an Object2LongFunction from an Object2ReferenceFunction stage and a
 * Reference2LongFunction stage, both set once in the constructor. getLong is the only method that
 * uses them: it passes both stages and the key to a static helper on Object2ReferenceFunction and
 * returns that long. Every other method forwards to the same-named static method on
 * Object2LongFunction$_CC, passing this instance first. So any composition, boxing or default
 * handling is done by those helpers, working from this instance.
 */
package it.unimi.dsi.fastutil.objects;

import it.unimi.dsi.fastutil.bytes.Byte2LongFunction;
import it.unimi.dsi.fastutil.bytes.Byte2ObjectFunction;
import it.unimi.dsi.fastutil.chars.Char2LongFunction;
import it.unimi.dsi.fastutil.chars.Char2ObjectFunction;
import it.unimi.dsi.fastutil.doubles.Double2LongFunction;
import it.unimi.dsi.fastutil.doubles.Double2ObjectFunction;
import it.unimi.dsi.fastutil.floats.Float2LongFunction;
import it.unimi.dsi.fastutil.floats.Float2ObjectFunction;
import it.unimi.dsi.fastutil.ints.Int2LongFunction;
import it.unimi.dsi.fastutil.ints.Int2ObjectFunction;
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
import it.unimi.dsi.fastutil.shorts.Short2ObjectFunction;

import java.util.function.Function;

/** An implementation of {@link Object2LongFunction} that maps a key through an object-to-reference function and then through a reference-to-long function.
 */

final public class Object2ReferenceFunction$$ExternalSyntheticLambda7 implements Object2LongFunction  {
	/**
	 * First stage, given to the helper ahead of the second; final, so it cannot be replaced after
	 * construction.
	 */
	public final Object2ReferenceFunction object2ReferenceFunction;
	/**
	 * Second stage, passed after object2ReferenceFunction, which matches the helper's parameter
	 * order.
	 */
	public final Reference2LongFunction reference2LongFunction;

	/**
	 * No null check: a null stage is stored as given and is read only when getLong runs.
	 */
	public Object2ReferenceFunction$$ExternalSyntheticLambda7 (final Object2ReferenceFunction object2ReferenceFunction, final Reference2LongFunction reference2LongFunction) {
		this.object2ReferenceFunction = object2ReferenceFunction;
		this.reference2LongFunction = reference2LongFunction;
	}

	/**
	 * Forwards with this as the receiver; the raw Function parameter and result carry no
	 * compile-time type checks.
	 */
	@Override
	public Function andThen(Function function) {
		return Object2LongFunction$_CC.$default$andThen(this, function);
	}

	/**
	 * Each andThen variant takes a Long2...Function, whose long key matches this function's long
	 * result, and returns a function still keyed by Object, so a next stage with the wrong input
	 * type does not compile.
	 */
	@Override
	public Object2ByteFunction andThenByte(Long2ByteFunction function) {
		return Object2LongFunction$_CC.$default$andThenByte(this, function);
	}

	@Override
	public Object2CharFunction andThenChar(Long2CharFunction function) {
		return Object2LongFunction$_CC.$default$andThenChar(this, function);
	}

	@Override
	public Object2DoubleFunction andThenDouble(Long2DoubleFunction function) {
		return Object2LongFunction$_CC.$default$andThenDouble(this, function);
	}

	@Override
	public Object2FloatFunction andThenFloat(Long2FloatFunction function) {
		return Object2LongFunction$_CC.$default$andThenFloat(this, function);
	}

	@Override
	public Object2IntFunction andThenInt(Long2IntFunction function) {
		return Object2LongFunction$_CC.$default$andThenInt(this, function);
	}

	@Override
	public Object2LongFunction andThenLong(Long2LongFunction function) {
		return Object2LongFunction$_CC.$default$andThenLong(this, function);
	}

	@Override
	public Object2ObjectFunction andThenObject(Long2ObjectFunction function) {
		return Object2LongFunction$_CC.$default$andThenObject(this, function);
	}

	@Override
	public Object2ReferenceFunction andThenReference(Long2ReferenceFunction function) {
		return Object2LongFunction$_CC.$default$andThenReference(this, function);
	}

	@Override
	public Object2ShortFunction andThenShort(Long2ShortFunction function) {
		return Object2LongFunction$_CC.$default$andThenShort(this, function);
	}

	/**
	 * Forwarded with the key; the returned long comes from the helper rather than from a direct
	 * call to getLong here.
	 */
	@Override
	public long applyAsLong(Object from) {
		return Object2LongFunction$_CC.$default$applyAsLong(this, from);
	}

	/**
	 * Each compose variant accepts a function whose Object output fits this function's key and
	 * returns one keyed by that variant's primitive; composeInt, for example, takes an
	 * Int2ObjectFunction and yields an Int2LongFunction.
	 */
	@Override
	public Byte2LongFunction composeByte(Byte2ObjectFunction function) {
		return Object2LongFunction$_CC.$default$composeByte(this, function);
	}

	@Override
	public Char2LongFunction composeChar(Char2ObjectFunction function) {
		return Object2LongFunction$_CC.$default$composeChar(this, function);
	}

	@Override
	public Double2LongFunction composeDouble(Double2ObjectFunction function) {
		return Object2LongFunction$_CC.$default$composeDouble(this, function);
	}

	@Override
	public Float2LongFunction composeFloat(Float2ObjectFunction function) {
		return Object2LongFunction$_CC.$default$composeFloat(this, function);
	}

	@Override
	public Int2LongFunction composeInt(Int2ObjectFunction function) {
		return Object2LongFunction$_CC.$default$composeInt(this, function);
	}

	@Override
	public Long2LongFunction composeLong(Long2ObjectFunction function) {
		return Object2LongFunction$_CC.$default$composeLong(this, function);
	}

	@Override
	public Object2LongFunction composeObject(Object2ObjectFunction function) {
		return Object2LongFunction$_CC.$default$composeObject(this, function);
	}

	@Override
	public Reference2LongFunction composeReference(Reference2ObjectFunction function) {
		return Object2LongFunction$_CC.$default$composeReference(this, function);
	}

	@Override
	public Short2LongFunction composeShort(Short2ObjectFunction function) {
		return Object2LongFunction$_CC.$default$composeShort(this, function);
	}

	/**
	 * Both getter and setter forward; the class has no field of its own that could hold a default
	 * long.
	 */
	@Override
	public long defaultReturnValue() {
		return Object2LongFunction$_CC.$default$defaultReturnValue(this);
	}

	@Override
	public void defaultReturnValue(long rv) {
		Object2LongFunction$_CC.$default$defaultReturnValue(this, rv);
	}

	/**
	 * get_2 yields a boxed Long and get yields Object; both forward the key and leave boxing and
	 * null handling to the helpers.
	 */
	@Override
	public Long get_2(Object from) {
		return Object2LongFunction$_CC.$default$get_2(this, from);
	}

	@Override
	public Object get(Object from) {
		return Object2LongFunction$_CC.$default$get(this, from);
	}

	/**
	 * The only method that computes from the two stages: they and the key go, in that order, to
	 * the static helper, whose long is returned unchanged. final is redundant here because the
	 * class is final.
	 */
	@Override
	public final long getLong(Object from) {
		return Object2ReferenceFunction._lambda$andThenLong$6(object2ReferenceFunction, reference2LongFunction, from);
	}

	/**
	 * Overloads are picked by the static type of the default. 3L, or a bare 3, which widens from
	 * int to long without boxing, selects this one, Long.valueOf(3L) selects the boxed one, and
	 * any other reference selects the Object version.
	 */
	@Override
	public long getOrDefault(Object from, long defaultValue) {
		return Object2LongFunction$_CC.$default$getOrDefault(this, from, defaultValue);
	}

	@Override
	public Long getOrDefault(Object from, Long defaultValue) {
		return Object2LongFunction$_CC.$default$getOrDefault(this, from, defaultValue);
	}

	@Override
	public Object getOrDefault(Object from, Object defaultValue) {
		return Object2LongFunction$_CC.$default$getOrDefault(this, from, defaultValue);
	}

	/**
	 * The same selection applies to put: put(key, 3) widens to long and reaches this overload;
	 * each forwards with this, and the class keeps no entries itself.
	 */
	@Override
	public long put(Object key, long value) {
		return Object2LongFunction$_CC.$default$put(this, key, value);
	}

	@Override
	public Long put(Object key, Long value) {
		return Object2LongFunction$_CC.$default$put(this, key, value);
	}

	@Override
	public Object put(Object key, Object value) {
		return Object2LongFunction$_CC.$default$put(this, key, value);
	}

	/**
	 * remove_2, remove and removeLong differ only in return type (Long, Object, long); each passes
	 * the key and this instance to the helper.
	 */
	@Override
	public Long remove_2(Object key) {
		return Object2LongFunction$_CC.$default$remove_2(this, key);
	}

	@Override
	public Object remove(Object key) {
		return Object2LongFunction$_CC.$default$remove(this, key);
	}

	@Override
	public long removeLong(Object key) {
		return Object2LongFunction$_CC.$default$removeLong(this, key);
	}
}
