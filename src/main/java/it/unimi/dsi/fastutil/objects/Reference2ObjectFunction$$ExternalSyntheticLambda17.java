/*
 * Combines a Reference2ObjectFunction with an Object2LongFunction to form one
 * Reference2LongFunction. Its getLong passes both stored functions and the key to a static helper
 * on Reference2ObjectFunction. Because both fields are final and assigned only in the constructor,
 * the pair is fixed for the life of the object. All other methods forward to the like-named static
 * helper on Reference2LongFunction$_CC with this as the first argument, so no other state lives
 * here.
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
import it.unimi.dsi.fastutil.longs.Long2ShortFunction;
import it.unimi.dsi.fastutil.shorts.Short2LongFunction;
import it.unimi.dsi.fastutil.shorts.Short2ReferenceFunction;

import java.util.function.Function;

/** Composition of a reference-to-object function with an object-to-long function. */
public final class Reference2ObjectFunction$$ExternalSyntheticLambda17 implements Reference2LongFunction {

    /**
     * Given first to the helper in getLong; public and final, readable by callers but never
     * replaceable once the object exists.
     */
    public final Reference2ObjectFunction reference2ObjectFunction;
    /**
     * Given second to the helper in getLong, following reference2ObjectFunction and preceding the
     * key.
     */
    public final Object2LongFunction object2LongFunction;

    /**
     * Saves both functions as passed, without checking them; their order here is the order in
     * which getLong hands them to the helper.
     */
    public Reference2ObjectFunction$$ExternalSyntheticLambda17(Reference2ObjectFunction reference2ObjectFunction, Object2LongFunction object2LongFunction) {
        this.reference2ObjectFunction = reference2ObjectFunction;
        this.object2LongFunction = object2LongFunction;
    }

    /**
     * Each andThen variant that follows takes a function from long to the named type and returns a
     * function keyed by reference. The matching Reference2LongFunction$_CC helper builds it, with
     * this as its first argument. The plain andThen accepts and returns
     * java.util.function.Function.
     */
    @Override
    public Function andThen(Function function) {
        return Reference2LongFunction$_CC.$default$andThen(this, function);
    }

    @Override
    public Reference2ByteFunction andThenByte(Long2ByteFunction function) {
        return Reference2LongFunction$_CC.$default$andThenByte(this, function);
    }

    @Override
    public Reference2CharFunction andThenChar(Long2CharFunction function) {
        return Reference2LongFunction$_CC.$default$andThenChar(this, function);
    }

    @Override
    public Reference2DoubleFunction andThenDouble(Long2DoubleFunction function) {
        return Reference2LongFunction$_CC.$default$andThenDouble(this, function);
    }

    @Override
    public Reference2FloatFunction andThenFloat(Long2FloatFunction function) {
        return Reference2LongFunction$_CC.$default$andThenFloat(this, function);
    }

    @Override
    public Reference2IntFunction andThenInt(Long2IntFunction function) {
        return Reference2LongFunction$_CC.$default$andThenInt(this, function);
    }

    @Override
    public Reference2LongFunction andThenLong(Long2LongFunction function) {
        return Reference2LongFunction$_CC.$default$andThenLong(this, function);
    }

    @Override
    public Reference2ObjectFunction andThenObject(Long2ObjectFunction function) {
        return Reference2LongFunction$_CC.$default$andThenObject(this, function);
    }

    @Override
    public Reference2ReferenceFunction andThenReference(Long2ReferenceFunction function) {
        return Reference2LongFunction$_CC.$default$andThenReference(this, function);
    }

    @Override
    public Reference2ShortFunction andThenShort(Long2ShortFunction function) {
        return Reference2LongFunction$_CC.$default$andThenShort(this, function);
    }

    /**
     * Forwards to a shared helper rather than calling getLong directly; getLong is the only method
     * here that touches the two stored functions itself.
     */
    @Override
    public long applyAsLong(Object o) {
        return Reference2LongFunction$_CC.$default$applyAsLong(this, o);
    }

    /**
     * Each compose variant takes a function from the named key type to a reference and returns a
     * function from that key type to long; for example, composeShort turns a
     * Short2ReferenceFunction into a Short2LongFunction, built by the helper.
     */
    @Override
    public Byte2LongFunction composeByte(Byte2ReferenceFunction function) {
        return Reference2LongFunction$_CC.$default$composeByte(this, function);
    }

    @Override
    public Char2LongFunction composeChar(Char2ReferenceFunction function) {
        return Reference2LongFunction$_CC.$default$composeChar(this, function);
    }

    @Override
    public Double2LongFunction composeDouble(Double2ReferenceFunction function) {
        return Reference2LongFunction$_CC.$default$composeDouble(this, function);
    }

    @Override
    public Float2LongFunction composeFloat(Float2ReferenceFunction function) {
        return Reference2LongFunction$_CC.$default$composeFloat(this, function);
    }

    @Override
    public Int2LongFunction composeInt(Int2ReferenceFunction function) {
        return Reference2LongFunction$_CC.$default$composeInt(this, function);
    }

    @Override
    public Long2LongFunction composeLong(Long2ReferenceFunction function) {
        return Reference2LongFunction$_CC.$default$composeLong(this, function);
    }

    @Override
    public Object2LongFunction composeObject(Object2ReferenceFunction function) {
        return Reference2LongFunction$_CC.$default$composeObject(this, function);
    }

    @Override
    public Reference2LongFunction composeReference(Reference2ReferenceFunction function) {
        return Reference2LongFunction$_CC.$default$composeReference(this, function);
    }

    @Override
    public Short2LongFunction composeShort(Short2ReferenceFunction function) {
        return Reference2LongFunction$_CC.$default$composeShort(this, function);
    }

    /**
     * Getting and setting the default value both go through the helper; no field in this class
     * holds a default.
     */
    @Override
    public long defaultReturnValue() {
        return Reference2LongFunction$_CC.$default$defaultReturnValue(this);
    }

    @Override
    public void defaultReturnValue(long l) {
        Reference2LongFunction$_CC.$default$defaultReturnValue(this, l);
    }

    /**
     * For the same key, get_2 gives a boxed Long and get gives Object; both come from the helper,
     * not from a call to getLong in this class.
     */
    @Override
    public Long get_2(Object o) {
        return Reference2LongFunction$_CC.$default$get_2(this, o);
    }

    @Override
    public Object get(Object o) {
        return Reference2LongFunction$_CC.$default$get(this, o);
    }

    /**
     * Passes the first stored function, then the second, then the key to the static helper on
     * Reference2ObjectFunction, and returns the long it yields unchanged.
     */
    @Override
    public final long getLong(Object from) {
        return Reference2ObjectFunction._lambda$andThenLong$6(reference2ObjectFunction, object2LongFunction, from);
    }

    /**
     * These getOrDefault overloads differ only in the default's type, and the static types at the
     * call site select one. getOrDefault(key, 5L) uses the long version, getOrDefault(key,
     * Long.valueOf(5L)) uses the Long one, and a default typed as Object uses the third.
     */
    @Override
    public long getOrDefault(Object o, long l) {
        return Reference2LongFunction$_CC.$default$getOrDefault(this, o, l);
    }

    @Override
    public Long getOrDefault(Object o, Long l) {
        return Reference2LongFunction$_CC.$default$getOrDefault(this, o, l);
    }

    @Override
    public Object getOrDefault(Object o, Object o1) {
        return Reference2LongFunction$_CC.$default$getOrDefault(this, o, o1);
    }

    /**
     * put follows the same overload selection as getOrDefault: a long value picks the primitive
     * version, a Long picks the boxed one, and an Object-typed value picks the last; all three
     * defer to the helper.
     */
    @Override
    public long put(Object o, long l) {
        return Reference2LongFunction$_CC.$default$put(this, o, l);
    }

    @Override
    public Long put(Object o, Long l) {
        return Reference2LongFunction$_CC.$default$put(this, o, l);
    }

    @Override
    public Object put(Object o, Object o1) {
        return Reference2LongFunction$_CC.$default$put(this, o, o1);
    }

    /**
     * The three removal forms return Long, Object and long respectively; each one forwards to the
     * helper with this as its first argument.
     */
    @Override
    public Long remove_2(Object o) {
        return Reference2LongFunction$_CC.$default$remove_2(this, o);
    }

    @Override
    public Object remove(Object o) {
        return Reference2LongFunction$_CC.$default$remove(this, o);
    }

    @Override
    public long removeLong(Object o) {
        return Reference2LongFunction$_CC.$default$removeLong(this, o);
    }
}
