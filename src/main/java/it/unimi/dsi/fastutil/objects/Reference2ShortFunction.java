/*
 * Defines a function from reference keys to short values whose defaults are all written in terms
 * of getShort, so implementing that one method gives a working lookup, a ToIntFunction bridge and
 * every composition. The map-style methods add boxing and unboxing around three primitive cores:
 * getShort for reads, and put with a short value and removeShort for writes, and the write cores
 * throw until an implementation overrides them. The value for a key with no mapping is whatever
 * getShort returns.
 */
package it.unimi.dsi.fastutil.objects;

import it.unimi.dsi.fastutil.bytes.Byte2ReferenceFunction;
import it.unimi.dsi.fastutil.bytes.Byte2ShortFunction;
import it.unimi.dsi.fastutil.chars.Char2ReferenceFunction;
import it.unimi.dsi.fastutil.chars.Char2ShortFunction;
import it.unimi.dsi.fastutil.doubles.Double2ReferenceFunction;
import it.unimi.dsi.fastutil.doubles.Double2ShortFunction;
import it.unimi.dsi.fastutil.floats.Float2ReferenceFunction;
import it.unimi.dsi.fastutil.floats.Float2ShortFunction;
import it.unimi.dsi.fastutil.ints.Int2ReferenceFunction;
import it.unimi.dsi.fastutil.ints.Int2ShortFunction;
import it.unimi.dsi.fastutil.longs.Long2ReferenceFunction;
import it.unimi.dsi.fastutil.longs.Long2ShortFunction;
import it.unimi.dsi.fastutil.shorts.Short2ByteFunction;
import it.unimi.dsi.fastutil.shorts.Short2CharFunction;
import it.unimi.dsi.fastutil.shorts.Short2DoubleFunction;
import it.unimi.dsi.fastutil.shorts.Short2FloatFunction;
import it.unimi.dsi.fastutil.shorts.Short2IntFunction;
import it.unimi.dsi.fastutil.shorts.Short2LongFunction;
import it.unimi.dsi.fastutil.shorts.Short2ObjectFunction;
import it.unimi.dsi.fastutil.shorts.Short2ReferenceFunction;
import it.unimi.dsi.fastutil.shorts.Short2ShortFunction;

import java.util.function.Function;
import java.util.function.ToIntFunction;

/** A function from references to shorts.
 *
 * <p>Only {@code getShort} is abstract; the other methods are defaults that reach the value
 * through it. A function of object keys has no membership test: every key counts as present, so
 * the boxed and the default-taking forms give the (boxed) value of the key and never {@code null}
 * or the given default.
 */
@FunctionalInterface
public interface Reference2ShortFunction extends ToIntFunction {

	/** Returns the value of the key, or the default return value if the key has none. */
	short getShort(Object key);

	@Override
	default int applyAsInt(final Object key) {
		// Widens the short to int with sign extension, so a value of -5 gives -5 rather than
		// 65531.
		return getShort(key);
	}

	/** As java.util.function.Function#andThen: the boxed value of this function first, then {@code after}. */
	default Function andThen(final Function after) {
		// Each call boxes the value through get_2, so after always receives a non-null Short.
		return k -> after.apply(get_2(k));
	}

	default Reference2ByteFunction andThenByte(final Short2ByteFunction after) {
		// after receives the raw short without boxing, and the same holds for the other primitive
		// andThen forms below.
		return k -> after.get(getShort(k));
	}

	default Reference2CharFunction andThenChar(final Short2CharFunction after) {
		return k -> after.get(getShort(k));
	}

	default Reference2DoubleFunction andThenDouble(final Short2DoubleFunction after) {
		return k -> after.get(getShort(k));
	}

	default Reference2FloatFunction andThenFloat(final Short2FloatFunction after) {
		return k -> after.get(getShort(k));
	}

	default Reference2IntFunction andThenInt(final Short2IntFunction after) {
		return k -> after.get(getShort(k));
	}

	default Reference2LongFunction andThenLong(final Short2LongFunction after) {
		return k -> after.get(getShort(k));
	}

	default Reference2ObjectFunction andThenObject(final Short2ObjectFunction after) {
		return k -> after.get(getShort(k));
	}

	default Reference2ReferenceFunction andThenReference(final Short2ReferenceFunction after) {
		return k -> after.get(getShort(k));
	}

	default Reference2ShortFunction andThenShort(final Short2ShortFunction after) {
		return k -> after.get(getShort(k));
	}

	default Byte2ShortFunction composeByte(final Byte2ReferenceFunction before) {
		// The compose forms run before first to obtain the reference key, then read this
		// function's short for it.
		return k -> getShort(before.get(k));
	}

	default Char2ShortFunction composeChar(final Char2ReferenceFunction before) {
		return k -> getShort(before.get(k));
	}

	default Double2ShortFunction composeDouble(final Double2ReferenceFunction before) {
		return k -> getShort(before.get(k));
	}

	default Float2ShortFunction composeFloat(final Float2ReferenceFunction before) {
		return k -> getShort(before.get(k));
	}

	default Int2ShortFunction composeInt(final Int2ReferenceFunction before) {
		return k -> getShort(before.get(k));
	}

	default Long2ShortFunction composeLong(final Long2ReferenceFunction before) {
		return k -> getShort(before.get(k));
	}

	default Object2ShortFunction composeObject(final Object2ReferenceFunction before) {
		return new Object2ReferenceFunctionAndThenShort(before, this);
	}

	default Reference2ShortFunction composeReference(final Reference2ReferenceFunction before) {
		return new Reference2ReferenceFunction$$ExternalSyntheticLambda5(before, this);
	}

	default Short2ShortFunction composeShort(final Short2ReferenceFunction before) {
		return k -> getShort(before.get(k));
	}

	default short defaultReturnValue() {
		// Always zero, and the setter below refuses changes, so an implementation that wants
		// another value has to override both.
		return 0;
	}

	/** Setting the default return value is unsupported: nothing stores it. */
	default void defaultReturnValue(final short rv) {
		throw new UnsupportedOperationException();
	}

	default Object get(final Object key) {
		// Routes through get_2, so the Object form and the Short form of the boxed lookup give the
		// same result.
		return get_2(key);
	}

	/** The boxed value; never null, as every key counts as present. */
	default Short get_2(final Object key) {
		return Short.valueOf(getShort(key));
	}

	/** Every key counts as present, so this is the value of the key (the default return value where it has none). */
	default short getOrDefault(final Object key, final short defaultValue) {
		return getShort(key);
	}

	default Short getOrDefault(final Object key, final Short defaultValue) {
		// The given default is ignored: the result is the boxed getShort value and is never null.
		return Short.valueOf(getShort(key));
	}

	default Object getOrDefault(final Object key, final Object defaultValue) {
		// The cast selects the Short overload. A non-null default that is not a Short fails with
		// ClassCastException, while null passes the cast and is then ignored.
		return getOrDefault(key, (Short) defaultValue);
	}

	/** Unsupported: nothing stores a mapping. */
	default short put(final Object key, final short value) {
		throw new UnsupportedOperationException();
	}

	default Short put(final Object key, final Short value) {
		// The value is unboxed first, so a null value throws NullPointerException before the
		// primitive put is reached.
		return Short.valueOf(put(key, value.shortValue()));
	}

	default Object put(final Object key, final Object value) {
		// The cast routes to the Short overload, and a value of any other type fails with
		// ClassCastException.
		return put(key, (Short) value);
	}

	default Object remove(final Object key) {
		return remove_2(key);
	}

	default Short remove_2(final Object key) {
		// Boxes the result of the primitive removal; because removeShort throws by default, remove
		// and remove_2 also throw unless it is overridden.
		return Short.valueOf(removeShort(key));
	}

	/** Unsupported: nothing stores a mapping. */
	default short removeShort(final Object key) {
		throw new UnsupportedOperationException();
	}
}
