/*
 * Looks up drawable resource ids by name through reflection on a package's generated R$drawable
 * class. A single shared instance holds the application context and an optional override package
 * name. drawable() resolves the class for the current package name and then reads the named static
 * int field.
 */
package com.alipay.mapp.content.client.util;

import android.content.Context;
import android.text.TextUtils;

/**
 * 插件资源的获取，通过反射进行资源的查找
 */
public class BpaasRes {
	public static Class R_drawable;
	public static Class R_id;
	public Context mContext;
	public static final String LOG_TAG = BpaasRes.class.getName();
	public static BpaasRes instance;
	public String packageName;

	public BpaasRes(Context context) {
		// The application context is kept rather than the given one, so the shared instance does
		// not hold on to an Activity.
		mContext = context.getApplicationContext();
	}

	private int getRes(Class<?> clz, String field) {
		if (clz == null) {
			// The class is only null when no R$drawable class has been found in any call so far,
			// which points to missing resources or stripped R classes.
			throw new IllegalArgumentException("ResClass未初始化，请确保你已经添加了必要的资源。同时确保你在混淆文件中添加了" + mContext.getPackageName()
					+ ".R$* 。" + " field=" + field);
		} else {
			try {
				// The named static int field is read, and a missing field gives -1 instead of an
				// exception.
				return clz.getField(field).getInt(field);
			} catch (Exception e) {
				return -1;
			}
		}
	}

	/**
	 * 通过resouce进行对应的查找
	 */
	public int drawable(String drawableName) {
		try {
			// The class is resolved again on every call, so a changed package name takes effect at
			// once. If the lookup fails, the class found by an earlier call is still used.
			R_drawable = Class.forName(getPackageName() + ".R$drawable");
		} catch (ClassNotFoundException ignored) {
		}
		return getRes(R_drawable, drawableName);
	}

	public String getPackageName() {
		// An empty override falls back to the application's own package.
		if (TextUtils.isEmpty(packageName)) {
			return mContext.getPackageName();
		} else {
			return packageName;
		}

	}

	public static BpaasRes getInstance(Context context) {
		// The instance is created lazily from the first context passed in. Later contexts are
		// ignored.
		if (instance == null) {
			instance = new BpaasRes(context);
		}

		return instance;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
}
