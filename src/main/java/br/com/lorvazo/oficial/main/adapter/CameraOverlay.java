/*
 * Names the capture modes that choose an overlay layout and camera.
 */
package br.com.lorvazo.oficial.main.adapter;

public enum CameraOverlay {
    DriverLicenseFront, DriverLicenseBack, Passport, Selfie, NoOverlay
}
