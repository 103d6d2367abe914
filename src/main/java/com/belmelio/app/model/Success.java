/*
 * Holds a success flag with error and status strings, and returns itself as its own response data.
 */
package com.belmelio.app.model;

import java.io.Serializable;

import unnamed.ResponseDataHolder;

public class Success implements Serializable, ResponseDataHolder<Success> {
    public boolean success;
    public String error;
    public String status;

    @Override
    public Success retrieveResponseData() {
        return this;
    }
}
