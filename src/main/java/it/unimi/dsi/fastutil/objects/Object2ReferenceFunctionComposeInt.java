/*
 * Combines an Int2ObjectFunction with an Object2ReferenceFunction so the pair acts as a single
 * Int2ReferenceFunction keyed by primitive int. get(int) is the one method that reads the two
 * fields: it passes them and the key to Object2ReferenceFunction._lambda$composeInt$5 and returns
 * that Object. Every other method gives this instance and its arguments to the same-named static
 * helper in Int2ReferenceFunction$_CC, so what callers see depends on that helper. Both functions
 * are fixed at construction, the class keeps no other state and nothing needs a set call order.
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
import it.unimi.dsi.fastutil.ints.Int2ReferenceFunction$_CC;
import it.unimi.dsi.fastutil.ints.Int2ShortFunction;
import it.unimi.dsi.fastutil.longs.Long2IntFunction;
import it.unimi.dsi.fastutil.longs.Long2ReferenceFunction;
import it.unimi.dsi.fastutil.shorts.Short2IntFunction;
import it.unimi.dsi.fastutil.shorts.Short2ReferenceFunction;

import java.util.function.Function;

// Int-to-object function followed by the object function; the remaining methods forward to the interface defaults.
public final class Object2ReferenceFunctionComposeInt implements Int2ReferenceFunction {

   /**
    * Public, final reference to the Object2ReferenceFunction from the constructor's first
    * argument; it cannot be replaced after construction.
    */
   public final Object2ReferenceFunction object2ReferenceFunction;

   /**
    * Public, final reference to the int-keyed function from the constructor's second argument.
    */
   public final Int2ObjectFunction int2ObjectFunction;

   /**
    * Assigns both arguments unchecked, so a null is kept and only matters once get(int) passes it
    * on.
    */
   public Object2ReferenceFunctionComposeInt(Object2ReferenceFunction one, Int2ObjectFunction two) {
      this.object2ReferenceFunction = one;
      this.int2ObjectFunction = two;
   }

   /**
    * The andThen variants take Reference2...Function arguments because this class yields a
    * reference, and keep an int key in their result. For example, andThenByte returns an
    * Int2ByteFunction.
    */
   @Override
   public Int2ByteFunction andThenByte(Reference2ByteFunction after) {
      return Int2ReferenceFunction$_CC.$default$andThenByte(this, after);
   }

   @Override
   public Int2CharFunction andThenChar(Reference2CharFunction after) {
      return Int2ReferenceFunction$_CC.$default$andThenChar(this, after);
   }

   @Override
   public Int2DoubleFunction andThenDouble(Reference2DoubleFunction after) {
      return Int2ReferenceFunction$_CC.$default$andThenDouble(this, after);
   }

   @Override
   public Int2FloatFunction andThenFloat(Reference2FloatFunction after) {
      return Int2ReferenceFunction$_CC.$default$andThenFloat(this, after);
   }

   @Override
   public Int2IntFunction andThenInt(Reference2IntFunction after) {
      return Int2ReferenceFunction$_CC.$default$andThenInt(this, after);
   }

   @Override
   public Int2LongFunction andThenLong(Reference2LongFunction after) {
      return Int2ReferenceFunction$_CC.$default$andThenLong(this, after);
   }

   @Override
   public Int2ObjectFunction andThenObject(Reference2ObjectFunction after) {
      return Int2ReferenceFunction$_CC.$default$andThenObject(this, after);
   }

   @Override
   public Int2ReferenceFunction andThenReference(Reference2ReferenceFunction after) {
      return Int2ReferenceFunction$_CC.$default$andThenReference(this, after);
   }

   @Override
   public Int2ShortFunction andThenShort(Reference2ShortFunction after) {
      return Int2ReferenceFunction$_CC.$default$andThenShort(this, after);
   }

   /**
    * apply takes a primitive int and returns Object; it is served by the helper with this instance
    * rather than by a direct call to get(int) here.
    */
   @Override
   public Object apply(int k) {
      return Int2ReferenceFunction$_CC.$default$apply(this, k);
   }

   /**
    * Untyped composition through java.util.function.Function; the typed variants below fix the key
    * type instead.
    */
   @Override
   public Function compose(Function before) {
      return Int2ReferenceFunction$_CC.$default$compose(this, before);
   }

   /**
    * Each compose variant takes a function whose output is an int, this class's key, and returns a
    * reference-valued function keyed by that function's input. For example, composeObject turns an
    * Object2IntFunction into an Object2ReferenceFunction.
    */
   @Override
   public Byte2ReferenceFunction composeByte(Byte2IntFunction before) {
      return Int2ReferenceFunction$_CC.$default$composeByte(this, before);
   }

   @Override
   public Char2ReferenceFunction composeChar(Char2IntFunction before) {
      return Int2ReferenceFunction$_CC.$default$composeChar(this, before);
   }

   @Override
   public Double2ReferenceFunction composeDouble(Double2IntFunction before) {
      return Int2ReferenceFunction$_CC.$default$composeDouble(this, before);
   }

   @Override
   public Float2ReferenceFunction composeFloat(Float2IntFunction before) {
      return Int2ReferenceFunction$_CC.$default$composeFloat(this, before);
   }

   @Override
   public Int2ReferenceFunction composeInt(Int2IntFunction before) {
      return Int2ReferenceFunction$_CC.$default$composeInt(this, before);
   }

   @Override
   public Long2ReferenceFunction composeLong(Long2IntFunction before) {
      return Int2ReferenceFunction$_CC.$default$composeLong(this, before);
   }

   @Override
   public Object2ReferenceFunction composeObject(Object2IntFunction before) {
      return Int2ReferenceFunction$_CC.$default$composeObject(this, before);
   }

   @Override
   public Reference2ReferenceFunction composeReference(Reference2IntFunction before) {
      return Int2ReferenceFunction$_CC.$default$composeReference(this, before);
   }

   @Override
   public Short2ReferenceFunction composeShort(Short2IntFunction before) {
      return Int2ReferenceFunction$_CC.$default$composeShort(this, before);
   }

   /**
    * The int and Object overloads are chosen at the call site: containsKey(5) binds to the int
    * version, while containsKey(Integer.valueOf(5)) binds to the Object version.
    */
   @Override
   public boolean containsKey(int k) {
      return Int2ReferenceFunction$_CC.$default$containsKey(this, k);
   }

   @Override
   public boolean containsKey(Object k) {
      return Int2ReferenceFunction$_CC.$default$containsKey(this, k);
   }

   /**
    * No field here holds a default return value, so this getter and the setter below leave storage
    * and result to the helper.
    */
   @Override
   public Object defaultReturnValue() {
      return Int2ReferenceFunction$_CC.$default$defaultReturnValue(this);
   }

   @Override
   public void defaultReturnValue(Object rv) {
      Int2ReferenceFunction$_CC.$default$defaultReturnValue(this, rv);
   }

   /**
    * Final, and the only use of the two fields. It passes the Object2ReferenceFunction first and
    * the Int2ObjectFunction second, with the int key, and returns the helper's Object unchanged.
    */
   @Override
   public final Object get(int k) {
      return Object2ReferenceFunction._lambda$composeInt$5(this.object2ReferenceFunction, this.int2ObjectFunction, k);
   }

   /**
    * Reached only when the key's static type is not int: get(5) binds to the final get(int) above,
    * while get(Integer.valueOf(5)) binds here and goes through the helper.
    */
   @Override
   public Object get(Object k) {
      return Int2ReferenceFunction$_CC.$default$get(this, k);
   }

   /**
    * getOrDefault(5, d) binds to the int-keyed version and getOrDefault(Integer.valueOf(5), d) to
    * the Object-keyed one.
    */
   @Override
   public Object getOrDefault(int k, Object defaultValue) {
      return Int2ReferenceFunction$_CC.$default$getOrDefault(this, k, defaultValue);
   }

   @Override
   public Object getOrDefault(Object k, Object defaultValue) {
      return Int2ReferenceFunction$_CC.$default$getOrDefault(this, k, defaultValue);
   }

   /**
    * With three put overloads, put(5, v) picks put(int, Object); put(Integer.valueOf(5), v) picks
    * put(Integer, Object), which is more specific than put(Object, Object); any other key type
    * picks the Object version.
    */
   @Override
   public Object put(int k, Object v) {
      return Int2ReferenceFunction$_CC.$default$put(this, k, v);
   }

   @Override
   public Object put(Integer k, Object v) {
      return Int2ReferenceFunction$_CC.$default$put(this, k, v);
   }

   @Override
   public Object put(Object k, Object v) {
      return Int2ReferenceFunction$_CC.$default$put(this, k, v);
   }

   /**
    * remove(5) binds to the int version and remove(Integer.valueOf(5)) to the Object version; both
    * return Object.
    */
   @Override
   public Object remove(int k) {
      return Int2ReferenceFunction$_CC.$default$remove(this, k);
   }

   @Override
   public Object remove(Object k) {
      return Int2ReferenceFunction$_CC.$default$remove(this, k);
   }

}
