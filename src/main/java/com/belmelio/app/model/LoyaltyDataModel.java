/*
 * Holds a list of loyalty card rows, each a plain mutable bean of display text, numeric amounts
 * and flags, with a getter and setter per field. The outer class stores the list in the plans
 * field and returns or replaces it by reference through getDataRow and setDataRow. Changes a
 * caller makes to the returned list are therefore seen by every later reader of this model.
 */
package com.belmelio.app.model;

import java.util.ArrayList;

public class LoyaltyDataModel {
    /**
     * Non-static inner class, so code outside must have an enclosing LoyaltyDataModel instance to
     * construct a row with new.
     */
    public class LoyaltyDataRow{
        private String category;
        private int card_type;
        private String heading;
        private String content;
        private int redcash_useable;
        private int redcash_useable_slashed;
        private String expiry_date;
        private int redcash_earn_reward;
        private boolean overlayPurachse;
        private int status;

        /**
         * Returns the raw int status despite the is prefix; there is no boolean conversion, so
         * callers compare the number themselves.
         */
        public int isStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getExpiry_date() {
            return expiry_date;
        }

        public void setExpiry_date(String expiry_date) {
            this.expiry_date = expiry_date;
        }

        public int getRedcash_useable_slashed() {
            return redcash_useable_slashed;
        }

        public void setRedcash_useable_slashed(int redcash_useable_slashed) {
            this.redcash_useable_slashed = redcash_useable_slashed;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public int getCard_type() {
            return card_type;
        }

        public boolean isOverlayPurachse() {
            return overlayPurachse;
        }

        public void setOverlayPurachse(boolean overlayPurachse) {
            this.overlayPurachse = overlayPurachse;
        }

        public void setCard_type(int card_type) {
            this.card_type = card_type;
        }

        public String getHeading() {
            return heading;
        }

        public void setHeading(String heading) {
            this.heading = heading;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getRedcash_useable() {
            return redcash_useable;
        }

        public void setRedcash_useable(int redcash_useable) {
            this.redcash_useable = redcash_useable;
        }

        public int getRedcash_earn_reward() {
            return redcash_earn_reward;
        }

        public void setRedcash_earn_reward(int redcash_earn_reward) {
            this.redcash_earn_reward = redcash_earn_reward;
        }
    }

    /**
     * Named plans while its accessors speak of a data row; getDataRow returns null if nothing was
     * ever set.
     */
    private ArrayList<LoyaltyDataRow> plans;

    public ArrayList<LoyaltyDataRow> getDataRow() {
        return plans;
    }

    public void setDataRow(ArrayList<LoyaltyDataRow> dataRow) {
        this.plans = dataRow;
    }

}
