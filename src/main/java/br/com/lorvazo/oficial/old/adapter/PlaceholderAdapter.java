/*
 * A RecyclerView adapter that always reports zero items, leaving the list empty.
 */
package br.com.lorvazo.oficial.old.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import br.com.lorvazo.oficial.old.d.EmptyViewHolder;

public class PlaceholderAdapter extends RecyclerView.Adapter<EmptyViewHolder> {

    @Override
    public EmptyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public EmptyViewHolder createHolder(ViewGroup parent, int viewType) {
        // RecyclerView asks for holders only when there are items, so with a count of 0 this null
        // is never handed to it.
        return null;
    }

    @Override
    public void onBindViewHolder(EmptyViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(EmptyViewHolder holder, int position) {}

    @Override
    public int getItemCount() {
        return 0;
    }
}
