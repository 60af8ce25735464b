/*
 * Extension functions on Context that check whether a package is installed, whether the active
 * network uses a common transport, how strong the Wi-Fi signal is, and which AppCompatActivity
 * sits behind a context. countDown runs timed callbacks in a caller-supplied coroutine scope. Each
 * query reads system services on every call and keeps no state.
 */
package com.weltanix.lib_base.extension

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * @param packageName String
 * @see 判断程序是否安装
 */
fun Context.isAppInstalled(packageName: String): Boolean {
    // 包名中含有空白字符时直接视为未安装
    if (packageName.any { it.isWhitespace() }) return false
    // getPackageInfo throws for an unknown package, and the catch turns that or any other
    // exception into null, so the function returns false instead of throwing.
    val packageInfo: PackageInfo? = try {
        this.packageManager.getPackageInfo(packageName, 0)
    } catch (_: Exception) {
        null
    }
    return packageInfo != null
}

/**
 * @return Boolean
 * @see 判断是否联网
 */
fun Context.isConnected(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = connectivityManager.activeNetwork
    val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
    // Only Wi-Fi, cellular, Ethernet and VPN count as connected. A missing network gives null
    // capabilities and therefore false.
    return networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
            || networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
            || networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
            || networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
}

/**
 * @return Int 0-未连接或非WiFi  1-强信号 2-中信号 3-弱信号 4-极弱信号
 */
@SuppressLint("MissingPermission")
fun Context.signalDbm(): Int {
    val connectivityService = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // This uses the older NetworkInfo API, and no active network returns 0 at once.
    val activeNetwork = connectivityService.activeNetworkInfo ?: return 0
    if (activeNetwork.type == ConnectivityManager.TYPE_WIFI) {
        val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val rssi = wifiManager.connectionInfo.rssi
        // Stronger signals are closer to zero. For example, -45 lies in [-50, -29) and gives 2,
        // while -75 falls through to 4.
        return when {
            -30 <= rssi && rssi < 1 -> 1
            -50 <= rssi && rssi < -29 -> 2
            -70 <= rssi && rssi < -49 -> 3
            else -> 4
        }
    }
    return 0
}

fun Context.asActivity(): AppCompatActivity {
    // Only one wrapper level is unwrapped. Any other context fails with ClassCastException.
    return when (this) {
        is AppCompatActivity -> this
        else -> (this as ContextThemeWrapper).baseContext as AppCompatActivity
    }
}

/**
 * 提供倒数计时的功能
 *
 * @param timeMillis Long 间隔时间，默认 1000 毫秒
 * @param time Int 倒数的次数，默认 3 次
 * @param scope CoroutineScope
 * @param start Function0<Unit>?
 * @param end Function0<Unit>?
 * @param next Function1<Int, Unit>?
 * @param error Function1<String, Unit>?
 */
fun Context.countDown(
    timeMillis: Long = 1000,
    time: Int = 3,
    scope: CoroutineScope,
    start: (() -> Unit)? = null,
    end: (() -> Unit)? = null,
    next: ((Int) -> Unit)? = null,
    error: ((String) -> Unit)? = null
) {
    scope.launch {
        flow {
            // Each value is emitted after its delay, so the defaults give 3, 2, 1 at about 1 s, 2
            // s and 3 s. If time is 0 or less, nothing is emitted, but start and end still run.
            for (i in time downTo 1) {
                delay(timeMillis)
                emit(i)
            }
        }.onStart { start?.invoke() }
            .onCompletion { end?.invoke() }
            .catch { error?.invoke(it.message ?: "countDown：出现错误") }
            .collect { next?.invoke(it) }
    }
}
