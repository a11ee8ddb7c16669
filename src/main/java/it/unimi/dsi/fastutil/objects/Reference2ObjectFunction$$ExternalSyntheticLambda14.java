/*
 * Presents a Reference2ObjectFunction and an Object2DoubleFunction together as a
 * Reference2DoubleFunction, a function from references to primitive doubles. Its primitive lookup,
 * getDouble(Object), passes both captured values and the key to the static
 * Reference2ObjectFunction._lambda$andThenDouble$12. Every other member hands this instance to a
 * static helper in Reference2DoubleFunction$_CC; this includes the boxed lookups, applyAsDouble
 * and the map-style calls. Several names come in primitive, Double and Object forms, and Java
 * picks among them by the static types of the arguments.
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

public final class Reference2ObjectFunction$$ExternalSyntheticLambda14 implements Reference2DoubleFunction {
    /**
     * Passed as the first argument of _lambda$andThenDouble$12 on each getDouble call.
     */
    public final Reference2ObjectFunction outer;
    /**
     * Typed to map an object to a primitive double, and passed as the second argument of
     * _lambda$andThenDouble$12.
     */
    public final Object2DoubleFunction function;

    /**
     * Returns the static method's double as it comes, with no boxing, caching or key check, so
     * each call recomputes it.
     */
    @Override // it.unimi.dsi.fastutil.objects.Reference2DoubleFunction
    public final double getDouble(Object key) {
        return Reference2ObjectFunction._lambda$andThenDouble$12(this.outer, this.function, key);
    }

    /**
     * Keeps both arguments exactly as passed, null included. This class reads them only in
     * getDouble.
     */
    public Reference2ObjectFunction$$ExternalSyntheticLambda14(Reference2ObjectFunction outer, Object2DoubleFunction function) {
        this.outer = outer;
        this.function = function;
    }

    /**
     * Takes and returns a plain java.util.function.Function, unlike the typed andThen variants
     * below.
     */
    @Override
    public Function andThen(Function after) {
        return Reference2DoubleFunction$_CC.$default$andThen(this, after);
    }

    /**
     * Each typed andThen variant takes a function from double, this function's result type, to its
     * named target. It returns a function still keyed by references: for example, andThenInt takes
     * a Double2IntFunction and yields a Reference2IntFunction.
     */
    @Override
    public Reference2ByteFunction andThenByte(Double2ByteFunction after) {
        return Reference2DoubleFunction$_CC.$default$andThenByte(this, after);
    }

    @Override
    public Reference2CharFunction andThenChar(Double2CharFunction after) {
        return Reference2DoubleFunction$_CC.$default$andThenChar(this, after);
    }

    @Override
    public Reference2DoubleFunction andThenDouble(Double2DoubleFunction after) {
        return Reference2DoubleFunction$_CC.$default$andThenDouble(this, after);
    }

    @Override
    public Reference2FloatFunction andThenFloat(Double2FloatFunction after) {
        return Reference2DoubleFunction$_CC.$default$andThenFloat(this, after);
    }

    @Override
    public Reference2IntFunction andThenInt(Double2IntFunction after) {
        return Reference2DoubleFunction$_CC.$default$andThenInt(this, after);
    }

    @Override
    public Reference2LongFunction andThenLong(Double2LongFunction after) {
        return Reference2DoubleFunction$_CC.$default$andThenLong(this, after);
    }

    @Override
    public Reference2ObjectFunction andThenObject(Double2ObjectFunction after) {
        return Reference2DoubleFunction$_CC.$default$andThenObject(this, after);
    }

    @Override
    public Reference2ReferenceFunction andThenReference(Double2ReferenceFunction after) {
        return Reference2DoubleFunction$_CC.$default$andThenReference(this, after);
    }

    @Override
    public Reference2ShortFunction andThenShort(Double2ShortFunction after) {
        return Reference2DoubleFunction$_CC.$default$andThenShort(this, after);
    }

    /**
     * Forwarded to the helper rather than calling _lambda$andThenDouble$12 directly, so any steps
     * it adds around getDouble are decided there.
     */
    @Override
    public double applyAsDouble(Object key) {
        return Reference2DoubleFunction$_CC.$default$applyAsDouble(this, key);
    }

    /**
     * Each compose variant takes a function from its own key type to references, which is the key
     * type this function expects. For example, composeLong takes a Long2ReferenceFunction and
     * yields a Long2DoubleFunction.
     */
    @Override
    public Byte2DoubleFunction composeByte(Byte2ReferenceFunction before) {
        return Reference2DoubleFunction$_CC.$default$composeByte(this, before);
    }

    @Override
    public Char2DoubleFunction composeChar(Char2ReferenceFunction before) {
        return Reference2DoubleFunction$_CC.$default$composeChar(this, before);
    }

    @Override
    public Double2DoubleFunction composeDouble(Double2ReferenceFunction before) {
        return Reference2DoubleFunction$_CC.$default$composeDouble(this, before);
    }

    @Override
    public Float2DoubleFunction composeFloat(Float2ReferenceFunction before) {
        return Reference2DoubleFunction$_CC.$default$composeFloat(this, before);
    }

    @Override
    public Int2DoubleFunction composeInt(Int2ReferenceFunction before) {
        return Reference2DoubleFunction$_CC.$default$composeInt(this, before);
    }

    @Override
    public Long2DoubleFunction composeLong(Long2ReferenceFunction before) {
        return Reference2DoubleFunction$_CC.$default$composeLong(this, before);
    }

    @Override
    public Object2DoubleFunction composeObject(Object2ReferenceFunction before) {
        return Reference2DoubleFunction$_CC.$default$composeObject(this, before);
    }

    @Override
    public Reference2DoubleFunction composeReference(Reference2ReferenceFunction before) {
        return Reference2DoubleFunction$_CC.$default$composeReference(this, before);
    }

    @Override
    public Short2DoubleFunction composeShort(Short2ReferenceFunction before) {
        return Reference2DoubleFunction$_CC.$default$composeShort(this, before);
    }

    /**
     * Here the default return value is a primitive double. Both accessors are forwarded, and the
     * class declares no field to hold it.
     */
    @Override
    public double defaultReturnValue() {
        return Reference2DoubleFunction$_CC.$default$defaultReturnValue(this);
    }

    @Override
    public void defaultReturnValue(double returnValue) {
        Reference2DoubleFunction$_CC.$default$defaultReturnValue(this, returnValue);
    }

    /**
     * get_2 and get both take an Object key but declare different results, Double for get_2 and
     * Object for get. Both are forwarded.
     */
    @Override
    public Double get_2(Object key) {
        return Reference2DoubleFunction$_CC.$default$get_2(this, key);
    }

    @Override
    public Object get(Object key) {
        return Reference2DoubleFunction$_CC.$default$get(this, key);
    }

    /**
     * The default's static type chooses among the three getOrDefault overloads. getOrDefault(k,
     * 1.5) binds to the double version, getOrDefault(k, Double.valueOf(1.5)) to the Double
     * version, and a default typed as Object to the last.
     */
    @Override
    public double getOrDefault(Object key, double defaultValue) {
        return Reference2DoubleFunction$_CC.$default$getOrDefault(this, key, defaultValue);
    }

    @Override
    public Double getOrDefault(Object key, Double defaultValue) {
        return Reference2DoubleFunction$_CC.$default$getOrDefault(this, key, defaultValue);
    }

    @Override
    public Object getOrDefault(Object key, Object defaultValue) {
        return Reference2DoubleFunction$_CC.$default$getOrDefault(this, key, defaultValue);
    }

    /**
     * put follows the same rule: put(k, 2.0) binds to the double version, put(k,
     * Double.valueOf(2.0)) to the Double version, and an Object-typed value to the last.
     */
    @Override
    public double put(Object key, double value) {
        return Reference2DoubleFunction$_CC.$default$put(this, key, value);
    }

    @Override
    public Double put(Object key, Double value) {
        return Reference2DoubleFunction$_CC.$default$put(this, key, value);
    }

    @Override
    public Object put(Object key, Object value) {
        return Reference2DoubleFunction$_CC.$default$put(this, key, value);
    }

    /**
     * The three removals differ only in result type: remove_2 gives a Double, remove gives an
     * Object, and removeDouble gives a primitive double.
     */
    @Override
    public Double remove_2(Object key) {
        return Reference2DoubleFunction$_CC.$default$remove_2(this, key);
    }

    @Override
    public Object remove(Object key) {
        return Reference2DoubleFunction$_CC.$default$remove(this, key);
    }

    /**
     * The primitive form forwards this instance and the key like the boxed forms do, and it leaves
     * both final fields untouched.
     */
    @Override
    public double removeDouble(Object key) {
        return Reference2DoubleFunction$_CC.$default$removeDouble(this, key);
    }
}
