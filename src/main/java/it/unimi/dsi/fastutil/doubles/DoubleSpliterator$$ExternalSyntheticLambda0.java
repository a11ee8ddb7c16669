package it.unimi.dsi.fastutil.doubles;

import java.util.function.Consumer;

/**
 * A double consumer implemented by delegation to a generic consumer.
 */

public final class DoubleSpliterator$$ExternalSyntheticLambda0 implements java.util.function.DoubleConsumer {
	/**
	 * This is a raw Consumer, so each value reaches it as a boxed Double object.
	 */
	public final Consumer consumer;
	public DoubleSpliterator$$ExternalSyntheticLambda0(final Consumer consumer) {
		this.consumer = consumer;
	}
	@Override
	public void accept(final double x) {
		// Autoboxing allocates a Double for most values; NaN and -0.0 pass through unchanged.
		consumer.accept(x);
	}
}
