/*
 * Stand-in for Google Tag Manager's Container (play-services-tagmanager, not served): the members
 * the app calls.
 */
package com.google.android.gms.tagmanager;

public class Container {
    private final String containerId;

    public Container(String containerId) {
        this.containerId = containerId;
    }

    public String getContainerId() {
        return containerId;
    }
}
