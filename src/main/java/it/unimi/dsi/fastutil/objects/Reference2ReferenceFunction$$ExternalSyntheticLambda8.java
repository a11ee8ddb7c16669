/*
 * Wraps a stored pair of functions as one Char2ReferenceFunction keyed by char. The constructor
 * captures a Reference2ReferenceFunction and a Char2ReferenceFunction. get(char) gives both, with
 * the key, to a static helper on Reference2ReferenceFunction and returns its result. All remaining
 * members pass this instance to the matching static default in Char2ReferenceFunction$_CC, which
 * defines their behavior. Nothing is stored beyond the two final references, so no setup or call
 * order follows construction.
 */
package it.unimi.dsi.fastutil.objects;

import it.unimi.dsi.fastutil.bytes.Byte2CharFunction;
import it.unimi.dsi.fastutil.bytes.Byte2ReferenceFunction;
import it.unimi.dsi.fastutil.chars.Char2ByteFunction;
import it.unimi.dsi.fastutil.chars.Char2CharFunction;
import it.unimi.dsi.fastutil.chars.Char2DoubleFunction;
import it.unimi.dsi.fastutil.chars.Char2FloatFunction;
import it.unimi.dsi.fastutil.chars.Char2IntFunction;
import it.unimi.dsi.fastutil.chars.Char2LongFunction;
import it.unimi.dsi.fastutil.chars.Char2ObjectFunction;
import it.unimi.dsi.fastutil.chars.Char2ReferenceFunction;
import it.unimi.dsi.fastutil.chars.Char2ReferenceFunction$_CC;
import it.unimi.dsi.fastutil.chars.Char2ShortFunction;
import it.unimi.dsi.fastutil.doubles.Double2CharFunction;
import it.unimi.dsi.fastutil.doubles.Double2ReferenceFunction;
import it.unimi.dsi.fastutil.floats.Float2CharFunction;
import it.unimi.dsi.fastutil.floats.Float2ReferenceFunction;
import it.unimi.dsi.fastutil.ints.Int2CharFunction;
import it.unimi.dsi.fastutil.ints.Int2ReferenceFunction;
import it.unimi.dsi.fastutil.longs.Long2CharFunction;
import it.unimi.dsi.fastutil.longs.Long2ReferenceFunction;
import it.unimi.dsi.fastutil.shorts.Short2CharFunction;
import it.unimi.dsi.fastutil.shorts.Short2ReferenceFunction;

import java.util.function.Function;

/** Function that composes {@code first} with the char-keyed {@code second}; all other members use the interface defaults. */
public final class Reference2ReferenceFunction$$ExternalSyntheticLambda8 implements Char2ReferenceFunction {
    /**
     * First argument to the helper in get(char); it is public and final, so it is fixed after the
     * constructor runs.
     */
    public final Reference2ReferenceFunction first;
    /**
     * Second argument to the helper; it is char-keyed, like this class itself.
     */
    public final Char2ReferenceFunction second;

    /**
     * Keeps both references exactly as passed, without checks; any null handling happens in the
     * helper.
     */
    public Reference2ReferenceFunction$$ExternalSyntheticLambda8(Reference2ReferenceFunction first, Char2ReferenceFunction second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Each andThen variant keeps the char key and changes only the output: andThenInt takes a
     * Reference2IntFunction and returns a Char2IntFunction. All of them pass this, so the helper
     * works on the combined function.
     */
    @Override
    public Char2ByteFunction andThenByte(Reference2ByteFunction function) {
        return Char2ReferenceFunction$_CC.$default$andThenByte(this, function);
    }

    @Override
    public Char2CharFunction andThenChar(Reference2CharFunction function) {
        return Char2ReferenceFunction$_CC.$default$andThenChar(this, function);
    }

    @Override
    public Char2DoubleFunction andThenDouble(Reference2DoubleFunction function) {
        return Char2ReferenceFunction$_CC.$default$andThenDouble(this, function);
    }

    @Override
    public Char2FloatFunction andThenFloat(Reference2FloatFunction function) {
        return Char2ReferenceFunction$_CC.$default$andThenFloat(this, function);
    }

    @Override
    public Char2IntFunction andThenInt(Reference2IntFunction function) {
        return Char2ReferenceFunction$_CC.$default$andThenInt(this, function);
    }

    @Override
    public Char2LongFunction andThenLong(Reference2LongFunction function) {
        return Char2ReferenceFunction$_CC.$default$andThenLong(this, function);
    }

    @Override
    public Char2ObjectFunction andThenObject(Reference2ObjectFunction function) {
        return Char2ReferenceFunction$_CC.$default$andThenObject(this, function);
    }

    @Override
    public Char2ReferenceFunction andThenReference(Reference2ReferenceFunction function) {
        return Char2ReferenceFunction$_CC.$default$andThenReference(this, function);
    }

    @Override
    public Char2ShortFunction andThenShort(Reference2ShortFunction function) {
        return Char2ReferenceFunction$_CC.$default$andThenShort(this, function);
    }

    /**
     * Takes an int, not a char; how that int becomes a char key, and what happens outside the char
     * range, is left to the helper.
     */
    @Override
    public Object apply(int i) {
        return Char2ReferenceFunction$_CC.$default$apply(this, i);
    }

    /**
     * The generic java.util.function form of compose, which works on boxed values; the typed
     * composeX methods follow.
     */
    @Override
    public Function compose(Function function) {
        return Char2ReferenceFunction$_CC.$default$compose(this, function);
    }

    /**
     * The typed compose variants change the key and keep reference output: composeByte takes a
     * Byte2CharFunction and returns a Byte2ReferenceFunction.
     */
    @Override
    public Byte2ReferenceFunction composeByte(Byte2CharFunction function) {
        return Char2ReferenceFunction$_CC.$default$composeByte(this, function);
    }

    @Override
    public Char2ReferenceFunction composeChar(Char2CharFunction function) {
        return Char2ReferenceFunction$_CC.$default$composeChar(this, function);
    }

    @Override
    public Double2ReferenceFunction composeDouble(Double2CharFunction function) {
        return Char2ReferenceFunction$_CC.$default$composeDouble(this, function);
    }

    @Override
    public Float2ReferenceFunction composeFloat(Float2CharFunction function) {
        return Char2ReferenceFunction$_CC.$default$composeFloat(this, function);
    }

    @Override
    public Int2ReferenceFunction composeInt(Int2CharFunction function) {
        return Char2ReferenceFunction$_CC.$default$composeInt(this, function);
    }

    @Override
    public Long2ReferenceFunction composeLong(Long2CharFunction function) {
        return Char2ReferenceFunction$_CC.$default$composeLong(this, function);
    }

    @Override
    public Object2ReferenceFunction composeObject(Object2CharFunction function) {
        return Char2ReferenceFunction$_CC.$default$composeObject(this, function);
    }

    @Override
    public Reference2ReferenceFunction composeReference(Reference2CharFunction function) {
        return Char2ReferenceFunction$_CC.$default$composeReference(this, function);
    }

    @Override
    public Short2ReferenceFunction composeShort(Short2CharFunction function) {
        return Char2ReferenceFunction$_CC.$default$composeShort(this, function);
    }

    /**
     * No keys are stored in this class, so both containsKey overloads answer only as the helper
     * decides.
     */
    @Override
    public boolean containsKey(char c) {
        return Char2ReferenceFunction$_CC.$default$containsKey(this, c);
    }

    @Override
    public boolean containsKey(Object o) {
        return Char2ReferenceFunction$_CC.$default$containsKey(this, o);
    }

    /**
     * No field here holds a default return value; the getter and setter rely wholly on the helper.
     */
    @Override
    public Object defaultReturnValue() {
        return Char2ReferenceFunction$_CC.$default$defaultReturnValue(this);
    }

    @Override
    public void defaultReturnValue(Object o) {
        Char2ReferenceFunction$_CC.$default$defaultReturnValue(this, o);
    }

    /**
     * The sole member with its own logic: it hands first, second and c to a static helper on
     * Reference2ReferenceFunction. It is final in a final class, so it cannot be overridden.
     */
    @Override
    public final Object get(char c) {
        return Reference2ReferenceFunction._lambda$composeChar$9(first, second, c);
    }

    /**
     * get(Character.valueOf('a')) binds here, not to get(char), because a Character matches Object
     * without unboxing; only a char-typed argument reaches the method above directly.
     */
    @Override
    public Object get(Object o) {
        return Char2ReferenceFunction$_CC.$default$get(this, o);
    }

    /**
     * The char overload binds for a char key, as in getOrDefault('a', v); any other key type falls
     * to the Object overload below.
     */
    @Override
    public Object getOrDefault(char c, Object o) {
        return Char2ReferenceFunction$_CC.$default$getOrDefault(this, c, o);
    }

    @Override
    public Object getOrDefault(Object o, Object o1) {
        return Char2ReferenceFunction$_CC.$default$getOrDefault(this, o, o1);
    }

    /**
     * The three put overloads split on the static type of the key: put('a', v) binds here, a
     * Character-typed key binds to the next, and an Object-typed key binds to the last. With no
     * storage in this class, every effect comes from the helper.
     */
    @Override
    public Object put(char c, Object o) {
        return Char2ReferenceFunction$_CC.$default$put(this, c, o);
    }

    @Override
    public Object put(Character character, Object o) {
        return Char2ReferenceFunction$_CC.$default$put(this, character, o);
    }

    @Override
    public Object put(Object o, Object o1) {
        return Char2ReferenceFunction$_CC.$default$put(this, o, o1);
    }

    /**
     * remove(char) binds for a char key; a boxed Character selects remove(Object) below instead.
     */
    @Override
    public Object remove(char c) {
        return Char2ReferenceFunction$_CC.$default$remove(this, c);
    }

    @Override
    public Object remove(Object o) {
        return Char2ReferenceFunction$_CC.$default$remove(this, o);
    }
}
