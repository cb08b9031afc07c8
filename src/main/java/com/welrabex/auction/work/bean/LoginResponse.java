/*
 * Login result; the token is the only value read from it.
 */
package com.welrabex.auction.work.bean;

public class LoginResponse {
    private String token;

    public String getToken() {
        return token;
    }
}
