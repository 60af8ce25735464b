/*
 * Adapts the scale library to the Scale interface. connect runs ConnectSMS2UseCase and stores the
 * emitted ScaleManager, which getReading, resetZero, tare and disconnect then use. Until connect
 * succeeds, or after disconnect, the manager is null. In that state readings fail with
 * ScaleInitializedException and zero and tare do nothing. Both use cases share one executor.
 */
package com.weltanix.lib_scale.scale.sunmi

import android.content.Context
import android.os.RemoteException

import com.weltanix.lib_scale.scale.ConnectSMS2Observer
import com.weltanix.lib_scale.scale.OnScaleConnectListener
import com.weltanix.lib_scale.scale.Scale
import com.weltanix.lib_scale.scale.ScaleReadingObserver
import com.weltanix.lib_scale.scale.ScaleSetting
import com.weltanix.lib_scale.scale.ScaleUnit
import com.weltanix.lib_scale.utils.SingleThreadExecutor
import com.sunmi.scalelibrary.ScaleManager

class SMS2Scale : Scale {

    private var mScaleManager:ScaleManager? = null
    private var mConnectSMS2UseCase: ConnectSMS2UseCase
    private val mThreadExecutor = SingleThreadExecutor()
    private var mSMS2ReadingUseCase: SMS2ReadingUseCase
    private var mContext: Context? = null


    init {
        mConnectSMS2UseCase = ConnectSMS2UseCase(mThreadExecutor)
        mSMS2ReadingUseCase = SMS2ReadingUseCase(mThreadExecutor)
    }

    override fun connect(
        context: Context,
        model: ScaleSetting,
        listener: OnScaleConnectListener
    ) {
        mContext = context
        mConnectSMS2UseCase.execute(object : ConnectSMS2Observer() {
            override fun onNext(scaleManager: ScaleManager) {
                super.onNext(scaleManager)
                // Stored before the listener is notified, so calls made from onSuccess already see
                // a connected manager.
                mScaleManager = scaleManager
                listener.onSuccess()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                listener.onError(e)
            }

        }, ConnectSMS2UseCase.Params(context))
    }

    override fun getReading(readingObserver: ScaleReadingObserver, unit: ScaleUnit) {
        // Disposes the previous reading subscription and builds a fresh use case, because a
        // disposed CompositeDisposable also disposes anything added to it later.
        mSMS2ReadingUseCase?.dispose()
        mSMS2ReadingUseCase = SMS2ReadingUseCase(mThreadExecutor)
        mSMS2ReadingUseCase.execute(readingObserver, SMS2ReadingUseCase.Params(mScaleManager, unit))
    }

    override fun disconnect() {
        mScaleManager?.onDestroy()
        // Cleared so that later readings report ScaleInitializedException instead of using the
        // destroyed manager.
        mScaleManager=null
    }

    override fun resetZero() {
        try {
            mScaleManager?.zero()
        } catch (e: RemoteException) {
        }
    }

    override fun tare() {
        try {
            mScaleManager?.tare()
        } catch (e: RemoteException) {
        }
    }


}
