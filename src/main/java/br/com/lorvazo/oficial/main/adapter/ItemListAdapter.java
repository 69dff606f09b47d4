/*
 * Backs an adapter view with a list of items, while a separate renderer builds every row.
 */
package br.com.lorvazo.oficial.main.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import br.com.lorvazo.oficial.util2.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class ItemListAdapter<T> extends BaseAdapter implements Serializable {

    protected ArrayList<T> items;
    protected ItemViewRenderer renderer;

    public ItemListAdapter(ArrayList<T> items, ItemViewRenderer renderer) {
        super();
        this.items = items;
        this.renderer = renderer;
    }

    @Override
    public int getCount() {
        // Reports zero rows whenever ListUtils.isNotEmpty rejects the list.
        return ListUtils.isNotEmpty(items) ? items.size() : 0;
    }

    @Override
    public T getItem(int i) {
        // Returns null when the list is rejected; otherwise an index past the end throws.
        return ListUtils.isNotEmpty(items) ? items.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        // Positions double as ids.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Rows come entirely from the renderer; with no renderer, or a rejected list, null is
        // returned.
        return renderer != null && ListUtils.isNotEmpty(items) ? renderer.createView(i, view, viewGroup) : null;
    }
    
    public interface ItemViewRenderer {
        View createView(int position, View convertView, ViewGroup parent);
    }
}
