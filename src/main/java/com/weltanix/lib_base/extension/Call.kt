/*
 * Runs a Retrofit call synchronously on the calling thread and folds every outcome into Either,
 * with the body on the Right and a Failure on the Left. BaseResp bodies are checked further: an
 * invalid token posts to the "key_token_expire" LiveEventBus channel, and both that case and an
 * unsuccessful request become BusinessFailure. Non-2xx statuses map to ServerError or
 * NetworkConnection, and thrown exceptions are logged under the "net" tag before mapping.
 */
package com.weltanix.lib_base.extension

import com.jeremyliao.liveeventbus.LiveEventBus
import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.log.PosLogger
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Call

fun <T> Call<T>.call(): Either<Failure, T & Any> {
    return try {
        // execute blocks. A Call can be executed only once, and a second attempt throws, which
        // ends up in the generic Exception branch.
        val response = execute()
        when {
            response.isSuccessful -> {
                // A 2xx with no body, such as 204, becomes NotDataError.
                val body = response.body() ?: return Either.Left(Failure.NotDataError)
                if (body is BaseResp) {
                    //如果是token失效，进入登录页
                    if (body.invalidToken) {
                        LiveEventBus.get<Any>("key_token_expire").post("token失效")
                        return Either.Left(
                            Failure.BusinessFailure(
                                body.message,
                                body.code
                            )
                        )
                    }
                    if (!body.isRequestSuccess) {
                        return Either.Left(
                            Failure.BusinessFailure(
                                body.message,
                                body.code
                            )
                        )
                    }
                }
                Either.Right(body)
            }
            // Only 500 and 404 count as server errors. Any other non-2xx status, for example 401
            // or 503, is reported as NetworkConnection.
            response.code() == 500 -> Either.Left(
                Failure.ServerError("服务不可用", response.code().toString())
            )
            response.code() == 404 -> Either.Left(
                Failure.ServerError("服务出错,请稍后重试", "404")
            )
            else -> Either.Left(Failure.NetworkConnection)
        }
    } catch (e: SocketTimeoutException) {
        // Both specific catches are IOException subclasses and must stay above catch Exception, or
        // they would never be reached.
        PosLogger.log(
            logTag = "net",
            log = "服务超时 ${e.message} ${this.request().url}",
            logLevel = PosLogger.LogLevel.ERROR
        )
        Either.Left(Failure.SocketTimeoutError)
    } catch (e: UnknownHostException) {
        PosLogger.log(
            logTag = "net",
            log = "网络未连接  ${e.message} ${this.request().url} ",
            logLevel = PosLogger.LogLevel.ERROR
        )
        Either.Left(Failure.NetworkConnection)
    } catch (e: Exception) {
        PosLogger.log(
            logTag = "net",
            log = "服务异常  ${e.message} ${this.request().url}",
            logLevel = PosLogger.LogLevel.ERROR
        )
        // Only Exceptions reach this branch; Errors propagate. The message and URL are embedded,
        // with code "500" whatever the real cause.
        Either.Left(
            Failure.ServerError(
                "服务异常 ${e.message} ${this.request().url}",
                "500"
            )
        )

    }
}
