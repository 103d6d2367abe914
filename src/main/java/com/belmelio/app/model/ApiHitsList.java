/*
 * Tracked API hits, with a blocked flag and its last blocked time.
 */
package com.belmelio.app.model;

import java.util.ArrayList;

public class ApiHitsList {
    public boolean blocked;
    public long lastBlockedTime=0;
    public ArrayList<ApiHit> apiHits = new ArrayList<>();
}
