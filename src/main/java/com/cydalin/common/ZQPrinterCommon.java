/*
 * Builds byte arrays of ESC/POS-style printer commands for text, barcodes, QR codes, bitmaps,
 * paper cutting, feeding and cash drawer pulses, and leaves sending them to the caller. Each
 * public get_ method forwards to a private my_ method that builds a fresh array. Most of these
 * start from a fixed template, patch its parameter bytes by offset, then append text or data
 * bytes. The only shared state is the static character set name, which my_SetCharacterSet replaces
 * and which my_PrintText, my_PrintString, my_PrintEscText and my_PrintQRCode read when encoding
 * strings, so it must be set before those calls to take effect. Failure shows either as null or as
 * the one-byte array {0xFB}, depending on the method.
 */
package com.cydalin.common;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All members are static and no per-call state is kept, so methods may be called in any order;
 * only the charset field carries over between calls.
 */
public class ZQPrinterCommon {
	private final static String TAG = "ZQPrinterCommon";
	private static final String SDK_VERSION = "1.1"; //版本号
	/**
	 * Read by each string-encoding method. A name the runtime does not support is stored without
	 * complaint and only fails later, when getBytes throws UnsupportedEncodingException inside
	 * those methods.
	 */
	private static String m_strCharacterSet = "GB2312"; //指定字符集
	
	/**
	 * 设置打印机参数
	 * */
	/*! \brief 初始化打印机
	 *
	 *	\return byte[]
	 * */
	public static byte[] get_PrinterInit(){
		// Like the other get_ methods, this only delegates, so byte layouts and the null or {0xFB}
		// failure conventions are set in the matching my_ method.
		return my_PrinterInit();
	}
	
	/*! \brief 打印文字
	 *
	 * \param strPrintData 需要打印的字符串
	 * \param nAlignment 居左：0  居中 ：1  居右：2
	 * \param nFontStyle 样式位：0x01、0x02、0x04 设置ESC !，0x04 同时设置FS -，0x08 设置GS B
	 * \param nFontSize 直接设置字符大小的n值
	 * \return byte[]，字符集转换失败时返回null
	 * */
	public static byte[] get_PrintText(String strPrintData, int nAlignment, int nFontStyle, int nFontSize){
		// Failure here shows as null, not as the {0xFB} marker used by the barcode, QR and image
		// methods.
		return my_PrintText(strPrintData, nAlignment, nFontStyle, nFontSize);
	}
	
	/*! \brief 将含ESC|转义序列的字符串转换为打印数据
	 *
	 *	\param strText 待打印的数据
	 *	\return byte[]
	 * */
	public static byte[] get_PrintEscText(String strText){
		return my_PrintEscText(strText);
	}
	
	/*! \brief 打印字符串
	 *
	 *	\param strText 需要打印的字符串
	 *	\return byte[]
	 * */
	public static byte[] get_PrintString(String strText){
		return my_PrintString(strText);
	}
	
	/*! \brief 打印条形码
	 *
	 * \param strContent 条码内容
	 * \param nType 条码类型
	 * \param nHeight 条码高度1-255
	 * \param nWidth 条码宽度 2-6
	 * \param nHRIPosition 可识别字符位置，与0x30相加
	 * \return byte[]，类型不支持时返回{0xFB}
	 * */
	public static byte[] get_PrintBarcode(String strContent, int nType, int nHeight, int nWidth, int nHRIPosition){
		return my_PrintBarcode(strContent, nType, nHeight, nWidth, nHRIPosition);
	}
	
	/*! \brief 打印二维码
	 *
	 *	\param nErrorAmendLev 取值0x31、0x32、0x33
	 *	\param strEncodeContent 编码内容
	 *	\return byte[]，参数无效时返回{0xFB}
	 * */
	public static byte[] get_PrintQRCode(int nErrorAmendLev, String strEncodeContent){
		return my_PrintQRCode(nErrorAmendLev, strEncodeContent);
	}
	
	/*! \brief 打印位图
	 * 利用1D76指令,传入bitmap
	 *
	 * \param bitmap Bitmap数据
	 * \param nMode 打印模式
	 * \return byte[]打印图片指令和图片数据，失败时返回{0xFB}
	 * */
	public static byte[] get_PrintBitmap(Bitmap bitmap, int nMode){
		return my_PrintBitmap(bitmap, nMode);
	}
	
	/*! \brief 打印位图
	 * 利用1B2A指令,传入bitmap
	 *
	 * \param bitmap Bitmap数据
	 * \param nWidth 宽度参数
	 * \return byte[]打印图片指令和图片数据，失败时返回{0xFB}
	 * */
	public static byte[] get_PrintBitmap1B2A(Bitmap bitmap, int nWidth){
		return my_PrintBitmap1B2A(bitmap, nWidth);
	}
	
	/*! \brief 打印位图
	 * 利用1D76指令,传入bmp文件路径
	 *
	 * \param strBMP BMP文件路径
	 * \param nMode 打印模式
	 * \return byte[]打印图片指令和图片数据，失败时返回{0xFB}
	 * */
	public static byte[] get_PrintBMP(String strBMP, int nMode){
		return my_PrintBMP(strBMP, nMode);
	}
	
	/*! \brief 打印位图
	 * 利用1B2A指令,传入bmp文件路径
	 *
	 * \param strBMP BMP文件路径
	 * \param nWidth 宽度参数
	 * \return byte[]打印图片指令和图片数据，失败时返回{0xFB}
	 * */
	public static byte[] get_PrintBMP1B2A(String strBMP, int nWidth){
		return my_PrintBMP1B2A(strBMP, nWidth);
	}
	
	/*! \brief 切纸
	 *
	 *\return byte[]
	 * */
	public static byte[] get_CutPaper(){
		// The no-argument cut sends ESC m, a different command from the GS V sequence built by
		// get_CutPaper(int).
		return my_CutPaper();
	}
	
	/*! \brief 切纸
	 *
	 * \param nFeed 切纸参数
	 * \return byte[]
	 * */
	public static byte[] get_CutPaper(int nFeed){
		return my_CutPaper(nFeed);
	}
	
	/*! \brief 开钱箱
	 *
	 * \return byte[]
	 * */
	public static byte[] get_OpenCashbox(){
		return my_OpenCashbox();
	}
	
	/*! \brief 开钱箱
	 *
	 * \param nOutputEnable 为1时输出1，其它值输出0
	 * \return byte[]
	 * */
	public static byte[] get_OpenCashbox(int nOutputEnable){
		return my_OpenCashbox(nOutputEnable);
	}
	
	/*! \brief 走纸
	 *
	 * \param nLines 走纸行数
	 * \return byte[]，nLines为0时返回null
	 */
	public static byte[] get_LineFeed(int nLines){
		return my_LineFeed(nLines);
	}
	
	/*! \brief 跳至下一标签
	 * 
	 * \return byte[]
	 */
	public static byte[] get_MarkFeed(){
		return my_MarkFeed();
	}
	
	/*! \brief 选择字符代码页（ESC t）
	 *
	 * \param nSpace 代码页编号
	 * \return byte[]，编号无效时返回{0xFB}
	 * */
	public static byte[] get_SetInterCharacterSet(int nSpace){
		return my_SetInterCharacterSet(nSpace);
	}
	
	/*! \brief 设置默认的字符集
	 *
	 *\param CharacterSet 字符集名称，如GB2312、GBK、UTF-8
	 * */
	public static void get_SetCharacterSet(String CharacterSet){
		// Changes the static charset seen by all later encoding calls in this class, not just the
		// next one.
		my_SetCharacterSet(CharacterSet);
	}
	
	/*! \brief 设置行间距 
	 *
	 * \param nValue 为0时恢复默认行间距
	 * \return byte[]
	 * */
	public static byte[] get_SetLineSpacing(int nValue){
		return my_SetLineSpacing(nValue);
	}
	
	/*! \brief 设置字符大小 
	 *
	 * \param nValue 
	 * \return byte[]
	 * */
	public static byte[] get_SetFontSize(int nValue){
		return my_SetFontSize(nValue);
	}
	
	/*! \brief 设置字体样式
	 *
	 * \param nValue 样式位：0x01、0x02、0x04 设置ESC !，0x04 同时设置FS -，0x08 设置GS B
	 * \return byte[]
	 * */
	public static byte[] get_SetFontStyle(int nValue){
		return my_SetFontStyle(nValue);
	}
	
	/*! \brief 设置对齐方式
	 *
	 * \param nValue 居左：0  居中 ：1  居右：2
	 * \return byte[]
	 * */
	public static byte[] get_SetAlignment(int nValue){
		return my_SetAlignment(nValue);
	}
	

	/**
	 * 打印文字
	 * @param strPrintData 需要打印的字符串
	 * @param nAlignment 居左：0  居中 ：1  居右：2
	 * @param nFontStyle 样式位：0x01、0x02、0x04 设置ESC !，0x04 同时设置FS -，0x08 设置GS B
	 * @param nFontSize 直接设置字符大小的n值
	 * @return byte[]
	 */
	private static byte[] my_PrintText(String strPrintData, int nAlignment, int nFontStyle, int nFontSize){
		// Fifteen-byte header of five three-byte commands: ESC a at offset 0, ESC ! at 3, GS B at
		// 6, GS ! at 9 and FS - at 12. Later steps patch only their parameter bytes at offsets 2,
		// 5, 8, 11 and 14.
		byte[] bytesPrintText = new byte[] {0x1b, 0x61, 0x30,
											0x1b, 0x21, 0x00,
											0x1d, 0x42, 0x00,
											0x1d, 0x21, 0x00,
											0x1c, 0x2d, 0x30};
		
		// Alignment is added to ASCII '0', so 0, 1 and 2 give 0x30, 0x31 and 0x32. There is no
		// range check, and the (byte) cast wraps larger sums.
		bytesPrintText[2] = (byte) (bytesPrintText[2] + nAlignment);

		if(nFontStyle > 0){
			// Style bits add up in the ESC ! byte: 0x01 adds 1, 0x02 adds 8 and 0x04 adds 128. For
			// nFontStyle 0x07 the byte becomes 1 + 8 + 128 = 137 (0x89), which the (byte) cast
			// stores as -119.
			if((nFontStyle & 0x01) > 0){
				bytesPrintText[5] = (byte) (bytesPrintText[5] + 1);
			}
			if((nFontStyle & 0x02) > 0){
				bytesPrintText[5] = (byte) (bytesPrintText[5] + 8);
			}
			if((nFontStyle & 0x04) > 0){
				bytesPrintText[5] = (byte) (bytesPrintText[5] + 128);
			}
			// Bit 0x04 is tested a second time so that it also raises the FS - parameter from 0x30
			// to 0x31.
			if((nFontStyle & 0x04) > 0){
				bytesPrintText[14] = (byte) (bytesPrintText[14] + 1);
			}
		}
		// This test sits outside the nFontStyle > 0 guard. A negative style such as -1, whose 0x08
		// bit is set, therefore still sets GS B to 1, while ESC ! and FS - keep their defaults.
		if((nFontStyle & 0x08) > 0){
			bytesPrintText[8] = (byte) (bytesPrintText[8] + 1);
		}
		// nFontSize becomes the GS ! parameter unchanged, the same raw value my_SetFontSize
		// writes.
		bytesPrintText[11] = (byte) (bytesPrintText[11] + nFontSize);

		byte[] bytesPrintData = null;
		try {
			// Text is encoded with the shared charset and passed with the header to
			// common.byteMerger, whose result is returned. If encoding throws, the method logs and
			// returns null.
			bytesPrintData = common.byteMerger(bytesPrintText, strPrintData.getBytes(m_strCharacterSet));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			Log.e(TAG, "getBytes failed");
		}
		return bytesPrintData;
	}
	
	/**
	 * Expands tags written either as the literal text ESC| or as the real 0x1B character followed
	 * by '|', then encodes the result with my_PrintString. Each tag family gets its own pass.
	 * Within a pass, the exact text of the first match is replaced everywhere with String.replace,
	 * then a new matcher is built on the changed string, because the old one still scans the
	 * previous string. No replacement may match its pass's pattern again, or that loop would never
	 * end.
	 */
	private static byte[] my_PrintEscText(String strText){
		String escString = strText;
		Pattern getFirstPattern = null;
		Matcher getMatcher = null;
		
//		ESC|P、ESC|nP ==> GS V 切纸，n为100时参数为0，否则为1
		getFirstPattern = Pattern.compile("ESC\\|[0-9]*P|\u001b\\|[0-9]*P");
		getMatcher = getFirstPattern.matcher(escString);

		while(getMatcher.find()){
			String escStrCmd = "";
			// The bare tag is tested first so that parseInt never receives an empty digit string;
			// a bare P tag gives GS V with parameter 1.
			if(getMatcher.group().equals("\u001b|P") || getMatcher.group().equals("ESC|P")){
				escStrCmd = String.format("%c%c%c", 0x1D, 0x56, 1);
			}else{
				int changeData = 0;
				// The number starts 4 characters in for the ESC| spelling and 2 characters in for
				// the 0x1B spelling, and end - 1 drops the trailing P. For ESC|100P the digits are
				// 100, giving GS V 0; any other number gives GS V 1.
				if(getMatcher.group().indexOf("ESC") != -1){
					changeData = Integer.parseInt(escString.substring(getMatcher.start() + 4, getMatcher.end() - 1));
				}else{
					changeData = Integer.parseInt(escString.substring(getMatcher.start() + 2, getMatcher.end() - 1));
				}
				if(changeData == 100){
					escStrCmd = String.format("%c%c%c", 0x1D, 0x56, 0);
				}else{
					escStrCmd = String.format("%c%c%c", 0x1D, 0x56, 1);
				}
			}
			escString = escString.replace(getMatcher.group(), escStrCmd);
			getMatcher = getFirstPattern.matcher(escString);
		}

//		ESC|fP、ESC|nfP ==> 先走纸6行，再GS V 切纸
		String tearString = "";
		// These six newlines are placed before each cut built in the fP pass.
		for(int i = 0; i < 6; i++){
			tearString += "\n";
		}
		getFirstPattern = Pattern.compile("ESC\\|[0-9]*fP|\u001b\\|[0-9]*fP");
		getMatcher = getFirstPattern.matcher(escString);
		while(getMatcher.find()){
			String escStrCmd = "";
			if(getMatcher.group().equals("\u001b|fP") || getMatcher.group().equals("ESC|fP")){
				escStrCmd = String.format("%s%c%c%c",tearString, 0x1D, 0x56, 1);
			}else{
				int changeData = 0;
				if(getMatcher.group().indexOf("ESC") != -1){
					// Here end - 2 drops the two-character fP suffix, and the same rule as the P
					// pass applies: 100 picks parameter 0, anything else 1.
					changeData = Integer.parseInt(escString.substring(getMatcher.start() + 4, getMatcher.end() - 2));
				}else{
					changeData = Integer.parseInt(escString.substring(getMatcher.start() + 2, getMatcher.end() - 2));
				}
				if(changeData == 100){
					escStrCmd = String.format("%s%c%c%c",tearString, 0x1D, 0x56, 0);
				}else{
					escStrCmd = String.format("%s%c%c%c",tearString, 0x1D, 0x56, 1);
				}
			}
			escString = escString.replace(getMatcher.group(), escStrCmd);
			getMatcher = getFirstPattern.matcher(escString);
		}

//		ESC|B、ESC|nB ==> FS p n，默认n为0
		getFirstPattern = Pattern.compile("\u001b\\|[0-9]*B|ESC\\|[0-9]*B");
		getMatcher = getFirstPattern.matcher(escString);
		while(getMatcher.find()){
			String escStrCmd = "";
			int imageNumber = 0;
			if(getMatcher.group().equals("\u001b|B") || getMatcher.group().equals("ESC|B")){
				imageNumber = 0;
			}
			else if(getMatcher.group().indexOf("ESC") != -1){
				imageNumber = Integer.parseInt(escString.substring(getMatcher.start() + 4, getMatcher.end() - 1));
			}
			else{
				imageNumber = Integer.parseInt(escString.substring(getMatcher.start() + 2, getMatcher.end() - 1));
			}
			// The image number goes in as a single char via %c, followed by an ASCII '0', so
			// ESC|3B becomes 0x1C 0x70 0x03 '0'; the bare form uses image 0.
			escStrCmd = String.format("%c%c%c0", 0x1C, 0x70, imageNumber);
			escString = escString.replace(getMatcher.group(), escStrCmd);
			getMatcher = getFirstPattern.matcher(escString);
		}

//		ESC|lF、ESC|nlF ==> 换行n次，默认1次
		getFirstPattern = Pattern.compile("ESC\\|[0-9]*lF|\u001b\\|[0-9]*lF");
		getMatcher = getFirstPattern.matcher(escString);
		while(getMatcher.find()){
			// The bare tag gives one newline, ESC|3lF gives three, and ESC|0lF gives none, so that
			// tag is simply removed.
			int lineCount = 1;
			if(getMatcher.group().equals("\u001b|lF") || getMatcher.group().equals("ESC|lF")){
				lineCount = 1;
			}
			else if(getMatcher.group().indexOf("ESC") != -1){
				lineCount = Integer.parseInt(escString.substring(getMatcher.start() + 4, getMatcher.end() - 2));
			}
			else{
				lineCount = Integer.parseInt(escString.substring(getMatcher.start() + 2, getMatcher.end() - 2));
			}
			String escStrCmd = "";
			for(int i = 0; i < lineCount; i++){
				escStrCmd += "\n";
			}
			escString = escString.replace(getMatcher.group(), escStrCmd);
			getMatcher = getFirstPattern.matcher(escString);
		}

//		ESC|bC ==> ESC E 1，ESC|!bC ==> ESC E 0
		getFirstPattern = Pattern.compile("ESC\\|[!]*bC|\u001b\\|[!]*bC");
		getMatcher = getFirstPattern.matcher(escString);
		while(getMatcher.find()){
			String escStrCmd = "";
			// Only the bare bC turns bold on; a tag with one or more '!' characters produces ESC E
			// 0.
			if(getMatcher.group().equals("\u001b|bC") || getMatcher.group().equals("ESC|bC")){
				escStrCmd = String.format("%c%c%c", 0x1B, 0x45, 1);
			}else{
				escStrCmd = String.format("%c%c%c", 0x1B, 0x45, 0);
			}
			escString = escString.replace(getMatcher.group(), escStrCmd);
			getMatcher = getFirstPattern.matcher(escString);
		}

//		ESC|!uC ==> ESC - 0，ESC|2uC ==> ESC - 2，其它 ==> ESC - 1
		getFirstPattern = Pattern.compile("ESC\\|[!]*[0-9]*uC|\u001b\\|[!]*[0-9]*uC");
		getMatcher = getFirstPattern.matcher(escString);
		while(getMatcher.find()){
			String escStrCmd = "";
			// Exact strings decide the underline parameter: !uC gives '0', 2uC gives '2', and
			// every other match, such as uC, 1uC or !2uC, gives '1'.
			if(getMatcher.group().equals("\u001b|!uC") || getMatcher.group().equals("ESC|!uC")){
				escStrCmd = String.format("%c%c%c", 0x1B, 0x2D, 0x30);
			}else if(getMatcher.group().equals("\u001b|2uC") || getMatcher.group().equals("ESC|2uC")){
				escStrCmd = String.format("%c%c%c", 0x1B, 0x2D, 0x32);
			}else{
				escStrCmd = String.format("%c%c%c", 0x1B, 0x2D, 0x31);
			}
			escString = escString.replace(getMatcher.group(), escStrCmd);
			getMatcher = getFirstPattern.matcher(escString);
		}
		
		getFirstPattern = Pattern.compile("ESC\\|[1-4]C|\u001b\\|[1-4]C");
		getMatcher = getFirstPattern.matcher(escString);
		while(getMatcher.find()){
			String escStrCmd = "";
			// In the ESC/POS GS ! byte, the high nibble scales width and the low nibble scales
			// height. So 1C is 0x00, 2C is 0x10, 3C is 0x01, and 4C, reached through the else
			// branch, is 0x11.
			if(getMatcher.group().equals("\u001b|1C") || getMatcher.group().equals("ESC|1C")){
				escStrCmd = String.format("%c%c%c", 0x1D, 0x21, 0x00);
			}else if(getMatcher.group().equals("\u001b|2C") || getMatcher.group().equals("ESC|2C")){
				escStrCmd = String.format("%c%c%c", 0x1D, 0x21, 0x10);
			}else if(getMatcher.group().equals("\u001b|3C") || getMatcher.group().equals("ESC|3C")){
				escStrCmd = String.format("%c%c%c", 0x1D, 0x21, 0x01);
			}else{
				escStrCmd = String.format("%c%c%c", 0x1D, 0x21, 0x11);
			}
			escString = escString.replace(getMatcher.group(), escStrCmd);
			getMatcher = getFirstPattern.matcher(escString);
		}

		getFirstPattern = Pattern.compile("ESC\\|[0-9]*hC|\u001b\\|[0-9]*hC");
		getMatcher = getFirstPattern.matcher(escString);
		while(getMatcher.find()){
			String escStrCmd = "";
			int change = 0;
			if(getMatcher.group().equals("\u001b|hC") || getMatcher.group().equals("ESC|hC")){
				change = 0;
			}
			else if(getMatcher.group().indexOf("ESC") != -1){
				change = Integer.parseInt(escString.substring(getMatcher.start() + 4, getMatcher.end() - 2));
			}
			else{
				change = Integer.parseInt(escString.substring(getMatcher.start() + 2, getMatcher.end() - 2));
			}
			// For 2 to 8 the width nibble is set to n - 1, so ESC|3hC yields 0x20; 0, 1 and any
			// other number give 0x00. The whole GS ! byte is written, so a following vC or size
			// tag replaces this setting on the printer instead of combining with it.
			switch(change){
			case 0 :
				escStrCmd = String.format("%c%c%c", 0x1D, 0x21, 0x00);
				break;
			case 1 :
				escStrCmd = String.format("%c%c%c", 0x1D, 0x21, 0x00);
				break;
			case 2 :
				escStrCmd = String.format("%c%c%c", 0x1D, 0x21, 0x10);
				break;
			case 3 :
				escStrCmd = String.format("%c%c%c", 0x1D, 0x21, 0x20);
				break;
			case 4 :
				escStrCmd = String.format("%c%c%c", 0x1D, 0x21, 0x30);
				break;
			case 5 :
				escStrCmd = String.format("%c%c%c", 0x1D, 0x21, 0x40);
				break;
			case 6 :
				escStrCmd = String.format("%c%c%c", 0x1D, 0x21, 0x50);
				break;
			case 7 :
				escStrCmd = String.format("%c%c%c", 0x1D, 0x21, 0x60);
				break;
			case 8 :
				escStrCmd = String.format("%c%c%c", 0x1D, 0x21, 0x70);
				break;
			default : 
				escStrCmd = String.format("%c%c%c", 0x1D, 0x21, 0x00);
				break;
			}
			escString = escString.replace(getMatcher.group(), escStrCmd);
			getMatcher = getFirstPattern.matcher(escString);
		}

		getFirstPattern = Pattern.compile("ESC\\|[0-9]*vC|\u001b\\|[0-9]*vC");
		getMatcher = getFirstPattern.matcher(escString);
		while(getMatcher.find()){
			String escStrCmd = "";
			int change = 0;
			if(getMatcher.group().equals("\u001b|vC") || getMatcher.group().equals("ESC|vC")){
				change = 0;
			}
			else if(getMatcher.group().indexOf("ESC") != -1){
				change = Integer.parseInt(escString.substring(getMatcher.start() + 4, getMatcher.end() - 2));
			}
			else{
				change = Integer.parseInt(escString.substring(getMatcher.start() + 2, getMatcher.end() - 2));
			}
			// The same mapping as the hC pass, applied to the low nibble: 2 to 8 give n - 1, so
			// ESC|5vC yields 0x04.
			switch(change){
			case 0 :
				escStrCmd = String.format("%c%c%c", 0x1D, 0x21, 0x00);
				break;
			case 1 :
				escStrCmd = String.format("%c%c%c", 0x1D, 0x21, 0x00);
				break;
			case 2 :
				escStrCmd = String.format("%c%c%c", 0x1D, 0x21, 0x01);
				break;
			case 3 :
				escStrCmd = String.format("%c%c%c", 0x1D, 0x21, 0x02);
				break;
			case 4 :
				escStrCmd = String.format("%c%c%c", 0x1D, 0x21, 0x03);
				break;
			case 5 :
				escStrCmd = String.format("%c%c%c", 0x1D, 0x21, 0x04);
				break;
			case 6 :
				escStrCmd = String.format("%c%c%c", 0x1D, 0x21, 0x05);
				break;
			case 7 :
				escStrCmd = String.format("%c%c%c", 0x1D, 0x21, 0x06);
				break;
			case 8 :
				escStrCmd = String.format("%c%c%c", 0x1D, 0x21, 0x07);
				break;
			default : 
				escStrCmd = String.format("%c%c%c", 0x1D, 0x21, 0x00);
				break;
			}
			escString = escString.replace(getMatcher.group(), escStrCmd);
			getMatcher = getFirstPattern.matcher(escString);
		}

//		ESC|rC、ESC|fC ==> 不支持，直接删除
		getFirstPattern = Pattern.compile("ESC\\|[!]*[0-9]*rC|\u001b\\|[!]*[0-9]*rC");
		getMatcher = getFirstPattern.matcher(escString);
		while(getMatcher.find()){
			// rC tags (with optional '!' and digits) and, in the next pass, fC tags (with optional
			// digits) are deleted and produce no bytes.
			escString = escString.replace(getMatcher.group(), "");
			getMatcher = getFirstPattern.matcher(escString);
		}

		getFirstPattern = Pattern.compile("ESC\\|[0-9]*fC|\u001b\\|[0-9]*fC");
		getMatcher = getFirstPattern.matcher(escString);
		while(getMatcher.find()){
			escString = escString.replace(getMatcher.group(), "");
			getMatcher = getFirstPattern.matcher(escString);
		}

//		ESC|cA ==> 居中
//		ESC|rA ==> 居右
//		ESC|lA ==> 居左
//		ESC|N ==> 居左
		getFirstPattern = Pattern.compile("\u001b\\|cA|ESC\\|cA");
		getMatcher = getFirstPattern.matcher(escString);
		while(getMatcher.find()){
			String escStrCmd = "";
			// Alignment tags map to ESC a with an ASCII parameter: cA gives '1', rA gives '2', and
			// both lA and N give '0'.
			escStrCmd = String.format("%c%c%c", 0x1B, 0x61, 0x31);
			escString = escString.replace(getMatcher.group(), escStrCmd);
			getMatcher = getFirstPattern.matcher(escString);
		}

		getFirstPattern = Pattern.compile("\u001b\\|rA|ESC\\|rA");
		getMatcher = getFirstPattern.matcher(escString);
		while(getMatcher.find()){
			String escStrCmd = "";
			escStrCmd = String.format("%c%c%c", 0x1B, 0x61, 0x32);
			escString = escString.replace(getMatcher.group(), escStrCmd);
			getMatcher = getFirstPattern.matcher(escString);
		}

		getFirstPattern = Pattern.compile("\u001b\\|lA|ESC\\|lA");
		getMatcher = getFirstPattern.matcher(escString);
		while(getMatcher.find()){
			String escStrCmd = "";
			escStrCmd = String.format("%c%c%c", 0x1B, 0x61, 0x30);
			escString = escString.replace(getMatcher.group(), escStrCmd);
			getMatcher = getFirstPattern.matcher(escString);
		}

		getFirstPattern = Pattern.compile("\u001b\\|N|ESC\\|N");
		getMatcher = getFirstPattern.matcher(escString);
		while(getMatcher.find()){
			String escStrCmd = "";
			escStrCmd = String.format("%c%c%c", 0x1B, 0x61, 0x30);
			escString = escString.replace(getMatcher.group(), escStrCmd);
			getMatcher = getFirstPattern.matcher(escString);
		}
		// Encoding happens here with the shared charset. Inserted control characters below 0x80
		// keep their byte value in ASCII-compatible charsets such as GB2312, GBK or UTF-8, and
		// null comes back if the charset is unsupported.
		return my_PrintString(escString);
	}
	
	private static byte[] my_PrintString(String strPrintData){
		byte[] bytesPrintData = null;

		try {
			// An unsupported charset gives null, as in my_PrintText; this method never returns the
			// {0xFB} marker.
			bytesPrintData = strPrintData.getBytes(m_strCharacterSet);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			bytesPrintData = null;
			Log.e(TAG, "getBytes failed");
		}
		
		return bytesPrintData;
	}
	
	
	private static byte[] my_PrintBarcode(String strContent, int nType, int nHeight, int nWidth, int nHRIPosition){
		// Content bytes use the platform default charset, not m_strCharacterSet, so the length
		// bytes below count bytes in that encoding.
		byte[] bContentData = strContent.getBytes();
		int nContentLength = bContentData.length;
		// Only seven type codes are accepted; anything else returns {0xFB} before any command is
		// built.
		if((nType != 0x67) && (nType != 0x68) && (nType != 0x69) && (nType != 0x6A) && (nType != 0x6B) && (nType != 0x6F) && (nType != 0x70)){
			byte[] bError = {(byte) 0xFB};
			return bError;
		}
		
		
		if(nType == 0x6F){
			// Type 0x6F builds GS h (height, default 0xA2), GS w (width, default 3), GS H (HRI
			// position) and GS k with m = 0x49. That last command is followed by a length byte,
			// the prefix {B, and then the content.
			byte[] bBarcodeData = new byte[15];
			bBarcodeData[0] = 0x1D;
			bBarcodeData[1] = 0x68;
			bBarcodeData[2] = (byte) 0xA2;
			bBarcodeData[3] = 0x1D;
			bBarcodeData[4] = 0x77;
			bBarcodeData[5] = 0x03;
			bBarcodeData[6] = 0x1D;
			bBarcodeData[7] = 0x48;
			bBarcodeData[8] = 0x30;
			bBarcodeData[9] = 0x1D;
			bBarcodeData[10] = 0x6B;
			bBarcodeData[11] = 0x49;
			bBarcodeData[12] = 0x00;
			bBarcodeData[13] = 0x00;
			bBarcodeData[14] = 0x00;
			
			// An out-of-range height or width is ignored and the template default is kept, so
			// nHeight 0 still gives height 0xA2.
			if(nHeight >= 1 && nHeight <= 255){
				bBarcodeData[2] = (byte) nHeight;
			}

			if(nWidth >= 2 && nWidth <= 6){
				bBarcodeData[5] = (byte) nWidth;
			}
			
			// The HRI position is added to ASCII '0' without a range check, so 2 gives 0x32.
			bBarcodeData[8] = (byte) (bBarcodeData[8] + nHRIPosition);

			// The length also counts the two prefix bytes, so "12345" gives 7. Content of 254
			// bytes gives 256, which the (byte) cast stores as 0.
			bBarcodeData[12] = (byte) (nContentLength + 2);
			bBarcodeData[13] = (byte) '{';
			bBarcodeData[14] = (byte) 'B';
			
			return common.byteMerger(bBarcodeData, bContentData);
		}else{
			byte[] bBarcodeData = new byte[13];
			bBarcodeData[0] = 0x1D;
			bBarcodeData[1] = 0x68;
			bBarcodeData[2] = (byte) 0xA2;
			bBarcodeData[3] = 0x1D;
			bBarcodeData[4] = 0x77;
			bBarcodeData[5] = 0x03;
			bBarcodeData[6] = 0x1D;
			bBarcodeData[7] = 0x48;
			bBarcodeData[8] = 0x30;
			bBarcodeData[9] = 0x1D;
			bBarcodeData[10] = 0x6B;
			bBarcodeData[11] = 0x01;
			bBarcodeData[12] = 0x01;
			
			if(nHeight >= 1 && nHeight <= 255){
				bBarcodeData[2] = (byte) nHeight;
			}
			if(nWidth >= 2 && nWidth <= 6){
				bBarcodeData[5] = (byte) nWidth;
			}
			bBarcodeData[8] = (byte) (bBarcodeData[8] + nHRIPosition);
			
			// Here the length is the raw content byte count, with no prefix.
			bBarcodeData[12] = (byte) nContentLength;
			
			// Each accepted type other than 0x6F has a case, so byte 11 never keeps its 0x01
			// placeholder: 0x67 and 0x68 map to 0x43, 0x69 and 0x6A to 0x44, 0x6B to 0x45, and
			// 0x70 to 0x49.
			switch(nType){
			case 0x67 :
				bBarcodeData[11] = 0x43;
				break;
			case 0x68 :
				bBarcodeData[11] = 0x43;
				break;
			case 0x69 :
				bBarcodeData[11] = 0x44;
				break;
			case 0x6A :
				bBarcodeData[11] = 0x44;
				break;
			case 0x6B :
				bBarcodeData[11] = 0x45;
				break;
			case 0x70 :
				bBarcodeData[11] = 0x49;
				break;
			}
			return common.byteMerger(bBarcodeData, bContentData);
		}
	}
	
	private static byte[] my_PrintQRCode(int nErrorAmendLev,String strEncodeContent){
		// The level must be ASCII '1' to '3' (0x31 to 0x33). Empty content or an unsupported
		// charset also yields {0xFB}.
		if((nErrorAmendLev != 0x31) && (nErrorAmendLev != 0x32) && ((nErrorAmendLev != 0x33)))
		{
			byte[] bError ={(byte) 0xFB};
			return bError;
		}
		
		if(strEncodeContent.equals(""))
		{
			byte[] bError ={(byte) 0xFB};
			return bError;
		}
		
		byte[] bytesEncodeContent = null;
		try {
			bytesEncodeContent = strEncodeContent.getBytes(m_strCharacterSet);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			Log.e(TAG, "get Bytes failed");
			byte[] bError ={(byte) 0xFB};
			return bError;
		}

		int nEncodeContentLength = bytesEncodeContent.length;
		
		// Three GS ( k commands share the buffer, hence 24 + n: 8 bytes set the error level ('1'
		// 'E'), an 8-byte header plus the content stores the data ('1' 'P' '0'), and 8 more bytes
		// print it ('1' 'Q' '0').
		byte[] bytesQRCodeData = new byte[24 + nEncodeContentLength];
		bytesQRCodeData[0] = 0x1D;
		bytesQRCodeData[1] = (byte) '(';
		bytesQRCodeData[2] = 'k';
		bytesQRCodeData[3] = 3;
		bytesQRCodeData[4] = 0;
		bytesQRCodeData[5] = '1';
		bytesQRCodeData[6] = 'E';
		bytesQRCodeData[7] = (byte) nErrorAmendLev;
		bytesQRCodeData[8] = 0x1D;
		bytesQRCodeData[9] = '(';
		bytesQRCodeData[10] = 'k';
		// pL and pH give 3 + n in little-endian order, where 3 covers the '1', 'P', '0' bytes. For
		// 300 content bytes the total is 303, so pL = 0x2F and pH = 0x01.
		bytesQRCodeData[11] = (byte) ((3 + nEncodeContentLength)%256);
		bytesQRCodeData[12] = (byte) ((3 + nEncodeContentLength)/256);
		bytesQRCodeData[13] = '1';
		bytesQRCodeData[14] = 'P';
		bytesQRCodeData[15] = '0';
		
		// Content fills offsets 16 to 15 + n, directly after the store header.
		for(int i = 0; i < nEncodeContentLength; i++){
			bytesQRCodeData[i + 16] = bytesEncodeContent[i];
		}
		
		bytesQRCodeData[16 + nEncodeContentLength] = 0x1D;
		bytesQRCodeData[17 + nEncodeContentLength] = '(';
		bytesQRCodeData[18 + nEncodeContentLength] = 'k';
		bytesQRCodeData[19 + nEncodeContentLength] = 3;
		bytesQRCodeData[20 + nEncodeContentLength] = 0;
		bytesQRCodeData[21 + nEncodeContentLength] = '1';
		bytesQRCodeData[22 + nEncodeContentLength] = 'Q';
		bytesQRCodeData[23 + nEncodeContentLength] = '0';
		
		return bytesQRCodeData;
	}
	
	private static byte[] my_PrintBitmap(Bitmap mBitmap, int nMode){
		// Image encoding is left to common; this wrapper and the three below only turn its null
		// result into the {0xFB} marker.
		byte[] bitData = common.getBitmapData1D76(mBitmap, nMode);
		
		if(bitData == null){
			byte[] bError = {(byte) 0xFB};
			return bError;
		}
		return bitData;
	}
	
	private static byte[] my_PrintBitmap1B2A(Bitmap bitmap, int nWidth){
		byte[] bitData = common.getBitmapData1B2A(bitmap, nWidth);
		
		if(bitData == null){
			byte[] bError = {(byte) 0xFB};
			return bError;
		}
		return bitData;
	}
	
	private static byte[] my_PrintBMP(String strBMP, int nMode){		
		byte[] bitData = common.getBMPData1D76(strBMP, nMode);
		
		if(bitData == null){
			byte[] bError = {(byte) 0xFB};
			return bError;
		}
		return bitData;
	}
	
	private static byte[] my_PrintBMP1B2A(String strBMP, int nWidth){
		byte[] bitData = common.getBMPData1B2A(strBMP, nWidth);
		
		if(bitData == null){
			byte[] bError = {(byte) 0xFB};
			return bError;
		}
		return bitData;
	}
	
	private static byte[] my_CutPaper(){
		// ESC m, with no parameter byte.
		byte[] bCutPaper = new byte[] {0x1b, 0x6d};
		
		return bCutPaper;
	}
	
	private static byte[] my_CutPaper(int nFeed){
		byte[] bCutPaper = new byte[] {0x1D, 0x56, 0x30};
		// Only exactly 0x31 selects parameter '1'; any other value, including 1, leaves '0'.
		if(nFeed == 0x31){
			bCutPaper[2] = 0x31;
		}
		return bCutPaper;
	}
	
	private static byte[] my_MarkFeed(){
		// GS FF, two bytes.
		byte[] bytesMarkFeed = new byte[] {0x1d, 0x0c};
		return bytesMarkFeed;
	}
	
	private static byte[] my_LineFeed(int nLines){
		// Zero returns null, while a negative count skips the loop and returns an empty array.
		if(nLines == 0){
			return null;
		}
		
		String strLine = "";
		for(int i = 0; i < nLines; i++){
			// Each line is CR LF, so 3 lines give 6 bytes. getBytes uses the platform default
			// charset, which on Android is UTF-8 and encodes these characters as single bytes.
			strLine += "\r\n";
		}
		return strLine.getBytes();
	}
	
	private static byte[] my_OpenCashbox(){
		// The no-argument form always uses parameter 0.
		return my_OpenCashbox(0);
	}
	
	private static byte[] my_OpenCashbox(int nOutputEnable){
		// Builds ESC p m t1 t2 with both timing bytes fixed at 0x10; only m varies.
		byte[] bytesOpenCashbox = new byte[] {0x1b, 0x70, 0x00,
			(byte) 0x10, 0x10};
		int outputEnable = nOutputEnable;
		// Anything other than 1, including 0x31, is forced to 0, so m is always 0 or 1.
		if(outputEnable != 1){
			outputEnable = 0;
		}
		bytesOpenCashbox[2] = (byte) outputEnable; 
		return bytesOpenCashbox;
	}
	
	private static byte[] my_PrinterInit(){
		// ESC @.
		byte[] bPrinterInit = new byte[] {0x1b, 0x40};
		return bPrinterInit;
	}
	
	private static byte[] my_SetAlignment(int nValue){
		byte[] bSetAlignment = new byte[] {0x1b, 0x61, 0x30};
		// Same ASCII-offset rule as my_PrintText: 0 to 2 give '0' to '2', with no range check.
		bSetAlignment[2] = (byte) (bSetAlignment[2] + nValue);
		return bSetAlignment;
	}
	
	private static void my_SetCharacterSet(String characterSet){
		// No validation here; an unknown name is only detected when a later getBytes call throws.
		m_strCharacterSet = characterSet;
	}
	
	private static byte[] my_SetFontSize(int nValue){
		byte[] bytesSetInterCharacterSet = new byte[] {0x1d, 0x21, 0x00};
		// The raw value becomes the GS ! byte; for example 0x11 matches what ESC|4C produces.
		bytesSetInterCharacterSet[2] = (byte) nValue;
		return bytesSetInterCharacterSet;
	}
	
	private static byte[] my_SetFontStyle(int nValue){
		// Same style bits as my_PrintText, but in ESC !, FS -, GS B order. nValue 0x0F yields
		// 0x89, 0x31 and 0x01.
		byte[] bSetFontStyle = new byte[] {0x1b, 0x21, 0x00,
										   0x1c, 0x2d, 0x30,
										   0x1d, 0x42, 0x00};
		// Here the 0x08 test is inside the guard, so a negative nValue leaves all three parameters
		// at their defaults.
		if(nValue > 0){
			if((nValue & 0x01) > 0){
				bSetFontStyle[2] = (byte) (bSetFontStyle[2] + 1);
			}
			if((nValue & 0x02) > 0){
				bSetFontStyle[2] = (byte) (bSetFontStyle[2] + 8);
			}
			if((nValue & 0x04) > 0){
				bSetFontStyle[2] = (byte) (bSetFontStyle[2] + 128);
			}
			if((nValue & 0x04) > 0){
				bSetFontStyle[5] = 0x31;
			}
			if((nValue & 0x08) > 0){
				bSetFontStyle[8] = (byte) (bSetFontStyle[8] + 1);
			}
		}
		return bSetFontStyle;
	}
	
	private static byte[] my_SetInterCharacterSet(int nValue){
		// Accepted values are 1 to 9, 17, 18 and 255; zero and all other values give {0xFB}.
		if(((nValue > 0) && (nValue < 10)) || ((nValue > 16) && (nValue < 19)) || (nValue == 255)){
			byte[] bytesSetInterCharacterSet = new byte[] {0x1b, 0x74, 0x01};
			bytesSetInterCharacterSet[2] = (byte) nValue;
			return bytesSetInterCharacterSet;
		}else{
			byte[] bError = {(byte) 0xFB}; 
			return bError;
		}
	}
	
	private static byte[] my_SetLineSpacing(int nValue){
		byte[] bytesSetLineSpacing = new byte[] {0x1b, 0x32};
		byte[]	bx = new byte[] {0x1b, 0x33, 0x01};
		// Zero sends the two-byte ESC 2. Any other value becomes the ESC 3 parameter through a
		// (byte) cast, so 30 gives 0x1E and 256 gives 0.
		if(nValue == 0){
			return bytesSetLineSpacing;
		}
		else{
			bx[2] = (byte) nValue;
			return bx;
		}
	}

	/**
	 * SDK版本
	 */
	public static String SDK_GetVersion(){
		return SDK_VERSION;
	}
	
	/**
	 * get字符集
	 */
	public static String my_getCharacterSet(){
		// Returns the shared field, which reflects the latest my_SetCharacterSet call.
		return m_strCharacterSet;
	}
	
}
