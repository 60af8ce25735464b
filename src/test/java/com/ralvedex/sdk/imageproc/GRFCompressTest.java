package com.ralvedex.sdk.imageproc;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GRFCompressTest {

    @Test
    public void bitmapBecomesOneBitRowsAndCompressedHexRows() throws Exception {
        // 96 x 3: the top row light; the two lower rows dark at x < 8 and x >= 48.
        // Grey 128 is light, grey 127 is dark.
        Bitmap bitmap = Bitmap.createBitmap(96, 3, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF808080);
        for (int y = 1; y < 3; y++) {
            for (int x = 0; x < 96; x++) {
                if (x < 8 || x >= 48) {
                    bitmap.setPixel(x, y, 0xFF7F7F7F);
                }
            }
        }

        GRFCompress grf = new GRFCompress();
        byte[] rows = new byte[3 * 12];
        assertEquals(0, grf.ImageFormatConvert(bitmap, rows));
        // Rows bottom-up, 12 bytes each (96 bits), a set bit for each light pixel.
        byte[] dark = {0, -1, -1, -1, -1, -1, 0, 0, 0, 0, 0, 0};
        byte[] expected = new byte[36];
        System.arraycopy(dark, 0, expected, 0, 12);
        System.arraycopy(dark, 0, expected, 12, 12);
        Arrays.fill(expected, 24, 36, (byte) -1);
        assertArrayEquals(expected, rows);

        // "00" + ten 'F' + zeros to the end: H0 PF ','; the repeat is ':'; 24 'F' is g(20) J(4) F.
        byte[] out = new byte[64];
        int len = grf.GRFDataCompress(rows, rows.length, 12, out);
        assertEquals("H0PF,\r\n:gJF\r\n", new String(out, 0, len, StandardCharsets.US_ASCII));
    }
}
