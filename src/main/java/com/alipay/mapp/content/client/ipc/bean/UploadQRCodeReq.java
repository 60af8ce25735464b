/*
 * Request bean with a single flag that chooses whether a URL is returned.
 */
package com.alipay.mapp.content.client.ipc.bean;

public class UploadQRCodeReq extends BaseReq {
    public boolean isReturnUrl;
}
