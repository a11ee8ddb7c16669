/*
 * Combines two stored functions into a Reference2FloatFunction whose only computed lookup,
 * getFloat, passes both functions and the key to a static method on Reference2ReferenceFunction
 * and returns its float. All other members call the same-signature Reference2FloatFunction default
 * through an explicit super call. Chaining, composition, boxed access, default values and mutation
 * therefore follow that interface and nothing else. The two final fields are the entire state:
 * assigned once in the constructor, read on every getFloat call.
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
import it.unimi.dsi.fastutil.floats.Float2ShortFunction;
import it.unimi.dsi.fastutil.ints.Int2FloatFunction;
import it.unimi.dsi.fastutil.ints.Int2ReferenceFunction;
import it.unimi.dsi.fastutil.longs.Long2FloatFunction;
import it.unimi.dsi.fastutil.longs.Long2ReferenceFunction;
import it.unimi.dsi.fastutil.shorts.Short2FloatFunction;
import it.unimi.dsi.fastutil.shorts.Short2ReferenceFunction;

import java.util.function.Function;

/**
 * getFloat is the only member with its own behaviour; each other override forwards, so changing a
 * Reference2FloatFunction default changes this class too.
 */
public final class Reference2ReferenceFunction$$ExternalSyntheticLambda6 implements Reference2FloatFunction {
   /**
    * First function given to the static helper; public and final, readable by callers but fixed
    * after construction.
    */
   public final Reference2ReferenceFunction referenceFunction;
   /**
    * Second function given to the helper; typed as Reference2FloatFunction, so it takes an object
    * key and yields a float.
    */
   public final Reference2FloatFunction floatFunction;

   /**
    * Keeps both references exactly as passed, with no checks; a null is only encountered when
    * getFloat hands it to the helper.
    */
   public Reference2ReferenceFunction$$ExternalSyntheticLambda6(Reference2ReferenceFunction referenceFunction, Reference2FloatFunction floatFunction) {
      this.referenceFunction = referenceFunction;
      this.floatFunction = floatFunction;
   }

   /**
    * Every andThen variant takes a Float2XFunction, whose float input matches this function's
    * float output, producing a function from an object key to X; the parameter is called before,
    * yet by type it is applied after.
    */
   public Reference2ByteFunction andThenByte(Float2ByteFunction before) {
      return Reference2FloatFunction.super.andThenByte(before);
   }

   public Reference2CharFunction andThenChar(Float2CharFunction before) {
      return Reference2FloatFunction.super.andThenChar(before);
   }

   public Reference2ShortFunction andThenShort(Float2ShortFunction before) {
      return Reference2FloatFunction.super.andThenShort(before);
   }

   public Reference2IntFunction andThenInt(Float2IntFunction before) {
      return Reference2FloatFunction.super.andThenInt(before);
   }

   public Reference2LongFunction andThenLong(Float2LongFunction before) {
      return Reference2FloatFunction.super.andThenLong(before);
   }

   public Reference2FloatFunction andThenFloat(Float2FloatFunction before) {
      return Reference2FloatFunction.super.andThenFloat(before);
   }

   public Reference2DoubleFunction andThenDouble(Float2DoubleFunction before) {
      return Reference2FloatFunction.super.andThenDouble(before);
   }

   public Reference2ObjectFunction andThenObject(Float2ObjectFunction before) {
      return Reference2FloatFunction.super.andThenObject(before);
   }

   public Reference2ReferenceFunction andThenReference(Float2ReferenceFunction before) {
      return Reference2FloatFunction.super.andThenReference(before);
   }

   /**
    * This takes a raw Function, so neither its input nor its output type is checked when
    * compiling.
    */
   public Function andThen(Function before) {
      return Reference2FloatFunction.super.andThen(before);
   }

   /**
    * Compose variants supply this function's object key from an X2ReferenceFunction; composeLong
    * for example returns a Long2FloatFunction that takes a long and still gives a float.
    */
   public Byte2FloatFunction composeByte(Byte2ReferenceFunction before) {
      return Reference2FloatFunction.super.composeByte(before);
   }

   public Char2FloatFunction composeChar(Char2ReferenceFunction before) {
      return Reference2FloatFunction.super.composeChar(before);
   }

   public Short2FloatFunction composeShort(Short2ReferenceFunction before) {
      return Reference2FloatFunction.super.composeShort(before);
   }

   public Float2FloatFunction composeFloat(Float2ReferenceFunction before) {
      return Reference2FloatFunction.super.composeFloat(before);
   }

   public Int2FloatFunction composeInt(Int2ReferenceFunction before) {
      return Reference2FloatFunction.super.composeInt(before);
   }

   public Long2FloatFunction composeLong(Long2ReferenceFunction before) {
      return Reference2FloatFunction.super.composeLong(before);
   }

   public Double2FloatFunction composeDouble(Double2ReferenceFunction before) {
      return Reference2FloatFunction.super.composeDouble(before);
   }

   public Object2FloatFunction composeObject(Object2ReferenceFunction before) {
      return Reference2FloatFunction.super.composeObject(before);
   }

   public Reference2FloatFunction composeReference(Reference2ReferenceFunction before) {
      return Reference2FloatFunction.super.composeReference(before);
   }

   /**
    * put(k, 5) lands here because an int widens to float in a method call, but put(k, 5.0) does
    * not: a double is never narrowed, so it boxes to Double and resolves to put(Object, Object).
    */
   public float put(Object key, float value) {
      return Reference2FloatFunction.super.put(key, value);
   }

   /**
    * With a primitive float return, an absent key cannot be reported as null, unlike remove and
    * remove_2, which return references.
    */
   public float removeFloat(Object key) {
      return Reference2FloatFunction.super.removeFloat(key);
   }

   /**
    * Selected when the value's static type is Float, for example put(k, Float.valueOf(2f)).
    */
   public Float put(Object key, Float value) {
      return Reference2FloatFunction.super.put(key, value);
   }

   public Object put(Object key, Object value) {
      return Reference2FloatFunction.super.put(key, value);
   }

   public Object get(Object key) {
      return Reference2FloatFunction.super.get(key);
   }

   public Object remove(Object key) {
      return Reference2FloatFunction.super.remove(key);
   }

   /**
    * get_2 returns Float, while get above returns Object; the two are separate boxed views, each
    * forwarded to its own default.
    */
   public Float get_2(Object key) {
      return Reference2FloatFunction.super.get_2(key);
   }

   public Float remove_2(Object key) {
      return Reference2FloatFunction.super.remove_2(key);
   }

   public Object getOrDefault(Object key, Object defaultValue) {
      return Reference2FloatFunction.super.getOrDefault(key, defaultValue);
   }

   /**
    * Overload choice follows the static type of defaultValue: getOrDefault(k, 1) widens to the
    * float version, getOrDefault(k, 1.0) boxes to Double and takes the Object version, and a Float
    * argument takes this one.
    */
   public Float getOrDefault(Object key, Float defaultValue) {
      return Reference2FloatFunction.super.getOrDefault(key, defaultValue);
   }

   public float getOrDefault(Object key, float defaultValue) {
      return Reference2FloatFunction.super.getOrDefault(key, defaultValue);
   }

   /**
    * The result is double while this function's values are float, so callers of applyAsDouble
    * receive a double.
    */
   public double applyAsDouble(Object key) {
      return Reference2FloatFunction.super.applyAsDouble(key);
   }

   /**
    * No field stores a default return value here, so this getter and the setter below act only
    * through the interface defaults.
    */
   public float defaultReturnValue() {
      return Reference2FloatFunction.super.defaultReturnValue();
   }

   public void defaultReturnValue(float defRetValue) {
      Reference2FloatFunction.super.defaultReturnValue(defRetValue);
   }

   // Delegates to the composition body of Reference2ReferenceFunction.andThenFloat
   public final float getFloat(Object key) {
      // Both fields are supplied afresh on every call with no caching, so a change inside either
      // referenced function is visible on the next lookup.
      return Reference2ReferenceFunction._lambda$andThenFloat$10(this.referenceFunction, this.floatFunction, key);
   }
}
