/*
 * Reports whether the device's active network uses Wi-Fi or cellular and, as a broadcast receiver,
 * passes that result to one static listener whenever a broadcast arrives. isNetworkConnected can
 * also be called directly, and onReceive simply recomputes it on each broadcast.
 */
package com.valratix.gharpar.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build

class ConnectivityReceiver : BroadcastReceiver() {

    companion object {
        @JvmField
        var connectivityReceiverListener: ConnectivityReceiverListener? = null

        fun isNetworkConnected(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Before API 23 the older NetworkInfo API is used, and this branch also requires
            // isConnected, while the newer branch checks only the transport types.
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
                activeNetwork != null &&
                        activeNetwork.isConnected &&
                        (activeNetwork.type == ConnectivityManager.TYPE_WIFI ||
                                activeNetwork.type == ConnectivityManager.TYPE_MOBILE)
            } else {
                val network = connectivityManager.activeNetwork
                if (network != null) {
                    val capability = connectivityManager.getNetworkCapabilities(network)
                    // Any other transport, such as Ethernet alone, gives false, as does a missing
                    // capabilities object.
                    capability != null &&
                            (capability.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                  capability.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                } else false
            }
        }
    }

    override fun onReceive(context: Context, arg1: Intent) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The intent's contents are never read; the network state is queried again each time.
        connectivityReceiverListener?.onNetworkConnectionChanged(isNetworkConnected(context))
    }

    interface ConnectivityReceiverListener {
        fun onNetworkConnectionChanged(isConnected: Boolean)
    }
}
