/*
 * Describes one file packed in a bundle as a Wire protobuf message: its relative name, type,
 * encoding, raw bytes, how it is loaded and an encrypted relative name. A decoder fills it through
 * fillTagValue, and the bundle's contentFiles list holds these entries. equals and hashCode cover
 * all six fields, and the hash is cached in the inherited hashCode field. Unset fields stay null,
 * so the DEFAULT_ constants serve as fallbacks.
 */
package com.alipay.android.phone.pb;

import com.squareup.wire.Message;

import okio.ByteString;

public final class ParContentFile extends Message {
    public static final int TAG_FILENAME = 1;
    public static final int TAG_FILETYPE = 2;
    public static final int TAG_ENCODINGTYPE = 3;
    public static final int TAG_FILEBYTES = 4;
    public static final int TAG_LOADINGTYPE = 5;
    public static final int TAG_ENCRYPTFILENAME = 6;
    public static final String DEFAULT_FILENAME = "";
    public static final String DEFAULT_FILETYPE = "";
    /**
     * When no encoding is given, the default is None (0) and not Gzip.
     */
    public static final ParEncodingType DEFAULT_ENCODINGTYPE = ParEncodingType.None;
    public static final ByteString DEFAULT_FILEBYTES = ByteString.EMPTY;
    /**
     * When no loading type is given, the default is DiskFile (0).
     */
    public static final ParLoadingType DEFAULT_LOADINGTYPE = ParLoadingType.DiskFile;
    public static final String DEFAULT_ENCRYPTFILENAME = "";
    /**
     * 相对路径
     */
    public String fileName;
    /**
     * A free-form type string with no fixed set of values here.
     */
    public String fileType;
    public ParEncodingType encodingType;
    /**
     * Content held directly in the message; it is empty by default.
     */
    public ByteString fileBytes;
    public ParLoadingType loadingType;
    /**
     * 加密后的相对路径
     */
    public String encryptFileName;

    public ParContentFile() {
    }

    /**
     * Every field is copied by reference; okio ByteString is immutable, so sharing fileBytes is
     * sound.
     */
    public ParContentFile(ParContentFile other) {
        super(other);
        if (other == null) {
            return;
        }
        this.fileName = other.fileName;
        this.fileType = other.fileType;
        this.encodingType = other.encodingType;
        this.fileBytes = other.fileBytes;
        this.loadingType = other.loadingType;
        this.encryptFileName = other.encryptFileName;
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ParContentFile)) return false;
        ParContentFile o = (ParContentFile) other;
        return equals(fileName, o.fileName)
                && equals(fileType, o.fileType)
                && equals(encodingType, o.encodingType)
                && equals(fileBytes, o.fileBytes)
                && equals(loadingType, o.loadingType)
                && equals(encryptFileName, o.encryptFileName);
    }

    /**
     * Null fields add 0, and a hash that comes out as 0 is recomputed on each call, since 0 marks
     * "not cached".
     */
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (fileName != null ? fileName.hashCode() : 0) * 37
                    + (fileType != null ? fileType.hashCode() : 0);
            result = result * 37 + (encodingType != null ? encodingType.hashCode() : 0);
            result = result * 37 + (fileBytes != null ? fileBytes.hashCode() : 0);
            result = result * 37 + (loadingType != null ? loadingType.hashCode() : 0);
            result = result * 37 + (encryptFileName != null ? encryptFileName.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * An unknown tag is ignored. A value of the wrong type for a known tag throws
     * ClassCastException.
     */
    public ParContentFile fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_FILENAME:
                fileName = (String) value;
                break;
            case TAG_FILETYPE:
                fileType = (String) value;
                break;
            case TAG_ENCODINGTYPE:
                encodingType = (ParEncodingType) value;
                break;
            case TAG_FILEBYTES:
                fileBytes = (ByteString) value;
                break;
            case TAG_LOADINGTYPE:
                loadingType = (ParLoadingType) value;
                break;
            case TAG_ENCRYPTFILENAME:
                encryptFileName = (String) value;
                break;
        }
        return this;
    }
}
