/*
 * Carries one public code string, with no checks or behaviour attached.
 */
package br.com.lorvazo.oficial.old.pojo.device;

public class DeviceCode {


    // Properties
    public String code;
}
