// Stand-in for the Xprinter SDK (device SDK, not served): turns a bitmap into printer dots.
package net.posprinter.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

public class BitmapToByteData {
    public enum BmpType {
        Dithering
    }

    /** true where a dot is printed; Floyd-Steinberg error diffusion over the grey levels. */
    static boolean[][] toDots(Bitmap bitmap, BmpType type) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float[][] grey = new float[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = bitmap.getPixel(x, y);
                float level = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000f;
                grey[y][x] = Color.alpha(c) < 128 ? 255f : level;
            }
        }
        boolean[][] dots = new boolean[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float old = grey[y][x];
                float now = old < 128 ? 0 : 255;
                dots[y][x] = now == 0;
                float error = old - now;
                if (x + 1 < width) grey[y][x + 1] += error * 7 / 16;
                if (y + 1 < height) {
                    if (x > 0) grey[y + 1][x - 1] += error * 3 / 16;
                    grey[y + 1][x] += error * 5 / 16;
                    if (x + 1 < width) grey[y + 1][x + 1] += error / 16;
                }
            }
        }
        return dots;
    }
}
