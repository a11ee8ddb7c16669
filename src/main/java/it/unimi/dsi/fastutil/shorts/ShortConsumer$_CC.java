/*
 * The accept overloads funnel every input down to the abstract accept(short): an Object is cast to
 * Short, a Short is unboxed and an int is narrowed. The andThen variants build a new consumer that
 * runs the receiver and then the second consumer on the same value.
 */
package it.unimi.dsi.fastutil.shorts;

import it.unimi.dsi.fastutil.SafeMath;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.IntConsumer;

/** The default methods of {@link ShortConsumer} as static methods taking the receiver first, for
 * implementers that keep their own overrides and still want the default behaviour.
 */
public final class ShortConsumer$_CC {
	private ShortConsumer$_CC() {}

	/** Narrows to a short first; a value outside the short range is refused with an IllegalArgumentException. */
	public static void $default$accept(final ShortConsumer self, final int t) {
		self.accept(SafeMath.safeIntToShort(t));
	}

	public static void $default$accept(final ShortConsumer self, final Short t) {
		self.accept(t.shortValue());
	}

	public static void $default$accept(final ShortConsumer self, final Object t) {
		// A non-Short, even an Integer such as 5, throws ClassCastException; the Short-typed cast
		// selects the Short overload, which unboxes.
		self.accept((Short) t);
	}

	/** This operation, then {@code after}. */
	public static ShortConsumer $default$andThen(final ShortConsumer self, final ShortConsumer after) {
		// Checked here, so a null fails when chaining rather than on the first value.
		Objects.requireNonNull(after);
		return t -> { self.accept(t); after.accept(t); };
	}

	/** This operation, then {@code after} (given the same value, widened). */
	public static ShortConsumer $default$andThen_2(final ShortConsumer self, final IntConsumer after) {
		// A plain IntConsumer is adapted through after::accept, which throws NullPointerException
		// at once when after is null.
		return self.andThen(after instanceof ShortConsumer ? (ShortConsumer) after : (ShortConsumer) after::accept);
	}

	public static Consumer $default$andThen(final ShortConsumer self, final Consumer after) {
		Objects.requireNonNull(after);
		return t -> { self.accept(t); after.accept(t); };
	}

	public static IntConsumer $default$andThen(final ShortConsumer self, final IntConsumer after) {
		return self.andThen_2(after);
	}
}
