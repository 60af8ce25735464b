/*
 * Standalone Kotlin extension helpers trim, pad and validate strings, round decimal text, convert
 * between GMT+8 time text and epoch milliseconds, hash and do date arithmetic. They share no
 * state; each time helper builds its own SimpleDateFormat on every call. Several helpers catch
 * every Throwable and return a fixed fallback such as 0, "0", "", "0.00" or "0%". daysBetween and
 * addDay let parse failures propagate to the caller.
 */
package com.weltanix.lib_base.extension

import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import java.util.zip.CRC32

/**
 * 删除最后一个字符
 */
fun String.deleteLast(): String {
    if (this.isEmpty()) {
        return this
    }
    return this.dropLast(1)
}

/**
 * 删除第一个字符
 */
fun String.deleteFirst(): String {
    if (this.isEmpty()) {
        return this
    }
    return this.drop(1)
}

/**
 * 添加字符串String
 */
fun String.addString(str: String): String {
    return "${this}${str}"
}

/**
 * 判断字符串是否大于8M
 */
fun String.isStringLargerThan8MB(): Boolean {
    // 获取字符串的字节长度
    val bytes = this.toByteArray(Charsets.UTF_8)
    // Counts UTF-8 bytes, not characters, so a CJK character adds three bytes. The limit is
    // 8388608 bytes, and a string of exactly that size is not larger.
    val lengthInBytes = bytes.size
    // 8M 的字节数
    val eightMBInBytes = 8 * 1024 * 1024
    // 判断是否大于 8M
    return lengthInBytes > eightMBInBytes
}

// 在字符串的右侧按差值次数追加str，用于补齐到指定的目标长度
fun String.addSpace(str: String, count: Int): String {
    if (this.length >= count) {
        return this
    }
    val sb = StringBuilder(this)
    // str is appended once per missing character, so "ab".addSpace("-", 5) gives "ab---", while a
    // two-character str gives "abxyxyxy", which is longer than count.
    val spaceNum = count - this.length
    for (i in 0..<spaceNum) {
        sb.append(str)
    }
    return sb.toString()
}

/**
 * 判断IP地址是否正确
 */
fun String?.isIPAddress(): Boolean {
    return if (this.isNullOrEmpty()) {
        false
    } else {
        Pattern.compile("(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])")
            .matcher(this).matches()
    }
}

/**
 * BigDecimal保留指定的小数位数（四舍五入），末尾的0保留
 */
fun BigDecimal.format(scale: Int): String {
    // toPlainString avoids exponent notation, and HALF_UP rounds 2.345 at scale 2 to "2.35".
    // Padding keeps zeros, so 1.5 at scale 3 gives "1.500".
    return this.setScale(scale, RoundingMode.HALF_UP).toPlainString()
}

/**
 * 这里对error进行处理，如果失败默认显示为0.00
 * 输入的字符串保留小数点后scale位（四舍五入）
 */
fun String?.format(scale: Int): String {
    // Rounds to scale places with HALF_UP, e.g. "1.005" with 2 gives "1.01". Null, zero or
    // unparseable input gives "0.00".
    val bigDecimalDefault = BigDecimal("0").setScale(2, RoundingMode.HALF_UP)
    val bigDecimal = try {
        if (this == null) {
            bigDecimalDefault
        } else if (BigDecimal(this).compareTo(BigDecimal.ZERO) == 0) {
            bigDecimalDefault
        } else {
            BigDecimal(this).setScale(scale, RoundingMode.HALF_UP)
        }
    } catch (error: Throwable) {
        bigDecimalDefault
    }
    // Trailing zeros stay, so "2" with scale 3 gives "2.000".
    return bigDecimal.toPlainString()
}

/**
 * 按pattern（GMT+8）解析为时间戳，失败返回0
 */
fun String.transToTimeStamp(pattern: String = "yyyyMMddHHmmss"): Long {
    return try {
        val simpleDateFormat = SimpleDateFormat(pattern, Locale.CHINA)
        // A fixed GMT+8 zone makes the result independent of the device's time zone.
        simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT+8")
        val date = simpleDateFormat.parse(this)
        // DateFormat.parse reads from the start and ignores trailing text. Unparseable input
        // throws and falls into the catch, which returns 0.
        date?.time ?: 0L
    } catch (e: Throwable) {
        0L
    }
}

/**
 * 这里传入时间戳显示时间
 * pattern 显示的格式
 */
fun Long.transToTimeHHmm(pattern: String = "HHmm"): String {
    return try {
        val simpleDateFormat = SimpleDateFormat(pattern, Locale.CHINA)
        simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT+8")
        // SimpleDateFormat.format takes the Long as a Number of epoch milliseconds. An invalid
        // pattern throws and yields "0".
        simpleDateFormat.format(this)
    } catch (e: Throwable) {
        "0"
    }
}

// 时间戳按pattern（GMT+8）格式化，失败返回空字符串
fun Long.transToStringTime(pattern: String = "yyyyMMddHHmmss"): String {
    return try {
        val simpleDateFormat = SimpleDateFormat(pattern, Locale.CHINA)
        simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT+8")
        simpleDateFormat.format(this)
    } catch (e: Throwable) {
        ""
    }
}

// 将时间字符串从oldPattern转换为newPattern，失败返回空字符串
fun String.transTimePattern(oldPattern: String = "yyyyMMddHHmmss", newPattern: String = "yyyy-MM-dd HH:mm:ss"): String {
    return try {
        val simpleDateFormat = SimpleDateFormat(oldPattern, Locale.CHINA)
        simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT+8")
        val date = simpleDateFormat.parse(this)
        val time = date?.time
        // The same formatter is reused with the new pattern, so it keeps GMT+8 and prints the
        // parsed instant with the same clock digits in the new layout.
        simpleDateFormat.applyPattern(newPattern)
        simpleDateFormat.format(time)
    } catch (e: Throwable) {
        ""
    }
}

//根据订单号生成7位的设备号
fun String.generate7DigitCode(): String {
    val crc32 = CRC32()
    crc32.update(this.toByteArray())
    // The CRC32 value is an unsigned 32-bit number, so the remainder lies in 0..9999999. For
    // example, 4294967295 gives 4967295. %07d then left-pads small values, so 42 becomes
    // "0000042".
    val value = crc32.value % 10000000
    return String.format("%07d", value)
}

//往字符串前面补零
fun String.autoGenericCode(num: Int): String {
    val strLen = this.length
    if (strLen != num) {
        val addLen = num - strLen
        // Longer input keeps the first num characters, so "123456" with 3 gives "123". Shorter
        // input is left-padded with zeros, so "42" with 5 gives "00042".
        if (addLen < 0) {
            return this.substring(0, num)
        } else {
            var addStr = StringBuilder()
            for (i in 0..<addLen) {
                addStr.append("0")
            }
            addStr.append(this)
            return addStr.toString()
        }
    }
    return this
}

//自动生成请求流水号
fun generateSerialNo(): Int {
    val calendar = Calendar.getInstance()
    // Returns seconds since local midnight in the device's default zone, from 0 to 86399. For
    // example, 13:05:09 gives 47109.
    return calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60 + calendar.get(
        Calendar.SECOND
    )
}

//是否是11位手机号
fun String.isMobile(): Boolean {
    // Only the leading "1" and the length are checked. The other characters are not inspected.
    return this.isNotEmpty() && this.startsWith("1") && this.length == 11
}

// 字符串为null（或emptyAsDefault为true时为空）时返回default，否则返回自身
fun String?.orDefault(default: String = "", emptyAsDefault: Boolean = true): String {
    return if (this != null) {
        if (emptyAsDefault && this.isEmpty()) {
            default
        } else {
            this
        }
    } else {
        default
    }
}

//md5加密
fun String.md5(): String {
    // Signum 1 keeps the digest positive. toString(16) drops leading zero nibbles, and padStart
    // restores all 32 hex characters.
    return BigInteger(
        1, MessageDigest.getInstance("MD5").digest(
            this.toByteArray()
        )
    ).toString(16).padStart(32, '0')
}

/**
 * 判断是否是数字
 */
fun String?.isNumeric(): Boolean {
    return if (this.isNullOrEmpty()) {
        false
    } else {
        Pattern.compile("^-?[0-9]\\d*$").matcher(this).matches()
    }
}

/**
 * 将12px，24.5px解析为只含数字的字符串
 */
fun String?.parseToNumber(): String {
    if (this.isNullOrEmpty()) {
        return ""
    }
    val regex = "(\\d+\\.\\d+)" // 匹配小数的正则表达式
    val pattern = Pattern.compile(regex)
    val matcher = pattern.matcher(this)
    // The decimal match is tried first, so "24.5px" yields "24.5" rather than "24". Only digits
    // and the dot are captured, so a minus sign is dropped.
    if (matcher.find()) {
        return if (matcher.group(1) != null) {
            matcher.group(1) // 第一个捕获组，即小数部分
        } else {
            ""
        }
    } else {
        // The fallback returns the first run of digits, so "12px" gives "12". Text without any
        // digit gives "".
        val regex1 = "(\\d+)" // 匹配整数的正则表达式
        val pattern1 = Pattern.compile(regex1)
        val matcher1 = pattern1.matcher(this)
        return if (matcher1.find()) {
            if (matcher1.group(1) != null) {
                matcher1.group(1) // 第一个捕获组，即整数部分
            } else {
                ""
            }
        } else {
            ""
        }
    }
}

// 计算从endDate到当前日期字符串相差的天数
fun String.daysBetween(endDate: String, pattern: String = "yyyyMMdd"): Long {
    val sdf = SimpleDateFormat(pattern, Locale.CHINA)
    val cal = Calendar.getInstance()
    // Both dates are parsed in the device's default zone. Bad input throws ParseException out of
    // the function.
    cal.time = sdf.parse(endDate)!!
    val time1 = cal.timeInMillis
    cal.time = sdf.parse(this)!!
    val time2 = cal.timeInMillis
    // The result is this minus endDate. Integer division truncates toward zero, so a partial day
    // counts as zero.
    return (time2 - time1) / (1000L * 3600L * 24L)
}

// 日期加上指定天数后按outputPattern输出
fun String.addDay(day: Int = 1, pattern: String = "yyyyMMdd", outputPattern: String = "yyyy-MM-dd"): String {
    val sdf = SimpleDateFormat(pattern, Locale.CHINA)
    val outputSdf = SimpleDateFormat(outputPattern, Locale.CHINA)
    val cal = Calendar.getInstance()
    cal.time = sdf.parse(this)!!
    // Calendar.add rolls over month and year ends before the date is formatted with outputPattern.
    cal.add(Calendar.DATE, day)
    return outputSdf.format(cal.time)
}

// 转换为百分比字符串，失败返回0%
fun String.percentage(): String {
    return try {
        val multiplicand = BigDecimal(this)
        val multiplier = BigDecimal(100)
        // The product keeps the input's scale, so "0.125" becomes 12.500 before transformZeros.
        val product = multiplicand.multiply(multiplier)
        product.transformZeros() + "%"
    } catch (e: Throwable) {
        "0%"
    }
}
