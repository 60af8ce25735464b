/*
 * Runs a suspend operation in the background and delivers its Either result on the main thread,
 * between start and stop hooks. invoke launches on Main and calls onStart, then starts run on IO
 * with async. It awaits that result, passes it to onResult and calls onStop in finally. The
 * pending Deferred is kept in job so cancel can stop it.
 */
package com.weltanix.lib_base.util

import android.os.RemoteException
import com.weltanix.lib_base.util.log.PosLogger
import com.ralvedex.sdk.exception.BarFunctionNoSupportException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONException
import java.io.IOException

abstract class UseCase<in Params, out Type>(private val scope: CoroutineScope? = null) {
    @Throws(
        RemoteException::class,
        BarFunctionNoSupportException::class,
        IOException::class,
        InterruptedException::class,
        JSONException::class
    )
    abstract suspend fun run(params: Params): Either<Failure, Type>
    /**
     * Holds only the latest call's Deferred, because each invoke overwrites it, so cancel reaches
     * only that call.
     */
    private var job: Deferred<Either<Failure, Type>>? = null

    open fun checkNet(): Boolean = true

    abstract fun onStart()
    abstract fun onStop()

    operator fun invoke(
        params: Params,
        scope: CoroutineScope? = this.scope,
        onResult: (Either<Failure, Type>) -> Unit = {}
    ): Job? {
        // When both the argument and the constructor scope are null, this returns null and does
        // nothing, not even onStart.
        return scope?.launch(Dispatchers.Main) {
            // 下面是抽象方法，例如打开 dialog
            onStart()
            job = async(Dispatchers.IO) {
                try {
                    // checkNet runs on IO, and false returns NetworkConnection without calling
                    // run.
                    if (!checkNet()) {
                        return@async Either.Left(Failure.NetworkConnection)
                    }
                    run(params)
                } catch (e: Exception) {
                    PosLogger.log(
                        "net",
                        "UseCase->${e.stackTraceToString()}",
                        PosLogger.LogLevel.ERROR
                    )
                    // Any exception becomes ServerError with code "1004", and the message is empty
                    // when localizedMessage is null.
                    Either.Left(Failure.ServerError(e.localizedMessage ?: "", "1004"))
                }
            }
            // After cancel(), await throws, so onResult does not run but onStop still does. Otherwise
            // onResult runs before onStop, both on Main.
            try {
                job!!.await().apply {
                    onResult(this)
                }
            } finally {
                // 这里默认抽象方法，例如 dismiss dialog
                onStop()
            }
        }
    }

    open fun cancel() {
        if (job != null && !job!!.isCancelled)
            job!!.cancel()
    }

}
