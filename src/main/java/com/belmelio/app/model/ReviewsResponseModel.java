/*
 * Carries one page of reviews with its paging counters and a status string, serializable as a
 * whole.
 */
package com.belmelio.app.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ReviewsResponseModel implements Serializable {

    public ArrayList<ReviewModel> reviews;

    public int total_pages;

    public int next_page;

    public int total_entries;

    public int current_page;

    public String status;
}
