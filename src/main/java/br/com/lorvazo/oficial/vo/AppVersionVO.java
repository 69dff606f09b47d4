/*
 * Serializable holder of one int field named android, with a getter and setter.
 */
package br.com.lorvazo.oficial.vo;

import java.io.Serializable;

public class AppVersionVO implements Serializable {
    int android;

    public int getAndroid() {
        return android;
    }

    public void setAndroid(int android) {
        this.android = android;
    }
}
