/*
 * Presents a pair of stored functions as a Reference2ShortFunction. The only computed lookup,
 * getShort, hands both functions and the key to a static method on Reference2ReferenceFunction and
 * returns its short unchanged. Every other member forwards through an explicit super call to the
 * Reference2ShortFunction default of the same signature, so composition, boxed views, default
 * values and mutation follow that interface. The state is just the two final fields, fixed by the
 * constructor and read on each getShort call.
 */
package it.unimi.dsi.fastutil.objects;

import it.unimi.dsi.fastutil.bytes.Byte2ReferenceFunction;
import it.unimi.dsi.fastutil.bytes.Byte2ShortFunction;
import it.unimi.dsi.fastutil.chars.Char2ReferenceFunction;
import it.unimi.dsi.fastutil.chars.Char2ShortFunction;
import it.unimi.dsi.fastutil.doubles.Double2ReferenceFunction;
import it.unimi.dsi.fastutil.doubles.Double2ShortFunction;
import it.unimi.dsi.fastutil.floats.Float2ReferenceFunction;
import it.unimi.dsi.fastutil.floats.Float2ShortFunction;
import it.unimi.dsi.fastutil.ints.Int2ReferenceFunction;
import it.unimi.dsi.fastutil.ints.Int2ShortFunction;
import it.unimi.dsi.fastutil.longs.Long2ReferenceFunction;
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

/**
 * Only getShort carries behaviour of its own; the remaining overrides are pure forwards, so a
 * change to a Reference2ShortFunction default alters this class as well.
 */
public final class Reference2ReferenceFunction$$ExternalSyntheticLambda5 implements Reference2ShortFunction {
   /**
    * First function passed to the static helper; final, so it cannot be swapped after
    * construction.
    */
   public final Reference2ReferenceFunction referenceFunction;
   /**
    * Second function passed to the helper; its type is Reference2ShortFunction, taking an object
    * key and producing a short.
    */
   public final Reference2ShortFunction shortFunction;

   /**
    * Stores both references unchecked; a null is kept as is and only meets the helper once
    * getShort is called.
    */
   public Reference2ReferenceFunction$$ExternalSyntheticLambda5(Reference2ReferenceFunction referenceFunction, Reference2ShortFunction shortFunction) {
      this.referenceFunction = referenceFunction;
      this.shortFunction = shortFunction;
   }

   /**
    * Each andThen variant takes a Short2XFunction, whose short input lines up with this function's
    * short result, yielding a function from an object key to X; the parameter is named before
    * although by type it runs afterwards.
    */
   public Reference2ByteFunction andThenByte(Short2ByteFunction before) {
      return Reference2ShortFunction.super.andThenByte(before);
   }

   public Reference2CharFunction andThenChar(Short2CharFunction before) {
      return Reference2ShortFunction.super.andThenChar(before);
   }

   public Reference2ShortFunction andThenShort(Short2ShortFunction before) {
      return Reference2ShortFunction.super.andThenShort(before);
   }

   public Reference2IntFunction andThenInt(Short2IntFunction before) {
      return Reference2ShortFunction.super.andThenInt(before);
   }

   public Reference2LongFunction andThenLong(Short2LongFunction before) {
      return Reference2ShortFunction.super.andThenLong(before);
   }

   public Reference2FloatFunction andThenFloat(Short2FloatFunction before) {
      return Reference2ShortFunction.super.andThenFloat(before);
   }

   public Reference2DoubleFunction andThenDouble(Short2DoubleFunction before) {
      return Reference2ShortFunction.super.andThenDouble(before);
   }

   public Reference2ObjectFunction andThenObject(Short2ObjectFunction before) {
      return Reference2ShortFunction.super.andThenObject(before);
   }

   public Reference2ReferenceFunction andThenReference(Short2ReferenceFunction before) {
      return Reference2ShortFunction.super.andThenReference(before);
   }

   /**
    * The raw Function parameter leaves both its input and output types unchecked by the compiler.
    */
   public Function andThen(Function before) {
      return Reference2ShortFunction.super.andThen(before);
   }

   /**
    * The compose variants feed this function's object key from an X2ReferenceFunction, so
    * composeInt for example returns an Int2ShortFunction that takes an int and still returns
    * short.
    */
   public Byte2ShortFunction composeByte(Byte2ReferenceFunction before) {
      return Reference2ShortFunction.super.composeByte(before);
   }

   public Char2ShortFunction composeChar(Char2ReferenceFunction before) {
      return Reference2ShortFunction.super.composeChar(before);
   }

   public Short2ShortFunction composeShort(Short2ReferenceFunction before) {
      return Reference2ShortFunction.super.composeShort(before);
   }

   public Float2ShortFunction composeFloat(Float2ReferenceFunction before) {
      return Reference2ShortFunction.super.composeFloat(before);
   }

   public Int2ShortFunction composeInt(Int2ReferenceFunction before) {
      return Reference2ShortFunction.super.composeInt(before);
   }

   public Long2ShortFunction composeLong(Long2ReferenceFunction before) {
      return Reference2ShortFunction.super.composeLong(before);
   }

   public Double2ShortFunction composeDouble(Double2ReferenceFunction before) {
      return Reference2ShortFunction.super.composeDouble(before);
   }

   public Object2ShortFunction composeObject(Object2ReferenceFunction before) {
      return Reference2ShortFunction.super.composeObject(before);
   }

   public Reference2ShortFunction composeReference(Reference2ReferenceFunction before) {
      return Reference2ShortFunction.super.composeReference(before);
   }

   /**
    * get_2 is the Short-typed boxed read, and get further down is the Object-typed one.
    */
   public Short get_2(Object key) {
      return Reference2ShortFunction.super.get_2(key);
   }

   /**
    * An int literal does not select this overload: put(k, 5) cannot narrow 5 to short in a method
    * call or box it to Short, so it boxes to Integer and resolves to put(Object, Object). Write
    * put(k, (short) 5) to reach this one.
    */
   public short put(Object key, short value) {
      return Reference2ShortFunction.super.put(key, value);
   }

   /**
    * Returns a primitive short, so an absent key cannot be signalled with null here as it can
    * through remove or remove_2.
    */
   public short removeShort(Object key) {
      return Reference2ShortFunction.super.removeShort(key);
   }

   public Object put(Object key, Object value) {
      return Reference2ShortFunction.super.put(key, value);
   }

   public Object get(Object key) {
      return Reference2ShortFunction.super.get(key);
   }

   public Object remove(Object key) {
      return Reference2ShortFunction.super.remove(key);
   }

   /**
    * Chosen when the value's static type is Short, for example put(k, Short.valueOf((short) 3)).
    */
   public Short put(Object key, Short value) {
      return Reference2ShortFunction.super.put(key, value);
   }

   public Short remove_2(Object key) {
      return Reference2ShortFunction.super.remove_2(key);
   }

   public Object getOrDefault(Object key, Object defaultValue) {
      return Reference2ShortFunction.super.getOrDefault(key, defaultValue);
   }

   /**
    * The same overload rule applies as for put: getOrDefault(k, (short) 0) picks the primitive
    * version, while getOrDefault(k, 0) boxes 0 to Integer and lands on the Object version.
    */
   public Short getOrDefault(Object key, Short defaultValue) {
      return Reference2ShortFunction.super.getOrDefault(key, defaultValue);
   }

   public short getOrDefault(Object key, short defaultValue) {
      return Reference2ShortFunction.super.getOrDefault(key, defaultValue);
   }

   /**
    * The return type is int although this function's values are shorts, so callers of applyAsInt
    * get an int result.
    */
   public int applyAsInt(Object key) {
      return Reference2ShortFunction.super.applyAsInt(key);
   }

   /**
    * No field here holds a default return value; this getter and the setter below act only through
    * the interface defaults.
    */
   public short defaultReturnValue() {
      return Reference2ShortFunction.super.defaultReturnValue();
   }

   public void defaultReturnValue(short defRetValue) {
      Reference2ShortFunction.super.defaultReturnValue(defRetValue);
   }

   // Delegates to the composition body of Reference2ReferenceFunction.andThenShort
   public final short getShort(Object key) {
      // Both fields are read on each call and no result is kept, so later changes inside either
      // referenced function are seen on the next lookup.
      return Reference2ReferenceFunction._lambda$andThenShort$2(this.referenceFunction, this.shortFunction, key);
   }
}
