/*
 * Stores POS configuration in MMKV, using an app-private default store (kv) and a second store
 * (kvPub) opened under FileUtil's external storage root. identifyCode and groupId are also
 * mirrored into plain files under that root. Object-typed properties are written as JSON via
 * toJson and parsed back with JsonUtil.gson. When a key is absent or parsing throws, the getter
 * returns a newly built default, so a bad read does not throw to the caller. File-backed reads
 * prefer the file and fall back to kvPub, while writes go to both. clear() wipes both stores and
 * then reassigns groupId to "0".
 */
package com.weltanix.pos.util

import android.util.Log
import com.google.gson.reflect.TypeToken
import com.weltanix.lib_base.extension.orDefault
import com.weltanix.lib_base.util.JsonUtil
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_core.model.DeviceOemSetting
import com.weltanix.lib_core.model.DeviceSetting
import com.weltanix.lib_core.model.GeneralSetting
import com.weltanix.lib_core.model.LocalPrinter
import com.weltanix.lib_core.model.MemberCardSetting
import com.weltanix.lib_core.model.TakeOutSetting
import com.weltanix.lib_data.remote.entity.GetAccountAuthResp
import com.weltanix.lib_data.remote.entity.OrgBusinessParams
import com.weltanix.lib_data.remote.entity.PresentationResp
import com.weltanix.lib_data.remote.entity.QueryTemplateInfoResp
import com.weltanix.lib_data.remote.entity.SyncBasicUpdateTimeReq
import com.weltanix.lib_data.remote.entity.TableModel
import com.weltanix.lib_scale.scale.ScaleSetting
import com.weltanix.pos.enums.PosMealMode
import com.tencent.mmkv.MMKV

/**
 * MMKV.defaultMMKV() runs in this object's initializer, so MMKV must already be initialized before
 * any member here is first touched.
 */
object MMKVUtil {
    private val rootPath = FileUtil.externalStorageRootPath
    /**
     * Plain-file copies of identifyCode and groupId, kept in the same root directory that kvPub is
     * opened under.
     */
    private val identifyCodeFile = "${rootPath}/identifyCode"
    private val groupIdFile = "${rootPath}/groupId"
    /**init*/
    private val kv = MMKV.defaultMMKV()
    // Shared store under the external root path; falls back to the default store on failure
    private val kvPub = try {
        // Because the catch returns kv, kvPub can be the very same instance as kv. Dual writes
        // such as localPrinter's then hit one store twice, and clear() clears it twice.
        MMKV.mmkvWithID("mk_release", rootPath)
    } catch (e: Throwable) {
        PosLogger.log("devices", "MMKV kvPub 异常${e.stackTraceToString()} rootPath: $rootPath ")
        kv
    }

    var identifyCode: String
        get() = try {
            // A non-empty file wins. Otherwise the kvPub value (null becomes "") is used and, if
            // non-empty, written back to the file so later reads hit the file. Any exception,
            // including from that write-back, yields "".
            FileUtil.loadFileAsString(identifyCodeFile).takeIf { it.isNotEmpty() } ?: (kvPub.decodeString(
                KEY_IDENTIFY_CODE,
                ""
            ) ?: "").also {
                if (it.isNotEmpty()) FileUtil.writeStringToFile(identifyCodeFile, it)
            }
        } catch (e: Throwable) {
            ""
        }
        set(v) {
            try {
                // A file write failure is swallowed so kvPub still gets the value. Writing ""
                // leaves an empty file, which the getter treats as missing and falls through to
                // kvPub.
                FileUtil.writeStringToFile(identifyCodeFile, v)
            } catch (e: Throwable) { }
            kvPub.encode(KEY_IDENTIFY_CODE, v)
        }

    var groupId: String
        get() = try {
            // A file holding "0" counts as unset, like an empty one, and falls through to kvPub. A
            // null or empty kvPub value maps to "0". Example: file "0" and kvPub "12" gives "12".
            // Unlike identifyCode, nothing is written back to the file here.
            FileUtil.loadFileAsString(groupIdFile).takeIf { it.isNotEmpty() }?.takeIf { it != "0" } ?: kvPub.decodeString(
                KEY_GROUP_ID
            ).run {
                if (isNullOrEmpty()) "0" else this
            }
        } catch (e: Throwable) {
            "0"
        }
        set(v) {
            try {
                FileUtil.writeStringToFile(groupIdFile, v)
            } catch (e: Throwable) { }
            kvPub.encode(KEY_GROUP_ID, v)
        }

    /**
     * 数据同步相关
     */
    var updateTime: Long
        get() = 0L
        set(v) {
            kv.encode(KEY_UPDATE_TIME, v)
        }

    /**
     * <更多功能: 权限
     */
    var moreFunction: String
        get() = kv.getString(KEY_MORE_FUNCTION, "") ?: ""
        set(v) {
            kv.putString(KEY_MORE_FUNCTION, v)
        }


    /**
     * 首页菜单
     */
    var homeFunction: String
        get() = kv.decodeString(KEY_HOME_FUNCTION, "") ?: ""
        set(v) {
            kv.encode(KEY_HOME_FUNCTION, v)
        }

    /**
     * 收银界面
     */
    var payFunction: String
        get() = kv.decodeString(KEY_PAY_FUNCTION, "") ?: ""
        set(v) {
            kv.encode(KEY_PAY_FUNCTION, v)
        }

    var printSetting: DeviceSetting
        get() = try {
            // An absent key (null) and a JSON "null" both reach the elvis and give a fresh
            // DeviceSetting. A malformed string throws and also gives one.
            kv.decodeString(KEY_PRINT_SETTING)?.let { JsonUtil.gson.fromJson(it, DeviceSetting::class.java) }
                ?: DeviceSetting()
        } catch (e: Throwable) {
            DeviceSetting()
        }
        set(v) {
            kv.encode(KEY_PRINT_SETTING, v.toJson())
        }

    var takeoutSetting: TakeOutSetting
        get() = runCatching<TakeOutSetting> {
            // An absent key decodes to "" before parsing. Any throwable raised here is logged
            // under an empty tag and replaced by a default TakeOutSetting.
            JsonUtil.gson.fromJson(kv.decodeString(KEY_TAKEOUT_SETTING, "")!!, TakeOutSetting::class.java)
        }
            .getOrElse {
                Log.e("", it.message ?: "")
                TakeOutSetting()
            }
        set(v) {
            kv.encode(KEY_TAKEOUT_SETTING, v.toJson())
        }

    var generalSetting: GeneralSetting
        get() = try {
            kv.decodeString(KEY_GENERAL_SETTING)?.let { JsonUtil.gson.fromJson(it, GeneralSetting::class.java) }
                ?: GeneralSetting()
        } catch (e: Throwable) {
            GeneralSetting()
        }
        set(v) {
            kv.encode(KEY_GENERAL_SETTING, v.toJson())
        }

    /**
     * app 展示数据相关
     */
    var presentationInfo: PresentationResp
        get() = try {
            kv.decodeString(KEY_PRESENTATION_INFO)?.let { JsonUtil.gson.fromJson(it, PresentationResp::class.java) }
                ?: PresentationResp()
        } catch (e: Throwable) {
            PresentationResp()
        }
        set(v) {
            kv.encode(KEY_PRESENTATION_INFO, v.toJson())
        }

    var deviceOemSetting: DeviceOemSetting?
        get() = runCatching {
            // Unlike the other settings, there is no default object here: an absent key or a parse
            // failure both return null.
            kv.decodeString(KEY_DEVICE_OEM_SETTING)?.let { JsonUtil.gson.fromJson(it, DeviceOemSetting::class.java) }
        }.getOrNull()
        set(v) {
            kv.encode(KEY_DEVICE_OEM_SETTING, v?.toJson())
        }

    var orgBusinessParams: List<OrgBusinessParams>
        get() = try {
            // The TypeToken keeps the element type, so elements parse as OrgBusinessParams rather
            // than generic maps. orEmpty turns a JSON "null" into an empty list.
            kv.decodeString(KEY_ORG_BUSINESS_PARAM)?.let {
                JsonUtil.gson.fromJson<List<OrgBusinessParams>>(
                    it, object : TypeToken<List<OrgBusinessParams>>() {}.type
                ).orEmpty()
            } ?: listOf()
        } catch (e: Throwable) {
            listOf()
        }
        set(v) {
            kv.encode(KEY_ORG_BUSINESS_PARAM, v.toJson())
        }

    var localPrinter: LocalPrinter
        get() = try {
            // Reads only from kvPub, even though the setter also writes a copy into kv.
            kvPub.decodeString(KEY_PRINTER)?.let { JsonUtil.gson.fromJson(it, LocalPrinter::class.java) }
                ?: LocalPrinter()
        } catch (e: Throwable) {
            LocalPrinter()
        }
        set(v) {
            // The same JSON goes to both stores. When kvPub fell back to kv, this is one key
            // written twice.
            kvPub.encode(KEY_PRINTER, v.toJson())
            kv.encode(KEY_PRINTER, v.toJson())
        }

    var scaleSetting: ScaleSetting
        get() = try {
            kvPub.decodeString(KEY_SCALE)?.let { JsonUtil.gson.fromJson(it, ScaleSetting::class.java) }
                ?: ScaleSetting()
        } catch (e: Throwable) {
            ScaleSetting()
        }
        set(v) {
            kvPub.encode(KEY_SCALE, v.toJson())
            kv.encode(KEY_SCALE, v.toJson())
        }

    var homeGoodsFont: Int
        get() = kv.decodeInt(KEY_GOODS_LIST_FONT_SETTING, 1)
        set(v) {
            kv.encode(KEY_GOODS_LIST_FONT_SETTING, v)
        }

    var homeBackgroundStyle: Int
        get() = kv.decodeInt(KEY_MAIN_BACKGROUND_SETTING, 0)
        set(v) {
            kv.encode(KEY_MAIN_BACKGROUND_SETTING, v)
        }

    var reservedTableNoList: List<TableModel>
        get() = try {
            // Both orEmpty calls matter: the inner one covers a parsed null, the outer one covers
            // an absent key.
            kv.decodeString(KEY_RESERVED_TABLE_NO)?.let {
                JsonUtil.gson.fromJson<List<TableModel>>(
                    it,
                    object : TypeToken<List<TableModel>>() {}.type
                )
                    .orEmpty()
            }.orEmpty()
        } catch (e: Throwable) {
            listOf()
        }
        set(value) {
            kv.encode(KEY_RESERVED_TABLE_NO, value.toJson())
        }
    /**
     * 账号权限
     */
    var accountAuth: List<GetAccountAuthResp>
        get() = try {
            kv.decodeString(KEY_ACCOUNT_AUTH)?.let {
                JsonUtil.gson.fromJson<List<GetAccountAuthResp>>(
                    it,
                    object : TypeToken<List<GetAccountAuthResp>>() {}.type
                )
                    .orEmpty()
            }.orEmpty()
        } catch (e: Throwable) {
            listOf()
        }
        set(value) {
            kv.encode(KEY_ACCOUNT_AUTH, value.toJson())
        }

    var updateBasicInfo: SyncBasicUpdateTimeReq
        get() = try {
            // With no stored value, both timestamps start at "0".
            kv.decodeString(KEY_UPDATE_BASIC_INFO)?.let { JsonUtil.gson.fromJson(it, SyncBasicUpdateTimeReq::class.java) }
                ?: SyncBasicUpdateTimeReq("0", "0")
        } catch (e: Throwable) {
            SyncBasicUpdateTimeReq("0", "0")
        }
        set(v) {
            kv.encode(KEY_UPDATE_BASIC_INFO, v.toJson())
        }

    @Suppress("UNCHECKED_CAST")
    var subjectOrders: List<String>
        get() = try {
            // Parsed with the raw List class, so Gson picks element types from the JSON itself.
            // The cast to List<String> is not checked per element.
            kv.decodeString(KEY_SUBJECT_ORDER)?.let { JsonUtil.gson.fromJson(it, List::class.java) as List<String>? }
                .orEmpty()
        } catch (e: Throwable) {
            listOf()
        }
        set(v) {
            kv.encode(KEY_SUBJECT_ORDER, v.toJson())
        }

    var memberCardSetting: MemberCardSetting
        get() = try {
            kv.decodeString(KEY_MEMBER_CARD_SETTING)?.let { JsonUtil.gson.fromJson(it, MemberCardSetting::class.java) }
                ?: MemberCardSetting(false, 1, 10)
        } catch (e: Throwable) {
            MemberCardSetting(false, 1, 10)
        }
        set(v) {
            kv.encode(KEY_MEMBER_CARD_SETTING, v.toJson())
        }

    var posMode: PosMealMode
        get() = PosMealMode.createPosMode(
            try {
                // decodeInt without a default gives 0 for an absent key. So a missing value and an
                // exception both hand 0 to createPosMode.
                kv.decodeInt(KEY_POS_MODE)
            } catch (e: Throwable) {
                0
            }
        )
        set(value) {
            try {
                // The store receives the enum's value field, and the getter maps that int back
                // through createPosMode.
                kv.encode(KEY_POS_MODE, value.value)
            } catch (e: Throwable) {
            }
        }

    var posVersion: String
        get() = try {
            // An exception yields "0". Both that and the decoded value, which is null when absent,
            // pass through orDefault("0").
            kv.decodeString(KEY_POS_VERSION)
        } catch (e: Throwable) {
            "0"
        }.orDefault("0")
        set(value) {
            try {
                kv.encode(KEY_POS_VERSION, value)
            } catch (e: Throwable) {
            }
        }

    /**
     * 机型配置（如 "xwp"），决定定时刷新的间隔
     */
    val macConfigType: String
        get() = try {
            kv.decodeString(KEY_MAC_CONFIG_TYPE)
        } catch (e: Throwable) {
            ""
        }.orDefault("")

    var enableLoginKeyBoard: Boolean
        get() = try {
            // decodeBool without a default reads an absent key as false.
            kv.decodeBool(KEY_LOGIN_KEYBOARD)
        } catch (e: Throwable) {
            false
        }
        set(value) {
            try {
                kv.encode(KEY_LOGIN_KEYBOARD, value)
            } catch (e: Throwable) {
            }
        }

    var memberTemplateInfo: QueryTemplateInfoResp
        get() = try {
            // Same pattern as the other JSON settings: an absent key, a parsed null or a parse
            // failure each give a fresh QueryTemplateInfoResp.
            kv.decodeString(KEY_MEMBER_TEMPLATE_INFO)?.let { JsonUtil.gson.fromJson(it, QueryTemplateInfoResp::class.java) }
                ?: QueryTemplateInfoResp()
        } catch (e: Throwable) {
            QueryTemplateInfoResp()
        }
        set(v) {
            kv.encode(KEY_MEMBER_TEMPLATE_INFO, v.toJson())
        }

    /**=========common==============*/
    fun clear() {
        // clearAll removes every key in kv, and each clearMemoryCache follows its store's
        // clearAll. The identifyCode file is not deleted, so identifyCode still reads its old
        // value from the file afterwards.
        kv.clearAll()
        kv.clearMemoryCache()
        
        kvPub.clearAll()
        kvPub.clearMemoryCache()
        
        // Must run after kvPub.clearAll. Done earlier, the "0" stored in kvPub would be wiped,
        // though the group file would still hold "0".
        groupId = "0"
    }

    // identifyCode: 自定义唯一id
    // groupId: 分组id
    private const val KEY_IDENTIFY_CODE = "com.weltanix.pos.config.identify.code"
    private const val KEY_GROUP_ID = "com.weltanix.pos.config.group_id"
    // 数据同步相关
    private const val KEY_UPDATE_TIME = "com.weltanix.pos.config.update_time"
    // 更多功能: 权限
    private const val KEY_MORE_FUNCTION = "com.weltanix.pos.config.more_function"
    // 首页菜单
    private const val KEY_HOME_FUNCTION = "com.weltanix.pos.config.home_function"
    //收银界面
    private const val KEY_PAY_FUNCTION = "com.weltanix.pos.config.pay_function"

    private const val KEY_PRINT_SETTING = "com.weltanix.pos.config.device_setting"
    private const val KEY_TAKEOUT_SETTING = "com.weltanix.pos.config.takeout_setting"
    private const val KEY_GENERAL_SETTING = "com.weltanix.pos.config.general_setting"
    private const val KEY_PRESENTATION_INFO = "com.weltanix.pos.config.presentation_info"
    private const val KEY_ORG_BUSINESS_PARAM = "com.weltanix.pos.config.org_business_params"
    private const val KEY_DEVICE_OEM_SETTING = "com.weltanix.pos.config.device_oem_setting"
    /**
     * Shared by localPrinter across kv and kvPub, but the getter reads only kvPub's copy.
     */
    private const val KEY_PRINTER = "com.weltanix.pos.config.printer"
    private const val KEY_SCALE = "com.weltanix.pos.config.scale"

    private const val KEY_GOODS_LIST_FONT_SETTING = "com.weltanix.pos.config.home_goods_font"
    private const val KEY_MAIN_BACKGROUND_SETTING = "com.weltanix.pos.config.home_background_setting"
    private const val KEY_RESERVED_TABLE_NO = "com.weltanix.pos.config.table.number"

    private const val KEY_ACCOUNT_AUTH = "com.weltanix.pos.config.account.auth"
    private const val KEY_UPDATE_BASIC_INFO = "com.weltanix.pos.config.basic_info"
    private const val KEY_SUBJECT_ORDER = "com.weltanix.pos.config.subject_order"

    private const val KEY_MEMBER_CARD_SETTING = "com.weltanix.pos.config.member.card"
    private const val KEY_POS_MODE = "com.weltanix.pos.config.pos.mode"
    private const val KEY_POS_VERSION = "com.weltanix.pos.config.pos.version"
    private const val KEY_LOGIN_KEYBOARD = "com.weltanix.pos.config.login_keyboard"
    private const val KEY_MAC_CONFIG_TYPE = "com.weltanix.pos.config.mac_config_type"

    private const val KEY_MEMBER_TEMPLATE_INFO = "com.weltanix.pos.config.member.template"
}
