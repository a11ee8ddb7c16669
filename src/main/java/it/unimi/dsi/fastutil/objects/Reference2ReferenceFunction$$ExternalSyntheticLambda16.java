/*
 * Holds two functions given at construction and presents them as a single float-keyed
 * Float2ReferenceFunction. Only get(float) has logic of its own. It passes both stored functions
 * and the key to the static Reference2ReferenceFunction._lambda$composeFloat$11. Every other
 * method forwards to the matching static $default$ method of Float2ReferenceFunction$_CC, with
 * this instance as the first argument, and returns that helper's result unchanged. The only state
 * is the two final fields, written once in the constructor and read only by get(float).
 */
package it.unimi.dsi.fastutil.objects;

import it.unimi.dsi.fastutil.bytes.Byte2FloatFunction;
import it.unimi.dsi.fastutil.bytes.Byte2ReferenceFunction;
import it.unimi.dsi.fastutil.chars.Char2FloatFunction;
import it.unimi.dsi.fastutil.chars.Char2ReferenceFunction;
import it.unimi.dsi.fastutil.doubles.Double2FloatFunction;
import it.unimi.dsi.fastutil.doubles.Double2ReferenceFunction;
import it.unimi.dsi.fastutil.floats.Float2ByteFunction;
import it.unimi.dsi.fastutil.floats.Float2CharFunction;
import it.unimi.dsi.fastutil.floats.Float2DoubleFunction;
import it.unimi.dsi.fastutil.floats.Float2FloatFunction;
import it.unimi.dsi.fastutil.floats.Float2IntFunction;
import it.unimi.dsi.fastutil.floats.Float2LongFunction;
import it.unimi.dsi.fastutil.floats.Float2ObjectFunction;
import it.unimi.dsi.fastutil.floats.Float2ReferenceFunction;
import it.unimi.dsi.fastutil.floats.Float2ReferenceFunction$_CC;
import it.unimi.dsi.fastutil.floats.Float2ShortFunction;
import it.unimi.dsi.fastutil.ints.Int2FloatFunction;
import it.unimi.dsi.fastutil.ints.Int2ReferenceFunction;
import it.unimi.dsi.fastutil.longs.Long2FloatFunction;
import it.unimi.dsi.fastutil.longs.Long2ReferenceFunction;
import it.unimi.dsi.fastutil.shorts.Short2FloatFunction;
import it.unimi.dsi.fastutil.shorts.Short2ReferenceFunction;

import java.util.function.Function;

/**
 * The class is final, so no subclass can override get(float) or any of the forwarding methods.
 * Both fields are final, so the pair of functions an instance chains never changes after
 * construction.
 */
public final class Reference2ReferenceFunction$$ExternalSyntheticLambda16 implements Float2ReferenceFunction {
   /**
    * Goes in as the first argument to _lambda$composeFloat$11. It is public, so callers can read
    * it, and final, so they can never reassign it.
    */
   public final Reference2ReferenceFunction reference2ReferenceFunction;
   /**
    * Goes in as the second argument to _lambda$composeFloat$11, just before the float key.
    */
   public final Float2ReferenceFunction float2ReferenceFunction;

   /**
    * Stores both arguments without any checks. Since this class reads the fields only in
    * get(float), a null argument is not detected here.
    */
   public Reference2ReferenceFunction$$ExternalSyntheticLambda16(Reference2ReferenceFunction reference2ReferenceFunction, Float2ReferenceFunction float2ReferenceFunction) {
      this.reference2ReferenceFunction = reference2ReferenceFunction;
      this.float2ReferenceFunction = float2ReferenceFunction;
   }

   /**
    * Each andThen* method returns whatever Float2ReferenceFunction$_CC builds from this instance
    * and the given function. This class holds no chaining logic of its own, so any change to how
    * chaining behaves belongs in that helper.
    */
   @Override
   public Float2ByteFunction andThenByte(Reference2ByteFunction function) {
      return Float2ReferenceFunction$_CC.$default$andThenByte(this, function);
   }

   @Override
   public Float2CharFunction andThenChar(Reference2CharFunction function) {
      return Float2ReferenceFunction$_CC.$default$andThenChar(this, function);
   }

   @Override
   public Float2DoubleFunction andThenDouble(Reference2DoubleFunction function) {
      return Float2ReferenceFunction$_CC.$default$andThenDouble(this, function);
   }

   @Override
   public Float2FloatFunction andThenFloat(Reference2FloatFunction function) {
      return Float2ReferenceFunction$_CC.$default$andThenFloat(this, function);
   }

   @Override
   public Float2IntFunction andThenInt(Reference2IntFunction function) {
      return Float2ReferenceFunction$_CC.$default$andThenInt(this, function);
   }

   @Override
   public Float2LongFunction andThenLong(Reference2LongFunction function) {
      return Float2ReferenceFunction$_CC.$default$andThenLong(this, function);
   }

   @Override
   public Float2ObjectFunction andThenObject(Reference2ObjectFunction function) {
      return Float2ReferenceFunction$_CC.$default$andThenObject(this, function);
   }

   @Override
   public Float2ReferenceFunction andThenReference(Reference2ReferenceFunction function) {
      return Float2ReferenceFunction$_CC.$default$andThenReference(this, function);
   }

   @Override
   public Float2ShortFunction andThenShort(Reference2ShortFunction function) {
      return Float2ReferenceFunction$_CC.$default$andThenShort(this, function);
   }

   /**
    * Hands the double key unchanged to the $_CC helper, together with this instance.
    */
   @Override
   public Object apply(double key) {
      return Float2ReferenceFunction$_CC.$default$apply(this, key);
   }

   /**
    * compose and each compose* method pass this instance and the argument to the matching $_CC
    * helper. Every compose* argument produces a float, which is the key type this function
    * accepts.
    */
   @Override
   public Function compose(Function function) {
      return Float2ReferenceFunction$_CC.$default$compose(this, function);
   }

   @Override
   public Byte2ReferenceFunction composeByte(Byte2FloatFunction function) {
      return Float2ReferenceFunction$_CC.$default$composeByte(this, function);
   }

   @Override
   public Char2ReferenceFunction composeChar(Char2FloatFunction function) {
      return Float2ReferenceFunction$_CC.$default$composeChar(this, function);
   }

   @Override
   public Double2ReferenceFunction composeDouble(Double2FloatFunction function) {
      return Float2ReferenceFunction$_CC.$default$composeDouble(this, function);
   }

   @Override
   public Float2ReferenceFunction composeFloat(Float2FloatFunction function) {
      return Float2ReferenceFunction$_CC.$default$composeFloat(this, function);
   }

   @Override
   public Int2ReferenceFunction composeInt(Int2FloatFunction function) {
      return Float2ReferenceFunction$_CC.$default$composeInt(this, function);
   }

   @Override
   public Long2ReferenceFunction composeLong(Long2FloatFunction function) {
      return Float2ReferenceFunction$_CC.$default$composeLong(this, function);
   }

   @Override
   public Object2ReferenceFunction composeObject(Object2FloatFunction function) {
      return Float2ReferenceFunction$_CC.$default$composeObject(this, function);
   }

   @Override
   public Reference2ReferenceFunction composeReference(Reference2FloatFunction function) {
      return Float2ReferenceFunction$_CC.$default$composeReference(this, function);
   }

   @Override
   public Short2ReferenceFunction composeShort(Short2FloatFunction function) {
      return Float2ReferenceFunction$_CC.$default$composeShort(this, function);
   }

   /**
    * Both containsKey overloads defer to $_CC. This class keeps no key set, so the answer comes
    * entirely from that helper.
    */
   @Override
   public boolean containsKey(float key) {
      return Float2ReferenceFunction$_CC.$default$containsKey(this, key);
   }

   @Override
   public boolean containsKey(Object key) {
      return Float2ReferenceFunction$_CC.$default$containsKey(this, key);
   }

   /**
    * The getter and the setter for the default return value both defer to $_CC. No field here
    * holds that value, so what the setter changes is decided by the helper.
    */
   @Override
   public Object defaultReturnValue() {
      return Float2ReferenceFunction$_CC.$default$defaultReturnValue(this);
   }

   @Override
   public void defaultReturnValue(Object value) {
      Float2ReferenceFunction$_CC.$default$defaultReturnValue(this, value);
   }

   // Applies the float-keyed function first, then the reference function to its result.
   @Override
   public final Object get(float key) {
      // The argument order must match the static method's parameters: reference function, then
      // float function, then key. Because both fields are final, every call on one instance uses
      // the same pair.
      return Reference2ReferenceFunction._lambda$composeFloat$11(this.reference2ReferenceFunction, this.float2ReferenceFunction, key);
   }

   /**
    * A lookup with a boxed or Object key goes through the $_CC helper with this instance; it does
    * not call get(float) directly from here.
    */
   @Override
   public Object get(Object key) {
      return Float2ReferenceFunction$_CC.$default$get(this, key);
   }

   /**
    * Both getOrDefault overloads pass the key and the fallback value to $_CC unchanged.
    */
   @Override
   public Object getOrDefault(float key, Object defaultValue) {
      return Float2ReferenceFunction$_CC.$default$getOrDefault(this, key, defaultValue);
   }

   @Override
   public Object getOrDefault(Object key, Object defaultValue) {
      return Float2ReferenceFunction$_CC.$default$getOrDefault(this, key, defaultValue);
   }

   /**
    * All three put overloads (float, Float and Object keys) forward the key and value to $_CC.
    * This class has no storage of its own to update.
    */
   @Override
   public Object put(float key, Object value) {
      return Float2ReferenceFunction$_CC.$default$put(this, key, value);
   }

   @Override
   public Object put(Float key, Object value) {
      return Float2ReferenceFunction$_CC.$default$put(this, key, value);
   }

   @Override
   public Object put(Object key, Object value) {
      return Float2ReferenceFunction$_CC.$default$put(this, key, value);
   }

   /**
    * Both remove overloads forward to $_CC. Nothing in this object can change on removal, because
    * its only fields are final.
    */
   @Override
   public Object remove(float key) {
      return Float2ReferenceFunction$_CC.$default$remove(this, key);
   }

   @Override
   public Object remove(Object key) {
      return Float2ReferenceFunction$_CC.$default$remove(this, key);
   }
}
