/*
 * Request body with the current password and the new one, both serialized exactly as passed.
 */
package com.welrabex.auction.work.bean;

public class PasswordChangeRequest {
    private String oldPassword;
    private String password;

    public PasswordChangeRequest(String oldPassword, String password) {
        this.oldPassword = oldPassword;
        this.password = password;
    }
}
