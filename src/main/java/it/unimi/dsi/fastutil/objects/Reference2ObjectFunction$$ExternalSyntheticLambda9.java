/*
 * Adapts two captured functions, a Reference2ObjectFunction and a Float2ReferenceFunction, into
 * one Float2ObjectFunction. Only get(float) has its own logic: it hands both captured functions
 * and the float key to the static helper Reference2ObjectFunction._lambda$composeFloat$11 and
 * returns its result. Every other member forwards to the matching static helper on
 * Float2ObjectFunction$_CC, passing this instance as the first argument. Boxed-key access,
 * map-style mutators, default-return handling and further composition therefore all take the
 * behaviour defined there. The two captured functions are fixed at construction and shared by
 * every call.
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
import it.unimi.dsi.fastutil.floats.Float2ObjectFunction$_CC;
import it.unimi.dsi.fastutil.floats.Float2ReferenceFunction;
import it.unimi.dsi.fastutil.floats.Float2ShortFunction;
import it.unimi.dsi.fastutil.ints.Int2FloatFunction;
import it.unimi.dsi.fastutil.ints.Int2ObjectFunction;
import it.unimi.dsi.fastutil.longs.Long2FloatFunction;
import it.unimi.dsi.fastutil.longs.Long2ObjectFunction;
import it.unimi.dsi.fastutil.shorts.Short2FloatFunction;
import it.unimi.dsi.fastutil.shorts.Short2ObjectFunction;

import java.util.function.Function;

public final class Reference2ObjectFunction$$ExternalSyntheticLambda9 implements Float2ObjectFunction {
    /**
     * Set once by the constructor and never reassigned; passed first to the helper on every
     * get(float) call.
     */
    public final Reference2ObjectFunction f$0;
    /**
     * Passed second to the helper, after f$0 and before the key; together with f$0 it fixes what
     * get(float) returns for a given key.
     */
    public final Float2ReferenceFunction f$1;

    /**
     * Stores both arguments as given; nothing here checks for null, so construction itself cannot
     * fail on null arguments.
     */
    public Reference2ObjectFunction$$ExternalSyntheticLambda9(Reference2ObjectFunction reference2ObjectFunction, Float2ReferenceFunction float2ReferenceFunction) {
        this.f$0 = reference2ObjectFunction;
        this.f$1 = float2ReferenceFunction;
    }

    @Override
    public Object apply(double d) {
        // The double argument is passed through unchanged; how it maps onto a float key is decided
        // by the shared helper, not here.
        return Float2ObjectFunction$_CC.$default$apply(this, d);
    }

    @Override
    public Function compose(Function function) {
        // Accepts a plain java.util.function.Function; this class adds nothing of its own to the
        // composition.
        return Float2ObjectFunction$_CC.$default$compose(this, function);
    }

    // Composes the captured function with the float-to-reference function
    @Override
    public final Object get(float f) {
        // Both captured functions are read from the final fields on each call, and nothing is
        // cached here, so every call goes through the helper again.
        return Reference2ObjectFunction._lambda$composeFloat$11(this.f$0, this.f$1, f);
    }

    @Override
    public Object get(Object obj) {
        // Boxed-key lookup: the Object key goes to the shared helper together with this instance,
        // so its handling of non-Float keys is defined there.
        return Float2ObjectFunction$_CC.$default$get(this, obj);
    }

    @Override
    public Object getOrDefault(Object obj, Object obj2) {
        return Float2ObjectFunction$_CC.$default$getOrDefault(this, obj, obj2);
    }

    @Override
    public Object put(float f, Object obj) {
        // This class stores no entries and has no mutable state, so the helper's outcome alone
        // decides what a put or remove does.
        return Float2ObjectFunction$_CC.$default$put(this, f, obj);
    }

    @Override
    public Object remove(float f) {
        return Float2ObjectFunction$_CC.$default$remove(this, f);
    }

    @Override
    public Object put(Object obj, Object obj2) {
        return Float2ObjectFunction$_CC.$default$put(this, obj, obj2);
    }

    @Override
    public Object remove(Object obj) {
        return Float2ObjectFunction$_CC.$default$remove(this, obj);
    }

    /**
     * Three put overloads exist, taking a float, Object or Float key; Java picks among them by the
     * argument's static type, and each reaches a differently typed helper.
     */
    @Override
    public Object put(Float f, Object obj) {
        return Float2ObjectFunction$_CC.$default$put(this, f, obj);
    }

    @Override
    public Object getOrDefault(float f, Object obj) {
        return Float2ObjectFunction$_CC.$default$getOrDefault(this, f, obj);
    }

    @Override
    public void defaultReturnValue(Object obj) {
        // No default-return field exists in this class, so both this setter and the getter below
        // rely entirely on the helper.
        Float2ObjectFunction$_CC.$default$defaultReturnValue(this, obj);
    }

    @Override
    public Object defaultReturnValue() {
        return Float2ObjectFunction$_CC.$default$defaultReturnValue(this);
    }

    @Override
    public boolean containsKey(float f) {
        // Key-presence checks carry no state here either; the answer comes from the helper applied
        // to this instance.
        return Float2ObjectFunction$_CC.$default$containsKey(this, f);
    }

    @Override
    public boolean containsKey(Object obj) {
        return Float2ObjectFunction$_CC.$default$containsKey(this, obj);
    }

    @Override
    public Float2ByteFunction andThenByte(Object2ByteFunction object2ByteFunction) {
        // Each andThen method hands this instance and the given function to the helper, which
        // builds and returns the combined function.
        return Float2ObjectFunction$_CC.$default$andThenByte(this, object2ByteFunction);
    }

    @Override
    public Float2IntFunction andThenInt(Object2IntFunction object2IntFunction) {
        return Float2ObjectFunction$_CC.$default$andThenInt(this, object2IntFunction);
    }

    @Override
    public Float2FloatFunction andThenFloat(Object2FloatFunction object2FloatFunction) {
        return Float2ObjectFunction$_CC.$default$andThenFloat(this, object2FloatFunction);
    }

    @Override
    public Float2DoubleFunction andThenDouble(Object2DoubleFunction object2DoubleFunction) {
        return Float2ObjectFunction$_CC.$default$andThenDouble(this, object2DoubleFunction);
    }

    @Override
    public Float2LongFunction andThenLong(Object2LongFunction object2LongFunction) {
        return Float2ObjectFunction$_CC.$default$andThenLong(this, object2LongFunction);
    }

    @Override
    public Float2ObjectFunction andThenObject(Object2ObjectFunction object2ObjectFunction) {
        return Float2ObjectFunction$_CC.$default$andThenObject(this, object2ObjectFunction);
    }

    @Override
    public Float2ReferenceFunction andThenReference(Object2ReferenceFunction object2ReferenceFunction) {
        return Float2ObjectFunction$_CC.$default$andThenReference(this, object2ReferenceFunction);
    }

    @Override
    public Float2ShortFunction andThenShort(Object2ShortFunction object2ShortFunction) {
        return Float2ObjectFunction$_CC.$default$andThenShort(this, object2ShortFunction);
    }

    @Override
    public Float2CharFunction andThenChar(Object2CharFunction object2CharFunction) {
        return Float2ObjectFunction$_CC.$default$andThenChar(this, object2CharFunction);
    }

    @Override
    public Byte2ObjectFunction composeByte(Byte2FloatFunction byte2FloatFunction) {
        // Each compose method hands this instance to the helper together with a function that
        // yields a float, giving a function keyed by the other type.
        return Float2ObjectFunction$_CC.$default$composeByte(this, byte2FloatFunction);
    }

    @Override
    public Char2ObjectFunction composeChar(Char2FloatFunction char2FloatFunction) {
        return Float2ObjectFunction$_CC.$default$composeChar(this, char2FloatFunction);
    }

    @Override
    public Double2ObjectFunction composeDouble(Double2FloatFunction double2FloatFunction) {
        return Float2ObjectFunction$_CC.$default$composeDouble(this, double2FloatFunction);
    }

    @Override
    public Float2ObjectFunction composeFloat(Float2FloatFunction float2FloatFunction) {
        return Float2ObjectFunction$_CC.$default$composeFloat(this, float2FloatFunction);
    }

    @Override
    public Int2ObjectFunction composeInt(Int2FloatFunction int2FloatFunction) {
        return Float2ObjectFunction$_CC.$default$composeInt(this, int2FloatFunction);
    }

    @Override
    public Long2ObjectFunction composeLong(Long2FloatFunction long2FloatFunction) {
        return Float2ObjectFunction$_CC.$default$composeLong(this, long2FloatFunction);
    }

    @Override
    public Object2ObjectFunction composeObject(Object2FloatFunction object2FloatFunction) {
        return Float2ObjectFunction$_CC.$default$composeObject(this, object2FloatFunction);
    }

    @Override
    public Reference2ObjectFunction composeReference(Reference2FloatFunction reference2FloatFunction) {
        // Returns the same type as f$0, but the result is built by the helper rather than by
        // reusing the captured field.
        return Float2ObjectFunction$_CC.$default$composeReference(this, reference2FloatFunction);
    }

    @Override
    public Short2ObjectFunction composeShort(Short2FloatFunction short2FloatFunction) {
        // Last of the forwarding members; like the rest, it stores no reference to its argument in
        // this class.
        return Float2ObjectFunction$_CC.$default$composeShort(this, short2FloatFunction);
    }
}
