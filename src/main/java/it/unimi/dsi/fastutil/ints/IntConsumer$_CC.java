/*
 * Provides IntConsumer's boxed accept and andThen overloads as statics on the consumer. Boxed
 * input is unboxed into accept(int). The int chaining overloads funnel into andThen_2, which
 * rejects a null after immediately.
 */
package it.unimi.dsi.fastutil.ints;

import java.util.Objects;
import java.util.function.Consumer;

/** The default methods of {@link IntConsumer} as static methods taking the receiver first, for
 * implementers that keep their own overrides and still want the default behaviour.
 */
public final class IntConsumer$_CC {
	private IntConsumer$_CC() {}

	/**
	 * A null Integer throws NullPointerException when unboxed.
	 */
	public static void $default$accept(final IntConsumer self, final Integer t) {
		self.accept(t.intValue());
	}

	public static void $default$accept(final IntConsumer self, final Object t) {
		self.accept((Integer) t);
	}

	/** This operation, then {@code after}. */
	public static IntConsumer $default$andThen(final IntConsumer self, final IntConsumer after) {
		return self.andThen_2((java.util.function.IntConsumer) after);
	}

	/** This operation, then {@code after}. */
	public static IntConsumer $default$andThen_2(final IntConsumer self, final java.util.function.IntConsumer after) {
		Objects.requireNonNull(after);
		// self runs first; if it throws, after is skipped.
		return t -> { self.accept(t); after.accept(t); };
	}

	public static Consumer $default$andThen(final IntConsumer self, final Consumer after) {
		Objects.requireNonNull(after);
		// The raw Consumer passes t as an Object, so self receives it through accept(Object).
		return t -> { self.accept(t); after.accept(t); };
	}

	public static java.util.function.IntConsumer $default$andThen(final IntConsumer self, final java.util.function.IntConsumer after) {
		return self.andThen_2(after);
	}
}
