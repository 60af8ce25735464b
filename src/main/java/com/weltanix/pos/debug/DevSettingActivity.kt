/*
 * Developer settings form that loads stored values from DevConfig and MMKVUtil into its inputs.
 * The server choice is saved as soon as it changes, while every other field is written only when
 * commit is pressed, after which the screen closes.
 */
package com.weltanix.pos.debug

import com.weltanix.lib_base.extension.value
import com.weltanix.lib_data.remote.entity.SyncBasicUpdateTimeReq
import com.weltanix.pos.R
import com.weltanix.pos.databinding.ActivityDevSettingBinding
import com.weltanix.pos.util.MMKVUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DevSettingActivity : Hilt_DevSettingActivity<ActivityDevSettingBinding>() {

    override fun onCreateViewBefore() {
    }
    override fun initView() {

        binding.etH5.setText(DevConfig.debugH5)

        if (DevConfig.isFixScale) {
            binding.rbScaleYes.isChecked = true
        } else {
            binding.rbScaleNo.isChecked = true
        }
        binding.etScale.setText(DevConfig.fixScale)


        if (DevConfig.serverModel == 1) {
            binding.rbNetOnline.isChecked = true
        } else {
            binding.rbTest.isChecked = true
        }

        if (DevConfig.isFixMac) {
            binding.rbMacYes.isChecked = true
        } else {
            binding.rbMacNo.isChecked = true
        }
        binding.etGroupId.setText(MMKVUtil.groupId)

        // Registered after the radio buttons are preset above, so the initial check does not
        // trigger a write. This choice is saved even if commit is never pressed.
        binding.rgNet.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_net_online) {
                DevConfig.serverModel = 1
            } else {
                DevConfig.serverModel = 0
            }
        }

        // The stored value carries the "dev_" prefix added on commit and is stripped here for
        // editing, e.g. "dev_A1B2" shows as "A1B2".
        binding.etMac.setText(DevConfig.fillMac.replace("dev_", ""))

        binding.btnCommit.setOnClickListener {
            DevConfig.isFixMac = binding.rbMacYes.isChecked
            DevConfig.isFixScale = binding.rbScaleYes.isChecked
            DevConfig.fixScale = binding.etScale.value()
            DevConfig.debugH5 = binding.etH5.value()

            // An empty group id is saved as "0".
            MMKVUtil.groupId = if (binding.etGroupId.value().isEmpty()) {
                "0"
            } else {
                binding.etGroupId.value()
            }

            val curMac = "dev_${binding.etMac.value()}"

            DevConfig.fillMac = curMac

            // Both values are reset to "0" on every commit.
            MMKVUtil.updateBasicInfo = SyncBasicUpdateTimeReq("0", "0")

            finish()
        }
    }

    override fun initData() {
    }

    override fun initListener() {
    }
}
