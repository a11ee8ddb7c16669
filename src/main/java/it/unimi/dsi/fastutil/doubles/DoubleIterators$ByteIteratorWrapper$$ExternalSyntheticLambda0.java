/*
 * Adapts a byte consumer onto a standard DoubleConsumer: accept(byte) widens each value to double
 * and hands it on, and every other accept and andThen overload is passed, with this instance, to
 * the matching ByteConsumer$_CC helper.
 */
package it.unimi.dsi.fastutil.doubles;

import it.unimi.dsi.fastutil.bytes.ByteConsumer;
import it.unimi.dsi.fastutil.bytes.ByteConsumer$_CC;

import java.util.function.Consumer;
import java.util.function.IntConsumer;

/**
 * A consumer delegating to a {@linkplain java.util.function.DoubleConsumer
 * standard} one.
 */

public final class DoubleIterators$ByteIteratorWrapper$$ExternalSyntheticLambda0 implements ByteConsumer {
	/**
	 * Fixed at construction; null is not checked here, so it fails only when accept(byte) first
	 * runs.
	 */
	public final java.util.function.DoubleConsumer consumer;
	public DoubleIterators$ByteIteratorWrapper$$ExternalSyntheticLambda0(final java.util.function.DoubleConsumer consumer) {
		this.consumer = consumer;
	}
	@Override
	public void accept(final byte x) {
		// Widening is exact and keeps the sign: byte -128 arrives as -128.0.
		consumer.accept((double)x);
	}
	@Override
	public void accept(int x) {
		ByteConsumer$_CC.$default$accept(this, x);
	}
	@Override
	public void accept(Byte x) {
		ByteConsumer$_CC.$default$accept(this, x);
	}
	@Override
	public void accept(Object x) {
		ByteConsumer$_CC.$default$accept(this, x);
	}
	@Override
	public ByteConsumer andThen(ByteConsumer after) {
		return ByteConsumer$_CC.$default$andThen(this, after);
	}
	@Override
	public ByteConsumer andThen_2(IntConsumer after) {
		return ByteConsumer$_CC.$default$andThen_2(this, after);
	}
	@Override
	public Consumer andThen(Consumer after) {
		return ByteConsumer$_CC.$default$andThen(this, after);
	}
	@Override
	public IntConsumer andThen(IntConsumer after) {
		return ByteConsumer$_CC.$default$andThen(this, after);
	}
}
