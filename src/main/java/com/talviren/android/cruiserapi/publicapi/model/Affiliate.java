/*
 * Holds an affiliate's name and URL, exposed only through read-only getters.
 */
package com.talviren.android.cruiserapi.publicapi.model;

public class Affiliate {

    private String name;

    private String url;

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}
