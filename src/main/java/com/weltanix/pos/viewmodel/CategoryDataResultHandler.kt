/*
 * Routes a category-load result: failures are silently ignored, while a loaded list goes to
 * CategoryDataSuccessHandler, which picks the view model LiveData to post to.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.model.goods.GoodsCategoryModel

internal class CategoryDataResultHandler(
    private val model: NormalMainViewModel
) : (Either<Failure, List<GoodsCategoryModel>>) -> Unit {
    override fun invoke(either: Either<Failure, List<GoodsCategoryModel>>) {
        either.fold(
            CategoryDataIgnoredFailure,
            CategoryDataSuccessHandler(model)
        )
    }
}
