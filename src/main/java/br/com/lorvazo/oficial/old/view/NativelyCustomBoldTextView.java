/*
 * A TextView that sets BoldFont's typeface from every constructor. The isInEditMode check skips
 * the font lookup while the view renders in the layout editor preview, so there it keeps the
 * default typeface.
 */
package br.com.lorvazo.oficial.old.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import br.com.lorvazo.oficial.old.view.font.BoldFont;

public class NativelyCustomBoldTextView extends TextView {

    public NativelyCustomBoldTextView(Context context) {
        super(context);
        if (!isInEditMode()) {
            this.setTypeface(BoldFont.getInstance(context).getTypeface());
        }
    }

    public NativelyCustomBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            this.setTypeface(BoldFont.getInstance(context).getTypeface());
        }
    }

    public NativelyCustomBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            this.setTypeface(BoldFont.getInstance(context).getTypeface());
        }
    }
}
