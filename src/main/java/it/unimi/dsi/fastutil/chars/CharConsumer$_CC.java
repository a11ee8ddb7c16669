/*
 * Holds the default bodies of CharConsumer as static methods that take the receiver as self. Int,
 * boxed and raw inputs are all reduced to a call of accept(char). Each andThen variant returns a
 * consumer that runs self and then after on the same value.
 */
package it.unimi.dsi.fastutil.chars;

import it.unimi.dsi.fastutil.SafeMath;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.IntConsumer;

/** The default methods of {@link CharConsumer} as static methods taking the receiver first, for
 * implementers that keep their own overrides and still want the default behaviour.
 */
public final class CharConsumer$_CC {
	private CharConsumer$_CC() {}

	/** Narrows to a char first; a value outside the char range is refused with an IllegalArgumentException. */
	public static void $default$accept(final CharConsumer self, final int t) {
		self.accept(SafeMath.safeIntToChar(t));
	}

	/**
	 * A null Character throws NullPointerException when it is unboxed.
	 */
	public static void $default$accept(final CharConsumer self, final Character t) {
		self.accept(t.charValue());
	}

	/**
	 * A value that is not a Character throws ClassCastException; a null passes the cast and then
	 * fails when it is unboxed in the Character overload.
	 */
	public static void $default$accept(final CharConsumer self, final Object t) {
		self.accept((Character) t);
	}

	/** This operation, then {@code after}. */
	public static CharConsumer $default$andThen(final CharConsumer self, final CharConsumer after) {
		// The check runs now, so a null after fails at composition rather than on first use; after
		// runs only if self.accept returns normally.
		Objects.requireNonNull(after);
		return t -> { self.accept(t); after.accept(t); };
	}

	/** This operation, then {@code after} (given the same value, widened). */
	public static CharConsumer $default$andThen_2(final CharConsumer self, final IntConsumer after) {
		// An after that is already a CharConsumer is reused as is; otherwise after::accept adapts
		// it, widening each char to an int. A null after fails here as well, when the method
		// reference is evaluated.
		return self.andThen(after instanceof CharConsumer ? (CharConsumer) after : (CharConsumer) after::accept);
	}

	/**
	 * Here self receives the value through accept(Object), so an element that is not a Character
	 * throws ClassCastException before after runs.
	 */
	public static Consumer $default$andThen(final CharConsumer self, final Consumer after) {
		Objects.requireNonNull(after);
		return t -> { self.accept(t); after.accept(t); };
	}

	public static IntConsumer $default$andThen(final CharConsumer self, final IntConsumer after) {
		// Routed through andThen_2, which needs its own name because Java cannot overload a method
		// on return type alone.
		return self.andThen_2(after);
	}
}
