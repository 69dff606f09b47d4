/*
 * Draws a divider drawable after each visible RecyclerView child and reserves room for it in the
 * item layout. The constructor reads the divider from the theme, then setOrientation picks the
 * layout axis. onDraw and getItemOffsets both branch on that orientation: vertical draws a
 * horizontal bar under each child and adds bottom space, while horizontal draws a vertical bar to
 * its right and adds right space. The offsets set through setOffsets only change horizontal
 * drawing.
 */
package br.com.lorvazo.oficial.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Holds a single attribute, so the divider is found at index 0 of the TypedArray.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable mDivider;
    private int orientation;
    private int startOffset = 0;
    private int endOffset = 0;

    public DividerItemDecoration(Context context, int orientation) {
        final TypedArray typedArray = context.obtainStyledAttributes(ATTRS);
        mDivider = typedArray.getDrawable(0);
        // The TypedArray is returned to its pool once the drawable has been read; mDivider keeps
        // the drawable.
        typedArray.recycle();

        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        // Only the two LinearLayoutManager constants pass, so an invalid value also makes the
        // constructor throw IllegalArgumentException.
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }

        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }

    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        // The divider spans the parent's width inside its left and right padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar starts below the child's bottom margin; e.g. bottom 100, bottomMargin 8 and
            // intrinsic height 2 give top 108 and bottom 110.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);

            mDivider.draw(c);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // startOffset moves the bar right and endOffset widens it; e.g. right 200, rightMargin
            // 0, startOffset 4, endOffset 6 and intrinsic height 2 give bounds 204 to 212.
            final int left = child.getRight() + params.rightMargin + startOffset;
            final int right = left + mDivider.getIntrinsicHeight() + endOffset;
            mDivider.setBounds(left, top, right, bottom);

            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Vertical lists get space below each item equal to the divider's height; horizontal
            // lists get its width on the right.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }

    /**
     * These values feed only drawHorizontal; getItemOffsets ignores them.
     */
    public void setOffsets(int startOffset, int endOffset) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }
}
