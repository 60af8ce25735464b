/*
 * Converts packets to and from Android Bundles using a flat key layout. The Bundle holds the
 * version and type codes, the attribute and parameter counts, then one entry per attribute and per
 * parameter, keyed by the DataPacker prefixes. Each attribute gets an index entry holding its type
 * code, plus a value entry named by that code. load reads the same keys back and chooses the
 * packet subclass from the type code. The packer keeps no state and is shared through a lazily
 * created singleton.
 */
package com.alipay.iot.framework.okipc.api.protocol;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;

import com.alipay.iot.framework.okipc.api.logger.IpcLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class BundleDataPacker implements DataPacker<Bundle> {

    private static final String TAG = BundleDataPacker.class.getSimpleName();

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile BundleDataPacker sBundleDataPacker;

    private BundleDataPacker() {
    }

    public static BundleDataPacker getInstance() {
        if (sBundleDataPacker == null) {
            synchronized (BundleDataPacker.class) {
                if (sBundleDataPacker == null) {
                    sBundleDataPacker = new BundleDataPacker();
                }
            }
        }
        return sBundleDataPacker;
    }

    @Override
    public Bundle dump(Packet packet) {
        if (packet == null) {
            return null;
        }

        Bundle bundle = new Bundle();

        bundle.putInt(VERSION, packet.header.version);
        bundle.putInt(TYPE, packet.header.type.code);

        int attrSize = packet.body.attrs.size();
        int paramsSize = packet.body.params.size();

        bundle.putInt(ATTR_COUNT, attrSize);
        bundle.putInt(PARAMS_COUNT, paramsSize);

        // Index i maps to the attribute's type code, so type 7 at position 0 writes attr_index_0 =
        // 7 and its value under attr_7; load needs the index entries to find the value keys.
        for (int i = 0; i < attrSize; i++) {
            int attrType = packet.body.attrs.keyAt(i);
            Attribute attribute = packet.body.attrs.get(attrType);

            bundle.putInt(ATTR_INDEX_PREFIX + i, attrType);
            // toBundle skips a null or unsupported value, but the index entry is still written, so
            // load finds no value under that key and gets null.
            toBundle(bundle, ATTR_PREFIX + attrType, attribute.value);
        }

        for (int i = 0; i < paramsSize; i++) {
            Object value = packet.body.params.get(i);

            // Parameters keep their position as params_0, params_1 and so on; a null one writes no
            // key but still counts, so load restores null at the same index.
            toBundle(bundle, PARAMS_PREFIX + i, value);
        }

        return bundle;
    }

    private void toBundle(Bundle bundle, String key, Object value) {
        if (value == null) {
            return;
        }

        // Check order matters: exact-class tests come first, then CharSequence, IBinder and
        // ArrayList, and Parcelable is tested before Serializable, so a class that is both is
        // stored as Parcelable.
        Class clazz = value.getClass();

        if (clazz == short.class || clazz == Short.class) {
            bundle.putShort(key, (Short) value);
        } else if (clazz == int.class || clazz == Integer.class) {
            bundle.putInt(key, (Integer) value);
        } else if (clazz == long.class || clazz == Long.class) {
            bundle.putLong(key, (Long) value);
        } else if (clazz == float.class || clazz == Float.class) {
            bundle.putFloat(key, (Float) value);
        } else if (clazz == double.class || clazz == Double.class) {
            bundle.putDouble(key, (Double) value);
        } else if (clazz == byte.class || clazz == Byte.class) {
            bundle.putByte(key, (Byte) value);
        } else if (clazz == boolean.class || clazz == Boolean.class) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (clazz == char.class || clazz == Character.class) {
            bundle.putChar(key, (Character) value);
        } else if (clazz == short[].class) {
            bundle.putShortArray(key, (short[]) value);
        } else if (clazz == int[].class) {
            bundle.putIntArray(key, (int[]) value);
        } else if (clazz == long[].class) {
            bundle.putLongArray(key, (long[]) value);
        } else if (clazz == float[].class) {
            bundle.putFloatArray(key, (float[]) value);
        } else if (clazz == double[].class) {
            bundle.putDoubleArray(key, (double[]) value);
        } else if (clazz == byte[].class) {
            bundle.putByteArray(key, (byte[]) value);
        } else if (clazz == boolean[].class) {
            bundle.putBooleanArray(key, (boolean[]) value);
        } else if (clazz == char[].class) {
            bundle.putCharArray(key, (char[]) value);
        } else if (clazz == String[].class) {
            bundle.putStringArray(key, (String[]) value);
        } else if (clazz == String.class) {
            bundle.putString(key, (String) value);
        } else if (clazz == Bundle.class) {
            bundle.putBundle(key, (Bundle) value);
        } else if (clazz == CharSequence[].class) {
            bundle.putCharSequenceArray(key, (CharSequence[]) value);
        } else if (clazz == Parcelable[].class) {
            bundle.putParcelableArray(key, (Parcelable[]) value);
        } else if (value instanceof CharSequence) {
            bundle.putCharSequence(key, (CharSequence) value);
        } else if (value instanceof IBinder) {
            bundle.putBinder(key, (IBinder) value);
        } else if (value instanceof ArrayList) {
            List list = (List) value;
            // An empty list has no element to inspect, so it is stored through
            // putParcelableArrayList whatever element type it was meant to hold.
            if (list.isEmpty()) {
                bundle.putParcelableArrayList(key, (ArrayList) value);
            } else {
                // Only the first element decides the list kind: [1, 2] becomes an Integer list and
                // a list of Strings a CharSequence list; any other element type is logged and no
                // key is written.
                Object obj = list.get(0);
                if (obj instanceof Integer) {
                    bundle.putIntegerArrayList(key, (ArrayList) value);
                } else if (obj instanceof CharSequence) {
                    bundle.putCharSequenceArrayList(key, (ArrayList) value);
                } else if (obj instanceof Parcelable) {
                    bundle.putParcelableArrayList(key, (ArrayList) value);
                } else {
                    IpcLogger.w(TAG, "not support list class " +
                            "type " + obj.getClass() + "; key=" + key + "; value=" + obj);
                }
            }
        } else if (value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            bundle.putSerializable(key, (Serializable) value);
        } else {
            // Unsupported values are logged and skipped, not thrown, so the reading side finds the
            // key absent.
            IpcLogger.w(TAG, "not support class " + clazz + "; key=" + key + "; value=" + value);
        }
    }

    @Override
    public Packet load(Bundle bundle) {
        if (bundle == null) {
            return null;
        }

        Packet packet = null;

        // getInt returns 0 for a missing key; if the type code matches none of the four packet
        // kinds, load returns null.
        int version = bundle.getInt(VERSION);
        int type = bundle.getInt(TYPE);

        if (type == Packet.PacketType.CALL.code) {
            packet = new Call(version);
        } else if (type == Packet.PacketType.RESULT.code) {
            packet = new Result(version);
        } else if (type == Packet.PacketType.ACK.code) {
            packet = new Ack(version);
        } else if (type == Packet.PacketType.PROGRESS.code) {
            packet = new Progress(version);
        }
        if (packet == null) {
            return null;
        }

        int attrSize = bundle.getInt(ATTR_COUNT);
        int paramsSize = bundle.getInt(PARAMS_COUNT);

        for (int i = 0; i < attrSize; i++) {
            int attrType = bundle.getInt(ATTR_INDEX_PREFIX + i);

            // Attribute codes that AttrType.from does not recognise are skipped rather than
            // failing the whole load.
            Packet.AttrType attr = Packet.AttrType.from(attrType);
            if (attr == null) {
                continue;
            }

            Object value = bundle.get(ATTR_PREFIX + attrType);
            packet.body.addAttr(attr, value);
        }

        for (int i = 0; i < paramsSize; i++) {
            Object value = bundle.get(PARAMS_PREFIX + i);
            packet.body.params.add(value);
        }

        return packet;
    }
}
