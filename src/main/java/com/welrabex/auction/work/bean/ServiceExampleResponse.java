/*
 * Service example text that can be read and replaced; Serializable so it can be passed between
 * screens in an Intent or Bundle.
 */
package com.welrabex.auction.work.bean;

import java.io.Serializable;

public class ServiceExampleResponse implements Serializable {
    private long id;
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
