package br.com.lorvazo.oficial.old.application;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric's application for the tests (it looks for Test + the manifest's name first): Fresco's
 * native loader needs test mode on the JVM before the app starts it.
 */
public class TestLorvazoApplication extends LorvazoApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
