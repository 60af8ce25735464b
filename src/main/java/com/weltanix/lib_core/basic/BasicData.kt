/*
 * Holds session-wide data in memory: the login token, the current user and store, and mutable
 * lists and string-keyed maps of goods, categories, subjects, business parameters and permission
 * codes, which callers elsewhere fill and read.
 */
package com.weltanix.lib_core.basic

import com.weltanix.lib_core.model.goods.GoodsCategoryModel
import com.weltanix.lib_core.model.goods.GoodsModel
import com.weltanix.lib_core.model.goods.PracticeGroupModel
import com.weltanix.lib_core.model.goods.SideDishGroupModel
import com.weltanix.lib_core.model.subject.SubjectModel
import com.weltanix.lib_core.model.user.UserModel
import com.weltanix.lib_data.remote.entity.OrgBusinessParams
import com.weltanix.lib_data.remote.entity.StoreModel

class BasicData {

    var token: String = ""

    var user: UserModel? = null
    /**
     * Never returns null: when user is unset it builds a fresh UserModel on each call without
     * storing it, so changes made to that result are lost; store() works the same way.
     */
    fun user() = user ?: UserModel()

    var store: StoreModel? = null
    fun store() = store ?: StoreModel()

    val subjects = mutableListOf<SubjectModel>()

    val goods = mutableListOf<GoodsModel>()

    val threeCategory = mutableListOf<GoodsCategoryModel>()

    var allGoodsCategory = GoodsCategoryModel()

    val practiceGroupMap = mutableMapOf<String, MutableList<PracticeGroupModel>>()

    val goodsCombinationMap = mutableMapOf<String, String>()

    val sideDishGroupMap = mutableMapOf<String, MutableList<SideDishGroupModel>>()

    val goodMultipleSpec = mutableMapOf<String, List<GoodsModel>>()

    val orgBusinessParamsList = mutableListOf<OrgBusinessParams>()

    val accountPermissionList = mutableListOf<String>()
}
