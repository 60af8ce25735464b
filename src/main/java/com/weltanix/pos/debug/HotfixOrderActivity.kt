/*
 * Debug screen for resending an order that an operator pastes as JSON, and for returning a
 * platform third-party coupon by order number. Four buttons differ in two ways: the text is parsed
 * either straight into UploadOrderParams or into OrderModel and then converted with
 * convertOrderToReq, and HotfixOrderParams gets true on the hotfix buttons and false on the upload
 * buttons. Every request goes through the shared OrderViewModel, and its callback clears the input
 * field.
 */
package com.weltanix.pos.debug

import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.value
import com.weltanix.lib_base.util.JsonUtil
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_core.usecase.order.HotfixOrderParams
import com.weltanix.lib_core.usecase.order.convertOrderToReq
import com.weltanix.lib_data.remote.entity.UploadOrderParams
import com.weltanix.pos.databinding.ActivityHotfixOrderBinding
import com.weltanix.pos.viewmodel.OrderViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HotfixOrderActivity : Hilt_HotfixOrderActivity<ActivityHotfixOrderBinding>() {
    /**
     * Activity-scoped through viewModels(), so the same instance survives configuration changes.
     */
    private val orderViewModel: OrderViewModel by viewModels()

    override fun onCreateViewBefore() {
    }

    override fun initView() {
        binding.btnClear.clicksFlow(lifecycleScope) {
            binding.etContent.setText("")
        }
        binding.btnHotfixJson.clicksFlow(lifecycleScope) {
            val orderJson = binding.etContent.value()
            // Exceptions thrown synchronously here, such as a Gson parse error, are logged under
            // the tag "hotfix", and the pasted text stays in the field for editing.
            kotlin.runCatching {
                val uploadParams = JsonUtil.gson.fromJson(orderJson, UploadOrderParams::class.java)
                // The lambda clears the text field, but hotfixOrder decides when it runs.
                orderViewModel.hotfixOrder(HotfixOrderParams(uploadParams, true)) {
                    binding.etContent.setText("")
                }
            }.onFailure {
                Log.e("hotfix", "${it.stackTraceToString()}")
            }
        }
        binding.btnHotfixModel.clicksFlow(lifecycleScope) {
            val orderJson = binding.etContent.value()
            kotlin.runCatching {
                val orderModel = JsonUtil.gson.fromJson(orderJson, OrderModel::class.java)
                // Converting the model produces the same request type the JSON buttons send, so
                // both paths reach hotfixOrder identically.
                val uploadParams = convertOrderToReq(orderModel)
                orderViewModel.hotfixOrder(HotfixOrderParams(uploadParams, true)) {
                    binding.etContent.setText("")
                }
            }.onFailure {
                Log.e("hotfix", "${it.stackTraceToString()}")
            }
        }
        binding.btnUploadJson.clicksFlow(lifecycleScope) {
            val orderJson = binding.etContent.value()
            kotlin.runCatching {
                val uploadParams = JsonUtil.gson.fromJson(orderJson, UploadOrderParams::class.java)
                // False is the only difference from the hotfix JSON button.
                orderViewModel.hotfixOrder(HotfixOrderParams(uploadParams, false)) {
                    binding.etContent.setText("")
                }
            }.onFailure {
                Log.e("hotfix", "${it.stackTraceToString()}")
            }
        }
        binding.btnUploadModel.clicksFlow(lifecycleScope) {
            val orderJson = binding.etContent.value()
            kotlin.runCatching {
                val orderModel = JsonUtil.gson.fromJson(orderJson, OrderModel::class.java)
                val uploadParams = convertOrderToReq(orderModel)
                orderViewModel.hotfixOrder(HotfixOrderParams(uploadParams, false)) {
                    binding.etContent.setText("")
                }
            }.onFailure {
                Log.e("hotfix", "${it.stackTraceToString()}")
            }
        }
        // The order number is passed unparsed and unchecked, so an empty field is still sent.
        binding.btnBack.clicksFlow(lifecycleScope) {
            val orderNo = binding.etNo.value()
            orderViewModel.backPlatThirdCoupon(orderNo) {
                binding.etNo.setText("")
            }
        }
    }

    override fun initData() {
        // Hands this activity's lifecycle to the view model.
        orderViewModel.observe(lifecycle)
    }

    override fun initListener() {
    }
}
