/*
 * Checked exception whose message carries the reason a server call failed.
 */
package com.welrabex.auction.base.network;

public class ApiException extends Exception {
    public ApiException(String msg) {
        super(msg);
    }
}
