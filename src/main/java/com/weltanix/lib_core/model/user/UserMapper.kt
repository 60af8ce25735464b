/*
 * Converts a login response into the in-memory user model and moves that model to and from the
 * local user table entity, hashing the password on the way in. Reading a row back yields a model
 * whose password field holds the stored hash, not the typed password.
 */
package com.weltanix.lib_core.model.user

import com.weltanix.lib_data.db.basic_entity.User
import com.weltanix.lib_data.remote.entity.PosLoginResp
import java.math.BigDecimal
import java.security.MessageDigest

/**
 * Fields absent from the response keep the model defaults, so the three limits stay at -1; a null
 * short-account flag becomes "0".
 */
fun PosLoginResp.asModel() = UserModel(
    userName = userName,
    accountId = accountId,
    token = this.token,
    groupLoginName = groupLoginName,
    isShortAccount = this.isShortAccount ?: "0"
)


/**
 * The account id must be numeric, or toLong throws.
 */
fun UserModel.asEntity() = User(
    accountId = this.accountId.toLong(),
    userName = this.userName,
    groupLoginName = this.groupLoginName,
    loginUserName = this.loginUserName,
    loginPassWord = loginPassWordHash(this.loginUserName, this.loginPassWord),
    singleMaxFreeAmount = this.singleMaxFreeAmount.toDouble(),
    wholeOrderMaxDiscount = this.wholeOrderMaxDiscount.toDouble(),
    singleItemMaxDiscount = this.singleItemMaxDiscount.toDouble(),
)

/**
 * Building each BigDecimal from the double's string keeps 0.1 as 0.1 instead of its long binary
 * expansion.
 */
fun User.asModel() = UserModel(
    accountId = this.accountId.toString(),
    userName = this.userName,
    loginUserName = this.loginUserName,
    groupLoginName = this.groupLoginName,
    loginPassWord = this.loginPassWord,
    singleMaxFreeAmount = BigDecimal(singleMaxFreeAmount.toString()),
    wholeOrderMaxDiscount = BigDecimal(wholeOrderMaxDiscount.toString()),
    singleItemMaxDiscount = BigDecimal(singleItemMaxDiscount.toString())
)

/**
 * The local user table keeps only this one-way hash of the login password, salted with the login
 * name; offline login compares the hash of the typed password with it.
 */
fun loginPassWordHash(loginUserName: String, loginPassWord: String): String =
    MessageDigest.getInstance("SHA-256").digest("$loginUserName:$loginPassWord".toByteArray())
        .joinToString("") { "%02x".format(it) }
