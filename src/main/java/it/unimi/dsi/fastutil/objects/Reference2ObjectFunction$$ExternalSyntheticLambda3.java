/*
 * Adapts a Reference2ObjectFunction and an Object2ByteFunction into a Reference2ByteFunction that
 * maps reference keys to primitive bytes. getByte(Object) is the only method with its own logic:
 * it passes outer, function and the key to a static method of Reference2ObjectFunction and returns
 * that byte. Every other method passes this instance and its arguments to the matching $default$
 * method of Reference2ByteFunction$_CC. These include get_2, get, remove_2, applyAsInt and the
 * put, getOrDefault, andThen and compose families. The only state is the two final references set
 * in the constructor.
 */
package it.unimi.dsi.fastutil.objects;

import it.unimi.dsi.fastutil.bytes.Byte2ByteFunction;
import it.unimi.dsi.fastutil.bytes.Byte2CharFunction;
import it.unimi.dsi.fastutil.bytes.Byte2DoubleFunction;
import it.unimi.dsi.fastutil.bytes.Byte2FloatFunction;
import it.unimi.dsi.fastutil.bytes.Byte2IntFunction;
import it.unimi.dsi.fastutil.bytes.Byte2LongFunction;
import it.unimi.dsi.fastutil.bytes.Byte2ObjectFunction;
import it.unimi.dsi.fastutil.bytes.Byte2ReferenceFunction;
import it.unimi.dsi.fastutil.bytes.Byte2ShortFunction;
import it.unimi.dsi.fastutil.chars.Char2ByteFunction;
import it.unimi.dsi.fastutil.chars.Char2ReferenceFunction;
import it.unimi.dsi.fastutil.doubles.Double2ByteFunction;
import it.unimi.dsi.fastutil.doubles.Double2ReferenceFunction;
import it.unimi.dsi.fastutil.floats.Float2ByteFunction;
import it.unimi.dsi.fastutil.floats.Float2ReferenceFunction;
import it.unimi.dsi.fastutil.ints.Int2ByteFunction;
import it.unimi.dsi.fastutil.ints.Int2ReferenceFunction;
import it.unimi.dsi.fastutil.longs.Long2ByteFunction;
import it.unimi.dsi.fastutil.longs.Long2ReferenceFunction;
import it.unimi.dsi.fastutil.shorts.Short2ByteFunction;
import it.unimi.dsi.fastutil.shorts.Short2ReferenceFunction;

import java.util.function.Function;

public final class Reference2ObjectFunction$$ExternalSyntheticLambda3
implements Reference2ByteFunction {
    /**
     * The Reference2ObjectFunction passed in. Its object output is the input type of the function
     * field, and being final it stays fixed for the instance's life.
     */
    public final Reference2ObjectFunction outer;
    /**
     * Turns objects into primitive bytes, which gives this class its byte value type.
     */
    public final Object2ByteFunction function;

    /**
     * Keeps both arguments as given, with no null check.
     */
    public Reference2ObjectFunction$$ExternalSyntheticLambda3(Reference2ObjectFunction outer, Object2ByteFunction function) {
        this.outer = outer;
        this.function = function;
    }

    /**
     * Generic andThen over a raw java.util.function.Function, so no value type is checked at
     * compile time.
     */
    @Override
    public Function andThen(Function function) {
        return Reference2ByteFunction$_CC.$default$andThen(this, function);
    }

    /**
     * Each andThen variant keeps reference as the key type and replaces the byte value with the
     * argument's output, so a Byte2IntFunction yields a Reference2IntFunction. Each hands this
     * instance to Reference2ByteFunction$_CC.
     */
    @Override
    public Reference2ByteFunction andThenByte(Byte2ByteFunction byte2ByteFunction) {
        return Reference2ByteFunction$_CC.$default$andThenByte(this, byte2ByteFunction);
    }

    @Override
    public Reference2CharFunction andThenChar(Byte2CharFunction byte2CharFunction) {
        return Reference2ByteFunction$_CC.$default$andThenChar(this, byte2CharFunction);
    }

    @Override
    public Reference2DoubleFunction andThenDouble(Byte2DoubleFunction byte2DoubleFunction) {
        return Reference2ByteFunction$_CC.$default$andThenDouble(this, byte2DoubleFunction);
    }

    @Override
    public Reference2FloatFunction andThenFloat(Byte2FloatFunction byte2FloatFunction) {
        return Reference2ByteFunction$_CC.$default$andThenFloat(this, byte2FloatFunction);
    }

    @Override
    public Reference2IntFunction andThenInt(Byte2IntFunction byte2IntFunction) {
        return Reference2ByteFunction$_CC.$default$andThenInt(this, byte2IntFunction);
    }

    @Override
    public Reference2LongFunction andThenLong(Byte2LongFunction byte2LongFunction) {
        return Reference2ByteFunction$_CC.$default$andThenLong(this, byte2LongFunction);
    }

    @Override
    public Reference2ObjectFunction andThenObject(Byte2ObjectFunction byte2ObjectFunction) {
        return Reference2ByteFunction$_CC.$default$andThenObject(this, byte2ObjectFunction);
    }

    @Override
    public Reference2ReferenceFunction andThenReference(Byte2ReferenceFunction byte2ReferenceFunction) {
        return Reference2ByteFunction$_CC.$default$andThenReference(this, byte2ReferenceFunction);
    }

    @Override
    public Reference2ShortFunction andThenShort(Byte2ShortFunction byte2ShortFunction) {
        return Reference2ByteFunction$_CC.$default$andThenShort(this, byte2ShortFunction);
    }

    /**
     * Returns an int from a byte-valued function. The value is computed by the
     * Reference2ByteFunction$_CC default and passed back unchanged.
     */
    @Override
    public int applyAsInt(Object object) {
        return Reference2ByteFunction$_CC.$default$applyAsInt(this, object);
    }

    /**
     * Each compose variant needs an argument that produces references, and the argument's key type
     * becomes the key of the result. Byte stays the value type, so a Char2ReferenceFunction yields
     * a Char2ByteFunction.
     */
    @Override
    public Byte2ByteFunction composeByte(Byte2ReferenceFunction byte2ReferenceFunction) {
        return Reference2ByteFunction$_CC.$default$composeByte(this, byte2ReferenceFunction);
    }

    @Override
    public Char2ByteFunction composeChar(Char2ReferenceFunction char2ReferenceFunction) {
        return Reference2ByteFunction$_CC.$default$composeChar(this, char2ReferenceFunction);
    }

    @Override
    public Double2ByteFunction composeDouble(Double2ReferenceFunction double2ReferenceFunction) {
        return Reference2ByteFunction$_CC.$default$composeDouble(this, double2ReferenceFunction);
    }

    @Override
    public Float2ByteFunction composeFloat(Float2ReferenceFunction float2ReferenceFunction) {
        return Reference2ByteFunction$_CC.$default$composeFloat(this, float2ReferenceFunction);
    }

    @Override
    public Int2ByteFunction composeInt(Int2ReferenceFunction int2ReferenceFunction) {
        return Reference2ByteFunction$_CC.$default$composeInt(this, int2ReferenceFunction);
    }

    @Override
    public Long2ByteFunction composeLong(Long2ReferenceFunction long2ReferenceFunction) {
        return Reference2ByteFunction$_CC.$default$composeLong(this, long2ReferenceFunction);
    }

    @Override
    public Object2ByteFunction composeObject(Object2ReferenceFunction object2ReferenceFunction) {
        return Reference2ByteFunction$_CC.$default$composeObject(this, object2ReferenceFunction);
    }

    @Override
    public Reference2ByteFunction composeReference(Reference2ReferenceFunction reference2ReferenceFunction) {
        return Reference2ByteFunction$_CC.$default$composeReference(this, reference2ReferenceFunction);
    }

    @Override
    public Short2ByteFunction composeShort(Short2ReferenceFunction short2ReferenceFunction) {
        return Reference2ByteFunction$_CC.$default$composeShort(this, short2ReferenceFunction);
    }

    /**
     * Getter and setter for the byte default return value. With no field for it here, both depend
     * wholly on Reference2ByteFunction$_CC.
     */
    @Override
    public byte defaultReturnValue() {
        return Reference2ByteFunction$_CC.$default$defaultReturnValue(this);
    }

    @Override
    public void defaultReturnValue(byte by) {
        Reference2ByteFunction$_CC.$default$defaultReturnValue(this, by);
    }

    /**
     * get_2 returns a boxed Byte, unlike the primitive getByte, and goes to its own $default$get_2
     * helper.
     */
    @Override
    public Byte get_2(Object object) {
        return Reference2ByteFunction$_CC.$default$get_2(this, object);
    }

    /**
     * Object-typed get, left to the Reference2ByteFunction$_CC default rather than calling getByte
     * in this class.
     */
    @Override
    public Object get(Object object) {
        return Reference2ByteFunction$_CC.$default$get(this, object);
    }

    // Maps the key through the outer function, then through the byte function
    @Override
    public final byte getByte(Object object) {
        // Reads both fields on every call and caches nothing. It is the only method here whose
        // result is computed from outer and function.
        return Reference2ObjectFunction._lambda$andThenByte$0(outer, function, object);
    }

    /**
     * Three getOrDefault forms take a primitive byte, a boxed Byte or an Object fallback. Java
     * chooses among them by the static type of the second argument.
     */
    @Override
    public byte getOrDefault(Object object, byte by) {
        return Reference2ByteFunction$_CC.$default$getOrDefault(this, object, by);
    }

    @Override
    public Byte getOrDefault(Object object, Byte by) {
        return Reference2ByteFunction$_CC.$default$getOrDefault(this, object, by);
    }

    @Override
    public Object getOrDefault(Object object, Object object2) {
        return Reference2ByteFunction$_CC.$default$getOrDefault(this, object, object2);
    }

    /**
     * put likewise comes in primitive, boxed and Object-valued forms. This class keeps no entries,
     * so it has nothing of its own to write into.
     */
    @Override
    public byte put(Object object, byte by) {
        return Reference2ByteFunction$_CC.$default$put(this, object, by);
    }

    @Override
    public Byte put(Object object, Byte by) {
        return Reference2ByteFunction$_CC.$default$put(this, object, by);
    }

    @Override
    public Object put(Object object, Object object2) {
        return Reference2ByteFunction$_CC.$default$put(this, object, object2);
    }

    /**
     * There are three removal paths, each sent to its own $default$ helper: remove_2 gives a boxed
     * Byte, remove gives an Object and removeByte gives a primitive byte.
     */
    @Override
    public Byte remove_2(Object object) {
        return Reference2ByteFunction$_CC.$default$remove_2(this, object);
    }

    @Override
    public Object remove(Object object) {
        return Reference2ByteFunction$_CC.$default$remove(this, object);
    }

    /**
     * Primitive-byte removal. With no entries stored here, its outcome rests wholly on the
     * Reference2ByteFunction$_CC default.
     */
    @Override
    public byte removeByte(Object object) {
        return Reference2ByteFunction$_CC.$default$removeByte(this, object);
    }
}
