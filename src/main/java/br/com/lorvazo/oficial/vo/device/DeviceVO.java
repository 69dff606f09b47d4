package br.com.lorvazo.oficial.vo.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import br.com.lorvazo.oficial.old.pojo.device.DevicePars;


/**
 * This device as registered for push messages: the push handle with the device's name, id, Android
 * version, platform and app version.
 */
public class DeviceVO extends DevicePars {

    public DeviceVO() {
    }

    public DeviceVO(Context context, String handle) {
        this.handle = handle;
        this.deviceName = Build.MANUFACTURER + " " + Build.MODEL;
        this.imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        this.osVersion = Build.VERSION.RELEASE;
        this.platform = "android";
        try {
            this.appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            this.appVersion = null;
        }
    }

    public String getDeviceName() {
        return deviceName;
    }
}
