/*
 * Turns a view click into a callback that carries a fixed integer position, so one callback can
 * serve many views and tell them apart by the position each listener captured when it was built.
 */
package br.com.lorvazo.oficial.main.fragments;

import android.view.View;

public class PositionClickListener implements View.OnClickListener {

    private int position;
    private PositionClickCallback callback;

    public PositionClickListener(int position, PositionClickCallback callback) {
        this.position = position;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.onPositionClick(position);
    }

    public interface PositionClickCallback {
        void onPositionClick(int position);
    }
}
