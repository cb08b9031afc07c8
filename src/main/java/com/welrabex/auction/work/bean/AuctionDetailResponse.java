/*
 * Full detail of one auction: the list item's fields plus status, a like flag, end time, current
 * price, bond and an HTML description. It extends AuctionListResponse.Item, whose fields are
 * protected, so the setters further down write those inherited fields directly; Item itself has
 * only getters, so a detail object can be changed where a list item cannot.
 */
package com.welrabex.auction.work.bean;

import java.util.Date;
import java.util.List;

public class AuctionDetailResponse extends AuctionListResponse.Item {
    private int status;
    private boolean fabulous;
    private Date endTime;
    private double currentPrice;
    /**
     * Bond is an int while the prices are doubles, so a fractional bond in the JSON cannot be held
     * here.
     */
    private int bond;
    /**
     * Holds markup, not plain text, so it has to be rendered as HTML to display properly.
     */
    private String auctionDescribeHtml;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The boolean getter is named getFabulous rather than isFabulous; Gson reads and writes the
     * field itself, so only Java callers see this name.
     */
    public boolean getFabulous() {
        return fabulous;
    }

    public void setFabulous(boolean fabulous) {
        this.fabulous = fabulous;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public double getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(double currentPrice) {
        this.currentPrice = currentPrice;
    }

    public int getBond() {
        return bond;
    }

    public void setBond(int bond) {
        this.bond = bond;
    }

    public String getAuctionDescribeHtml() {
        return auctionDescribeHtml;
    }

    public void setAuctionDescribeHtml(String auctionDescribeHtml) {
        this.auctionDescribeHtml = auctionDescribeHtml;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * getPicture.
     */
    public void setPicture(List<String> picture) {
        this.picture = picture;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartingPrice(double startingPrice) {
        this.startingPrice = startingPrice;
    }

    public void setValuationPrice(double valuationPrice) {
        this.valuationPrice = valuationPrice;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public void setAuctionTimes(String auctionTimes) {
        this.auctionTimes = auctionTimes;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }
}
