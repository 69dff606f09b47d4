package br.com.lorvazo.oficial.vo.vehicledetail;

import java.io.Serializable;

/**
 * A picture stored by the API: its id and its URL (without scheme).
 */
public class PictureVO implements Serializable {

    protected long id;
    protected String url;

    public PictureVO() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
