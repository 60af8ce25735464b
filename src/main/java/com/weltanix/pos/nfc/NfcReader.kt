/*
 * Wraps Android NFC foreground dispatch for reading card numbers. onCreate checks the adapter,
 * builds the intent filters and tech list, and registers parsers keyed by card type. onResume and
 * onPause must follow the activity lifecycle to turn dispatch on and off, and onCreate must run
 * before them. onNewIntent hands each intent to the normal-card parser, which reports through
 * NfcReadListener to the success callback.
 */
package com.weltanix.pos.nfc

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.tech.MifareClassic
import android.nfc.tech.MifareUltralight
import android.nfc.tech.Ndef
import android.nfc.tech.NdefFormatable
import android.nfc.tech.NfcA
import android.nfc.tech.NfcB
import android.nfc.tech.NfcBarcode
import android.nfc.tech.NfcF
import android.nfc.tech.NfcV
import android.os.Build
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_pos.nfc.BaseNfcParser
import com.weltanix.lib_pos.nfc.CardType
import com.weltanix.pos.App
import com.weltanix.pos.R
import com.weltanix.pos.util.ToastUtil

class NfcReader {
    /**
     * Null when the device has no NFC or onCreate has not found an adapter; the public entry
     * points check it through isSystemEnable.
     */
    private var mNfcAdapter: NfcAdapter? = null
    /**
     * The activity that currently holds foreground dispatch; cleared in onPause so that the next
     * onResume registers again.
     */
    private var mActivity: Activity? = null
    private var mPendingIntent: PendingIntent? = null
    /**
     * Keyed by CardType value, so a later parser of the same type replaces the earlier one.
     */
    private val nfcParserMap: MutableMap<String, BaseNfcParser> = mutableMapOf()

    //监听回调
    private lateinit var nfcReadListener: NFCListener

    //intent过滤规则
    private lateinit var mFilters: Array<IntentFilter>

    //解析格式
    private lateinit var mTechArray: Array<Array<String>>


    //系统NFC开关
    private val isSystemEnable: Boolean
        get() {
            // Read live on each call, so switching NFC off in system settings turns onPause,
            // onResume and onNewIntent into no-ops.
            mNfcAdapter?.let {
                return it.isEnabled
            }
            return false
        }

    fun onCreate(
        context: Context,
        successCallBack: ((String) -> Unit)
    ) {
        //判断NFC是否可用
        if (!invalidateNfcAvailable(context)) {
            return
        }
        val ndef = IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED)
        val tech = IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)
        val tag = IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED)
        try {
            ndef.addDataType("*/*")
        } catch (e: IntentFilter.MalformedMimeTypeException) {
            throw RuntimeException("fail", e)
        }
        mFilters = arrayOf(ndef, tech, tag)
        mTechArray = techArray

        //初始化监听
        nfcReadListener = NfcReadListener(successCallBack, context)
        //初始化解析器
        initParser()
        //默认初始化常规卡解析器
        val parser = nfcParserMap[CardType.C_NORMAL.value]

        parser?.init()
    }

    private val techArray: Array<Array<String>>
        get() {
            // Passed as the tech list that enableForegroundDispatch uses for
            // ACTION_TECH_DISCOVERED matching; a new array is built on each access.
            return arrayOf(
                arrayOf<String>(
                    Ndef::class.java.name,
                    NfcA::class.java.name,
                    NfcB::class.java.name,
                    NfcV::class.java.name,
                    NfcF::class.java.name,
                    MifareClassic::class.java.name,
                    NdefFormatable::class.java.name,
                    MifareUltralight::class.java.name,
                    NfcBarcode::class.java.name
                )
            )
        }

    /**
     * Must run while the activity is still resumed, since foreground dispatch can only be disabled
     * then.
     */
    fun onPause(activity: Activity) {
        if (!isSystemEnable) {
            return
        }
        mNfcAdapter?.disableForegroundDispatch(activity)
        this.mActivity = null
    }

    fun onResume(activity: Activity) {
        if (!isSystemEnable) {
            return
        }
        mNfcAdapter?.let {
            // Registers only when no activity is tracked or an activity of a different class
            // resumes; a repeat resume of the same class without an onPause in between is skipped.
            if (this.mActivity == null) {
                this.mActivity = activity
                dispatcherNfcIntent(it, activity)
            } else {
                if (this.mActivity!!.javaClass != activity.javaClass) {
                    this.mActivity = activity
                    dispatcherNfcIntent(it, activity)
                }
            }
        }
    }

    /**
     * 添加Nfc解析器
     */
    private fun initParser() {
        // Only the normal-card parser is registered, and onCreate and onNewIntent both look up
        // that same key.
        addNfcParser(CommonNfcParser(nfcReadListener))
    }

    /**
     * 解析NFC intent
     *
     * @param intent
     */
    fun onNewIntent(intent: Intent?) {
        if (!isSystemEnable) {
            return
        }
        if (intent == null) {
            return
        }
        // If onCreate bailed out, the map is empty and the intent is dropped silently.
        val parser = nfcParserMap[CardType.C_NORMAL.value]
        parser?.parse(intent)
    }

    /**
     * 绑定事件分发
     *
     * @param mAdapter
     * @param activity
     */
    private fun dispatcherNfcIntent(mAdapter: NfcAdapter, activity: Activity) {
        // Uses mActivity rather than the parameter, so callers must set mActivity first.
        // SINGLE_TOP delivers the tag to the existing activity through onNewIntent, and
        // FLAG_MUTABLE on Android 12 and later lets the system add the tag extras.
        mPendingIntent = PendingIntent.getActivity(
            mActivity, 0,
            Intent(mActivity, mActivity?.javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
        )
        mAdapter.enableForegroundDispatch(activity, mPendingIntent, mFilters, mTechArray)
    }

    private fun invalidateNfcAvailable(context: Context): Boolean {
        return invalidateSystemNfcAvailable(context)
    }

    /**
     * Public so callers can probe for NFC, and it stores the adapter as a side effect. Returns
     * false when getDefaultAdapter throws, finds no NFC hardware, or NFC is switched off.
     */
    fun invalidateSystemNfcAvailable(context: Context): Boolean {
        if (!initNfcAdapter(context)) {
            return false
        }

        if (mNfcAdapter == null) {
            return false
        }

        if (!mNfcAdapter!!.isEnabled) {
            return false
        }
        return true
    }

    private fun initNfcAdapter(context: Context): Boolean {
        try {
            mNfcAdapter = NfcAdapter.getDefaultAdapter(context)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            mNfcAdapter = null
        }
        return false
    }

    private fun addNfcParser(parser: BaseNfcParser) {
        nfcParserMap[parser.getType().value] = parser
    }


    interface NFCListener {
        fun onError(error: String)
        fun onReadCardId(id: String)
    }


    /**
     * 读取监听
     *
     */
    class NfcReadListener : NFCListener {
        val successCallBack: ((String) -> Unit)
        val context: Context

        constructor(successCallBack: ((String) -> Unit), context: Context) {
            this.successCallBack = successCallBack
            this.context = context
        }

        /**
         * Logs the raw number and forwards it through processIdByRule; an empty string from a
         * failed conversion is delivered as well.
         */
        override fun onReadCardId(id: String) {
            PosLogger.log("nfc", "nfc read card number=${id}")
            val modifiedId = processIdByRule(id)
            successCallBack.invoke(modifiedId)
        }

        /**
         * 处理卡号，目前原样返回
         */
        private fun processIdByRule(id: String): String {
            return id
        }

        override fun onError(error: String) {
            // Shows a toast on the stored context but reads the message text from App.context.
            ToastUtil.errorToast(App.context.getString(R.string.physical_card_number_read_error), context)
            PosLogger.log("nfc", "nfc read failed:${error}")
        }

    }
}
