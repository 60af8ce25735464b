/*
 * Connects an app to a remote scan-to-pay service in a separate package through Android service
 * binding, and relays the service's results and errors to one app-supplied ScanCallback. Each
 * public call is posted to a private high-priority HandlerThread. That thread binds when needed,
 * waits up to TIMEOUT seconds for the connection, and then registers a single binder callback
 * object with the service. Binder callbacks forward to whichever ScanCallback doRegister last
 * stored, and unregister clears it. On disconnect the connection is dropped, the callback gets
 * DISCONNECT_ERROR, and a rebind is scheduled one second later on the same thread.
 */
package com.alipay.zoloz.scan2pay;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.alipay.zoloz.scan2pay.service.IScan2PayCallback;
import com.alipay.zoloz.scan2pay.service.IScan2PayService;
import com.alipay.zoloz.smile2pay.internal.ZCodeConstants;
import com.alipay.zoloz.smile2pay.logger.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Utilities for Scan2Pay business.
 */
@SuppressWarnings("unused")
public final class ZolozScan {

	private static final String TAG = "Zoloz_Scan";

	/**
	 * Seconds bindService waits on the connection latch; after that it moves on even if the
	 * service never connected.
	 */
	private static final int TIMEOUT = 15;

	private static final String SMILE2PAY_PACKAGE = "com.alipay.zoloz.smile";
	private static final String SCAN2PAY_ACTION = "com.alipay.zoloz.scan2pay.service.Scan2PayService";
	/**
	 * Milliseconds between a disconnect and the rebind attempt.
	 */
	private static final int DELAYED_CONNNECT_TIME = 1000;

	/**
	 * Worker handler; register, unregister and reconnect tasks all run one after another on its
	 * thread, so binding and registering never overlap.
	 */
	private Handler mHandler;

	/**
	 * Set only in onServiceConnected and cleared in unbindService; null means not connected, which
	 * makes the next register bind again.
	 */
	private IScan2PayService mScanToPayService;

	private ScanServiceConnection mServiceConnection;

	private final Context mContext;

	/**
	 * Options sent to the service; besides the caller's entries, setExtInfo always adds the two V2
	 * flags.
	 */
	private Map<String, Object> mExtInfo = new HashMap<String, Object>();

	/**
	 * One binder callback object, created in the constructor and reused for every register and
	 * unregister call.
	 */
	private IScan2PayCallback mIScanToCallback;

	/**
	 * Application's callback
	 */
	private ScanCallback mScanCallback;

	public ZolozScan(Context context) {
		// The application context is kept so the binding does not hold on to whatever context the
		// caller passed.
		mContext = context.getApplicationContext();
		HandlerThread thread = new HandlerThread("zoloz_scan_instance");
		thread.setDaemon(true);
		thread.setPriority(Thread.MAX_PRIORITY);
		thread.start();
		mHandler = new Handler(thread.getLooper());
		// The binder callback must exist before any posted register task hands it to the service.
		initCallback();
		Log.w(TAG, "HandlerThread(zoloz_scan_instance).start()");
	}

	public void register(final Map<String, Object> info, final ScanCallback scanCallback) {
		Log.i(TAG, "register() begin, params:"
				+ (info != null ? TextUtils.join(",", info.entrySet()) : "null"));

		// The caller's map is copied here; mExtInfo itself is updated only on the worker thread.
		final Map<String, Object> infoCopy = info != null ? new HashMap<String, Object>(info) : null;

		// Runs on the worker thread, so the blocking bind below never runs on the caller's thread.
		mHandler.post(new Runnable() {

			@Override
			public void run() {
				Log.i(TAG, "register() in worker thread begin");
				try {
					setExtInfo(infoCopy);
					if (mScanToPayService == null) {
						// Blocks this thread until onServiceConnected counts down the latch or
						// TIMEOUT expires; Android delivers onServiceConnected on the main thread,
						// so this wait does not hold it up.
						bindService();
					}

					// mExtInfo, not infoCopy, is sent, so the V2 flags are included, and earlier
					// entries are kept when info was null.
					doRegister(mExtInfo, scanCallback);
				} catch (Throwable t) {
					Log.w(TAG, t);
					handleException(ZCodeConstants.SMILE_APP_ERROR, scanCallback);
				}
			}
		});
	}

	public void unregister(final ScanCallback scanCallback) {
		mHandler.post(new Runnable() {

			@Override
			public void run() {
				Log.i(TAG, "register() in worker thread begin");
				try {
					if (mScanToPayService != null) {
						// Guarded because the service may be gone after a disconnect; the app
						// callback is cleared in finally even if the remote call throws.
						mScanToPayService.unregisterScanPay(mIScanToCallback);
					}
				} catch (Throwable e) {
					Log.w(TAG, e);
				} finally {
					mScanCallback = null;
				}
			}
		});
	}

	private void doRegister(Map<String, Object> info, ScanCallback scanCallback)
			throws RemoteException {
		Log.i(TAG, "doRegister() begin");

		if (mScanToPayService == null) {
			Log.w(TAG, new IllegalStateException("null == mScanToPayService"));
			// Reached when binding failed, or when the wait timed out before the service
			// connected.
			handleException(ZCodeConstants.SMILE_SERVICE_ERROR, scanCallback);
		} else {
			final long t1 = System.currentTimeMillis();
			mScanToPayService.regisiterScanPay(info, mIScanToCallback);
			// Stored only after the remote call returns; if that call throws, the previous
			// callback stays in place.
			mScanCallback = scanCallback;
			final long cost = System.currentTimeMillis() - t1;
			Log.i(TAG, "doRegister() end, cost " + cost + " ms.");
		}
	}

	private void initCallback() {
		// These methods run on binder threads, not the worker thread, and read mScanCallback at
		// the moment of each call. Errors map to onEvent; results map to onResult, with a null
		// scan result for the non-V2 forms.
		mIScanToCallback = new IScan2PayCallback.Stub() {

			@Override
			public void onResult(String strTransferData) throws RemoteException {
				Log.d(TAG, "onResult()...");
				if (mScanCallback != null) {
					mScanCallback.onResult(strTransferData, null);
				}
			}

			@Override
			public void onResultV2(String strTransferData, String strScanResult)
					throws RemoteException {
				Log.d(TAG, "onResultV2()...");
				if (mScanCallback != null) {
					mScanCallback.onResult(strTransferData, strScanResult);
				}
			}

			@Override
			public void onError(String zcode) throws RemoteException {
				Log.d(TAG, "onError()...error:" + zcode);
				if (mScanCallback != null) {
					mScanCallback.onEvent(zcode, "");
				}
			}

			@Override
			public void onErrorV2(String zcode, String strTransferData)
					throws RemoteException {
				Log.d(TAG, "onErrorV2()...zcode:" + zcode);
				if (mScanCallback != null) {
					mScanCallback.onEvent(zcode, strTransferData);
				}
			}

			@Override
			public boolean onSyncResult(String strTransferData)
					throws RemoteException {
				Log.d(TAG, "onSyncResult()...");
				if (mScanCallback != null) {
					mScanCallback.onResult(strTransferData, null);
					return true;
				}
				// false tells the waiting service that no app callback took the result.
				return false;
			}

			@Override
			public boolean onSyncResultV2(String strTransferData,
					String strScanResult) throws RemoteException {
				Log.d(TAG, "onSyncResultV2()...");
				if (mScanCallback != null) {
					mScanCallback.onResult(strTransferData, strScanResult);
					return true;
				}
				return false;
			}
		};
	}

	/**
	 * Service connection, used to check SmileToPay service's state.
	 */
	private class ScanServiceConnection implements ServiceConnection {

		/**
		 * Count of 1: released once by either connect or disconnect, which wakes the await in
		 * bindService.
		 */
		CountDownLatch countDownLatch;

		ScanServiceConnection() {
			countDownLatch = new CountDownLatch(1);
		}

		@Override
		public void onServiceConnected(final ComponentName name, IBinder service) {
			Log.w(TAG, getClass().getSimpleName()
					+ ".onServiceConnected() : name=" + name + ", service="
					+ service);

			mScanToPayService = IScan2PayService.Stub.asInterface(service);
			// On a first register, mScanCallback is still null here, so the "0" event reaches only
			// a callback kept from an earlier registration, as after a reconnect.
			handleConnected(mScanCallback);

			Log.d(TAG, "countDownLatch.countDown()");
			countDownLatch.countDown();
		}

		@Override
		public void onServiceDisconnected(final ComponentName name) {
			Log.w(TAG, getClass().getSimpleName()
					+ ".onServiceDisconnected() : name=" + name);
			// Clears the service and the connection so that doReconnect sees null and binds again.
			unbindService();
			countDownLatch.countDown();
			handleException(ZCodeConstants.DISCONNECT_ERROR, mScanCallback);
			handleReconnect();
		}
	}

	private void bindService() {
		boolean bindRet = false;

		Intent serviceIntent = new Intent();
		serviceIntent.setAction(SCAN2PAY_ACTION);
		serviceIntent.setPackage(SMILE2PAY_PACKAGE);

		// Any prior connection is unbound first, so at most one binding is held.
		if (mServiceConnection != null) {
			unbindService();
		}
		mServiceConnection = new ScanServiceConnection();

		try {
			Log.i(TAG, "bindService : begin");
			bindRet = mContext.bindService(serviceIntent, mServiceConnection,
					Context.BIND_AUTO_CREATE);
			Log.i(TAG, "bindService : ret = " + bindRet);
			if (bindRet) {
				Log.d(TAG,
						"serviceConnection.countDownLatch.await(15, TimeUnit.SECONDS) begin.");
				// The boolean from await is ignored: on timeout bindRet stays true and
				// mScanToPayService can stay null, which doRegister then reports.
				mServiceConnection.countDownLatch.await(TIMEOUT,
						TimeUnit.SECONDS);
				Log.d(TAG,
						"serviceConnection.countDownLatch end. ScanToPayService="
								+ mScanToPayService);
			}
		} catch (Throwable t) {
			Log.w(TAG, t);
		}

		// A refused or thrown bind leaves no half-open connection behind.
		if (!bindRet) {
			unbindService();
		}
	}
	
	private void unbindService() {
		Log.e(TAG, "unbindService() serviceConnection="
				+ mServiceConnection);
		try {
			if (mServiceConnection != null) {
				mContext.unbindService(mServiceConnection);
			}
		} catch (Throwable t) {
			Log.w(TAG, "", t);
		} finally {
			// Cleared in finally even if unbinding throws, so the object reads as disconnected
			// afterwards.
			mServiceConnection = null;
			mScanToPayService = null;
		}
	}

	private void handleReconnect() {
		Log.i(TAG, "handleReconnect()");
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				doReconnect();
			}
		}, DELAYED_CONNNECT_TIME);
	}

	private void doReconnect() {
		Log.i(TAG, "doReconnect()...mScanToPayService:" + mScanToPayService);
		// If the connection came back in the meantime, no rebind is done.
		if (mScanToPayService == null) {
			try {
				bindService();
			} catch (Throwable e) {
				Log.w(TAG, e);
				handleException(ZCodeConstants.SMILE_APP_ERROR, mScanCallback);
			}
		}
	}

	private void setExtInfo(Map<String, Object> extInfo) {
		String params = extInfo == null ? "null" : TextUtils.join(",",
				extInfo.entrySet());
		Map<String, Object> map = mExtInfo;
		String mExtInfoStr = map != null ? TextUtils.join(",", map.entrySet())
				: "null";

		Log.d(TAG, "setExtInfo() info=[" + params + "], mExtInfo=["
				+ mExtInfoStr + "]");

		// A null map keeps earlier entries: register({"a":1}) followed by register(null) still
		// sends a=1 plus both flags.
		if (extInfo != null) {
			mExtInfo.clear();
			mExtInfo.putAll(extInfo);
		}

		mExtInfo.put("scanErrorCallbackV2", true);
		mExtInfo.put("scanResultCallbackV2", true);
	}

	private void handleException(String zcode, ScanCallback callback) {
		Log.i(TAG, "handleException() subCode:" + zcode);
		// The code's text becomes the second argument of onEvent; with a null callback the event
		// is dropped.
		String msg = ZCodeConstants.getMessage(zcode);
		if (callback != null)
			callback.onEvent(zcode, msg);
	}

	private void handleConnected(ScanCallback callback) {
		Log.i(TAG, "handleConnected()");
		// "0" reports a successful connection through onEvent.
		if (callback != null)
			callback.onEvent("0", "");
	}
}
