/*
 * Presents a Reference2ObjectFunction and a Long2ReferenceFunction together as a
 * Long2ObjectFunction. Its only lookup with its own logic is get(long), which hands both captured
 * values and the key to the static Reference2ObjectFunction._lambda$composeLong$7. Every other
 * member passes this instance to a static helper in Long2ObjectFunction$_CC, so whatever those
 * helpers build starts from this object. The class's own code writes the two final fields only in
 * the constructor.
 */
package it.unimi.dsi.fastutil.objects;

import it.unimi.dsi.fastutil.bytes.Byte2LongFunction;
import it.unimi.dsi.fastutil.bytes.Byte2ObjectFunction;
import it.unimi.dsi.fastutil.chars.Char2LongFunction;
import it.unimi.dsi.fastutil.chars.Char2ObjectFunction;
import it.unimi.dsi.fastutil.doubles.Double2LongFunction;
import it.unimi.dsi.fastutil.doubles.Double2ObjectFunction;
import it.unimi.dsi.fastutil.floats.Float2LongFunction;
import it.unimi.dsi.fastutil.floats.Float2ObjectFunction;
import it.unimi.dsi.fastutil.ints.Int2LongFunction;
import it.unimi.dsi.fastutil.ints.Int2ObjectFunction;
import it.unimi.dsi.fastutil.longs.Long2ByteFunction;
import it.unimi.dsi.fastutil.longs.Long2CharFunction;
import it.unimi.dsi.fastutil.longs.Long2DoubleFunction;
import it.unimi.dsi.fastutil.longs.Long2FloatFunction;
import it.unimi.dsi.fastutil.longs.Long2IntFunction;
import it.unimi.dsi.fastutil.longs.Long2LongFunction;
import it.unimi.dsi.fastutil.longs.Long2ObjectFunction;
import it.unimi.dsi.fastutil.longs.Long2ObjectFunction$_CC;
import it.unimi.dsi.fastutil.longs.Long2ReferenceFunction;
import it.unimi.dsi.fastutil.longs.Long2ShortFunction;
import it.unimi.dsi.fastutil.shorts.Short2LongFunction;
import it.unimi.dsi.fastutil.shorts.Short2ObjectFunction;

import java.util.function.Function;

public final class Reference2ObjectFunction$$ExternalSyntheticLambda11 implements Long2ObjectFunction {
    /**
     * Passed unchanged as the first argument of _lambda$composeLong$7 on each get(long) call.
     */
    public final Reference2ObjectFunction outer;
    /**
     * Typed to map a long to a reference, and passed as the second argument of
     * _lambda$composeLong$7.
     */
    public final Long2ReferenceFunction function;

    /**
     * The result is whatever _lambda$composeLong$7 returns for the two fields and the key. Nothing
     * is cached, so each call repeats the work, and any exception it throws reaches the caller.
     */
    @Override
    public final Object get(long key) {
        return Reference2ObjectFunction._lambda$composeLong$7(this.outer, this.function, key);
    }

    /**
     * Stores both arguments without checking them, so whatever is passed, null included, is what
     * get(long) later hands on.
     */
    public Reference2ObjectFunction$$ExternalSyntheticLambda11(Reference2ObjectFunction outer, Long2ReferenceFunction function) {
        this.outer = outer;
        this.function = function;
    }

    /**
     * Each andThen variant takes a function from objects to its named result type, because this
     * function yields objects. It forwards that function with this instance to the same-named
     * Long2ObjectFunction$_CC helper.
     */
    @Override
    public Long2ByteFunction andThenByte(Object2ByteFunction after) {
        return Long2ObjectFunction$_CC.$default$andThenByte(this, after);
    }

    @Override
    public Long2CharFunction andThenChar(Object2CharFunction after) {
        return Long2ObjectFunction$_CC.$default$andThenChar(this, after);
    }

    @Override
    public Long2DoubleFunction andThenDouble(Object2DoubleFunction after) {
        return Long2ObjectFunction$_CC.$default$andThenDouble(this, after);
    }

    @Override
    public Long2FloatFunction andThenFloat(Object2FloatFunction after) {
        return Long2ObjectFunction$_CC.$default$andThenFloat(this, after);
    }

    @Override
    public Long2IntFunction andThenInt(Object2IntFunction after) {
        return Long2ObjectFunction$_CC.$default$andThenInt(this, after);
    }

    @Override
    public Long2LongFunction andThenLong(Object2LongFunction after) {
        return Long2ObjectFunction$_CC.$default$andThenLong(this, after);
    }

    @Override
    public Long2ObjectFunction andThenObject(Object2ObjectFunction after) {
        return Long2ObjectFunction$_CC.$default$andThenObject(this, after);
    }

    @Override
    public Long2ReferenceFunction andThenReference(Object2ReferenceFunction after) {
        return Long2ObjectFunction$_CC.$default$andThenReference(this, after);
    }

    @Override
    public Long2ShortFunction andThenShort(Object2ShortFunction after) {
        return Long2ObjectFunction$_CC.$default$andThenShort(this, after);
    }

    /**
     * Goes through the helper instead of calling _lambda$composeLong$7 directly, so anything apply
     * adds on top of get(long) is decided there.
     */
    @Override
    public Object apply(long key) {
        return Long2ObjectFunction$_CC.$default$apply(this, key);
    }

    /**
     * Takes and returns a plain java.util.function.Function, unlike the typed compose variants
     * below.
     */
    @Override
    public Function compose(Function before) {
        return Long2ObjectFunction$_CC.$default$compose(this, before);
    }

    /**
     * Each typed compose variant takes a function that produces a long, the key type this function
     * expects, and returns a function keyed by the variant's own type. For example, composeInt
     * takes an Int2LongFunction and yields an Int2ObjectFunction.
     */
    @Override
    public Byte2ObjectFunction composeByte(Byte2LongFunction before) {
        return Long2ObjectFunction$_CC.$default$composeByte(this, before);
    }

    @Override
    public Char2ObjectFunction composeChar(Char2LongFunction before) {
        return Long2ObjectFunction$_CC.$default$composeChar(this, before);
    }

    @Override
    public Double2ObjectFunction composeDouble(Double2LongFunction before) {
        return Long2ObjectFunction$_CC.$default$composeDouble(this, before);
    }

    @Override
    public Float2ObjectFunction composeFloat(Float2LongFunction before) {
        return Long2ObjectFunction$_CC.$default$composeFloat(this, before);
    }

    @Override
    public Int2ObjectFunction composeInt(Int2LongFunction before) {
        return Long2ObjectFunction$_CC.$default$composeInt(this, before);
    }

    @Override
    public Long2ObjectFunction composeLong(Long2LongFunction before) {
        return Long2ObjectFunction$_CC.$default$composeLong(this, before);
    }

    @Override
    public Object2ObjectFunction composeObject(Object2LongFunction before) {
        return Long2ObjectFunction$_CC.$default$composeObject(this, before);
    }

    @Override
    public Reference2ObjectFunction composeReference(Reference2LongFunction before) {
        return Long2ObjectFunction$_CC.$default$composeReference(this, before);
    }

    @Override
    public Short2ObjectFunction composeShort(Short2LongFunction before) {
        return Long2ObjectFunction$_CC.$default$composeShort(this, before);
    }

    /**
     * The key's static type picks the overload: containsKey(5L) binds here, while
     * containsKey(Long.valueOf(5)) binds to the Object version below.
     */
    @Override
    public boolean containsKey(long key) {
        return Long2ObjectFunction$_CC.$default$containsKey(this, key);
    }

    @Override
    public boolean containsKey(Object key) {
        return Long2ObjectFunction$_CC.$default$containsKey(this, key);
    }

    /**
     * Both accessors for the default return value are forwarded, and this class declares no field
     * to hold that value.
     */
    @Override
    public Object defaultReturnValue() {
        return Long2ObjectFunction$_CC.$default$defaultReturnValue(this);
    }

    @Override
    public void defaultReturnValue(Object returnValue) {
        Long2ObjectFunction$_CC.$default$defaultReturnValue(this, returnValue);
    }

    /**
     * An Object-typed key does not reach _lambda$composeLong$7 directly; the helper decides how
     * keys that are not Long are handled.
     */
    @Override
    public Object get(Object key) {
        return Long2ObjectFunction$_CC.$default$get(this, key);
    }

    /**
     * As with containsKey, getOrDefault(7L, d) binds to the long version and a key typed as Object
     * binds to the next one.
     */
    @Override
    public Object getOrDefault(long key, Object defaultValue) {
        return Long2ObjectFunction$_CC.$default$getOrDefault(this, key, defaultValue);
    }

    @Override
    public Object getOrDefault(Object key, Object defaultValue) {
        return Long2ObjectFunction$_CC.$default$getOrDefault(this, key, defaultValue);
    }

    /**
     * The key's static type chooses among the three put overloads: put(5L, v) binds here,
     * put(Long.valueOf(5), v) binds to the Long version, and an Object-typed key binds to the
     * last. Each one forwards to the same-named helper.
     */
    @Override
    public Object put(long key, Object value) {
        return Long2ObjectFunction$_CC.$default$put(this, key, value);
    }

    @Override
    public Object put(Long key, Object value) {
        return Long2ObjectFunction$_CC.$default$put(this, key, value);
    }

    @Override
    public Object put(Object key, Object value) {
        return Long2ObjectFunction$_CC.$default$put(this, key, value);
    }

    /**
     * remove mirrors put: a primitive long key binds here and an object-typed key binds to
     * remove(Object). Neither one changes the final fields.
     */
    @Override
    public Object remove(long key) {
        return Long2ObjectFunction$_CC.$default$remove(this, key);
    }

    @Override
    public Object remove(Object key) {
        return Long2ObjectFunction$_CC.$default$remove(this, key);
    }
}
