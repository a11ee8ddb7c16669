/*
 * Turns a standard DoubleConsumer into a float consumer: accept(float) widens each element to
 * double before passing it on, and the other overloads, accept(double) among them, are forwarded
 * with this instance to the matching FloatConsumer$_CC helper.
 */
package it.unimi.dsi.fastutil.doubles;

import it.unimi.dsi.fastutil.floats.FloatConsumer;
import it.unimi.dsi.fastutil.floats.FloatConsumer$_CC;

import java.util.function.Consumer;

/**
 * A consumer delegating to a {@linkplain java.util.function.DoubleConsumer
 * standard} one.
 */

public final class DoubleSpliterators$FloatSpliteratorWrapper$$ExternalSyntheticLambda0 implements FloatConsumer {
	/**
	 * Stored without a null check and never reassigned; a null value only fails once accept(float)
	 * runs.
	 */
	public final java.util.function.DoubleConsumer consumer;
	public DoubleSpliterators$FloatSpliteratorWrapper$$ExternalSyntheticLambda0(final java.util.function.DoubleConsumer consumer) {
		this.consumer = consumer;
	}
	@Override
	public void accept(final float x) {
		// The conversion is exact; NaN and infinities carry over, and 1.5f arrives as 1.5.
		consumer.accept((double)x);
	}
	
	@Override
	public void accept(double x) {
		FloatConsumer$_CC.$default$accept(this, x);
	}
	@Override
	public void accept(Float x) {
		FloatConsumer$_CC.$default$accept(this, x);
	}
	@Override
	public void accept(Object x) {
		FloatConsumer$_CC.$default$accept(this, x);
	}
	@Override
	public FloatConsumer andThen(FloatConsumer after) {
		return FloatConsumer$_CC.$default$andThen(this, after);
	}
	@Override
	public FloatConsumer andThen_2(java.util.function.DoubleConsumer after) {
		return FloatConsumer$_CC.$default$andThen_2(this, after);
	}
	@Override
	public Consumer andThen(Consumer after) {
		return FloatConsumer$_CC.$default$andThen(this, after);
	}
	@Override
	public java.util.function.DoubleConsumer andThen(java.util.function.DoubleConsumer after) {
		return FloatConsumer$_CC.$default$andThen(this, after);
	}
}
