// Stand-in for HashtagView (com.greenfrvr:hashtag-view, not on Maven Central): shows each item of
// its data as a TextView tag. With a row count set, the tags are spread over that many rows (the
// first rows take one more when they do not divide evenly); without one, they wrap to the width.
package com.greenfrvr.hashtagview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class HashtagView extends ViewGroup {

    private final List<String> data = new ArrayList<String>();
    private int rowCount;
    private Typeface typeface;
    private final int spacing;

    public HashtagView(Context context) {
        this(context, null);
    }

    public HashtagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = dp(6);
    }

    /** Number of rows the tags are spread over; 0 or less lets them wrap to the width. */
    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
        requestLayout();
    }

    public <T> void setData(List<T> list) {
        data.clear();
        if (list != null) {
            for (T item : list) {
                data.add(String.valueOf(item));
            }
        }
        removeAllViews();
        for (String text : data) {
            addView(createTag(text));
        }
    }

    public List<String> getData() {
        return new ArrayList<String>(data);
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(typeface);
            }
        }
    }

    private TextView createTag(String text) {
        TextView tag = new TextView(getContext());
        tag.setText(text);
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tag.setPadding(dp(10), dp(4), dp(10), dp(4));
        tag.setSingleLine(true);
        if (typeface != null) {
            tag.setTypeface(typeface);
        }
        tag.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return tag;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** Index of the last child of each forced row, or null when the tags wrap to the width. */
    private int[] rowEnds() {
        int count = getChildCount();
        if (rowCount <= 0 || count == 0) {
            return null;
        }
        int rows = Math.min(rowCount, count);
        int[] ends = new int[rows];
        int base = count / rows;
        int extra = count % rows;
        int end = -1;
        for (int r = 0; r < rows; r++) {
            end += base + (r < extra ? 1 : 0);
            ends[r] = end;
        }
        return ends;
    }

    private static boolean isRowEnd(int[] ends, int index) {
        if (ends == null) {
            return false;
        }
        for (int end : ends) {
            if (end == index) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int maxLineWidth = (widthMode == MeasureSpec.UNSPECIFIED) ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int[] ends = rowEnds();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        boolean lineEmpty = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (ends == null && !lineEmpty && lineWidth + spacing + w > maxLineWidth) {
                totalHeight += lineHeight + spacing;
                usedWidth = Math.max(usedWidth, lineWidth);
                lineWidth = 0;
                lineHeight = 0;
                lineEmpty = true;
            }
            lineWidth += (lineEmpty ? 0 : spacing) + w;
            lineHeight = Math.max(lineHeight, h);
            lineEmpty = false;
            if (isRowEnd(ends, i)) {
                totalHeight += lineHeight + spacing;
                usedWidth = Math.max(usedWidth, lineWidth);
                lineWidth = 0;
                lineHeight = 0;
                lineEmpty = true;
            }
        }
        if (!lineEmpty) {
            totalHeight += lineHeight;
            usedWidth = Math.max(usedWidth, lineWidth);
        } else if (totalHeight > 0) {
            totalHeight -= spacing;
        }
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int[] ends = rowEnds();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        boolean lineEmpty = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (ends == null && !lineEmpty && x + spacing + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
                lineEmpty = true;
            }
            if (!lineEmpty) {
                x += spacing;
            }
            child.layout(x, y, x + w, y + h);
            x += w;
            lineHeight = Math.max(lineHeight, h);
            lineEmpty = false;
            if (isRowEnd(ends, i)) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
                lineEmpty = true;
            }
        }
    }
}
