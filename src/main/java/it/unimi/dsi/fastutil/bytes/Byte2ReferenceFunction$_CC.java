package it.unimi.dsi.fastutil.bytes;

import it.unimi.dsi.fastutil.SafeMath;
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
import it.unimi.dsi.fastutil.objects.Object2ByteFunction;
import it.unimi.dsi.fastutil.objects.Object2ReferenceFunction;
import it.unimi.dsi.fastutil.objects.Reference2ByteFunction;
import it.unimi.dsi.fastutil.objects.Reference2CharFunction;
import it.unimi.dsi.fastutil.objects.Reference2DoubleFunction;
import it.unimi.dsi.fastutil.objects.Reference2FloatFunction;
import it.unimi.dsi.fastutil.objects.Reference2IntFunction;
import it.unimi.dsi.fastutil.objects.Reference2LongFunction;
import it.unimi.dsi.fastutil.objects.Reference2ObjectFunction;
import it.unimi.dsi.fastutil.objects.Reference2ObjectFunctionComposeByte;
import it.unimi.dsi.fastutil.objects.Reference2ReferenceFunction;
import it.unimi.dsi.fastutil.objects.Reference2ShortFunction;
import it.unimi.dsi.fastutil.shorts.Short2ByteFunction;
import it.unimi.dsi.fastutil.shorts.Short2ReferenceFunction;

import java.util.function.Function;

/** The default methods of {@link Byte2ReferenceFunction} as static methods taking the receiver first, for
 * implementers that keep their own overrides and still want the default behaviour.
 */
public final class Byte2ReferenceFunction$_CC {
	private Byte2ReferenceFunction$_CC() {}

	/** Narrows the operand to a byte first; one outside the byte range is refused with an IllegalArgumentException. */
	public static Object $default$apply(final Byte2ReferenceFunction self, final int operand) {
		return self.get(SafeMath.safeIntToByte(operand));
	}

	/** As java.util.function.Function#compose: {@code before} first, then {@code get(Object)} of this function. */
	public static Function $default$compose(final Byte2ReferenceFunction self, final Function before) {
		return v -> self.get(before.apply(v));
	}

	public static Byte2ByteFunction $default$andThenByte(final Byte2ReferenceFunction self, final Reference2ByteFunction after) {
		return k -> after.getByte(self.get(k));
	}

	public static Byte2CharFunction $default$andThenChar(final Byte2ReferenceFunction self, final Reference2CharFunction after) {
		return k -> after.getChar(self.get(k));
	}

	public static Byte2DoubleFunction $default$andThenDouble(final Byte2ReferenceFunction self, final Reference2DoubleFunction after) {
		return k -> after.getDouble(self.get(k));
	}

	public static Byte2FloatFunction $default$andThenFloat(final Byte2ReferenceFunction self, final Reference2FloatFunction after) {
		return k -> after.getFloat(self.get(k));
	}

	public static Byte2IntFunction $default$andThenInt(final Byte2ReferenceFunction self, final Reference2IntFunction after) {
		return k -> after.getInt(self.get(k));
	}

	public static Byte2LongFunction $default$andThenLong(final Byte2ReferenceFunction self, final Reference2LongFunction after) {
		return k -> after.getLong(self.get(k));
	}

	public static Byte2ObjectFunction $default$andThenObject(final Byte2ReferenceFunction self, final Reference2ObjectFunction after) {
		return new Reference2ObjectFunctionComposeByte(after, self);
	}

	public static Byte2ReferenceFunction $default$andThenReference(final Byte2ReferenceFunction self, final Reference2ReferenceFunction after) {
		return k -> after.get(self.get(k));
	}

	public static Byte2ShortFunction $default$andThenShort(final Byte2ReferenceFunction self, final Reference2ShortFunction after) {
		return k -> after.getShort(self.get(k));
	}

	public static Byte2ReferenceFunction $default$composeByte(final Byte2ReferenceFunction self, final Byte2ByteFunction before) {
		return k -> self.get(before.get(k));
	}

	public static Char2ReferenceFunction $default$composeChar(final Byte2ReferenceFunction self, final Char2ByteFunction before) {
		return k -> self.get(before.get(k));
	}

	public static Double2ReferenceFunction $default$composeDouble(final Byte2ReferenceFunction self, final Double2ByteFunction before) {
		return k -> self.get(before.get(k));
	}

	public static Float2ReferenceFunction $default$composeFloat(final Byte2ReferenceFunction self, final Float2ByteFunction before) {
		return k -> self.get(before.get(k));
	}

	public static Int2ReferenceFunction $default$composeInt(final Byte2ReferenceFunction self, final Int2ByteFunction before) {
		return k -> self.get(before.get(k));
	}

	public static Long2ReferenceFunction $default$composeLong(final Byte2ReferenceFunction self, final Long2ByteFunction before) {
		return k -> self.get(before.get(k));
	}

	public static Object2ReferenceFunction $default$composeObject(final Byte2ReferenceFunction self, final Object2ByteFunction before) {
		return k -> self.get(before.getByte(k));
	}

	public static Reference2ReferenceFunction $default$composeReference(final Byte2ReferenceFunction self, final Reference2ByteFunction before) {
		return k -> self.get(before.getByte(k));
	}

	public static Short2ReferenceFunction $default$composeShort(final Byte2ReferenceFunction self, final Short2ByteFunction before) {
		return k -> self.get(before.get(k));
	}

	/** Every key counts as present: a function cannot enumerate its domain. */
	public static boolean $default$containsKey(final Byte2ReferenceFunction self, final byte key) {
		return true;
	}

	public static boolean $default$containsKey(final Byte2ReferenceFunction self, final Object key) {
		return key == null ? false : self.containsKey(((Byte) key).byteValue());
	}

	public static Object $default$defaultReturnValue(final Byte2ReferenceFunction self) {
		return null;
	}

	/** Setting the default return value is unsupported: nothing stores it. */
	public static void $default$defaultReturnValue(final Byte2ReferenceFunction self, final Object rv) {
		throw new UnsupportedOperationException();
	}

	public static Object $default$get(final Byte2ReferenceFunction self, final Object key) {
		if (key == null) return null;
		final byte k = ((Byte) key).byteValue();
		final Object v;
		return ((v = self.get(k)) != self.defaultReturnValue() || self.containsKey(k)) ? v : null;
	}

	public static Object $default$getOrDefault(final Byte2ReferenceFunction self, final byte key, final Object defaultValue) {
		final Object v;
		return ((v = self.get(key)) != self.defaultReturnValue() || self.containsKey(key)) ? v : defaultValue;
	}

	public static Object $default$getOrDefault(final Byte2ReferenceFunction self, final Object key, final Object defaultValue) {
		if (key == null) return defaultValue;
		final byte k = ((Byte) key).byteValue();
		final Object v;
		return ((v = self.get(k)) != self.defaultReturnValue() || self.containsKey(k)) ? v : defaultValue;
	}

	/** Unsupported: nothing stores a mapping. */
	public static Object $default$put(final Byte2ReferenceFunction self, final byte key, final Object value) {
		throw new UnsupportedOperationException();
	}

	public static Object $default$put(final Byte2ReferenceFunction self, final Byte key, final Object value) {
		final byte k = key.byteValue();
		final boolean containsKey = self.containsKey(k);
		final Object v = self.put(k, value);
		return containsKey ? v : null;
	}

	public static Object $default$put(final Byte2ReferenceFunction self, final Object key, final Object value) {
		return self.put((Byte) key, value);
	}

	/** Unsupported: nothing stores a mapping. */
	public static Object $default$remove(final Byte2ReferenceFunction self, final byte key) {
		throw new UnsupportedOperationException();
	}

	public static Object $default$remove(final Byte2ReferenceFunction self, final Object key) {
		if (key == null) return null;
		final byte k = ((Byte) key).byteValue();
		return self.containsKey(k) ? self.remove(k) : null;
	}
}
