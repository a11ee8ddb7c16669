/*
 * Adapts a Reference2ObjectFunction and a Double2ReferenceFunction into a Double2ObjectFunction
 * keyed by primitive double. get(double) is the one method with logic of its own: it hands outer,
 * function and the key to a static method of Reference2ObjectFunction. All other methods pass this
 * instance and their arguments to the matching $default$ method of Double2ObjectFunction$_CC. The
 * two final references set in the constructor are all the state it has.
 */
package it.unimi.dsi.fastutil.objects;

import it.unimi.dsi.fastutil.bytes.Byte2DoubleFunction;
import it.unimi.dsi.fastutil.bytes.Byte2ObjectFunction;
import it.unimi.dsi.fastutil.chars.Char2DoubleFunction;
import it.unimi.dsi.fastutil.chars.Char2ObjectFunction;
import it.unimi.dsi.fastutil.doubles.Double2ByteFunction;
import it.unimi.dsi.fastutil.doubles.Double2CharFunction;
import it.unimi.dsi.fastutil.doubles.Double2DoubleFunction;
import it.unimi.dsi.fastutil.doubles.Double2FloatFunction;
import it.unimi.dsi.fastutil.doubles.Double2IntFunction;
import it.unimi.dsi.fastutil.doubles.Double2LongFunction;
import it.unimi.dsi.fastutil.doubles.Double2ObjectFunction;
import it.unimi.dsi.fastutil.doubles.Double2ObjectFunction$_CC;
import it.unimi.dsi.fastutil.doubles.Double2ReferenceFunction;
import it.unimi.dsi.fastutil.doubles.Double2ShortFunction;
import it.unimi.dsi.fastutil.floats.Float2DoubleFunction;
import it.unimi.dsi.fastutil.floats.Float2ObjectFunction;
import it.unimi.dsi.fastutil.ints.Int2DoubleFunction;
import it.unimi.dsi.fastutil.ints.Int2ObjectFunction;
import it.unimi.dsi.fastutil.longs.Long2DoubleFunction;
import it.unimi.dsi.fastutil.longs.Long2ObjectFunction;
import it.unimi.dsi.fastutil.shorts.Short2DoubleFunction;
import it.unimi.dsi.fastutil.shorts.Short2ObjectFunction;

import java.util.function.Function;

public final class Reference2ObjectFunction$$ExternalSyntheticLambda4
implements Double2ObjectFunction {
    /**
     * The Reference2ObjectFunction given at construction. Its reference keys match what the
     * function field yields, and being final it stays fixed.
     */
    public final Reference2ObjectFunction outer;
    /**
     * Turns double keys into references; its double input fixes the key type this class accepts.
     */
    public final Double2ReferenceFunction function;

    /**
     * Stores both arguments as given, without a null check.
     */
    public Reference2ObjectFunction$$ExternalSyntheticLambda4(Reference2ObjectFunction outer, Double2ReferenceFunction function) {
        this.outer = outer;
        this.function = function;
    }

    /**
     * Each andThen variant keeps double as the key and takes the value type from the argument's
     * output, so an Object2LongFunction yields a Double2LongFunction.
     */
    @Override
    public Double2ByteFunction andThenByte(Object2ByteFunction function) {
        return Double2ObjectFunction$_CC.$default$andThenByte(this, function);
    }

    @Override
    public Double2CharFunction andThenChar(Object2CharFunction function) {
        return Double2ObjectFunction$_CC.$default$andThenChar(this, function);
    }

    @Override
    public Double2DoubleFunction andThenDouble(Object2DoubleFunction function) {
        return Double2ObjectFunction$_CC.$default$andThenDouble(this, function);
    }

    @Override
    public Double2FloatFunction andThenFloat(Object2FloatFunction function) {
        return Double2ObjectFunction$_CC.$default$andThenFloat(this, function);
    }

    @Override
    public Double2IntFunction andThenInt(Object2IntFunction function) {
        return Double2ObjectFunction$_CC.$default$andThenInt(this, function);
    }

    @Override
    public Double2LongFunction andThenLong(Object2LongFunction function) {
        return Double2ObjectFunction$_CC.$default$andThenLong(this, function);
    }

    @Override
    public Double2ObjectFunction andThenObject(Object2ObjectFunction function) {
        return Double2ObjectFunction$_CC.$default$andThenObject(this, function);
    }

    @Override
    public Double2ReferenceFunction andThenReference(Object2ReferenceFunction function) {
        return Double2ObjectFunction$_CC.$default$andThenReference(this, function);
    }

    @Override
    public Double2ShortFunction andThenShort(Object2ShortFunction function) {
        return Double2ObjectFunction$_CC.$default$andThenShort(this, function);
    }

    /**
     * Handles apply over a primitive double by sending it to the Double2ObjectFunction$_CC
     * default, not by calling get(double) here.
     */
    @Override
    public Object apply(double d) {
        return Double2ObjectFunction$_CC.$default$apply(this, d);
    }

    /**
     * Accepts a raw java.util.function.Function, so its key and value types are not checked at
     * compile time.
     */
    @Override
    public Function compose(Function function) {
        return Double2ObjectFunction$_CC.$default$compose(this, function);
    }

    /**
     * Each compose variant needs an argument that produces doubles, and the argument's input
     * becomes the new key, so an Int2DoubleFunction yields an Int2ObjectFunction.
     */
    @Override
    public Byte2ObjectFunction composeByte(Byte2DoubleFunction function) {
        return Double2ObjectFunction$_CC.$default$composeByte(this, function);
    }

    @Override
    public Char2ObjectFunction composeChar(Char2DoubleFunction function) {
        return Double2ObjectFunction$_CC.$default$composeChar(this, function);
    }

    @Override
    public Double2ObjectFunction composeDouble(Double2DoubleFunction function) {
        return Double2ObjectFunction$_CC.$default$composeDouble(this, function);
    }

    @Override
    public Float2ObjectFunction composeFloat(Float2DoubleFunction function) {
        return Double2ObjectFunction$_CC.$default$composeFloat(this, function);
    }

    @Override
    public Int2ObjectFunction composeInt(Int2DoubleFunction function) {
        return Double2ObjectFunction$_CC.$default$composeInt(this, function);
    }

    @Override
    public Long2ObjectFunction composeLong(Long2DoubleFunction function) {
        return Double2ObjectFunction$_CC.$default$composeLong(this, function);
    }

    @Override
    public Object2ObjectFunction composeObject(Object2DoubleFunction function) {
        return Double2ObjectFunction$_CC.$default$composeObject(this, function);
    }

    @Override
    public Reference2ObjectFunction composeReference(Reference2DoubleFunction function) {
        return Double2ObjectFunction$_CC.$default$composeReference(this, function);
    }

    @Override
    public Short2ObjectFunction composeShort(Short2DoubleFunction function) {
        return Double2ObjectFunction$_CC.$default$composeShort(this, function);
    }

    /**
     * containsKey takes either a primitive double or an Object key, and Java picks the overload by
     * static argument type. Both go to Double2ObjectFunction$_CC.
     */
    @Override
    public boolean containsKey(double d) {
        return Double2ObjectFunction$_CC.$default$containsKey(this, d);
    }

    @Override
    public boolean containsKey(Object object) {
        return Double2ObjectFunction$_CC.$default$containsKey(this, object);
    }

    /**
     * Getter and setter for the default return value. No field for it exists here, so both rest on
     * the Double2ObjectFunction$_CC defaults.
     */
    @Override
    public Object defaultReturnValue() {
        return Double2ObjectFunction$_CC.$default$defaultReturnValue(this);
    }

    @Override
    public void defaultReturnValue(Object object) {
        Double2ObjectFunction$_CC.$default$defaultReturnValue(this, object);
    }

    // Maps the key through the inner function, then through the outer one
    @Override
    public final Object get(double d) {
        // Reads both fields on every call with nothing cached. It is the only method whose value
        // comes from outer and function.
        return Reference2ObjectFunction._lambda$composeDouble$13(outer, function, d);
    }

    /**
     * Object-keyed lookup, handled by the Double2ObjectFunction$_CC default rather than the double
     * overload above.
     */
    @Override
    public Object get(Object object) {
        return Double2ObjectFunction$_CC.$default$get(this, object);
    }

    /**
     * getOrDefault has double-keyed and Object-keyed forms, each forwarded with its fallback value
     * untouched.
     */
    @Override
    public Object getOrDefault(double d, Object object) {
        return Double2ObjectFunction$_CC.$default$getOrDefault(this, d, object);
    }

    @Override
    public Object getOrDefault(Object object, Object object2) {
        return Double2ObjectFunction$_CC.$default$getOrDefault(this, object, object2);
    }

    /**
     * put takes double, boxed Double or Object keys. The class keeps no entries, so none of these
     * has storage of its own to write into.
     */
    @Override
    public Object put(double d, Object object) {
        return Double2ObjectFunction$_CC.$default$put(this, d, object);
    }

    @Override
    public Object put(Double d, Object object) {
        return Double2ObjectFunction$_CC.$default$put(this, d, object);
    }

    @Override
    public Object put(Object object, Object object2) {
        return Double2ObjectFunction$_CC.$default$put(this, object, object2);
    }

    /**
     * remove for a double key, left like its Object twin below to Double2ObjectFunction$_CC.
     */
    @Override
    public Object remove(double d) {
        return Double2ObjectFunction$_CC.$default$remove(this, d);
    }

    /**
     * Object-keyed removal; with nothing stored in this class, the result depends entirely on the
     * Double2ObjectFunction$_CC default.
     */
    @Override
    public Object remove(Object object) {
        return Double2ObjectFunction$_CC.$default$remove(this, object);
    }
}
