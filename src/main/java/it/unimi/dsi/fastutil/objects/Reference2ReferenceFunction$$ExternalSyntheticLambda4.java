/*
 * Wraps two stored functions as a Reference2IntFunction whose one computed lookup, getInt, passes
 * both functions and the key to a static method on Reference2ReferenceFunction and returns the int
 * it gives back. Every other member forwards to the matching Reference2IntFunction default through
 * an explicit super call. Composition, boxed access, default values and mutation therefore behave
 * as that interface defines them. The two final fields are the only state: they are set once in
 * the constructor and read on every getInt call.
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

/**
 * None of the overrides below adds logic, so editing a default in Reference2IntFunction changes
 * this class too; only getInt is specific to it.
 */
public final class Reference2ReferenceFunction$$ExternalSyntheticLambda4 implements Reference2IntFunction {
   /**
    * First function handed to the static helper; public but final, so it can be read but never
    * replaced after construction.
    */
   public final Reference2ReferenceFunction referenceFunction;
   /**
    * Second function handed to the helper. By its type it is a Reference2IntFunction taking an
    * object key, not an int.
    */
   public final Reference2IntFunction intFunction;

   /**
    * Both arguments are stored as given with no checks, so a null is kept and only reaches the
    * static helper when getInt runs.
    */
   public Reference2ReferenceFunction$$ExternalSyntheticLambda4(Reference2ReferenceFunction referenceFunction, Reference2IntFunction intFunction) {
      this.referenceFunction = referenceFunction;
      this.intFunction = intFunction;
   }

   /**
    * The andThen family takes Int2XFunction arguments, whose int input matches this function's int
    * result; the parameter is named before, but its type places it after this function, and the
    * result still takes an object key.
    */
   public Reference2ByteFunction andThenByte(Int2ByteFunction before) {
      return Reference2IntFunction.super.andThenByte(before);
   }

   public Reference2CharFunction andThenChar(Int2CharFunction before) {
      return Reference2IntFunction.super.andThenChar(before);
   }

   public Reference2ShortFunction andThenShort(Int2ShortFunction before) {
      return Reference2IntFunction.super.andThenShort(before);
   }

   public Reference2FloatFunction andThenFloat(Int2FloatFunction before) {
      return Reference2IntFunction.super.andThenFloat(before);
   }

   public Reference2IntFunction andThenInt(Int2IntFunction before) {
      return Reference2IntFunction.super.andThenInt(before);
   }

   public Reference2LongFunction andThenLong(Int2LongFunction before) {
      return Reference2IntFunction.super.andThenLong(before);
   }

   public Reference2DoubleFunction andThenDouble(Int2DoubleFunction before) {
      return Reference2IntFunction.super.andThenDouble(before);
   }

   public Reference2ObjectFunction andThenObject(Int2ObjectFunction before) {
      return Reference2IntFunction.super.andThenObject(before);
   }

   public Reference2ReferenceFunction andThenReference(Int2ReferenceFunction before) {
      return Reference2IntFunction.super.andThenReference(before);
   }

   /**
    * This overload takes a raw java.util.function.Function, so its argument and result types are
    * not checked at compile time.
    */
   public Function andThen(Function before) {
      return Reference2IntFunction.super.andThen(before);
   }

   /**
    * The compose family runs the other way: each X2ReferenceFunction argument produces the object
    * key this function consumes, so for example composeByte yields a Byte2IntFunction that takes a
    * byte and still returns int.
    */
   public Byte2IntFunction composeByte(Byte2ReferenceFunction before) {
      return Reference2IntFunction.super.composeByte(before);
   }

   public Char2IntFunction composeChar(Char2ReferenceFunction before) {
      return Reference2IntFunction.super.composeChar(before);
   }

   public Short2IntFunction composeShort(Short2ReferenceFunction before) {
      return Reference2IntFunction.super.composeShort(before);
   }

   public Float2IntFunction composeFloat(Float2ReferenceFunction before) {
      return Reference2IntFunction.super.composeFloat(before);
   }

   public Int2IntFunction composeInt(Int2ReferenceFunction before) {
      return Reference2IntFunction.super.composeInt(before);
   }

   public Long2IntFunction composeLong(Long2ReferenceFunction before) {
      return Reference2IntFunction.super.composeLong(before);
   }

   public Double2IntFunction composeDouble(Double2ReferenceFunction before) {
      return Reference2IntFunction.super.composeDouble(before);
   }

   public Object2IntFunction composeObject(Object2ReferenceFunction before) {
      return Reference2IntFunction.super.composeObject(before);
   }

   public Reference2IntFunction composeReference(Reference2ReferenceFunction before) {
      return Reference2IntFunction.super.composeReference(before);
   }

   /**
    * For put(k, 5) the int literal matches this overload exactly; an Integer-typed value selects
    * the boxed overload and an Object-typed one the generic overload.
    */
   public int put(Object key, int value) {
      return Reference2IntFunction.super.put(key, value);
   }

   /**
    * The primitive return type means an absent key cannot come back as null here, unlike remove
    * and remove_2, which return references.
    */
   public int removeInt(Object key) {
      return Reference2IntFunction.super.removeInt(key);
   }

   public Integer put(Object key, Integer value) {
      return Reference2IntFunction.super.put(key, value);
   }

   public Object put(Object key, Object value) {
      return Reference2IntFunction.super.put(key, value);
   }

   /**
    * There are two boxed reads: get returns Object for the generic view and get_2 returns Integer.
    */
   public Object get(Object key) {
      return Reference2IntFunction.super.get(key);
   }

   public Object remove(Object key) {
      return Reference2IntFunction.super.remove(key);
   }

   public Integer get_2(Object key) {
      return Reference2IntFunction.super.get_2(key);
   }

   public Integer remove_2(Object key) {
      return Reference2IntFunction.super.remove_2(key);
   }

   /**
    * The overload is fixed at compile time by the static type of defaultValue: getOrDefault(k, 7)
    * uses the int version, getOrDefault(k, Integer.valueOf(7)) the Integer version, and an Object
    * variable this one.
    */
   public Object getOrDefault(Object key, Object defaultValue) {
      return Reference2IntFunction.super.getOrDefault(key, defaultValue);
   }

   public Integer getOrDefault(Object key, Integer defaultValue) {
      return Reference2IntFunction.super.getOrDefault(key, defaultValue);
   }

   public int getOrDefault(Object key, int defaultValue) {
      return Reference2IntFunction.super.getOrDefault(key, defaultValue);
   }

   /**
    * applyAsInt and getInt are separate entry points; only getInt reaches the stored functions
    * directly, while applyAsInt goes through the interface default.
    */
   public int applyAsInt(Object key) {
      return Reference2IntFunction.super.applyAsInt(key);
   }

   /**
    * The class has no field for a default return value, so this getter and the setter below act
    * only through the interface defaults.
    */
   public int defaultReturnValue() {
      return Reference2IntFunction.super.defaultReturnValue();
   }

   public void defaultReturnValue(int defRetValue) {
      Reference2IntFunction.super.defaultReturnValue(defRetValue);
   }

   // Delegates to the composition body of Reference2ReferenceFunction.andThenInt
   public final int getInt(Object key) {
      // Both fields are passed on every call and nothing is cached, so a later change inside
      // either referenced function shows up on the next lookup.
      return Reference2ReferenceFunction._lambda$andThenInt$4(this.referenceFunction, this.intFunction, key);
   }
}
