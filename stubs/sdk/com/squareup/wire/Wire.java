// Stand-in for the protobuf runtime (fork API the .par bundle classes use): decodes protobuf bytes into a Message by matching each TAG_X constant to field x.
package com.squareup.wire;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ProtocolException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okio.ByteString;

public final class Wire {
    private static final int WIRE_VARINT = 0;
    private static final int WIRE_FIXED64 = 1;
    private static final int WIRE_LENGTH_DELIMITED = 2;
    private static final int WIRE_FIXED32 = 5;

    private final Map<Class<?>, Map<Integer, Field>> mFieldsByTag = new HashMap<>();

    public Wire() {
    }

    public static <T> T get(T value, T defaultValue) {
        return value != null ? value : defaultValue;
    }

    public <M extends Message> M parseFrom(InputStream in, Class<M> messageClass) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        byte[] bytes = out.toByteArray();
        return parse(new Reader(bytes, 0, bytes.length), messageClass);
    }

    private <M extends Message> M parse(Reader reader, Class<M> messageClass) throws IOException {
        M message;
        try {
            message = messageClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IOException("cannot create " + messageClass.getName(), e);
        }
        Map<Integer, Field> fields = fieldsByTag(messageClass);
        Map<Integer, List<Object>> repeated = new LinkedHashMap<>();
        while (!reader.exhausted()) {
            long key = reader.varint();
            int tag = (int) (key >>> 3);
            int wireType = (int) (key & 7);
            Field field = fields.get(tag);
            // A tag with no matched field is read past and lost, while Wire keeps such fields on
            // the message as unknown fields.
            if (field == null) {
                reader.skip(wireType);
                continue;
            }
            if (List.class.isAssignableFrom(field.getType())) {
                Class<?> elementType = elementType(field);
                List<Object> list = repeated.get(tag);
                if (list == null) {
                    list = new ArrayList<>();
                    repeated.put(tag, list);
                }
                if (wireType == WIRE_LENGTH_DELIMITED && isPackable(elementType)) {
                    Reader packed = reader.slice();
                    while (!packed.exhausted()) {
                        Object value = readValue(packed, WIRE_VARINT, elementType);
                        if (value != null) {
                            list.add(value);
                        }
                    }
                } else {
                    Object value = readValue(reader, wireType, elementType);
                    if (value != null) {
                        list.add(value);
                    }
                }
            } else {
                Object value = readValue(reader, wireType, field.getType());
                if (value != null) {
                    message.fillTagValue(tag, value);
                }
            }
        }
        for (Map.Entry<Integer, List<Object>> entry : repeated.entrySet()) {
            message.fillTagValue(entry.getKey(), entry.getValue());
        }
        return message;
    }

    private Object readValue(Reader reader, int wireType, Class<?> type) throws IOException {
        if (type == Integer.class || type == int.class) {
            return (int) reader.varint();
        } else if (type == Long.class || type == long.class) {
            return reader.varint();
        } else if (type == Boolean.class || type == boolean.class) {
            return reader.varint() != 0;
        } else if (type == Float.class || type == float.class) {
            return Float.intBitsToFloat(reader.fixed32());
        } else if (type == Double.class || type == double.class) {
            return Double.longBitsToDouble(reader.fixed64());
        } else if (type == String.class) {
            return new String(reader.bytes(), StandardCharsets.UTF_8);
        } else if (type == ByteString.class) {
            return ByteString.of(reader.bytes());
        } else if (type.isEnum() && ProtoEnum.class.isAssignableFrom(type)) {
            int number = (int) reader.varint();
            for (Object constant : type.getEnumConstants()) {
                if (((ProtoEnum) constant).getValue() == number) {
                    return constant;
                }
            }
            // An enum number with no matching constant gives null, so the value is dropped; Wire
            // keeps it among the unknown fields instead.
            return null;
        } else if (Message.class.isAssignableFrom(type)) {
            return parse(reader.slice(), type.asSubclass(Message.class));
        }
        reader.skip(wireType);
        return null;
    }

    private static boolean isPackable(Class<?> type) {
        return type == Integer.class || type == Long.class || type == Boolean.class
                || (type.isEnum() && ProtoEnum.class.isAssignableFrom(type));
    }

    private static Class<?> elementType(Field field) throws IOException {
        Type generic = field.getGenericType();
        if (generic instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) generic).getActualTypeArguments()[0];
            if (argument instanceof Class) {
                return (Class<?>) argument;
            }
        }
        throw new ProtocolException("no element type for " + field);
    }

    /**
     * TAG_BUNDLEVERSION = 1 names field "bundleVersion" for tag 1; the match ignores case.
     */
    private synchronized Map<Integer, Field> fieldsByTag(Class<?> messageClass) throws IOException {
        Map<Integer, Field> fields = mFieldsByTag.get(messageClass);
        if (fields != null) {
            return fields;
        }
        fields = new HashMap<>();
        Map<String, Field> instanceFields = new HashMap<>();
        for (Field field : messageClass.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                instanceFields.put(field.getName().toUpperCase(Locale.ROOT), field);
            }
        }
        for (Field constant : messageClass.getFields()) {
            if (Modifier.isStatic(constant.getModifiers()) && constant.getType() == int.class
                    && constant.getName().startsWith("TAG_")) {
                Field field = instanceFields.get(constant.getName().substring(4));
                if (field != null) {
                    try {
                        fields.put(constant.getInt(null), field);
                    } catch (IllegalAccessException e) {
                        throw new IOException(e);
                    }
                }
            }
        }
        mFieldsByTag.put(messageClass, fields);
        return fields;
    }

    private static final class Reader {
        private final byte[] mBytes;
        private int mPos;
        private final int mLimit;

        Reader(byte[] bytes, int pos, int limit) {
            mBytes = bytes;
            mPos = pos;
            mLimit = limit;
        }

        boolean exhausted() {
            return mPos >= mLimit;
        }

        private int readByte() throws IOException {
            if (mPos >= mLimit) {
                throw new ProtocolException("truncated message");
            }
            return mBytes[mPos++] & 0xff;
        }

        long varint() throws IOException {
            long result = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                int b = readByte();
                result |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) {
                    return result;
                }
            }
            throw new ProtocolException("malformed varint");
        }

        int fixed32() throws IOException {
            return readByte() | (readByte() << 8) | (readByte() << 16) | (readByte() << 24);
        }

        long fixed64() throws IOException {
            return (fixed32() & 0xffffffffL) | ((long) fixed32() << 32);
        }

        int length() throws IOException {
            long length = varint();
            if (length < 0 || length > mLimit - mPos) {
                throw new ProtocolException("bad length " + length);
            }
            return (int) length;
        }

        byte[] bytes() throws IOException {
            int length = length();
            byte[] result = new byte[length];
            System.arraycopy(mBytes, mPos, result, 0, length);
            mPos += length;
            return result;
        }

        Reader slice() throws IOException {
            int length = length();
            Reader slice = new Reader(mBytes, mPos, mPos + length);
            mPos += length;
            return slice;
        }

        void skip(int wireType) throws IOException {
            switch (wireType) {
                case WIRE_VARINT:
                    varint();
                    break;
                case WIRE_FIXED64:
                    fixed64();
                    break;
                case WIRE_LENGTH_DELIMITED:
                    mPos += length();
                    break;
                case WIRE_FIXED32:
                    fixed32();
                    break;
                default:
                    throw new ProtocolException("unsupported wire type " + wireType);
            }
        }
    }
}
