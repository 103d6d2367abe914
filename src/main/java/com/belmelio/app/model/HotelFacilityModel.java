/*
 * Holds one Gson-mapped hotel facility: its name, icon style class and availability flag. getType
 * always returns 1.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HotelFacilityModel implements Serializable {

  /**
   * Fixed at 4.
   */
  public static final int DEFAULT_FACILITY_COUNT = 4;
  @SerializedName("class_style")
  public String classStyle;
  @SerializedName("name")
  public String name;
  @SerializedName("is_available")
  public Boolean isAvailable;

  private HotelFacilityModel(String facility, String iconName, Boolean isAvailable) {
    this.name = facility;
    this.isAvailable = isAvailable;
    this.classStyle = iconName;
  }

  public int getType() {
    return 1;
  }
}
