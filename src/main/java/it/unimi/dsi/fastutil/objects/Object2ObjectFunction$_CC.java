/*
 * Supplies the bodies behind every default method of Object2ObjectFunction as static methods whose
 * first parameter is the function they act on. The andThen methods build a function that applies
 * self first and feeds its object result to a typed follower. The compose methods run a typed
 * predecessor first and pass its object result to self.get. Nothing here keeps state: each
 * returned lambda captures only self and the other function, and calls both afresh on every
 * lookup. The defaultReturnValue getter gives null, while the setter, put and remove throw
 * UnsupportedOperationException unless an implementer overrides them.
 */
package it.unimi.dsi.fastutil.objects;

import it.unimi.dsi.fastutil.bytes.Byte2ObjectFunction;
import it.unimi.dsi.fastutil.chars.Char2ObjectFunction;
import it.unimi.dsi.fastutil.doubles.Double2ObjectFunction;
import it.unimi.dsi.fastutil.floats.Float2ObjectFunction;
import it.unimi.dsi.fastutil.ints.Int2ObjectFunction;
import it.unimi.dsi.fastutil.longs.Long2ObjectFunction;
import it.unimi.dsi.fastutil.shorts.Short2ObjectFunction;

/** The default methods of {@link Object2ObjectFunction} as static methods taking the receiver first, for
 * implementers that keep their own overrides and still want the default behaviour.
 *
 * <p>A function of object keys has no membership test: every key counts as present.
 */
public final class Object2ObjectFunction$_CC {
	/**
	 * Private and empty, so the class is never instantiated and only holds static methods.
	 */
	private Object2ObjectFunction$_CC() {}

	/**
	 * The result is lazy, so nothing runs until the returned function is queried. Then self.get(k)
	 * runs before after.getByte, and a key self has no value for passes self's default return
	 * value (null unless overridden) on to after.
	 */
	public static Object2ByteFunction $default$andThenByte(final Object2ObjectFunction self, final Object2ByteFunction after) {
		return k -> after.getByte(self.get(k));
	}

	public static Object2CharFunction $default$andThenChar(final Object2ObjectFunction self, final Object2CharFunction after) {
		return k -> after.getChar(self.get(k));
	}

	public static Object2DoubleFunction $default$andThenDouble(final Object2ObjectFunction self, final Object2DoubleFunction after) {
		return k -> after.getDouble(self.get(k));
	}

	public static Object2FloatFunction $default$andThenFloat(final Object2ObjectFunction self, final Object2FloatFunction after) {
		return k -> after.getFloat(self.get(k));
	}

	public static Object2IntFunction $default$andThenInt(final Object2ObjectFunction self, final Object2IntFunction after) {
		return k -> after.getInt(self.get(k));
	}

	public static Object2LongFunction $default$andThenLong(final Object2ObjectFunction self, final Object2LongFunction after) {
		return k -> after.getLong(self.get(k));
	}

	/**
	 * Chains two object functions. A null from self, including its default return value, is handed
	 * to after as a key like any other.
	 */
	public static Object2ObjectFunction $default$andThenObject(final Object2ObjectFunction self, final Object2ObjectFunction after) {
		return k -> after.get(self.get(k));
	}

	/**
	 * Same evaluation as the object form; only the declared result type differs.
	 */
	public static Object2ReferenceFunction $default$andThenReference(final Object2ObjectFunction self, final Object2ReferenceFunction after) {
		return k -> after.get(self.get(k));
	}

	public static Object2ShortFunction $default$andThenShort(final Object2ObjectFunction self, final Object2ShortFunction after) {
		return k -> after.getShort(self.get(k));
	}

	/**
	 * The byte key reaches before first, and its object result becomes the key for self. If before
	 * has no value for the key, before's default return value is what self looks up.
	 */
	public static Byte2ObjectFunction $default$composeByte(final Object2ObjectFunction self, final Byte2ObjectFunction before) {
		return k -> self.get(before.get(k));
	}

	public static Char2ObjectFunction $default$composeChar(final Object2ObjectFunction self, final Char2ObjectFunction before) {
		return k -> self.get(before.get(k));
	}

	public static Double2ObjectFunction $default$composeDouble(final Object2ObjectFunction self, final Double2ObjectFunction before) {
		return k -> self.get(before.get(k));
	}

	public static Float2ObjectFunction $default$composeFloat(final Object2ObjectFunction self, final Float2ObjectFunction before) {
		return k -> self.get(before.get(k));
	}

	public static Int2ObjectFunction $default$composeInt(final Object2ObjectFunction self, final Int2ObjectFunction before) {
		return k -> self.get(before.get(k));
	}

	public static Long2ObjectFunction $default$composeLong(final Object2ObjectFunction self, final Long2ObjectFunction before) {
		return k -> self.get(before.get(k));
	}

	public static Object2ObjectFunction $default$composeObject(final Object2ObjectFunction self, final Object2ObjectFunction before) {
		return k -> self.get(before.get(k));
	}

	public static Reference2ObjectFunction $default$composeReference(final Object2ObjectFunction self, final Reference2ObjectFunction before) {
		return k -> self.get(before.get(k));
	}

	public static Short2ObjectFunction $default$composeShort(final Object2ObjectFunction self, final Short2ObjectFunction before) {
		return k -> self.get(before.get(k));
	}

	/**
	 * Always null, whatever self holds. An implementer wanting another default has to override
	 * this getter, and also the setter if the default should be settable.
	 */
	public static Object $default$defaultReturnValue(final Object2ObjectFunction self) {
		return null;
	}

	/** Setting the default return value is unsupported: nothing stores it. */
	public static void $default$defaultReturnValue(final Object2ObjectFunction self, final Object rv) {
		// rv is never read; the throw happens before anything could be stored.
		throw new UnsupportedOperationException();
	}

	/** Every key counts as present, so this is the value of the key (the default return value where it has none). */
	public static Object $default$getOrDefault(final Object2ObjectFunction self, final Object key, final Object defaultValue) {
		// For example, getOrDefault(k, "x") on a function with no value for k returns self.get(k),
		// such as null, and never "x".
		return self.get(key);
	}

	/** Unsupported: nothing stores a mapping. */
	public static Object $default$put(final Object2ObjectFunction self, final Object key, final Object value) {
		// Neither key nor value is inspected, so even null arguments reach the throw.
		throw new UnsupportedOperationException();
	}

	/** Unsupported: nothing stores a mapping. */
	public static Object $default$remove(final Object2ObjectFunction self, final Object key) {
		// The key is not inspected before the throw.
		throw new UnsupportedOperationException();
	}
}
