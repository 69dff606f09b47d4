/*
 * Pairs a picture description with a file path string in a mutable holder that can be built empty
 * and filled through setters, or built complete through the two-argument constructor.
 */
package br.com.lorvazo.oficial.vo.vehicleregister;

import br.com.lorvazo.oficial.vo.vehicledetail.PictureVO;

public class RegisterPictureVO {

    private PictureVO pictureVO;

    private String filePath;

    public RegisterPictureVO() {}

    public RegisterPictureVO(PictureVO pictureVO, String filePath) {
        this.pictureVO = pictureVO;
        this.filePath = filePath;
    }

    public PictureVO getPictureVO() {
        return pictureVO;
    }

    public void setPictureVO(PictureVO pictureVO) {
        this.pictureVO = pictureVO;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
