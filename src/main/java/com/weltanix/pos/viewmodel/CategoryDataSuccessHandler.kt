/*
 * Sorts a loaded category list into large or small categories by whether any entry holds goods.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_core.model.goods.GoodsCategoryModel

internal class CategoryDataSuccessHandler(
    private val model: NormalMainViewModel
) : (List<GoodsCategoryModel>) -> Unit {
    override fun invoke(category: List<GoodsCategoryModel>) {
        // No category has goods, which includes an empty list, so the list counts as large
        // categories and goodSmallCategoryLiveData is left as it was.
        if (category.none { it.goodsList.isNotEmpty() }) {
            model.goodLargeCategoryLiveData.postValue(category)
            return
        }
        // At least one category has goods: large categories are cleared and the whole list becomes
        // small categories, including any entries without goods.
        model.goodLargeCategoryLiveData.postValue(emptyList())
        model.goodSmallCategoryLiveData.postValue(category)
    }
}
