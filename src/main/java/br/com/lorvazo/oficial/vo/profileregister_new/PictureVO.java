package br.com.lorvazo.oficial.vo.profileregister_new;

import com.google.gson.annotations.SerializedName;

/**
 * An uploaded document picture, tagged with the document type it shows.
 */
public class PictureVO extends br.com.lorvazo.oficial.vo.vehicledetail.PictureVO {

    @SerializedName(value = "type") protected String type;

    public PictureVO() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
