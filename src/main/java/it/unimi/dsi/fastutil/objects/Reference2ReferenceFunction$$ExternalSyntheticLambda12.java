/*
 * Implements Reference2CharFunction using a Reference2ReferenceFunction and a
 * Reference2CharFunction, both held in final fields set by the constructor. getChar passes the two
 * fields and the key to a static method on Reference2ReferenceFunction and returns its char. Every
 * other method forwards to Reference2CharFunction$_CC, with this instance as the first argument.
 * Nothing else is stored, and once it is built no call order is required.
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

/** Function produced by Reference2ReferenceFunction#andThenChar. */
public final class Reference2ReferenceFunction$$ExternalSyntheticLambda12 implements Reference2CharFunction
{

	/**
	 * Assigned once in the constructor and never changed. getChar passes it to the static helper
	 * first, before inner. Because it is public, any holder of this object can also read it.
	 */
	public final Reference2ReferenceFunction outer;
	/**
	 * The second argument getChar passes on. Since it is final, each instance keeps the same pair
	 * of functions for its whole life.
	 */
	public final Reference2CharFunction inner;

	/**
	 * Stores both references without any check, so null values are kept as they are.
	 */
	public Reference2ReferenceFunction$$ExternalSyntheticLambda12( Reference2ReferenceFunction outer, Reference2CharFunction inner )
	{
		this.outer = outer;
		this.inner = inner;
	}

	/**
	 * The andThen and andThenX methods below all forward this instance and the given function to
	 * the $_CC helper and return its result. None of them reads outer or inner directly.
	 */
	@Override
	public Function andThen( Function function )
	{
		return Reference2CharFunction$_CC.$default$andThen( this, function );
	}

	@Override
	public Reference2ByteFunction andThenByte( Char2ByteFunction function )
	{
		return Reference2CharFunction$_CC.$default$andThenByte( this, function );
	}

	@Override
	public Reference2CharFunction andThenChar( Char2CharFunction function )
	{
		return Reference2CharFunction$_CC.$default$andThenChar( this, function );
	}

	@Override
	public Reference2DoubleFunction andThenDouble( Char2DoubleFunction function )
	{
		return Reference2CharFunction$_CC.$default$andThenDouble( this, function );
	}

	@Override
	public Reference2FloatFunction andThenFloat( Char2FloatFunction function )
	{
		return Reference2CharFunction$_CC.$default$andThenFloat( this, function );
	}

	@Override
	public Reference2IntFunction andThenInt( Char2IntFunction function )
	{
		return Reference2CharFunction$_CC.$default$andThenInt( this, function );
	}

	@Override
	public Reference2LongFunction andThenLong( Char2LongFunction function )
	{
		return Reference2CharFunction$_CC.$default$andThenLong( this, function );
	}

	@Override
	public Reference2ObjectFunction andThenObject( Char2ObjectFunction function )
	{
		return Reference2CharFunction$_CC.$default$andThenObject( this, function );
	}

	@Override
	public Reference2ReferenceFunction andThenReference( Char2ReferenceFunction function )
	{
		return Reference2CharFunction$_CC.$default$andThenReference( this, function );
	}

	@Override
	public Reference2ShortFunction andThenShort( Char2ShortFunction function )
	{
		return Reference2CharFunction$_CC.$default$andThenShort( this, function );
	}

	/**
	 * The declared return type is int, while getChar yields a char. Every char value, 0 to 65535,
	 * fits in an int without loss. The body still goes through the helper rather than calling
	 * getChar itself.
	 */
	@Override
	public int applyAsInt( Object key )
	{
		return Reference2CharFunction$_CC.$default$applyAsInt( this, key );
	}

	/**
	 * Each composeX method, from byte through short keys, forwards this and the given function to
	 * the helper. This class adds no logic on these paths.
	 */
	@Override
	public Byte2CharFunction composeByte( Byte2ReferenceFunction function )
	{
		return Reference2CharFunction$_CC.$default$composeByte( this, function );
	}

	@Override
	public Char2CharFunction composeChar( Char2ReferenceFunction function )
	{
		return Reference2CharFunction$_CC.$default$composeChar( this, function );
	}

	@Override
	public Double2CharFunction composeDouble( Double2ReferenceFunction function )
	{
		return Reference2CharFunction$_CC.$default$composeDouble( this, function );
	}

	@Override
	public Float2CharFunction composeFloat( Float2ReferenceFunction function )
	{
		return Reference2CharFunction$_CC.$default$composeFloat( this, function );
	}

	@Override
	public Int2CharFunction composeInt( Int2ReferenceFunction function )
	{
		return Reference2CharFunction$_CC.$default$composeInt( this, function );
	}

	@Override
	public Long2CharFunction composeLong( Long2ReferenceFunction function )
	{
		return Reference2CharFunction$_CC.$default$composeLong( this, function );
	}

	@Override
	public Object2CharFunction composeObject( Object2ReferenceFunction function )
	{
		return Reference2CharFunction$_CC.$default$composeObject( this, function );
	}

	@Override
	public Reference2CharFunction composeReference( Reference2ReferenceFunction function )
	{
		return Reference2CharFunction$_CC.$default$composeReference( this, function );
	}

	@Override
	public Short2CharFunction composeShort( Short2ReferenceFunction function )
	{
		return Reference2CharFunction$_CC.$default$composeShort( this, function );
	}

	/**
	 * Both defaultReturnValue overloads forward to the helper. This class declares no field of its
	 * own for a default.
	 */
	@Override
	public char defaultReturnValue()
	{
		return Reference2CharFunction$_CC.$default$defaultReturnValue( this );
	}

	@Override
	public void defaultReturnValue( char rv )
	{
		Reference2CharFunction$_CC.$default$defaultReturnValue( this, rv );
	}

	/**
	 * get_2 returns a boxed Character and get returns Object, and each forwards the key unchanged.
	 */
	@Override
	public Character get_2( Object key )
	{
		return Reference2CharFunction$_CC.$default$get_2( this, key );
	}

	@Override
	public Object get( Object key )
	{
		return Reference2CharFunction$_CC.$default$get( this, key );
	}

	/**
	 * The only method with its own body. It passes outer, inner and key, in that order, to
	 * Reference2ReferenceFunction._lambda$andThenChar$8 and returns the char as given. Reordering
	 * the arguments would swap the two stored functions' roles.
	 */
	@Override
	public final char getChar( final Object key )
	{
		return Reference2ReferenceFunction._lambda$andThenChar$8( outer, inner, key );
	}

	/**
	 * Overload choice follows the static type of defaultValue. getOrDefault(k, 'x') takes the char
	 * form. getOrDefault(k, 65) does not, because an int is never narrowed to char in a method
	 * call: it boxes to Integer and lands on the Object form. A null default picks the Character
	 * form, which is more specific than Object.
	 */
	@Override
	public char getOrDefault( Object key, char defaultValue )
	{
		return Reference2CharFunction$_CC.$default$getOrDefault( this, key, defaultValue );
	}

	@Override
	public Character getOrDefault( Object key, Character defaultValue )
	{
		return Reference2CharFunction$_CC.$default$getOrDefault( this, key, defaultValue );
	}

	@Override
	public Object getOrDefault( Object key, Object defaultValue )
	{
		return Reference2CharFunction$_CC.$default$getOrDefault( this, key, defaultValue );
	}

	/**
	 * put resolves the same way. put(k, (char) 65) uses the char form, put(k, 65) the Object form
	 * with a boxed Integer, and put(k, Character.valueOf('A')) the Character form.
	 */
	@Override
	public char put( Object key, char value )
	{
		return Reference2CharFunction$_CC.$default$put( this, key, value );
	}

	@Override
	public Character put( Object key, Character value )
	{
		return Reference2CharFunction$_CC.$default$put( this, key, value );
	}

	@Override
	public Object put( Object key, Object value )
	{
		return Reference2CharFunction$_CC.$default$put( this, key, value );
	}

	/**
	 * remove_2, remove and removeChar differ only in return type (Character, Object and char).
	 * Each forwards the key to the helper.
	 */
	@Override
	public Character remove_2( Object key )
	{
		return Reference2CharFunction$_CC.$default$remove_2( this, key );
	}

	@Override
	public Object remove( Object key )
	{
		return Reference2CharFunction$_CC.$default$remove( this, key );
	}

	@Override
	public char removeChar( Object key )
	{
		return Reference2CharFunction$_CC.$default$removeChar( this, key );
	}
}
