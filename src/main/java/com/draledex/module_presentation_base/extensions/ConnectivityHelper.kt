/*
 * Tells whether the device has a usable network and can show a short toast when it does not. The
 * Context extensions hold the logic, and ConnectivityHelper exposes them as static methods for
 * Java callers. One top-level toast is shared, so a new failure message cancels and replaces the
 * one still showing rather than stacking.
 */
package com.draledex.module_presentation_base.extensions

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.widget.Toast

// Show connection toast
var toast: Toast?= null

// Check network connection
fun Context.isConnectedToNetwork(errorMessage: String): Boolean {
    val connected = this.isConnectedToNetwork()
    // A blank message means a plain check with no toast.
    if (!connected && errorMessage.isNotBlank()) {
        toast?.cancel()
        toast = Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT)
        toast?.show()
    }
    return connected
}

fun Context.isConnectedToNetwork(): Boolean {
    val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val isConnected: Boolean

    // From API 23 only Wi-Fi or cellular transports count, so a network with only other
    // transports, such as ethernet, reports false.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        isConnected = when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            else -> false
        }

    } else {
        // Older APIs use the active NetworkInfo's isConnected flag.
        val activeNetwork = connectivityManager.activeNetworkInfo ?: return false
        isConnected = activeNetwork.isConnected
    }

    return isConnected
}

fun Context.isNotConnectedToNetwork(): Boolean {
    return !this.isConnectedToNetwork()
}

/**
 * The connectivity check named through ConnectivityHelper, as most callers write it.
 */
object ConnectivityHelper {

    @JvmStatic
    fun isConnectedToNetwork(context: Context): Boolean = context.isConnectedToNetwork()

    @JvmStatic
    fun isConnectedToNetwork(context: Context, errorMessage: String): Boolean = context.isConnectedToNetwork(errorMessage)
}
