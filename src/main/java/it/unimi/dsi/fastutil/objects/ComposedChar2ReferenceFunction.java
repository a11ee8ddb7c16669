/*
 * Presents two functions, one from char to object and one from object to reference, as a single
 * Char2ReferenceFunction. The constructor stores both in public final fields that are never
 * reassigned, so an instance is fixed once built. Only get(char) reads those fields, handing both
 * functions and the key to Object2ReferenceFunction._lambda$composeChar$9 and returning its
 * result. Each remaining method forwards this and its arguments to the same-named $default$ method
 * of Char2ReferenceFunction$_CC, so its behaviour is whatever that helper defines for a
 * Char2ReferenceFunction.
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

/** Wraps the composition of a primitive-to-object function and an object-to-reference function.
	
*/

final public class ComposedChar2ReferenceFunction implements Char2ReferenceFunction {
		/** The first function. */
		public final Object2ReferenceFunction object2ReferenceFunction;
		/** The second function. */
		public final Char2ObjectFunction char2ObjectFunction;

		/** Creates the composition of the functions specified. 
		 * 
		 * @param object2ReferenceFunction the first function.
		 * @param char2ObjectFunction the second function.
		 */
		public ComposedChar2ReferenceFunction( final Object2ReferenceFunction object2ReferenceFunction, final Char2ObjectFunction char2ObjectFunction ) { this.object2ReferenceFunction = object2ReferenceFunction; this.char2ObjectFunction = char2ObjectFunction; }
		
		/**
		 * Builds a char-keyed byte function from a reference-to-byte function: keys come from this
		 * object, values from the argument; the helper receives this.
		 */
		@Override
		public Char2ByteFunction andThenByte( Reference2ByteFunction function ) { return Char2ReferenceFunction$_CC.$default$andThenByte( this, function ); }

		@Override
		public Char2CharFunction andThenChar( Reference2CharFunction function ) { return Char2ReferenceFunction$_CC.$default$andThenChar( this, function ); }

		@Override
		public Char2DoubleFunction andThenDouble( Reference2DoubleFunction function ) { return Char2ReferenceFunction$_CC.$default$andThenDouble( this, function ); }

		@Override
		public Char2FloatFunction andThenFloat( Reference2FloatFunction function ) { return Char2ReferenceFunction$_CC.$default$andThenFloat( this, function ); }

		@Override
		public Char2IntFunction andThenInt( Reference2IntFunction function ) { return Char2ReferenceFunction$_CC.$default$andThenInt( this, function ); }

		@Override
		public Char2LongFunction andThenLong( Reference2LongFunction function ) { return Char2ReferenceFunction$_CC.$default$andThenLong( this, function ); }

		@Override
		public Char2ObjectFunction andThenObject( Reference2ObjectFunction function ) { return Char2ReferenceFunction$_CC.$default$andThenObject( this, function ); }

		/**
		 * For a reference result the returned function still takes char keys, with values supplied
		 * by the given Reference2ReferenceFunction.
		 */
		@Override
		public Char2ReferenceFunction andThenReference( Reference2ReferenceFunction function ) { return Char2ReferenceFunction$_CC.$default$andThenReference( this, function ); }

		@Override
		public Char2ShortFunction andThenShort( Reference2ShortFunction function ) { return Char2ReferenceFunction$_CC.$default$andThenShort( this, function ); }

		/**
		 * Takes an int rather than a char; a char fits in int as 0..65535, but negative ints or
		 * ints above 65535 lie outside the char range, and they reach the helper unchanged.
		 */
		@Override
		public Object apply( int k ) { return Char2ReferenceFunction$_CC.$default$apply( this, k ); }

		/**
		 * Raw java.util.function.Function on both sides, so no compile-time check ties the
		 * argument's output to this function's char keys.
		 */
		@Override
		public Function compose( Function function ) { return Char2ReferenceFunction$_CC.$default$compose( this, function ); }

		/**
		 * Each composeX puts an X2CharFunction in front of this function; composeByte, for
		 * instance, turns a Byte2CharFunction into a Byte2ReferenceFunction with byte keys and
		 * reference values.
		 */
		@Override
		public Byte2ReferenceFunction composeByte( Byte2CharFunction function ) { return Char2ReferenceFunction$_CC.$default$composeByte( this, function ); }

		@Override
		public Char2ReferenceFunction composeChar( Char2CharFunction function ) { return Char2ReferenceFunction$_CC.$default$composeChar( this, function ); }

		@Override
		public Double2ReferenceFunction composeDouble( Double2CharFunction function ) { return Char2ReferenceFunction$_CC.$default$composeDouble( this, function ); }

		@Override
		public Float2ReferenceFunction composeFloat( Float2CharFunction function ) { return Char2ReferenceFunction$_CC.$default$composeFloat( this, function ); }

		@Override
		public Int2ReferenceFunction composeInt( Int2CharFunction function ) { return Char2ReferenceFunction$_CC.$default$composeInt( this, function ); }

		@Override
		public Long2ReferenceFunction composeLong( Long2CharFunction function ) { return Char2ReferenceFunction$_CC.$default$composeLong( this, function ); }

		@Override
		public Object2ReferenceFunction composeObject( Object2CharFunction function ) { return Char2ReferenceFunction$_CC.$default$composeObject( this, function ); }

		@Override
		public Reference2ReferenceFunction composeReference( Reference2CharFunction function ) { return Char2ReferenceFunction$_CC.$default$composeReference( this, function ); }

		@Override
		public Short2ReferenceFunction composeShort( Short2CharFunction function ) { return Char2ReferenceFunction$_CC.$default$composeShort( this, function ); }

		/**
		 * Primitive overload: containsKey('a') binds here, while a Character or any other object
		 * binds to containsKey(Object) below.
		 */
		@Override
		public boolean containsKey( char k ) { return Char2ReferenceFunction$_CC.$default$containsKey( this, k ); }

		@Override
		public boolean containsKey( Object key ) { return Char2ReferenceFunction$_CC.$default$containsKey( this, key ); }

		/**
		 * No field in this class holds a default value, so this getter and the setter below keep
		 * nothing here and defer to the helper.
		 */
		@Override
		public Object defaultReturnValue() { return Char2ReferenceFunction$_CC.$default$defaultReturnValue( this ); }

		@Override
		public void defaultReturnValue( Object value ) { Char2ReferenceFunction$_CC.$default$defaultReturnValue( this, value ); }

		/**
		 * Only method that uses the fields: it passes both functions and k to
		 * Object2ReferenceFunction._lambda$composeChar$9 and returns that value directly,
		 * bypassing Char2ReferenceFunction$_CC.
		 */
		@Override
		public final Object get( char k ) { return Object2ReferenceFunction._lambda$composeChar$9( object2ReferenceFunction, char2ObjectFunction, k ); }

		/**
		 * Lookup by Object key leaves the fields untouched and forwards this with the key; with a
		 * primitive char, get(char) reaches them directly.
		 */
		@Override
		public Object get( Object key ) { return Char2ReferenceFunction$_CC.$default$get( this, key ); }

		/**
		 * The fallback here is given per call, apart from defaultReturnValue, and both
		 * getOrDefault overloads forward it as received.
		 */
		@Override
		public Object getOrDefault( char k, Object defaultValue ) { return Char2ReferenceFunction$_CC.$default$getOrDefault( this, k, defaultValue ); }

		@Override
		public Object getOrDefault( Object key, Object defaultValue ) { return Char2ReferenceFunction$_CC.$default$getOrDefault( this, key, defaultValue ); }

		/**
		 * Java chooses among the three put overloads by specificity: put('a', v) lands here,
		 * put(Character.valueOf('a'), v) on put(Character, Object), and put("x", v) on put(Object,
		 * Object).
		 */
		@Override
		public Object put( char k, Object value ) { return Char2ReferenceFunction$_CC.$default$put( this, k, value ); }

		@Override
		public Object put( Character key, Object value ) { return Char2ReferenceFunction$_CC.$default$put( this, key, value ); }

		@Override
		public Object put( Object key, Object value ) { return Char2ReferenceFunction$_CC.$default$put( this, key, value ); }

		/**
		 * remove splits into primitive and Object overloads just as containsKey does; neither can
		 * reassign the final fields.
		 */
		@Override
		public Object remove( char k ) { return Char2ReferenceFunction$_CC.$default$remove( this, k ); }

		@Override
		public Object remove( Object key ) { return Char2ReferenceFunction$_CC.$default$remove( this, key ); }
}
