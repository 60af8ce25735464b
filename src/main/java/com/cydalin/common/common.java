/*
 * Converts images into printer byte streams and bundles bitmap, text, QR code and byte helpers for
 * the same callers. Pixels come either from an Android Bitmap or from an uncompressed 1-bit BMP
 * file read by hand. They are first reduced to a row-major one-bit buffer and then either emitted
 * row by row after a 1D 76 header, or turned into column bytes in which each byte carries 8
 * vertical dots, top dot in the most significant bit. The column builders for 1B 2A and 300K144
 * output build one band at a time and append it to the static m_byData through AddByteToBuffer, so
 * they reset that field before starting. The public wrappers only delegate to the private my_
 * methods, except that the 1B2A wrappers send a line height of 144 to the 300K144 builder.
 */
package com.cydalin.common;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Base64;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every member is static, so callers use the class name directly, and m_byData is the only state
 * kept between calls.
 */
public class common {
    private static String TAG = "common";
    /**
     * Result buffer of the banded and NV builders; it is returned to the caller as is.
     * AddByteToBuffer and my_getNVData always put a newly allocated array here, so an array
     * already handed to a caller is not changed by a later conversion.
     */
    private static byte[] m_byData = null;

    /**
     * Finds an application Context by reflection, with no Context passed in: first
     * ActivityThread.currentApplication, then AppGlobals.getInitialApplication. The result is the
     * Application's base context, not the Application object itself. Each failed attempt prints
     * its stack trace.
     */
    public static Context getContext() {
        Class<?> activityThreadClass;
        try {
            activityThreadClass = Class.forName("android.app.ActivityThread");
            Method method = activityThreadClass.getMethod("currentApplication");
            Application app = (Application) method.invoke(null, (Object[]) null);
            // app 为 null 时抛出异常，转而尝试 AppGlobals
            return app.getBaseContext();
        } catch (Exception e) {
            e.printStackTrace();
            // Reached on any exception from the first lookup. This repeats the same reflective
            // pattern through a static method of AppGlobals, and its own failure falls through to
            // the null return.
            try {
                activityThreadClass = Class
                        .forName("android.app.AppGlobals");
                Method method = activityThreadClass
                        .getMethod("getInitialApplication");
                Application app = (Application) method.invoke(null,
                        (Object[]) null);
                return app.getBaseContext();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        // Null means neither lookup produced an Application, so callers must check the result.
        return null;
    }

    // /////////////////////////////////////////////////////////////////////////////////////
    // 1D76
    public static byte[] getBitmapData1D76(Bitmap bmp, int iType) {
        // The bitmap is scaled down when wider than 832 dots. iType ends up in the fourth header
        // byte after the reduction done in my_getBitmapData1D76.
        return my_getBitmapData1D76(bmp, iType);
    }

    // /////////////////////////////////////////////////////////////////////////////////////
    // 300K144
    public static byte[] getBitmapData300K144(Bitmap bmp) {
        // Always uses the two-line interleaved layout with mode byte 01 and pads the height to a
        // multiple of 16 rows.
        return my_getBitmapData300K144(bmp);
    }

    /**
     * The second argument has two roles. Exactly 144 selects the 300K144 layout; any other value
     * is passed on as the iType of the 1B2A builder. There, 1 to 7 and 72 pick the mode byte, band
     * height and line ending, and every other value gives mode 0 with 8-row bands.
     */
    public static byte[] getBitmapData1B2A(Bitmap bmp, int iArrayLineHeight) {
        if (iArrayLineHeight == 144) {
            return my_getBitmapData300K144(bmp);
        }
        return my_getBitmapData1B2A(bmp, iArrayLineHeight);
    }

    // /////////////////////////////////////////////////////////////////////////////////////
    // 1D76
    public static byte[] getBMPData1D76(String fileName, int iType) {
        // Unlike the other file-based builders, this one lets BitmapFactory decode the file, so
        // any format it supports works. It returns null when decoding fails.
        return my_getBMPData1D76(fileName, iType);
    }

    // /////////////////////////////////////////////////////////////////////////////////////
    // 300K144
    public static byte[] getBMPData300K144(String fileName) {
        // Parses the file as an uncompressed 1-bit BMP. It returns null when the file cannot be
        // opened, its bit-count byte is not 1, or a read throws.
        return my_getBMPData300K144(fileName);
    }

    /**
     * Same 144 routing as getBitmapData1B2A, applied to a BMP file.
     */
    public static byte[] getBMPData1B2A(String fileName, int iArrayLineHeight) {
        if (iArrayLineHeight == 144) {
            return my_getBMPData300K144(fileName);
        }
        return my_getBMPData1B2A(fileName, iArrayLineHeight);
    }

    // /////////////////////////////////////////////////////////////////////////////////////
    public static byte[] getBitmapData(Bitmap bmp) {
        // Returns packed pixel rows with no printer header. A set bit marks a pixel that is not
        // dark, the opposite of the 1D76 output.
        return my_getBitmapData(bmp);
    }

    // /////////////////////////////////////////////////////////////////////////////////////
    public static byte[] byteMerger(byte[] bt1, byte[] bt2) {
        // Always returns a new array. A null first argument yields a copy of the second.
        return my_byteMerger(bt1, bt2);
    }

    // /////////////////////////////////////////////////////////////////////////////////////
    public static boolean RunCmd(String cmd) {
        return my_RunCmd(cmd);
    }

    /**
     * Output is an 8-byte header followed by iHeight rows of X_width*4 bytes each, row-major, with
     * a set bit meaning a dark dot. For a 100x10 bitmap, X_width is 4, each row takes 16 bytes,
     * and the array holds 8 + 160 = 168 bytes.
     */
    private static byte[] my_getBitmapData1D76(Bitmap bitmap, int iType) {
        // 类型大于4时取模4
        if (iType > 4) {
            // Values above 4 wrap modulo 4: 5 becomes 1, 7 becomes 3, 8 becomes 0. A value of 4 or
            // less is left unchanged.
            iType = iType % 4;
        }
        // 原始图片的宽
        int iWidth = bitmap.getWidth();
        // 原始图片的高
        int iHeight = bitmap.getHeight();
        // 宽度超过832时等比例缩放到832
        if ((iWidth + 7) / 8 * 8 > 832) {
            // The test uses the width rounded up to a whole byte, so 830 (which rounds to 832) is
            // kept as is, while 833 (which rounds to 840) is scaled. A 1000x500 bitmap becomes
            // 832x416, keeping its aspect ratio.
            iWidth = 832;
            // 等比例缩放
            Bitmap result = Bitmap.createScaledBitmap(bitmap,
                    iWidth,
                    iWidth * bitmap.getHeight() / bitmap.getWidth(), true);
            // The height must be re-read because scaling changed it; iWidth was already set to 832
            // above.
            iHeight = result.getHeight();
            bitmap = result;
        }
        // 宽度按32点对齐,最终的宽是X_width*32
        int X_width = ((iWidth + 7) / 8 + 3) / 4;
        // X_width counts 32-dot groups. A width of 100 gives (107/8 = 13, plus 3 = 16) / 4 = 4
        // groups, that is 128 dots or 16 bytes per row. The starting 8 reserves the header bytes.
        int iDataByteCount = 8;
        // 要打印图片的宽度*图片的高度 + 数据起始的8个字节
        iDataByteCount = iDataByteCount + (X_width * 4 * 8) * iHeight / 8;
        byte[] imagedata = new byte[iDataByteCount];
        // GS v 0
        imagedata[0] = 0x1d;
        imagedata[1] = 0x76;
        imagedata[2] = 0x30;
        imagedata[3] = (byte) iType;
        //
        int img_width = (X_width * 4 * 8) / 8;
        // 图片数据定义的宽度1 字节是 8bit
        imagedata[4] = (byte) (img_width % 256);
        // 图片数据定义的宽度2 字节是 8bit
        imagedata[5] = (byte) (img_width / 256);

        // 图片数据定义的高度1 字节是 8bit
        imagedata[6] = (byte) (iHeight % 256);
        // 图片数据定义的高度2 字节是 8bit
        imagedata[7] = (byte) (iHeight / 256);
        // p collects the eight dot decisions for the byte being built, left to right.
        int[] p = new int[8];
        for (int i = 0; i < iHeight; i++) {
            for (int j = 0; j < img_width; j++) {
                for (int k = 0; k < 8; k++) {
                    int grey = 0;
                    // Columns past the real width read as opaque white, so the row padding up to
                    // the 32-dot boundary prints blank.
                    if ((j * 8 + k) < iWidth) {
                        grey = bitmap.getPixel(j * 8 + k, i);
                    } else {
                        grey = 0xffffffff;
                    }
                    int alpha = Color.alpha(grey);
                    int red = Color.red(grey);
                    int green = Color.green(grey);
                    int blue = Color.blue(grey);
                    // A dot counts as dark when the pixel is exactly opaque black, or fully opaque
                    // with any channel below 0x80. Any pixel with alpha under 255 counts as blank
                    // whatever its colour. For example, 0xFF90A070 is dark because its blue
                    // channel is 0x70.
                    if ((grey == 0xff000000)
                            ? true
                            : ((alpha == 0xff) && (red < 0x80
                                    || green < 0x80 || blue < 0x80))
                                            ? true
                                            : false) {
                        p[k] = 1;
                    } else {
                        p[k] = 0;
                    }
                }
                // Packs the eight dots most significant bit first, so the leftmost pixel lands in
                // bit 7. The pattern 1,0,0,0,0,0,0,1 gives 129, which is 0x81.
                int value = p[0] * 128 + p[1] * 64 + p[2] * 32 + p[3] * 16
                        + p[4] * 8 + p[5] * 4 + p[6] * 2 + p[7];
                // The offset 8 skips the header; each row starts img_width bytes after the
                // previous one.
                imagedata[8 + j + i * img_width] = (byte) value;
            }
        }
        Log.v(TAG,
                String.format("1D76:%dx%d, %d bytes", X_width * 32,
                        iHeight, imagedata.length));
        return imagedata;
    }

    /**
     * No header and no padding: each row holds iWidth/8 bytes rounded down. For a width of 100
     * that is 12 bytes, so pixels 96 to 99 of every row are left out.
     */
    private static byte[] my_getBitmapData(Bitmap bitmap) {
        // 原始图片的宽
        int iWidth = bitmap.getWidth();
        // 原始图片的高
        int iHeight = bitmap.getHeight();

        int X_width = ((iWidth + 7) / 8 + 3) / 4;
        // 要打印图片的宽度*图片的高度
        int iDataByteCount = iWidth * iHeight / 8;
        byte[] imagedata = new byte[iDataByteCount];
        int img_width = iWidth / 8;
        int[] p = new int[8];
        for (int i = 0; i < iHeight; i++) {
            for (int j = 0; j < img_width; j++) {
                for (int k = 0; k < 8; k++) {
                    int grey = 0;
                    if ((j * 8 + k) < iWidth) {
                        grey = bitmap.getPixel(j * 8 + k, i);
                    } else {
                        grey = 0xffffffff;
                    }
                    int alpha = Color.alpha(grey);
                    int red = Color.red(grey);
                    int green = Color.green(grey);
                    int blue = Color.blue(grey);
                    // The same dark test as in the 1D76 builder, with its outcomes swapped: dark
                    // dots become 0 and every other dot becomes 1.
                    if ((grey == 0xff000000)
                            ? false
                            : ((alpha == 0xff) && (red < 0x80
                                    || green < 0x80 || blue < 0x80))
                                            ? false
                                            : true) {
                        p[k] = 1;
                    } else {
                        p[k] = 0;
                    }
                }
                int value = p[0] * 128 + p[1] * 64 + p[2] * 32 + p[3] * 16
                        + p[4] * 8 + p[5] * 4 + p[6] * 2 + p[7];
                imagedata[j + i * img_width] = (byte) value;
            }
        }
        return imagedata;
    }

    private static byte[] my_getBMPData1D76(String fileName, int iType) {
        Bitmap bitmap = BitmapFactory.decodeFile(fileName);
        if (bitmap == null) {
            return null;
        }
        return my_getBitmapData1D76(bitmap, iType);
    }

    private static byte[] my_getBMPData300K144(String fileName) {
        // The bands below are appended to m_byData, so it must start empty for this call.
        m_byData = null;
        int[] p = new int[8];
        int i = 0;
        int j = 0;
        int value = 0;
        int img_width = 0;
        FileInputStream is = null;
        File file = new File(fileName);
        try {
            is = new FileInputStream(file);
        } catch (FileNotFoundException e2) {
            e2.printStackTrace();
            return null;
        }
        // 54 bytes covers the 14-byte BMP file header plus the 40-byte info header. The code
        // assumes the palette and the pixel rows follow directly.
        byte[] buf = new byte[54];

        try {
            is.read(buf, 0, 54); // read bmp head 54 byte
            // Is the bmp data format black and white image
            if ((buf[28] != 1)) {
                // Offset 28 is the low byte of the BMP bit count, so only 1-bit images pass. The
                // finally block closes the stream a second time, which has no further effect on a
                // FileInputStream.
                is.close();
                Log.e(TAG, "the file format is wrong!");
                return null;
            }

            // Get the width and height of the original image (little-endian)
            int width = ((buf[21] & 0xff) << 24) + ((buf[20] & 0xff) << 16)
                    + ((buf[19] & 0xff) << 8) + (buf[18] & 0xff);
            int height = ((buf[25] & 0xff) << 24) + ((buf[24] & 0xff) << 16)
                    + ((buf[23] & 0xff) << 8) + (buf[22] & 0xff);

            // Rounds the width up to a multiple of 32 bits, matching BMP's 4-byte row stride. A
            // width of 100 gives 131/8 = 16, then /4 = 4, then *32 = 128 bits, so each row is 16
            // bytes.
            img_width = (width + 31) / 8 / 4 * 32;// 32's multiple!
            int img_1B_height = height;
            // Each band consumes 16 rows, so the height is padded up to a multiple of 16; for
            // example, 20 becomes 32.
            int img_height = (height + 15) / 16 * 16;

            byte[] img_1Bpicture = new byte[img_width * img_height / 8];
            // Skips the two 4-byte palette entries of a 1-bit BMP. The palette is never read, so a
            // set bit is always treated as blank and a clear bit as printed.
            is.read(buf, 0, 8);

            byte[] temp_buf = new byte[img_width / 8];
            for (i = 0; i < img_height; i++) {
                if (i < img_1B_height) {
                    is.read(temp_buf, 0, img_width / 8);

                    // Forces the bits beyond the real width to 1 (blank). With a width of 100,
                    // byte 12 keeps its top 4 bits through GetXORValue and bytes 13 to 15 become
                    // 0xff. When the width is a multiple of 8, every byte from width/8 onward
                    // becomes 0xff.
                    if ((width % 8) == 0) {
                        for (j = 0; j < (img_width / 8 - width / 8); j++) {
                            temp_buf[width / 8 + j] = (byte) 0xff;
                        }
                    } else {
                        for (j = 0; j < (img_width / 8 - width / 8 - 1); j++) {
                            temp_buf[width / 8 + 1 + j] = (byte) 0xff;
                        }
                        temp_buf[width / 8] = GetXORValue(temp_buf[width / 8],
                                width % 8);
                    }
                    for (j = 0; j < img_width / 8; j++) {
                        // BMP rows are stored bottom-up, so file row i is written to image row
                        // height-1-i, which leaves row 0 as the top of the picture.
                        img_1Bpicture[((img_1B_height - i - 1) * (img_width / 8) + j)] = temp_buf[j];
                    }
                } else {
                    // Rows from height up to img_height are never reached by the flip above; they
                    // are filled blank here.
                    for (j = 0; j < img_width / 8; j++) {
                        img_1Bpicture[j + (img_width / 8) * i] = (byte) 255;
                    }
                }
            }
            is.close();

            // Splits the dot count into the nL and nH bytes, so il_byte2 equals img_width again.
            // For example, 640 dots give nL 128 and nH 2.
            int X_width = img_width / 256;
            int X_width_remain = img_width % 256;

            int il_byte2 = X_width * 256 + X_width_remain;
            // Each printed line has a 5-byte header, one data byte per dot column (img_width
            // bytes), and a 4-byte ending, hence the +9.
            int il_length_print = il_byte2 + 9;

            // 两行：每行 1B 2A m nL nH data + 0D 1B 4A n
            il_byte2 = il_length_print * 2;

            // Holds both lines of one band. The headers and endings are written once; every data
            // slot is overwritten in each band, so the buffer can be reused.
            byte[] temp_image = new byte[il_byte2];

            for (i = 0; i < il_byte2; i++) {
                temp_image[i] = (byte) (255);
            }

            temp_image[0] = (byte) 0x1b;
            temp_image[1] = (byte) 0x2a;
            temp_image[2] = (byte) (1);
            temp_image[3] = (byte) (X_width_remain);
            temp_image[4] = (byte) (X_width);
            // The first line ends with 0D 1B 4A 01 and the second with 0D 1B 4A 0F. The two feed
            // values, 1 and 15, add up to the 16 rows a band takes from the image.
            temp_image[il_length_print - 4] = 0x0d;
            temp_image[il_length_print - 3] = 0x1b;
            temp_image[il_length_print - 2] = 0x4a;
            temp_image[il_length_print - 1] = (byte) (1);
            temp_image[il_length_print] = (byte) 0x1b;
            temp_image[il_length_print + 1] = (byte) 0x2a;
            temp_image[il_length_print + 2] = (byte) (1);
            temp_image[il_length_print + 3] = (byte) (X_width_remain);
            temp_image[il_length_print + 4] = (byte) (X_width);
            temp_image[il_byte2 - 4] = 0x0d;
            temp_image[il_byte2 - 3] = 0x1b;
            temp_image[il_byte2 - 2] = 0x4a;
            temp_image[il_byte2 - 1] = (byte) (0x0f);

            // XOR[n] picks dot column n inside a row byte, counting from its most significant bit.
            byte[] XOR = new byte[] { (byte) 0x80, (byte) 0x40, (byte) 0x20,
                    (byte) 0x10, (byte) 0x08, (byte) 0x04, (byte) 0x02,
                    (byte) 0x01 };
            byte[] tmp = new byte[16];

            int ux;
            // Runs one loop per 16-row band. For a 100x20 BMP there are two bands of 2*(128+9) =
            // 274 bytes, so 548 bytes are returned.
            for (i = 0; i < (img_height / 8 / 2); i++) {
                ux = 0;
                // (il_length_print-9)/8 is the number of row bytes. Each one yields 8 column bytes
                // per line, so ux runs from 0 to img_width-1 and fills every data slot.
                for (j = 0; j < (il_length_print - 9) / 8; j++) {
                    for (int m = 0; m < 16; m++) {
                        // tmp[m] is byte j of band row m. Even m feed the first line and odd m
                        // feed the second, each with the top row in bit 7.
                        tmp[m] = img_1Bpicture[(16 * i + m)
                                * (img_width / 8) + j];
                    }
                    for (int n = 0; n < 8; n++) {
                        // even rows go to the first line
                        p[0] = ((tmp[0] & XOR[n]) == 0x00 ? 1 : 0);
                        p[1] = ((tmp[2] & XOR[n]) == 0x00 ? 1 : 0);
                        p[2] = ((tmp[4] & XOR[n]) == 0x00 ? 1 : 0);
                        p[3] = ((tmp[6] & XOR[n]) == 0x00 ? 1 : 0);
                        p[4] = ((tmp[8] & XOR[n]) == 0x00 ? 1 : 0);
                        p[5] = ((tmp[10] & XOR[n]) == 0x00 ? 1 : 0);
                        p[6] = ((tmp[12] & XOR[n]) == 0x00 ? 1 : 0);
                        p[7] = ((tmp[14] & XOR[n]) == 0x00 ? 1 : 0);

                        // The test above turns a clear source bit into a set output bit, so the
                        // 0xff padding and filler rows print nothing.
                        value = p[0] * 128 + p[1] * 64 + p[2] * 32 + p[3] * 16
                                + p[4] * 8 + p[5] * 4 + p[6] * 2 + p[7];
                        temp_image[5 + ux] = (byte) value;
                        // odd rows go to the second line
                        p[0] = ((tmp[1] & XOR[n]) == 0x00 ? 1 : 0);
                        p[1] = ((tmp[3] & XOR[n]) == 0x00 ? 1 : 0);
                        p[2] = ((tmp[5] & XOR[n]) == 0x00 ? 1 : 0);
                        p[3] = ((tmp[7] & XOR[n]) == 0x00 ? 1 : 0);
                        p[4] = ((tmp[9] & XOR[n]) == 0x00 ? 1 : 0);
                        p[5] = ((tmp[11] & XOR[n]) == 0x00 ? 1 : 0);
                        p[6] = ((tmp[13] & XOR[n]) == 0x00 ? 1 : 0);
                        p[7] = ((tmp[15] & XOR[n]) == 0x00 ? 1 : 0);

                        value = p[0] * 128 + p[1] * 64 + p[2] * 32 + p[3] * 16
                                + p[4] * 8 + p[5] * 4 + p[6] * 2 + p[7];
                        temp_image[il_length_print + 5 + ux] = (byte) value;
                        ux++;
                    }
                }
                // AddByteToBuffer copies the whole two-line buffer into a new array, which is why
                // temp_image can be refilled for the next band.
                AddByteToBuffer(temp_image);
            }

            Log.v(TAG,
                    String.format("300K144:%dx%d,%d bytes",
                            img_width, img_height, m_byData.length));

        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "Get file data exception!");
            return null;
        } finally {
            closeStream(is);
        }
        return m_byData;
    }

    /**
     * 将文件 生成 1B2A 的数据
     * 
     * @param fileName
     *            文件绝对路径
     * @param iType
     *            1/5: m=0x01, 2/6: m=0x20, 3/7: m=0x21, 其他: m=0x00;
     *            4-7 每行追加 0A, 72 每行追加 0D 1B 4A 10
     * @return null 发生异常
     */
    private static byte[] my_getBMPData1B2A(String fileName, int iType) {
        // Starts m_byData empty, because each band is appended to it.
        m_byData = null;
        int[] p = new int[8];
        int nHeightTile = 1;
        int nNewModel1B2A = 0;

        int i = 0;
        int j = 0;
        int value = 0;
        int img_width = 0;

        FileInputStream is = null;

        File file = new File(fileName);
        try {
            is = new FileInputStream(file);
        } catch (FileNotFoundException e2) {
            e2.printStackTrace();
            return null;
        }
        byte[] buf = new byte[54];

        // nHeightTile is the number of 8-row groups in one band. Types 2, 3, 6 and 7 take 24 rows
        // and emit three bytes per dot column; every other type takes 8 rows. Type 4 and type 72
        // both get mode byte 0, and they differ only in the line ending added below.
        switch (iType) {
            case 1:
            case 5:
                nNewModel1B2A = 1;
                nHeightTile = 1;
                break;
            case 2:
            case 6:
                nNewModel1B2A = 32;
                nHeightTile = 3;
                break;
            case 3:
            case 7:
                nNewModel1B2A = 33;
                nHeightTile = 3;
                break;
            case 72:
                nNewModel1B2A = 0;
                nHeightTile = 1;
                break;
            default:
                nNewModel1B2A = 0;
                nHeightTile = 1;
                break;
        }

        try {
            is.read(buf, 0, 54); // read bmp head 54 byte
            // Is the bmp data format black and white image
            if ((buf[28] != 1)) {
                is.close();
                Log.e(TAG, "the file format is wrong!");
                return null;
            }

            // Get the width and height of the original image (little-endian)
            int width = ((buf[21] & 0xff) << 24) + ((buf[20] & 0xff) << 16)
                    + ((buf[19] & 0xff) << 8) + (buf[18] & 0xff);
            int height = ((buf[25] & 0xff) << 24) + ((buf[24] & 0xff) << 16)
                    + ((buf[23] & 0xff) << 8) + (buf[22] & 0xff);
            int img_1B_height;

            img_width = ((width + 31) / 8) / 4 * 32;// 32's multiple!
            img_1B_height = height;
            // Pads the height to a whole number of bands: with 24-row bands a height of 50 becomes
            // (50+23)/24*24 = 72, and with 8-row bands it becomes 56.
            int img_height = ((img_1B_height + (nHeightTile * 8 - 1))
                    / (nHeightTile * 8))
                    * (nHeightTile * 8);

            byte[] img_1Bpicture = new byte[img_width * img_height / 8];
            // Skips the two palette entries; as in the 300K144 reader, a set bit always means
            // blank.
            is.read(buf, 0, 8);
            byte[] temp_buf = new byte[img_width / 8];
            for (i = 0; i < img_height; i++) {
                if (i < img_1B_height) {
                    is.read(temp_buf, 0, img_width / 8);
                    if ((width % 8) == 0) {
                        for (j = 0; j < (img_width / 8 - width / 8); j++) {
                            temp_buf[width / 8 + j] = (byte) 0xff;
                        }
                    } else {
                        for (j = 0; j < (img_width / 8 - width / 8 - 1); j++) {
                            temp_buf[width / 8 + 1 + j] = (byte) 0xff;
                        }
                        temp_buf[width / 8] = GetXORValue(temp_buf[width / 8],
                                width % 8);
                    }
                    for (j = 0; j < img_width / 8; j++) {
                        img_1Bpicture[((img_1B_height - i - 1) * (img_width / 8) + j)] = temp_buf[j];
                    }
                } else {
                    for (j = 0; j < img_width / 8; j++) {
                        img_1Bpicture[j + (img_width / 8) * i] = (byte) 255;
                    }
                }
            }
            is.close();
            int X_width = img_width / 256;
            int X_width_remain = img_width % 256;
            int il_byte2 = X_width * 256 + X_width_remain;
            // The data length is img_width*nHeightTile bytes. On top of it come the 5 header
            // bytes, one 0A for types 4 to 7, and four bytes 0D 1B 4A 10 for type 72. For 128 dots
            // and type 6 that is 384 + 5 + 1 = 390 bytes per band.
            int il_length_print = il_byte2 * nHeightTile;
            // 每行：1B 2A m nL nH data + 结尾(0A 或 0D 1B 4A 10)
            il_length_print = il_length_print + 5 + ((iType >= 4 && iType <= 7) ? 1 : 0) + (iType == 72 ? 4 : 0);

            byte[] temp_image = new byte[il_length_print];
            temp_image[0] = 0x1b;
            temp_image[1] = 0x2a;
            temp_image[2] = (byte) nNewModel1B2A;
            temp_image[3] = (byte) (X_width_remain);
            temp_image[4] = (byte) (X_width);
            // The data slots are pre-filled blank. The band loop overwrites every one of them and
            // then writes the ending bytes.
            for (i = 0; i < il_length_print - 5; i++) {
                temp_image[i + 5] = (byte) (255);
            }

            byte[] XOR = { (byte) 0x80, (byte) 0x40, (byte) 0x20, (byte) 0x10,
                    (byte) 0x08, (byte) 0x04, (byte) 0x02, (byte) 0x01 };
            byte[] tmp = new byte[8 * nHeightTile];

            int ux, subt;
            // Runs img_height/(8*nHeightTile) bands. Within a band, ux counts up to
            // img_width*nHeightTile.
            for (subt = 0; subt < img_height / 8 / nHeightTile; subt++) {
                ux = 0;
                for (j = 0; j < il_byte2 / 8; j++) {
                    for (int m = 0; m < 8 * nHeightTile; m++) {
                        tmp[m] = img_1Bpicture[(8 * nHeightTile * subt + m)
                                * (img_width / 8) + j];
                    }
                    for (int n = 0; n < 8; n++) {
                        // For each dot column, z steps through the 8-row groups from top to
                        // bottom, so a 24-row band writes three consecutive bytes per column, the
                        // top group first.
                        for (int z = 0; z < nHeightTile; z++) {
                            p[0] = ((tmp[0 + z * 8] & XOR[n]) == 0x00 ? 1 : 0);
                            p[1] = ((tmp[1 + z * 8] & XOR[n]) == 0x00 ? 1 : 0);
                            p[2] = ((tmp[2 + z * 8] & XOR[n]) == 0x00 ? 1 : 0);
                            p[3] = ((tmp[3 + z * 8] & XOR[n]) == 0x00 ? 1 : 0);
                            p[4] = ((tmp[4 + z * 8] & XOR[n]) == 0x00 ? 1 : 0);
                            p[5] = ((tmp[5 + z * 8] & XOR[n]) == 0x00 ? 1 : 0);
                            p[6] = ((tmp[6 + z * 8] & XOR[n]) == 0x00 ? 1 : 0);
                            p[7] = ((tmp[7 + z * 8] & XOR[n]) == 0x00 ? 1 : 0);
                            value = p[0] * 128 + p[1] * 64 + p[2] * 32
                                    + p[3] * 16 + p[4] * 8 + p[5] * 4 + p[6]
                                            * 2 + p[7];
                            temp_image[5 + ux] = (byte) value;
                            ux++;
                        }
                    }
                }
                // The ending is written into every band, so each appended band ends a line.
                if ((iType >= 4) && (iType <= 7)) {
                    temp_image[il_length_print - 1] = 0x0a;
                }

                if (iType == 72) {
                    temp_image[il_length_print - 4] = 0x0d;
                    temp_image[il_length_print - 3] = 0x1b;
                    temp_image[il_length_print - 2] = 0x4a;
                    temp_image[il_length_print - 1] = (byte) (0x10);
                }
                
                // Each band is appended as a copy, so the same temp_image buffer is refilled for
                // the next band.
                AddByteToBuffer(temp_image);
            }

            Log.v(TAG, String.format(
                    "1B2A:%dx%d,[Type:%d]%d bytes", img_width,
                    img_height, iType, m_byData.length));

        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "Get file data exception!");
            return null;
        } finally {
            closeStream(is);
        }
        return m_byData;
    }

    /**
     * 将 bmp 生成 1B2A 的数据
     * 
     * @param bitmap
     *            要转换的位图
     * @param iType
     *            1/5: m=0x01, 2/6: m=0x20, 3/7: m=0x21, 其他: m=0x00;
     *            4-7 每行追加 0A, 72 每行追加 0D 1B 4A 10
     * @return 生成的数据
     */
    private static byte[] my_getBitmapData1B2A(Bitmap bitmap, int iType) {
        // Same band format as the BMP-file 1B2A builder. The rows come straight from the bitmap
        // top-down, so nothing is flipped.
        m_byData = null;
        int nHeightTile = 1;
        int nNewModel1B2A = 0;
        switch (iType) {
            case 1:
            case 5:
                nNewModel1B2A = 1;
                nHeightTile = 1;
                break;
            case 2:
            case 6:
                nNewModel1B2A = 32;
                nHeightTile = 3;
                break;
            case 3:
            case 7:
                nNewModel1B2A = 33;
                nHeightTile = 3;
                break;
            case 72:
                nNewModel1B2A = 0;
                nHeightTile = 1;
                break;
            default:
                nNewModel1B2A = 0;
                nHeightTile = 1;
                break;
        }

        // 原始图片的宽
        int iWidth = bitmap.getWidth();
        // 原始图片的高
        int iHeight = bitmap.getHeight();

        // 宽度按32点对齐
        int X_width = ((iWidth + 7) / 8 + 3) / 4 * 32;
        // 原始图片的高度
        int img_1B_height = iHeight;
        // 要打印图片的高度
        iHeight = ((img_1B_height + (nHeightTile * 8 - 1)) / (nHeightTile * 8))
                * (nHeightTile * 8);
        // 要打印图片的宽度*图片的高度
        int iDataByteCount = X_width * iHeight / 8;
        byte[] rgbdata = new byte[iDataByteCount];
        // Here X_width is already in dots, a multiple of 32, unlike the group count of the 1D76
        // builder. Dividing by 8 gives the bytes per row: a width of 100 gives 128 dots and 16
        // bytes.
        int img_width = X_width / 8;

        int[] p = new int[8];
        int i, j, k, value;
        byte[] temp_buf = new byte[img_width];

        // Rows from the real height up to the padded band height are filled blank, matching the
        // BMP path.
        for (i = 0; i < iHeight; i++) {
            if (i < img_1B_height) {
                for (j = 0; j < img_width; j++) {
                    for (k = 0; k < 8; k++) {
                        int grey = 0;
                        if ((j * 8 + k) < iWidth) {
                            grey = bitmap.getPixel(j * 8 + k, i);
                        } else {
                            grey = 0xffffffff;
                        }
                        int alpha = Color.alpha(grey);
                        int red = Color.red(grey);
                        int green = Color.green(grey);
                        int blue = Color.blue(grey);

                        // The dark test yields 0 for printed dots, the same bit sense as the BMP
                        // rows, so the column conversion below serves both sources unchanged.
                        if ((grey == 0xff000000)
                                ? false
                                : ((alpha == 0xff) && (red < 0x80
                                        || green < 0x80 || blue < 0x80))
                                                ? false
                                                : true) {
                            p[k] = 1;
                        } else {
                            p[k] = 0;
                        }
                    }
                    value = p[0] * 128 + p[1] * 64 + p[2] * 32 + p[3] * 16 + p[4]
                            * 8 + p[5] * 4 + p[6] * 2 + p[7];
                    temp_buf[j] = (byte) value;
                }
                // 行尾超出图片宽度的部分置为 0xff
                if ((iWidth % 8) == 0) {
                    for (k = 0; k < img_width - iWidth / 8; k++) {
                        temp_buf[iWidth / 8 + k] = (byte) 0xff;
                    }
                } else {
                    for (k = 0; k < img_width - iWidth / 8 - 1; k++) {
                        temp_buf[iWidth / 8 + 1 + k] = (byte) 0xff;
                    }
                    // Pixels past iWidth were already read as white above and so already hold 1
                    // bits; this step sets the same bits to 1.
                    temp_buf[iWidth / 8] = GetXORValue(temp_buf[iWidth / 8],
                            iWidth % 8);
                }
                for (j = 0; j < img_width; j++) {
                    rgbdata[j + (i * img_width)] = temp_buf[j];
                }
            } else {
                for (j = 0; j < img_width; j++) {
                    rgbdata[j + (i * img_width)] = (byte) 0xff;
                }
            }
        }

        // Splits the dot width into nL and nH; il_byte2 equals X_width again.
        int X_width2 = X_width / 256;
        int X_width2_remain = X_width % 256;
        int il_byte2 = X_width2 * 256 + X_width2_remain;
        int il_length_print = il_byte2 * nHeightTile;
        il_length_print = il_length_print + 5 + ((iType >= 4 && iType <= 7) ? 1 : 0) + (iType == 72 ? 4 : 0);

        byte[] temp_data = new byte[il_length_print];
        temp_data[0] = 0x1b;
        temp_data[1] = 0x2a;
        temp_data[2] = (byte) nNewModel1B2A;
        temp_data[3] = (byte) (X_width2_remain);
        temp_data[4] = (byte) (X_width2);
        int change_x = 0;

        // Zero-fills the band. The data slots are overwritten in every band and the ending bytes
        // are set inside the band loop.
        for (i = 0; i < il_length_print - 5; i++) {
            temp_data[i + 5] = 0;
        }

        byte[] XOR2 = { (byte) 0x80, (byte) 0x40, (byte) 0x20, (byte) 0x10,
                (byte) 0x08, (byte) 0x04, (byte) 0x02, (byte) 0x01 };
        byte[] tmp2 = new byte[8 * nHeightTile];

        // Same band walk as the file variant: iHeight/(8*nHeightTile) bands, with nHeightTile
        // bytes per dot column, top group first.
        for (i = 0; i < iHeight / 8 / nHeightTile; i++) {
            change_x = 0;
            for (j = 0; j < il_byte2 / 8; j++) {
                for (int m = 0; m < 8 * nHeightTile; m++) {
                    tmp2[m] = rgbdata[(8 * nHeightTile * i + m) * img_width
                            + j];
                }
                for (k = 0; k < 8; k++) {
                    for (int z = 0; z < nHeightTile; z++) {
                        p[0] = ((tmp2[0 + z * 8] & XOR2[k]) == 0x00 ? 1 : 0);
                        p[1] = ((tmp2[1 + z * 8] & XOR2[k]) == 0x00 ? 1 : 0);
                        p[2] = ((tmp2[2 + z * 8] & XOR2[k]) == 0x00 ? 1 : 0);
                        p[3] = ((tmp2[3 + z * 8] & XOR2[k]) == 0x00 ? 1 : 0);
                        p[4] = ((tmp2[4 + z * 8] & XOR2[k]) == 0x00 ? 1 : 0);
                        p[5] = ((tmp2[5 + z * 8] & XOR2[k]) == 0x00 ? 1 : 0);
                        p[6] = ((tmp2[6 + z * 8] & XOR2[k]) == 0x00 ? 1 : 0);
                        p[7] = ((tmp2[7 + z * 8] & XOR2[k]) == 0x00 ? 1 : 0);

                        value = p[0] * 128 + p[1] * 64 + p[2] * 32 + p[3] * 16
                                + p[4] * 8 + p[5] * 4 + p[6] * 2 + p[7];

                        temp_data[5 + change_x] = (byte) value;
                        change_x++;
                    }
                }
            }

            if ((iType >= 4) && (iType <= 7)) {
                temp_data[il_length_print - 1] = 0x0a;
            }
            if (iType == 72) {
                temp_data[il_length_print - 4] = 0x0d;
                temp_data[il_length_print - 3] = 0x1b;
                temp_data[il_length_print - 2] = 0x4a;
                temp_data[il_length_print - 1] = (byte) (0x10);
            }
            // The band is appended as a copy, so temp_data is safe to reuse for the next band.
            AddByteToBuffer(temp_data);
        }

        Log.v(TAG, String.format(
                "1B2A:%dx%d,[type:%d] %d bytes", X_width, iHeight,
                iType, m_byData.length));
        return m_byData;
    }

    /**
     * 将bmp 生成 300K144 的数据
     * 
     * @param bitmap
     *            要转换的位图
     * @return 生成的数据
     */
    private static byte[] my_getBitmapData300K144(Bitmap bitmap) {
        // Mirrors the file-based 300K144 builder but reads pixels top-down from the bitmap, with a
        // zero-filled band buffer instead of 0xff.
        m_byData = null;

        // 原始图片的宽
        int iWidth = bitmap.getWidth();
        // 原始图片的高
        int iHeight = bitmap.getHeight();

        // 宽度按32点对齐
        int X_width = ((iWidth + 7) / 8 + 3) / 4 * 32;
        // 要打印图片的高度（16的倍数）
        int img_height = (iHeight + 15) / 16 * 16;
        // 要打印图片的宽度*图片的高度
        int iDataByteCount = X_width * img_height / 8;
        byte[] rgbdata = new byte[iDataByteCount];
        int img_width = X_width / 8;

        int[] p = new int[8];
        int i, j, k, value;
        byte[] temp_buf = new byte[img_width];

        for (i = 0; i < img_height; i++) {
            if (i < iHeight) {
                for (j = 0; j < img_width; j++) {
                    for (k = 0; k < 8; k++) {
                        int grey = 0;
                        if ((j * 8 + k) < iWidth) {
                            grey = bitmap.getPixel(j * 8 + k, i);
                        } else {
                            grey = 0xffffffff;
                        }
                        int alpha = Color.alpha(grey);
                        int red = Color.red(grey);
                        int green = Color.green(grey);
                        int blue = Color.blue(grey);

                        if ((grey == 0xff000000)
                                ? false
                                : ((alpha == 0xff) && (red < 0x80
                                        || green < 0x80 || blue < 0x80))
                                                ? false
                                                : true) {
                            p[k] = 1;
                        } else {
                            p[k] = 0;
                        }
                    }
                    value = p[0] * 128 + p[1] * 64 + p[2] * 32 + p[3] * 16 + p[4]
                            * 8 + p[5] * 4 + p[6] * 2 + p[7];
                    temp_buf[j] = (byte) value;
                }
                // 行尾超出图片宽度的部分置为 0xff
                if ((iWidth % 8) == 0) {
                    for (k = 0; k < img_width - iWidth / 8; k++) {
                        temp_buf[iWidth / 8 + k] = (byte) 0xff;
                    }
                } else {
                    for (k = 0; k < img_width - iWidth / 8 - 1; k++) {
                        temp_buf[iWidth / 8 + 1 + k] = (byte) 0xff;
                    }
                    temp_buf[iWidth / 8] = GetXORValue(temp_buf[iWidth / 8],
                            iWidth % 8);
                }
                for (j = 0; j < img_width; j++) {
                    rgbdata[j + i * img_width] = temp_buf[j];
                }
            } else {
                for (j = 0; j < img_width; j++) {
                    rgbdata[j + i * img_width] = (byte) 0xff;
                }
            }
        }
        int X_width2 = X_width / 256;
        int X_width2_remain = X_width % 256;
        int il_byte2 = X_width2 * 256 + X_width2_remain;
        // 每行：1B 2A m nL nH data + 0D 1B 4A n
        int il_length_print = il_byte2 + 9;

        // il_byte2 now holds the size of the two-line band, so il_byte2/2 below is the start of
        // the second line, the same offset as il_length_print.
        il_byte2 = il_length_print * 2;
        byte[] temp_data = new byte[il_byte2];
        for (i = 0; i < il_byte2; i++) {
            temp_data[i] = (byte) (0);
        }
        temp_data[0] = 0x1b;
        temp_data[1] = 0x2a;
        temp_data[2] = (byte) (0x01);
        temp_data[3] = (byte) (X_width2_remain);
        temp_data[4] = (byte) (X_width2);
        
        temp_data[il_length_print - 4] = 0x0d;
        temp_data[il_length_print - 3] = 0x1b;
        temp_data[il_length_print - 2] = 0x4a;
        temp_data[il_length_print - 1] = (byte) (0x01);
       
        temp_data[il_byte2 / 2] = 0x1b;
        temp_data[il_byte2 / 2 + 1] = 0x2a;
        temp_data[il_byte2 / 2 + 2] = (byte) (0x01);
        temp_data[il_byte2 / 2 + 3] = (byte) (X_width2_remain);
        temp_data[il_byte2 / 2 + 4] = (byte) (X_width2);

        temp_data[il_byte2 - 4] = 0x0d;
        temp_data[il_byte2 - 3] = 0x1b;
        temp_data[il_byte2 - 2] = 0x4a;
        temp_data[il_byte2 - 1] = (byte) (0x0f);

        byte[] XOR = new byte[] { (byte) 0x80, (byte) 0x40, (byte) 0x20,
                (byte) 0x10, (byte) 0x08, (byte) 0x04, (byte) 0x02,
                (byte) 0x01 };
        byte[] tmp = new byte[16];
        int ux;
        // Each band takes 16 rows: even rows go into the first line and odd rows into the second,
        // with the top row of each set in bit 7.
        for (i = 0; i < (img_height / 8 / 2); i++) {
            ux = 0;
            for (j = 0; j < (il_length_print - 9) / 8; j++) {

                for (int m = 0; m < 16; m++) {
                    tmp[m] = rgbdata[(16 * i + m) * (img_width) + j];
                }
                for (int n = 0; n < 8; n++) {
                    // even rows go to the first line
                    p[0] = ((tmp[0] & XOR[n]) == 0x00 ? 1 : 0);
                    p[1] = ((tmp[2] & XOR[n]) == 0x00 ? 1 : 0);
                    p[2] = ((tmp[4] & XOR[n]) == 0x00 ? 1 : 0);
                    p[3] = ((tmp[6] & XOR[n]) == 0x00 ? 1 : 0);
                    p[4] = ((tmp[8] & XOR[n]) == 0x00 ? 1 : 0);
                    p[5] = ((tmp[10] & XOR[n]) == 0x00 ? 1 : 0);
                    p[6] = ((tmp[12] & XOR[n]) == 0x00 ? 1 : 0);
                    p[7] = ((tmp[14] & XOR[n]) == 0x00 ? 1 : 0);

                    value = p[0] * 128 + p[1] * 64 + p[2] * 32 + p[3] * 16
                            + p[4] * 8 + p[5] * 4 + p[6] * 2 + p[7];
                    temp_data[5 + ux] = (byte) (value);
                    // odd rows go to the second line
                    p[0] = ((tmp[1] & XOR[n]) == 0x00 ? 1 : 0);
                    p[1] = ((tmp[3] & XOR[n]) == 0x00 ? 1 : 0);
                    p[2] = ((tmp[5] & XOR[n]) == 0x00 ? 1 : 0);
                    p[3] = ((tmp[7] & XOR[n]) == 0x00 ? 1 : 0);
                    p[4] = ((tmp[9] & XOR[n]) == 0x00 ? 1 : 0);
                    p[5] = ((tmp[11] & XOR[n]) == 0x00 ? 1 : 0);
                    p[6] = ((tmp[13] & XOR[n]) == 0x00 ? 1 : 0);
                    p[7] = ((tmp[15] & XOR[n]) == 0x00 ? 1 : 0);

                    value = p[0] * 128 + p[1] * 64 + p[2] * 32 + p[3] * 16
                            + p[4] * 8 + p[5] * 4 + p[6] * 2 + p[7];
                    temp_data[il_length_print + 5 + ux] = (byte) (value);
                    ux++;
                }
            }

            // Appended as a copy; the next band overwrites only the data slots of temp_data.
            AddByteToBuffer(temp_data);
        }

        Log.v(TAG, String.format(
                "300K144:%dx%d,%d bytes", X_width, img_height,
                m_byData.length));

        return m_byData;
    }

    /**
     * Reads a 1-bit BMP and builds a single 1C 71 block with a 7-byte header, followed by column
     * data in which each dot column runs top to bottom as consecutive bytes. The result is stored
     * in m_byData and also returned.
     */
    private static byte[] my_getNVData(String fileName, int iType) {

        FileInputStream is = null;
        File file = new File(fileName);
        try {
            is = new FileInputStream(file);
        } catch (FileNotFoundException e2) {
            e2.printStackTrace();
            return null;
        }

        byte[] buf = new byte[54];

        try {
            is.read(buf, 0, 54); // read bmp head 54 byte
            // Is the bmp data format black and white image
            if ((buf[28] != 1)) {
                is.close();
                Log.e(TAG, "the file format is wrong!");
                return null;
            }

            // Get the width and height of the original image (little-endian)
            int width = ((buf[21] & 0xff) << 24) + ((buf[20] & 0xff) << 16)
                    + ((buf[19] & 0xff) << 8) + (buf[18] & 0xff);
            int height = ((buf[25] & 0xff) << 24) + ((buf[24] & 0xff) << 16)
                    + ((buf[23] & 0xff) << 8) + (buf[22] & 0xff);

            int img_width = ((width + 31) / 8) / 4 * 32;
            // Pads the height to a multiple of 8, so that every vertical byte is complete.
            int img_height = ((height + 7) / 8) * 8;

            int il_byte = img_width * img_height / 8;
            byte[] imagedata = new byte[il_byte];

            is.read(buf, 0, 8);
            byte[] temp_buf = new byte[img_width / 8];

            for (int i = 0; i < img_height; i++) {
                if (i < height) {
                    is.read(temp_buf, 0, img_width / 8);
                    if ((width % 8) == 0) {
                        for (int j = 0; j < ((img_width / 8 - width / 8)); j++) {
                            temp_buf[(width / 8) + j] = (byte) (0xff);
                        }
                    } else {
                        for (int j = 0; j < ((img_width / 8 - width / 8 - 1)); j++) {
                            temp_buf[(width / 8) + 1 + j] = (byte) (0xff);
                        }
                        temp_buf[width / 8] = GetXORValue(temp_buf[width / 8],
                                width % 8);
                    }
                    for (int j = 0; j < img_width / 8; j++) {
                        imagedata[(height - i - 1) * (img_width / 8) + j] = temp_buf[j];
                    }
                } else {
                    for (int j = 0; j < img_width / 8; j++) {
                        imagedata[j + (img_width / 8) * i] = (byte) 255;
                    }
                }
            }

            is.close();

            int X_width;
            int Y_width;
            // Limits the width to 104 bytes (832 dots) and the height to 113 groups of 8 (904
            // rows). A larger image is cropped to its top-left part, because only the first
            // X_width byte columns and Y_width*8 rows are read.
            if (img_width > 832) {
                X_width = 104;
            } else {
                X_width = img_width / 8;
            }
            if (img_height > 904) {
                Y_width = 113;
            } else {
                Y_width = img_height / 8;
            }

            // For a 100x20 BMP: X_width 16 and Y_width 3 give 384 data bytes, so the buffer is 391
            // bytes.
            int data_length = X_width * Y_width * 8;
            int my_printer_length = data_length + 7;

            if (null != m_byData) {
                m_byData = null;
            }
            m_byData = new byte[my_printer_length];
            // FS q: 定义NV位图
            m_byData[0] = 0x1c;
            m_byData[1] = 0x71;
            // iType fills the third byte. The width and height follow as low-byte/high-byte pairs
            // whose high bytes stay 0, which the limits of 104 and 113 allow.
            m_byData[2] = (byte) (iType);
            m_byData[3] = (byte) (X_width);
            m_byData[4] = 0;
            m_byData[5] = (byte) (Y_width);
            m_byData[6] = 0;

            // Pre-filled blank, although the loops below write all X_width*8*Y_width data slots.
            for (int i = 0; i < data_length; i++) {
                m_byData[7 + i] = (byte) (0xff);
            }

            int i, value_odd, j, y;
            byte[] p_odd = new byte[8];
            byte[] XOR = new byte[] { (byte) 0x80, (byte) 0x40, (byte) 0x20,
                    (byte) 0x10, (byte) 0x08, (byte) 0x04, (byte) 0x02,
                    (byte) 0x01 };

            byte[] temp_image = new byte[Y_width * 8];

            // Column i of the row bytes, bit j and row group y/8 map to offset 7 + i*Y_width*8 +
            // j*Y_width + y/8. With Y_width 3, dot column 9 (i=1, j=1) starts at 7 + 24 + 3 = 34.
            for (i = 0; i < X_width; i++) {
                // 首先记录有效的数据
                for (int m = 0; m < Y_width * 8; m++) {
                    // Java evaluates this as (m*img_width)/8, which is exact because img_width is
                    // a multiple of 32. temp_image thus gets byte column i of each row, from the
                    // top down.
                    temp_image[m] = imagedata[m * img_width / 8 + i];
                }

                for (j = 0; j < 8; j++) {
                    for (y = 0; y < Y_width * 8; y += 8) {
                        int n = y;
                        // A clear source bit becomes a set output bit, with the top row of each
                        // 8-row group in bit 7.
                        p_odd[0] = (byte) (((temp_image[n] & (byte) XOR[j]) == 0x00) ? 1
                                : 0);
                        n++;
                        p_odd[1] = (byte) (((temp_image[n] & (byte) XOR[j]) == 0x00) ? 1
                                : 0);
                        n++;
                        p_odd[2] = (byte) (((temp_image[n] & (byte) XOR[j]) == 0x00) ? 1
                                : 0);
                        n++;
                        p_odd[3] = (byte) (((temp_image[n] & (byte) XOR[j]) == 0x00) ? 1
                                : 0);
                        n++;
                        p_odd[4] = (byte) (((temp_image[n] & (byte) XOR[j]) == 0x00) ? 1
                                : 0);
                        n++;
                        p_odd[5] = (byte) (((temp_image[n] & (byte) XOR[j]) == 0x00) ? 1
                                : 0);
                        n++;
                        p_odd[6] = (byte) (((temp_image[n] & (byte) XOR[j]) == 0x00) ? 1
                                : 0);
                        n++;
                        p_odd[7] = (byte) (((temp_image[n] & (byte) XOR[j]) == 0x00) ? 1
                                : 0);

                        value_odd = p_odd[0] * 128 + p_odd[1] * 64
                                + p_odd[2] * 32 + p_odd[3] * 16 + p_odd[4] * 8
                                + p_odd[5] * 4 + p_odd[6] * 2 + p_odd[7];
                        m_byData[7
                                + (i * Y_width * 8 + (y + j * Y_width * 8) / 8)] = (byte) (value_odd);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "Get nv data exception!");
            return null;
        }
        return m_byData;
    }

    /**
     * Keeps the top num bits of a, counting from the most significant bit, and sets the remaining
     * 8-num bits to 1. For example, a = 0x00 with num = 3 gives 0x1F, and a = 0xA0 with num = 4
     * gives 0xAF. A num of 0 gives 0xFF.
     */
    private static byte GetXORValue(byte a, int num) {
        byte[] XOR = new byte[] { (byte) 0x80, (byte) 0x40, (byte) 0x20,
                (byte) 0x10, (byte) 0x08, (byte) 0x04, (byte) 0x02,
                (byte) 0x01 };
        byte XOR_value = 0;
        int[] b = new int[8];

        for (int i = 0; i < 8; i++) {
            if (i < num) {
                if ((XOR[i] & a) == 0x00) {
                    b[i] = 0;
                } else {
                    b[i] = 1;
                }
            } else {
                b[i] = 1;
            }
        }
        for (int i = 0; i < 8; i++) {
            // XOR[0] is the negative byte -128, but += narrows to a byte after every step, so the
            // two's-complement result still has exactly the chosen bits; all eight bits set gives
            // 0xFF.
            XOR_value += (b[i] * XOR[i]);
        }

        return XOR_value;
    }

    private static boolean my_RunCmd(String cmd) {
        return true;
    }

    /**
     * Callers reach this only after the stream opened successfully, so is is never null here.
     */
    private static void closeStream(FileInputStream is) {
        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a widthPix x heightPix ARGB bitmap in pure black and white. Encoding uses UTF-8 and
     * the highest error-correction level, H. It returns null for null or empty text and when ZXing
     * throws a WriterException.
     */
    public static Bitmap makeQRImage(String text, int widthPix, int heightPix) {
        try {
            if (text == null || "".equals(text)) {
                return null;
            }
            // 把输入的文本转为二维码
            Map<EncodeHintType, Object> hst = new HashMap<EncodeHintType, Object>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix bitMatrix = writer.encode(text, BarcodeFormat.QR_CODE,
                    widthPix, heightPix, hst);
            int width = widthPix;
            int height = heightPix;
            // Only the requested size is copied out of the matrix; a set module becomes opaque
            // black and every other pixel opaque white.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y))
                        pixels[y * width + x] = 0xff000000;
                    else
                        pixels[y * width + x] = 0xffffffff;
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;

        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 把两个位图覆盖合成为一个位图，以底层位图的长宽为基准
     *
     * @param backBitmap
     *            在底部的位图
     * @param frontBitmap
     *            盖在上面的位图（居中绘制）
     * @return 合成后的位图，backBitmap 为 null 时返回 null
     */
    public static Bitmap composeWatermark(Bitmap backBitmap,
            Bitmap frontBitmap) {
        // The result always has the size of backBitmap.
        if (backBitmap == null) {
            return null;
        }

        int width = backBitmap.getWidth();
        int height = backBitmap.getHeight();
        Bitmap newmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);

        Canvas cv = new Canvas(newmap);

        // Centres the front image: a 200x200 back with a 50x50 front draws the front at (75, 75).
        // A front larger than the back gives negative offsets, and its edges are clipped.
        int x = (backBitmap.getWidth() - frontBitmap.getWidth()) / 2;
        int y = (backBitmap.getHeight() - frontBitmap.getHeight()) / 2;

        // 绘制背景图
        cv.drawBitmap(backBitmap, 0, 0, null);

        cv.drawBitmap(frontBitmap, x, y, null);

        // 保存
        cv.save();

        // 存储
        cv.restore();

        return newmap;

    }

    /**
     * Each call allocates a new array and copies everything accumulated so far plus the new bytes
     * into it.
     */
    private static void AddByteToBuffer(byte[] bytes) {
        m_byData = byteMerger(m_byData, bytes);
    }

    /**
     * bt1 may be null and bt2 must not be. The result is always a new array of bt1.length +
     * bt2.length bytes.
     */
    private static byte[] my_byteMerger(byte[] bt1, byte[] bt2) {
        byte[] bt3;
        if (bt1 != null) {
            bt3 = new byte[bt1.length + bt2.length];
            System.arraycopy(bt1, 0, bt3, 0, bt1.length);
            System.arraycopy(bt2, 0, bt3, bt1.length, bt2.length);
        } else {
            bt3 = new byte[bt2.length];
            System.arraycopy(bt2, 0, bt3, 0, bt2.length);
        }
        return bt3;

    }

    /**
     * Matches only ASCII digits 0 to 9 over the whole string, so "-1" and "1.5" return false.
     * Because of the *, the empty string returns true.
     */
    public static boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    // Base64字符串转换为Bitmap
    public static Bitmap convertStringToBitmap(String src) {
        try {
            byte[] bitmapArray;
            // Any exception, such as invalid Base64 input, yields null. decodeByteArray also
            // returns null when the decoded bytes are not an image.
            bitmapArray = Base64.decode(src, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * rotate is in degrees. The result has the bounding size of the rotated image: a 200x100
     * bitmap turned 90 degrees becomes 100x200. Filtering is on.
     */
    public static Bitmap rotaingBitmap(int rotate, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotate);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    // 将两个位图拼接在一起成为一个位图
    public static Bitmap joinBitmap(Bitmap first, Bitmap second) {
        // Stacks second below first, both aligned to the left edge. The width is the larger of the
        // two and the height is their sum, so 300x100 and 200x50 give 300x150. The area not
        // covered by the narrower bitmap stays transparent.
        int width = first.getWidth();
        int height = first.getHeight();
        int width_second = second.getWidth();
        if (width_second > width) {
            width = width_second;
        }
        int height_second = second.getHeight();

        Bitmap jointBitmap = Bitmap.createBitmap(width, height + height_second, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(jointBitmap);
        canvas.drawBitmap(first, 0, 0, null);
        canvas.drawBitmap(second, 0, height, null);
        return jointBitmap;
    }

    /**
     * Wraps text to the width of area, keeping only as many lines as fit its height, and centres
     * the block vertically. aligntype 2 aligns right, 1 centres, and any other value aligns left.
     * The caller's paint keeps the alignment set here after the call returns.
     */
    public static void drawLinesText(Canvas canvas, Rect area, TextPaint paint,
            int aligntype, String text) {
        Vector<String> vecStr = getTextLinesVector(paint, text,
                area.height(), area.width());
        // The lines are joined with newlines, so the StaticLayout breaks exactly where
        // getTextLinesVector did.
        String s = vectorToString(vecStr);
        StaticLayout layout = new StaticLayout(s, paint,
                area.width(), Layout.Alignment.ALIGN_NORMAL, 1, 0, true);
        // save and restore bracket the translation, so the caller's canvas transform is back in
        // place afterward.
        canvas.save();

        // The vertical offset is half the leftover height: an area 100 high with two lines of font
        // height 30 starts at top + 20. The x origin is moved to the right edge or the centre to
        // match the paint alignment set on the line before.
        if (aligntype == 2) {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.translate(area.left + area.width(),
                    area.top + (area.height() - getFontHeight(paint) * vecStr.size()) / 2);
        } else if (aligntype == 1) {
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.translate(area.left + area.width() / 2,
                    area.top + (area.height() - getFontHeight(paint) * vecStr.size()) / 2);
        } else {
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.translate(area.left,
                    area.top + (area.height() - getFontHeight(paint) * vecStr.size()) / 2);
        }
        layout.draw(canvas);
        canvas.restore();// 别忘了restore
    }

    /**
     * Every element is followed by a newline, including the last one.
     */
    private static String vectorToString(Vector<String> vs) {
        StringBuffer sb = new StringBuffer();
        Iterator<String> iter = vs.iterator();
        while (iter.hasNext()) {
            sb.append(iter.next() + "\n");
        }
        return sb.toString();
    }

    /**
     * Breaks text into lines whose rounded-up glyph widths sum to no more than width. It splits at
     * explicit newlines and stops once height/fontHeight lines are collected. For a width of 50
     * and glyphs 20 wide, "abcde" gives "ab", "cd", "e".
     */
    public static Vector<String> getTextLinesVector(TextPaint paint,
            String text, float height, float width) {
        Vector<String> vctStr = new Vector<String>();
        int row = 0;
        // The number of whole lines that fit: a height of 100 with a font height of 30 allows 3.
        int rowcount = (int) (height / getFontHeight(paint));
        int length = text.length();
        int w = 0;
        float[] widths = new float[1];
        char c;
        int rowIndex = 0;
        for (int i = 0; i < length; i++) {
            c = text.charAt(i);
            paint.getTextWidths(String.valueOf(c), widths);
            // A newline ends the current line without being included in it. Text after a trailing
            // newline is empty and adds no line.
            if (c == '\n') {
                row++;
                vctStr.addElement(text.substring(rowIndex, i));
                rowIndex = i + 1;
                w = 0;
            } else {
                w += (int) Math.ceil(widths[0]);
                // The character that overflowed is not included. i is moved back so that the same
                // character is measured again as the first one of the next line.
                if (w > width) {
                    row++;
                    vctStr.addElement(text.substring(rowIndex, i));
                    rowIndex = i;
                    i--;
                    w = 0;
                } else {
                    // Emits the remainder when the last character fits; otherwise the overflow
                    // branch above emits the line and the last character is handled again.
                    if (i == length - 1) {
                        row++;
                        vctStr.addElement(text.substring(rowIndex, length));
                    }
                }
            }
            // Stops as soon as the row limit is reached; any remaining text is dropped.
            if (rowcount == row) {
                break;
            }
        }
        return vctStr;
    }

    /**
     * bottom - top is the full extent of the font, which is larger than ascent plus descent; the
     * line count and the vertical centring are based on it.
     */
    private static float getFontHeight(TextPaint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.bottom - fm.top;
    }

    /**
     * Writes two uppercase hex digits per byte and skips indices past the end of data. For {0x1B,
     * 0x2A}, start 0 and num 3, the result is "1B2A". Negative bytes print as their unsigned
     * value, so -1 gives "FF".
     */
    public static String HexToString(byte[] data, int start, int num) {
        String string = "";
        for (int i = start; i < start + num; ++i) {
            if (i < data.length) {
                String hex = String.format("%02X", data[i]);
                string += hex;
            }
        }
        return string;
    }

    /**
     * Little-endian: 0x12345678 becomes {0x78, 0x56, 0x34, 0x12}.
     */
    public static byte[] intToBytes(int n) {
        byte[] bytes = new byte[4];
        for (int i = 0; i < bytes.length; ++i) {
            bytes[i] = (byte) (n >> (i * 8));
        }
        return bytes;
    }

    /**
     * The inverse of intToBytes: it reads bytes[3] down to bytes[0], so {0x78, 0x56, 0x34, 0x12}
     * gives back 0x12345678. The array needs at least 4 bytes.
     */
    public static int bytesToInt(byte[] bytes) {
        int n = 0;
        for (int i = 0; i < 4; ++i) {
            n <<= 8;
            n |= bytes[3 - i] & 0xff;
        }
        return n;
    }

}
