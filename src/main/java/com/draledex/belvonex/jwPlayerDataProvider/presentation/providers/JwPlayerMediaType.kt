/*
 * Gives each media kind a fixed integer code held in value.
 */
package com.draledex.belvonex.jwPlayerDataProvider.presentation.providers

enum class JwPlayerMediaType(val value: Int) {
    VIDEO(0),
    AUDIO(1),
    STREAM(2)
}
