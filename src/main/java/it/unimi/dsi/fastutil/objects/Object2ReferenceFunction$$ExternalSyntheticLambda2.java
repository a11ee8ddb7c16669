/*
 * Presents two captured functions, an Object2ReferenceFunction and a Reference2FloatFunction, as a
 * single Object2FloatFunction. The constructor stores both in final fields, and getFloat is the
 * one method that uses them: it passes both, with the key, to the static
 * Object2ReferenceFunction._lambda$andThenFloat$10 and returns that float. Every other method
 * hands this and its own arguments to the static helper of the same name in
 * Object2FloatFunction$_CC. The class has no fields besides the two function references, so any
 * lookup, default or update a caller sees comes from that helper or from the captured functions.
 */
package it.unimi.dsi.fastutil.objects;

import it.unimi.dsi.fastutil.bytes.Byte2FloatFunction;
import it.unimi.dsi.fastutil.bytes.Byte2ObjectFunction;
import it.unimi.dsi.fastutil.chars.Char2FloatFunction;
import it.unimi.dsi.fastutil.chars.Char2ObjectFunction;
import it.unimi.dsi.fastutil.doubles.Double2FloatFunction;
import it.unimi.dsi.fastutil.doubles.Double2ObjectFunction;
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
import it.unimi.dsi.fastutil.ints.Int2ObjectFunction;
import it.unimi.dsi.fastutil.longs.Long2FloatFunction;
import it.unimi.dsi.fastutil.longs.Long2ObjectFunction;
import it.unimi.dsi.fastutil.shorts.Short2FloatFunction;
import it.unimi.dsi.fastutil.shorts.Short2ObjectFunction;

import java.util.function.Function;

public final class Object2ReferenceFunction$$ExternalSyntheticLambda2 implements Object2FloatFunction {
   /**
    * First function of the pair, set once in the constructor and passed as the first argument to
    * the static helper in getFloat.
    */
   public final Object2ReferenceFunction f$0;
   /**
    * Second function of the pair, passed right after f$0 in getFloat; its parameter type is a
    * Reference key with a float result, matching this class's float output.
    */
   public final Reference2FloatFunction f$1;

   /**
    * Stores both references as given, with no null check; the parameter order is the order
    * getFloat passes them on, so swapping them here would change which function the helper
    * receives first.
    */
   public Object2ReferenceFunction$$ExternalSyntheticLambda2(Object2ReferenceFunction object2ReferenceFunction, Reference2FloatFunction reference2FloatFunction) {
      this.f$0 = object2ReferenceFunction;
      this.f$1 = reference2FloatFunction;
   }

   /**
    * The ten andThen variants, from the generic Function one down to andThenShort, each forward
    * this and the follow-up function to the helper of the same name. The result keeps the Object
    * key and takes the follow-up's output type: for example, andThenInt with a Float2IntFunction
    * returns an Object2IntFunction.
    */
   @Override
   public Function andThen(Function function) {
      return Object2FloatFunction$_CC.$default$andThen(this, function);
   }

   @Override
   public Object2ByteFunction andThenByte(Float2ByteFunction float2ByteFunction) {
      return Object2FloatFunction$_CC.$default$andThenByte(this, float2ByteFunction);
   }

   @Override
   public Object2CharFunction andThenChar(Float2CharFunction float2CharFunction) {
      return Object2FloatFunction$_CC.$default$andThenChar(this, float2CharFunction);
   }

   @Override
   public Object2DoubleFunction andThenDouble(Float2DoubleFunction float2DoubleFunction) {
      return Object2FloatFunction$_CC.$default$andThenDouble(this, float2DoubleFunction);
   }

   @Override
   public Object2FloatFunction andThenFloat(Float2FloatFunction float2FloatFunction) {
      return Object2FloatFunction$_CC.$default$andThenFloat(this, float2FloatFunction);
   }

   @Override
   public Object2IntFunction andThenInt(Float2IntFunction float2IntFunction) {
      return Object2FloatFunction$_CC.$default$andThenInt(this, float2IntFunction);
   }

   @Override
   public Object2LongFunction andThenLong(Float2LongFunction float2LongFunction) {
      return Object2FloatFunction$_CC.$default$andThenLong(this, float2LongFunction);
   }

   @Override
   public Object2ObjectFunction andThenObject(Float2ObjectFunction float2ObjectFunction) {
      return Object2FloatFunction$_CC.$default$andThenObject(this, float2ObjectFunction);
   }

   @Override
   public Object2ReferenceFunction andThenReference(Float2ReferenceFunction float2ReferenceFunction) {
      return Object2FloatFunction$_CC.$default$andThenReference(this, float2ReferenceFunction);
   }

   @Override
   public Object2ShortFunction andThenShort(Float2ShortFunction float2ShortFunction) {
      return Object2FloatFunction$_CC.$default$andThenShort(this, float2ShortFunction);
   }

   /**
    * The key reaches the helper unchanged; this class adds no conversion of its own between float
    * and double.
    */
   @Override
   public double applyAsDouble(Object obj) {
      return Object2FloatFunction$_CC.$default$applyAsDouble(this, obj);
   }

   /**
    * The nine compose variants take a function that produces this object's key from another input
    * type, and return a function from that input type to float. For example, composeInt with an
    * Int2ObjectFunction returns an Int2FloatFunction; the signatures fix these types and the
    * helper does the work.
    */
   @Override
   public Byte2FloatFunction composeByte(Byte2ObjectFunction byte2ObjectFunction) {
      return Object2FloatFunction$_CC.$default$composeByte(this, byte2ObjectFunction);
   }

   @Override
   public Char2FloatFunction composeChar(Char2ObjectFunction char2ObjectFunction) {
      return Object2FloatFunction$_CC.$default$composeChar(this, char2ObjectFunction);
   }

   @Override
   public Double2FloatFunction composeDouble(Double2ObjectFunction double2ObjectFunction) {
      return Object2FloatFunction$_CC.$default$composeDouble(this, double2ObjectFunction);
   }

   @Override
   public Float2FloatFunction composeFloat(Float2ObjectFunction float2ObjectFunction) {
      return Object2FloatFunction$_CC.$default$composeFloat(this, float2ObjectFunction);
   }

   @Override
   public Int2FloatFunction composeInt(Int2ObjectFunction int2ObjectFunction) {
      return Object2FloatFunction$_CC.$default$composeInt(this, int2ObjectFunction);
   }

   @Override
   public Long2FloatFunction composeLong(Long2ObjectFunction long2ObjectFunction) {
      return Object2FloatFunction$_CC.$default$composeLong(this, long2ObjectFunction);
   }

   @Override
   public Object2FloatFunction composeObject(Object2ObjectFunction object2ObjectFunction) {
      return Object2FloatFunction$_CC.$default$composeObject(this, object2ObjectFunction);
   }

   @Override
   public Reference2FloatFunction composeReference(Reference2ObjectFunction reference2ObjectFunction) {
      return Object2FloatFunction$_CC.$default$composeReference(this, reference2ObjectFunction);
   }

   @Override
   public Short2FloatFunction composeShort(Short2ObjectFunction short2ObjectFunction) {
      return Object2FloatFunction$_CC.$default$composeShort(this, short2ObjectFunction);
   }

   /**
    * Both the getter and the setter for the default return value go to the helper, since no field
    * here can hold such a value.
    */
   @Override
   public float defaultReturnValue() {
      return Object2FloatFunction$_CC.$default$defaultReturnValue(this);
   }

   @Override
   public void defaultReturnValue(float f) {
      Object2FloatFunction$_CC.$default$defaultReturnValue(this, f);
   }

   /**
    * get_2 returns a boxed Float and get an Object, but neither calls getFloat in this class; both
    * go through the helper with the key as passed.
    */
   @Override
   public Float get_2(Object obj) {
      return Object2FloatFunction$_CC.$default$get_2(this, obj);
   }

   @Override
   public Object get(Object obj) {
      return Object2FloatFunction$_CC.$default$get(this, obj);
   }

   /**
    * The only method declared final and the only one that reads the two fields. The key and both
    * functions go to Object2ReferenceFunction._lambda$andThenFloat$10, and its float is returned
    * as is; nothing here catches what that call throws.
    */
   @Override
   public final float getFloat(Object obj) {
      return Object2ReferenceFunction._lambda$andThenFloat$10(this.f$0, this.f$1, obj);
   }

   /**
    * Java picks among these three overloads by the static types of the arguments.
    * getOrDefault(key, 1.5f) binds to the primitive float version, getOrDefault(key,
    * Float.valueOf(1.5f)) binds to the Float version, and a second argument typed Object binds to
    * the last version.
    */
   @Override
   public float getOrDefault(Object obj, float f) {
      return Object2FloatFunction$_CC.$default$getOrDefault(this, obj, f);
   }

   @Override
   public Float getOrDefault(Object obj, Float f) {
      return Object2FloatFunction$_CC.$default$getOrDefault(this, obj, f);
   }

   @Override
   public Object getOrDefault(Object obj, Object obj2) {
      return Object2FloatFunction$_CC.$default$getOrDefault(this, obj, obj2);
   }

   /**
    * Overload choice follows the static argument types: put(key, 2f) reaches the primitive version
    * that returns float, put(key, Float.valueOf(2f)) reaches the boxed one, and an Object-typed
    * value reaches the Object one. None of them can store anything in this class, which has only
    * final fields.
    */
   @Override
   public Float put(Object obj, Float f) {
      return Object2FloatFunction$_CC.$default$put(this, obj, f);
   }

   @Override
   public float put(Object obj, float f) {
      return Object2FloatFunction$_CC.$default$put(this, obj, f);
   }

   @Override
   public Object put(Object obj, Object obj2) {
      return Object2FloatFunction$_CC.$default$put(this, obj, obj2);
   }

   /**
    * The three removals differ only in return type (boxed Float, Object, primitive float), and
    * each goes to its own helper; this class holds no entries that could be removed.
    */
   @Override
   public Float remove_2(Object obj) {
      return Object2FloatFunction$_CC.$default$remove_2(this, obj);
   }

   @Override
   public Object remove(Object obj) {
      return Object2FloatFunction$_CC.$default$remove(this, obj);
   }

   @Override
   public float removeFloat(Object obj) {
      return Object2FloatFunction$_CC.$default$removeFloat(this, obj);
   }
}
