/*
 * Holder without an item view, creatable only by subclasses or this package.
 */
package br.com.lorvazo.oficial.old.d;

import android.support.v7.widget.RecyclerView;

public class EmptyViewHolder extends RecyclerView.ViewHolder {

    protected EmptyViewHolder() {
        super(null);
    }

}
