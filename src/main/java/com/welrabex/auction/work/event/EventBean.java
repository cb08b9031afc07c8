package com.welrabex.auction.work.event;

/**
 * An EventBus message: what names the area and code the action, as listed in EventCode.
 */
public class EventBean {
    private int what;
    private int code;

    public EventBean(int what, int code) {
        this.what = what;
        this.code = code;
    }

    public int getWhat() {
        return what;
    }

    public int getCode() {
        return code;
    }
}
