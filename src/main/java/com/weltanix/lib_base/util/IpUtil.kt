package com.weltanix.lib_base.util

import android.content.Context
import android.net.ConnectivityManager
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface

object IpUtil {

    /**
     * IPv4 address of the active network, else of any interface that is up; "" when there is
     * none. Loopback addresses are skipped.
     */
    fun getLocalIpAddress(context: Context): String {
        val addresses = mutableListOf<InetAddress>()
        runCatching {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.getLinkProperties(connectivityManager.activeNetwork)
                ?.linkAddresses?.forEach { addresses.add(it.address) }
        }
        runCatching {
            NetworkInterface.getNetworkInterfaces()?.toList()?.filter { it.isUp }
                ?.forEach { addresses.addAll(it.inetAddresses.toList()) }
        }
        return addresses.firstOrNull { it is Inet4Address && !it.isLoopbackAddress }
            ?.hostAddress ?: ""
    }
}
