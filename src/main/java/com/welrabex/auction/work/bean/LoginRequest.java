/*
 * Login request body: phone and password, serialized exactly as passed.
 */
package com.welrabex.auction.work.bean;

public class LoginRequest {
    private String phone;
    private String password;

    public LoginRequest(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }
}
