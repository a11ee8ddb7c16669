/*
 * Holds the bodies of Reference2ByteFunction's default methods, all derived from the primitive
 * lookup getByte on self. Boxed forms wrap getByte with Byte.valueOf. The Object- and Byte-typed
 * overloads of getOrDefault, put and remove cast or unbox and hand over to the next narrower
 * overload on self, ending at getByte, put(Object, byte) and removeByte. Compositions capture self
 * and the other function and recompute on every lookup; two of them instead build instances of
 * separately named classes from before and self. The default return value is 0, and setting it,
 * putting or removing throws UnsupportedOperationException.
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

/** The default methods of {@link Reference2ByteFunction} as static methods taking the receiver first, for
 * implementers that keep their own overrides and still want the default behaviour.
 *
 * <p>A function of object keys has no membership test: every key counts as present, so the boxed
 * and the default-taking forms give the (boxed) value of the key and never {@code null} or the
 * given default.
 */
public final class Reference2ByteFunction$_CC {
	/**
	 * Private, so this holder of static methods cannot be instantiated.
	 */
	private Reference2ByteFunction$_CC() {}

	/**
	 * A byte widens to int with its sign kept: (byte) -1 gives -1, not 255.
	 */
	public static int $default$applyAsInt(final Reference2ByteFunction self, final Object key) {
		return self.getByte(key);
	}

	/** As java.util.function.Function#andThen: the boxed value of this function first, then {@code after}. */
	public static Function $default$andThen(final Reference2ByteFunction self, final Function after) {
		// after receives the Byte from get_2, so an override of get_2 changes what it sees.
		return k -> after.apply(self.get_2(k));
	}

	/**
	 * For example, getByte(k) = 4 and after mapping 4 to 8 gives 8, with no boxing on the way.
	 */
	public static Reference2ByteFunction $default$andThenByte(final Reference2ByteFunction self, final Byte2ByteFunction after) {
		return k -> after.get(self.getByte(k));
	}

	public static Reference2CharFunction $default$andThenChar(final Reference2ByteFunction self, final Byte2CharFunction after) {
		return k -> after.get(self.getByte(k));
	}

	public static Reference2DoubleFunction $default$andThenDouble(final Reference2ByteFunction self, final Byte2DoubleFunction after) {
		return k -> after.get(self.getByte(k));
	}

	public static Reference2FloatFunction $default$andThenFloat(final Reference2ByteFunction self, final Byte2FloatFunction after) {
		return k -> after.get(self.getByte(k));
	}

	public static Reference2IntFunction $default$andThenInt(final Reference2ByteFunction self, final Byte2IntFunction after) {
		return k -> after.get(self.getByte(k));
	}

	public static Reference2LongFunction $default$andThenLong(final Reference2ByteFunction self, final Byte2LongFunction after) {
		return k -> after.get(self.getByte(k));
	}

	public static Reference2ObjectFunction $default$andThenObject(final Reference2ByteFunction self, final Byte2ObjectFunction after) {
		return k -> after.get(self.getByte(k));
	}

	public static Reference2ReferenceFunction $default$andThenReference(final Reference2ByteFunction self, final Byte2ReferenceFunction after) {
		return k -> after.get(self.getByte(k));
	}

	public static Reference2ShortFunction $default$andThenShort(final Reference2ByteFunction self, final Byte2ShortFunction after) {
		return k -> after.get(self.getByte(k));
	}

	/**
	 * The byte key goes to before, and the reference it returns is the key for getByte. When
	 * before has no value for the key, before's default return value is used as the key.
	 */
	public static Byte2ByteFunction $default$composeByte(final Reference2ByteFunction self, final Byte2ReferenceFunction before) {
		return k -> self.getByte(before.get(k));
	}

	public static Char2ByteFunction $default$composeChar(final Reference2ByteFunction self, final Char2ReferenceFunction before) {
		return k -> self.getByte(before.get(k));
	}

	public static Double2ByteFunction $default$composeDouble(final Reference2ByteFunction self, final Double2ReferenceFunction before) {
		return k -> self.getByte(before.get(k));
	}

	public static Float2ByteFunction $default$composeFloat(final Reference2ByteFunction self, final Float2ReferenceFunction before) {
		return k -> self.getByte(before.get(k));
	}

	public static Int2ByteFunction $default$composeInt(final Reference2ByteFunction self, final Int2ReferenceFunction before) {
		return k -> self.getByte(before.get(k));
	}

	public static Long2ByteFunction $default$composeLong(final Reference2ByteFunction self, final Long2ReferenceFunction before) {
		return k -> self.getByte(before.get(k));
	}

	public static Object2ByteFunction $default$composeObject(final Reference2ByteFunction self, final Object2ReferenceFunction before) {
		// Built from before and self, in that order, instead of a lambda; the result takes object
		// keys and yields bytes.
		return new Object2ReferenceFunction$$ExternalSyntheticLambda5(before, self);
	}

	public static Reference2ByteFunction $default$composeReference(final Reference2ByteFunction self, final Reference2ReferenceFunction before) {
		// The same construction for reference keys, again passing before first and self second.
		return new Reference2ReferenceFunction$$ExternalSyntheticLambda7(before, self);
	}

	public static Short2ByteFunction $default$composeShort(final Reference2ByteFunction self, final Short2ReferenceFunction before) {
		return k -> self.getByte(before.get(k));
	}

	public static byte $default$defaultReturnValue(final Reference2ByteFunction self) {
		// Always 0; getOrDefault never reads it.
		return 0;
	}

	/** Setting the default return value is unsupported: nothing stores it. */
	public static void $default$defaultReturnValue(final Reference2ByteFunction self, final byte rv) {
		// rv is discarded before the throw, so the getter keeps returning 0.
		throw new UnsupportedOperationException();
	}

	public static Object $default$get(final Reference2ByteFunction self, final Object key) {
		// Goes through get_2, so an override of get_2 also changes the Object-typed get.
		return self.get_2(key);
	}

	/** The boxed value; never null, as every key counts as present. */
	public static Byte $default$get_2(final Reference2ByteFunction self, final Object key) {
		// Byte.valueOf caches all 256 byte values, so equal results are always the same Byte
		// instance.
		return Byte.valueOf(self.getByte(key));
	}

	/** Every key counts as present, so this is the value of the key (the default return value where it has none). */
	public static byte $default$getOrDefault(final Reference2ByteFunction self, final Object key, final byte defaultValue) {
		// For example, getOrDefault(k, (byte) 5) on a key with no value gives getByte(k), such as
		// 0, and never 5.
		return self.getByte(key);
	}

	public static Byte $default$getOrDefault(final Reference2ByteFunction self, final Object key, final Byte defaultValue) {
		// A null default is accepted, since it is never unboxed.
		return Byte.valueOf(self.getByte(key));
	}

	public static Object $default$getOrDefault(final Reference2ByteFunction self, final Object key, final Object defaultValue) {
		// The cast selects the Byte overload; a non-null default that is not a Byte throws
		// ClassCastException.
		return self.getOrDefault(key, (Byte) defaultValue);
	}

	/** Unsupported: nothing stores a mapping. */
	public static byte $default$put(final Reference2ByteFunction self, final Object key, final byte value) {
		throw new UnsupportedOperationException();
	}

	public static Byte $default$put(final Reference2ByteFunction self, final Object key, final Byte value) {
		// A null value throws NullPointerException at byteValue before put is reached. Otherwise
		// the primitive put's returned byte is boxed.
		return Byte.valueOf(self.put(key, value.byteValue()));
	}

	public static Object $default$put(final Reference2ByteFunction self, final Object key, final Object value) {
		// The cast gives the chain Object to Byte to byte; a non-Byte value throws
		// ClassCastException.
		return self.put(key, (Byte) value);
	}

	public static Object $default$remove(final Reference2ByteFunction self, final Object key) {
		// remove calls remove_2, which calls removeByte, so overriding removeByte alone enables
		// all three forms.
		return self.remove_2(key);
	}

	public static Byte $default$remove_2(final Reference2ByteFunction self, final Object key) {
		// Boxes removeByte's result; by default removeByte throws first.
		return Byte.valueOf(self.removeByte(key));
	}

	/** Unsupported: nothing stores a mapping. */
	public static byte $default$removeByte(final Reference2ByteFunction self, final Object key) {
		// The key is not read; every remove form ends here.
		throw new UnsupportedOperationException();
	}
}
