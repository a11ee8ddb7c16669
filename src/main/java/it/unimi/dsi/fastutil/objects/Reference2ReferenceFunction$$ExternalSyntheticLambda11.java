/*
 * Implements Reference2DoubleFunction using a Reference2ReferenceFunction and a
 * Reference2DoubleFunction, both fixed at construction in final fields. getDouble passes the two
 * fields and the key to a static method on Reference2ReferenceFunction and returns its double.
 * Every other method forwards to the matching static helper on Reference2DoubleFunction$_CC, with
 * this instance as the first argument. Apart from the two fields the object keeps no state, and
 * once it is built no call order is required.
 */
package it.unimi.dsi.fastutil.objects;

import it.unimi.dsi.fastutil.bytes.Byte2DoubleFunction;
import it.unimi.dsi.fastutil.bytes.Byte2ReferenceFunction;
import it.unimi.dsi.fastutil.chars.Char2DoubleFunction;
import it.unimi.dsi.fastutil.chars.Char2ReferenceFunction;
import it.unimi.dsi.fastutil.doubles.Double2ByteFunction;
import it.unimi.dsi.fastutil.doubles.Double2CharFunction;
import it.unimi.dsi.fastutil.doubles.Double2DoubleFunction;
import it.unimi.dsi.fastutil.doubles.Double2FloatFunction;
import it.unimi.dsi.fastutil.doubles.Double2IntFunction;
import it.unimi.dsi.fastutil.doubles.Double2LongFunction;
import it.unimi.dsi.fastutil.doubles.Double2ObjectFunction;
import it.unimi.dsi.fastutil.doubles.Double2ReferenceFunction;
import it.unimi.dsi.fastutil.doubles.Double2ShortFunction;
import it.unimi.dsi.fastutil.floats.Float2DoubleFunction;
import it.unimi.dsi.fastutil.floats.Float2ReferenceFunction;
import it.unimi.dsi.fastutil.ints.Int2DoubleFunction;
import it.unimi.dsi.fastutil.ints.Int2ReferenceFunction;
import it.unimi.dsi.fastutil.longs.Long2DoubleFunction;
import it.unimi.dsi.fastutil.longs.Long2ReferenceFunction;
import it.unimi.dsi.fastutil.shorts.Short2DoubleFunction;
import it.unimi.dsi.fastutil.shorts.Short2ReferenceFunction;

import java.util.function.Function;

/** Function produced by Reference2ReferenceFunction#andThenDouble. */
public final class Reference2ReferenceFunction$$ExternalSyntheticLambda11 implements Reference2DoubleFunction
{

	/**
	 * Set once by the constructor and never reassigned. getDouble passes it to the static helper
	 * as the first argument, ahead of inner. Because it is public, any caller holding this object
	 * can also read it.
	 */
	public final Reference2ReferenceFunction outer;
	/**
	 * The second argument to that helper. Like outer, it stays fixed for the life of the object,
	 * so a given instance always pairs the same two functions.
	 */
	public final Reference2DoubleFunction inner;

	/**
	 * Stores both references without checking them, so a null outer or inner is kept as it is.
	 * Nothing else is computed here.
	 */
	public Reference2ReferenceFunction$$ExternalSyntheticLambda11( Reference2ReferenceFunction outer, Reference2DoubleFunction inner )
	{
		this.outer = outer;
		this.inner = inner;
	}

	/**
	 * The andThen and andThenX methods that follow all hand this instance and the given function
	 * to Reference2DoubleFunction$_CC, so each result is whatever that helper builds around this
	 * object. None of them reads outer or inner directly.
	 */
	@Override
	public Function andThen( Function function )
	{
		return Reference2DoubleFunction$_CC.$default$andThen( this, function );
	}

	@Override
	public Reference2ByteFunction andThenByte( Double2ByteFunction function )
	{
		return Reference2DoubleFunction$_CC.$default$andThenByte( this, function );
	}

	@Override
	public Reference2CharFunction andThenChar( Double2CharFunction function )
	{
		return Reference2DoubleFunction$_CC.$default$andThenChar( this, function );
	}

	@Override
	public Reference2DoubleFunction andThenDouble( Double2DoubleFunction function )
	{
		return Reference2DoubleFunction$_CC.$default$andThenDouble( this, function );
	}

	@Override
	public Reference2FloatFunction andThenFloat( Double2FloatFunction function )
	{
		return Reference2DoubleFunction$_CC.$default$andThenFloat( this, function );
	}

	@Override
	public Reference2IntFunction andThenInt( Double2IntFunction function )
	{
		return Reference2DoubleFunction$_CC.$default$andThenInt( this, function );
	}

	@Override
	public Reference2LongFunction andThenLong( Double2LongFunction function )
	{
		return Reference2DoubleFunction$_CC.$default$andThenLong( this, function );
	}

	@Override
	public Reference2ObjectFunction andThenObject( Double2ObjectFunction function )
	{
		return Reference2DoubleFunction$_CC.$default$andThenObject( this, function );
	}

	@Override
	public Reference2ReferenceFunction andThenReference( Double2ReferenceFunction function )
	{
		return Reference2DoubleFunction$_CC.$default$andThenReference( this, function );
	}

	@Override
	public Reference2ShortFunction andThenShort( Double2ShortFunction function )
	{
		return Reference2DoubleFunction$_CC.$default$andThenShort( this, function );
	}

	/**
	 * Returns whatever the $_CC helper gives for this instance and key. This class adds no logic
	 * of its own on this path.
	 */
	@Override
	public double applyAsDouble( Object key )
	{
		return Reference2DoubleFunction$_CC.$default$applyAsDouble( this, key );
	}

	/**
	 * The composeX methods, one for each key type from byte to short, also forward with this as
	 * the receiver argument. How the new function's key reaches this one is decided only by the
	 * helper.
	 */
	@Override
	public Byte2DoubleFunction composeByte( Byte2ReferenceFunction function )
	{
		return Reference2DoubleFunction$_CC.$default$composeByte( this, function );
	}

	@Override
	public Char2DoubleFunction composeChar( Char2ReferenceFunction function )
	{
		return Reference2DoubleFunction$_CC.$default$composeChar( this, function );
	}

	@Override
	public Double2DoubleFunction composeDouble( Double2ReferenceFunction function )
	{
		return Reference2DoubleFunction$_CC.$default$composeDouble( this, function );
	}

	@Override
	public Float2DoubleFunction composeFloat( Float2ReferenceFunction function )
	{
		return Reference2DoubleFunction$_CC.$default$composeFloat( this, function );
	}

	@Override
	public Int2DoubleFunction composeInt( Int2ReferenceFunction function )
	{
		return Reference2DoubleFunction$_CC.$default$composeInt( this, function );
	}

	@Override
	public Long2DoubleFunction composeLong( Long2ReferenceFunction function )
	{
		return Reference2DoubleFunction$_CC.$default$composeLong( this, function );
	}

	@Override
	public Object2DoubleFunction composeObject( Object2ReferenceFunction function )
	{
		return Reference2DoubleFunction$_CC.$default$composeObject( this, function );
	}

	@Override
	public Reference2DoubleFunction composeReference( Reference2ReferenceFunction function )
	{
		return Reference2DoubleFunction$_CC.$default$composeReference( this, function );
	}

	@Override
	public Short2DoubleFunction composeShort( Short2ReferenceFunction function )
	{
		return Reference2DoubleFunction$_CC.$default$composeShort( this, function );
	}

	/**
	 * Both defaultReturnValue overloads forward to the helper. This class declares no field of its
	 * own for a default value.
	 */
	@Override
	public double defaultReturnValue()
	{
		return Reference2DoubleFunction$_CC.$default$defaultReturnValue( this );
	}

	@Override
	public void defaultReturnValue( double rv )
	{
		Reference2DoubleFunction$_CC.$default$defaultReturnValue( this, rv );
	}

	/**
	 * get_2 returns a boxed Double where get returns Object. Both forward the same key to the
	 * helper.
	 */
	@Override
	public Double get_2( Object key )
	{
		return Reference2DoubleFunction$_CC.$default$get_2( this, key );
	}

	@Override
	public Object get( Object key )
	{
		return Reference2DoubleFunction$_CC.$default$get( this, key );
	}

	/**
	 * The only method with its own body. It passes outer, inner and key, in that order, to
	 * Reference2ReferenceFunction._lambda$andThenDouble$12 and returns the double unchanged.
	 * Swapping the argument order would swap the roles of the two stored functions.
	 */
	@Override
	public final double getDouble( final Object key )
	{
		return Reference2ReferenceFunction._lambda$andThenDouble$12( outer, inner, key );
	}

	/**
	 * Java picks among the three getOrDefault overloads by the static type of defaultValue.
	 * getOrDefault(k, 1.5) and even getOrDefault(k, 1) take the double form, since int widens to
	 * double before any boxing is tried. Double.valueOf(1.5) or a null default takes the Double
	 * form, because Double is more specific than Object. Only a reference that is not a Double
	 * reaches the Object form.
	 */
	@Override
	public double getOrDefault( Object key, double defaultValue )
	{
		return Reference2DoubleFunction$_CC.$default$getOrDefault( this, key, defaultValue );
	}

	@Override
	public Double getOrDefault( Object key, Double defaultValue )
	{
		return Reference2DoubleFunction$_CC.$default$getOrDefault( this, key, defaultValue );
	}

	@Override
	public Object getOrDefault( Object key, Object defaultValue )
	{
		return Reference2DoubleFunction$_CC.$default$getOrDefault( this, key, defaultValue );
	}

	/**
	 * The three put overloads resolve the same way. put(k, 2) selects put(Object, double), put(k,
	 * null) selects the Double form, and a String value selects the Object form.
	 */
	@Override
	public double put( Object key, double value )
	{
		return Reference2DoubleFunction$_CC.$default$put( this, key, value );
	}

	@Override
	public Double put( Object key, Double value )
	{
		return Reference2DoubleFunction$_CC.$default$put( this, key, value );
	}

	@Override
	public Object put( Object key, Object value )
	{
		return Reference2DoubleFunction$_CC.$default$put( this, key, value );
	}

	/**
	 * remove_2, remove and removeDouble differ only in return type (Double, Object and double).
	 * Each forwards the key unchanged to its own helper.
	 */
	@Override
	public Double remove_2( Object key )
	{
		return Reference2DoubleFunction$_CC.$default$remove_2( this, key );
	}

	@Override
	public Object remove( Object key )
	{
		return Reference2DoubleFunction$_CC.$default$remove( this, key );
	}

	@Override
	public double removeDouble( Object key )
	{
		return Reference2DoubleFunction$_CC.$default$removeDouble( this, key );
	}
}
