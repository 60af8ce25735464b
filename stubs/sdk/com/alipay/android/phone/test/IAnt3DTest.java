// Stand-in for the AR view's test hook interface (no test hooks are used here).
package com.alipay.android.phone.test;

public interface IAnt3DTest {
}
