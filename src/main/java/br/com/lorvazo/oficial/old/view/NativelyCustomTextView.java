/*
 * A TextView that sets LightFont's typeface from every constructor. It skips the lookup under
 * isInEditMode, so the layout editor preview shows the default typeface; otherwise it matches the
 * bold variant.
 */
package br.com.lorvazo.oficial.old.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import br.com.lorvazo.oficial.old.view.font.LightFont;

public class NativelyCustomTextView extends TextView {

    public NativelyCustomTextView(Context context) {
        super(context);
        if (!isInEditMode()) {
            this.setTypeface(LightFont.getInstance(context).getTypeface());
        }
    }

    public NativelyCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            this.setTypeface(LightFont.getInstance(context).getTypeface());
        }
    }

    public NativelyCustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            this.setTypeface(LightFont.getInstance(context).getTypeface());
        }
    }
}
