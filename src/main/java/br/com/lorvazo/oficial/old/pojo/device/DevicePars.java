/*
 * Groups a device's handle, name, imei, OS version, platform and app version as public, unchecked
 * fields.
 */
package br.com.lorvazo.oficial.old.pojo.device;

public class DevicePars {


    // Properties

    public String handle;
    public String deviceName;
    public String imei;
    public String osVersion;
    public String platform;
    public String appVersion;

}
