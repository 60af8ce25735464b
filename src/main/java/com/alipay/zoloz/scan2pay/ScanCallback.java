package com.alipay.zoloz.scan2pay;

/**
 * Application callback of {@link ZolozScan}. onResult gets a scanned code's transfer data and, from
 * services that send it, the scan result; onEvent gets status codes: "0" when the service is
 * connected, otherwise an error code with its message or transfer data.
 */
public interface ScanCallback {
	void onResult(String strTransferData, String strScanResult);

	void onEvent(String code, String message);
}
