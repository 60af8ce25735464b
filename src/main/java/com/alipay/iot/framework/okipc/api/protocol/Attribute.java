/*
 * Typed attribute holder with lenient converters: when the value has another type or fails to
 * parse, each converter returns its default, or null, instead of throwing.
 */
package com.alipay.iot.framework.okipc.api.protocol;

public class Attribute {

    public final int type;

    public final Object value;

    public Attribute(int type, Object value) {
        this.type = type;
        this.value = value;
    }


    public String toStr() {
        return value == null ? null : String.valueOf(value);
    }

    public long toLong(long def) {
        long result = def;
        // An exact Long is returned directly; other numbers and strings are parsed from their
        // string form, so a Double 3.0 gives "3.0", which parseLong rejects, leaving def.
        if (value instanceof Long) {
            result = (long) value;
        } else if (value instanceof Number || value instanceof String) {
            try {
                String s = String.valueOf(value);
                result = Long.parseLong(s);
            } catch (Throwable ignore) {
            }
        }
        return result;
    }

    public int toInt(int def) {
        int result = def;
        // Same scheme for int: a Long 5 parses from "5", but a Long above Integer.MAX_VALUE fails
        // to parse and yields def rather than wrapping.
        if (value instanceof Integer) {
            result = (int) value;
        } else if (value instanceof Number || value instanceof String) {
            try {
                String s = String.valueOf(value);
                result = Integer.parseInt(s);
            } catch (Throwable ignore) {
            }
        }
        return result;
    }

    public Throwable toException() {
        Throwable throwable = null;
        if (value instanceof Throwable) {
            throwable = (Throwable) value;
        }
        return throwable;
    }
}
