/*
 * Turns a stored pair of functions into one Reference2ByteFunction. The constructor captures a
 * Reference2ReferenceFunction and a Reference2ByteFunction. getByte passes both of them, together
 * with the key, to a static helper on Reference2ReferenceFunction. Every other member hands this
 * instance to the like-named static default in Reference2ByteFunction$_CC, so their behavior is
 * defined there, not here. The only state is the two final references, set once, and no call order
 * is needed after construction.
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

/** Function that applies {@code first} and then {@code second}; all other members use the interface defaults. */
public final class Reference2ReferenceFunction$$ExternalSyntheticLambda7 implements Reference2ByteFunction {
    /**
     * Given to the helper as its first argument in getByte; it is public and final, so it can be
     * read from outside but is fixed once the object is built.
     */
    public final Reference2ReferenceFunction first;
    /**
     * Given to the helper as its second argument; its type is the same interface this class
     * implements.
     */
    public final Reference2ByteFunction second;

    /**
     * Stores both references as passed, with no check; what a null one leads to is decided by the
     * helper when getByte runs.
     */
    public Reference2ReferenceFunction$$ExternalSyntheticLambda7(Reference2ReferenceFunction first, Reference2ByteFunction second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Each non-final member from here on forwards this instance and its own arguments, unchanged,
     * to Reference2ByteFunction$_CC; changing what these members do means changing that helper
     * class.
     */
    @Override
    public Function andThen(Function function) {
        return Reference2ByteFunction$_CC.$default$andThen(this, function);
    }

    /**
     * Passing this, rather than first or second, lets the helper see the combined function as a
     * whole. The output type follows the argument: andThenChar takes a Byte2CharFunction and
     * returns a Reference2CharFunction, keeping the reference key.
     */
    @Override
    public Reference2ByteFunction andThenByte(Byte2ByteFunction function) {
        return Reference2ByteFunction$_CC.$default$andThenByte(this, function);
    }

    @Override
    public Reference2CharFunction andThenChar(Byte2CharFunction function) {
        return Reference2ByteFunction$_CC.$default$andThenChar(this, function);
    }

    @Override
    public Reference2DoubleFunction andThenDouble(Byte2DoubleFunction function) {
        return Reference2ByteFunction$_CC.$default$andThenDouble(this, function);
    }

    @Override
    public Reference2FloatFunction andThenFloat(Byte2FloatFunction function) {
        return Reference2ByteFunction$_CC.$default$andThenFloat(this, function);
    }

    @Override
    public Reference2IntFunction andThenInt(Byte2IntFunction function) {
        return Reference2ByteFunction$_CC.$default$andThenInt(this, function);
    }

    @Override
    public Reference2LongFunction andThenLong(Byte2LongFunction function) {
        return Reference2ByteFunction$_CC.$default$andThenLong(this, function);
    }

    @Override
    public Reference2ObjectFunction andThenObject(Byte2ObjectFunction function) {
        return Reference2ByteFunction$_CC.$default$andThenObject(this, function);
    }

    @Override
    public Reference2ReferenceFunction andThenReference(Byte2ReferenceFunction function) {
        return Reference2ByteFunction$_CC.$default$andThenReference(this, function);
    }

    @Override
    public Reference2ShortFunction andThenShort(Byte2ShortFunction function) {
        return Reference2ByteFunction$_CC.$default$andThenShort(this, function);
    }

    /**
     * Returns an int although the function yields bytes; any conversion between the two is done by
     * the helper.
     */
    @Override
    public int applyAsInt(Object o) {
        return Reference2ByteFunction$_CC.$default$applyAsInt(this, o);
    }

    /**
     * The compose variants swap the key type and keep byte output: composeInt takes an
     * Int2ReferenceFunction and returns an Int2ByteFunction.
     */
    @Override
    public Byte2ByteFunction composeByte(Byte2ReferenceFunction function) {
        return Reference2ByteFunction$_CC.$default$composeByte(this, function);
    }

    @Override
    public Char2ByteFunction composeChar(Char2ReferenceFunction function) {
        return Reference2ByteFunction$_CC.$default$composeChar(this, function);
    }

    @Override
    public Double2ByteFunction composeDouble(Double2ReferenceFunction function) {
        return Reference2ByteFunction$_CC.$default$composeDouble(this, function);
    }

    @Override
    public Float2ByteFunction composeFloat(Float2ReferenceFunction function) {
        return Reference2ByteFunction$_CC.$default$composeFloat(this, function);
    }

    @Override
    public Int2ByteFunction composeInt(Int2ReferenceFunction function) {
        return Reference2ByteFunction$_CC.$default$composeInt(this, function);
    }

    @Override
    public Long2ByteFunction composeLong(Long2ReferenceFunction function) {
        return Reference2ByteFunction$_CC.$default$composeLong(this, function);
    }

    @Override
    public Object2ByteFunction composeObject(Object2ReferenceFunction function) {
        return Reference2ByteFunction$_CC.$default$composeObject(this, function);
    }

    @Override
    public Reference2ByteFunction composeReference(Reference2ReferenceFunction function) {
        return Reference2ByteFunction$_CC.$default$composeReference(this, function);
    }

    @Override
    public Short2ByteFunction composeShort(Short2ReferenceFunction function) {
        return Reference2ByteFunction$_CC.$default$composeShort(this, function);
    }

    /**
     * No field here holds a default return value, so this getter and the setter below keep nothing
     * in this class; any effect of the setter comes from the helper.
     */
    @Override
    public byte defaultReturnValue() {
        return Reference2ByteFunction$_CC.$default$defaultReturnValue(this);
    }

    @Override
    public void defaultReturnValue(byte b) {
        Reference2ByteFunction$_CC.$default$defaultReturnValue(this, b);
    }

    @Override
    public Byte get_2(Object o) {
        return Reference2ByteFunction$_CC.$default$get_2(this, o);
    }

    /**
     * A caller with an Object-typed key reaches this boxed path, not getByte directly; get_2 above
     * is the Byte-typed counterpart.
     */
    @Override
    public Object get(Object o) {
        return Reference2ByteFunction$_CC.$default$get(this, o);
    }

    /**
     * This is the only member with its own logic: first, second and the key go to a static helper
     * on Reference2ReferenceFunction, and that helper's byte is returned as is. It is final in a
     * final class, so it cannot be overridden.
     */
    @Override
    public final byte getByte(Object o) {
        return Reference2ReferenceFunction._lambda$andThenByte$0(first, second, o);
    }

    /**
     * The overloads split on the static type of the fallback: getOrDefault(k, (byte) 5) binds
     * here, a Byte argument binds to the next one, and an argument typed Object binds to the
     * third.
     */
    @Override
    public byte getOrDefault(Object o, byte b) {
        return Reference2ByteFunction$_CC.$default$getOrDefault(this, o, b);
    }

    @Override
    public Byte getOrDefault(Object o, Byte b) {
        return Reference2ByteFunction$_CC.$default$getOrDefault(this, o, b);
    }

    @Override
    public Object getOrDefault(Object o, Object o1) {
        return Reference2ByteFunction$_CC.$default$getOrDefault(this, o, o1);
    }

    /**
     * The class has no backing storage, so put and the remove methods have nothing local to
     * change. The same byte, Byte and Object overload split seen in getOrDefault applies here.
     */
    @Override
    public byte put(Object o, byte b) {
        return Reference2ByteFunction$_CC.$default$put(this, o, b);
    }

    @Override
    public Byte put(Object o, Byte b) {
        return Reference2ByteFunction$_CC.$default$put(this, o, b);
    }

    @Override
    public Object put(Object o, Object o1) {
        return Reference2ByteFunction$_CC.$default$put(this, o, o1);
    }

    @Override
    public Byte remove_2(Object o) {
        return Reference2ByteFunction$_CC.$default$remove_2(this, o);
    }

    @Override
    public Object remove(Object o) {
        return Reference2ByteFunction$_CC.$default$remove(this, o);
    }

    /**
     * Primitive-returning counterpart of remove_2 and remove; like them, it only forwards.
     */
    @Override
    public byte removeByte(Object o) {
        return Reference2ByteFunction$_CC.$default$removeByte(this, o);
    }
}
