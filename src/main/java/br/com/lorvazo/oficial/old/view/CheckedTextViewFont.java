/*
 * A CheckedTextView that applies LightFont's typeface in each of its three constructors, so
 * inflated and code-created instances share the font. The setTypeface override passes the call to
 * the superclass and also records the requested style in textStyle.
 */
package br.com.lorvazo.oficial.old.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

import br.com.lorvazo.oficial.old.view.font.LightFont;

public class CheckedTextViewFont extends CheckedTextView {
    private int textStyle;

    public CheckedTextViewFont(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setTypeface(LightFont.getInstance(context).getTypeface());
    }

    public CheckedTextViewFont(final Context context, final AttributeSet attrs,
                        final int defStyle) {
        super(context, attrs, defStyle);
        setTypeface(LightFont.getInstance(context).getTypeface());
    }

    public CheckedTextViewFont(Context context) {
        super(context);
        setTypeface(LightFont.getInstance(context).getTypeface());
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        super.setTypeface(tf, style);
        this.textStyle = style;
    }
}
