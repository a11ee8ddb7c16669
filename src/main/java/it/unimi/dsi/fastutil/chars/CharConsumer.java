/*
 * Declares a char consumer whose single abstract method, accept(char), a lambda implements. Each
 * default forwards to CharConsumer$_CC with this as the receiver, where int, Character and Object
 * inputs are narrowed or unboxed into accept(char).
 */
package it.unimi.dsi.fastutil.chars;

import java.util.function.Consumer;
import java.util.function.IntConsumer;

/** A consumer of chars, also usable as a {@link java.util.function.IntConsumer} (values narrowed) and as a
 * plain {@link Consumer} of boxed values.
 *
 * <p>Only {@code accept(char)} is abstract; every other method defaults to the static body of the same name
 * in {@link CharConsumer$_CC}, which implementers may also call directly.
 */
@FunctionalInterface
public interface CharConsumer extends Consumer, IntConsumer {

	/** Performs this operation on the given char. */
	void accept(char t);

	/**
	 * An int from an IntConsumer caller is narrowed; for example, 70000 lies outside 0 to 65535
	 * and is refused.
	 */
	@Override
	default void accept(final int t) { CharConsumer$_CC.$default$accept(this, t); }
	default void accept(final Character t) { CharConsumer$_CC.$default$accept(this, t); }
	@Override
	default void accept(final Object t) { CharConsumer$_CC.$default$accept(this, t); }
	default CharConsumer andThen(final CharConsumer after) { return CharConsumer$_CC.$default$andThen(this, after); }
	/**
	 * Returns a CharConsumer for an IntConsumer argument; andThen(IntConsumer) below has the same
	 * parameter but must return IntConsumer.
	 */
	default CharConsumer andThen_2(final IntConsumer after) { return CharConsumer$_CC.$default$andThen_2(this, after); }
	@Override
	default Consumer andThen(final Consumer after) { return CharConsumer$_CC.$default$andThen(this, after); }
	@Override
	default IntConsumer andThen(final IntConsumer after) { return CharConsumer$_CC.$default$andThen(this, after); }
}
