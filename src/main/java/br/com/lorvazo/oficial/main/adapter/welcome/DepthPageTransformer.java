/*
 * Moves parts of a pager page at different speeds as it scrolls, giving a layered parallax effect.
 */
package br.com.lorvazo.oficial.main.adapter.welcome;

import android.support.v4.view.ViewPager;
import android.view.View;

import br.com.lorvazo.oficial.R;

public class DepthPageTransformer implements ViewPager.PageTransformer {

    /**
     * Reassigned from the page being transformed on every call, so nothing carries over between
     * pages.
     */
    private View titleContainer;
    private View imageContainer;
    private View textContainer;

    @Override
    public void transformPage(View view, float position) {
        // Pages more than one width to the right are left unchanged.
        if (position > 1) {
            return;
        }

        int pageWidth = view.getWidth();

        imageContainer = view.findViewById(R.id.image_container);
        titleContainer = view.findViewById(R.id.title_container);
        textContainer = view.findViewById(R.id.text_container);

        boolean isContainerViewGroup = imageContainer != null && titleContainer != null && textContainer != null;

        if (isContainerViewGroup) {
            // Example: at width 1000 and position -0.5, the image moves -200, the title -100 and
            // the text -50 pixels.
            imageContainer.setTranslationX(pageWidth * position * 0.4f);
            titleContainer.setTranslationX(pageWidth * position * 0.2f);
            textContainer.setTranslationX(pageWidth * position * 0.1f);
        } else {
            // the translation property was not found so the generic translation is applied
            view.setTranslationX(position);
        }
    }
}
