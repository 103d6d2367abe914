/*
 * Holds a promotion's title, text, remaining time and redclub-inclusion flag.
 */
package com.belmelio.app.model;

public class UserPromotionDetails {
    public String promotion_title;
    public String promotion_text;
    public String promotion_remaining_time;
    public boolean promotion_redclub_included;
}
