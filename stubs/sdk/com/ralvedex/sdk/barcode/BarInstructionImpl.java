// Stand-in for the SNBC label printer (a device): each printed label is kept, as its list of commands, in BarPrinter.PRINTED.
package com.ralvedex.sdk.barcode;

import android.graphics.Bitmap;

import com.ralvedex.sdk.barcode.enumeration.BarCodeType;
import com.ralvedex.sdk.barcode.enumeration.HRIPosition;
import com.ralvedex.sdk.barcode.enumeration.InstructionType;
import com.ralvedex.sdk.barcode.enumeration.PrinterDirection;
import com.ralvedex.sdk.barcode.enumeration.Rotation;
import com.ralvedex.sdk.connect.IDeviceConnect;
import com.ralvedex.sdk.unit.PrnUnit;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BarInstructionImpl {
    public static class BarPrinter {
        public static final List<List<String>> PRINTED = Collections.synchronizedList(new ArrayList<>());
        private final List<String> label = new ArrayList<>();
        private final List<String> fonts = new ArrayList<>();
        private PrinterDirection direction = null;

        public IBarInstruction.ILabelEdit labelEdit() {
            return new IBarInstruction.ILabelEdit() {
                @Override
                public void setColumn(int columns, int gap) {
                    label.add("COLUMN " + columns + "," + gap);
                }

                @Override
                public void setMeasuringUnit(PrnUnit unit) {
                    label.add("UNIT " + unit);
                }

                @Override
                public void setLabelSize(int width, int height) {
                    label.add("SIZE " + width + "," + height);
                }

                @Override
                public void selectPrinterCodepage(int codepage) {
                    label.add("CODEPAGE " + codepage);
                }

                @Override
                public void printText(int x, int y, String font, String text, Rotation rotation, int width, int height, int style) {
                    label.add("TEXT " + x + "," + y + "," + font + "," + rotation + "," + width + "," + height + "," + style + ":" + text);
                }

                @Override
                public void printBarcode1D(int x, int y, BarCodeType type, Rotation rotation, byte[] data, int height, HRIPosition hri, int narrow, int wide) {
                    label.add("BARCODE " + x + "," + y + "," + type + "," + rotation + "," + height + "," + hri + ":" + new String(data, StandardCharsets.UTF_8));
                }

                @Override
                public void printImage(int x, int y, Bitmap image) {
                    label.add("IMAGE " + x + "," + y + "," + image.getWidth() + "x" + image.getHeight());
                }

                @Override
                public void printBarcodeQR(int x, int y, Rotation rotation, String content, int level, int size, int model) {
                    label.add("QR " + x + "," + y + "," + rotation + "," + level + "," + size + ":" + content);
                }
            };
        }

        public IBarInstruction.ILabelQuery labelQuery() {
            return () -> String.join(",", fonts);
        }

        public IBarInstruction.ILabelImageAndFont labelImageAndFont() {
            // Only the name is kept and the font bytes are dropped, so getFontFileName lists the
            // name; the device SDK instead sends the font file to the printer.
            return (font, name) -> fonts.add(name);
        }

        public IBarInstruction.ILabelConfig labelConfig() {
            return direction -> this.direction = direction;
        }

        /** Prints the label edited since the last print, copies times, and starts a new one. */
        public IBarInstruction.ILabelControl labelControl() {
            return (copies, sets) -> {
                List<String> printed = new ArrayList<>(label);
                printed.add("DIRECTION " + direction);
                for (int i = 0; i < copies; i++) PRINTED.add(printed);
                label.clear();
            };
        }

        public static class BarPrinterBuilder {
            private IDeviceConnect connect;
            private InstructionType instructionType;

            public void buildDeviceConnenct(IDeviceConnect connect) {
                this.connect = connect;
            }

            public void buildInstruction(InstructionType instructionType) {
                this.instructionType = instructionType;
            }

            public BarPrinter getBarPrinter() {
                return connect == null || instructionType == null ? null : new BarPrinter();
            }
        }
    }
}
