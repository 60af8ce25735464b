package com.weltanix.pos.ui.fragment

import com.weltanix.pos.util.ToastUtil

// Lambda callback: invoked with the sync success/fail counts; toasts the result, then reinitializes the data.
internal class SyncResultHandler(private val fragment: NormalPosFragment) : (Int, Int) -> Unit {
    override fun invoke(successCount: Int, failCount: Int) {
        // The loading dialog is dismissed first, whatever the result.
        fragment.loadingDialog.dismiss()
        // With zero failures a plain success toast shows. Otherwise both counts show, for example
        // 3 succeeded and 1 failed.
        if(failCount == 0){
            ToastUtil.successToast("同步成功")
        }else{
            ToastUtil.warningToast("同步成功 $successCount 失败$failCount")
        }
        fragment.normalMainViewModel.initData()
    }
}
