/*
 * User profile as read from JSON: nickname, account and avatar URL, exposed only through getters.
 */
package com.welrabex.auction.work.bean;

public class UserResponse {
    private String nick;
    private String account;
    private String headUrl;

    /**
     * An object built with this constructor has a null account; only deserialization fills that
     * field.
     */
    public UserResponse(String nick, String headUrl) {
        this.nick = nick;
        this.headUrl = headUrl;
    }

    public String getNick() {
        return nick;
    }

    public String getAccount() {
        return account;
    }

    public String getHeadUrl() {
        return headUrl;
    }
}
