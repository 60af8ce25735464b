/*
 * Parcelable record of how something is shown: mode, width and height, x and y position, a float
 * flag, a display id and a navigation flag. writeToParcel and the Parcel constructor must keep one
 * field order. CREATOR lets Android rebuild an instance from the parcel.
 */
package com.alipay.iot.apaas.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DisplayData implements Parcelable {
    /**
     * Marks a width or height that was not set.
     */
    public static final int UNDEFINED = -1;

    public int displayMode;
    //展示宽度，默认为UNDEFINED
    public int displayWidth = UNDEFINED;
    //展示高度，默认为UNDEFINED
    public int displayHeight = UNDEFINED;
    public int displayX;
    public int displayY;
    public boolean isFloat;
    /**
     * displayMode, displayX and displayY are left at Java's default of 0, like displayId.
     */
    public int displayId = 0;
    public boolean showNavigation = false;

    public DisplayData() {

    }

    protected DisplayData(Parcel in) {
        displayMode = in.readInt();
        displayWidth = in.readInt();
        displayHeight = in.readInt();
        displayX = in.readInt();
        displayY = in.readInt();
        // Each boolean travels as one byte, and any nonzero byte reads back as true.
        isFloat = in.readByte() != 0;
        displayId = in.readInt();
        showNavigation = in.readByte() != 0;
    }

    /**
     * Android unmarshals the type through this public static field named CREATOR; createFromParcel
     * delegates to the protected constructor.
     */
    public static final Creator<DisplayData> CREATOR = new Creator<DisplayData>() {
        @Override
        public DisplayData createFromParcel(Parcel in) {
            return new DisplayData(in);
        }

        @Override
        public DisplayData[] newArray(int size) {
            return new DisplayData[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must mirror the Parcel constructor: mode, width, height, x, y, isFloat,
        // displayId, then showNavigation.
        dest.writeInt(displayMode);
        dest.writeInt(displayWidth);
        dest.writeInt(displayHeight);
        dest.writeInt(displayX);
        dest.writeInt(displayY);
        dest.writeByte((byte) (isFloat ? 1 : 0));
        dest.writeInt(displayId);
        dest.writeByte((byte) (showNavigation ? 1 : 0));
    }

    @Override
    public String toString() {
        return "DisplayData{" +
                "displayMode=" + displayMode +
                ", displayWidth=" + displayWidth +
                ", displayHeight=" + displayHeight +
                ", displayX=" + displayX +
                ", displayY=" + displayY +
                ", isFloat=" + isFloat +
                ", displayId=" + displayId +
                ", showNavigation=" + showNavigation +
                '}';
    }
}
