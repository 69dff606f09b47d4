/*
 * Shares one LightFont instance whose light typeface is loaded from app assets on the first
 * getInstance call, under a class lock; later calls ignore their context and return that same
 * instance.
 */
package br.com.lorvazo.oficial.old.view.font;

import android.content.Context;
import android.graphics.Typeface;

public class LightFont {

    private static Typeface typeface;
    private static LightFont instance;

    public static LightFont getInstance(Context context) {
        synchronized (LightFont.class) {
            if (instance == null) {
                instance = new LightFont();
                typeface = Typeface.createFromAsset(context.getResources().getAssets(), "fonts/FordAntennaCond-Light.otf");
            }
            return instance;
        }
    }

    public Typeface getTypeface() { return typeface; }

}
