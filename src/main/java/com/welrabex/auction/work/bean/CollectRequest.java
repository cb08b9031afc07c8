/*
 * Request body whose only serialized field is the id passed in.
 */
package com.welrabex.auction.work.bean;

public class CollectRequest {
    private long id;

    public CollectRequest(long id) {
        this.id = id;
    }
}
