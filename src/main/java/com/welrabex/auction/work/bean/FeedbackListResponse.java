/*
 * One page of feedback entries with the page number and page count. Only Item is Serializable, so
 * single entries can be put into an Intent or Bundle while the page wrapper cannot.
 */
package com.welrabex.auction.work.bean;

import java.io.Serializable;
import java.util.List;

public class FeedbackListResponse {
    private List<Item> data;
    private int pageNum;
    private int pages;

    public List<Item> getData() {
        return data;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    /**
     * Read-only to callers: both fields are set only by deserialization.
     */
    public static class Item implements Serializable {
        private String account;
        private String content;

        public String getAccount() {
            return account;
        }

        public String getContent() {
            return content;
        }
    }
}
