/*
 * Holds the default bodies of ByteConsumer as static methods that take the receiver as self. Int,
 * boxed and raw inputs are all reduced to a call of accept(byte). Each andThen variant returns a
 * consumer that runs self and then after on the same value.
 */
package it.unimi.dsi.fastutil.bytes;

import it.unimi.dsi.fastutil.SafeMath;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.IntConsumer;

/** The default methods of {@link ByteConsumer} as static methods taking the receiver first, for
 * implementers that keep their own overrides and still want the default behaviour.
 */
public final class ByteConsumer$_CC {
	private ByteConsumer$_CC() {}

	/** Narrows to a byte first; a value outside the byte range is refused with an IllegalArgumentException. */
	public static void $default$accept(final ByteConsumer self, final int t) {
		self.accept(SafeMath.safeIntToByte(t));
	}

	/**
	 * A null Byte throws NullPointerException when it is unboxed.
	 */
	public static void $default$accept(final ByteConsumer self, final Byte t) {
		self.accept(t.byteValue());
	}

	/**
	 * A value that is not a Byte throws ClassCastException; a null passes the cast and then fails
	 * when it is unboxed in the Byte overload.
	 */
	public static void $default$accept(final ByteConsumer self, final Object t) {
		self.accept((Byte) t);
	}

	/** This operation, then {@code after}. */
	public static ByteConsumer $default$andThen(final ByteConsumer self, final ByteConsumer after) {
		// The check runs now, so a null after fails at composition rather than on first use; after
		// runs only if self.accept returns normally.
		Objects.requireNonNull(after);
		return t -> { self.accept(t); after.accept(t); };
	}

	/** This operation, then {@code after} (given the same value, widened). */
	public static ByteConsumer $default$andThen_2(final ByteConsumer self, final IntConsumer after) {
		// An after that is already a ByteConsumer is reused as is; otherwise after::accept adapts
		// it, widening each byte to an int. A null after fails here as well, when the method
		// reference is evaluated.
		return self.andThen(after instanceof ByteConsumer ? (ByteConsumer) after : (ByteConsumer) after::accept);
	}

	/**
	 * Here self receives the value through accept(Object), so an element that is not a Byte throws
	 * ClassCastException before after runs.
	 */
	public static Consumer $default$andThen(final ByteConsumer self, final Consumer after) {
		Objects.requireNonNull(after);
		return t -> { self.accept(t); after.accept(t); };
	}

	public static IntConsumer $default$andThen(final ByteConsumer self, final IntConsumer after) {
		// Routed through andThen_2, which needs its own name because Java cannot overload a method
		// on return type alone.
		return self.andThen_2(after);
	}
}
