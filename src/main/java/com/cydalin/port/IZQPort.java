package com.cydalin.port;

/**
 * 打印机端口接口，WifiPort 与 UsbPort 实现
 */
public interface IZQPort {
    /**
     * 列出可用的端口
     */
    String[] getPortList(boolean bisOpen);

    /**
     * 打开端口，0：成功
     */
    int open();

    void close();

    /**
     * 返回写入的字节数，失败时返回负数
     */
    int write(byte[] send);

    /**
     * 丢弃已收到未读的数据
     */
    int clear();

    /**
     * 在 timeout 毫秒内读取最多 nmaxCnt 字节，返回读取的字节数
     */
    int read(byte[] buffer, int nmaxCnt, int timeout);

    /**
     * 0：端口可用
     */
    int getState();

    boolean isBLE();

    void setParam(int type, String param);
}
