/*
 * Integer error codes numbered from 101, for unknown failures, unavailable external storage and
 * too little disk space.
 */
package com.alipay.android.phone.video.model;

public class ErrorCode {
	public static final int CODE_ERR_UNKNOWN = 101;
	public static final int CODE_ERR_SDCARD_UNAVAILABLE = 102;
	public static final int CODE_ERR_DISK_SPACE_NOT_ENOUGH = 103;
}
