/*
 * ViewModel base that ties coroutine jobs to a screen lifecycle and exposes store and user data
 * through a repository. Once observe registers it on a Lifecycle, each job given to addStartedJob
 * is cancelled and forgotten at the next onStop; the injected scope is cancelled in onCleared if
 * it was set. It also forwards basic-data sync requests with an optional callback and picks the
 * shop name by a business parameter.
 */
package com.weltanix.pos.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltanix.lib_core.enums.OrgBusinessParamsType
import com.weltanix.lib_core.model.user.UserModel
import com.weltanix.pos.repo.BaseRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

abstract class BaseViewModel(val repository: BaseRepository) : ViewModel(),
    DefaultLifecycleObserver {

    /**
     * Field-injected, so it stays unset if injection does not run; onCleared checks for that.
     */
    @Inject
    lateinit var scope: CoroutineScope

    /**
     * Jobs stay here from addStartedJob until the next onStop, including ones that have already
     * finished.
     */
    private val _startedJobs: MutableList<Job> = arrayListOf()

    /**
     * Without this call onStop never runs, and added jobs are never cancelled by it.
     */
    fun observe(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    fun addStartedJob(job: Job) {
        _startedJobs.add(job)
    }

    override fun onStop(owner: LifecycleOwner) {
        // Jobs added after a stop stay until the following onStop.
        cancelAll(_startedJobs)
        super<DefaultLifecycleObserver>.onStop(owner)
    }

    private fun cancelAll(list: MutableList<Job>) {
        list.forEach { it.cancel() }
        // Clearing after cancelling keeps cancelled jobs from being cancelled again or held in
        // memory.
        list.clear()
    }

    override fun onCleared() {
        // Avoids UninitializedPropertyAccessException when no scope was injected.
        if (::scope.isInitialized) {
            scope.cancel()
        }
        super.onCleared()
    }

    val showLoading = MutableLiveData<String>()

    /**
     * success receives the delta count and server time; passing null discards the result.
     */
    fun syncBasicData(isForce: Boolean = false, success: ((Int, Int) -> Unit)? = null) {
        repository.syncBasicDataRepository.syncBasicUpdateData(
            isForce = isForce,
            onResult = { deltaCount, serverTime ->
                success?.invoke(deltaCount, serverTime)
            }
        )
    }

    /**
     * A getter, so each read fetches the current user from basic data.
     */
    val user: UserModel get() = repository.coreServer.basicData.user()

    /**
     * 获取应用展示的名称（开启 POS_SHOP_NAME 业务参数时使用机构别名，否则使用 orgName）
     */
    fun displayShopName(): String {
        // When POS_SHOP_NAME is on, the store's orgAlias is returned; otherwise its orgName is.
        return if (repository.coreServer.checkBusinessParams(OrgBusinessParamsType.POS_SHOP_NAME)) {
            repository.coreServer.basicData.store().orgAlias
        } else {
            repository.coreServer.basicData.store().orgName
        }
    }


}
