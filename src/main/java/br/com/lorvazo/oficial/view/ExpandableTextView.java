/*
 * A TextView that shows a shortened copy of its text, ending in "...", until expand() switches it
 * to the full text. setText stores the full text, builds the short copy and redraws. setTrimLength
 * rebuilds the short copy from the stored text. expand() notifies an optional ExpandListener
 * before redrawing.
 */
package br.com.lorvazo.oficial.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;

public class ExpandableTextView extends TextView {
    /**
     * When true the trimmed text is shown (see getDisplayableText); expand() sets it false to show
     * the full text.
     */
    private boolean expanded = true;
    private CharSequence trimmedText;
    private CharSequence originalText;
    private TextView.BufferType bufferType;
    private ExpandListener listener;
    private int trimLength;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        // Reads the first ExpandableTextView styleable attribute as the trim length, with 400 as
        // the default.
        this.trimLength = typedArray.getInt(0, 400);
        typedArray.recycle();
    }

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    private void updateText() {
        // Calls super.setText, because the overridden setText would replace originalText with the
        // trimmed text.
        super.setText(getDisplayableText(), bufferType);
    }

    private CharSequence getDisplayableText() {
        return expanded ? trimmedText : originalText;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        originalText = text;
        // buildTrimmedText reads the originalText field, not its argument, so the field has to be
        // assigned first.
        trimmedText = buildTrimmedText(text);

        bufferType = type;
        updateText();
    }

    private CharSequence buildTrimmedText(CharSequence text) {
        // Keeps trimLength + 1 characters only when the text is longer than trimLength; e.g.
        // trimLength 3 turns "abcdef" into "abcd...". Shorter text and null are returned
        // unchanged.
        return originalText != null && originalText.length() > trimLength ?
                new SpannableStringBuilder(originalText, 0, trimLength + 1).append("...") :
                originalText;
    }

    public CharSequence getOriginalText() {
        return originalText;
    }

    public void setTrimLength(int trimLength) {
        this.trimLength = trimLength;
        trimmedText = buildTrimmedText(originalText);
        updateText();
    }

    public int getTrimLength() {
        return trimLength;
    }

    private void toggle() {
        // The listener runs before the text changes; with expanded false it receives onExpand.
        notifyListener();
        updateText();
        requestFocusFromTouch();
    }

    public void expand() {
        expanded = false;
        toggle();
    }

    public void setListener(ExpandListener listener) {
        this.listener = listener;
    }

    private void notifyListener() {
        if (listener != null) {
            if (expanded) {
                listener.onCollapse();
            } else {
                listener.onExpand();
            }
        }
    }

    public interface ExpandListener {
        void onExpand();

        void onCollapse();
    }
}
