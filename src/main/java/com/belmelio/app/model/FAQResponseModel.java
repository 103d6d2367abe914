/*
 * Groups a list of FAQModel entries held in the faqs field.
 */
package com.belmelio.app.model;

import java.util.List;

public class FAQResponseModel {
    public List<FAQModel>faqs;
}
