/*
 * Accepts an Alipay member info value and does nothing with it.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_alipay.entity.AlipayMemberInfo

internal object CancelAlipayMemberLambda1 : (AlipayMemberInfo) -> Unit {
  override fun invoke(memberInfo: AlipayMemberInfo) {
  }
}
