/*
 * Declares a byte consumer whose single abstract method, accept(byte), a lambda implements. Each
 * default forwards to ByteConsumer$_CC with this as the receiver, where int, Byte and Object
 * inputs are narrowed or unboxed into accept(byte).
 */
package it.unimi.dsi.fastutil.bytes;

import java.util.function.Consumer;
import java.util.function.IntConsumer;

/** A consumer of bytes, also usable as a {@link java.util.function.IntConsumer} (values narrowed) and as a
 * plain {@link Consumer} of boxed values.
 *
 * <p>Only {@code accept(byte)} is abstract; every other method defaults to the static body of the same name
 * in {@link ByteConsumer$_CC}, which implementers may also call directly.
 */
@FunctionalInterface
public interface ByteConsumer extends Consumer, IntConsumer {

	/** Performs this operation on the given byte. */
	void accept(byte t);

	/**
	 * An int from an IntConsumer caller is narrowed; for example, 200 lies outside -128 to 127 and
	 * is refused.
	 */
	@Override
	default void accept(final int t) { ByteConsumer$_CC.$default$accept(this, t); }
	default void accept(final Byte t) { ByteConsumer$_CC.$default$accept(this, t); }
	@Override
	default void accept(final Object t) { ByteConsumer$_CC.$default$accept(this, t); }
	default ByteConsumer andThen(final ByteConsumer after) { return ByteConsumer$_CC.$default$andThen(this, after); }
	/**
	 * Returns a ByteConsumer for an IntConsumer argument; andThen(IntConsumer) below has the same
	 * parameter but must return IntConsumer.
	 */
	default ByteConsumer andThen_2(final IntConsumer after) { return ByteConsumer$_CC.$default$andThen_2(this, after); }
	@Override
	default Consumer andThen(final Consumer after) { return ByteConsumer$_CC.$default$andThen(this, after); }
	@Override
	default IntConsumer andThen(final IntConsumer after) { return ByteConsumer$_CC.$default$andThen(this, after); }
}
