/*
 * Holds an insurer's description and a selected flag, both reached through the ICommonCheckBoxVO
 * getters and setter so code written against that interface can show and toggle it.
 */
package br.com.lorvazo.oficial.vo.vehicleregister;

import br.com.lorvazo.oficial.vo.common.ICommonCheckBoxVO;

import java.io.Serializable;

/**
 * An insurer of the insurer list and whether it is the one chosen.
 */
public class InsurerVO implements Serializable, ICommonCheckBoxVO {

    protected String description;
    protected boolean selected;

    public InsurerVO() {
    }

    /**
     * Leaves selected at its default, false.
     */
    public InsurerVO(String description) {
        this.description = description;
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

}
