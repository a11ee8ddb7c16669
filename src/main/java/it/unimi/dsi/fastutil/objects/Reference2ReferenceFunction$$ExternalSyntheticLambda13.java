/*
 * Implements Short2ReferenceFunction using a Reference2ReferenceFunction and a
 * Short2ReferenceFunction, both held in final fields. get(short) passes the two fields and the key
 * to a static method on Reference2ReferenceFunction and returns its object. Every other method
 * forwards to Short2ReferenceFunction$_CC, with this instance as the first argument. No other
 * state is kept, and once it is built no call order is required.
 */
package it.unimi.dsi.fastutil.objects;

import it.unimi.dsi.fastutil.bytes.Byte2ReferenceFunction;
import it.unimi.dsi.fastutil.bytes.Byte2ShortFunction;
import it.unimi.dsi.fastutil.chars.Char2ReferenceFunction;
import it.unimi.dsi.fastutil.chars.Char2ShortFunction;
import it.unimi.dsi.fastutil.doubles.Double2ReferenceFunction;
import it.unimi.dsi.fastutil.doubles.Double2ShortFunction;
import it.unimi.dsi.fastutil.floats.Float2ReferenceFunction;
import it.unimi.dsi.fastutil.floats.Float2ShortFunction;
import it.unimi.dsi.fastutil.ints.Int2ReferenceFunction;
import it.unimi.dsi.fastutil.ints.Int2ShortFunction;
import it.unimi.dsi.fastutil.longs.Long2ReferenceFunction;
import it.unimi.dsi.fastutil.longs.Long2ShortFunction;
import it.unimi.dsi.fastutil.shorts.Short2ByteFunction;
import it.unimi.dsi.fastutil.shorts.Short2CharFunction;
import it.unimi.dsi.fastutil.shorts.Short2DoubleFunction;
import it.unimi.dsi.fastutil.shorts.Short2FloatFunction;
import it.unimi.dsi.fastutil.shorts.Short2IntFunction;
import it.unimi.dsi.fastutil.shorts.Short2LongFunction;
import it.unimi.dsi.fastutil.shorts.Short2ObjectFunction;
import it.unimi.dsi.fastutil.shorts.Short2ReferenceFunction;
import it.unimi.dsi.fastutil.shorts.Short2ReferenceFunction$_CC;
import it.unimi.dsi.fastutil.shorts.Short2ShortFunction;

import java.util.function.Function;

/** Function produced by Reference2ReferenceFunction#composeShort. */
public final class Reference2ReferenceFunction$$ExternalSyntheticLambda13 implements Short2ReferenceFunction
{

	/**
	 * Set once by the constructor. get(short) passes it to the helper first, before inner. Because
	 * it is public, callers can read it.
	 */
	public final Reference2ReferenceFunction outer;
	/**
	 * The second argument to that helper. It is final, so the pairing never changes after
	 * construction.
	 */
	public final Short2ReferenceFunction inner;

	/**
	 * Stores both references as given, with no null check.
	 */
	public Reference2ReferenceFunction$$ExternalSyntheticLambda13( Reference2ReferenceFunction outer, Short2ReferenceFunction inner )
	{
		this.outer = outer;
		this.inner = inner;
	}

	/**
	 * Each andThenX method forwards this and the given function to the $_CC helper and returns
	 * what it builds. None of them reads outer or inner directly.
	 */
	@Override
	public Short2ByteFunction andThenByte( Reference2ByteFunction function )
	{
		return Short2ReferenceFunction$_CC.$default$andThenByte( this, function );
	}

	@Override
	public Short2CharFunction andThenChar( Reference2CharFunction function )
	{
		return Short2ReferenceFunction$_CC.$default$andThenChar( this, function );
	}

	@Override
	public Short2DoubleFunction andThenDouble( Reference2DoubleFunction function )
	{
		return Short2ReferenceFunction$_CC.$default$andThenDouble( this, function );
	}

	@Override
	public Short2FloatFunction andThenFloat( Reference2FloatFunction function )
	{
		return Short2ReferenceFunction$_CC.$default$andThenFloat( this, function );
	}

	@Override
	public Short2IntFunction andThenInt( Reference2IntFunction function )
	{
		return Short2ReferenceFunction$_CC.$default$andThenInt( this, function );
	}

	@Override
	public Short2LongFunction andThenLong( Reference2LongFunction function )
	{
		return Short2ReferenceFunction$_CC.$default$andThenLong( this, function );
	}

	@Override
	public Short2ObjectFunction andThenObject( Reference2ObjectFunction function )
	{
		return Short2ReferenceFunction$_CC.$default$andThenObject( this, function );
	}

	@Override
	public Short2ReferenceFunction andThenReference( Reference2ReferenceFunction function )
	{
		return Short2ReferenceFunction$_CC.$default$andThenReference( this, function );
	}

	@Override
	public Short2ShortFunction andThenShort( Reference2ShortFunction function )
	{
		return Short2ReferenceFunction$_CC.$default$andThenShort( this, function );
	}

	/**
	 * The key arrives as an int, although this type's own keys are shorts. An int such as 40000
	 * lies outside the short range of -32768 to 32767. What happens to such a value is left
	 * entirely to the helper.
	 */
	@Override
	public Object apply( int key )
	{
		return Short2ReferenceFunction$_CC.$default$apply( this, key );
	}

	@Override
	public Function compose( Function function )
	{
		return Short2ReferenceFunction$_CC.$default$compose( this, function );
	}

	/**
	 * The composeX methods, one for each key type, forward with this as the receiver argument.
	 * This class adds no logic on these paths.
	 */
	@Override
	public Byte2ReferenceFunction composeByte( Byte2ShortFunction function )
	{
		return Short2ReferenceFunction$_CC.$default$composeByte( this, function );
	}

	@Override
	public Char2ReferenceFunction composeChar( Char2ShortFunction function )
	{
		return Short2ReferenceFunction$_CC.$default$composeChar( this, function );
	}

	@Override
	public Double2ReferenceFunction composeDouble( Double2ShortFunction function )
	{
		return Short2ReferenceFunction$_CC.$default$composeDouble( this, function );
	}

	@Override
	public Float2ReferenceFunction composeFloat( Float2ShortFunction function )
	{
		return Short2ReferenceFunction$_CC.$default$composeFloat( this, function );
	}

	@Override
	public Int2ReferenceFunction composeInt( Int2ShortFunction function )
	{
		return Short2ReferenceFunction$_CC.$default$composeInt( this, function );
	}

	@Override
	public Long2ReferenceFunction composeLong( Long2ShortFunction function )
	{
		return Short2ReferenceFunction$_CC.$default$composeLong( this, function );
	}

	@Override
	public Object2ReferenceFunction composeObject( Object2ShortFunction function )
	{
		return Short2ReferenceFunction$_CC.$default$composeObject( this, function );
	}

	@Override
	public Reference2ReferenceFunction composeReference( Reference2ShortFunction function )
	{
		return Short2ReferenceFunction$_CC.$default$composeReference( this, function );
	}

	@Override
	public Short2ReferenceFunction composeShort( Short2ShortFunction function )
	{
		return Short2ReferenceFunction$_CC.$default$composeShort( this, function );
	}

	/**
	 * Overload choice follows the argument's static type. containsKey((short) 5) picks the short
	 * form, while containsKey(5) boxes to Integer and picks the Object form, because an int is
	 * never narrowed to short in a method call.
	 */
	@Override
	public boolean containsKey( Object key )
	{
		return Short2ReferenceFunction$_CC.$default$containsKey( this, key );
	}

	@Override
	public boolean containsKey( short key )
	{
		return Short2ReferenceFunction$_CC.$default$containsKey( this, key );
	}

	/**
	 * Both defaultReturnValue overloads forward to the helper. This class declares no field of its
	 * own for a default.
	 */
	@Override
	public Object defaultReturnValue()
	{
		return Short2ReferenceFunction$_CC.$default$defaultReturnValue( this );
	}

	@Override
	public void defaultReturnValue( Object rv )
	{
		Short2ReferenceFunction$_CC.$default$defaultReturnValue( this, rv );
	}

	/**
	 * A Short or any other object key comes here. get(5) also lands here as a boxed Integer
	 * instead of reaching get(short).
	 */
	@Override
	public Object get( Object key )
	{
		return Short2ReferenceFunction$_CC.$default$get( this, key );
	}

	/**
	 * The only method with its own body. It passes outer, inner and key, in that order, to
	 * Reference2ReferenceFunction._lambda$composeShort$3 and returns the result unchanged.
	 * Reordering the arguments would swap the two stored functions' roles.
	 */
	@Override
	public final Object get( final short key )
	{
		return Reference2ReferenceFunction._lambda$composeShort$3( outer, inner, key );
	}

	@Override
	public Object getOrDefault( Object key, Object defaultValue )
	{
		return Short2ReferenceFunction$_CC.$default$getOrDefault( this, key, defaultValue );
	}

	/**
	 * Picked only when the key's static type is short, as in getOrDefault((short) 7, d). A plain 7
	 * selects the Object overload above.
	 */
	@Override
	public Object getOrDefault( short key, Object defaultValue )
	{
		return Short2ReferenceFunction$_CC.$default$getOrDefault( this, key, defaultValue );
	}

	/**
	 * put((short) 3, v) picks the short form, and put(Short.valueOf((short) 3), v) the Short form,
	 * because Short is more specific than Object. put(3, v) picks this Object form, since an int
	 * boxes only to Integer, which is not a Short.
	 */
	@Override
	public Object put( Object key, Object value )
	{
		return Short2ReferenceFunction$_CC.$default$put( this, key, value );
	}

	@Override
	public Object put( Short key, Object value )
	{
		return Short2ReferenceFunction$_CC.$default$put( this, key, value );
	}

	@Override
	public Object put( short key, Object value )
	{
		return Short2ReferenceFunction$_CC.$default$put( this, key, value );
	}

	/**
	 * The same rule selects between the two remove overloads. remove((short) 3) takes the short
	 * form, and remove(3) takes this one with an Integer key.
	 */
	@Override
	public Object remove( Object key )
	{
		return Short2ReferenceFunction$_CC.$default$remove( this, key );
	}

	@Override
	public Object remove( short key )
	{
		return Short2ReferenceFunction$_CC.$default$remove( this, key );
	}
}
