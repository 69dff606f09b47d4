package br.com.lorvazo.oficial.old.view.font;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Use this class as a Singleton to create Typeface for a Bold Font
 *
 */
public class BoldFont {

    private static Typeface typeface;
    private static BoldFont instance;

    /**
     * Gets the instance of this class (Singleton pattern)
     *
     * @param context This method takes the context as parameter
     * @return An instance of this class (BoldFont)
     */
    public static BoldFont getInstance(Context context) {
        // The lock makes the first call create the singleton and typeface exactly once; later
        // calls ignore the context argument.
        synchronized (BoldFont.class) {
            if (instance == null) {
                instance = new BoldFont();
                // The asset path must exist under assets/fonts, or createFromAsset throws when
                // first called.
                typeface = Typeface.createFromAsset(context.getResources().getAssets(), "fonts/FordAntennaCond-Bold.otf");
            }
            return instance;
        }
    }

    /**
     * Get the Typeface created for the Bold Font
     *
     * @return The created Typeface (BoldFont)
     */
    public Typeface getTypeface() {
        return typeface;
    }

}
