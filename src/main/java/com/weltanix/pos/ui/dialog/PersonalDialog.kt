/*
 * Shows a full-screen, end-aligned personal panel with the logged-in user, store, device IP and
 * version details, and offers password change, screen lock, logout and app exit. The user and
 * store values come from the activity-scoped OrderViewModel's coreServer basic data, and the logo
 * URL comes from MMKVUtil's stored OEM setting. onCreate inflates the binding and then calls
 * initView, which fills the text and wires the click listeners. Each action dismisses this panel
 * before opening a follow-up dialog, and some actions are refused with a warning toast while the
 * order is paying or hasGoods is true.
 */
package com.weltanix.pos.ui.dialog

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.weltanix.lib_base.extension.asActivity
import com.weltanix.lib_base.extension.buildSpannableString
import com.weltanix.lib_base.util.IpUtil
import com.weltanix.pos.R
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogPersonalBinding
import com.weltanix.pos.util.MMKVUtil
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.viewmodel.OrderViewModel

class PersonalDialog (val activity: Activity) : BaseDialog(activity) {

    /**
     * Scoped to the hosting activity, so this panel reads the same order and user state as other
     * code using that activity's provider; NewInstanceFactory needs OrderViewModel to have a
     * no-argument constructor.
     */
    private val orderViewModel: OrderViewModel
    /**
     * Set in onCreate, so calling initView before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogPersonalBinding

    /**
     * Each follow-up dialog is built on first click and reused on later clicks for the life of
     * this panel.
     */
    private val logoutDialog by lazy {
        LogoutDialog(activity)
    }

    private val exitDialog by lazy {
        ExitAppDialog(activity)
    }

    private val lockScreenDialog by lazy {
        LockScreenDialog(activity)
    }

    private val alterPasswordDialog by lazy {
        AlterPasswordDialog(activity)
    }

    init {
        orderViewModel = ViewModelProvider(
            context.asActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(OrderViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPersonalBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        val window = window
        if (window != null) {
            val attributes = window.attributes
            // window.attributes returns the same params object held in attributes, so this gravity
            // change is carried by the reassignment below.
            window.attributes.gravity = Gravity.END
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            // Assigning the params back is what applies the changed gravity and size to the
            // window.
            window.attributes = attributes
        }
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        initView()
    }

    fun initView() {
        val deviceOemSetting = MMKVUtil.deviceOemSetting
        // A logo is only requested for a non-empty stored URL, and a failed load falls back to the
        // bundled logo.
        if (deviceOemSetting != null && deviceOemSetting.logoUrl.isNotEmpty()) {
            Glide.with(activity)
                .load(deviceOemSetting.logoUrl)
                .placeholder(R.mipmap.ic_setting_logo)
                .error(R.mipmap.ic_setting_logo)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.ivShopLogo)
        }
        binding.tvAccount.text = orderViewModel.coreServer.basicData.user().loginUserName
        binding.tvName.text = orderViewModel.coreServer.basicData.user().userName
        binding.tvIp.text = IpUtil.getLocalIpAddress(activity)
        // The name is styled and the ID is appended plain, so name "North" with ID 12 reads
        // "North(ID:12)" with only "North" styled.
        binding.tvGroup.buildSpannableString {
            addText(orderViewModel.coreServer.basicData.store().groupName) {
                setStyle()
            }
            addText("(ID:" + orderViewModel.coreServer.basicData.store().groupId + ")")
        }
        binding.tvShop.buildSpannableString {
            addText(orderViewModel.coreServer.basicData.store().orgName) {
                setStyle()
            }
            addText("(ID:" + orderViewModel.coreServer.basicData.store().orgId + ")")
        }
        binding.tvSystem.text = activity.getString(R.string.android_version, Build.VERSION.RELEASE)
        binding.tvVersion.text = activity.getString(R.string.setting_version, "1.2.1.21")

        binding.tvAlterPassword.setOnClickListener {
            // A password change is blocked only while paying, not when goods are present.
            if (orderViewModel.currentOrder.hasPaying()) {
                ToastUtil.warningToast(activity.getString(R.string.warning_alter_password_when_paying))
                return@setOnClickListener
            }

            dismiss()
            alterPasswordDialog.showDialog(orderViewModel.user)
        }

        // Locking has no paying or goods check.
        binding.tvLockScreen.setOnClickListener {
            dismiss()
            lockScreenDialog.showDialog(orderViewModel.user)
        }

        binding.clRoot.setOnClickListener {
            dismiss()
        }

        binding.tvLogout.setOnClickListener {
            // Paying is checked before goods, so when both hold only the paying warning appears.
            if (orderViewModel.currentOrder.hasPaying()) {
                ToastUtil.warningToast(activity.getString(R.string.warning_logout_when_paying))
                return@setOnClickListener
            }

            if (orderViewModel.hasGoods()) {
                ToastUtil.warningToast(activity.getString(R.string.warning_logout_when_has_goods))
                return@setOnClickListener
            }

            // This panel closes first, so the confirmation dialog does not open on top of it.
            dismiss()
            logoutDialog.show()
        }

        binding.tvExitApp.setOnClickListener {
            if (orderViewModel.currentOrder.hasPaying()) {
                ToastUtil.warningToast(activity.getString(R.string.warning_exit_when_paying))
                return@setOnClickListener
            }

            if (orderViewModel.hasGoods()) {
                ToastUtil.warningToast(activity.getString(R.string.warning_exit_when_has_goods))
                return@setOnClickListener
            }

            dismiss()
            exitDialog.show()
        }
    }
}
