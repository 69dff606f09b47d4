/*
 * Mutable value for one drawer entry: its key, its drawable and string resource ids, and a pressed
 * flag that starts false and is set by the adapter when a row is selected.
 */
package br.com.lorvazo.oficial.main.navigationdrawer.vo;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

public class NavigationVO {
    /**
     * NavigationDrawerItems sets this to the same number it uses as the SparseArray key, which can
     * differ from the row index.
     */
    private int position;
    private int iconResource;
    private int labelResource;
    private boolean pressed;

    public NavigationVO(int position, @DrawableRes int iconResource, @StringRes int labelResource) {
        this.position = position;
        this.iconResource = iconResource;
        this.labelResource = labelResource;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getIconResource() {
        return iconResource;
    }

    public void setIconResource(@DrawableRes int iconResource) {
        this.iconResource = iconResource;
    }

    public int getLabelResource() {
        return labelResource;
    }

    public void setLabelResource(@StringRes int labelResource) {
        this.labelResource = labelResource;
    }

    public boolean isPressed() {
        return pressed;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }
}
