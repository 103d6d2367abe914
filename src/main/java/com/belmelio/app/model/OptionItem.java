/*
 * Describes one menu option with a title, a type and per-platform URLs, read by Gson from JSON.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

public class OptionItem {
    /**
     * Relative web paths for fixed pages, held as static strings.
     */
    public static String URL_ABOUT_US = "/about-belmelio";
    public static String URL_TNC = "/terms";
    public static String URL_PRIVACY = "/privacy-policy";
    public static String URL_CONTACT_US = "/contact-us";
    public static String URL_FAQ = "/faq";
    public static String URL_REDCLUB = "/redclub-info";
    public static String URL_PRESS_RELEASE = "/press-release";
    public static String URL_REFER_AND_EARN = "/refer-and-earn";

    /**
     * Static string constants for type values; nothing in this class checks type against them.
     */
    public static String TYPE_IN_WEB = "web";
    public static String TYPE_IN_EMAIL = "email";
    public static String TYPE_IN_APP = "in_app";



    public  String title;
    public  String type;

    @SerializedName("android_url")
    public String androidUrl;

    @SerializedName("ios_url")
    public String iosUrl;
}
