/*
 * Lists the display modes a DisplayParam can select; a DisplayParam defaults to IMAGE_VIDEO.
 */
package com.alipay.mapp.content.client.api;

public enum DisplayType {
    IMAGE_VIDEO, LONG_TERM_MIX,FLOAT_BAR
}
