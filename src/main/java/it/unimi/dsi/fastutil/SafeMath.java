package it.unimi.dsi.fastutil;

/** Narrowing conversions that refuse, rather than wrap, a value the narrower type cannot hold.
 *
 * <p>They serve the widened entry points of the type-specific functions and consumers (for instance
 * {@code apply(int)} of a function with byte keys), which take the JDK's wider type.
 */
public final class SafeMath {
	private SafeMath() {}

	public static byte safeIntToByte(final int value) {
		if (value < Byte.MIN_VALUE || Byte.MAX_VALUE < value) throw new IllegalArgumentException(value + " can't be represented as byte (out of range)");
		return (byte) value;
	}

	public static short safeIntToShort(final int value) {
		if (value < Short.MIN_VALUE || Short.MAX_VALUE < value) throw new IllegalArgumentException(value + " can't be represented as short (out of range)");
		return (short) value;
	}

	public static char safeIntToChar(final int value) {
		if (value < Character.MIN_VALUE || Character.MAX_VALUE < value) throw new IllegalArgumentException(value + " can't be represented as char (out of range)");
		return (char) value;
	}

	/** NaN and the infinities pass; a finite value must lie in the float range and be exactly representable. */
	public static float safeDoubleToFloat(final double value) {
		if (Double.isNaN(value)) return Float.NaN;
		if (Double.isInfinite(value)) return value < 0 ? Float.NEGATIVE_INFINITY : Float.POSITIVE_INFINITY;
		if (value < -Float.MAX_VALUE || Float.MAX_VALUE < value) throw new IllegalArgumentException(value + " can't be represented as float (out of range)");
		final float f = (float) value;
		if (f != value) throw new IllegalArgumentException(value + " can't be represented as float (imprecise)");
		return f;
	}
}
