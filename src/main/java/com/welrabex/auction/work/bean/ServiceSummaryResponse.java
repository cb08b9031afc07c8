/*
 * Holds a single summary string, value, that can be read and replaced.
 */
package com.welrabex.auction.work.bean;

public class ServiceSummaryResponse {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
