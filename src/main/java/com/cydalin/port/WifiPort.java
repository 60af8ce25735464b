/*
 * Connects to a networked device over TCP at a fixed IP and port, and serves the IZQPort open,
 * close, write, read, clear and state calls on that socket's streams. open must succeed before
 * write, read or clear do anything, because they act only when the stream fields are set; open
 * fills those fields and close sets them back to null. getPortList finds devices on the local
 * networks. It builds one seed address per local IPv4 subnet, and GetNetPrinter then broadcasts a
 * UDP query to each subnet and keeps the addresses whose replies contain +OK=.
 */
package com.cydalin.port;

import android.os.NetworkOnMainThreadException;
import android.os.StrictMode;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Enumeration;

public class WifiPort implements IZQPort {

    private String TAG = "WIFI";

    private String m_strIP = "";

    private int m_nPort = 9100;

    private Socket m_socket = null;
    private OutputStream out = null;
    private InputStream in = null;

    public WifiPort(String strIP, int nPort) {

        // An empty IP or a zero port is only logged, and the values are stored anyway, so the
        // problem shows up later in open. A null strIP throws a NullPointerException here.
        if (strIP.equals("") || nPort == 0) {
            Log.e(TAG, "IP is null or Port is 0");
        }

        this.m_strIP = strIP;
        this.m_nPort = nPort;

        // This replaces the StrictMode policy of the thread that builds the object, so network
        // calls on that thread are not flagged. It affects everything on that thread, not just
        // this port.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }

    @Override
    public String[] getPortList(boolean bisOpen) {
        // The list first holds one seed address per subnet. GetNetPrinter then edits it in place,
        // so after that call it holds the replying devices instead.
        ArrayList<String> iplist = new ArrayList<String>();

        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();

            while (en.hasMoreElements()) {
                NetworkInterface ni = en.nextElement();
                Enumeration<InetAddress> enumIpAddr = ni.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // Only IPv4 addresses are kept, and loopback and link-local ones are skipped.
                    if (inetAddress instanceof Inet4Address && !inetAddress.isLoopbackAddress()
                            && !inetAddress.isLinkLocalAddress()) {
                        byte[] bytip = inetAddress.getAddress();
                        String strIp = String.format("%d.%d.%d.10", bytip[0] & 0xFF, bytip[1] & 0xFF,
                                bytip[2] & 0xFF);

                        iplist.add(strIp);
                    }
                }
            }

        } catch (SocketException e) {
            e.printStackTrace();
        }

        // This blocks for at least 2000 ms while it waits for replies.
        GetNetPrinter(iplist, 2000);

        String[] array = new String[iplist.size()];
        iplist.toArray(array);
        return array;
    }

    /**
     * 通过广播获取网络内的IP地址<br>
     * 注意：此方法必须在线程内调用
     *
     * @param iplist            获取到的IP链表
     * @param nGetBroadcastTime 获取广播的超时时间（毫秒）
     */
    private void GetNetPrinter(ArrayList<String> iplist, int nGetBroadcastTime) {
        // nCnt counts the leading seed entries. Addresses that reply are appended after them.
        int nCnt = iplist.size();
        DatagramSocket ds = null;
        try {
            ds = new DatagramSocket();

            String strSendData = "123456";
            strSendData += "AT+LKSTT";
            byte[] sendData = strSendData.getBytes();
            InetAddress local;
            for (int i = 0; i < nCnt; i++) {
                String strIP = (String) iplist.get(i);
                String strBroadcast = strIP.substring(0, strIP.length() - 2) + "255";
                local = InetAddress.getByName(strBroadcast);
                // The same payload goes to UDP port 988 on each subnet's broadcast address, all
                // from one socket, so every reply comes back to that socket.
                DatagramPacket dp2 = new DatagramPacket(sendData, sendData.length, local, 988);
                ds.send(dp2);
            }
            byte[] byteBuff = new byte[128];
            DatagramPacket pack = new DatagramPacket(byteBuff, byteBuff.length);
            long lSTime = System.currentTimeMillis();
            long lETime = System.currentTimeMillis();
            boolean bIsFinish = false;
            // The loop ends only once 2000 ms have passed and the most recent receive has failed.
            // While receives keep succeeding, bIsFinish is true and keeps the loop going past the
            // deadline. Each receive waits at most 100 ms.
            while (true) {
                if (lETime - lSTime < nGetBroadcastTime || bIsFinish) {
                } else {
                    break;
                }
                bIsFinish = false;
                try {
                    ds.setSoTimeout(100);
                    ds.receive(pack);
                    String reData = new String(pack.getData());
                    // The +OK= text may appear anywhere in the 128-byte buffer. What gets recorded
                    // is the sender's address, not the reply text.
                    if (reData.indexOf("+OK=") >= 0) {
                        iplist.add(pack.getAddress().getHostAddress());
                    }
                    bIsFinish = true;
                } catch (IOException e) {
                    e.printStackTrace();
                    bIsFinish = false;
                }
                lETime = System.currentTimeMillis();
            }

            // drop the subnet entries used for broadcasting, keep only the found printers
            if (iplist.size() > nCnt) {
                // Removing index 0 nCnt times drops exactly the seeds, because every seed was
                // added before any reply. If nothing replied, the size check above leaves the
                // seeds in place, and getPortList returns the .10 addresses.
                for (int i = 0; i < nCnt; i++) {
                    iplist.remove(0);
                }
            }

        } catch (SocketException e) {
            e.printStackTrace();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The UDP socket is closed on every path, including after exceptions.
            if (ds != null) {
                ds.close();
            }
        }
    }

    @Override
    public int open() {
        try {
            InetAddress serverAddr = null;

            serverAddr = InetAddress.getByName(m_strIP);
            // The Socket constructor blocks until it connects or the system gives up, and no
            // connect timeout is set here.
            m_socket = new Socket(serverAddr, m_nPort);
            out = m_socket.getOutputStream();
            in = m_socket.getInputStream();
            // Returns 0 on success and -1 for any failure caught below.
            return 0;

        } catch (UnknownHostException e) {
            e.printStackTrace();
            Log.e(TAG, String.format("connect to %s:%d failed", m_strIP, m_nPort));

        } catch (NetworkOnMainThreadException e0) {
            // This is caught on its own because it is a RuntimeException, not an IOException.
            Log.e(TAG, "Error:NewworkOnMainThreadException");

        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "Create Stream failed");
        }
        return -1;
    }

    @Override
    public void close() {
        try {
            if (out != null) {
                out.close();
            }
            if (in != null) {
                in.close();
            }
            if (m_socket != null) {
                m_socket.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The fields are cleared in finally, so write, read and clear act as closed even if
            // one of the close calls threw.
            out = null;
            in = null;
            m_socket = null;
        }
    }

    @Override
    public int write(byte[] send) {
        if (out != null) {
            try {
                out.write(send);
                // OutputStream.write either writes the whole array or throws, so the full length
                // is reported.
                return send.length;
            } catch (IOException e) {
                e.printStackTrace();
                // -2 covers both a write failure and a port that was never opened.
                return -2;
            }
        }
        return -2;
    }

    @Override
    public int clear() {
        try {
            if (in != null) {
                // Only bytes already buffered, as counted by available(), are discarded. The
                // result is the count that skip actually dropped, and it is 0 when the port is
                // closed, when nothing is pending, or on error.
                int nLeng = in.available();
                if (nLeng > 0) {
                    return (int) in.skip(nLeng);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public int read(byte[] buffer, int nmaxCnt, int timeout) {
        int nReCnt = 0;

        if (buffer.length < nmaxCnt) {
            Log.e(TAG, String.format("the Read buffer is Out of Bound[%d < %d]", buffer.length, nmaxCnt));
            // nmaxCnt is capped at the buffer length so the read below cannot run past the array.
            nmaxCnt = buffer.length;
        }

        try {
            if (in != null) {

                long lSTime = System.currentTimeMillis();
                long lETime = System.currentTimeMillis();

                boolean bIsFinish = false;

                // The stream is polled every 20 ms. Reading stops when nmaxCnt bytes have arrived,
                // or when the timeout has passed and the last poll found nothing. For example,
                // with timeout 100 and nmaxCnt 10, getting 4 bytes at 40 ms and 6 at 60 ms returns
                // 10 at about 60 ms.
                while (nReCnt < nmaxCnt && (lETime - lSTime <= timeout || bIsFinish)) {
                    try {
                        Thread.currentThread();
                        Thread.sleep(20);
                    } catch (InterruptedException ie) {
                        ie.printStackTrace();
                        // The interrupt flag is restored, and the bytes read so far are returned.
                        Thread.currentThread().interrupt();
                        break;
                    }

                    int leng = in.available();
                    if (leng > nmaxCnt - nReCnt) {
                        // The chunk is capped at the room left in the buffer, so nReCnt never
                        // exceeds nmaxCnt.
                        leng = nmaxCnt - nReCnt;
                    }
                    int nRet = 0;
                    if (leng > 0) {
                        // read may return fewer than leng bytes, so the count advances by what was
                        // actually read.
                        nRet = in.read(buffer, nReCnt, leng);
                        nReCnt += nRet;
                        bIsFinish = true;
                    } else {
                        bIsFinish = false;
                    }

                    lETime = System.currentTimeMillis();
                }

            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returns the number of bytes read. This is 0 when the port is closed or nothing arrived,
        // and it is a partial count if an IOException broke the loop.
        return nReCnt;
    }

    @Override
    public int getState() {

        try {
            if (in != null && out != null) {
                // Returns 0 only if both streams are set and the host answers isReachable within
                // 500 ms. This tests the host, not the open socket.
                if (InetAddress.getByName(m_strIP).isReachable(500)) {
                    return 0;
                }
            }
        } catch (UnknownHostException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public boolean isBLE() {

        return false;
    }

    /**
     * Every parameter is accepted and ignored.
     */
    @Override
    public void setParam(int type, String param) {

    }
}
