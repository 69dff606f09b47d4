/*
 * Describes one search filter option by id and description, with a selected flag readable through
 * ICommonCheckBoxVO, and passes it between Android components as a Parcelable. writeToParcel and
 * CREATOR must keep the same field order: id, description, then selected.
 */
package br.com.lorvazo.oficial.vo.vehiclesearch;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.lorvazo.oficial.vo.common.ICommonCheckBoxVO;

/**
 * A search filter option (a feature or a category) and whether it is selected.
 */
public class FeatureVO implements Parcelable, ICommonCheckBoxVO {

    protected int id;
    protected String description;
    protected boolean selected;

    public FeatureVO() {
    }

    public FeatureVO(int id, String description, boolean selected) {
        this.id = id;
        this.description = description;
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(description);
        // The flag travels as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public static final Creator<FeatureVO> CREATOR = new Creator<FeatureVO>() {
        public FeatureVO createFromParcel(Parcel source) {
            FeatureVO target = new FeatureVO();
            target.id = source.readInt();
            target.description = source.readString();
            // Only byte 1 reads back as true and any other value gives false, so a parcel written
            // above round-trips: selected true, byte 1, true again.
            target.selected = source.readByte() == 1;
            return target;
        }

        public FeatureVO[] newArray(int size) {
            return new FeatureVO[size];
        }
    };

}
