/*
 * Joins a Reference2ObjectFunction and an Object2CharFunction into one Reference2CharFunction. Its
 * getChar hands both of them, plus the key, to a static helper on Reference2ObjectFunction. The
 * two fields are final and set only in the constructor, so the pair never changes once built. Each
 * remaining method forwards to the same-named static helper on Reference2CharFunction$_CC, passing
 * this first, and the class carries no further state.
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

/** Composition of a reference-to-object function with an object-to-char function. */
public final class Reference2ObjectFunction$$ExternalSyntheticLambda16 implements Reference2CharFunction {

    /**
     * Passed first to the helper in getChar; public and final, so it can be read from outside but
     * not reassigned after construction.
     */
    public final Reference2ObjectFunction reference2ObjectFunction;
    /**
     * Passed second to the helper in getChar, between reference2ObjectFunction and the key.
     */
    public final Object2CharFunction object2CharFunction;

    /**
     * Keeps both functions exactly as given, with no check on either; the parameter order is the
     * order getChar uses when calling the helper.
     */
    public Reference2ObjectFunction$$ExternalSyntheticLambda16(Reference2ObjectFunction reference2ObjectFunction, Object2CharFunction object2CharFunction) {
        this.reference2ObjectFunction = reference2ObjectFunction;
        this.object2CharFunction = object2CharFunction;
    }

    /**
     * Every andThen variant below takes a function from char to the named type and yields a
     * function keyed by reference. The matching Reference2CharFunction$_CC helper builds it,
     * receiving this as its first argument. The plain andThen works on
     * java.util.function.Function.
     */
    @Override
    public Function andThen(Function function) {
        return Reference2CharFunction$_CC.$default$andThen(this, function);
    }

    @Override
    public Reference2ByteFunction andThenByte(Char2ByteFunction function) {
        return Reference2CharFunction$_CC.$default$andThenByte(this, function);
    }

    @Override
    public Reference2CharFunction andThenChar(Char2CharFunction function) {
        return Reference2CharFunction$_CC.$default$andThenChar(this, function);
    }

    @Override
    public Reference2DoubleFunction andThenDouble(Char2DoubleFunction function) {
        return Reference2CharFunction$_CC.$default$andThenDouble(this, function);
    }

    @Override
    public Reference2FloatFunction andThenFloat(Char2FloatFunction function) {
        return Reference2CharFunction$_CC.$default$andThenFloat(this, function);
    }

    @Override
    public Reference2IntFunction andThenInt(Char2IntFunction function) {
        return Reference2CharFunction$_CC.$default$andThenInt(this, function);
    }

    @Override
    public Reference2LongFunction andThenLong(Char2LongFunction function) {
        return Reference2CharFunction$_CC.$default$andThenLong(this, function);
    }

    @Override
    public Reference2ObjectFunction andThenObject(Char2ObjectFunction function) {
        return Reference2CharFunction$_CC.$default$andThenObject(this, function);
    }

    @Override
    public Reference2ReferenceFunction andThenReference(Char2ReferenceFunction function) {
        return Reference2CharFunction$_CC.$default$andThenReference(this, function);
    }

    @Override
    public Reference2ShortFunction andThenShort(Char2ShortFunction function) {
        return Reference2CharFunction$_CC.$default$andThenShort(this, function);
    }

    /**
     * Returns int although this function's values are char; the helper produces that int, and this
     * class does not call getChar here.
     */
    @Override
    public int applyAsInt(Object o) {
        return Reference2CharFunction$_CC.$default$applyAsInt(this, o);
    }

    /**
     * Every compose variant takes a function from the named key type to a reference and yields a
     * function from that key type to char; for example, composeInt turns an Int2ReferenceFunction
     * into an Int2CharFunction, with the helper building the result.
     */
    @Override
    public Byte2CharFunction composeByte(Byte2ReferenceFunction function) {
        return Reference2CharFunction$_CC.$default$composeByte(this, function);
    }

    @Override
    public Char2CharFunction composeChar(Char2ReferenceFunction function) {
        return Reference2CharFunction$_CC.$default$composeChar(this, function);
    }

    @Override
    public Double2CharFunction composeDouble(Double2ReferenceFunction function) {
        return Reference2CharFunction$_CC.$default$composeDouble(this, function);
    }

    @Override
    public Float2CharFunction composeFloat(Float2ReferenceFunction function) {
        return Reference2CharFunction$_CC.$default$composeFloat(this, function);
    }

    @Override
    public Int2CharFunction composeInt(Int2ReferenceFunction function) {
        return Reference2CharFunction$_CC.$default$composeInt(this, function);
    }

    @Override
    public Long2CharFunction composeLong(Long2ReferenceFunction function) {
        return Reference2CharFunction$_CC.$default$composeLong(this, function);
    }

    @Override
    public Object2CharFunction composeObject(Object2ReferenceFunction function) {
        return Reference2CharFunction$_CC.$default$composeObject(this, function);
    }

    @Override
    public Reference2CharFunction composeReference(Reference2ReferenceFunction function) {
        return Reference2CharFunction$_CC.$default$composeReference(this, function);
    }

    @Override
    public Short2CharFunction composeShort(Short2ReferenceFunction function) {
        return Reference2CharFunction$_CC.$default$composeShort(this, function);
    }

    /**
     * Reading and setting the default value both go to the helper; this class has no field of its
     * own for a default.
     */
    @Override
    public char defaultReturnValue() {
        return Reference2CharFunction$_CC.$default$defaultReturnValue(this);
    }

    @Override
    public void defaultReturnValue(char c) {
        Reference2CharFunction$_CC.$default$defaultReturnValue(this, c);
    }

    /**
     * For one key, get_2 returns a boxed Character and get returns Object; the helper answers
     * both, and getChar in this class is not called here.
     */
    @Override
    public Character get_2(Object o) {
        return Reference2CharFunction$_CC.$default$get_2(this, o);
    }

    @Override
    public Object get(Object o) {
        return Reference2CharFunction$_CC.$default$get(this, o);
    }

    /**
     * Hands the first stored function, the second stored function and the key, in that order, to
     * the static helper on Reference2ObjectFunction, and returns the char it gives back unchanged.
     */
    @Override
    public final char getChar(Object from) {
        return Reference2ObjectFunction._lambda$andThenChar$8(reference2ObjectFunction, object2CharFunction, from);
    }

    /**
     * Three getOrDefault overloads differ only in the type of the default, and the static types at
     * the call pick one. getOrDefault(key, 'a') takes the char version, getOrDefault(key,
     * Character.valueOf('a')) takes the Character one, and a default typed as Object takes the
     * third.
     */
    @Override
    public char getOrDefault(Object o, char c) {
        return Reference2CharFunction$_CC.$default$getOrDefault(this, o, c);
    }

    @Override
    public Character getOrDefault(Object o, Character character) {
        return Reference2CharFunction$_CC.$default$getOrDefault(this, o, character);
    }

    @Override
    public Object getOrDefault(Object o, Object o1) {
        return Reference2CharFunction$_CC.$default$getOrDefault(this, o, o1);
    }

    /**
     * put is chosen by the same overload rule as getOrDefault: a char value selects the primitive
     * version, a Character selects the boxed one, and an Object-typed value selects the third;
     * each forwards to the helper.
     */
    @Override
    public char put(Object o, char c) {
        return Reference2CharFunction$_CC.$default$put(this, o, c);
    }

    @Override
    public Character put(Object o, Character character) {
        return Reference2CharFunction$_CC.$default$put(this, o, character);
    }

    @Override
    public Object put(Object o, Object o1) {
        return Reference2CharFunction$_CC.$default$put(this, o, o1);
    }

    /**
     * The three removal forms return Character, Object and char respectively; the helper handles
     * each, with this passed first.
     */
    @Override
    public Character remove_2(Object o) {
        return Reference2CharFunction$_CC.$default$remove_2(this, o);
    }

    @Override
    public Object remove(Object o) {
        return Reference2CharFunction$_CC.$default$remove(this, o);
    }

    @Override
    public char removeChar(Object o) {
        return Reference2CharFunction$_CC.$default$removeChar(this, o);
    }
}
