/*
 * Wraps two functions supplied at construction as one double-keyed Double2ReferenceFunction.
 * get(double) is the only method with logic of its own. It passes both stored functions and the
 * key to the static Reference2ReferenceFunction._lambda$composeDouble$13. All other methods call
 * the matching static $default$ method of Double2ReferenceFunction$_CC, with this instance as the
 * first argument, and return its result as is. The only state is the two final fields, which the
 * constructor sets once and only get(double) reads.
 */
package it.unimi.dsi.fastutil.objects;

import it.unimi.dsi.fastutil.bytes.Byte2DoubleFunction;
import it.unimi.dsi.fastutil.bytes.Byte2ReferenceFunction;
import it.unimi.dsi.fastutil.chars.Char2DoubleFunction;
import it.unimi.dsi.fastutil.chars.Char2ReferenceFunction;
import it.unimi.dsi.fastutil.doubles.Double2ByteFunction;
import it.unimi.dsi.fastutil.doubles.Double2CharFunction;
import it.unimi.dsi.fastutil.doubles.Double2DoubleFunction;
import it.unimi.dsi.fastutil.doubles.Double2FloatFunction;
import it.unimi.dsi.fastutil.doubles.Double2IntFunction;
import it.unimi.dsi.fastutil.doubles.Double2LongFunction;
import it.unimi.dsi.fastutil.doubles.Double2ObjectFunction;
import it.unimi.dsi.fastutil.doubles.Double2ReferenceFunction;
import it.unimi.dsi.fastutil.doubles.Double2ReferenceFunction$_CC;
import it.unimi.dsi.fastutil.doubles.Double2ShortFunction;
import it.unimi.dsi.fastutil.floats.Float2DoubleFunction;
import it.unimi.dsi.fastutil.floats.Float2ReferenceFunction;
import it.unimi.dsi.fastutil.ints.Int2DoubleFunction;
import it.unimi.dsi.fastutil.ints.Int2ReferenceFunction;
import it.unimi.dsi.fastutil.longs.Long2DoubleFunction;
import it.unimi.dsi.fastutil.longs.Long2ReferenceFunction;
import it.unimi.dsi.fastutil.shorts.Short2DoubleFunction;
import it.unimi.dsi.fastutil.shorts.Short2ReferenceFunction;

import java.util.function.Function;

/**
 * Declared final, so get(double) and the forwarding methods cannot be overridden. The two final
 * fields fix which functions an instance chains for its whole life.
 */
public final class Reference2ReferenceFunction$$ExternalSyntheticLambda2 implements Double2ReferenceFunction {
   /**
    * Passed first to _lambda$composeDouble$13. It is public for reading and final, so it is never
    * reassigned.
    */
   public final Reference2ReferenceFunction reference2ReferenceFunction;
   /**
    * Passed second to _lambda$composeDouble$13, ahead of the double key.
    */
   public final Double2ReferenceFunction double2ReferenceFunction;

   /**
    * Keeps both references exactly as given, with no null check. The fields are read only in
    * get(double), so a null argument goes unnoticed at construction.
    */
   public Reference2ReferenceFunction$$ExternalSyntheticLambda2(Reference2ReferenceFunction reference2ReferenceFunction, Double2ReferenceFunction double2ReferenceFunction) {
      this.reference2ReferenceFunction = reference2ReferenceFunction;
      this.double2ReferenceFunction = double2ReferenceFunction;
   }

   /**
    * Each andThen* method returns the function that Double2ReferenceFunction$_CC builds from this
    * instance and the argument. Any change to chaining behaviour belongs in that helper, since
    * none of it lives here.
    */
   @Override
   public Double2ByteFunction andThenByte(Reference2ByteFunction function) {
      return Double2ReferenceFunction$_CC.$default$andThenByte(this, function);
   }

   @Override
   public Double2CharFunction andThenChar(Reference2CharFunction function) {
      return Double2ReferenceFunction$_CC.$default$andThenChar(this, function);
   }

   @Override
   public Double2DoubleFunction andThenDouble(Reference2DoubleFunction function) {
      return Double2ReferenceFunction$_CC.$default$andThenDouble(this, function);
   }

   @Override
   public Double2FloatFunction andThenFloat(Reference2FloatFunction function) {
      return Double2ReferenceFunction$_CC.$default$andThenFloat(this, function);
   }

   @Override
   public Double2IntFunction andThenInt(Reference2IntFunction function) {
      return Double2ReferenceFunction$_CC.$default$andThenInt(this, function);
   }

   @Override
   public Double2LongFunction andThenLong(Reference2LongFunction function) {
      return Double2ReferenceFunction$_CC.$default$andThenLong(this, function);
   }

   @Override
   public Double2ObjectFunction andThenObject(Reference2ObjectFunction function) {
      return Double2ReferenceFunction$_CC.$default$andThenObject(this, function);
   }

   @Override
   public Double2ReferenceFunction andThenReference(Reference2ReferenceFunction function) {
      return Double2ReferenceFunction$_CC.$default$andThenReference(this, function);
   }

   @Override
   public Double2ShortFunction andThenShort(Reference2ShortFunction function) {
      return Double2ReferenceFunction$_CC.$default$andThenShort(this, function);
   }

   /**
    * apply takes the same primitive double as get(double) and forwards it to $_CC together with
    * this instance.
    */
   @Override
   public Object apply(double key) {
      return Double2ReferenceFunction$_CC.$default$apply(this, key);
   }

   /**
    * compose and each compose* method return what the $_CC helper builds from this instance and
    * the argument. Each compose* argument yields a double, the key type this function takes.
    */
   @Override
   public Function compose(Function function) {
      return Double2ReferenceFunction$_CC.$default$compose(this, function);
   }

   @Override
   public Byte2ReferenceFunction composeByte(Byte2DoubleFunction function) {
      return Double2ReferenceFunction$_CC.$default$composeByte(this, function);
   }

   @Override
   public Char2ReferenceFunction composeChar(Char2DoubleFunction function) {
      return Double2ReferenceFunction$_CC.$default$composeChar(this, function);
   }

   @Override
   public Double2ReferenceFunction composeDouble(Double2DoubleFunction function) {
      return Double2ReferenceFunction$_CC.$default$composeDouble(this, function);
   }

   @Override
   public Float2ReferenceFunction composeFloat(Float2DoubleFunction function) {
      return Double2ReferenceFunction$_CC.$default$composeFloat(this, function);
   }

   @Override
   public Int2ReferenceFunction composeInt(Int2DoubleFunction function) {
      return Double2ReferenceFunction$_CC.$default$composeInt(this, function);
   }

   @Override
   public Long2ReferenceFunction composeLong(Long2DoubleFunction function) {
      return Double2ReferenceFunction$_CC.$default$composeLong(this, function);
   }

   @Override
   public Object2ReferenceFunction composeObject(Object2DoubleFunction function) {
      return Double2ReferenceFunction$_CC.$default$composeObject(this, function);
   }

   @Override
   public Reference2ReferenceFunction composeReference(Reference2DoubleFunction function) {
      return Double2ReferenceFunction$_CC.$default$composeReference(this, function);
   }

   @Override
   public Short2ReferenceFunction composeShort(Short2DoubleFunction function) {
      return Double2ReferenceFunction$_CC.$default$composeShort(this, function);
   }

   /**
    * Both containsKey overloads rely on $_CC. No keys are stored in this class, so the result is
    * determined entirely by that helper.
    */
   @Override
   public boolean containsKey(double key) {
      return Double2ReferenceFunction$_CC.$default$containsKey(this, key);
   }

   @Override
   public boolean containsKey(Object key) {
      return Double2ReferenceFunction$_CC.$default$containsKey(this, key);
   }

   /**
    * Reading and setting the default return value both go through $_CC. There is no field here for
    * it, so the helper decides what the setter affects.
    */
   @Override
   public Object defaultReturnValue() {
      return Double2ReferenceFunction$_CC.$default$defaultReturnValue(this);
   }

   @Override
   public void defaultReturnValue(Object value) {
      Double2ReferenceFunction$_CC.$default$defaultReturnValue(this, value);
   }

   // Applies the double-keyed function first, then the reference function to its result.
   @Override
   public final Object get(double key) {
      // The arguments must stay in the order of the static method's parameters: reference
      // function, double function, key. With final fields, each call on the same instance uses the
      // same two functions.
      return Reference2ReferenceFunction._lambda$composeDouble$13(this.reference2ReferenceFunction, this.double2ReferenceFunction, key);
   }

   /**
    * The Object-key lookup is sent to the $_CC helper along with this instance; it does not go
    * straight to get(double) from this class.
    */
   @Override
   public Object get(Object key) {
      return Double2ReferenceFunction$_CC.$default$get(this, key);
   }

   /**
    * Both getOrDefault overloads pass the key and the fallback value through to $_CC untouched.
    */
   @Override
   public Object getOrDefault(double key, Object defaultValue) {
      return Double2ReferenceFunction$_CC.$default$getOrDefault(this, key, defaultValue);
   }

   @Override
   public Object getOrDefault(Object key, Object defaultValue) {
      return Double2ReferenceFunction$_CC.$default$getOrDefault(this, key, defaultValue);
   }

   /**
    * The put overloads for double, Double and Object keys all forward the key and value to $_CC.
    * There is no map in this class for them to write into.
    */
   @Override
   public Object put(double key, Object value) {
      return Double2ReferenceFunction$_CC.$default$put(this, key, value);
   }

   @Override
   public Object put(Double key, Object value) {
      return Double2ReferenceFunction$_CC.$default$put(this, key, value);
   }

   @Override
   public Object put(Object key, Object value) {
      return Double2ReferenceFunction$_CC.$default$put(this, key, value);
   }

   /**
    * Both remove overloads forward to $_CC. Nothing stored here can be removed or altered, because
    * both fields are final.
    */
   @Override
   public Object remove(double key) {
      return Double2ReferenceFunction$_CC.$default$remove(this, key);
   }

   @Override
   public Object remove(Object key) {
      return Double2ReferenceFunction$_CC.$default$remove(this, key);
   }
}
