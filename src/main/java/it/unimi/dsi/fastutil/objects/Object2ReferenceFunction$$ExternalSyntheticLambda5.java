/*
 * Builds an Object2ByteFunction out of two stages, an Object2ReferenceFunction and a
 * Reference2ByteFunction, both fixed at construction. A lookup reaches getByte, which hands both
 * stages and the key to a static helper on Object2ReferenceFunction. No other method reads the
 * fields. Every other method forwards to the same-named static method on Object2ByteFunction$_CC,
 * passing this instance and its own arguments unchanged. Neither stage can be reassigned once the
 * constructor returns.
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

/** An implementation of {@link Object2ByteFunction} that maps a key through an object-to-reference function and then through a reference-to-byte function.
 */

final public class Object2ReferenceFunction$$ExternalSyntheticLambda5 implements Object2ByteFunction  {
	/**
	 * First stage, passed as the first argument to the helper in getByte; public and final, so
	 * callers can read it but not replace it.
	 */
	public final Object2ReferenceFunction object2ReferenceFunction;
	/**
	 * Second stage, passed after object2ReferenceFunction, which matches the helper's parameter
	 * order.
	 */
	public final Reference2ByteFunction reference2ByteFunction;

	/**
	 * Stores both stages without checking them, so a null argument is kept as is; nothing here
	 * fails for it, and the fields are read only in getByte.
	 */
	public Object2ReferenceFunction$$ExternalSyntheticLambda5 (final Object2ReferenceFunction object2ReferenceFunction, final Reference2ByteFunction reference2ByteFunction) {
		this.object2ReferenceFunction = object2ReferenceFunction;
		this.reference2ByteFunction = reference2ByteFunction;
	}

	/**
	 * Forwards with this as the receiver, so the helper builds the result from this instance; the
	 * raw Function type leaves input and output unchecked at compile time.
	 */
	@Override
	public Function andThen(Function function) {
		return Object2ByteFunction$_CC.$default$andThen(this, function);
	}

	/**
	 * Each andThen variant takes a Byte2...Function, whose byte key matches this function's byte
	 * result, and returns a function still keyed by Object; the typed parameter lets the compiler
	 * reject a next stage with the wrong input type.
	 */
	@Override
	public Object2ByteFunction andThenByte(Byte2ByteFunction function) {
		return Object2ByteFunction$_CC.$default$andThenByte(this, function);
	}

	@Override
	public Object2CharFunction andThenChar(Byte2CharFunction function) {
		return Object2ByteFunction$_CC.$default$andThenChar(this, function);
	}

	@Override
	public Object2DoubleFunction andThenDouble(Byte2DoubleFunction function) {
		return Object2ByteFunction$_CC.$default$andThenDouble(this, function);
	}

	@Override
	public Object2FloatFunction andThenFloat(Byte2FloatFunction function) {
		return Object2ByteFunction$_CC.$default$andThenFloat(this, function);
	}

	@Override
	public Object2IntFunction andThenInt(Byte2IntFunction function) {
		return Object2ByteFunction$_CC.$default$andThenInt(this, function);
	}

	@Override
	public Object2LongFunction andThenLong(Byte2LongFunction function) {
		return Object2ByteFunction$_CC.$default$andThenLong(this, function);
	}

	@Override
	public Object2ObjectFunction andThenObject(Byte2ObjectFunction function) {
		return Object2ByteFunction$_CC.$default$andThenObject(this, function);
	}

	@Override
	public Object2ReferenceFunction andThenReference(Byte2ReferenceFunction function) {
		return Object2ByteFunction$_CC.$default$andThenReference(this, function);
	}

	@Override
	public Object2ShortFunction andThenShort(Byte2ShortFunction function) {
		return Object2ByteFunction$_CC.$default$andThenShort(this, function);
	}

	/**
	 * Forwarded with the key; the helper, not this class, turns the byte result into the returned
	 * int.
	 */
	@Override
	public int applyAsInt(Object from) {
		return Object2ByteFunction$_CC.$default$applyAsInt(this, from);
	}

	/**
	 * Each compose variant takes a function whose output is Object, matching this function's key
	 * type, and returns one keyed by that variant's primitive; for example, composeInt takes an
	 * Int2ObjectFunction and yields an Int2ByteFunction.
	 */
	@Override
	public Byte2ByteFunction composeByte(Byte2ObjectFunction function) {
		return Object2ByteFunction$_CC.$default$composeByte(this, function);
	}

	@Override
	public Char2ByteFunction composeChar(Char2ObjectFunction function) {
		return Object2ByteFunction$_CC.$default$composeChar(this, function);
	}

	@Override
	public Double2ByteFunction composeDouble(Double2ObjectFunction function) {
		return Object2ByteFunction$_CC.$default$composeDouble(this, function);
	}

	@Override
	public Float2ByteFunction composeFloat(Float2ObjectFunction function) {
		return Object2ByteFunction$_CC.$default$composeFloat(this, function);
	}

	@Override
	public Int2ByteFunction composeInt(Int2ObjectFunction function) {
		return Object2ByteFunction$_CC.$default$composeInt(this, function);
	}

	@Override
	public Long2ByteFunction composeLong(Long2ObjectFunction function) {
		return Object2ByteFunction$_CC.$default$composeLong(this, function);
	}

	@Override
	public Object2ByteFunction composeObject(Object2ObjectFunction function) {
		return Object2ByteFunction$_CC.$default$composeObject(this, function);
	}

	@Override
	public Reference2ByteFunction composeReference(Reference2ObjectFunction function) {
		return Object2ByteFunction$_CC.$default$composeReference(this, function);
	}

	@Override
	public Short2ByteFunction composeShort(Short2ObjectFunction function) {
		return Object2ByteFunction$_CC.$default$composeShort(this, function);
	}

	/**
	 * Getter and setter both forward; this class declares no field for a default value, so
	 * anything the setter records is not held here.
	 */
	@Override
	public byte defaultReturnValue() {
		return Object2ByteFunction$_CC.$default$defaultReturnValue(this);
	}

	@Override
	public void defaultReturnValue(byte rv) {
		Object2ByteFunction$_CC.$default$defaultReturnValue(this, rv);
	}

	/**
	 * get_2 returns a boxed Byte and get returns Object; both forward the key, leaving boxing and
	 * any null result to the helpers.
	 */
	@Override
	public Byte get_2(Object from) {
		return Object2ByteFunction$_CC.$default$get_2(this, from);
	}

	@Override
	public Object get(Object from) {
		return Object2ByteFunction$_CC.$default$get(this, from);
	}

	/**
	 * The only method that computes from this instance's stages: the two fields and the key go, in
	 * that order, to the static helper, and its byte comes back unchanged. It is marked final,
	 * though the class already forbids subclasses.
	 */
	@Override
	public final byte getByte(Object from) {
		return Object2ReferenceFunction._lambda$andThenByte$0(object2ReferenceFunction, reference2ByteFunction, from);
	}

	/**
	 * The three getOrDefault overloads differ only in the default's static type. (byte) 3 picks
	 * this one and a Byte picks the next. A bare 3 cannot narrow to byte in a call, so it boxes to
	 * Integer and lands in the Object version.
	 */
	@Override
	public byte getOrDefault(Object from, byte defaultValue) {
		return Object2ByteFunction$_CC.$default$getOrDefault(this, from, defaultValue);
	}

	@Override
	public Byte getOrDefault(Object from, Byte defaultValue) {
		return Object2ByteFunction$_CC.$default$getOrDefault(this, from, defaultValue);
	}

	@Override
	public Object getOrDefault(Object from, Object defaultValue) {
		return Object2ByteFunction$_CC.$default$getOrDefault(this, from, defaultValue);
	}

	/**
	 * The put overloads are chosen by the same rules, so put(key, 3) reaches put(Object, Object);
	 * all three forward with this, and the class holds no storage of its own for the pair.
	 */
	@Override
	public byte put(Object key, byte value) {
		return Object2ByteFunction$_CC.$default$put(this, key, value);
	}

	@Override
	public Byte put(Object key, Byte value) {
		return Object2ByteFunction$_CC.$default$put(this, key, value);
	}

	@Override
	public Object put(Object key, Object value) {
		return Object2ByteFunction$_CC.$default$put(this, key, value);
	}

	/**
	 * remove_2, remove and removeByte differ only in return type (Byte, Object, byte); each
	 * forwards the key together with this instance.
	 */
	@Override
	public Byte remove_2(Object key) {
		return Object2ByteFunction$_CC.$default$remove_2(this, key);
	}

	@Override
	public Object remove(Object key) {
		return Object2ByteFunction$_CC.$default$remove(this, key);
	}

	@Override
	public byte removeByte(Object key) {
		return Object2ByteFunction$_CC.$default$removeByte(this, key);
	}
}
