// Stand-in for the SNBC label-printer SDK (device SDK, not served): the instruction groups of a label printer.
package com.ralvedex.sdk.barcode;

import android.graphics.Bitmap;

import com.ralvedex.sdk.barcode.enumeration.BarCodeType;
import com.ralvedex.sdk.barcode.enumeration.HRIPosition;
import com.ralvedex.sdk.barcode.enumeration.PrinterDirection;
import com.ralvedex.sdk.barcode.enumeration.Rotation;
import com.ralvedex.sdk.unit.PrnUnit;

public interface IBarInstruction {
    interface ILabelEdit {
        void setColumn(int columns, int gap);

        void setMeasuringUnit(PrnUnit unit);

        void setLabelSize(int width, int height);

        void selectPrinterCodepage(int codepage);

        void printText(int x, int y, String font, String text, Rotation rotation, int width, int height, int style);

        void printBarcode1D(int x, int y, BarCodeType type, Rotation rotation, byte[] data, int height, HRIPosition hri, int narrow, int wide);

        void printImage(int x, int y, Bitmap image);

        void printBarcodeQR(int x, int y, Rotation rotation, String content, int level, int size, int model);
    }

    interface ILabelQuery {
        String getFontFileName();
    }

    interface ILabelImageAndFont {
        void downloadTTF(byte[] font, String name);
    }

    interface ILabelConfig {
        void setPrintDirection(PrinterDirection direction);
    }

    interface ILabelControl {
        void print(int copies, int sets);
    }
}
