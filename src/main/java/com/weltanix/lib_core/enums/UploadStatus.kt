/*
 * Enumerates upload states with integer codes, and lets the companion convert a code back to its
 * constant.
 */
package com.weltanix.lib_core.enums

import com.weltanix.lib_base.util.EnumConverter
import com.weltanix.lib_base.util.HasValue

enum class UploadStatus(override val value: Int)  : HasValue<Int> {
    NOTUPLOAD(0),//未上传
    UPLOADING(1),//上传中
    UPLOADED(2),//上传成功
    ;

    companion object: EnumConverter<Int, UploadStatus>(entries.associateBy(UploadStatus::value))
}
