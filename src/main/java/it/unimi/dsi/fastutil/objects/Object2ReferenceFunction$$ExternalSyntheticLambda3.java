/*
 * Presents an Object2ReferenceFunction together with a Float2ObjectFunction as a single
 * Float2ReferenceFunction keyed by primitive floats. The constructor captures both in final
 * fields. get(float) passes them, with the key, to the static
 * Object2ReferenceFunction._lambda$composeFloat$11 and returns its result. Every other method
 * forwards this and its arguments to the static helper of the same name in
 * Float2ReferenceFunction$_CC. The class has no other fields, so defaults, lookups by boxed key
 * and updates all rest on that helper.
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

public final class Object2ReferenceFunction$$ExternalSyntheticLambda3 implements Float2ReferenceFunction {
   /**
    * First captured function, set once in the constructor and passed first to the static helper in
    * get(float).
    */
   public final Object2ReferenceFunction f$0;
   /**
    * Second captured function, passed after f$0; its float key type matches this class's primitive
    * key.
    */
   public final Float2ObjectFunction f$1;

   /**
    * Keeps both references exactly as passed, with no null check. get(float) relies on this order
    * when it passes them on.
    */
   public Object2ReferenceFunction$$ExternalSyntheticLambda3(Object2ReferenceFunction object2ReferenceFunction, Float2ObjectFunction float2ObjectFunction) {
      this.f$0 = object2ReferenceFunction;
      this.f$1 = float2ObjectFunction;
   }

   /**
    * The double argument is not narrowed here; it reaches the helper exactly as passed, and does
    * not go through get(float) in this class.
    */
   @Override
   public Object apply(double d) {
      return Float2ReferenceFunction$_CC.$default$apply(this, d);
   }

   /**
    * The generic java.util.function compose goes to the helper with the given function unchanged.
    */
   @Override
   public Function compose(Function function) {
      return Float2ReferenceFunction$_CC.$default$compose(this, function);
   }

   /**
    * The nine andThen variants each take a function with a Reference key and return one from float
    * to that function's output type. For example, andThenLong with a Reference2LongFunction
    * returns a Float2LongFunction.
    */
   @Override
   public Float2ByteFunction andThenByte(Reference2ByteFunction reference2ByteFunction) {
      return Float2ReferenceFunction$_CC.$default$andThenByte(this, reference2ByteFunction);
   }

   @Override
   public Float2CharFunction andThenChar(Reference2CharFunction reference2CharFunction) {
      return Float2ReferenceFunction$_CC.$default$andThenChar(this, reference2CharFunction);
   }

   @Override
   public Float2DoubleFunction andThenDouble(Reference2DoubleFunction reference2DoubleFunction) {
      return Float2ReferenceFunction$_CC.$default$andThenDouble(this, reference2DoubleFunction);
   }

   @Override
   public Float2FloatFunction andThenFloat(Reference2FloatFunction reference2FloatFunction) {
      return Float2ReferenceFunction$_CC.$default$andThenFloat(this, reference2FloatFunction);
   }

   @Override
   public Float2IntFunction andThenInt(Reference2IntFunction reference2IntFunction) {
      return Float2ReferenceFunction$_CC.$default$andThenInt(this, reference2IntFunction);
   }

   @Override
   public Float2LongFunction andThenLong(Reference2LongFunction reference2LongFunction) {
      return Float2ReferenceFunction$_CC.$default$andThenLong(this, reference2LongFunction);
   }

   @Override
   public Float2ObjectFunction andThenObject(Reference2ObjectFunction reference2ObjectFunction) {
      return Float2ReferenceFunction$_CC.$default$andThenObject(this, reference2ObjectFunction);
   }

   @Override
   public Float2ReferenceFunction andThenReference(Reference2ReferenceFunction reference2ReferenceFunction) {
      return Float2ReferenceFunction$_CC.$default$andThenReference(this, reference2ReferenceFunction);
   }

   @Override
   public Float2ShortFunction andThenShort(Reference2ShortFunction reference2ShortFunction) {
      return Float2ReferenceFunction$_CC.$default$andThenShort(this, reference2ShortFunction);
   }

   /**
    * The nine compose variants each take a function that yields a float from another key type and
    * return a function from that type to a reference. For example, composeChar with a
    * Char2FloatFunction returns a Char2ReferenceFunction.
    */
   @Override
   public Byte2ReferenceFunction composeByte(Byte2FloatFunction byte2FloatFunction) {
      return Float2ReferenceFunction$_CC.$default$composeByte(this, byte2FloatFunction);
   }

   @Override
   public Char2ReferenceFunction composeChar(Char2FloatFunction char2FloatFunction) {
      return Float2ReferenceFunction$_CC.$default$composeChar(this, char2FloatFunction);
   }

   @Override
   public Double2ReferenceFunction composeDouble(Double2FloatFunction double2FloatFunction) {
      return Float2ReferenceFunction$_CC.$default$composeDouble(this, double2FloatFunction);
   }

   @Override
   public Float2ReferenceFunction composeFloat(Float2FloatFunction float2FloatFunction) {
      return Float2ReferenceFunction$_CC.$default$composeFloat(this, float2FloatFunction);
   }

   @Override
   public Int2ReferenceFunction composeInt(Int2FloatFunction int2FloatFunction) {
      return Float2ReferenceFunction$_CC.$default$composeInt(this, int2FloatFunction);
   }

   @Override
   public Long2ReferenceFunction composeLong(Long2FloatFunction long2FloatFunction) {
      return Float2ReferenceFunction$_CC.$default$composeLong(this, long2FloatFunction);
   }

   @Override
   public Object2ReferenceFunction composeObject(Object2FloatFunction object2FloatFunction) {
      return Float2ReferenceFunction$_CC.$default$composeObject(this, object2FloatFunction);
   }

   @Override
   public Reference2ReferenceFunction composeReference(Reference2FloatFunction reference2FloatFunction) {
      return Float2ReferenceFunction$_CC.$default$composeReference(this, reference2FloatFunction);
   }

   @Override
   public Short2ReferenceFunction composeShort(Short2FloatFunction short2FloatFunction) {
      return Float2ReferenceFunction$_CC.$default$composeShort(this, short2FloatFunction);
   }

   /**
    * Java selects the overload from the static argument type: containsKey(1f) binds to the float
    * version, while containsKey(Float.valueOf(1f)) or any other reference binds to the Object
    * version. Both go to the helper.
    */
   @Override
   public boolean containsKey(float f) {
      return Float2ReferenceFunction$_CC.$default$containsKey(this, f);
   }

   @Override
   public boolean containsKey(Object obj) {
      return Float2ReferenceFunction$_CC.$default$containsKey(this, obj);
   }

   /**
    * No field here holds a default value, so both the getter and the setter depend entirely on the
    * helper.
    */
   @Override
   public Object defaultReturnValue() {
      return Float2ReferenceFunction$_CC.$default$defaultReturnValue(this);
   }

   @Override
   public void defaultReturnValue(Object obj) {
      Float2ReferenceFunction$_CC.$default$defaultReturnValue(this, obj);
   }

   /**
    * The only method declared final and the only one that reads the captured functions. The
    * primitive key and both fields go to Object2ReferenceFunction._lambda$composeFloat$11, and
    * whatever it returns is passed back unchanged.
    */
   @Override
   public final Object get(float f) {
      return Object2ReferenceFunction._lambda$composeFloat$11(this.f$0, this.f$1, f);
   }

   /**
    * A boxed key picks this overload: get(Float.valueOf(2f)) lands here and goes to the helper,
    * while get(2f) binds to the primitive version above.
    */
   @Override
   public Object get(Object obj) {
      return Float2ReferenceFunction$_CC.$default$get(this, obj);
   }

   /**
    * As with get, the static type of the first argument decides the overload: a float literal
    * picks the primitive version, and a boxed or Object key picks the other.
    */
   @Override
   public Object getOrDefault(float f, Object obj) {
      return Float2ReferenceFunction$_CC.$default$getOrDefault(this, f, obj);
   }

   @Override
   public Object getOrDefault(Object obj, Object obj2) {
      return Float2ReferenceFunction$_CC.$default$getOrDefault(this, obj, obj2);
   }

   /**
    * Three put overloads, chosen by the key's static type: put(1f, v) binds to the primitive
    * version, put(Float.valueOf(1f), v) to the Float version, and an Object-typed key to the last.
    * This class has only final fields, so nothing is stored here.
    */
   @Override
   public Object put(float f, Object obj) {
      return Float2ReferenceFunction$_CC.$default$put(this, f, obj);
   }

   @Override
   public Object put(Float f, Object obj) {
      return Float2ReferenceFunction$_CC.$default$put(this, f, obj);
   }

   @Override
   public Object put(Object obj, Object obj2) {
      return Float2ReferenceFunction$_CC.$default$put(this, obj, obj2);
   }

   /**
    * remove(1f) binds to the primitive overload and a reference key binds to the Object one; both
    * forward to the helper, since this class keeps no entries.
    */
   @Override
   public Object remove(float f) {
      return Float2ReferenceFunction$_CC.$default$remove(this, f);
   }

   @Override
   public Object remove(Object obj) {
      return Float2ReferenceFunction$_CC.$default$remove(this, obj);
   }
}
