// Stand-in for the AR SLAM bundle's parameter holder (only passed around, never read here).
package com.alipay.android.phone.slam;

public class SlamParams {
}
