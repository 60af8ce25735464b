/*
 * Converts Parcelable objects to and from byte arrays through pooled Parcel instances, and a null
 * input gives null in every direction.
 */
package com.alipay.iot.framework.okipc.api.util;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableUtils {

    public static byte[] marshall(Parcelable parcelable) {
        if (parcelable == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        parcelable.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    /**
     * Returns an obtained Parcel that the caller must recycle. The position is rewound because
     * unmarshall leaves it at the end of the copied data.
     */
    public static Parcel unmarshall(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        return parcel;
    }

    public static <T> T unmarshall(byte[] bytes, Parcelable.Creator<T> creator) {
        if (bytes == null) {
            return null;
        }
        Parcel parcel = unmarshall(bytes);
        T t = creator.createFromParcel(parcel);
        parcel.recycle();
        return t;
    }

}
