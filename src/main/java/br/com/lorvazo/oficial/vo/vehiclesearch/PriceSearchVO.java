/*
 * Holds a price filter as three ints, a price-type code plus a minimum and a maximum, and passes
 * it between Android components as a Parcelable. writeToParcel and CREATOR both use the order
 * type, min, max. Because all three are ints, swapping two lines on one side would raise no error
 * and would mix the values up without notice.
 */
package br.com.lorvazo.oficial.vo.vehiclesearch;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Price filter of the search: the period the price is for (hour, day, week) and its range.
 */
public class PriceSearchVO implements Parcelable {

    protected int priceType;
    protected int priceMin;
    protected int priceMax;

    public PriceSearchVO() {
    }

    /**
     * Stores the three values as given; nothing here checks that min is at most max or what the
     * type code means.
     */
    public PriceSearchVO(int priceType, int priceMin, int priceMax) {
        this.priceType = priceType;
        this.priceMin = priceMin;
        this.priceMax = priceMax;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public int getPriceMin() {
        return priceMin;
    }

    public void setPriceMin(int priceMin) {
        this.priceMin = priceMin;
    }

    public int getPriceMax() {
        return priceMax;
    }

    public void setPriceMax(int priceMax) {
        this.priceMax = priceMax;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(priceType);
        dest.writeInt(priceMin);
        dest.writeInt(priceMax);
    }

    public static final Creator<PriceSearchVO> CREATOR = new Creator<PriceSearchVO>() {
        public PriceSearchVO createFromParcel(Parcel source) {
            PriceSearchVO target = new PriceSearchVO();
            target.priceType = source.readInt();
            target.priceMin = source.readInt();
            target.priceMax = source.readInt();
            return target;
        }

        public PriceSearchVO[] newArray(int size) {
            return new PriceSearchVO[size];
        }
    };

}
