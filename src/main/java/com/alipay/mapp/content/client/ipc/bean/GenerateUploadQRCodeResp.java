/*
 * Response bean carrying the generated QR code both as Base64 and as qrCode.
 */
package com.alipay.mapp.content.client.ipc.bean;

public class GenerateUploadQRCodeResp extends BaseResp {
    public String qrCodeBase64;
    public String qrCode;
}
