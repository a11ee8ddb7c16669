/*
 * Wraps a Reference2ObjectFunction and an Object2IntFunction in one Reference2IntFunction. Its
 * getInt passes both of them and the key to a static helper on Reference2ObjectFunction. Both
 * references are set once in the constructor and cannot change afterwards, since the fields are
 * final. Every other method forwards to the like-named static helper on Reference2IntFunction$_CC
 * with this as the first argument, so the class holds no other state or logic.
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
import it.unimi.dsi.fastutil.ints.Int2ShortFunction;
import it.unimi.dsi.fastutil.longs.Long2IntFunction;
import it.unimi.dsi.fastutil.longs.Long2ReferenceFunction;
import it.unimi.dsi.fastutil.shorts.Short2IntFunction;
import it.unimi.dsi.fastutil.shorts.Short2ReferenceFunction;

import java.util.function.Function;

/** Composition of a reference-to-object function with an object-to-int function. */
public final class Reference2ObjectFunction$$ExternalSyntheticLambda15 implements Reference2IntFunction {

    /**
     * Function handed first to the helper in getInt; public and final, so callers can read it but
     * never replace it after construction.
     */
    public final Reference2ObjectFunction reference2ObjectFunction;
    /**
     * Function handed second to the helper in getInt, after reference2ObjectFunction and before
     * the key.
     */
    public final Object2IntFunction object2IntFunction;

    /**
     * Stores both functions as given, without checking either; the parameter order matches the
     * order in which getInt later passes them to the helper.
     */
    public Reference2ObjectFunction$$ExternalSyntheticLambda15(Reference2ObjectFunction reference2ObjectFunction, Object2IntFunction object2IntFunction) {
        this.reference2ObjectFunction = reference2ObjectFunction;
        this.object2IntFunction = object2IntFunction;
    }

    /**
     * Each andThen variant from here on takes a function from int to the named type and returns a
     * function keyed by reference. The matching Reference2IntFunction$_CC helper builds it, with
     * this as its first argument. The plain andThen takes and returns a
     * java.util.function.Function.
     */
    @Override
    public Function andThen(Function function) {
        return Reference2IntFunction$_CC.$default$andThen(this, function);
    }

    @Override
    public Reference2ByteFunction andThenByte(Int2ByteFunction function) {
        return Reference2IntFunction$_CC.$default$andThenByte(this, function);
    }

    @Override
    public Reference2CharFunction andThenChar(Int2CharFunction function) {
        return Reference2IntFunction$_CC.$default$andThenChar(this, function);
    }

    @Override
    public Reference2DoubleFunction andThenDouble(Int2DoubleFunction function) {
        return Reference2IntFunction$_CC.$default$andThenDouble(this, function);
    }

    @Override
    public Reference2FloatFunction andThenFloat(Int2FloatFunction function) {
        return Reference2IntFunction$_CC.$default$andThenFloat(this, function);
    }

    @Override
    public Reference2IntFunction andThenInt(Int2IntFunction function) {
        return Reference2IntFunction$_CC.$default$andThenInt(this, function);
    }

    @Override
    public Reference2LongFunction andThenLong(Int2LongFunction function) {
        return Reference2IntFunction$_CC.$default$andThenLong(this, function);
    }

    @Override
    public Reference2ObjectFunction andThenObject(Int2ObjectFunction function) {
        return Reference2IntFunction$_CC.$default$andThenObject(this, function);
    }

    @Override
    public Reference2ReferenceFunction andThenReference(Int2ReferenceFunction function) {
        return Reference2IntFunction$_CC.$default$andThenReference(this, function);
    }

    @Override
    public Reference2ShortFunction andThenShort(Int2ShortFunction function) {
        return Reference2IntFunction$_CC.$default$andThenShort(this, function);
    }

    /**
     * Forwards to a shared helper instead of calling getInt here; getInt is the only method in
     * this class that reaches the two stored functions directly.
     */
    @Override
    public int applyAsInt(Object o) {
        return Reference2IntFunction$_CC.$default$applyAsInt(this, o);
    }

    /**
     * Each compose variant takes a function from the named key type to a reference and returns a
     * function from that key type to int; for example, composeByte turns a Byte2ReferenceFunction
     * into a Byte2IntFunction, with the helper doing the work.
     */
    @Override
    public Byte2IntFunction composeByte(Byte2ReferenceFunction function) {
        return Reference2IntFunction$_CC.$default$composeByte(this, function);
    }

    @Override
    public Char2IntFunction composeChar(Char2ReferenceFunction function) {
        return Reference2IntFunction$_CC.$default$composeChar(this, function);
    }

    @Override
    public Double2IntFunction composeDouble(Double2ReferenceFunction function) {
        return Reference2IntFunction$_CC.$default$composeDouble(this, function);
    }

    @Override
    public Float2IntFunction composeFloat(Float2ReferenceFunction function) {
        return Reference2IntFunction$_CC.$default$composeFloat(this, function);
    }

    @Override
    public Int2IntFunction composeInt(Int2ReferenceFunction function) {
        return Reference2IntFunction$_CC.$default$composeInt(this, function);
    }

    @Override
    public Long2IntFunction composeLong(Long2ReferenceFunction function) {
        return Reference2IntFunction$_CC.$default$composeLong(this, function);
    }

    @Override
    public Object2IntFunction composeObject(Object2ReferenceFunction function) {
        return Reference2IntFunction$_CC.$default$composeObject(this, function);
    }

    @Override
    public Reference2IntFunction composeReference(Reference2ReferenceFunction function) {
        return Reference2IntFunction$_CC.$default$composeReference(this, function);
    }

    @Override
    public Short2IntFunction composeShort(Short2ReferenceFunction function) {
        return Reference2IntFunction$_CC.$default$composeShort(this, function);
    }

    /**
     * Both the getter and the setter of the default value go to the helper; this class declares no
     * field of its own to hold one.
     */
    @Override
    public int defaultReturnValue() {
        return Reference2IntFunction$_CC.$default$defaultReturnValue(this);
    }

    @Override
    public void defaultReturnValue(int i) {
        Reference2IntFunction$_CC.$default$defaultReturnValue(this, i);
    }

    /**
     * For the same key, get_2 returns a boxed Integer and get returns Object; both are answered by
     * the helper rather than by calling getInt in this class.
     */
    @Override
    public Integer get_2(Object o) {
        return Reference2IntFunction$_CC.$default$get_2(this, o);
    }

    @Override
    public Object get(Object o) {
        return Reference2IntFunction$_CC.$default$get(this, o);
    }

    /**
     * Passes the first stored function, the second stored function and the key, in that order, to
     * the static helper on Reference2ObjectFunction and returns its int unchanged.
     */
    @Override
    public final int getInt(Object from) {
        return Reference2ObjectFunction._lambda$andThenInt$4(reference2ObjectFunction, object2IntFunction, from);
    }

    /**
     * The three getOrDefault overloads differ only in the type of the default, and Java picks one
     * from the static types at the call. getOrDefault(key, 5) takes the int version,
     * getOrDefault(key, Integer.valueOf(5)) takes the Integer one, and a default typed as Object
     * takes the last.
     */
    @Override
    public int getOrDefault(Object o, int i) {
        return Reference2IntFunction$_CC.$default$getOrDefault(this, o, i);
    }

    @Override
    public Integer getOrDefault(Object o, Integer integer) {
        return Reference2IntFunction$_CC.$default$getOrDefault(this, o, integer);
    }

    @Override
    public Object getOrDefault(Object o, Object o1) {
        return Reference2IntFunction$_CC.$default$getOrDefault(this, o, o1);
    }

    /**
     * put obeys the same overload rule as getOrDefault: an int value picks the int version, an
     * Integer picks the boxed one, and an Object-typed value picks the third; all three go to the
     * helper.
     */
    @Override
    public int put(Object o, int i) {
        return Reference2IntFunction$_CC.$default$put(this, o, i);
    }

    @Override
    public Integer put(Object o, Integer integer) {
        return Reference2IntFunction$_CC.$default$put(this, o, integer);
    }

    @Override
    public Object put(Object o, Object o1) {
        return Reference2IntFunction$_CC.$default$put(this, o, o1);
    }

    /**
     * The three removal forms have return types Integer, Object and int respectively; each is
     * answered by the helper with this as its first argument.
     */
    @Override
    public Integer remove_2(Object o) {
        return Reference2IntFunction$_CC.$default$remove_2(this, o);
    }

    @Override
    public Object remove(Object o) {
        return Reference2IntFunction$_CC.$default$remove(this, o);
    }

    @Override
    public int removeInt(Object o) {
        return Reference2IntFunction$_CC.$default$removeInt(this, o);
    }
}
