/*
 * Process-wide holder of one ApiHitsList. getInstance builds it under the class lock, and
 * getApiHitsList supplies a fresh empty list when none is set, so setting null resets it.
 */
package com.belmelio.app.model;

public class ApiHitsModel {
    private ApiHitsList apiHitsList;
    private static ApiHitsModel apiHitsModelInstance;

    private ApiHitsModel() {
        synchronized (this) {
            if (apiHitsList == null) {
                apiHitsList = new ApiHitsList();
            }
        }
    }

    public static synchronized ApiHitsModel getInstance() {
        if (apiHitsModelInstance == null)
            apiHitsModelInstance = new ApiHitsModel();
        return apiHitsModelInstance;
    }

    public ApiHitsList getApiHitsList() {
        synchronized (this) {
            if (apiHitsList == null) {
                apiHitsList = new ApiHitsList();
            }
            return apiHitsList;
        }
    }

    public void setApiHitsList(ApiHitsList apiHitsList) {
        // Assigns through the static instance, the only one getInstance creates.
        this.apiHitsModelInstance.apiHitsList = apiHitsList;
    }
}
