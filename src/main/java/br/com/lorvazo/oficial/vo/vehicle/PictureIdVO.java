/*
 * Holds one picture id, set only through the constructor.
 */
package br.com.lorvazo.oficial.vo.vehicle;

public class PictureIdVO {

    private int pictureId;

    public PictureIdVO(int pictureId) {
        this.pictureId = pictureId;
    }
}
