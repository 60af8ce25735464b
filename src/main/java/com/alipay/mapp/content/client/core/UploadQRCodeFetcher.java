/*
 * Asks the service over IPC, through generateUploadQRCode, for an upload QR code, either as an
 * image or as a URL string, and passes the outcome to a ContentFetchCallback. fetch and fetchUrl
 * differ in the isReturnUrl flag and in how they read the response. Both skip the callback when it
 * is null. A private helper decodes a file to a bitmap scaled down toward a requested size.
 */
package com.alipay.mapp.content.client.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.mapp.content.client.api.ContentFetchCallback;
import com.alipay.mapp.content.client.ipc.ClientServiceIPC;
import com.alipay.mapp.content.client.ipc.bean.BaseReq;
import com.alipay.mapp.content.client.ipc.bean.GenerateUploadQRCodeResp;
import com.alipay.mapp.content.client.ipc.bean.UploadQRCodeReq;

/**
 * 上传二维码的获取入口
 *
 */

public class UploadQRCodeFetcher {

    private Bitmap decodeBitmap(String filePath, int reqWidth, int reqHeight){
        // An empty path or a non-positive size yields null, which also keeps the divisions below
        // from dividing by zero.
        if (TextUtils.isEmpty(filePath) || reqWidth <= 0 || reqHeight <= 0){
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        // E.g. outWidth 1000 and reqWidth 300 give 3 through integer division; if the bounds could
        // not be read, outWidth is -1 and no sampling is applied.
        int horizontaltScale = (int)Math.ceil(options.outWidth / reqWidth);
        int verticalScale = (int)Math.ceil(options.outHeight / reqHeight);

        if (horizontaltScale > 1 || verticalScale > 1) {
            // The larger ratio is used, e.g. 3 wide and 2 high gives inSampleSize 3, shrinking
            // each side to about a third.
            if (horizontaltScale > verticalScale) {
                options.inSampleSize = horizontaltScale;
            } else {
                options.inSampleSize = verticalScale;
            }
        }

        options.inJustDecodeBounds = false;//正常解码
        return BitmapFactory.decodeFile(filePath, options);
    }

    public void fetch(final ContentFetchCallback<Bitmap> callback){
        ClientServiceIPC.invoke("generateUploadQRCode", GenerateUploadQRCodeResp.class, new ClientServiceIPC.FuncRequestor<BaseReq, GenerateUploadQRCodeResp>() {
            @Override
            public BaseReq getParam() {
                UploadQRCodeReq req = new UploadQRCodeReq();
                req.isReturnUrl = false;
                return req;
            }

            @Override
            public void onFinish(GenerateUploadQRCodeResp resp) {
                if (callback == null){
                    return;
                }

                // Success needs a true flag and a non-empty base64 string; a string that does not
                // decode to an image reports "decode bitmap fail".
                if (resp != null && resp.success && !TextUtils.isEmpty(resp.qrCodeBase64)){
                    byte[] decodedString = Base64.decode(resp.qrCodeBase64, Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    if (bitmap != null){
                        callback.onFinish(true, null, bitmap);
                    }else{
                        callback.onFinish(false, "decode bitmap fail", null);
                    }
                }else{
                    // A null response fails with a null message; otherwise the service's error
                    // text is passed on.
                    callback.onFinish(false, resp != null ? resp.error : null, null);
                }
            }
        });
    }

    public void fetchUrl(final ContentFetchCallback<String> callback){
        ClientServiceIPC.invoke("generateUploadQRCode", GenerateUploadQRCodeResp.class, new ClientServiceIPC.FuncRequestor<BaseReq, GenerateUploadQRCodeResp>() {
            @Override
            public BaseReq getParam() {
                UploadQRCodeReq req = new UploadQRCodeReq();
                req.isReturnUrl = true;
                return req;
            }

            @Override
            public void onFinish(GenerateUploadQRCodeResp resp) {
                if (callback == null){
                    return;
                }

                if (resp != null && resp.success && !TextUtils.isEmpty(resp.qrCode)){
                    callback.onFinish(true, null, resp.qrCode);
                }else{
                    callback.onFinish(false, resp != null ? resp.error : null, null);
                }
            }
        });
    }
}
