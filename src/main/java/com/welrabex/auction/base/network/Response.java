package com.welrabex.auction.base.network;

/**
 * The server's envelope: code 200 carries data, any other code a msg.
 */
public class Response<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
