/*
 * Registers broadcast receivers built from lambdas and returns each receiver so the caller can
 * unregister it later. One helper takes any IntentFilter. The other listens for connectivity
 * changes and reports connected or disconnected by asking isConnectedToNetwork at the time of
 * receipt.
 */
@file:JvmName("BroadcastReceiverHelper")

package com.draledex.module_presentation_base.extensions

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

fun Context.registerReceiver(intentFilter: IntentFilter, onReceive: (intent: Intent?) -> Unit): BroadcastReceiver {
    val receiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent?) {
            onReceive.invoke(intent)
        }
    }

    this.registerReceiver(receiver, intentFilter)
    return receiver
}

fun Context.registerNetworkChangeReceiver(
    onNetworkConnected: () -> Unit = {},
    onNetworkDisconnected: () -> Unit = {},
    notifyOnSubscription: Boolean = true
): BroadcastReceiver {
    val receiver = object : BroadcastReceiver() {

        // When notifyOnSubscription is false, the first broadcast with extras is skipped and the
        // flag is set, so every later one is reported.
        private var mNotify: Boolean = notifyOnSubscription

        override fun onReceive(context: Context, intent: Intent?) {
            // Broadcasts without extras are ignored and do not clear the skip flag.
            if (intent?.extras != null) {
                if (!mNotify) {
                    mNotify = true
                    return
                }

                // The state comes from ConnectivityManager, not from the intent's extras.
                if (isConnectedToNetwork()) {
                    onNetworkConnected.invoke()
                }
                else {
                    onNetworkDisconnected.invoke()
                }
            }
        }
    }

    this.registerReceiver(receiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
    return receiver
}
