/*
 * Carries an order, a gift card payment response and the card used, for building a gift card
 * subject.
 */
package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.remote.entity.GiftCardItem
import com.weltanix.lib_data.remote.entity.GiftCardPayResp

class GenerateGiftCardSubjectParams(
    val order: OrderModel,
    val resp: GiftCardPayResp,
    val giftCard: GiftCardItem
)
