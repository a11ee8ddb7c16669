/*
 * Joins an Object2ReferenceFunction with a Reference2ObjectFunction into a single
 * Object2ObjectFunction. The constructor captures both in final fields. get(Object) passes them,
 * with the key, to the static Object2ReferenceFunction._lambda$andThenObject$14 and returns what
 * that call gives back. All other methods forward this and their arguments to the static helper of
 * the same name in Object2ObjectFunction$_CC and add no logic of their own.
 */
package it.unimi.dsi.fastutil.objects;

import it.unimi.dsi.fastutil.bytes.Byte2ObjectFunction;
import it.unimi.dsi.fastutil.chars.Char2ObjectFunction;
import it.unimi.dsi.fastutil.doubles.Double2ObjectFunction;
import it.unimi.dsi.fastutil.floats.Float2ObjectFunction;
import it.unimi.dsi.fastutil.ints.Int2ObjectFunction;
import it.unimi.dsi.fastutil.longs.Long2ObjectFunction;
import it.unimi.dsi.fastutil.shorts.Short2ObjectFunction;

public final class Object2ReferenceFunction$$ExternalSyntheticLambda4 implements Object2ObjectFunction {
   /**
    * First captured function, set once and passed first to the static helper in get.
    */
   public final Object2ReferenceFunction f$0;
   /**
    * Second captured function, passed after f$0 in get.
    */
   public final Reference2ObjectFunction f$1;

   /**
    * Stores both references as given, without null checks or copies; get passes them on in this
    * same order.
    */
   public Object2ReferenceFunction$$ExternalSyntheticLambda4(Object2ReferenceFunction object2ReferenceFunction, Reference2ObjectFunction reference2ObjectFunction) {
      this.f$0 = object2ReferenceFunction;
      this.f$1 = reference2ObjectFunction;
   }

   /**
    * The nine andThen variants each take an Object-keyed follow-up and return an Object-keyed
    * function with that follow-up's output type. For example, andThenInt with an
    * Object2IntFunction returns an Object2IntFunction. Each call goes to the helper of the same
    * name.
    */
   @Override
   public Object2ByteFunction andThenByte(Object2ByteFunction object2ByteFunction) {
      return Object2ObjectFunction$_CC.$default$andThenByte(this, object2ByteFunction);
   }

   @Override
   public Object2CharFunction andThenChar(Object2CharFunction object2CharFunction) {
      return Object2ObjectFunction$_CC.$default$andThenChar(this, object2CharFunction);
   }

   @Override
   public Object2DoubleFunction andThenDouble(Object2DoubleFunction object2DoubleFunction) {
      return Object2ObjectFunction$_CC.$default$andThenDouble(this, object2DoubleFunction);
   }

   @Override
   public Object2FloatFunction andThenFloat(Object2FloatFunction object2FloatFunction) {
      return Object2ObjectFunction$_CC.$default$andThenFloat(this, object2FloatFunction);
   }

   @Override
   public Object2IntFunction andThenInt(Object2IntFunction object2IntFunction) {
      return Object2ObjectFunction$_CC.$default$andThenInt(this, object2IntFunction);
   }

   @Override
   public Object2LongFunction andThenLong(Object2LongFunction object2LongFunction) {
      return Object2ObjectFunction$_CC.$default$andThenLong(this, object2LongFunction);
   }

   @Override
   public Object2ObjectFunction andThenObject(Object2ObjectFunction object2ObjectFunction) {
      return Object2ObjectFunction$_CC.$default$andThenObject(this, object2ObjectFunction);
   }

   @Override
   public Object2ReferenceFunction andThenReference(Object2ReferenceFunction object2ReferenceFunction) {
      return Object2ObjectFunction$_CC.$default$andThenReference(this, object2ReferenceFunction);
   }

   @Override
   public Object2ShortFunction andThenShort(Object2ShortFunction object2ShortFunction) {
      return Object2ObjectFunction$_CC.$default$andThenShort(this, object2ShortFunction);
   }

   /**
    * The nine compose variants keep the input type of the function passed in and the Object
    * output: composeByte with a Byte2ObjectFunction returns a Byte2ObjectFunction. The helper
    * builds each result.
    */
   @Override
   public Byte2ObjectFunction composeByte(Byte2ObjectFunction byte2ObjectFunction) {
      return Object2ObjectFunction$_CC.$default$composeByte(this, byte2ObjectFunction);
   }

   @Override
   public Char2ObjectFunction composeChar(Char2ObjectFunction char2ObjectFunction) {
      return Object2ObjectFunction$_CC.$default$composeChar(this, char2ObjectFunction);
   }

   @Override
   public Double2ObjectFunction composeDouble(Double2ObjectFunction double2ObjectFunction) {
      return Object2ObjectFunction$_CC.$default$composeDouble(this, double2ObjectFunction);
   }

   @Override
   public Float2ObjectFunction composeFloat(Float2ObjectFunction float2ObjectFunction) {
      return Object2ObjectFunction$_CC.$default$composeFloat(this, float2ObjectFunction);
   }

   @Override
   public Int2ObjectFunction composeInt(Int2ObjectFunction int2ObjectFunction) {
      return Object2ObjectFunction$_CC.$default$composeInt(this, int2ObjectFunction);
   }

   @Override
   public Long2ObjectFunction composeLong(Long2ObjectFunction long2ObjectFunction) {
      return Object2ObjectFunction$_CC.$default$composeLong(this, long2ObjectFunction);
   }

   @Override
   public Object2ObjectFunction composeObject(Object2ObjectFunction object2ObjectFunction) {
      return Object2ObjectFunction$_CC.$default$composeObject(this, object2ObjectFunction);
   }

   @Override
   public Reference2ObjectFunction composeReference(Reference2ObjectFunction reference2ObjectFunction) {
      return Object2ObjectFunction$_CC.$default$composeReference(this, reference2ObjectFunction);
   }

   @Override
   public Short2ObjectFunction composeShort(Short2ObjectFunction short2ObjectFunction) {
      return Object2ObjectFunction$_CC.$default$composeShort(this, short2ObjectFunction);
   }

   /**
    * The class has no field for a default value, so the getter and the setter both depend on the
    * helper.
    */
   @Override
   public Object defaultReturnValue() {
      return Object2ObjectFunction$_CC.$default$defaultReturnValue(this);
   }

   @Override
   public void defaultReturnValue(Object obj) {
      Object2ObjectFunction$_CC.$default$defaultReturnValue(this, obj);
   }

   /**
    * The only method declared final and the only one that reads f$0 and f$1. The key and both
    * functions go to Object2ReferenceFunction._lambda$andThenObject$14, and its result is returned
    * unchanged; nothing here catches what that call throws.
    */
   @Override
   public final Object get(Object obj) {
      return Object2ReferenceFunction._lambda$andThenObject$14(this.f$0, this.f$1, obj);
   }

   /**
    * There is a single overload, so every key and second argument reach the helper here whatever
    * their static types.
    */
   @Override
   public Object getOrDefault(Object obj, Object obj2) {
      return Object2ObjectFunction$_CC.$default$getOrDefault(this, obj, obj2);
   }

   /**
    * Forwarded to the helper; this class has only final fields, so the pair is not kept here.
    */
   @Override
   public Object put(Object obj, Object obj2) {
      return Object2ObjectFunction$_CC.$default$put(this, obj, obj2);
   }

   /**
    * Forwarded to the helper; this class stores no entries of its own to remove.
    */
   @Override
   public Object remove(Object obj) {
      return Object2ObjectFunction$_CC.$default$remove(this, obj);
   }
}
