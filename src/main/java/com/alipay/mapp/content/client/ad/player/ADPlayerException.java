/*
 * Unchecked exception for ad player failures, carrying a message and optionally the underlying
 * cause.
 */
package com.alipay.mapp.content.client.ad.player;

public class ADPlayerException extends RuntimeException {

    public ADPlayerException(String detailMessage) {
        super(detailMessage);
    }

    public ADPlayerException(String message, Throwable cause) {
        super(message, cause);
    }

}
