/*
 * Lets one int-taking lambda serve as this consumer, as a JDK IntConsumer and as a raw Consumer.
 * Every default passes this first to the static method of the same name in IntConsumer$_CC, so
 * only accept(int) needs implementing.
 */
package it.unimi.dsi.fastutil.ints;

import java.util.function.Consumer;

/** A consumer of ints, also usable as a {@link java.util.function.IntConsumer} and as a
 * plain {@link Consumer} of boxed values.
 *
 * <p>Only {@code accept(int)} is abstract; every other method defaults to the static body of the same name
 * in {@link IntConsumer$_CC}, which implementers may also call directly.
 */
@FunctionalInterface
public interface IntConsumer extends Consumer, java.util.function.IntConsumer {

	default void accept(final Integer t) { IntConsumer$_CC.$default$accept(this, t); }
	@Override
	default void accept(final Object t) { IntConsumer$_CC.$default$accept(this, t); }
	/**
	 * A fastutil IntConsumer argument matches both this and
	 * andThen(java.util.function.IntConsumer), and Java picks this overload as the more specific
	 * one.
	 */
	default IntConsumer andThen(final IntConsumer after) { return IntConsumer$_CC.$default$andThen(this, after); }
	default IntConsumer andThen_2(final java.util.function.IntConsumer after) { return IntConsumer$_CC.$default$andThen_2(this, after); }
	@Override
	default Consumer andThen(final Consumer after) { return IntConsumer$_CC.$default$andThen(this, after); }
	@Override
	default java.util.function.IntConsumer andThen(final java.util.function.IntConsumer after) { return IntConsumer$_CC.$default$andThen(this, after); }
}
