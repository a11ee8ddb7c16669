/*
 * Adapts a short consumer onto a standard DoubleConsumer: accept(short) widens each value to
 * double and hands it on, while the int, Short and Object accept overloads and the andThen
 * variants go, with this instance, to the matching ShortConsumer$_CC helper.
 */
package it.unimi.dsi.fastutil.doubles;

import it.unimi.dsi.fastutil.shorts.ShortConsumer;
import it.unimi.dsi.fastutil.shorts.ShortConsumer$_CC;

import java.util.function.Consumer;
import java.util.function.IntConsumer;

/**
 * A consumer delegating to a {@linkplain java.util.function.DoubleConsumer
 * standard} one.
 */

public final class DoubleIterators$ShortIteratorWrapper$$ExternalSyntheticLambda0 implements ShortConsumer {
	/**
	 * Fixed at construction; null is not checked here, so it fails only when accept(short) first
	 * runs.
	 */
	public final java.util.function.DoubleConsumer consumer;
	public DoubleIterators$ShortIteratorWrapper$$ExternalSyntheticLambda0(final java.util.function.DoubleConsumer consumer) {
		this.consumer = consumer;
	}
	@Override
	public void accept(final short x) {
		// Widening is exact and signed: short -32768 arrives as -32768.0.
		consumer.accept((double)x);
	}
	@Override
	public void accept(int x) {
		ShortConsumer$_CC.$default$accept(this, x);
	}
	@Override
	public void accept(Object x) {
		ShortConsumer$_CC.$default$accept(this, x);
	}
	@Override
	public void accept(Short x) {
		ShortConsumer$_CC.$default$accept(this, x);
	}
	@Override
	public ShortConsumer andThen(ShortConsumer after) {
		return ShortConsumer$_CC.$default$andThen(this, after);
	}
	@Override
	public ShortConsumer andThen_2(IntConsumer after) {
		return ShortConsumer$_CC.$default$andThen_2(this, after);
	}
	@Override
	public Consumer andThen(Consumer after) {
		return ShortConsumer$_CC.$default$andThen(this, after);
	}
	@Override
	public IntConsumer andThen(IntConsumer after) {
		return ShortConsumer$_CC.$default$andThen(this, after);
	}
}
