/*
 * Builds a new AddPriceGiftGoodsDialog on the held Activity each time it is invoked.
 */
package com.weltanix.pos.ui.dialog

import android.app.Activity

/**
 * 加价换购，赠品
 */
class AddPriceGiftGoodsDialogProvider(
    private val activity: Activity
): () ->  AddPriceGiftGoodsDialog {
    override fun invoke(): AddPriceGiftGoodsDialog {
        return AddPriceGiftGoodsDialog(activity)
    }
}
