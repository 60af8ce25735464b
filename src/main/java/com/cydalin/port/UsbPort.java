/*
 * Drives a USB device through Android's UsbManager as an IZQPort: it finds attached devices that
 * match a built-in table of vendor, product and class values, or a caller-given PID and VID,
 * selects the one at a zero-based index, and moves bytes over its two bulk endpoints. SearchUSB is
 * the shared core: getPortList and getState call it in listing mode (-1), and open calls it with
 * the stored index, which also sets the per-device framing flags that write later reads. open must
 * succeed before write or read transfer anything; with no device selected both return 0.
 * Permission is requested asynchronously and open waits for the grant by polling.
 */
package com.cydalin.port;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 实现了IZQPort接口
 *
 */
public class UsbPort implements IZQPort
{
    /**
     * Log tag for every message this class writes to logcat.
     */
    private static String TAG = "USB";

    /**
     * Set only by SearchUSB, so open and IsHasPermission depend on a search having run first,
     * which open itself does.
     */
    private UsbManager mManager = null;
    /**
     * The selected device. write and read treat non-null as "port open"; close and any selecting
     * search set it back to null.
     */
    private UsbDevice mDevice = null;
    /**
     * Interface 0 of the selected device, claimed in open. The local variable of the same name in
     * SearchUSB is a UsbDevice and shadows this field.
     */
    private UsbInterface intf = null;
    /**
     * After open, endpoint0 is the endpoint read uses and endpoint1 the one write uses.
     */
    private UsbEndpoint endpoint0 = null;
    private UsbEndpoint endpoint1 = null;
    private UsbDeviceConnection connection = null;

    /**
     * Index counted only among devices that pass the matching rules, in the iteration order of
     * getDeviceList's values.
     */
    private int m_nUSB = 0;
    private Context m_context = null;
    private OutputStream out = null;
    private InputStream in = null;
    /**
     * Filled in listing mode with one "pid-vid" hex string per matching device, in index order, so
     * getPortList can label entry i with element i.
     */
    private ArrayList<String> m_arrayList = new ArrayList<>();
    /**
     * When true, each write first sends a single zero byte in its own bulk transfer, and the
     * save-to-file mirror records it too.
     */
    private boolean m_bAutoAddZeroToUSB = false;
    /**
     * Timeout in milliseconds for each bulkTransfer call in write, not for the whole write; a 16
     * KB chunk or a single byte each gets the full 5000 ms.
     */
    private int m_nWriteTimeout = 5000;
    /**
     * When either of m_nPID or m_nVID is nonzero, SearchUSB accepts only the exact pair and
     * ignores the built-in table.
     */
    private int m_nPID = 0;
    private int m_nVID = 0;
    /**
     * When true, write sends each byte in a separate bulk transfer instead of 16 KB chunks.
     */
    private boolean m_bSendOneByOne = false;
    /**
     * When true, write also appends the outgoing bytes to a fixed file path; set only through
     * setParam flag 2.
     */
    private boolean m_bSaveToFile = false;
    /**
     * Action of the permission-result broadcast; nothing in this class registers a receiver for
     * it, so open learns the result by polling hasPermission.
     */
    private static final String ACTION_USB_PERMISSION = "com.google.android.DemoKit.action.USB_PERMISSION";
    /**
     * Passed to requestPermission; stays null when the context is null, in which case SearchUSB
     * returns before any request.
     */
    private PendingIntent mPermissionIntent = null;

    /**
     * 创建一个UsbPort对象
     *
     * @param context 用于输入android.content.Context
     * @param USB     用于输入USB索引,第一个USB接口索引为“0”
     */
    public UsbPort(Context context, int USB)
    {
        // Keeps the 5000 ms write timeout and PID/VID of 0, so the built-in device table decides
        // which devices count.
        Init(context, USB);
    }

    /**
     * 创建一个UsbPort对象
     *
     * @param context        用于输入android.content.Context
     * @param USB            用于输入USB索引,第一个USB接口索引为“0”
     * @param WriteTimeOut   用于输入Write的超时时间(单位:毫秒)
     */
    public UsbPort(Context context, int USB, int WriteTimeOut)
    {
        // Assigned before Init so the timeout logged in Init is the caller's value.
        m_nWriteTimeout = WriteTimeOut;
        Init(context, USB);
    }

    /**
     * 创建一个UsbPort对象
     * @param context        用于输入android.content.Context
     * @param USB            用于输入USB索引,第一个USB接口索引为“0”
     * @param PID            用于输入USB设备PID值
     * @param VID            用于输入USB设备VID值
     */
    public UsbPort(Context context, int USB, int PID, int VID)
    {
        // Nonzero values switch SearchUSB to exact PID/VID matching; passing 0 for both keeps the
        // built-in table.
        m_nPID = PID;
        m_nVID = VID;
        Init(context, USB);
    }

    /**
     * 创建一个UsbPort对象
     *
     * @param context        用于输入android.content.Context
     * @param USB            用于输入USB索引,第一个USB接口索引为“0”
     * @param WriteTimeOut   用于输入Write的超时时间(单位:毫秒)
     * @param PID            用于输入USB设备PID值
     * @param VID            用于输入USB设备VID值
     */
    public UsbPort(Context context, int USB, int WriteTimeOut, int PID, int VID)
    {
        m_nWriteTimeout = WriteTimeOut;
        m_nPID = PID;
        m_nVID = VID;
        Init(context, USB);
    }

    /**
     * A null context is only logged here; the object is still built, and later SearchUSB and open
     * return -5.
     */
    private void Init(Context context, int USB)
    {
        if (context == null)
        {
            Log.e(TAG, "context is null");
        }
        m_context = context;
        m_nUSB = USB;


        if (m_context != null)
        {
            // From API level S the platform requires an explicit mutability flag on a
            // PendingIntent, so FLAG_IMMUTABLE is used there and 0 on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                mPermissionIntent = PendingIntent.getBroadcast(m_context, 0, new Intent(
                        ACTION_USB_PERMISSION), PendingIntent.FLAG_IMMUTABLE);
            } else {
                mPermissionIntent = PendingIntent.getBroadcast(m_context, 0, new Intent(
                        ACTION_USB_PERMISSION), 0);
            }
        }
        Log.v(TAG, String.format("Timeout:%d", m_nWriteTimeout));
    }

    /**
     * With usb >= 0, selects the matching device at that index and returns the index, or returns
     * the count of matches when there are fewer. With -1, fills m_arrayList, requests permission
     * for every match and returns the count. Example with two matching devices: usb=1 skips the
     * first (index becomes 1) and returns 1; usb=3 returns 2, which open rejects because 2 differs
     * from 3.
     */
    private int SearchUSB(int usb)
    {
        if (m_context == null)
        {
            // Same -5 "no context" code that open returns.
            return -5;
        }
        try
        {
            mManager = (UsbManager) m_context.getSystemService(Context.USB_SERVICE);
        }
        catch (Exception ex)
        {
            Log.v(TAG, ex.getMessage());
            // Callers see a negative count: getPortList returns null and open fails with -1.
            return -1;
        }
        int index = 0;
        // A listing, or a search that selects nothing, puts the send flags back as they were, so
        // an open port keeps the framing of its own device or the one set by setParam.
        boolean bAutoAddZeroToUSB = m_bAutoAddZeroToUSB;
        boolean bSendOneByOne = m_bSendOneByOne;
        // A selecting search closes any open connection and drops the selected device first, so
        // even a search that finds nothing leaves the port closed; listing mode leaves an open
        // device alone.
        if (usb >= 0 && mDevice != null)
        {
            if (connection != null)
            {
                connection.close();
            }
            mDevice = null;
        }
        // Cleared on every call so entries from an earlier listing cannot misalign with the new
        // indices.
        m_arrayList.clear();
        // 获取USB设备
        HashMap deviceList = mManager.getDeviceList();
        Iterator deviceIterator = deviceList.values().iterator();
        while (deviceIterator.hasNext())
        {
            // Every attached device is logged, including ones the rules below reject.
            UsbDevice intf = (UsbDevice) deviceIterator.next();
            Log.v(TAG, "Device:" +
                    "VID=" + intf.getVendorId() + ","
                    + "PID=" + intf.getProductId() + ","
                    + intf.getDeviceId() + ","
                    + intf.getDeviceName() + ","
                    + intf.getDeviceClass() + ","
                    + intf.getDeviceSubclass() + ","
                    + intf.getDeviceProtocol());
            if (intf != null)
            {
                // Explicit mode: both IDs must match exactly, so a VID with PID 0 only accepts a
                // device whose product id is 0.
                if (m_nPID != 0 || m_nVID != 0)
                {
                    if (intf.getVendorId() == m_nVID && intf.getProductId() == m_nPID)
                    {
                        m_bAutoAddZeroToUSB = false;
                    }
                    else
                    {
                        continue;
                    }
                }
                else
                {
                    // 只接受已知的打印机设备
                    if (intf.getVendorId() == 0x1cc2 && intf.getProductId() == 0x03 && intf.getDeviceClass() == 255 && intf.getDeviceSubclass() == 0 && intf.getDeviceProtocol() == 0)
                    {
                        m_bAutoAddZeroToUSB = false;
                    }
                    else if (intf.getVendorId() == 0x525 && intf.getProductId() == 0xa702 && intf.getDeviceClass() == 0 && intf.getDeviceSubclass() == 0 && intf.getDeviceProtocol() == 0)
                    {
                        m_bAutoAddZeroToUSB = false;
                    }
                    else if (intf.getVendorId() == 0x583 && intf.getProductId() == 0x5740 && intf.getDeviceClass() == 0 && intf.getDeviceSubclass() == 0 && intf.getDeviceProtocol() == 0)
                    {
                        m_bAutoAddZeroToUSB = false;
                    }
                    else if (intf.getVendorId() == 0x483 && intf.getProductId() == 0x5740 && intf.getDeviceClass() == 0 && intf.getDeviceSubclass() == 0 && intf.getDeviceProtocol() == 0)
                    {
                        m_bAutoAddZeroToUSB = false;
                    }
                    else if (intf.getVendorId() == 0x583 && intf.getProductId() == 0x5740 && intf.getDeviceClass() == 0 && intf.getDeviceSubclass() == 0 && intf.getDeviceProtocol() == 0)
                    {
                        m_bAutoAddZeroToUSB = true;
                    }
                    else if (intf.getVendorId() == 0x10c4 && intf.getProductId() == 0x0 && intf.getDeviceClass() == 0 && intf.getDeviceSubclass() == 0 && intf.getDeviceProtocol() == 0)
                    {
                        m_bAutoAddZeroToUSB = true;
                    }
                    else if (intf.getVendorId() == 0x471 && intf.getProductId() == 0x55 && intf.getDeviceClass() == 0 && intf.getDeviceSubclass() == 0 && intf.getDeviceProtocol() == 0)
                    {
                        m_bAutoAddZeroToUSB = false;
                    }
                    else if (intf.getVendorId() == 0x28e9 && intf.getProductId() == 0x5812 && intf.getDeviceClass() == 0 && intf.getDeviceSubclass() == 0 && intf.getDeviceProtocol() == 0)
                    {
                        m_bAutoAddZeroToUSB = false;
                    }
                    else if (intf.getVendorId() == 0x1fc9 && intf.getProductId() == 0x2055)
                    {
                        m_bAutoAddZeroToUSB = false;

                    }
                    else if (intf.getVendorId() == 0x2776 && intf.getProductId() == 0x0265)
                    {
                        m_bAutoAddZeroToUSB = false;

                    }
                    else if (intf.getVendorId() == 0x8866 && intf.getProductId() == 0x0100)
                    {
                        // The only table entry that turns on byte-by-byte sending.
                        m_bAutoAddZeroToUSB = false;
                        m_bSendOneByOne = true;
                    }
                    else if (intf.getVendorId() == 0x1FC9 && intf.getProductId() == 0x0105)
                    {
                        m_bAutoAddZeroToUSB = false;
                        m_bSendOneByOne = false;
                    }
                    else if (intf.getVendorId() == 0x0400 && intf.getProductId() == 0xC35A)
                    {
                        m_bAutoAddZeroToUSB = false;
                        m_bSendOneByOne = false;
                    }
                    else if (intf.getVendorId() == 0x0519 && intf.getProductId() == 0x2013 && intf.getDeviceClass() == 2 && intf.getDeviceSubclass() == 0 && intf.getDeviceProtocol() == 0)
                    {
                        m_bAutoAddZeroToUSB = false;
                        m_bSendOneByOne = false;
                    }
                    else if (intf.getVendorId() == 0x0fe6 && intf.getProductId() == 0x811e && intf.getDeviceClass() == 239 && intf.getDeviceSubclass() == 2 && intf.getDeviceProtocol() == 1)
                    {
                        m_bAutoAddZeroToUSB = false;
                        m_bSendOneByOne = false;
                    }
                    else if (intf.getVendorId() == 0x483 && intf.getProductId() == 0x7540 && intf.getDeviceClass() == 239 && intf.getDeviceSubclass() == 2 && intf.getDeviceProtocol() == 1)
                    {
                        m_bAutoAddZeroToUSB = false;
                        m_bSendOneByOne = false;
                    }
                    else if (intf.getVendorId() == 0x0fe6 && intf.getProductId() == 0x811e && intf.getDeviceClass() == 0 && intf.getDeviceSubclass() == 0 && intf.getDeviceProtocol() == 0)
                    {
                        m_bAutoAddZeroToUSB = false;
                        m_bSendOneByOne = false;
                    }
                    else if (intf.getVendorId() == 0x6868 && intf.getProductId() == 0x200 && intf.getDeviceClass() == 0 && intf.getDeviceSubclass() == 0 && intf.getDeviceProtocol() == 0)
                    {
                        m_bAutoAddZeroToUSB = false;
                        m_bSendOneByOne = false;
                    }
                    else if (intf.getVendorId() == 0x0fe6 && intf.getProductId() == 0x811e && intf.getDeviceClass() == 0 && intf.getDeviceSubclass() == 0 && intf.getDeviceProtocol() == 0)
                    {
                        m_bAutoAddZeroToUSB = false;
                        m_bSendOneByOne = false;
                    }
                    else if (intf.getVendorId() == 0x6868 && intf.getProductId() == 0x300 && intf.getDeviceClass() == 0 && intf.getDeviceSubclass() == 0 && intf.getDeviceProtocol() == 0)
                    {
                        m_bAutoAddZeroToUSB = false;
                        m_bSendOneByOne = false;
                    }
                    else if (intf.getVendorId() == 0x28E9 && intf.getProductId() == 0x0621)
                    {
                        m_bAutoAddZeroToUSB = false;
                        m_bSendOneByOne = false;
                    }
                    else if (intf.getVendorId() == 0x483 && intf.getProductId() == 0x7540)
                    {
                        m_bAutoAddZeroToUSB = false;
                        m_bSendOneByOne = false;
                    }
                    else if (intf.getVendorId() == 0x483 && intf.getProductId() == 0x70B)
                    {
                        m_bAutoAddZeroToUSB = false;
                        m_bSendOneByOne = false;
                    }
                    else if (intf.getVendorId() == 0x483 && intf.getProductId() == 0x5743)
                    {
                        m_bAutoAddZeroToUSB = false;
                        m_bSendOneByOne = false;
                    }
                    else if (intf.getVendorId() == 0x1FC9 && intf.getProductId() == 0x2016)
                    {
                        m_bAutoAddZeroToUSB = false;
                        m_bSendOneByOne = false;
                    }
                    else
                    {
                        // Unmatched devices are skipped without using up an index.
                        continue;
                    }
                }
                // index counts only devices that got past the matching rules.
                if (usb == index)
                {
                    mDevice = intf;
                    // requestPermission only shows the prompt; the answer comes later, so
                    // returning here does not mean access is granted. This early return also skips
                    // the flag restore at the end, so the matched branch's flags stay in effect
                    // for write.
                    if (!mManager.hasPermission(mDevice)) {
                        mManager.requestPermission(mDevice, mPermissionIntent);
                        Log.v(TAG, "requestPermission");
                    }
                    return index;
                }
                else if (usb == -1)
                {
                    if (!mManager.hasPermission(intf))
                    {
                        mManager.requestPermission(intf, mPermissionIntent);
                    }
                    // Product id comes first, then vendor id, in lowercase hex without a prefix,
                    // for example "3-1cc2".
                    m_arrayList.add(String.format("%x-%x", intf.getProductId(), intf.getVendorId()));
                }
                index++;
            }
        }
        // Reached by listing mode and by a selection that found no device; see the comment above
        // the saved copies.
        m_bAutoAddZeroToUSB = bAutoAddZeroToUSB;
        m_bSendOneByOne = bSendOneByOne;
        // For a selection this count is never equal to the requested index, because a match would
        // have returned earlier; open relies on that.
        return index;
    }

    /**
     * 获取可用USB端口列表
     *
     * @param mode 用于选择列表显示模式(false:仅返回USB索引列表,true:返回附带PID-VID信息的列表)
     * @return 字符串数组
     */
    @Override
    public String[] getPortList(boolean mode)
    {
        // Listing mode also requests permission for every matching device that lacks it.
        int usbCount = SearchUSB(-1);
        String[] portlist = null;
        // No matches, or a negative error from SearchUSB, gives null rather than an empty array.
        if (usbCount > 0)
        {
            portlist = new String[usbCount];
            for (int i = 0; i < portlist.length; i++) {
                if (mode)
                {
                    // Example: the first device with product 0x3 and vendor 0x1cc2 becomes
                    // "[3-1cc2]USB0"; in index mode it is just "USB0".
                    portlist[i] = String.format("[%s]USB%d", m_arrayList.get(i), i);
                }
                else
                {
                    portlist[i] = String.format("USB%d", i);
                }

            }
        }
        return portlist;
    }


    @Override
    public int clear() {
        // Nothing is buffered on this side, so there is nothing to discard; always reports 0.
        return 0;
    }

    /**
     * 打开USB端口
     *
     * @return 0:打开成功, 非0:打开失败
     */
    @Override
    public int open()
    {
        // Returns 0 on success, -5 without a context, -4 when permission is not granted, and -1
        // when the device, interface, an endpoint, the connection or the interface claim fails.
        if (m_context == null)
        {
            return -5;
        }

        // A selecting search also closes any earlier connection, so calling open again reopens
        // from scratch.
        if (SearchUSB(m_nUSB) != m_nUSB)
        {
            return -1;
        }
        if (mDevice == null)
        {
            return -1;
        }

        if (!mManager.hasPermission(mDevice))
        {
            // Blocks the calling thread until permission arrives or about 11 seconds pass.
            if(!IsHasPermission())
            {
                return -4;
            }
        }
        if (!mManager.hasPermission(mDevice)) {
            return -4; // Permission not granted
        }

        // Only interface 0 is ever used; other interfaces of a composite device are ignored.
        intf = mDevice.getInterface(0);
        if (intf == null) {
            Log.e(TAG, "intf is null");
            return -1;
        }
        // For these pairs the endpoints are assigned by direction: endpoint0 is meant to be IN and
        // endpoint1 OUT. Example: endpoint 0 is IN and endpoint 1 is OUT; first endpoint0 gets
        // endpoint 1, whose direction is OUT (0), so they are swapped back and reads use endpoint
        // 0.
        if(mDevice.getProductId() == 0x811e && mDevice.getVendorId() == 0x0fe6
            || mDevice.getProductId() == 0x7540 && mDevice.getVendorId() == 0x0483
            || mDevice.getProductId() == 0x70B && mDevice.getVendorId() == 0x0483
            || mDevice.getVendorId() == 0x0483 && mDevice.getProductId() == 0x5743
            || mDevice.getVendorId() == 0x1fc9 && mDevice.getProductId() == 0x2016)
        {
            endpoint1 = intf.getEndpoint(0);
            if (endpoint1 == null) {
                Log.e(TAG, "endpoint1 is null");
                return -1;
            }
            endpoint0 = intf.getEndpoint(1);
            if (endpoint0 == null) {
                Log.e(TAG, "endpoint0 is null");
                return -1;
            }
            // In the Android USB API an OUT endpoint has direction 0 and an IN endpoint 0x80.
            if(endpoint0.getDirection() == 0)
            {
                endpoint0 = intf.getEndpoint(0);
                endpoint1 = intf.getEndpoint(1);
            }
        }
        else
        {
            // Other devices are taken to have the IN endpoint at index 0 and OUT at index 1, with
            // no direction check unless PID/VID matching is active.
            endpoint1 = intf.getEndpoint(1);
            if (endpoint1 == null) {
                Log.e(TAG, "endpoint1 is null");
                return -1;
            }
            endpoint0 = intf.getEndpoint(0);
            if (endpoint0 == null) {
                Log.e(TAG, "endpoint0 is null");
                return -1;
            }
        }
        // In explicit PID/VID mode, a wrong guess above is corrected by swapping when endpoint0
        // turns out to be OUT.
        if (m_nPID != 0 || m_nVID != 0)
        {
            if (endpoint0.getDirection() == 0)
            {
                endpoint0 = intf.getEndpoint(1);
                endpoint1 = intf.getEndpoint(0);
            }
        }
        // openDevice returns null when the device cannot be opened.
        connection = mManager.openDevice(mDevice);
        if (connection == null) {
            Log.e(TAG, "connection is null");
            return -1;
        }
        else
        {
            // force=true makes the platform detach any kernel driver bound to the interface so
            // this app can use it.
            if (!connection.claimInterface(intf, true))
            {
                Log.e(TAG, "claimInterface failed");
                return -1;
            }
        }
       return 0;



    }

    /**
     * Polls hasPermission every 10 ms on a worker thread and waits at most 11000 ms; a timeout,
     * interrupt or failure leaves ret at 0 and gives false.
     */
    boolean IsHasPermission() {
        int ret = 0;
        ExecutorService service = Executors.newFixedThreadPool(2);
        Future<Integer> future = service.submit(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                while (!mManager.hasPermission(mDevice)) {
                    Thread.sleep(10);
                }
                return 1;
            }
        });
        try {
            ret = future.get(11000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        }
        // Cancelling with interrupt wakes the worker from its sleep so the poll loop ends after a
        // timeout; shutdown then lets the pool's threads exit.
        future.cancel(true);
        service.shutdown();
        if (ret == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 关闭USB链接
     */
    @Override
    public void close()
    {
        // Only acts when a connection exists. intf, the endpoints and the connection field keep
        // their old values; write and read are stopped by mDevice being null.
        if (connection != null) {
            connection.close();
            mDevice = null;
        }
    }

    /**
     * 向USB端口写入数据
     *
     * @param src 用于输入要写入的数据(byte数组)
     * @return 实际写入的字节数
     */
    @Override
    public int write(byte[] src)
    {
        // Returns the data bytes accepted, not counting the leading zero byte, or a partial count
        // when a transfer fails; -1 if open did not complete.
        int nWriteLen = 0;
        int nRet = 0;

        if(mDevice != null)
        {
            if(intf == null)
            {
                Log.e(TAG, "intf is null");
                return -1;
            }
            if(endpoint1 == null)
            {
                Log.e(TAG, "endpoint is null");
                return -1;
            }
            if(connection == null)
            {
                Log.e(TAG, "connection is null");
                return -1;
            }
            // The file gets the same framing as the USB send, including the leading zero; file
            // errors are printed and do not stop the USB transfer.
            if (m_bSaveToFile)
            {
                File f = new File("/sdcard/save123.txt");
                if(!f.exists())
                {
                    try {
                        f.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    int nLen = src.length;
                    RandomAccessFile fs = new RandomAccessFile("/sdcard/save123.txt", "rw");
                    // Seeking to the current length appends, so data accumulates across writes and
                    // sessions.
                    long fl = fs.length();
                    fs.seek(fl);
                    if(m_bAutoAddZeroToUSB)
                    {
                        fs.writeByte(0);
                    }
                    for (int i = 0; i < nLen; i++)
                    {
                        fs.writeByte(src[i]);
                    }
                    fs.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The zero byte's result is neither counted nor checked; nRet is overwritten below.
            if(m_bAutoAddZeroToUSB)
            {
                byte[] buf = new byte[1];
                buf[0] = 0;
                nRet = connection.bulkTransfer(endpoint1, buf, 1, m_nWriteTimeout);
            }
            // Each byte gets its own transfer and full timeout. A negative result stops the loop;
            // a result of 0 is neither counted nor stops it.
            if(m_bSendOneByOne)
            {
                for (int i = 0; i < src.length; i++)
                {
                    byte[] buf = new byte[1];
                    buf[0] = src[i];
                    nRet = connection.bulkTransfer(endpoint1, buf, 1, m_nWriteTimeout);
                    if(nRet > 0)
                    {
                        nWriteLen += nRet;
                    }
                    if(nRet < 0)
                    {
                        break;
                    }
                }
            }
            else
            {
                // Data goes out in chunks of at most 16384 bytes. Example: 40000 bytes fully
                // accepted each time go as 16384, 16384 and 7232.
                int nWantSend = 1024 * 16;
                byte[] mSendbuffer = new byte[nWantSend];

                int bytesAmount = 0;
                int mReadlen = 0;
                int mSendlen = src.length;
                int mIndex = 0;

                while (mSendlen > 0)
                {
                    if (mSendlen > nWantSend)
                    {
                        mReadlen = nWantSend;
                    }
                    else
                    {
                        mReadlen = mSendlen;
                    }

                    // The bulkTransfer overload used sends from offset 0, so each chunk is copied
                    // to the start of the buffer. mIndex advances by the bytes actually accepted,
                    // so a short transfer resends from the first unsent byte.
                    System.arraycopy(src, mIndex, mSendbuffer, 0, mReadlen);

                    long sendtimeTemp = System.currentTimeMillis();
                    // write the current buffer to the USB device

                    bytesAmount = connection.bulkTransfer(endpoint1, mSendbuffer, mReadlen, m_nWriteTimeout);
                    // A result of 0 or less ends the write and returns the count so far.
                    if (bytesAmount > 0)
                    {
                        nWriteLen += bytesAmount;
                    }
                    else
                    {
                        break;
                    }

                    mSendlen -= bytesAmount;
                    mIndex += bytesAmount;
                }
            }
        }
        return nWriteLen;
    }

    /**
     * 从USB端口读取Bytes
     *
     * @param dest    用于接收读取回来的数据
     * @param Len     用于输入要读取的数据长度
     * @param timeout 用于输入读取超时时间(单位m毫秒)
     * @return 实际读取到的字节数
     */
    @Override
    public int read(byte[] dest, int Len, int timeout)
    {
        // Returns bytes read, 0 with no device selected, or -1 when open did not complete.
        int nReadLen = 0;
        // Clamping Len keeps the copy into dest within its bounds.
        if (dest.length < Len)
        {
            Log.e(TAG, String.format("the Read buffer is Out of Bound[%d < %d]", dest.length, Len));
            Len = dest.length;
        }
        if(mDevice != null)
        {
            if (intf == null) {
                Log.e(TAG, "Read,intf is null");
                return -1;
            }
            if (endpoint0 == null) {
                Log.e(TAG, "Read,endpoint is null");
                return -1;
            }
            if (connection == null) {
                Log.e(TAG, "connection is null");
                return -1;
            }
            long sendstart = System.currentTimeMillis();
            long sendnow = System.currentTimeMillis();
            // Each attempt reads into this scratch buffer and copies to dest at offset nReadLen;
            // every bulkTransfer waits at most 50 ms.
            byte[] bbbb = new byte[Len];

            int datalen = Len;

            // 超时后只要上一次仍读到数据就继续读取
            boolean readresult = false;
            while (datalen > 0)
            {
                // Example: Len 10; an attempt returning 4 bytes leaves datalen 6, and the next
                // attempt asks for only 6, so dest never receives more than Len bytes.
                if((sendnow - sendstart <= timeout) || (readresult == true))
                {
                    int len = datalen;

                    long sendtimeTemp = System.currentTimeMillis();
                    int bytesAmount = connection.bulkTransfer(endpoint0, bbbb, len, 50);
                    if (bytesAmount > 0)
                    {
                        for (int i = 0; i < bytesAmount; i++)
                        {
                            dest[nReadLen + i] = bbbb[i];
                        }
                        nReadLen += bytesAmount;
                        datalen -= bytesAmount;
                        readresult = true;
                    }
                    else
                    {
                        readresult = false;
                    }
                }
                else
                {
                    break;
                }
                // Elapsed time is always measured from the start of the read, updated after each
                // attempt.
                sendnow = System.currentTimeMillis();
                // A 20 ms pause follows every attempt, including successful ones. An interrupt ends
                // the read and keeps the thread's interrupt flag set.
                try
                {
                    Thread.currentThread().sleep(20);
                } catch (InterruptedException e)
                {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        return nReadLen;
    }

    /**
     * 获取USB端口当前状态
     *
     * @return 0:正常，非0：异常
     */
    @Override
    public int getState()
    {
        // Returns 0 only while a device is selected and the current count of matching devices is
        // more than m_nUSB, so that index m_nUSB is still present. The listing also requests
        // permission again for any device not yet granted.
        return mDevice != null && SearchUSB(-1) > m_nUSB ? 0 : -1;
    }

    /**
     * 设置端口参数
     *
     * @param flag  用于输入参数类型标识，0: m_bSendOneByOne, 1: m_bAutoAddZeroToUSB, 2: 是否保存到文件
     * @param param 用于输入参数下值
     *
     * @return 无
     */
    @Override
    public void setParam(int flag, String param)
    {
        // Flags 0 and 1 are read by write; flag 2 selects the file mirror.
        switch (flag)
        {
            case 0:
            {
                // Boolean.valueOf is true only for "true" in any case. Null or any other text
                // gives false. Unknown flags are ignored. The next open() can overwrite flags 0
                // and 1.
                m_bSendOneByOne = Boolean.valueOf(param);
                Log.i(TAG, String.format("SendOneByone:%s", param));
            }
            break;
            case 1:
            {
                m_bAutoAddZeroToUSB = Boolean.valueOf(param);
                Log.i(TAG, String.format("AutoAddZeroToUSB:%s", param));
            }
            break;
            case 2:
            {
                // SearchUSB never touches this flag, so it stays in effect across later opens.
                m_bSaveToFile = Boolean.valueOf(param);
                Log.i(TAG, String.format("SaveToFile:%s", param));
            }
            break;
        }
    }

    /**
     * 端口使用的是否是BLE接口
     *
     * @return 是否是BLE True为是，False为否
     */
    @Override
    public boolean isBLE() {
        // This port always talks USB, never BLE.
        return false;
    }
}
