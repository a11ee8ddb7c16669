package native_

import java.util.UUID

/**
 * Non-negative id taken from the most significant bits of a random UUID.
 */
fun generateUniqueId(): Long {
    // Masking the sign bit keeps the value non-negative, leaving 63 random bits.
    return UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE
}
