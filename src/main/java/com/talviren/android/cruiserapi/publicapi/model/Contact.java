package com.talviren.android.cruiserapi.publicapi.model;

/**
 * Values are returned as received, and either getter is null when its field is absent.
 */
public class Contact {

    private String email;

    private String phone;

    /**
     * Get a distribution phone number
     */
    public String getPhone() {
        return phone;
    }

    /**
     * Get a distribution email
     */
    public String getEmail() {
        return email;
    }

}
