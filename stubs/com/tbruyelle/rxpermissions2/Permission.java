package com.tbruyelle.rxpermissions2;

/**
 * Stand-in for the permissions library's Permission: the answer for one permission name.
 */
public class Permission {

    public final String name;
    public final boolean granted;
    /** True when denied but the system would still show a rationale (not "don't ask again"). */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
