/*
 * Holds the default behaviour of Reference2CharFunction as static methods; each interface default
 * forwards here with itself as self. Every read reduces to the abstract getChar: the chaining and
 * composition methods wrap it in a new function, and the boxed and Object-typed forms call the
 * primitive forms through self and box the result with Character.valueOf. The mutators throw
 * UnsupportedOperationException. Because these calls go through self, an implementation that
 * overrides the primitive put or removeChar also changes the behaviour of the boxed and
 * Object-typed wrappers.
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

/** The default methods of {@link Reference2CharFunction} as static methods taking the receiver first, for
 * implementers that keep their own overrides and still want the default behaviour.
 *
 * <p>A function of object keys has no membership test: every key counts as present, so the boxed
 * and the default-taking forms give the (boxed) value of the key and never {@code null} or the
 * given default.
 */
public final class Reference2CharFunction$_CC {
	/**
	 * Private constructor: the class only groups statics and is never instantiated.
	 */
	private Reference2CharFunction$_CC() {}

	/**
	 * A char widens to int without sign extension, so the result lies in 0 to 65535; for example,
	 * a value of 'A' yields 65.
	 */
	public static int $default$applyAsInt(final Reference2CharFunction self, final Object key) {
		return self.getChar(key);
	}

	/** As java.util.function.Function#andThen: the boxed value of this function first, then {@code after}. */
	public static Function $default$andThen(final Reference2CharFunction self, final Function after) {
		// after.apply receives the Character built by get_2 on every call, and with the default
		// get_2 that box is never null.
		return k -> after.apply(self.get_2(k));
	}

	public static Reference2ByteFunction $default$andThenByte(final Reference2CharFunction self, final Char2ByteFunction after) {
		// The andThenX lambdas pass the primitive char from getChar straight to after.get with no
		// boxing; self and after are captured by reference and called on every use, so later state
		// changes in either object show through.
		return k -> after.get(self.getChar(k));
	}

	public static Reference2CharFunction $default$andThenChar(final Reference2CharFunction self, final Char2CharFunction after) {
		return k -> after.get(self.getChar(k));
	}

	public static Reference2DoubleFunction $default$andThenDouble(final Reference2CharFunction self, final Char2DoubleFunction after) {
		return k -> after.get(self.getChar(k));
	}

	public static Reference2FloatFunction $default$andThenFloat(final Reference2CharFunction self, final Char2FloatFunction after) {
		return k -> after.get(self.getChar(k));
	}

	public static Reference2IntFunction $default$andThenInt(final Reference2CharFunction self, final Char2IntFunction after) {
		return k -> after.get(self.getChar(k));
	}

	public static Reference2LongFunction $default$andThenLong(final Reference2CharFunction self, final Char2LongFunction after) {
		return k -> after.get(self.getChar(k));
	}

	public static Reference2ObjectFunction $default$andThenObject(final Reference2CharFunction self, final Char2ObjectFunction after) {
		return k -> after.get(self.getChar(k));
	}

	public static Reference2ReferenceFunction $default$andThenReference(final Reference2CharFunction self, final Char2ReferenceFunction after) {
		return k -> after.get(self.getChar(k));
	}

	public static Reference2ShortFunction $default$andThenShort(final Reference2CharFunction self, final Char2ShortFunction after) {
		return k -> after.get(self.getChar(k));
	}

	public static Byte2CharFunction $default$composeByte(final Reference2CharFunction self, final Byte2ReferenceFunction before) {
		// The composeX lambdas run before first, and its reference result becomes the key for
		// getChar, so a null from before is passed on to getChar as a key.
		return k -> self.getChar(before.get(k));
	}

	public static Char2CharFunction $default$composeChar(final Reference2CharFunction self, final Char2ReferenceFunction before) {
		return k -> self.getChar(before.get(k));
	}

	public static Double2CharFunction $default$composeDouble(final Reference2CharFunction self, final Double2ReferenceFunction before) {
		return k -> self.getChar(before.get(k));
	}

	public static Float2CharFunction $default$composeFloat(final Reference2CharFunction self, final Float2ReferenceFunction before) {
		return k -> self.getChar(before.get(k));
	}

	public static Int2CharFunction $default$composeInt(final Reference2CharFunction self, final Int2ReferenceFunction before) {
		return k -> self.getChar(before.get(k));
	}

	public static Long2CharFunction $default$composeLong(final Reference2CharFunction self, final Long2ReferenceFunction before) {
		return k -> self.getChar(before.get(k));
	}

	public static Object2CharFunction $default$composeObject(final Reference2CharFunction self, final Object2ReferenceFunction before) {
		return k -> self.getChar(before.get(k));
	}

	public static Reference2CharFunction $default$composeReference(final Reference2CharFunction self, final Reference2ReferenceFunction before) {
		// Unlike its siblings, this method builds no local lambda: it constructs
		// Reference2ReferenceFunction$$ExternalSyntheticLambda12 from before and self, in that
		// order, and returns it as the Reference2CharFunction.
		return new Reference2ReferenceFunction$$ExternalSyntheticLambda12(before, self);
	}

	public static Short2CharFunction $default$composeShort(final Reference2CharFunction self, final Short2ReferenceFunction before) {
		return k -> self.getChar(before.get(k));
	}

	public static char $default$defaultReturnValue(final Reference2CharFunction self) {
		// Always 0, the char with code 0; the setter below throws, so this value holds unless an
		// implementation overrides both.
		return 0;
	}

	/** Setting the default return value is unsupported: nothing stores it. */
	public static void $default$defaultReturnValue(final Reference2CharFunction self, final char rv) {
		throw new UnsupportedOperationException();
	}

	public static Object $default$get(final Reference2CharFunction self, final Object key) {
		// Routes through get_2 rather than getChar, so an override of get_2 also governs this
		// Object-typed form.
		return self.get_2(key);
	}

	/** The boxed value; never null, as every key counts as present. */
	public static Character $default$get_2(final Reference2CharFunction self, final Object key) {
		return Character.valueOf(self.getChar(key));
	}

	/** Every key counts as present, so this is the value of the key (the default return value where it has none). */
	public static char $default$getOrDefault(final Reference2CharFunction self, final Object key, final char defaultValue) {
		return self.getChar(key);
	}

	public static Character $default$getOrDefault(final Reference2CharFunction self, final Object key, final Character defaultValue) {
		// Calls getChar directly rather than the primitive getOrDefault, so an override of that
		// primitive overload does not reach this boxed one; a null defaultValue is accepted and
		// ignored.
		return Character.valueOf(self.getChar(key));
	}

	public static Object $default$getOrDefault(final Reference2CharFunction self, final Object key, final Object defaultValue) {
		// The cast selects the Character overload at compile time and throws ClassCastException
		// for a default of any other type; null passes the cast. The call goes through self, so it
		// reaches any override of the boxed form.
		return self.getOrDefault(key, (Character) defaultValue);
	}

	/** Unsupported: nothing stores a mapping. */
	public static char $default$put(final Reference2CharFunction self, final Object key, final char value) {
		throw new UnsupportedOperationException();
	}

	public static Character $default$put(final Reference2CharFunction self, final Object key, final Character value) {
		// value.charValue() unboxes before the primitive put runs, so a null value throws
		// NullPointerException rather than UnsupportedOperationException; otherwise the primitive
		// put decides, and by default it throws.
		return Character.valueOf(self.put(key, value.charValue()));
	}

	public static Object $default$put(final Reference2CharFunction self, final Object key, final Object value) {
		// A value that is not a Character fails the cast with ClassCastException; null passes the
		// cast, and with the default boxed put it then fails on unboxing.
		return self.put(key, (Character) value);
	}

	public static Object $default$remove(final Reference2CharFunction self, final Object key) {
		// The chain runs remove to remove_2 to removeChar, all through self, so an override at any
		// step takes effect.
		return self.remove_2(key);
	}

	public static Character $default$remove_2(final Reference2CharFunction self, final Object key) {
		// Boxes whatever removeChar returns; with the default removeChar this line throws before
		// any box is made.
		return Character.valueOf(self.removeChar(key));
	}

	/** Unsupported: nothing stores a mapping. */
	public static char $default$removeChar(final Reference2CharFunction self, final Object key) {
		throw new UnsupportedOperationException();
	}
}
