/*
 * Models an IPC message as a header (version and packet type) plus a body that holds keyed
 * attributes and an ordered parameter list. Attributes sit in a SparseArray keyed by the AttrType
 * code, so setting the same attribute twice keeps only the last value. Typed getters look the code
 * up and hand conversion to the stored Attribute, falling back to null or a caller default when
 * the key is absent. Packet's own setters and getters are thin wrappers over the body.
 */
package com.alipay.iot.framework.okipc.api.protocol;

import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * 报文组成
 */
public class Packet {

    /**
     * Kind of packet; code is the numeric value for each kind, from CALL 0 through RESULT 3.
     */
    public enum PacketType {
        CALL(0x00),
        ACK(0x01),
        PROGRESS(0x02),
        RESULT(0x03);

        public final int code;

        PacketType(int code) {
            this.code = code;
        }

    }

    /**
     * Attribute keys; code is the SparseArray key used by PacketBody, so two keys sharing a code
     * would overwrite each other.
     */
    public enum AttrType {
        SERVER(0x00),
        METHOD(0x01),
        MID(0x02),
        SUB_CODE(0x03),
        SUB_MESSAGE(0x04),
        TIMEOUT(0x05),
        EXCEPTION(0x06),  // throwable
        DATA_TYPE(0X07);

        public final int code;

        AttrType(int code) {
            this.code = code;
        }

        /**
         * Maps a numeric code back to its key; any code outside 0 to 7 yields null, so callers
         * must handle an unknown attribute.
         */
        public static AttrType from(int code) {
            if (code == 0) {
                return SERVER;
            } else if (code == 1) {
                return METHOD;
            } else if (code == 2) {
                return MID;
            } else if (code == 3) {
                return SUB_CODE;
            } else if (code == 4) {
                return SUB_MESSAGE;
            } else if (code == 5) {
                return TIMEOUT;
            } else if (code == 6) {
                return EXCEPTION;
            } else if (code == 7) {
                return DATA_TYPE;
            }
            return null;
        }
    }

    public static class PacketHeader {

        PacketHeader(int version, PacketType type) {
            this.version = version;
            this.type = type;
        }

        public final int version;

        public final PacketType type;
    }

    public static class PacketBody {

        /**
         * Each AttrType code holds at most one Attribute.
         */
        public final SparseArray<Attribute> attrs = new SparseArray<>();
        /**
         * Call parameters, kept in insertion order.
         */
        public final List<Object> params = new java.util.ArrayList<>();

        /**
         * Wraps the value with its code without any check here, replacing any attribute already
         * stored under the same key.
         */
        public void addAttr(AttrType key, Object value) {
            Attribute attr = new Attribute(key.code, value);
            attrs.put(key.code, attr);
        }

        /**
         * Null when the key was never set; otherwise the Attribute does the conversion.
         */
        public String getStringAttr(AttrType key) {
            Attribute attr = attrs.get(key.code);
            if (attr == null) {
                return null;
            }
            return attr.toStr();
        }

        public long getLongAttr(AttrType key, long defaultVal) {
            Attribute attr = attrs.get(key.code);
            if (attr == null) {
                return defaultVal;
            }
            return attr.toLong(defaultVal);
        }

        /**
         * defaultVal is returned when the key is absent and is also passed on to the Attribute's
         * own conversion.
         */
        public int getIntAttr(AttrType key, int defaultVal) {
            Attribute attr = attrs.get(key.code);
            return attr == null ? defaultVal : attr.toInt(defaultVal);
        }

        public Throwable getException(AttrType key) {
            Attribute attr = attrs.get(key.code);
            return attr == null ? null : attr.toException();
        }

        public void addParam(Object item) {
            params.add(item);
        }

        /**
         * A null list is ignored instead of failing; items are appended after any existing params.
         */
        public void addParams(List<Object> items) {
            if (null == items) {
                return;
            }
            params.addAll(items);
        }

        /**
         * Returns the live list, not a copy, so a caller's changes alter the packet.
         */
        public List<Object> getParams() {
            return params;
        }

    }

    public final PacketHeader header;

    public final PacketBody body;

    public Packet(PacketHeader header, PacketBody body) {
        this.header = header;
        this.body = body;
    }

    /**
     * Builds a fresh header and an empty body; the subclasses use it with their fixed PacketType.
     */
    public Packet(int version, PacketType type) {
        this.header = new PacketHeader(version, type);
        this.body = new PacketBody();
    }

    /**
     * Null or empty names are skipped, leaving the attribute unset so getServer returns null;
     * setMethod and setMid follow the same rule.
     */
    public void setServer(String server) {
        if (TextUtils.isEmpty(server)) {
            return;
        }
        this.body.addAttr(AttrType.SERVER, server);
    }

    public void setMethod(String method) {
        if (TextUtils.isEmpty(method)) {
            return;
        }
        this.body.addAttr(AttrType.METHOD, method);
    }

    public void setMid(String mid) {
        if (TextUtils.isEmpty(mid)) {
            return;
        }
        this.body.addAttr(AttrType.MID, mid);
    }

    /**
     * Unlike the three setters above there is no emptiness check, so a null or empty value is
     * still stored; the same holds for subMessage and the exception.
     */
    public void setSubCode(String subCode) {
        this.body.addAttr(AttrType.SUB_CODE, subCode);
    }

    public void setSubMessage(String subMessage) {
        this.body.addAttr(AttrType.SUB_MESSAGE, subMessage);
    }

    public void setException(Throwable e) {
        this.body.addAttr(AttrType.EXCEPTION, e);
    }

    /**
     * The long is boxed into a Long before it is stored.
     */
    public void setTimeout(long timeout) {
        // 预期路由超时时间
        this.body.addAttr(AttrType.TIMEOUT, timeout);
    }

    public void setDataType(int dataType) {
        // 数据类型
        this.body.addAttr(AttrType.DATA_TYPE, dataType);
    }

    public String getServer() {
        return this.body.getStringAttr(AttrType.SERVER);
    }

    public String getMethod() {
        return this.body.getStringAttr(AttrType.METHOD);
    }

    public String getMid() {
        return this.body.getStringAttr(AttrType.MID);
    }

    public String getSubCode() {
        return this.body.getStringAttr(AttrType.SUB_CODE);
    }

    public String getSubMessage() {
        return this.body.getStringAttr(AttrType.SUB_MESSAGE);
    }

    public Throwable getException() {
        return this.body.getException(AttrType.EXCEPTION);
    }

    /**
     * 0 when no timeout was set.
     */
    public long getTimeout() {
        return this.body.getLongAttr(AttrType.TIMEOUT, 0L);
    }

    /**
     * 0 when no data type was set.
     */
    public int getDataType() {
        return this.body.getIntAttr(Packet.AttrType.DATA_TYPE, 0);
    }

    public List<Object> getParams() {
        return body.getParams();
    }

    public void addParam(Object item) {
        body.addParam(item);
    }

    public void addParams(List<Object> items) {
        body.addParams(items);
    }

}
