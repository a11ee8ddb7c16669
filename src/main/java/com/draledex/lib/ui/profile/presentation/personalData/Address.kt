/*
 * Groups seven postal address parts as plain strings, none of which may be null.
 */
package com.draledex.lib.ui.profile.presentation.personalData

data class Address(
    val city: String,
    val complement: String,
    val country: String,
    val postCode: String,
    val streetName: String,
    val streetNumber: String,
    val streetType: String
)
