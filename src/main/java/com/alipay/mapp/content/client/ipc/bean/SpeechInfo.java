/*
 * Response bean adding a file path to the common result fields.
 */
package com.alipay.mapp.content.client.ipc.bean;

public class SpeechInfo extends BaseResp {
    public String filePath;
}
