/*
 * Presents a Reference2ObjectFunction and an Object2ReferenceFunction together as an
 * Object2ObjectFunction. Its lookup, get(Object), passes both captured values and the key to the
 * static Reference2ObjectFunction._lambda$composeObject$15 and returns that result unchanged.
 * Every other member hands this instance to a static helper in Object2ObjectFunction$_CC, so
 * compositions and map-style calls made there start from this object. The constructor is the only
 * place the two final fields are written.
 */
package it.unimi.dsi.fastutil.objects;

import it.unimi.dsi.fastutil.bytes.Byte2ObjectFunction;
import it.unimi.dsi.fastutil.chars.Char2ObjectFunction;
import it.unimi.dsi.fastutil.doubles.Double2ObjectFunction;
import it.unimi.dsi.fastutil.floats.Float2ObjectFunction;
import it.unimi.dsi.fastutil.ints.Int2ObjectFunction;
import it.unimi.dsi.fastutil.longs.Long2ObjectFunction;
import it.unimi.dsi.fastutil.shorts.Short2ObjectFunction;

public final class Reference2ObjectFunction$$ExternalSyntheticLambda13 implements Object2ObjectFunction {
    /**
     * Passed as the first argument of _lambda$composeObject$15 on each lookup.
     */
    public final Reference2ObjectFunction outer;
    /**
     * Typed to map an object to a reference, and passed as the second argument of
     * _lambda$composeObject$15.
     */
    public final Object2ReferenceFunction function;

    /**
     * There is no caching and no key check. A null key, or a key of any class, goes straight to
     * _lambda$composeObject$15, and each call computes the result again.
     */
    @Override
    public final Object get(Object key) {
        return Reference2ObjectFunction._lambda$composeObject$15(this.outer, this.function, key);
    }

    /**
     * Stores both arguments as given, null included; they are first used when get(Object) passes
     * them on.
     */
    public Reference2ObjectFunction$$ExternalSyntheticLambda13(Reference2ObjectFunction outer, Object2ReferenceFunction function) {
        this.outer = outer;
        this.function = function;
    }

    /**
     * Each andThen variant receives a function from objects to its target type, matching this
     * function's object results. It forwards that function with this instance to the same-named
     * Object2ObjectFunction$_CC helper.
     */
    @Override
    public Object2ByteFunction andThenByte(Object2ByteFunction after) {
        return Object2ObjectFunction$_CC.$default$andThenByte(this, after);
    }

    @Override
    public Object2CharFunction andThenChar(Object2CharFunction after) {
        return Object2ObjectFunction$_CC.$default$andThenChar(this, after);
    }

    @Override
    public Object2DoubleFunction andThenDouble(Object2DoubleFunction after) {
        return Object2ObjectFunction$_CC.$default$andThenDouble(this, after);
    }

    @Override
    public Object2FloatFunction andThenFloat(Object2FloatFunction after) {
        return Object2ObjectFunction$_CC.$default$andThenFloat(this, after);
    }

    @Override
    public Object2IntFunction andThenInt(Object2IntFunction after) {
        return Object2ObjectFunction$_CC.$default$andThenInt(this, after);
    }

    @Override
    public Object2LongFunction andThenLong(Object2LongFunction after) {
        return Object2ObjectFunction$_CC.$default$andThenLong(this, after);
    }

    @Override
    public Object2ObjectFunction andThenObject(Object2ObjectFunction after) {
        return Object2ObjectFunction$_CC.$default$andThenObject(this, after);
    }

    @Override
    public Object2ReferenceFunction andThenReference(Object2ReferenceFunction after) {
        return Object2ObjectFunction$_CC.$default$andThenReference(this, after);
    }

    @Override
    public Object2ShortFunction andThenShort(Object2ShortFunction after) {
        return Object2ObjectFunction$_CC.$default$andThenShort(this, after);
    }

    /**
     * Each compose variant takes a function from its own key type to objects, which feeds this
     * function's object keys. Here the input and output share one type: for example, composeByte
     * takes a Byte2ObjectFunction and yields a Byte2ObjectFunction.
     */
    @Override
    public Byte2ObjectFunction composeByte(Byte2ObjectFunction before) {
        return Object2ObjectFunction$_CC.$default$composeByte(this, before);
    }

    @Override
    public Char2ObjectFunction composeChar(Char2ObjectFunction before) {
        return Object2ObjectFunction$_CC.$default$composeChar(this, before);
    }

    @Override
    public Double2ObjectFunction composeDouble(Double2ObjectFunction before) {
        return Object2ObjectFunction$_CC.$default$composeDouble(this, before);
    }

    @Override
    public Float2ObjectFunction composeFloat(Float2ObjectFunction before) {
        return Object2ObjectFunction$_CC.$default$composeFloat(this, before);
    }

    @Override
    public Int2ObjectFunction composeInt(Int2ObjectFunction before) {
        return Object2ObjectFunction$_CC.$default$composeInt(this, before);
    }

    @Override
    public Long2ObjectFunction composeLong(Long2ObjectFunction before) {
        return Object2ObjectFunction$_CC.$default$composeLong(this, before);
    }

    @Override
    public Object2ObjectFunction composeObject(Object2ObjectFunction before) {
        return Object2ObjectFunction$_CC.$default$composeObject(this, before);
    }

    @Override
    public Reference2ObjectFunction composeReference(Reference2ObjectFunction before) {
        return Object2ObjectFunction$_CC.$default$composeReference(this, before);
    }

    @Override
    public Short2ObjectFunction composeShort(Short2ObjectFunction before) {
        return Object2ObjectFunction$_CC.$default$composeShort(this, before);
    }

    /**
     * Both accessors for the default return value are forwarded, and the class declares no field
     * for that value.
     */
    @Override
    public Object defaultReturnValue() {
        return Object2ObjectFunction$_CC.$default$defaultReturnValue(this);
    }

    @Override
    public void defaultReturnValue(Object returnValue) {
        Object2ObjectFunction$_CC.$default$defaultReturnValue(this, returnValue);
    }

    /**
     * Forwarded rather than built on get(Object), so the helper decides when the given default
     * replaces a lookup result.
     */
    @Override
    public Object getOrDefault(Object key, Object defaultValue) {
        return Object2ObjectFunction$_CC.$default$getOrDefault(this, key, defaultValue);
    }

    /**
     * Writes are forwarded with this instance. Because the fields are final, these calls leave
     * both of them as they were.
     */
    @Override
    public Object put(Object key, Object value) {
        return Object2ObjectFunction$_CC.$default$put(this, key, value);
    }

    /**
     * Same forwarding as put, with the key passed through unchanged.
     */
    @Override
    public Object remove(Object key) {
        return Object2ObjectFunction$_CC.$default$remove(this, key);
    }
}
