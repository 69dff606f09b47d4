/*
 * Presents the SparseArray of NavigationVO items as ListView rows, turning a row position into the
 * array's key by index. Each row takes its label and icon from its item and shows the item's
 * pressed flag on the icon. setSelectedPosition writes the pressed flags back into the shared
 * items, so the selection outlives this adapter. The ArrayAdapter's own list stays empty; getCount
 * and getItem read the SparseArray instead.
 */
package br.com.lorvazo.oficial.main.navigationdrawer.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.navigationdrawer.vo.NavigationVO;
import br.com.lorvazo.oficial.util.Validators;

public class NavigationDrawerAdapter extends ArrayAdapter {

    private SparseArray<NavigationVO> items;
    ImageView iconView;
    TextView titleView;

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    public NavigationDrawerAdapter(@NonNull Context context, @NonNull SparseArray<NavigationVO> aItems) {
        super(context, R.layout.navigation_drawer_item);
        Validators.requireNonNull(aItems, "items");
        items = aItems;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // A fresh row is inflated on every call, and convertView is not reused.
        View view = inflater.inflate(R.layout.navigation_drawer_item, parent, false);
        iconView = (ImageView) view.findViewById(R.id.img_icon);
        titleView = (TextView) view.findViewById(R.id.txt_title);

        // keyAt turns the row index into the key; for keys 0, 1, 2, 3, 6, position 4 gives key 6.
        int key = items.keyAt(position);
        NavigationVO item = items.get(key);

        titleView.setText(item.getLabelResource());
        // Shows on the icon the pressed flag that setSelectedPosition last set for this item.
        iconView.setPressed(item.isPressed());
        iconView.setImageResource(item.getIconResource());

        return view;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public NavigationVO getItemAt(int position) {
        int key = getKeyAt(position);
        NavigationVO navigationVO = items.get(key);
        return navigationVO;
    }

    public int getKeyAt(int position) {
        int key = items.keyAt(position);
        return key;
    }

    public void setSelectedPosition(int position) {
        // Only the upper bound is checked. A negative position passes the check and leaves every
        // item unpressed.
        if (position > items.size() - 1) {
            throw new IllegalArgumentException("position is bigger than items.size() -1");
        }

        int size = items.size();
        for (int i = 0; i < size; i++) {
            // Exactly one index matches. For position 2, index 2 becomes pressed and all others
            // are cleared.
            boolean pressed = i == position;
            items.valueAt(i).setPressed(pressed);
        }
    }
}
