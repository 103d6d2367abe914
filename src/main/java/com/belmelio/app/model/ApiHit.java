/*
 * Tracks the attempts and first request time for one API URL.
 */
package com.belmelio.app.model;

public class ApiHit {
    public String apiUrl;
    public int attempts=0;
    public long firstRequestTime=0;

    @Override
    public boolean equals(Object object) {
        // Two hits are equal when their URLs match, whatever the counts or times.
        return object instanceof ApiHit ? ((ApiHit) object).apiUrl.equals(apiUrl) : super.equals(object);
    }
}
