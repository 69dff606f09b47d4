/*
 * Sets a TextView's typeface to a bold font loaded from app assets, creating a new Typeface on
 * every call.
 */
package br.com.lorvazo.oficial.old.view;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.widget.TextView;

public class FontHelper {

    public static void applyBoldFont(TextView textView, AssetManager assets) {
        Typeface typeFace = Typeface.createFromAsset(assets, "fonts/FordAntennaCond-Bold.otf");
        textView.setTypeface(typeFace);
    }

}
