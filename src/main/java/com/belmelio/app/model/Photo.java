/*
 * Describes one photo as Gson reads it: image, thumbnail and original addresses plus a lead-photo
 * flag. gridSize and mTagName carry no @SerializedName, and gridSize starts at 0.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Photo implements Serializable{

    @SerializedName( "photo_id" )
    public Long photoId;
    @SerializedName( "image" )
    public String mImage;
    @SerializedName( "thumb" )
    public String mThumb;
    @SerializedName( "original_image" )
    public String originalImage;
    @SerializedName( "is_lead_photo" )
    public boolean mIsleadPhoto;
    public int gridSize = 0;
    public String mTagName;
}
