/*
 * Presents two functions, one from byte to object and one from object to reference, as a single
 * Byte2ReferenceFunction. Both are stored in public final fields by the constructor and never
 * reassigned, so an instance stays fixed once built. get(byte) is the one method that reads those
 * fields: it hands both functions and the key to Object2ReferenceFunction._lambda$composeByte$1
 * and returns whatever that gives back. Every other method forwards this, plus its own arguments,
 * to the matching $default$ method of Byte2ReferenceFunction$_CC, so their results are whatever
 * those helpers define for a Byte2ReferenceFunction.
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
import it.unimi.dsi.fastutil.bytes.Byte2ReferenceFunction$_CC;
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

/** Wraps the composition of a primitive-to-object function and an object-to-reference function.
	
*/

final public class ComposedByte2ReferenceFunction implements Byte2ReferenceFunction {
		/** The first function. */
		public final Object2ReferenceFunction object2ReferenceFunction;
		/** The second function. */
		public final Byte2ObjectFunction byte2ObjectFunction;

		/** Creates the composition of the functions specified. 
		 * 
		 * @param object2ReferenceFunction the first function.
		 * @param byte2ObjectFunction the second function.
		 */
		public ComposedByte2ReferenceFunction( final Object2ReferenceFunction object2ReferenceFunction, final Byte2ObjectFunction byte2ObjectFunction ) { this.object2ReferenceFunction = object2ReferenceFunction; this.byte2ObjectFunction = byte2ObjectFunction; }
		
		/**
		 * Takes a reference-to-byte function and yields a byte-keyed byte function, pairing this
		 * object's key type with the argument's value type; the work is forwarded along with this.
		 */
		@Override
		public Byte2ByteFunction andThenByte( Reference2ByteFunction function ) { return Byte2ReferenceFunction$_CC.$default$andThenByte( this, function ); }

		@Override
		public Byte2CharFunction andThenChar( Reference2CharFunction function ) { return Byte2ReferenceFunction$_CC.$default$andThenChar( this, function ); }

		@Override
		public Byte2DoubleFunction andThenDouble( Reference2DoubleFunction function ) { return Byte2ReferenceFunction$_CC.$default$andThenDouble( this, function ); }

		@Override
		public Byte2FloatFunction andThenFloat( Reference2FloatFunction function ) { return Byte2ReferenceFunction$_CC.$default$andThenFloat( this, function ); }

		@Override
		public Byte2IntFunction andThenInt( Reference2IntFunction function ) { return Byte2ReferenceFunction$_CC.$default$andThenInt( this, function ); }

		@Override
		public Byte2LongFunction andThenLong( Reference2LongFunction function ) { return Byte2ReferenceFunction$_CC.$default$andThenLong( this, function ); }

		@Override
		public Byte2ObjectFunction andThenObject( Reference2ObjectFunction function ) { return Byte2ReferenceFunction$_CC.$default$andThenObject( this, function ); }

		/**
		 * Same pattern for a reference result: the returned function keeps byte keys and takes its
		 * values from the given Reference2ReferenceFunction.
		 */
		@Override
		public Byte2ReferenceFunction andThenReference( Reference2ReferenceFunction function ) { return Byte2ReferenceFunction$_CC.$default$andThenReference( this, function ); }

		@Override
		public Byte2ShortFunction andThenShort( Reference2ShortFunction function ) { return Byte2ReferenceFunction$_CC.$default$andThenShort( this, function ); }

		/**
		 * The key arrives as an int, wider than byte, and is passed to the helper unchanged; any
		 * handling of values outside -128..127 is left to the helper.
		 */
		@Override
		public Object apply( int k ) { return Byte2ReferenceFunction$_CC.$default$apply( this, k ); }

		/**
		 * Raw java.util.function.Function in and out, so the compiler does not check that the
		 * argument's results fit this function's byte keys.
		 */
		@Override
		public Function compose( Function function ) { return Byte2ReferenceFunction$_CC.$default$compose( this, function ); }

		/**
		 * Each composeX mirrors andThenX on the input side, with an X2ByteFunction feeding this
		 * function; for example composeInt turns an Int2ByteFunction into an Int2ReferenceFunction
		 * with int keys and reference values.
		 */
		@Override
		public Byte2ReferenceFunction composeByte( Byte2ByteFunction function ) { return Byte2ReferenceFunction$_CC.$default$composeByte( this, function ); }

		@Override
		public Char2ReferenceFunction composeChar( Char2ByteFunction function ) { return Byte2ReferenceFunction$_CC.$default$composeChar( this, function ); }

		@Override
		public Double2ReferenceFunction composeDouble( Double2ByteFunction function ) { return Byte2ReferenceFunction$_CC.$default$composeDouble( this, function ); }

		@Override
		public Float2ReferenceFunction composeFloat( Float2ByteFunction function ) { return Byte2ReferenceFunction$_CC.$default$composeFloat( this, function ); }

		@Override
		public Int2ReferenceFunction composeInt( Int2ByteFunction function ) { return Byte2ReferenceFunction$_CC.$default$composeInt( this, function ); }

		@Override
		public Long2ReferenceFunction composeLong( Long2ByteFunction function ) { return Byte2ReferenceFunction$_CC.$default$composeLong( this, function ); }

		@Override
		public Object2ReferenceFunction composeObject( Object2ByteFunction function ) { return Byte2ReferenceFunction$_CC.$default$composeObject( this, function ); }

		@Override
		public Reference2ReferenceFunction composeReference( Reference2ByteFunction function ) { return Byte2ReferenceFunction$_CC.$default$composeReference( this, function ); }

		@Override
		public Short2ReferenceFunction composeShort( Short2ByteFunction function ) { return Byte2ReferenceFunction$_CC.$default$composeShort( this, function ); }

		/**
		 * Primitive overload: containsKey((byte) 3) binds here, while a boxed Byte or any other
		 * object binds to containsKey(Object) below.
		 */
		@Override
		public boolean containsKey( byte k ) { return Byte2ReferenceFunction$_CC.$default$containsKey( this, k ); }

		@Override
		public boolean containsKey( Object key ) { return Byte2ReferenceFunction$_CC.$default$containsKey( this, key ); }

		/**
		 * The class declares no field for a default value, so neither this getter nor the setter
		 * below keeps one here; both go through the helper.
		 */
		@Override
		public Object defaultReturnValue() { return Byte2ReferenceFunction$_CC.$default$defaultReturnValue( this ); }

		@Override
		public void defaultReturnValue( Object value ) { Byte2ReferenceFunction$_CC.$default$defaultReturnValue( this, value ); }

		/**
		 * Only method that reads the two fields: it passes both functions and k to
		 * Object2ReferenceFunction._lambda$composeByte$1 and returns that result as is, without
		 * going through Byte2ReferenceFunction$_CC.
		 */
		@Override
		public final Object get( byte k ) { return Object2ReferenceFunction._lambda$composeByte$1( object2ReferenceFunction, byte2ObjectFunction, k ); }

		/**
		 * Object-keyed lookup leaves the fields alone and forwards this with the key; a caller
		 * holding a primitive byte reaches the fields directly through get(byte).
		 */
		@Override
		public Object get( Object key ) { return Byte2ReferenceFunction$_CC.$default$get( this, key ); }

		/**
		 * The fallback is supplied per call, separately from defaultReturnValue, and both
		 * getOrDefault overloads forward it unchanged.
		 */
		@Override
		public Object getOrDefault( byte k, Object defaultValue ) { return Byte2ReferenceFunction$_CC.$default$getOrDefault( this, k, defaultValue ); }

		@Override
		public Object getOrDefault( Object key, Object defaultValue ) { return Byte2ReferenceFunction$_CC.$default$getOrDefault( this, key, defaultValue ); }

		/**
		 * Three put overloads coexist and Java picks the most specific: put((byte) 3, v) lands
		 * here, put(Byte.valueOf((byte) 3), v) on put(Byte, Object), and put("x", v) on
		 * put(Object, Object).
		 */
		@Override
		public Object put( byte k, Object value ) { return Byte2ReferenceFunction$_CC.$default$put( this, k, value ); }

		@Override
		public Object put( Byte key, Object value ) { return Byte2ReferenceFunction$_CC.$default$put( this, key, value ); }

		@Override
		public Object put( Object key, Object value ) { return Byte2ReferenceFunction$_CC.$default$put( this, key, value ); }

		/**
		 * remove follows the same primitive-versus-Object overload split as containsKey; neither
		 * overload can reassign the two fields, which are final.
		 */
		@Override
		public Object remove( byte k ) { return Byte2ReferenceFunction$_CC.$default$remove( this, k ); }

		@Override
		public Object remove( Object key ) { return Byte2ReferenceFunction$_CC.$default$remove( this, key ); }
}
