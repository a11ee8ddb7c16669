/*
 * Adapts a Reference2ObjectFunction and an Int2ReferenceFunction into an Int2ObjectFunction keyed
 * by primitive int. get(int) is the only method with logic of its own: it passes both stored
 * functions and the key to a static method of Reference2ObjectFunction and returns that result
 * unchanged. Every other method passes this instance and its arguments to the matching $default$
 * method of Int2ObjectFunction$_CC. These include the andThen and compose families, containsKey,
 * defaultReturnValue, getOrDefault, put and remove. The instance holds no state beyond its two
 * final references.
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
import it.unimi.dsi.fastutil.ints.Int2ObjectFunction$_CC;
import it.unimi.dsi.fastutil.ints.Int2ReferenceFunction;
import it.unimi.dsi.fastutil.ints.Int2ShortFunction;
import it.unimi.dsi.fastutil.longs.Long2IntFunction;
import it.unimi.dsi.fastutil.longs.Long2ObjectFunction;
import it.unimi.dsi.fastutil.shorts.Short2IntFunction;
import it.unimi.dsi.fastutil.shorts.Short2ObjectFunction;

import java.util.function.Function;

public final class Reference2ObjectFunction$$ExternalSyntheticLambda2
implements Int2ObjectFunction {
    /**
     * The Reference2ObjectFunction given to the constructor. Its reference keys match the values
     * produced by the function field, and being final it cannot be swapped after construction.
     */
    public final Reference2ObjectFunction outer;
    /**
     * Maps int keys to references. Its int input matches the key type of this Int2ObjectFunction,
     * and its reference output is the key type of outer.
     */
    public final Int2ReferenceFunction function;

    /**
     * Stores both arguments as given with no null check, so a null is accepted here and is only
     * handed on when get(int) runs.
     */
    public Reference2ObjectFunction$$ExternalSyntheticLambda2(Reference2ObjectFunction outer, Int2ReferenceFunction function) {
        this.outer = outer;
        this.function = function;
    }

    /**
     * Each andThen variant keeps int as the key type and takes the value type from the argument's
     * output, so an Object2ByteFunction yields an Int2ByteFunction. The body is the
     * Int2ObjectFunction$_CC default, given this instance.
     */
    @Override
    public Int2ByteFunction andThenByte(Object2ByteFunction function) {
        return Int2ObjectFunction$_CC.$default$andThenByte(this, function);
    }

    @Override
    public Int2CharFunction andThenChar(Object2CharFunction function) {
        return Int2ObjectFunction$_CC.$default$andThenChar(this, function);
    }

    @Override
    public Int2DoubleFunction andThenDouble(Object2DoubleFunction function) {
        return Int2ObjectFunction$_CC.$default$andThenDouble(this, function);
    }

    @Override
    public Int2FloatFunction andThenFloat(Object2FloatFunction function) {
        return Int2ObjectFunction$_CC.$default$andThenFloat(this, function);
    }

    @Override
    public Int2IntFunction andThenInt(Object2IntFunction function) {
        return Int2ObjectFunction$_CC.$default$andThenInt(this, function);
    }

    @Override
    public Int2LongFunction andThenLong(Object2LongFunction function) {
        return Int2ObjectFunction$_CC.$default$andThenLong(this, function);
    }

    @Override
    public Int2ObjectFunction andThenObject(Object2ObjectFunction function) {
        return Int2ObjectFunction$_CC.$default$andThenObject(this, function);
    }

    @Override
    public Int2ReferenceFunction andThenReference(Object2ReferenceFunction function) {
        return Int2ObjectFunction$_CC.$default$andThenReference(this, function);
    }

    @Override
    public Int2ShortFunction andThenShort(Object2ShortFunction function) {
        return Int2ObjectFunction$_CC.$default$andThenShort(this, function);
    }

    /**
     * Handles apply over a primitive int key by sending it to the Int2ObjectFunction$_CC default
     * with this instance, not by calling get(int) here.
     */
    @Override
    public Object apply(int i) {
        return Int2ObjectFunction$_CC.$default$apply(this, i);
    }

    /**
     * Takes a raw java.util.function.Function, so no key or value type is checked at compile time.
     */
    @Override
    public Function compose(Function function) {
        return Int2ObjectFunction$_CC.$default$compose(this, function);
    }

    /**
     * Each compose variant runs the other way from andThen. The argument must produce int, and its
     * input type becomes the key of the result, so a Byte2IntFunction yields a
     * Byte2ObjectFunction.
     */
    @Override
    public Byte2ObjectFunction composeByte(Byte2IntFunction function) {
        return Int2ObjectFunction$_CC.$default$composeByte(this, function);
    }

    @Override
    public Char2ObjectFunction composeChar(Char2IntFunction function) {
        return Int2ObjectFunction$_CC.$default$composeChar(this, function);
    }

    @Override
    public Double2ObjectFunction composeDouble(Double2IntFunction function) {
        return Int2ObjectFunction$_CC.$default$composeDouble(this, function);
    }

    @Override
    public Float2ObjectFunction composeFloat(Float2IntFunction function) {
        return Int2ObjectFunction$_CC.$default$composeFloat(this, function);
    }

    @Override
    public Int2ObjectFunction composeInt(Int2IntFunction function) {
        return Int2ObjectFunction$_CC.$default$composeInt(this, function);
    }

    @Override
    public Long2ObjectFunction composeLong(Long2IntFunction function) {
        return Int2ObjectFunction$_CC.$default$composeLong(this, function);
    }

    @Override
    public Object2ObjectFunction composeObject(Object2IntFunction function) {
        return Int2ObjectFunction$_CC.$default$composeObject(this, function);
    }

    @Override
    public Reference2ObjectFunction composeReference(Reference2IntFunction function) {
        return Int2ObjectFunction$_CC.$default$composeReference(this, function);
    }

    @Override
    public Short2ObjectFunction composeShort(Short2IntFunction function) {
        return Int2ObjectFunction$_CC.$default$composeShort(this, function);
    }

    /**
     * Two containsKey overloads take a primitive int or an Object key. Java picks between them by
     * the static argument type, and both defer to Int2ObjectFunction$_CC.
     */
    @Override
    public boolean containsKey(int i) {
        return Int2ObjectFunction$_CC.$default$containsKey(this, i);
    }

    @Override
    public boolean containsKey(Object object) {
        return Int2ObjectFunction$_CC.$default$containsKey(this, object);
    }

    /**
     * Getter and setter for the default return value. This class has no field to hold it, so both
     * rely wholly on the Int2ObjectFunction$_CC defaults.
     */
    @Override
    public Object defaultReturnValue() {
        return Int2ObjectFunction$_CC.$default$defaultReturnValue(this);
    }

    @Override
    public void defaultReturnValue(Object object) {
        Int2ObjectFunction$_CC.$default$defaultReturnValue(this, object);
    }

    // Maps the key through the inner function, then through the outer one
    @Override
    public final Object get(int i) {
        // Reads both fields on every call and caches nothing between lookups.
        return Reference2ObjectFunction._lambda$composeInt$5(outer, function, i);
    }

    /**
     * Handles the Object-keyed lookup through the Int2ObjectFunction$_CC default rather than
     * through the int overload above.
     */
    @Override
    public Object get(Object object) {
        return Int2ObjectFunction$_CC.$default$get(this, object);
    }

    /**
     * getOrDefault comes in int-keyed and Object-keyed forms, each sent to its own
     * $default$getOrDefault overload with the fallback passed along untouched.
     */
    @Override
    public Object getOrDefault(int i, Object object) {
        return Int2ObjectFunction$_CC.$default$getOrDefault(this, i, object);
    }

    @Override
    public Object getOrDefault(Object object, Object object2) {
        return Int2ObjectFunction$_CC.$default$getOrDefault(this, object, object2);
    }

    /**
     * Three put overloads take int, Integer and Object keys. This class keeps no entries, so none
     * of them has storage of its own to write into.
     */
    @Override
    public Object put(int i, Object object) {
        return Int2ObjectFunction$_CC.$default$put(this, i, object);
    }

    @Override
    public Object put(Integer n, Object object) {
        return Int2ObjectFunction$_CC.$default$put(this, n, object);
    }

    @Override
    public Object put(Object object, Object object2) {
        return Int2ObjectFunction$_CC.$default$put(this, object, object2);
    }

    /**
     * Both remove forms, int and Object, are left to Int2ObjectFunction$_CC; as with put, this
     * class holds nothing to remove.
     */
    @Override
    public Object remove(int i) {
        return Int2ObjectFunction$_CC.$default$remove(this, i);
    }

    @Override
    public Object remove(Object object) {
        return Int2ObjectFunction$_CC.$default$remove(this, object);
    }
}
