/*
 * Stand-in for the Kotlin extension of Firebase Remote Config
 * (com.google.firebase.remoteconfig.ktx), a library no registry serves: Firebase.remoteConfig is
 * the client of the default FirebaseApp.
 */
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
