/*
 * One page of auction list results as read from JSON: the items in data, the current page number
 * and the total page count.
 */
package com.welrabex.auction.work.bean;

import java.util.Date;
import java.util.List;

public class AuctionListResponse {
    private List<Item> data;
    /**
     * Comparing pageNum with pages shows whether more remain: pageNum 2 with pages 3 leaves one
     * more page.
     */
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
     * Fields are protected so AuctionDetailResponse can set them; this class exposes only getters,
     * so list items are read-only to callers.
     */
    public static class Item {
        protected long id;
        /**
         * getPicture returns this same list reference, so a caller changing it changes the item.
         */
        protected List<String> picture;
        protected String name;
        protected double startingPrice;
        protected double valuationPrice;
        protected String area;
        protected String floor;
        protected String village;
        protected String auctionTimes;
        protected String businessType;
        protected Date startTime;

        public long getId() {
            return id;
        }

        public List<String> getPicture() {
            return picture;
        }

        public String getName() {
            return name;
        }

        public double getStartingPrice() {
            return startingPrice;
        }

        public double getValuationPrice() {
            return valuationPrice;
        }

        public String getArea() {
            return area;
        }

        public String getFloor() {
            return floor;
        }

        public String getVillage() {
            return village;
        }

        public String getAuctionTimes() {
            return auctionTimes;
        }

        public String getBusinessType() {
            return businessType;
        }

        public Date getStartTime() {
            return startTime;
        }
    }
}
