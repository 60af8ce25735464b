// Stand-in for the multimedia disk cache: one cached file entry.
package com.alipay.multimedia.diskcache.model;

public class FileCacheModel {
    public String key;
    public String path;
    public int type;
    public long fileSize;
    public String businessId;
    public long expiredTime;
}
