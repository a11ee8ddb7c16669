/*
 * Contract for builders: build() returns a T, and out makes it covariant.
 */
package com.draledex.module_features_base

interface GenericBuilder<out T> {
    fun build(): T
}
