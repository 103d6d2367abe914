/*
 * Holds one Gson-mapped photo entry: the image string and a private lead-picture flag.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HotelPhotoModel implements Serializable {

  @SerializedName("image")
  public String image;

  @SerializedName("is_lead_picture")
  private boolean isLeadPicture;
}
