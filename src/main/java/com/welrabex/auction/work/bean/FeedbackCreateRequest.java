/*
 * Request body with the feedback text as its single content field.
 */
package com.welrabex.auction.work.bean;

public class FeedbackCreateRequest {
    private String content;

    public FeedbackCreateRequest(String content) {
        this.content = content;
    }
}
