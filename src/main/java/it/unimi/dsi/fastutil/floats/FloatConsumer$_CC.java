/*
 * Holds the bodies of FloatConsumer's default methods, all funnelling into the abstract
 * accept(float): boxed values are unboxed, objects cast to Float, and doubles narrowed. The
 * chained consumers it builds run self first, then after, on the same value.
 */
package it.unimi.dsi.fastutil.floats;

import it.unimi.dsi.fastutil.SafeMath;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.DoubleConsumer;

/** The default methods of {@link FloatConsumer} as static methods taking the receiver first, for
 * implementers that keep their own overrides and still want the default behaviour.
 */
public final class FloatConsumer$_CC {
	private FloatConsumer$_CC() {}

	/** Narrows to a float first; a value that no float holds exactly is refused with an IllegalArgumentException. */
	public static void $default$accept(final FloatConsumer self, final double t) {
		self.accept(SafeMath.safeDoubleToFloat(t));
	}

	public static void $default$accept(final FloatConsumer self, final Float t) {
		// A null Float fails unboxing with NullPointerException.
		self.accept(t.floatValue());
	}

	public static void $default$accept(final FloatConsumer self, final Object t) {
		// The cast selects accept(Float); a non-Float argument throws ClassCastException.
		self.accept((Float) t);
	}

	/** This operation, then {@code after}. */
	public static FloatConsumer $default$andThen(final FloatConsumer self, final FloatConsumer after) {
		// Checking now makes a null after fail when chaining, not at the first accept.
		Objects.requireNonNull(after);
		return t -> { self.accept(t); after.accept(t); };
	}

	/** This operation, then {@code after} (given the same value, widened). */
	public static FloatConsumer $default$andThen_2(final FloatConsumer self, final DoubleConsumer after) {
		// A FloatConsumer is used directly, while any other DoubleConsumer is adapted by a method
		// reference that widens each float to double.
		return self.andThen(after instanceof FloatConsumer ? (FloatConsumer) after : (FloatConsumer) after::accept);
	}

	public static Consumer $default$andThen(final FloatConsumer self, final Consumer after) {
		Objects.requireNonNull(after);
		// t is an Object here, so self.accept binds to accept(Object) and the value must be a
		// Float.
		return t -> { self.accept(t); after.accept(t); };
	}

	public static DoubleConsumer $default$andThen(final FloatConsumer self, final DoubleConsumer after) {
		return self.andThen_2(after);
	}
}
