package com.weltanix.pos.jobs.launch

import android.Manifest
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Environment
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import com.alipay.iot.bpaas.api.BPaaSApi
import com.alipay.iot.sdk.APIManager
import com.alipay.iot.service.BPaaSService
import com.alipay.iot.service.IoTService
import com.tencent.bugly.crashreport.CrashReport
import com.weltanix.lib_alipay.AlipayManager
import com.weltanix.pos.AppTestSupport
import com.weltanix.pos.R
import com.weltanix.pos.ui.LoginActivity
import com.weltanix.pos.ui.SplashActivity
import com.weltanix.pos.ui.dialog.AppUpdateDialog
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowStatFs
import java.io.File

/** The launcher screen (S) and what the app sets up at start. */
@RunWith(RobolectricTestRunner::class)
class LaunchJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppTestSupport.setUp()
    }

    @After
    fun tearDown() = AppTestSupport.tearDown()

    /** The splash asks for phone state and storage first; once the user allows them, the login screen opens. */
    @Test
    fun startAsksForPhoneAndStoragePermissionsBeforeLogin() {
        val asked = arrayOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        )
        shadowOf(app).denyPermissions(*asked)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        AppTestSupport.idle()
        val request = shadowOf(splash).lastRequestedPermission
        assertEquals(asked.toSet(), request.requestedPermissions.toSet())
        // The system's permission screen is up, not the login screen.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).nextStartedActivity.action)

        shadowOf(app).grantPermissions(*asked)
        @Suppress("DEPRECATION")
        splash.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
        )
        assertTrue(AppTestSupport.follow(splash).get() is LoginActivity)
    }

    /** Without all-files access (Android 11+) the splash opens that settings screen and ends the process. */
    @Test
    fun withoutAllFilesAccessStartOpensItsSettingsAndEndsTheProcess() {
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED
        )
        shadowOf(app).denyPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).create().get()

        assertEquals(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION, shadowOf(splash).nextStartedActivity.action)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }

    /**
     * The release build's path (AppUtil.isDebug is false in this source): the server holds a newer version;
     * the splash shows it with its notes, 更新 downloads the APK and hands it to the package installer through the
     * app's FileProvider.
     */
    @Test
    fun newerVersionIsDownloadedAndHandedToThePackageInstaller() {
        val apk = ByteArray(200_000) { (it % 251).toByte() }
        LaunchJobsSupport.restartBackend(mapOf("download/pos.apk" to apk)) {
            it.getAsJsonObject("appVersion").addProperty("versionNo", "1.2.2.0")
        }
        // The device has room for the download (more than the 1 GB the dialog asks for) and a Download folder.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 600_000, 600_000)
        val downloads = File(AppUpdateDialog.path).parentFile!!.apply { mkdirs() }
        // On a device the public Download folder lies in the external storage (FileProvider's external-path root);
        // Robolectric keeps the two apart.
        ShadowEnvironment.setExternalStorageDirectory(downloads.parentFile!!.toPath())
        // Android creates the manifest's FileProvider at start; Robolectric leaves it out.
        Robolectric.buildContentProvider(FileProvider::class.java)
            .create(app.packageManager.resolveContentProvider("com.weltanix.pos.fileProvider", PackageManager.GET_META_DATA)!!)

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        AppTestSupport.waitUntil(what = "the update dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is AppUpdateDialog)
        assertEquals("修复已知问题", dialog.findViewById<TextView>(R.id.tv_update_remark)!!.text.toString())
        assertTrue(dialog.findViewById<TextView>(R.id.tv_version_name)!!.text.contains("1.2.2.0"))

        dialog.findViewById<View>(R.id.tv_update)!!.performClick()
        AppTestSupport.waitUntil(what = "the package installer") { shadowOf(splash).peekNextStartedActivity() != null }
        val install = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The installer gets the downloaded file through the app's FileProvider.
        val file = File(AppUpdateDialog.path)
        assertEquals(FileProvider.getUriForFile(app, "com.weltanix.pos.fileProvider", file), install.data)
        assertArrayEquals(apk, file.readBytes())
        assertTrue(splash.isFinishing)
    }

    /** An update the server marks as forced offers 立即更新 alone, without 取消 to pass it by. */
    @Test
    fun forcedUpdateOffersNoCancel() {
        LaunchJobsSupport.restartBackend {
            it.getAsJsonObject("appVersion").addProperty("versionNo", "1.2.2.0")
            it.getAsJsonObject("appVersion").addProperty("isMustUpdate", 1)
        }
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        AppTestSupport.waitUntil(what = "the update dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(listOf(true, false), listOf(R.id.tv_update_once, R.id.tv_cancel).map { dialog.findViewById<View>(it)!!.isShown })
    }

    /**
     * Before the login screen opens, the app has unpacked its H5 bundle, mapped the USB printer that is plugged
     * in, set up the Alipay IoT SDK through the device's IoT service, and started Bugly with the app's id.
     */
    @Test
    fun startupSetsUpH5PrinterMapAlipayAndBugly() {
        val printer = UsbDevice.Builder(
            "/dev/bus/usb/001/002", 0x0fe6, 0x811e, 7, 1, 2, "Printer", "POS-80", "1.0",
            emptyArray(), "P001", false, false, false, false, false
        ).build(object : IUsbSerialReader.Stub() {
            override fun getSerial(packageName: String?) = "P001"
        })
        shadowOf(app.getSystemService(UsbManager::class.java)).addOrUpdateUsbDevice(printer, true)
        installAlipayService()
        AlipayManager.initialized = false

        assertTrue(AppTestSupport.launchToLogin().get() is LoginActivity)

        val usbMap = LaunchJobsSupport.coreServer().printerManager.let { manager ->
            manager.javaClass.getDeclaredField("mUsbMap").apply { isAccessible = true }.get(manager) as Map<*, *>
        }
        assertEquals(printer, usbMap["${0x0fe6}-${0x811e}"])
        assertTrue(AlipayManager.initialized)
        assertEquals(app.getString(R.string.bugly_id), CrashReport.getAppID())
        AppTestSupport.waitUntil(what = "the H5 bundle unpacked") { File(app.filesDir, "dist/index.html").isFile }
    }

    /** The Alipay IoT host app of the device: its package and the two services the SDKs bind. */
    private fun installAlipayService() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = APIManager.SERVICE_PACKAGE })
        val shadowApp = shadowOf(app)
        shadowApp.setBindServiceCallsOnServiceConnectedDirectly(true)
        for ((action, type) in listOf(APIManager.SERVICE_ACTION to IoTService::class.java, BPaaSApi.SERVICE_ACTION to BPaaSService::class.java)) {
            shadowApp.setComponentNameAndServiceForBindServiceForIntent(
                Intent(action).setPackage(APIManager.SERVICE_PACKAGE),
                ComponentName(APIManager.SERVICE_PACKAGE, type.name),
                Robolectric.setupService(type).onBind(null)
            )
        }
    }
}
