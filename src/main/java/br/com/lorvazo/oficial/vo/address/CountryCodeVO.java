package br.com.lorvazo.oficial.vo.address;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

/**
 * A country of the phone country picker: ISO code, dialling code and name.
 */
public class CountryCodeVO implements Serializable {

    /**
     * Asset holding the country list, a JSON array of {"name", "dial_code", "code"} objects.
     */
    public static final String COUNTRIES_ASSET = "countries.json";

    protected String code;
    protected String dialCode;
    protected String name;

    public CountryCodeVO() {
    }

    /**
     * Reads the whole country list asset as UTF-8 text.
     */
    public static String loadJSONFromAsset(Context context) throws IOException {
        InputStream is = context.getAssets().open(COUNTRIES_ASSET);
        try {
            byte[] buffer = new byte[is.available()];
            int read = 0;
            while (read < buffer.length) {
                int n = is.read(buffer, read, buffer.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(buffer, 0, read, "UTF-8");
        } finally {
            is.close();
        }
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDialCode() {
        return dialCode;
    }

    public void setDialCode(String dialCode) {
        this.dialCode = dialCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
