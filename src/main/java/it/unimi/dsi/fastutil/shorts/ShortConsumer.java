/*
 * One short consumer is reachable through three consumer types, and every path ends in
 * accept(short), the only method an implementer writes.
 */
package it.unimi.dsi.fastutil.shorts;

import java.util.function.Consumer;
import java.util.function.IntConsumer;

/** A consumer of shorts, also usable as a {@link java.util.function.IntConsumer} (values narrowed) and as a
 * plain {@link Consumer} of boxed values.
 *
 * <p>Only {@code accept(short)} is abstract; every other method defaults to the static body of the same name
 * in {@link ShortConsumer$_CC}, which implementers may also call directly.
 */
@FunctionalInterface
public interface ShortConsumer extends Consumer, IntConsumer {

	/** Performs this operation on the given short. */
	void accept(short t);

	@Override
	default void accept(final int t) { ShortConsumer$_CC.$default$accept(this, t); }
	default void accept(final Short t) { ShortConsumer$_CC.$default$accept(this, t); }
	@Override
	default void accept(final Object t) { ShortConsumer$_CC.$default$accept(this, t); }
	default ShortConsumer andThen(final ShortConsumer after) { return ShortConsumer$_CC.$default$andThen(this, after); }
	/**
	 * Also reached from andThen(IntConsumer) below, so composing with an IntConsumer always yields
	 * a ShortConsumer, whose int input is then narrowed before either consumer runs.
	 */
	default ShortConsumer andThen_2(final IntConsumer after) { return ShortConsumer$_CC.$default$andThen_2(this, after); }
	/**
	 * The composed result receives Objects and casts each to Short before this consumer sees it.
	 */
	@Override
	default Consumer andThen(final Consumer after) { return ShortConsumer$_CC.$default$andThen(this, after); }
	@Override
	default IntConsumer andThen(final IntConsumer after) { return ShortConsumer$_CC.$default$andThen(this, after); }
}
