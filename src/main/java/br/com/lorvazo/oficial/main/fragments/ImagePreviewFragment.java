/*
 * Base for fragments that preview a single image: each instance needs an image path in its
 * arguments when it is created, and it holds a position listener that subclasses can attach to
 * their views.
 */
package br.com.lorvazo.oficial.main.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

public abstract class ImagePreviewFragment extends Fragment {

    protected PositionClickListener listener;
    protected String imagePath;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the path in onCreate makes a missing Bundle, or a missing or null "IMAGE_PATH"
        // entry, fail fast with IllegalStateException before any subclass builds its view.
        if(getArguments() != null && getArguments().getString("IMAGE_PATH") != null) {
            imagePath = getArguments().getString("IMAGE_PATH");
        } else {
            throw new IllegalStateException("IMAGE_PATH cannot be null");
        }
    }

    public void setListener(PositionClickListener listener) {
        this.listener = listener;
    }

}
