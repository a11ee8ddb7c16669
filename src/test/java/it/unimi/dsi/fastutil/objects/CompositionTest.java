/*
 * Checks composition classes of this package, built the way fastutil's are, by feeding one
 * function's result into another. These include ComposedByte2ReferenceFunction, a lambda class
 * made from two functions, the andThen and compose defaults, and consumers that widen byte and
 * float values to double. The tests assert that the inner function runs first and that int or
 * double inputs outside the narrow type's range are refused with IllegalArgumentException. They
 * also check what the functions answer for a null key or a missing mapping. Raw types are used
 * throughout, so the lambdas pass plain Object values between them.
 */
package it.unimi.dsi.fastutil.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import it.unimi.dsi.fastutil.bytes.Byte2ObjectFunction;
import it.unimi.dsi.fastutil.bytes.ByteConsumer;
import it.unimi.dsi.fastutil.doubles.DoubleIterators$ByteIteratorWrapper$$ExternalSyntheticLambda0;
import it.unimi.dsi.fastutil.doubles.DoubleSpliterators$FloatSpliteratorWrapper$$ExternalSyntheticLambda0;
import it.unimi.dsi.fastutil.floats.FloatConsumer;
import it.unimi.dsi.fastutil.longs.Long2ObjectFunction;
import it.unimi.dsi.fastutil.longs.Long2ReferenceFunction;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/** The composed functions and the desugared lambda classes run both functions, inner one first. */
public class CompositionTest {

  @Test
  public void compositionsApplyTheInnerFunctionFirst() {
    Object2ReferenceFunction label = k -> "<" + k + ">";
    // k is a byte, so k * 2 is an int, and the outer function receives a boxed Integer rather than
    // a byte wrapped back into range.
    Byte2ObjectFunction twice = k -> k * 2;
    ComposedByte2ReferenceFunction composed = new ComposedByte2ReferenceFunction(label, twice);
    // -128 * 2 = -256, and 127 * 2 = 254 in the next line. The product is kept as an int.
    assertEquals("<-256>", composed.get((byte) -128));
    assertEquals("<254>", composed.apply(127));
    // The Object overload unboxes a Byte key, so 5 gives 10 and then "<10>".
    assertEquals("<10>", composed.get((Object) (byte) 5));
    // A null key gives null. The outer function would have turned any value into a string, so its
    // result is not what comes back.
    assertNull(composed.get((Object) null));
    assertNull(composed.defaultReturnValue());
    try {
      composed.apply(128); // an int key outside the byte range is refused, not wrapped to -128
      fail();
    } catch (IllegalArgumentException expected) {
    }
    try {
      // The composition cannot be written to, so put throws.
      composed.put((byte) 1, "x");
      fail();
    } catch (UnsupportedOperationException expected) {
    }

    // a $_CC default hands back the matching composition class of the package
    Reference2ObjectFunction length = k -> ((String) k).length();
    Long2ReferenceFunction digits = k -> Long.toString(k);
    // The outer function is passed first and the inner one second, so digits runs before length.
    Long2ObjectFunction lengthOfDigits = new Reference2ObjectFunction$$ExternalSyntheticLambda11(length, digits);
    // -1234 gives "-1234", whose length is 5, and label turns that into "<5>".
    Long2ReferenceFunction labelled = lengthOfDigits.andThenReference(label);
    assertTrue(labelled instanceof ComposedLong2ReferenceFunction);
    assertEquals("<5>", labelled.get(-1234L));

    // no mapping: the inner lookup answers null, the outer function its default return value 0
    Object2ReferenceFunction lookup = Map.of("a", "xyz")::get;
    // Maps null to 0, so a missing mapping still yields a number.
    Reference2IntFunction size = k -> k == null ? 0 : ((String) k).length();
    Object2IntFunction sizeOfValue = size.composeObject(lookup);
    assertTrue(sizeOfValue instanceof Object2ReferenceFunctionAndThenInt);
    assertEquals(3, sizeOfValue.getInt("a"));
    // For "b", lookup gives null and size gives 0.
    assertEquals(0, sizeOfValue.getInt("b"));
    // getOrDefault ignores the 7 and gives the same 0 that the composition computes.
    assertEquals(sizeOfValue.defaultReturnValue(), sizeOfValue.getOrDefault("b", 7));
    // The boxed get also answers Integer 0, not null, for that missing key.
    assertEquals(Integer.valueOf(0), sizeOfValue.get("b"));
  }

  @Test
  public void narrowConsumersWidenIntoTheDoubleConsumer() {
    List<Double> seen = new ArrayList<>();
    // Each byte it accepts is widened to a double before it reaches seen::add.
    ByteConsumer bytes = new DoubleIterators$ByteIteratorWrapper$$ExternalSyntheticLambda0(seen::add);
    bytes.accept((byte) -128);
    // An int argument in byte range is accepted, while 128 below is refused.
    bytes.accept(127);
    bytes.accept((Object) (byte) 3);
    try {
      bytes.accept(128);
      fail();
    } catch (IllegalArgumentException expected) {
    }
    // andThen_2 chains a second consumer, so byte 2 is added as 2.0 and then as -2.0.
    bytes.andThen_2(x -> seen.add(-1.0 * x)).accept((byte) 2);
    // These are the five entries in call order. The refused 128 added nothing.
    assertEquals(Arrays.asList(-128.0, 127.0, 3.0, 2.0, -2.0), seen);

    FloatConsumer floats = new DoubleSpliterators$FloatSpliteratorWrapper$$ExternalSyntheticLambda0(seen::add);
    // 0.5 is exactly representable as a float, so it is accepted.
    floats.accept(0.5);
    try {
      floats.accept(0.1); // no float holds 0.1 exactly
      fail();
    } catch (IllegalArgumentException expected) {
    }
    // Index 5 is the first entry after the five byte results.
    assertEquals(0.5, seen.get(5), 0.0);
  }
}
