// Stand-in for the mPaaS base fragment activity: asks for runtime permissions and hands the result to a callback.
package com.alipay.mobile.framework.app.ui;

import android.util.SparseArray;

import androidx.fragment.app.FragmentActivity;

import com.alipay.mobile.framework.permission.RequestPermissionsResultCallback;

public class BaseFragmentActivity extends FragmentActivity {
    private final SparseArray<RequestPermissionsResultCallback> mPermissionCallbacks = new SparseArray<>();

    public void requestPermissions(String[] permissions, int requestCode, RequestPermissionsResultCallback callback) {
        mPermissionCallbacks.put(requestCode, callback);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RequestPermissionsResultCallback callback = mPermissionCallbacks.get(requestCode);
        mPermissionCallbacks.remove(requestCode);
        if (callback != null) {
            callback.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
