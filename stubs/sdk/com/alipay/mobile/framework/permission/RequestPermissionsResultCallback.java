// Stand-in for the mPaaS framework: receives the outcome of a runtime permission request.
package com.alipay.mobile.framework.permission;

public interface RequestPermissionsResultCallback {
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
