/*
 * Routes a template download result with fold. A failure is logged with its key and URL, and
 * downloaded text is stored in the template cache under that key.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure

internal class DownloadTemplateResultHandler(
    private val key: String,
    private val url: String
) : (Either<Failure, String>) -> Unit {
    override fun invoke(either: Either<Failure, String>) {
        either.fold(
            DownloadTemplateFailureLogger(key, url),
            DownloadTemplateSuccessSaver(key)
        )
    }
}
