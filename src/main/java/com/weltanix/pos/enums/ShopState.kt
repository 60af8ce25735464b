package com.weltanix.pos.enums

/**
 * Only two states; reordering changes their ordinals.
 */
enum class ShopState { SHOP, //店内
    PAY //待支付
}
