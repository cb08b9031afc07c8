package com.welrabex.auction.base.network;

public interface BaseHost {
    /**
     * 返回base host
     *
     * @return host
     */
    String getHost();
}
