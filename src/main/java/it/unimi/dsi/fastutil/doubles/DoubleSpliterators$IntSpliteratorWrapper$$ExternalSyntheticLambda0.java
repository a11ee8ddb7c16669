/*
 * Turns a standard DoubleConsumer into an int consumer: accept(int) widens each element to double
 * before passing it on, and the Integer and Object accept overloads plus the andThen variants are
 * forwarded, with this instance, to the matching IntConsumer$_CC helper.
 */
package it.unimi.dsi.fastutil.doubles;

import it.unimi.dsi.fastutil.ints.IntConsumer;
import it.unimi.dsi.fastutil.ints.IntConsumer$_CC;

import java.util.function.Consumer;

/**
 * A consumer delegating to a {@linkplain java.util.function.DoubleConsumer
 * standard} one.
 */

public final class DoubleSpliterators$IntSpliteratorWrapper$$ExternalSyntheticLambda0 implements IntConsumer {
	/**
	 * Stored without a null check and never reassigned; a null value only fails once accept(int)
	 * runs.
	 */
	public final java.util.function.DoubleConsumer consumer;
	public DoubleSpliterators$IntSpliteratorWrapper$$ExternalSyntheticLambda0(final java.util.function.DoubleConsumer consumer) {
		this.consumer = consumer;
	}
	@Override
	public void accept(final int x) {
		// No int loses precision here: -2147483648 arrives exactly as -2147483648.0.
		consumer.accept((double)x);
	}
	@Override
	public void accept(Integer x) {
		IntConsumer$_CC.$default$accept(this, x);
	}
	@Override
	public void accept(Object x) {
		IntConsumer$_CC.$default$accept(this, x);
	}
	@Override
	public IntConsumer andThen(IntConsumer after) {
		return IntConsumer$_CC.$default$andThen(this, after);
	}
	@Override
	public IntConsumer andThen_2(java.util.function.IntConsumer after) {
		return IntConsumer$_CC.$default$andThen_2(this, after);
	}
	@Override
	public Consumer andThen(Consumer after) {
		return IntConsumer$_CC.$default$andThen(this, after);
	}
	@Override
	public java.util.function.IntConsumer andThen(java.util.function.IntConsumer after) {
		return IntConsumer$_CC.$default$andThen(this, after);
	}
}
