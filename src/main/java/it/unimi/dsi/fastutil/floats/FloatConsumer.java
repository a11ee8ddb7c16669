/*
 * Declares a float consumer that can also be passed where a raw Consumer or a DoubleConsumer is
 * wanted. accept(float) is its only abstract method, and every default forwards to
 * FloatConsumer$_CC with this as receiver.
 */
package it.unimi.dsi.fastutil.floats;

import java.util.function.Consumer;
import java.util.function.DoubleConsumer;

/** A consumer of floats, also usable as a {@link java.util.function.DoubleConsumer} (values narrowed) and as a
 * plain {@link Consumer} of boxed values.
 *
 * <p>Only {@code accept(float)} is abstract; every other method defaults to the static body of the same name
 * in {@link FloatConsumer$_CC}, which implementers may also call directly.
 */
@FunctionalInterface
public interface FloatConsumer extends Consumer, DoubleConsumer {

	/** Performs this operation on the given float. */
	void accept(float t);

	@Override
	default void accept(final double t) { FloatConsumer$_CC.$default$accept(this, t); }
	default void accept(final Float t) { FloatConsumer$_CC.$default$accept(this, t); }
	@Override
	default void accept(final Object t) { FloatConsumer$_CC.$default$accept(this, t); }
	/**
	 * Passing a FloatConsumer resolves to this overload, the most specific of the three andThen
	 * forms.
	 */
	default FloatConsumer andThen(final FloatConsumer after) { return FloatConsumer$_CC.$default$andThen(this, after); }
	/**
	 * andThen(DoubleConsumer) delegates here, so its result is a FloatConsumer.
	 */
	default FloatConsumer andThen_2(final DoubleConsumer after) { return FloatConsumer$_CC.$default$andThen_2(this, after); }
	@Override
	default Consumer andThen(final Consumer after) { return FloatConsumer$_CC.$default$andThen(this, after); }
	@Override
	default DoubleConsumer andThen(final DoubleConsumer after) { return FloatConsumer$_CC.$default$andThen(this, after); }
}
