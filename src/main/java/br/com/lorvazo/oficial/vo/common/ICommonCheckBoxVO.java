/*
 * Contract for items with a settable selected flag and a description string.
 */
package br.com.lorvazo.oficial.vo.common;

public interface ICommonCheckBoxVO {
    boolean isSelected();
    void setSelected(boolean selected);

    String getDescription();
}
