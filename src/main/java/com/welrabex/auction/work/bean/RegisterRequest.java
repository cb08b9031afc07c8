/*
 * Registration request body: phone, password and the verification code, serialized under these
 * field names.
 */
package com.welrabex.auction.work.bean;

public class RegisterRequest {
    private String phone;
    private String password;
    private String code;

    public RegisterRequest(String phone, String password, String code) {
        this.phone = phone;
        this.password = password;
        this.code = code;
    }
}
