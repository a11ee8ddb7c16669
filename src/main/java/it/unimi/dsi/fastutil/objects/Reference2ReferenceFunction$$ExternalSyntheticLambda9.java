/*
 * Wraps a stored pair of functions as one Long2ReferenceFunction keyed by long. The constructor
 * captures a Reference2ReferenceFunction and a Long2ReferenceFunction. get(long) forwards both,
 * with the key, to a static helper on Reference2ReferenceFunction. Every other member passes this
 * instance to the like-named static default in Long2ReferenceFunction$_CC, so that class decides
 * their behavior. The two final references are the whole state, and nothing must be called before
 * use.
 */
package it.unimi.dsi.fastutil.objects;

import it.unimi.dsi.fastutil.bytes.Byte2LongFunction;
import it.unimi.dsi.fastutil.bytes.Byte2ReferenceFunction;
import it.unimi.dsi.fastutil.chars.Char2LongFunction;
import it.unimi.dsi.fastutil.chars.Char2ReferenceFunction;
import it.unimi.dsi.fastutil.doubles.Double2LongFunction;
import it.unimi.dsi.fastutil.doubles.Double2ReferenceFunction;
import it.unimi.dsi.fastutil.floats.Float2LongFunction;
import it.unimi.dsi.fastutil.floats.Float2ReferenceFunction;
import it.unimi.dsi.fastutil.ints.Int2LongFunction;
import it.unimi.dsi.fastutil.ints.Int2ReferenceFunction;
import it.unimi.dsi.fastutil.longs.Long2ByteFunction;
import it.unimi.dsi.fastutil.longs.Long2CharFunction;
import it.unimi.dsi.fastutil.longs.Long2DoubleFunction;
import it.unimi.dsi.fastutil.longs.Long2FloatFunction;
import it.unimi.dsi.fastutil.longs.Long2IntFunction;
import it.unimi.dsi.fastutil.longs.Long2LongFunction;
import it.unimi.dsi.fastutil.longs.Long2ObjectFunction;
import it.unimi.dsi.fastutil.longs.Long2ReferenceFunction;
import it.unimi.dsi.fastutil.longs.Long2ReferenceFunction$_CC;
import it.unimi.dsi.fastutil.longs.Long2ShortFunction;
import it.unimi.dsi.fastutil.shorts.Short2LongFunction;
import it.unimi.dsi.fastutil.shorts.Short2ReferenceFunction;

import java.util.function.Function;

/** Function that composes {@code first} with the long-keyed {@code second}; all other members use the interface defaults. */
public final class Reference2ReferenceFunction$$ExternalSyntheticLambda9 implements Long2ReferenceFunction {
    /**
     * First argument to the helper in get(long); it is public and final, so it is readable from
     * outside but never reassigned.
     */
    public final Reference2ReferenceFunction first;
    /**
     * Second argument to the helper; it is long-keyed, matching this class.
     */
    public final Long2ReferenceFunction second;

    /**
     * Stores both references unchecked and as given; a null one is only dealt with, if at all,
     * inside the helper.
     */
    public Reference2ReferenceFunction$$ExternalSyntheticLambda9(Reference2ReferenceFunction first, Long2ReferenceFunction second) {
        this.first = first;
        this.second = second;
    }

    /**
     * The andThen variants keep the long key and change only the output: andThenLong takes a
     * Reference2LongFunction and returns a Long2LongFunction. They pass this, so the combined
     * function is what gets extended.
     */
    @Override
    public Long2ByteFunction andThenByte(Reference2ByteFunction function) {
        return Long2ReferenceFunction$_CC.$default$andThenByte(this, function);
    }

    @Override
    public Long2CharFunction andThenChar(Reference2CharFunction function) {
        return Long2ReferenceFunction$_CC.$default$andThenChar(this, function);
    }

    @Override
    public Long2DoubleFunction andThenDouble(Reference2DoubleFunction function) {
        return Long2ReferenceFunction$_CC.$default$andThenDouble(this, function);
    }

    @Override
    public Long2FloatFunction andThenFloat(Reference2FloatFunction function) {
        return Long2ReferenceFunction$_CC.$default$andThenFloat(this, function);
    }

    @Override
    public Long2IntFunction andThenInt(Reference2IntFunction function) {
        return Long2ReferenceFunction$_CC.$default$andThenInt(this, function);
    }

    @Override
    public Long2LongFunction andThenLong(Reference2LongFunction function) {
        return Long2ReferenceFunction$_CC.$default$andThenLong(this, function);
    }

    @Override
    public Long2ObjectFunction andThenObject(Reference2ObjectFunction function) {
        return Long2ReferenceFunction$_CC.$default$andThenObject(this, function);
    }

    @Override
    public Long2ReferenceFunction andThenReference(Reference2ReferenceFunction function) {
        return Long2ReferenceFunction$_CC.$default$andThenReference(this, function);
    }

    @Override
    public Long2ShortFunction andThenShort(Reference2ShortFunction function) {
        return Long2ReferenceFunction$_CC.$default$andThenShort(this, function);
    }

    /**
     * Has the same long key type as get(long), but it forwards to the helper instead of calling
     * get(long) in this class.
     */
    @Override
    public Object apply(long l) {
        return Long2ReferenceFunction$_CC.$default$apply(this, l);
    }

    /**
     * The generic java.util.function form, working on boxed values; the typed variants below avoid
     * that boxing in their signatures.
     */
    @Override
    public Function compose(Function function) {
        return Long2ReferenceFunction$_CC.$default$compose(this, function);
    }

    /**
     * The typed compose variants change the key and keep reference output: composeInt takes an
     * Int2LongFunction and returns an Int2ReferenceFunction.
     */
    @Override
    public Byte2ReferenceFunction composeByte(Byte2LongFunction function) {
        return Long2ReferenceFunction$_CC.$default$composeByte(this, function);
    }

    @Override
    public Char2ReferenceFunction composeChar(Char2LongFunction function) {
        return Long2ReferenceFunction$_CC.$default$composeChar(this, function);
    }

    @Override
    public Double2ReferenceFunction composeDouble(Double2LongFunction function) {
        return Long2ReferenceFunction$_CC.$default$composeDouble(this, function);
    }

    @Override
    public Float2ReferenceFunction composeFloat(Float2LongFunction function) {
        return Long2ReferenceFunction$_CC.$default$composeFloat(this, function);
    }

    @Override
    public Int2ReferenceFunction composeInt(Int2LongFunction function) {
        return Long2ReferenceFunction$_CC.$default$composeInt(this, function);
    }

    @Override
    public Long2ReferenceFunction composeLong(Long2LongFunction function) {
        return Long2ReferenceFunction$_CC.$default$composeLong(this, function);
    }

    @Override
    public Object2ReferenceFunction composeObject(Object2LongFunction function) {
        return Long2ReferenceFunction$_CC.$default$composeObject(this, function);
    }

    @Override
    public Reference2ReferenceFunction composeReference(Reference2LongFunction function) {
        return Long2ReferenceFunction$_CC.$default$composeReference(this, function);
    }

    @Override
    public Short2ReferenceFunction composeShort(Short2LongFunction function) {
        return Long2ReferenceFunction$_CC.$default$composeShort(this, function);
    }

    /**
     * This class holds no keys, so both containsKey overloads answer only as the helper
     * determines.
     */
    @Override
    public boolean containsKey(long l) {
        return Long2ReferenceFunction$_CC.$default$containsKey(this, l);
    }

    @Override
    public boolean containsKey(Object o) {
        return Long2ReferenceFunction$_CC.$default$containsKey(this, o);
    }

    /**
     * No default-value field exists here; the getter and setter depend entirely on the helper.
     */
    @Override
    public Object defaultReturnValue() {
        return Long2ReferenceFunction$_CC.$default$defaultReturnValue(this);
    }

    @Override
    public void defaultReturnValue(Object o) {
        Long2ReferenceFunction$_CC.$default$defaultReturnValue(this, o);
    }

    /**
     * The only member with its own logic: first, second and l go to a static helper on
     * Reference2ReferenceFunction, and its result is returned unchanged. It is final in a final
     * class, so it cannot be overridden.
     */
    @Override
    public final Object get(long l) {
        return Reference2ReferenceFunction._lambda$composeLong$7(first, second, l);
    }

    /**
     * get(Long.valueOf(5L)) binds here, since a Long matches Object without unboxing. By contrast,
     * get(5L) binds to get(long) above, and so does get(5), because an int widens to long before
     * any boxing is tried.
     */
    @Override
    public Object get(Object o) {
        return Long2ReferenceFunction$_CC.$default$get(this, o);
    }

    /**
     * getOrDefault(5L, v) binds here; a key whose static type is Long or Object goes to the
     * overload below.
     */
    @Override
    public Object getOrDefault(long l, Object o) {
        return Long2ReferenceFunction$_CC.$default$getOrDefault(this, l, o);
    }

    @Override
    public Object getOrDefault(Object o, Object o1) {
        return Long2ReferenceFunction$_CC.$default$getOrDefault(this, o, o1);
    }

    /**
     * The put overloads split on the static type of the key: put(5L, v) and put(5, v) bind here, a
     * Long-typed key binds to the next, and an Object-typed key binds to the last. No storage
     * exists here to update.
     */
    @Override
    public Object put(long l, Object o) {
        return Long2ReferenceFunction$_CC.$default$put(this, l, o);
    }

    @Override
    public Object put(Long l, Object o) {
        return Long2ReferenceFunction$_CC.$default$put(this, l, o);
    }

    @Override
    public Object put(Object o, Object o1) {
        return Long2ReferenceFunction$_CC.$default$put(this, o, o1);
    }

    /**
     * remove(5L) binds here; a boxed Long key selects remove(Object) below instead.
     */
    @Override
    public Object remove(long l) {
        return Long2ReferenceFunction$_CC.$default$remove(this, l);
    }

    @Override
    public Object remove(Object o) {
        return Long2ReferenceFunction$_CC.$default$remove(this, o);
    }
}
