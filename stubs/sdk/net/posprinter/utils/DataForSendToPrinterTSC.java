// Stand-in for the Xprinter SDK (device SDK, not served): builds TSPL label commands, text in GB2312.
package net.posprinter.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

public class DataForSendToPrinterTSC {
    private static final Charset CHARSET = Charset.forName("GB2312");

    public static byte[] sizeBymm(double width, double height) {
        return bytes("SIZE " + width + " mm," + height + " mm\r\n");
    }

    public static byte[] gapBymm(double gap, double offset) {
        return bytes("GAP " + gap + " mm," + offset + " mm\r\n");
    }

    public static byte[] cls() {
        return bytes("CLS\r\n");
    }

    public static byte[] text(int x, int y, String font, int rotation, int xScale, int yScale, String content) {
        return bytes("TEXT " + x + "," + y + ",\"" + font + "\"," + rotation + "," + xScale + "," + yScale + ",\"" + content + "\"\r\n");
    }

    public static byte[] barCode(int x, int y, String type, int height, int readable, int rotation, int narrow, int wide, String content) {
        return bytes("BARCODE " + x + "," + y + ",\"" + type + "\"," + height + "," + readable + "," + rotation + "," + narrow + "," + wide + ",\"" + content + "\"\r\n");
    }

    public static byte[] qrCode(int x, int y, String level, int cellWidth, String model, int rotation, String content) {
        return bytes("QRCODE " + x + "," + y + "," + level + "," + cellWidth + ",A," + rotation + ",M" + model + ",\"" + content + "\"\r\n");
    }

    /** A set bit is a blank dot, as TSPL's BITMAP wants. */
    public static byte[] bitmap(int x, int y, int mode, Bitmap bitmap, BitmapToByteData.BmpType type) {
        boolean[][] dots = BitmapToByteData.toDots(bitmap, type);
        int height = dots.length;
        int width = height == 0 ? 0 : dots[0].length;
        int widthBytes = (width + 7) / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(bytes("BITMAP " + x + "," + y + "," + widthBytes + "," + height + "," + mode + ","));
        for (boolean[] row : dots) {
            for (int col = 0; col < widthBytes; col++) {
                int bits = 0xFF;
                for (int bit = 0; bit < 8; bit++) {
                    int px = col * 8 + bit;
                    if (px < width && row[px]) bits &= ~(0x80 >> bit);
                }
                out.write(bits);
            }
        }
        out.writeBytes(bytes("\r\n"));
        return out.toByteArray();
    }

    public static byte[] print(int copies) {
        return bytes("PRINT " + copies + ",1\r\n");
    }

    public static byte[] sound(int level, int interval) {
        return bytes("SOUND " + level + "," + interval + "\r\n");
    }

    private static byte[] bytes(String text) {
        return text.getBytes(CHARSET);
    }
}
