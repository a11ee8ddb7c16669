/*
 * Joins an Object-to-reference function and a reference-to-short function into a single
 * Object2ShortFunction. getShort is where the two fields are used: they go, with the key, to
 * Object2ReferenceFunction._lambda$andThenShort$2, and that short is returned. All remaining
 * methods pass this instance and their arguments to the same-named static helper in
 * Object2ShortFunction$_CC, so their behaviour is whatever that helper does with this object. Both
 * fields are set once in the constructor, no other state exists here and no call order is
 * required.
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

// Object function followed by a reference-to-short function; the remaining methods forward to the interface defaults.
public final class Object2ReferenceFunctionAndThenShort implements Object2ShortFunction {

   /**
    * Public, final stage that takes an Object key to a reference; it is set once from the
    * constructor's first argument and cannot be reassigned.
    */
   public final Object2ReferenceFunction object2ReferenceFunction;

   /**
    * Public, final stage that takes a reference to a short; it is set once from the constructor's
    * second argument.
    */
   public final Reference2ShortFunction reference2ShortFunction;

   /**
    * Copies the two references into the fields as given, with no null check, so a bad argument
    * only shows up when getShort first uses it.
    */
   public Object2ReferenceFunctionAndThenShort(Object2ReferenceFunction one, Reference2ShortFunction two) {
      this.object2ReferenceFunction = one;
      this.reference2ShortFunction = two;
   }

   /**
    * Untyped chaining through java.util.function.Function, with no primitive in its signature,
    * unlike the typed variants that follow.
    */
   @Override
   public Function andThen(Function after) {
      return Object2ShortFunction$_CC.$default$andThen(this, after);
   }

   /**
    * The typed andThen variants take a Short2...Function because this class produces a short, and
    * keep the Object key in their result. For example, andThenInt takes a Short2IntFunction and
    * returns an Object2IntFunction.
    */
   @Override
   public Object2ByteFunction andThenByte(Short2ByteFunction after) {
      return Object2ShortFunction$_CC.$default$andThenByte(this, after);
   }

   @Override
   public Object2CharFunction andThenChar(Short2CharFunction after) {
      return Object2ShortFunction$_CC.$default$andThenChar(this, after);
   }

   @Override
   public Object2DoubleFunction andThenDouble(Short2DoubleFunction after) {
      return Object2ShortFunction$_CC.$default$andThenDouble(this, after);
   }

   @Override
   public Object2FloatFunction andThenFloat(Short2FloatFunction after) {
      return Object2ShortFunction$_CC.$default$andThenFloat(this, after);
   }

   @Override
   public Object2IntFunction andThenInt(Short2IntFunction after) {
      return Object2ShortFunction$_CC.$default$andThenInt(this, after);
   }

   @Override
   public Object2LongFunction andThenLong(Short2LongFunction after) {
      return Object2ShortFunction$_CC.$default$andThenLong(this, after);
   }

   @Override
   public Object2ObjectFunction andThenObject(Short2ObjectFunction after) {
      return Object2ShortFunction$_CC.$default$andThenObject(this, after);
   }

   @Override
   public Object2ReferenceFunction andThenReference(Short2ReferenceFunction after) {
      return Object2ShortFunction$_CC.$default$andThenReference(this, after);
   }

   @Override
   public Object2ShortFunction andThenShort(Short2ShortFunction after) {
      return Object2ShortFunction$_CC.$default$andThenShort(this, after);
   }

   /**
    * Returns int although this class's own result type is short; a short always fits in an int, so
    * widening one loses nothing.
    */
   @Override
   public int applyAsInt(Object k) {
      return Object2ShortFunction$_CC.$default$applyAsInt(this, k);
   }

   /**
    * Each compose variant accepts a function that ends in an Object, this class's key type, and
    * returns a short-valued function keyed by that function's input. For example, composeChar
    * turns a Char2ObjectFunction into a Char2ShortFunction.
    */
   @Override
   public Byte2ShortFunction composeByte(Byte2ObjectFunction before) {
      return Object2ShortFunction$_CC.$default$composeByte(this, before);
   }

   @Override
   public Char2ShortFunction composeChar(Char2ObjectFunction before) {
      return Object2ShortFunction$_CC.$default$composeChar(this, before);
   }

   @Override
   public Double2ShortFunction composeDouble(Double2ObjectFunction before) {
      return Object2ShortFunction$_CC.$default$composeDouble(this, before);
   }

   @Override
   public Float2ShortFunction composeFloat(Float2ObjectFunction before) {
      return Object2ShortFunction$_CC.$default$composeFloat(this, before);
   }

   @Override
   public Int2ShortFunction composeInt(Int2ObjectFunction before) {
      return Object2ShortFunction$_CC.$default$composeInt(this, before);
   }

   @Override
   public Long2ShortFunction composeLong(Long2ObjectFunction before) {
      return Object2ShortFunction$_CC.$default$composeLong(this, before);
   }

   @Override
   public Object2ShortFunction composeObject(Object2ObjectFunction before) {
      return Object2ShortFunction$_CC.$default$composeObject(this, before);
   }

   @Override
   public Reference2ShortFunction composeReference(Reference2ObjectFunction before) {
      return Object2ShortFunction$_CC.$default$composeReference(this, before);
   }

   @Override
   public Short2ShortFunction composeShort(Short2ObjectFunction before) {
      return Object2ShortFunction$_CC.$default$composeShort(this, before);
   }

   /**
    * There is no default-return-value field in this class; the getter and setter both depend on
    * the helper for what is kept and returned.
    */
   @Override
   public short defaultReturnValue() {
      return Object2ShortFunction$_CC.$default$defaultReturnValue(this);
   }

   @Override
   public void defaultReturnValue(short rv) {
      Object2ShortFunction$_CC.$default$defaultReturnValue(this, rv);
   }

   /**
    * get returns Object and get_2 returns a boxed Short for the same Object key; both forward with
    * this instance.
    */
   @Override
   public Object get(Object k) {
      return Object2ShortFunction$_CC.$default$get(this, k);
   }

   @Override
   public Short get_2(Object k) {
      return Object2ShortFunction$_CC.$default$get_2(this, k);
   }

   /**
    * Overloads are chosen by the default's static type. getOrDefault(k, (short) 5) picks the short
    * version, and getOrDefault(k, Short.valueOf((short) 5)) picks the Short version. A plain
    * getOrDefault(k, 5) picks the Object version, because an int argument is not narrowed to short
    * in a call and boxes to Integer, not Short.
    */
   @Override
   public Object getOrDefault(Object k, Object defaultValue) {
      return Object2ShortFunction$_CC.$default$getOrDefault(this, k, defaultValue);
   }

   @Override
   public Short getOrDefault(Object k, Short defaultValue) {
      return Object2ShortFunction$_CC.$default$getOrDefault(this, k, defaultValue);
   }

   @Override
   public short getOrDefault(Object k, short defaultValue) {
      return Object2ShortFunction$_CC.$default$getOrDefault(this, k, defaultValue);
   }

   /**
    * Final, and the only method that reads the fields. It passes the object-to-reference function
    * first and the reference-to-short function second, with the key, and returns the helper's
    * short as is.
    */
   @Override
   public final short getShort(Object k) {
      return Object2ReferenceFunction._lambda$andThenShort$2(this.object2ReferenceFunction, this.reference2ShortFunction, k);
   }

   /**
    * The same overload rule applies to put: put(k, (short) 3) reaches the short version, while
    * put(k, 3) boxes to Integer and so lands on put(Object, Object).
    */
   @Override
   public Object put(Object k, Object v) {
      return Object2ShortFunction$_CC.$default$put(this, k, v);
   }

   @Override
   public Short put(Object k, Short v) {
      return Object2ShortFunction$_CC.$default$put(this, k, v);
   }

   @Override
   public short put(Object k, short v) {
      return Object2ShortFunction$_CC.$default$put(this, k, v);
   }

   /**
    * remove, remove_2 and removeShort take the same Object key and differ only in result type:
    * Object, boxed Short and primitive short.
    */
   @Override
   public Object remove(Object k) {
      return Object2ShortFunction$_CC.$default$remove(this, k);
   }

   @Override
   public Short remove_2(Object k) {
      return Object2ShortFunction$_CC.$default$remove_2(this, k);
   }

   @Override
   public short removeShort(Object k) {
      return Object2ShortFunction$_CC.$default$removeShort(this, k);
   }

}
