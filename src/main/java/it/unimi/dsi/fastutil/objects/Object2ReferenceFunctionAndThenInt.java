/*
 * Presents two stored functions as one Object2IntFunction. The first maps an Object key to a
 * reference and the second maps a reference to an int, so the pair can be used wherever that
 * primitive-valued interface is expected. getInt is the only method that reads the two fields: it
 * passes both, with the key, to Object2ReferenceFunction._lambda$andThenInt$4 and returns that
 * int. Every other method hands this instance and its own arguments to the same-named static
 * helper in Object2IntFunction$_CC, so callers see whatever that helper does with the instance.
 * Both fields are fixed at construction, no other state exists here and no call order is required.
 */
package it.unimi.dsi.fastutil.objects;

import it.unimi.dsi.fastutil.bytes.Byte2IntFunction;
import it.unimi.dsi.fastutil.bytes.Byte2ObjectFunction;
import it.unimi.dsi.fastutil.chars.Char2IntFunction;
import it.unimi.dsi.fastutil.chars.Char2ObjectFunction;
import it.unimi.dsi.fastutil.doubles.Double2IntFunction;
import it.unimi.dsi.fastutil.doubles.Double2ObjectFunction;
import it.unimi.dsi.fastutil.floats.Float2IntFunction;
import it.unimi.dsi.fastutil.floats.Float2ObjectFunction;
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
import it.unimi.dsi.fastutil.longs.Long2ObjectFunction;
import it.unimi.dsi.fastutil.shorts.Short2IntFunction;
import it.unimi.dsi.fastutil.shorts.Short2ObjectFunction;

import java.util.function.Function;

// Object function followed by a reference-to-int function; the remaining methods forward to the interface defaults.
public final class Object2ReferenceFunctionAndThenInt implements Object2IntFunction {

   /**
    * The object-to-reference stage, taken from the constructor's first argument. It is public so
    * callers can read it, and final so it cannot be replaced afterwards; the instance holds the
    * reference it was given, not a copy.
    */
   public final Object2ReferenceFunction object2ReferenceFunction;

   /**
    * The reference-to-int stage, taken from the constructor's second argument and held under the
    * same final, public terms as the field above.
    */
   public final Reference2IntFunction reference2IntFunction;

   /**
    * Stores both arguments without any check, so a null is accepted here. Any failure it causes
    * can only appear later, when getInt passes the field on.
    */
   public Object2ReferenceFunctionAndThenInt(Object2ReferenceFunction one, Reference2IntFunction two) {
      this.object2ReferenceFunction = one;
      this.reference2IntFunction = two;
   }

   /**
    * Untyped chaining: it takes and returns a plain java.util.function.Function, so unlike the
    * typed variants below its signature fixes no primitive type; the helper receives this instance
    * and after.
    */
   @Override
   public Function andThen(Function after) {
      return Object2IntFunction$_CC.$default$andThen(this, after);
   }

   /**
    * Each typed andThen variant accepts an Int2...Function because this class yields an int, and
    * returns a function that still takes an Object key. For example, andThenByte takes an
    * Int2ByteFunction and returns an Object2ByteFunction.
    */
   @Override
   public Object2ByteFunction andThenByte(Int2ByteFunction after) {
      return Object2IntFunction$_CC.$default$andThenByte(this, after);
   }

   @Override
   public Object2CharFunction andThenChar(Int2CharFunction after) {
      return Object2IntFunction$_CC.$default$andThenChar(this, after);
   }

   @Override
   public Object2DoubleFunction andThenDouble(Int2DoubleFunction after) {
      return Object2IntFunction$_CC.$default$andThenDouble(this, after);
   }

   @Override
   public Object2FloatFunction andThenFloat(Int2FloatFunction after) {
      return Object2IntFunction$_CC.$default$andThenFloat(this, after);
   }

   @Override
   public Object2IntFunction andThenInt(Int2IntFunction after) {
      return Object2IntFunction$_CC.$default$andThenInt(this, after);
   }

   @Override
   public Object2LongFunction andThenLong(Int2LongFunction after) {
      return Object2IntFunction$_CC.$default$andThenLong(this, after);
   }

   @Override
   public Object2ObjectFunction andThenObject(Int2ObjectFunction after) {
      return Object2IntFunction$_CC.$default$andThenObject(this, after);
   }

   @Override
   public Object2ReferenceFunction andThenReference(Int2ReferenceFunction after) {
      return Object2IntFunction$_CC.$default$andThenReference(this, after);
   }

   @Override
   public Object2ShortFunction andThenShort(Int2ShortFunction after) {
      return Object2IntFunction$_CC.$default$andThenShort(this, after);
   }

   /**
    * Shares getInt's int result type but does not call getInt directly here; the result comes from
    * the helper, which is given this instance.
    */
   @Override
   public int applyAsInt(Object k) {
      return Object2IntFunction$_CC.$default$applyAsInt(this, k);
   }

   /**
    * Each compose variant takes a function whose output is an Object, matching this class's key
    * type, and returns a function keyed by that function's input type. For example, composeByte
    * turns a Byte2ObjectFunction into a Byte2IntFunction.
    */
   @Override
   public Byte2IntFunction composeByte(Byte2ObjectFunction before) {
      return Object2IntFunction$_CC.$default$composeByte(this, before);
   }

   @Override
   public Char2IntFunction composeChar(Char2ObjectFunction before) {
      return Object2IntFunction$_CC.$default$composeChar(this, before);
   }

   @Override
   public Double2IntFunction composeDouble(Double2ObjectFunction before) {
      return Object2IntFunction$_CC.$default$composeDouble(this, before);
   }

   @Override
   public Float2IntFunction composeFloat(Float2ObjectFunction before) {
      return Object2IntFunction$_CC.$default$composeFloat(this, before);
   }

   @Override
   public Int2IntFunction composeInt(Int2ObjectFunction before) {
      return Object2IntFunction$_CC.$default$composeInt(this, before);
   }

   @Override
   public Long2IntFunction composeLong(Long2ObjectFunction before) {
      return Object2IntFunction$_CC.$default$composeLong(this, before);
   }

   @Override
   public Object2IntFunction composeObject(Object2ObjectFunction before) {
      return Object2IntFunction$_CC.$default$composeObject(this, before);
   }

   @Override
   public Reference2IntFunction composeReference(Reference2ObjectFunction before) {
      return Object2IntFunction$_CC.$default$composeReference(this, before);
   }

   @Override
   public Short2IntFunction composeShort(Short2ObjectFunction before) {
      return Object2IntFunction$_CC.$default$composeShort(this, before);
   }

   /**
    * The class has no field for a default return value, so this getter and the setter below leave
    * it entirely to the helper what is stored and returned.
    */
   @Override
   public int defaultReturnValue() {
      return Object2IntFunction$_CC.$default$defaultReturnValue(this);
   }

   @Override
   public void defaultReturnValue(int rv) {
      Object2IntFunction$_CC.$default$defaultReturnValue(this, rv);
   }

   /**
    * Returns a boxed Integer, while get below returns Object for the same Object key; both forward
    * with this instance.
    */
   @Override
   public Integer get_2(Object k) {
      return Object2IntFunction$_CC.$default$get_2(this, k);
   }

   @Override
   public Object get(Object k) {
      return Object2IntFunction$_CC.$default$get(this, k);
   }

   /**
    * Final, so subclasses cannot replace the combined lookup (the class is final as well). It
    * passes the object-to-reference field first and the reference-to-int field second, together
    * with the key, and returns the helper's int unchanged.
    */
   @Override
   public final int getInt(Object k) {
      return Object2ReferenceFunction._lambda$andThenInt$4(this.object2ReferenceFunction, this.reference2IntFunction, k);
   }

   /**
    * The three getOrDefault overloads are chosen by the static type of the default argument.
    * getOrDefault(k, 5) binds to the int version, getOrDefault(k, Integer.valueOf(5)) binds to the
    * Integer version, and a default typed as Object binds to the Object version.
    */
   @Override
   public int getOrDefault(Object k, int defaultValue) {
      return Object2IntFunction$_CC.$default$getOrDefault(this, k, defaultValue);
   }

   @Override
   public Integer getOrDefault(Object k, Integer defaultValue) {
      return Object2IntFunction$_CC.$default$getOrDefault(this, k, defaultValue);
   }

   @Override
   public Object getOrDefault(Object k, Object defaultValue) {
      return Object2IntFunction$_CC.$default$getOrDefault(this, k, defaultValue);
   }

   /**
    * Overloaded the same way as getOrDefault: put(k, 7) picks the int version, put(k,
    * Integer.valueOf(7)) picks the Integer version, and a value typed as Object picks the Object
    * version. Each forwards with this instance, so the effect of a write is decided by the helper.
    */
   @Override
   public int put(Object k, int v) {
      return Object2IntFunction$_CC.$default$put(this, k, v);
   }

   @Override
   public Integer put(Object k, Integer v) {
      return Object2IntFunction$_CC.$default$put(this, k, v);
   }

   @Override
   public Object put(Object k, Object v) {
      return Object2IntFunction$_CC.$default$put(this, k, v);
   }

   /**
    * remove_2, remove and removeInt all take an Object key and differ only in result type: boxed
    * Integer, Object and primitive int.
    */
   @Override
   public Integer remove_2(Object k) {
      return Object2IntFunction$_CC.$default$remove_2(this, k);
   }

   @Override
   public Object remove(Object k) {
      return Object2IntFunction$_CC.$default$remove(this, k);
   }

   @Override
   public int removeInt(Object k) {
      return Object2IntFunction$_CC.$default$removeInt(this, k);
   }

}
