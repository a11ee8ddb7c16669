/*
 * Adapts a char consumer onto a standard DoubleConsumer: accept(char) widens each value to double
 * and hands it on, while the remaining accept and andThen overloads go, with this instance, to the
 * matching CharConsumer$_CC helper.
 */
package it.unimi.dsi.fastutil.doubles;

import it.unimi.dsi.fastutil.chars.CharConsumer;
import it.unimi.dsi.fastutil.chars.CharConsumer$_CC;

import java.util.function.Consumer;
import java.util.function.IntConsumer;

/**
 * A consumer delegating to a {@linkplain java.util.function.DoubleConsumer
 * standard} one.
 */

public final class DoubleIterators$CharIteratorWrapper$$ExternalSyntheticLambda0 implements CharConsumer {
	/**
	 * Fixed at construction; null is not checked here, so it fails only when accept(char) first
	 * runs.
	 */
	public final java.util.function.DoubleConsumer consumer;
	public DoubleIterators$CharIteratorWrapper$$ExternalSyntheticLambda0(final java.util.function.DoubleConsumer consumer) {
		this.consumer = consumer;
	}
	@Override
	public void accept(final char x) {
		// char is unsigned, so the result is never negative: 'A' gives 65.0 and the top value
		// 65535 gives 65535.0.
		consumer.accept((double)x);
	}
	@Override
	public void accept(int x) {
		CharConsumer$_CC.$default$accept(this, x);
	}
	@Override
	public void accept(Character x) {
		CharConsumer$_CC.$default$accept(this, x);
	}
	@Override
	public void accept(Object x) {
		CharConsumer$_CC.$default$accept(this, x);
	}
	@Override
	public CharConsumer andThen(CharConsumer after) {
		return CharConsumer$_CC.$default$andThen(this, after);
	}
	@Override
	public CharConsumer andThen_2(IntConsumer after) {
		return CharConsumer$_CC.$default$andThen_2(this, after);
	}
	@Override
	public Consumer andThen(Consumer after) {
		return CharConsumer$_CC.$default$andThen(this, after);
	}
	@Override
	public IntConsumer andThen(IntConsumer after) {
		return CharConsumer$_CC.$default$andThen(this, after);
	}
}
