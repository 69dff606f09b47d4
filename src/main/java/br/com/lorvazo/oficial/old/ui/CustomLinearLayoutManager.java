/*
 * A LinearLayoutManager that turns off vertical scrolling and sizes the RecyclerView to its
 * content. onMeasure walks the attached children and measures each through measureChild. It adds
 * their lengths along the orientation axis and takes the cross-axis size from the index-0
 * iteration. The sizes pass through the shared measuredSizes array, which measureChild fills and
 * onMeasure reads right after each call.
 */
package br.com.lorvazo.oficial.old.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class CustomLinearLayoutManager extends LinearLayoutManager {

    /**
     * Out-parameter reused across calls: index 0 holds measured width plus left and right margins,
     * index 1 holds height plus top and bottom margins.
     */
    private int[] measuredSizes = new int[2];

    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
       super(context,orientation,reverseLayout);
    }

    /**
     * Always false, so the RecyclerView never scrolls vertically through this manager.
     */
    @Override
    public boolean canScrollVertically(){
        return false;
    }

    @Override
    public void onMeasure (RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;

        for(int i=0; i<getChildCount(); i++){
            if(getOrientation()==LinearLayoutManager.HORIZONTAL){
                measureChild(recycler,i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),heightSpec,measuredSizes);
                width+=measuredSizes[0];
                if(i==0){
                    height=measuredSizes[1];
                }
            }else{
                measureChild(recycler,i,widthSpec, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),measuredSizes);
                height+=measuredSizes[1];
                if(i==0){
                    width=measuredSizes[0];
                }
            }
        }

        // An EXACTLY height spec replaces the summed height with the parent's size; AT_MOST and
        // UNSPECIFIED keep the computed value. The width switch below follows the same rule.
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        setMeasuredDimension(width, height);
    }

    /**
     * Gets a view for the position from the recycler and binds it. It measures the view against
     * the parent spec minus this manager's padding and the view's layout params, writes size plus
     * margins into measuredDimension, then hands the view back to the recycler for reuse.
     */
    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                              int heightSpec, int[] measuredDimension) {

        if (position < getItemCount()) {
            final View view = recycler.getViewForPosition(position);
            recycler.bindViewToPosition(view, position);

            if (view != null) {
                final RecyclerView.LayoutParams p =
                        (RecyclerView.LayoutParams) view.getLayoutParams();

                final int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                        getPaddingLeft() + getPaddingRight(), p.width);
                final int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                        getPaddingTop() + getPaddingBottom(), p.height);
                view.measure(childWidthSpec, childHeightSpec);

                measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                recycler.recycleView(view);
            }
        }
    }

}
