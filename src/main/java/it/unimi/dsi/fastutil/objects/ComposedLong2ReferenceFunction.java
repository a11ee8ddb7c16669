/*
 * Presents two functions, one from long to object and one from object to reference, as a single
 * Long2ReferenceFunction. Both are held in public final fields set once by the constructor, so an
 * instance cannot be re-pointed after it is built. get(long) is the one method that reads those
 * fields, passing both functions and the key to Object2ReferenceFunction._lambda$composeLong$7 and
 * returning its result. All other methods forward this and their own arguments to the matching
 * $default$ method of Long2ReferenceFunction$_CC, so their results are whatever those helpers
 * define for a Long2ReferenceFunction.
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
import it.unimi.dsi.fastutil.longs.Long2ReferenceFunction$_CC;
import it.unimi.dsi.fastutil.longs.Long2ShortFunction;
import it.unimi.dsi.fastutil.shorts.Short2LongFunction;
import it.unimi.dsi.fastutil.shorts.Short2ReferenceFunction;

import java.util.function.Function;

/** Wraps the composition of a primitive-to-object function and an object-to-reference function.
	
*/

final public class ComposedLong2ReferenceFunction implements Long2ReferenceFunction {
		/** The first function. */
		public final Object2ReferenceFunction object2ReferenceFunction;
		/** The second function. */
		public final Long2ObjectFunction long2ObjectFunction;

		/** Creates the composition of the functions specified. 
		 * 
		 * @param object2ReferenceFunction the first function.
		 * @param long2ObjectFunction the second function.
		 */
		public ComposedLong2ReferenceFunction( final Object2ReferenceFunction object2ReferenceFunction, final Long2ObjectFunction long2ObjectFunction ) { this.object2ReferenceFunction = object2ReferenceFunction; this.long2ObjectFunction = long2ObjectFunction; }
		
		/**
		 * Produces a long-keyed byte function from a reference-to-byte function: this object
		 * supplies the key type, the argument the value type; the helper receives this.
		 */
		@Override
		public Long2ByteFunction andThenByte( Reference2ByteFunction function ) { return Long2ReferenceFunction$_CC.$default$andThenByte( this, function ); }

		@Override
		public Long2CharFunction andThenChar( Reference2CharFunction function ) { return Long2ReferenceFunction$_CC.$default$andThenChar( this, function ); }

		@Override
		public Long2DoubleFunction andThenDouble( Reference2DoubleFunction function ) { return Long2ReferenceFunction$_CC.$default$andThenDouble( this, function ); }

		@Override
		public Long2FloatFunction andThenFloat( Reference2FloatFunction function ) { return Long2ReferenceFunction$_CC.$default$andThenFloat( this, function ); }

		@Override
		public Long2IntFunction andThenInt( Reference2IntFunction function ) { return Long2ReferenceFunction$_CC.$default$andThenInt( this, function ); }

		@Override
		public Long2LongFunction andThenLong( Reference2LongFunction function ) { return Long2ReferenceFunction$_CC.$default$andThenLong( this, function ); }

		@Override
		public Long2ObjectFunction andThenObject( Reference2ObjectFunction function ) { return Long2ReferenceFunction$_CC.$default$andThenObject( this, function ); }

		/**
		 * With a reference result the returned function keeps long keys and draws its values from
		 * the given Reference2ReferenceFunction.
		 */
		@Override
		public Long2ReferenceFunction andThenReference( Reference2ReferenceFunction function ) { return Long2ReferenceFunction$_CC.$default$andThenReference( this, function ); }

		@Override
		public Long2ShortFunction andThenShort( Reference2ShortFunction function ) { return Long2ReferenceFunction$_CC.$default$andThenShort( this, function ); }

		/**
		 * The parameter has the same long type as the key, so the value reaches the helper without
		 * widening or any range question.
		 */
		@Override
		public Object apply( long k ) { return Long2ReferenceFunction$_CC.$default$apply( this, k ); }

		/**
		 * Raw java.util.function.Function in and out, so the compiler cannot check that the
		 * argument produces values usable as long keys.
		 */
		@Override
		public Function compose( Function function ) { return Long2ReferenceFunction$_CC.$default$compose( this, function ); }

		/**
		 * Each composeX places an X2LongFunction before this function; composeInt, for example,
		 * turns an Int2LongFunction into an Int2ReferenceFunction with int keys and reference
		 * values.
		 */
		@Override
		public Byte2ReferenceFunction composeByte( Byte2LongFunction function ) { return Long2ReferenceFunction$_CC.$default$composeByte( this, function ); }

		@Override
		public Char2ReferenceFunction composeChar( Char2LongFunction function ) { return Long2ReferenceFunction$_CC.$default$composeChar( this, function ); }

		@Override
		public Double2ReferenceFunction composeDouble( Double2LongFunction function ) { return Long2ReferenceFunction$_CC.$default$composeDouble( this, function ); }

		@Override
		public Float2ReferenceFunction composeFloat( Float2LongFunction function ) { return Long2ReferenceFunction$_CC.$default$composeFloat( this, function ); }

		@Override
		public Int2ReferenceFunction composeInt( Int2LongFunction function ) { return Long2ReferenceFunction$_CC.$default$composeInt( this, function ); }

		@Override
		public Long2ReferenceFunction composeLong( Long2LongFunction function ) { return Long2ReferenceFunction$_CC.$default$composeLong( this, function ); }

		@Override
		public Object2ReferenceFunction composeObject( Object2LongFunction function ) { return Long2ReferenceFunction$_CC.$default$composeObject( this, function ); }

		@Override
		public Reference2ReferenceFunction composeReference( Reference2LongFunction function ) { return Long2ReferenceFunction$_CC.$default$composeReference( this, function ); }

		@Override
		public Short2ReferenceFunction composeShort( Short2LongFunction function ) { return Long2ReferenceFunction$_CC.$default$composeShort( this, function ); }

		/**
		 * Primitive overload: containsKey(5L) binds here, while a Long or any other object binds
		 * to containsKey(Object) below.
		 */
		@Override
		public boolean containsKey( long k ) { return Long2ReferenceFunction$_CC.$default$containsKey( this, k ); }

		@Override
		public boolean containsKey( Object key ) { return Long2ReferenceFunction$_CC.$default$containsKey( this, key ); }

		/**
		 * This class declares no field for a default value, so this getter and the setter after it
		 * store nothing here; both rely on the helper.
		 */
		@Override
		public Object defaultReturnValue() { return Long2ReferenceFunction$_CC.$default$defaultReturnValue( this ); }

		@Override
		public void defaultReturnValue( Object value ) { Long2ReferenceFunction$_CC.$default$defaultReturnValue( this, value ); }

		/**
		 * Only method that reads the two fields: it passes both functions and k to
		 * Object2ReferenceFunction._lambda$composeLong$7 and returns its result unchanged, without
		 * going through Long2ReferenceFunction$_CC.
		 */
		@Override
		public final Object get( long k ) { return Object2ReferenceFunction._lambda$composeLong$7( object2ReferenceFunction, long2ObjectFunction, k ); }

		/**
		 * Object-keyed lookup leaves the fields alone and forwards this with the key; a caller
		 * holding a primitive long reaches them directly through get(long).
		 */
		@Override
		public Object get( Object key ) { return Long2ReferenceFunction$_CC.$default$get( this, key ); }

		/**
		 * The fallback is given per call, independently of defaultReturnValue, and both
		 * getOrDefault overloads forward it as received.
		 */
		@Override
		public Object getOrDefault( long k, Object defaultValue ) { return Long2ReferenceFunction$_CC.$default$getOrDefault( this, k, defaultValue ); }

		@Override
		public Object getOrDefault( Object key, Object defaultValue ) { return Long2ReferenceFunction$_CC.$default$getOrDefault( this, key, defaultValue ); }

		/**
		 * Java resolves the three put overloads by specificity: put(5L, v) lands here,
		 * put(Long.valueOf(5L), v) on put(Long, Object), and put("x", v) on put(Object, Object).
		 */
		@Override
		public Object put( long k, Object value ) { return Long2ReferenceFunction$_CC.$default$put( this, k, value ); }

		@Override
		public Object put( Long key, Object value ) { return Long2ReferenceFunction$_CC.$default$put( this, key, value ); }

		@Override
		public Object put( Object key, Object value ) { return Long2ReferenceFunction$_CC.$default$put( this, key, value ); }

		/**
		 * remove has the same primitive and Object overload split as containsKey; neither can
		 * reassign the two fields, since both are final.
		 */
		@Override
		public Object remove( long k ) { return Long2ReferenceFunction$_CC.$default$remove( this, k ); }

		@Override
		public Object remove( Object key ) { return Long2ReferenceFunction$_CC.$default$remove( this, key ); }
}
