/*
 * Combines two functions supplied at construction into one int-keyed Int2ReferenceFunction.
 * get(int) alone does work of its own: it hands both stored functions and the key to the static
 * Reference2ReferenceFunction._lambda$composeInt$5. Every other method delegates to the same-named
 * static $default$ method of Int2ReferenceFunction$_CC, passes this instance first, and returns
 * the result unchanged. The object's state is just the two final fields, set in the constructor
 * and read only by get(int).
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

/**
 * Final, so get(int) and the delegating methods cannot be replaced by a subclass. Since both
 * fields are final, the chained pair stays fixed once the object exists.
 */
public final class Reference2ReferenceFunction$$ExternalSyntheticLambda3 implements Int2ReferenceFunction {
   /**
    * Becomes the first argument to _lambda$composeInt$5. It is readable from outside but cannot be
    * reassigned.
    */
   public final Reference2ReferenceFunction reference2ReferenceFunction;
   /**
    * Becomes the second argument to _lambda$composeInt$5, placed before the int key.
    */
   public final Int2ReferenceFunction int2ReferenceFunction;

   /**
    * Assigns both arguments without validation. Only get(int) reads them, so a null argument is
    * accepted here without complaint.
    */
   public Reference2ReferenceFunction$$ExternalSyntheticLambda3(Reference2ReferenceFunction reference2ReferenceFunction, Int2ReferenceFunction int2ReferenceFunction) {
      this.reference2ReferenceFunction = reference2ReferenceFunction;
      this.int2ReferenceFunction = int2ReferenceFunction;
   }

   /**
    * Each andThen* method returns the function that Int2ReferenceFunction$_CC produces from this
    * instance and the argument. To change chaining behaviour, change that helper; this class has
    * no such logic.
    */
   @Override
   public Int2ByteFunction andThenByte(Reference2ByteFunction function) {
      return Int2ReferenceFunction$_CC.$default$andThenByte(this, function);
   }

   @Override
   public Int2CharFunction andThenChar(Reference2CharFunction function) {
      return Int2ReferenceFunction$_CC.$default$andThenChar(this, function);
   }

   @Override
   public Int2DoubleFunction andThenDouble(Reference2DoubleFunction function) {
      return Int2ReferenceFunction$_CC.$default$andThenDouble(this, function);
   }

   @Override
   public Int2FloatFunction andThenFloat(Reference2FloatFunction function) {
      return Int2ReferenceFunction$_CC.$default$andThenFloat(this, function);
   }

   @Override
   public Int2IntFunction andThenInt(Reference2IntFunction function) {
      return Int2ReferenceFunction$_CC.$default$andThenInt(this, function);
   }

   @Override
   public Int2LongFunction andThenLong(Reference2LongFunction function) {
      return Int2ReferenceFunction$_CC.$default$andThenLong(this, function);
   }

   @Override
   public Int2ObjectFunction andThenObject(Reference2ObjectFunction function) {
      return Int2ReferenceFunction$_CC.$default$andThenObject(this, function);
   }

   @Override
   public Int2ReferenceFunction andThenReference(Reference2ReferenceFunction function) {
      return Int2ReferenceFunction$_CC.$default$andThenReference(this, function);
   }

   @Override
   public Int2ShortFunction andThenShort(Reference2ShortFunction function) {
      return Int2ReferenceFunction$_CC.$default$andThenShort(this, function);
   }

   /**
    * apply receives the same primitive int that get(int) takes and passes it to $_CC together with
    * this instance.
    */
   @Override
   public Object apply(int key) {
      return Int2ReferenceFunction$_CC.$default$apply(this, key);
   }

   /**
    * compose and each compose* method delegate to $_CC with this instance and the argument. Every
    * compose* argument maps its input to an int, matching this function's key type.
    */
   @Override
   public Function compose(Function function) {
      return Int2ReferenceFunction$_CC.$default$compose(this, function);
   }

   @Override
   public Byte2ReferenceFunction composeByte(Byte2IntFunction function) {
      return Int2ReferenceFunction$_CC.$default$composeByte(this, function);
   }

   @Override
   public Char2ReferenceFunction composeChar(Char2IntFunction function) {
      return Int2ReferenceFunction$_CC.$default$composeChar(this, function);
   }

   @Override
   public Double2ReferenceFunction composeDouble(Double2IntFunction function) {
      return Int2ReferenceFunction$_CC.$default$composeDouble(this, function);
   }

   @Override
   public Float2ReferenceFunction composeFloat(Float2IntFunction function) {
      return Int2ReferenceFunction$_CC.$default$composeFloat(this, function);
   }

   @Override
   public Int2ReferenceFunction composeInt(Int2IntFunction function) {
      return Int2ReferenceFunction$_CC.$default$composeInt(this, function);
   }

   @Override
   public Long2ReferenceFunction composeLong(Long2IntFunction function) {
      return Int2ReferenceFunction$_CC.$default$composeLong(this, function);
   }

   @Override
   public Object2ReferenceFunction composeObject(Object2IntFunction function) {
      return Int2ReferenceFunction$_CC.$default$composeObject(this, function);
   }

   @Override
   public Reference2ReferenceFunction composeReference(Reference2IntFunction function) {
      return Int2ReferenceFunction$_CC.$default$composeReference(this, function);
   }

   @Override
   public Short2ReferenceFunction composeShort(Short2IntFunction function) {
      return Int2ReferenceFunction$_CC.$default$composeShort(this, function);
   }

   /**
    * Both containsKey overloads are answered by $_CC. The class stores no keys that it could
    * consult itself.
    */
   @Override
   public boolean containsKey(int key) {
      return Int2ReferenceFunction$_CC.$default$containsKey(this, key);
   }

   @Override
   public boolean containsKey(Object key) {
      return Int2ReferenceFunction$_CC.$default$containsKey(this, key);
   }

   /**
    * The default return value is both read and written through $_CC. No field here holds it, so
    * the setter's effect depends on that helper.
    */
   @Override
   public Object defaultReturnValue() {
      return Int2ReferenceFunction$_CC.$default$defaultReturnValue(this);
   }

   @Override
   public void defaultReturnValue(Object value) {
      Int2ReferenceFunction$_CC.$default$defaultReturnValue(this, value);
   }

   // Applies the int-keyed function first, then the reference function to its result.
   @Override
   public final Object get(int key) {
      // Argument order has to follow the static method's signature: reference function, int
      // function, key. Because the fields are final, repeated calls on one instance always chain
      // the same two functions.
      return Reference2ReferenceFunction._lambda$composeInt$5(this.reference2ReferenceFunction, this.int2ReferenceFunction, key);
   }

   /**
    * A boxed or Object key is handled by the $_CC helper with this instance passed in, not routed
    * to get(int) by this class.
    */
   @Override
   public Object get(Object key) {
      return Int2ReferenceFunction$_CC.$default$get(this, key);
   }

   /**
    * Both getOrDefault overloads forward the key and the fallback value unchanged.
    */
   @Override
   public Object getOrDefault(int key, Object defaultValue) {
      return Int2ReferenceFunction$_CC.$default$getOrDefault(this, key, defaultValue);
   }

   @Override
   public Object getOrDefault(Object key, Object defaultValue) {
      return Int2ReferenceFunction$_CC.$default$getOrDefault(this, key, defaultValue);
   }

   /**
    * The put overloads for int, Integer and Object keys all forward the key and value to $_CC.
    * This object has nowhere of its own to store an entry.
    */
   @Override
   public Object put(int key, Object value) {
      return Int2ReferenceFunction$_CC.$default$put(this, key, value);
   }

   @Override
   public Object put(Integer key, Object value) {
      return Int2ReferenceFunction$_CC.$default$put(this, key, value);
   }

   @Override
   public Object put(Object key, Object value) {
      return Int2ReferenceFunction$_CC.$default$put(this, key, value);
   }

   /**
    * Both remove overloads forward to $_CC. This object's fields are final, so a removal cannot
    * change them.
    */
   @Override
   public Object remove(int key) {
      return Int2ReferenceFunction$_CC.$default$remove(this, key);
   }

   @Override
   public Object remove(Object key) {
      return Int2ReferenceFunction$_CC.$default$remove(this, key);
   }
}
