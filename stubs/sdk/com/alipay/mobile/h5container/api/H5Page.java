// Stand-in for the Nebula H5 container: a page of a mini app (used here only as a type).
package com.alipay.mobile.h5container.api;

public interface H5Page {
}
