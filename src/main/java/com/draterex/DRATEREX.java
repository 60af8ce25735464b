/*
 * Drives a card reader over a CydaLin connection. Open connects, drains stale input, wakes the
 * reader and starts a background thread that polls for card-detection frames and reports them to
 * an IDListener. Every public card command goes through SendCmd, which frames a command byte and
 * payload with a trailing XOR checksum, sends it and reads the reply while holding mLock. The
 * polling thread takes the same lock for each read, so a command reply and a card frame are never
 * read at the same time. Each command checks that the reply starts with 0xFE and echoes its
 * command byte at index 2, and maps the outcome to 0, a returned value or a negative code. Close
 * stops the thread, waits up to one second for it, then disconnects.
 */
package com.draterex;

import android.os.SystemClock;
import android.util.Log;

import com.cydalin.CydaLin;
import com.cydalin.common.common;

import java.util.concurrent.locks.ReentrantLock;

/**
 * RFID读卡器SDK
 * 蓝牙，串口，网口。
 *
 */
public class DRATEREX {

	private String TAG = "DRATEREX";
	
	/**
	 * 卡类型
	 *
	 */
	public static final class CardType
	{
		/**
		 * 未识别的卡
		 */
		static final public int TYPE_UK = 9;
		/**
		 * MF0
		 */
		static final public int TYPE_MF0 = 0;
		/**
		 * S50 或 CPU卡
		 */
		static final public int TYPE_S50_CPU = 1;
		/**
		 * S70
		 */
		static final public int TYPE_S70 = 2;
	}
	/**
	 * 密码类型
	 *
	 */
	public static final class KeyType
	{
		/**
		 * Key A
		 */
		static final public int TYPE_KEYA = 0;
		/**
		 * Key B
		 */
		static final public int TYPE_KEYB = 1;
	}

	/**
	 * 模式类型
	 *
	 */
	public static final class CardStatus
	{
		/**
		 * 非睡眠 IDLE
		 */
		static final public int STA_NOSLEEP = ((byte)('&'));

		/**
		 * 全部区域 ALL
		 */
		static final public int STA_ALL = ((byte)('R'));
	}

	/**
	 * This is read by the polling thread and cleared by Close. RevID copies it to a local before
	 * the null check, so clearing it between the check and the call does no harm.
	 */
	private IDListener mListener = null;

	private CydaLin rfid = new CydaLin();

	private boolean m_bIsOpen = false;
	/**
	 * Close sets this to true and Open sets it back to false. RevID checks it at the top of each
	 * pass, and each pass includes a read with a 50 ms timeout and a 50 ms sleep.
	 */
	private boolean m_bThradExit = false;
	/**
	 * This is true while the polling thread's run body is executing, and Close waits on it.
	 */
	private boolean m_bThreadRunning = false;
	private Thread mThread = null;

	/**
	 * Held by SendCmd for a whole send-and-read, and by RevID for each poll read. This keeps
	 * command replies from being taken by the polling loop.
	 */
	private ReentrantLock mLock = new ReentrantLock();

	private void ClearBuffer() {
		// Reads 100-byte chunks with a 10 ms timeout and stops at the first read that returns
		// fewer than 100. Input is therefore discarded until the line goes quiet. No lock is
		// taken, and Open calls this before the polling thread starts.
		int rlen = 100;
		byte[] rcv = new byte[rlen];
		while (true) {
			int ret = rfid.Prn_ReadData(rcv, rlen, 10);
			if (ret < rlen) {
				return;
			}
		}
	}

	/**
	 * 打开读卡器
	 * @param path     路径:网口，蓝牙MAC,串口路径。
	 * @param Id       回调接口
	 * @return         0：成功 其他：失败
	 */
	public int Open(String path, IDListener Id) {

		// The connection result is returned as is, and nothing else happens unless it is 0.
		int nret = rfid.Prn_Connect(path, common.getContext());
		if (nret == 0)
		{
			// Stale bytes are drained first so that WakeUp's 4-byte reply is read from a clean
			// input.
			ClearBuffer();
			// WakeUp's result is ignored, so Open still returns 0 even if the reader did not
			// confirm the wake-up.
			WakeUp();
			// The exit flag is reset so that a polling thread started after an earlier Close keeps
			// running.
			m_bThradExit = false;
			mListener = Id;
			mThread = new Thread(new Runnable() {

				@Override
				public void run() {

					m_bThreadRunning = true;
					RevID();
					m_bThreadRunning = false;
				}
			});
			mThread.start();
			m_bIsOpen = true;
		}
		return nret;
	}

	private void RevID() {
		// A card frame is read into a 13-byte buffer with a 50 ms timeout while mLock is held.
		int rlen = 13;
		byte[] rcv = new byte[rlen];
		while (true) {
			if (m_bThradExit) {
				break;
			}

			mLock.lock();
			int ret = rfid.Prn_ReadData(rcv, rlen, 50);
			mLock.unlock();

			// A read of at least 10 bytes is accepted if byte 0 is 0xFE and byte 2 is 0x03. Byte 1
			// sets the ID length: with rcv[1] = 8, HexToString gets offset 5 and count 4, which
			// covers bytes 5 to 8. The largest count that fits in the buffer is 8, for bytes 5 to
			// 12.
			if (ret >= rlen - 3) {
				if (rcv[0] == (byte) 0xfe && rcv[2] == 0x03) {
					String strID = common.HexToString(rcv, 5, rcv[1] - 4);

					// 9 is CardType.TYPE_UK. It stays 9 when bytes 3 and 4 match none of the pairs
					// below.
					int nKeyType = 9;
					if (rcv[3] == 0x44 && rcv[4] == 0) {
						nKeyType = CardType.TYPE_MF0;
					} else if (rcv[3] == 0x04 && rcv[4] == 0) {
						nKeyType = CardType.TYPE_S50_CPU;
					} else if (rcv[3] == 0x02 && rcv[4] == 0) {
						nKeyType = CardType.TYPE_S70;
					}

					IDListener listener = mListener;
					if (listener != null) {
						listener.checkCard(nKeyType, strID);
					}
				}
			}
			// The sleep happens outside the lock, which gives a waiting SendCmd a chance to take
			// it.
			SystemClock.sleep(50);
		}
	}

	/**
	 * 关闭读卡器
	 * 
	 * @return 0
	 */
	public int Close() {
		// The listener is cleared first, so no callback can reach the caller once Close has
		// started, even if the thread is still running.
		m_bThradExit = true;
		m_bIsOpen = false;
		mListener = null;
		long lSTime = System.currentTimeMillis(); // 开始时间
		long lETime = System.currentTimeMillis(); // 结束时间
		// Polls every 10 ms for up to 1000 ms for the thread to finish its current read. The
		// disconnect then happens either way. If no thread was ever started, the wait is skipped.
		while (lETime - lSTime < 1000 && m_bThreadRunning) {
			SystemClock.sleep(10);
			lETime = System.currentTimeMillis();
		}
		rfid.Prn_Disconnect();
		return 0;
	}

	/**
	 * 
	 * 功能：发送指令到读卡器，阻塞等待直到接收完成或超时
	 * 
	 * @param byteCmd
	 * @param scData
	 * @param reData
	 * @param rcvLength
	 * @param timeout
	 * @return 接收长度，或发送失败的错误码
	 */
	public int SendCmd(byte byteCmd, byte[] scData, byte[] reData,
			int rcvLength, int timeout) {

		// The lock is held from the send until the reply is read, so the polling thread cannot
		// take the reply bytes.
		mLock.lock();

		int send_count = 0;
		if (scData != null) {
			send_count = scData.length;
		}

		// The frame is two zero bytes, a length byte equal to payload length plus 2, the command,
		// the payload, and then the XOR checksum. For command 0x02 with payload {0x03}, the length
		// is 3 and the checksum over bytes 2 to 4 is 03^02^03 = 02, which gives 00 00 03 02 03 02.
		// The cast keeps only the low 8 bits of data_count.
		int data_count = 2 + send_count;
		byte[] send_data = new byte[5 + send_count];
		send_data[0] = 0x00;
		send_data[1] = 0x00;
		send_data[2] = (byte) data_count;
		send_data[3] = byteCmd;
		if (scData != null) {
			System.arraycopy(scData, 0, send_data, 4, scData.length);
		}
		send_data[send_data.length - 1] = checkXOR(send_data, 2, data_count);

		int retVal = -1;
		// A result of 0 from Prn_SendData means the frame was sent, and the read result, a byte
		// count, is returned. Any other value is returned as the error code.
		int ret = rfid.Prn_SendData(send_data);
		if (ret == 0) {
			retVal = rfid.Prn_ReadData(reData, rcvLength, timeout);
		} else {
			retVal = ret;
		}

		mLock.unlock();

		return retVal;
	}

	// 异或运算
	private byte checkXOR(byte[] data, int nidx, int nCnt) {
		// XORs nCnt bytes starting at index nidx. SendCmd uses it to cover the length byte, the
		// command and the payload.
		byte byXor = 0;
		for (int i = nidx; i < nidx + nCnt; i++) {
			byXor ^= data[i];
		}
		return byXor;
	}

	/**
	 * 设置卡的休眠模式，当设置为深眠模式，则需要使用唤醒命令进行唤醒
	 * 
	 * @return 0 成功,-7 数据错误,-99 错误应答,其他见函数错误说明
	 */
	public int SetSleep() {
		int nRet = -10;
		byte[] reData = new byte[4];
		// Success is a 4-byte reply with 0xFE first and 0x01 at index 2. Any other length from
		// SendCmd, such as a short read or a send error, is returned unchanged.
		nRet = SendCmd((byte) 0x01, null, reData, 4, 50);
		if (nRet == 4) {
			if (reData[0] == (byte) 0xfe) {
				if (reData[2] == 0x01) {
					nRet = 0;
				} else {
					nRet = -99;
				}
			} else {
				nRet = -7;
			}
		}
		return nRet;
	}

	/**
	 * 唤醒命令，唤醒不需要校验密码
	 * 
	 * @return 0 成功,-7 数据错误,-99 错误应答,其他见函数错误说明
	 */
	public int WakeUp() {
		int nRet = -10;
		byte[] wSend = { 0x03 };
		byte[] reData = new byte[4];
		// The payload is the single byte 0x03. If the first reply is not exactly 4 bytes, the
		// command is sent once more.
		nRet = SendCmd((byte) 0x02, wSend, reData, 4, 50);
		if (nRet != 4) {
			nRet = SendCmd((byte) 0x02, wSend, reData, 4, 50);
		}

		if (nRet == 4) {
			if (reData[0] == (byte) 0xfe) {
				if (reData[2] == 0x02)
				{
					nRet = 0;
				} else {
					Log.e(TAG, String.format("WakeUp error:0x%02X", reData[2]));
					nRet = -99;
				}
			} else {
				nRet = -7;
			}
		}
		return nRet;
	}

	/**
	 * 认证密码并读取Mifare块数据
	 * 
	 * @param cKeyType
	 *            密码类型
	 * @param cBlockAdd
	 *            块号
	 * @param cPass:密码（6字节）
	 * @param cBlockData:数据，接收是外部分配内存(16字节)
	 * @return 0 成功,-5 参数错误,其他见函数错误说明
	 */
	public int MifareReadBlock(byte cKeyType, int cBlockAdd, byte[] cPass,
			byte[] cBlockData) {
		int nRet = -10;

		// The key type must be KeyType.TYPE_KEYA (0) or TYPE_KEYB (1).
		if (cKeyType != 0 && cKeyType != 1) {
			return -5;
		}

		// A null cPass or cBlockData throws here, because their lengths are read without a null
		// check.
		if (cPass.length != 6 || cBlockData.length < 16) {
			return -5;
		}

		// The payload is the key type, the block number as its low 8 bits, and the 6-byte key.
		byte[] wSend = new byte[2 + 6];
		wSend[0] = cKeyType;
		wSend[1] = (byte) cBlockAdd;
		System.arraycopy(cPass, 0, wSend, 2, 6);

		byte[] reData = new byte[20];

		nRet = SendCmd((byte) 0x04, wSend, reData, 20, 50);
		// A full 20-byte reply carries the 16 block bytes at indexes 3 to 18.
		if (nRet == 20) {
			if (reData[0] == (byte) 0xfe) {
				if (reData[2] == 0x04) {
					nRet = 0;
					System.arraycopy(reData, 3, cBlockData, 0, 16);
				} else {
					nRet = -99;
				}
			} else {
				nRet = -7;
			}
		} else if (nRet == 4) {
			Log.e(TAG,
					String.format("MifareReadBlock error:0x%02X", reData[2]));
			nRet = -99;
		}
		return nRet;
	}

	/**
	 * 认证密码并写入块数据
	 * 
	 * @param cKeyType
	 *            密码类型
	 * @param cBlockAdd
	 *            块号
	 * @param cPass
	 *            :密码（6字节）
	 * @param cBlockData
	 *            :数据（16字节）
	 * @return 0 成功,-5 参数错误,其他见函数错误说明
	 */
	public int MifareWriteBlock(byte cKeyType, int cBlockAdd, byte[] cPass,
			byte[] cBlockData) {
		int nRet = -10;

		if (cKeyType != 0 && cKeyType != 1) {
			return -5;
		}

		if (cPass.length != 6 || cBlockData.length < 16) {
			return -5;
		}

		// Only the first 16 bytes of cBlockData are sent, after the key type, the block number and
		// the key.
		byte[] wSend = new byte[2 + 6 + 16];
		wSend[0] = cKeyType;
		wSend[1] = (byte) cBlockAdd;
		System.arraycopy(cPass, 0, wSend, 2, 6);
		System.arraycopy(cBlockData, 0, wSend, 8, 16);

		byte[] reData = new byte[4];
		nRet = SendCmd((byte) 0x05, wSend, reData, 4, 50);
		if (nRet == 4) {
			if (reData[0] == (byte) 0xfe) {
				if (reData[2] == 0x05) {
					nRet = 0;
				} else {
					Log.e(TAG, String.format("MifareWriteBlock error:0x%02X",
							reData[2]));
					nRet = -99;
				}
			} else {
				nRet = -7;
			}
		}
		return nRet;
	}

	/**
	 * 认证密码，并将数值写入钱包
	 * 
	 * @param cKeyType
	 *            密码类型
	 * @param cBlockAdd
	 *            块号
	 * @param cPass
	 *            :密码（6字节）
	 * @param nValue
	 *            钱包初始数额
	 * @return 0 成功,-5 参数错误,其他见函数错误说明
	 */
	public int MifareWalletInit(byte cKeyType, int cBlockAdd, byte[] cPass,
			int nValue) {
		if (cKeyType != 0 && cKeyType != 1) {
			return -5;
		}

		// Block 3 is rejected, and the block must be from 0 to 64.
		if (cBlockAdd == 3)
			return -5;

		if (cBlockAdd < 0 || cBlockAdd > 64) {
			return -5;
		}

		if (cPass.length != 6) {
			return -5;
		}

		int nRet = -10;
		byte[] wSend = new byte[2 + 6 + 4];
		wSend[0] = cKeyType;
		wSend[1] = (byte) cBlockAdd;
		System.arraycopy(cPass, 0, wSend, 2, 6);

		// The 4 bytes from common.intToBytes follow the key, in that helper's byte order.
		byte[] byData = common.intToBytes(nValue);
		System.arraycopy(byData, 0, wSend, 8, 4);

		byte[] reData = new byte[4];

		nRet = SendCmd((byte) 0x06, wSend, reData, 4, 50);
		if (nRet == 4) {
			if (reData[0] == (byte) 0xfe) {
				if (reData[2] == 0x06) {
					nRet = 0;
				} else {
					Log.e(TAG, String.format("MifareWalletInit error:0x%02X",
							reData[2]));
					nRet = -99;
				}
			} else {
				nRet = -7;
			}
		}
		return nRet;
	}

	/**
	 * 认证密码，并读取钱包数值
	 * 
	 * @param cKeyType
	 *            密码类型
	 * @param cBlockAdd
	 *            块号
	 * @param cPass
	 *            :密码（6字节）
	 * @return 非负数:钱包数值，-5 参数错误,其他见函数错误说明
	 */
	public int MifareWalletRead(byte cKeyType, int cBlockAdd, byte[] cPass) {

		if (cKeyType != 0 && cKeyType != 1) {
			return -5;
		}

		if (cBlockAdd == 3)
			return -5;

		if (cBlockAdd < 0 || cBlockAdd > 64) {
			return -5;
		}

		if (cPass.length != 6) {
			return -5;
		}

		int nRet = -10;
		byte[] wSend = new byte[2 + 6];
		wSend[0] = cKeyType;
		wSend[1] = (byte) cBlockAdd;
		System.arraycopy(cPass, 0, wSend, 2, 6);

		byte[] reData = new byte[8];

		// Success is an 8-byte reply. Its bytes 3 to 6 are turned back into the wallet value by
		// common.bytesToInt and returned in place of 0.
		nRet = SendCmd((byte) 0x07, wSend, reData, 8, 50);
		if (nRet == 8) {
			if (reData[0] == (byte) 0xfe) {
				if (reData[2] == 0x07) {
					nRet = 0;
					byte[] byData = new byte[4];
					System.arraycopy(reData, 3, byData, 0, 4);
					nRet = common.bytesToInt(byData);
				} else {
					nRet = -99;
				}
			} else {
				nRet = -7;
			}
		} else if (nRet == 4) {
			Log.e(TAG, String.format("MifareWalletRead error:0x%02X", reData[2]));
			nRet = -99;
		}

		return nRet;
	}

	/**
	 * 认证密码,并将数值充值到钱包
	 * 
	 * @param cKeyType
	 *            密码类型
	 * @param cBlockAdd
	 *            块号
	 * @param cPass
	 *            :密码（6字节）
	 * @param nValue
	 *            :充值数额
	 * @return 0 成功,-5 参数错误,其他见函数错误说明
	 */
	public int MifareWalletCharge(byte cKeyType, int cBlockAdd, byte[] cPass,
			int nValue) {

		if (cKeyType != 0 && cKeyType != 1) {
			return -5;
		}

		if (cBlockAdd == 3)
			return -5;

		if (cBlockAdd < 0 || cBlockAdd > 64) {
			return -5;
		}

		if (cPass.length != 6) {
			return -5;
		}

		int nRet = -10;
		byte[] wSend = new byte[2 + 6 + 4];
		wSend[0] = cKeyType;
		wSend[1] = (byte) cBlockAdd;
		System.arraycopy(cPass, 0, wSend, 2, 6);

		byte[] byData = common.intToBytes(nValue);
		System.arraycopy(byData, 0, wSend, 8, 4);

		byte[] reData = new byte[4];

		// The frame has the same layout as MifareWalletInit, with command 0x08 and nValue as the
		// amount to add.
		nRet = SendCmd((byte) 0x08, wSend, reData, 4, 50);
		if (nRet == 4) {
			if (reData[0] == (byte) 0xfe) {
				if (reData[2] == 0x08) {
					nRet = 0;
				} else {
					Log.e(TAG, String.format("MifareWalletCharge error:0x%02X",
							reData[2]));
					nRet = -99;
				}
			} else {
				nRet = -7;
			}
		}
		return nRet;
	}

	/**
	 * 认证密码,从钱包中扣除一定额度
	 * 
	 * @param cKeyType
	 *            密码类型
	 * @param cBlockAdd
	 *            块号
	 * @param cPass
	 *            :密码（6字节）
	 * @param nValue
	 *            :扣款数额
	 * @return 0 成功,-5 参数错误,其他见函数错误说明
	 */
	public int MifareWalletDeduction(byte cKeyType, int cBlockAdd,
			byte[] cPass, int nValue) {
		if (cKeyType != 0 && cKeyType != 1) {
			return -5;
		}

		if (cBlockAdd == 3)
			return -5;

		if (cBlockAdd < 0 || cBlockAdd > 64) {
			return -5;
		}

		if (cPass.length != 6) {
			return -5;
		}

		int nRet = -10;

		byte[] wSend = new byte[2 + 6 + 4];
		wSend[0] = cKeyType;
		wSend[1] = (byte) cBlockAdd;
		System.arraycopy(cPass, 0, wSend, 2, 6);

		byte[] byData = common.intToBytes(nValue);
		System.arraycopy(byData, 0, wSend, 8, 4);

		byte[] reData = new byte[4];

		// The frame has the same layout as MifareWalletInit, with command 0x09 and nValue as the
		// amount to deduct.
		nRet = SendCmd((byte) 0x09, wSend, reData, 4, 50);
		if (nRet == 4) {
			if (reData[0] == (byte) 0xfe) {
				if (reData[2] == 0x09) {
					nRet = 0;
				} else {
					Log.e(TAG, String.format(
							"MifareWalletDeduction error:0x%02X", reData[2]));
					nRet = -99;
				}
			} else {
				nRet = -7;
			}
		}
		return nRet;
	}

	/**
	 * 认证密码,钱包备份，将钱包块中的数值备份到一个有效的钱包块上
	 * 
	 * @param cKeyType
	 *            密码类型
	 * @param cSrcAdd
	 *            源块
	 * @param cDstAdd
	 *            目标块
	 * @param cPass
	 *            :密码（6字节）
	 * @return 0 成功,-5 参数错误,其他见函数错误说明
	 */
	public int MifareWalletBackup(byte cKeyType, int cSrcAdd, int cDstAdd,
			byte[] cPass) {
		if (cKeyType != 0 && cKeyType != 1) {
			return -5;
		}

		if (cSrcAdd == 3)
			return -5;

		if (cSrcAdd < 0 || cSrcAdd > 64) {
			return -5;
		}

		if (cDstAdd == 3)
			return -5;

		if (cDstAdd < 0 || cDstAdd > 64) {
			return -5;
		}

		// Source and target must be different blocks. Both follow the same block-3 and 0 to 64
		// rules.
		if (cSrcAdd == cDstAdd) {
			return -5;
		}

		if (cPass.length != 6) {
			return -5;
		}
		int nRet = -10;

		// The payload has three header bytes (key type, source, target) before the 6-byte key.
		byte[] wSend = new byte[3 + 6];
		wSend[0] = cKeyType;
		wSend[1] = (byte) cSrcAdd;
		wSend[2] = (byte) cDstAdd;
		System.arraycopy(cPass, 0, wSend, 3, 6);

		byte[] reData = new byte[4];

		nRet = SendCmd((byte) 0x0A, wSend, reData, 4, 50);
		if (nRet == 4) {
			if (reData[0] == (byte) 0xfe) {
				if (reData[2] == 0x0A) {
					nRet = 0;
				} else {
					Log.e(TAG, String.format("MifareWalletBackup error:0x%02X",
							reData[2]));
					nRet = -99;
				}
			} else {
				nRet = -7;
			}
		}
		return nRet;
	}

	/**
	 * 读取UL的一页数据
	 * 
	 * @param cPageAdd
	 * @param cPageData
	 * @return 0 成功,-5 参数错误,其他见函数错误说明
	 */
	public int UltralightReadPage(byte cPageAdd, byte[] cPageData) {

		// Only the upper bound of the page number is checked here.
		if (cPageAdd > 47) {
			return -5;
		}

		if (cPageData.length < 16) {
			return -5;
		}

		byte[] wSend = { cPageAdd };

		int nRet = -10;

		byte[] reData = new byte[20];

		// This sends the same command byte, 0x04, as MifareReadBlock, but with a one-byte payload.
		// A 20-byte reply carries 16 bytes at indexes 3 to 18.
		nRet = SendCmd((byte) 0x04, wSend, reData, 20, 50);
		if (nRet == 20) {
			if (reData[0] == (byte) 0xfe) {
				if (reData[2] == 0x04) {
					nRet = 0;
					System.arraycopy(reData, 3, cPageData, 0, 16);
				} else {
					nRet = -99;
				}
			} else {
				nRet = -7;
			}
		} else if (nRet == 4) {
			Log.e(TAG,
					String.format("UltralightReadPage error:0x%02X", reData[2]));
			nRet = -99;
		}
		return nRet;
	}

	/**
	 * 写UL的一页数据
	 * 
	 * @param cPageAdd
	 * @param cPageData
	 * @return 0 成功,-5 参数错误,其他见函数错误说明
	 */
	public int UltralightWritePage(byte cPageAdd, byte[] cPageData) {

		if (cPageAdd > 47) {
			return -5;
		}

		// Exactly 4 bytes are required, one page's worth, and they follow the page number in the
		// payload.
		if (cPageData.length != 4) {
			return -5;
		}

		byte[] wSend = new byte[1 + 4];
		wSend[0] = cPageAdd;
		System.arraycopy(cPageData, 0, wSend, 1, 4);

		int nRet = -10;

		byte[] reData = new byte[4];

		nRet = SendCmd((byte) 0x15, wSend, reData, 4, 50);
		if (nRet == 4) {
			if (reData[0] == (byte) 0xfe) {
				if (reData[2] == 0x15) {
					nRet = 0;

				} else {
					Log.e(TAG, String.format("UltralightWritePage error:0x%02X",
							reData[2]));
					nRet = -99;
				}
			} else {
				nRet = -7;
			}
		}
		return nRet;
	}

	/**
	 * 对CPU卡进行上电操作
	 * 
	 * @param cMode
	 * @param cSnrBfff
	 * @param cData
	 * @return 0 成功,-5 参数错误,其他见函数错误说明
	 */
	public int CPUReset(byte cMode, byte[] cSnrBfff, byte[] cData) {
		// The mode must be 0x26 or 'R', the values of CardStatus.STA_NOSLEEP and STA_ALL.
		if (cMode != 0x26 && cMode != 'R') {
			return -5;
		}

		// Both arrays must already be large enough. A null array throws here, before the null
		// checks further down.
		if (cSnrBfff.length < 4 || cData.length < 16) {
			return -5;
		}

		byte[] wSend = { cMode };

		int nRet = -10;

		byte[] reData = new byte[24];

		nRet = SendCmd((byte) 0x20, wSend, reData, 24, 50);
		// A 24-byte reply carries 4 bytes at indexes 3 to 6 for cSnrBfff, then 16 bytes at indexes
		// 7 to 22 for cData.
		if (nRet == 24) {
			if (reData[0] == (byte) 0xfe) {
				if (reData[2] == 0x20) {
					nRet = 0;

					if (cSnrBfff != null) {
						System.arraycopy(reData, 3, cSnrBfff, 0, 4);
					}

					if (cData != null) {
						System.arraycopy(reData, 7, cData, 0, 16);
					}

				} else {
					nRet = -99;
				}
			} else {
				nRet = -7;
			}
		} else if (nRet == 4) {
			Log.e(TAG, String.format("CPUReset error:0x%02X", reData[2]));
			nRet = -99;
		}
		return nRet;
	}

	/**
	 * 向CPU卡直接发送COS命令，直接返回卡的响应
	 * 
	 * @param sCmd
	 * @param sRec
	 * @return 响应长度,-5 参数错误,其他见函数错误说明
	 */
	public int CPUSendCOS(byte[] sCmd, byte[] sRec) {
		if (sCmd == null || sRec == null) {
			return -5;
		}

		int nRet = -10;

		byte[] reData = new byte[512];

		// sCmd becomes the SendCmd payload. Up to 512 reply bytes are read, with a 100 ms timeout.
		nRet = SendCmd((byte) 0x21, sCmd, reData, 512, 100);

		// A reply of exactly 4 bytes counts as an error frame. Zero or negative results from
		// SendCmd are returned unchanged.
		if (nRet == 4) {
			Log.e(TAG, String.format("CPUSendCOS error:0x%02X", reData[2]));
			nRet = -99;
		} else if (nRet > 0) {
			if (reData[0] == (byte) 0xfe) {
				if (reData[2] == 0x21) {
					// Byte 1 minus 2 gives the response length, and & 0xFF keeps it within 0 to
					// 253. For example, reData[1] = 0x0A means 8 bytes starting at index 3.
					int nRcvLeng = (reData[1] & 0xFF) - 2;

					// If sRec is too small, nothing is copied but the length is still returned.
					// Callers must compare it with sRec.length.
					if (sRec != null && sRec.length >= nRcvLeng) {
						System.arraycopy(reData, 3, sRec, 0, nRcvLeng);
					}
					nRet = nRcvLeng;
				} else {
					nRet = -99;
				}
			} else {
				nRet = -7;
			}
		}
		return nRet;
	}

}
