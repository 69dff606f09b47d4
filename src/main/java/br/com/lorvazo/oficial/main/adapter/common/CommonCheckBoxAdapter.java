/*
 * Shows each ICommonCheckBoxVO as a row with a description and a checkbox, and keeps each item's
 * selected flag in step with taps on either the checkbox or the whole row. Binding copies the flag
 * into the checkbox, then attaches per-position listeners that are created once and cached in two
 * SparseArrays. A tap flips the model flag, either for that item alone or, when singleSelection
 * is true, exclusively so that every other item is cleared, and then asks the RecyclerView to
 * redraw. Items are looked up by key using the position, so the array's keys must run from 0 to
 * size-1.
 */
package br.com.lorvazo.oficial.main.adapter.common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.vo.common.ICommonCheckBoxVO;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * Adapter responsavel por criar e customizar a lista de itens da view.
 */
public class CommonCheckBoxAdapter extends RecyclerView.Adapter<CommonCheckBoxAdapter.ViewHolder> {

    /**
     * lista de itens
     */
    private SparseArray<? extends ICommonCheckBoxVO> items;

    /**
     * contexto
     */
    private Context context;

    /**
     * listener de mudança de estado da caixa de seleção
     */
    private SparseArray<CompoundButton.OnCheckedChangeListener> checkedChangeListeners;

    /**
     * listener de clique do itens
     */
    private SparseArray<View.OnClickListener> clickListeners;

    /**
     * quando ativo, marcar um item desmarca todos os outros
     */
    private boolean singleSelection = false;

    /**
     * construtor
     *
     * @param context          contexto
     * @param itemsSparseArray itens a serem apresentados na view
     */
    public CommonCheckBoxAdapter(@NonNull Context context, @NonNull SparseArray<? extends ICommonCheckBoxVO> itemsSparseArray) {
        Validators.requireNonNull(context, "context");
        Validators.requireNonNull(itemsSparseArray, "itemsSparseArray");

        this.context = context;
        // The caller's array is stored by reference, not copied, so the toggles below write
        // selection straight into the caller's items and the caller sees every change.
        this.items = itemsSparseArray;
        // Listener caches keyed by position; entries are added lazily in bindItem and never
        // removed.
        this.checkedChangeListeners = new SparseArray<>();
        this.clickListeners = new SparseArray<>();
    }

    @Override
    public CommonCheckBoxAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * cria a view
     *
     * @param parent   grupo parent da view
     * @param viewType tipo da view
     * @return view holder
     */
    public CommonCheckBoxAdapter.ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the layout's root params are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_common_check_box, parent, false);

        return new CommonCheckBoxAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * preenche a view do item e associa os listeners de seleção
     *
     * @param viewHolder view holder
     * @param position   posição do item
     */
    public void bindItem(ViewHolder viewHolder, int position) {
        // items.get(position) is a key lookup, so if no item has this key it returns null and
        // getDescription throws; positions must match the keys.
        viewHolder.txtItemDescription.setText(items.get(position).getDescription());

        // The old listener is removed before setChecked so that restoring the saved state on a
        // recycled row does not fire a listener and flip the model back.
        viewHolder.checkBoxItem.setOnCheckedChangeListener(null);

        viewHolder.checkBoxItem.setChecked(items.get(position).isSelected());

        // Checked-change listeners are built once per position; the singleSelection flag they
        // test is read when each event arrives, so a later setSingleSelection still affects
        // them.
        if (checkedChangeListeners.get(position) == null) {
            checkedChangeListeners.put(position, createCheckedChangeListener(position));
        }
        viewHolder.checkBoxItem.setOnCheckedChangeListener(checkedChangeListeners.get(position));

        // The kind of row click listener is fixed when it is first cached here, so
        // setSingleSelection must be called before rows are first bound for it to change
        // row-click behaviour.
        if (clickListeners.get(position) == null) {
            if (singleSelection) {
                clickListeners.put(position, createSingleSelectClickListener(position));
            } else {
                clickListeners.put(position, createItemClickListener(position));
            }
        }
        viewHolder.rootView.setOnClickListener(clickListeners.get(position));
    }

    /**
     * retorna o tamanho da lista de itens a serem apresentados
     *
     * @return tamanho da lista de item
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * configura se marcar um item desmarca todos os outros
     *
     * @param singleSelection flag
     */
    public void setSingleSelection(boolean singleSelection) {
        // Affects only click listeners not yet cached (see bindItem) and every later checkbox
        // event.
        this.singleSelection = singleSelection;
    }

    /**
     * Cria um listener de quando a caixa de seleção for marcada ou desmarcada
     *
     * @param position posição do item marcado
     * @return listener do item marcado
     */
    private CompoundButton.OnCheckedChangeListener createCheckedChangeListener(final int position) {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // In exclusive mode other rows change too, so the whole list is redrawn; otherwise
                // the checkbox already shows its new state and only the model has to follow.
                // Example: an unchecked box is tapped, and the item's false flag becomes true.
                if (singleSelection) {
                    toggleExclusive(position);
                    notifyDataSetChanged();
                } else {
                    toggleItemSelection(position);
                }
            }

        };
    }

    /**
     * Cria o listener para cliques na view que mantém apenas um item selecionado
     *
     * @param position posição do item marcado
     * @return listener de clique do item
     */
    private View.OnClickListener createSingleSelectClickListener(final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row tap in exclusive mode has the same effect as the checkbox path, with a full
                // redraw so the other boxes are cleared.
                toggleExclusive(position);
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Cria o listener para cliques nos itens da view
     *
     * @param position posição do item marcado
     * @return listener de clique do item
     */
    private View.OnClickListener createItemClickListener(final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model is flipped first, and notifyItemChanged rebinds the row, which is how
                // the checkbox picks up the new state after a row tap.
                toggleItemSelection(position);
                notifyItemChanged(position);
            }

        };
    }

    /**
     * Inverte a seleção de um item e desmarca todos os outros
     *
     * @param index posição do item
     */
    private void toggleExclusive(int index) {

        // Walks keys 0 to size-1, relying on them being contiguous. Example with three items, item
        // 0 selected and index 1: item 0 becomes false, item 1 flips to true, item 2 stays false.
        // Tapping the selected item again clears it, leaving nothing selected.
        final int itemsSize = items.size();
        for (int i = 0; i < itemsSize; i++) {
            if (i == index) {
                items.get(i).setSelected(!items.get(i).isSelected());
            } else {
                items.get(i).setSelected(false);
            }
        }
    }

    /**
     * Muda o estado de marcação do item
     *
     * @param index posição de marcação do item
     * @return status de marcação do item
     */
    private boolean toggleItemSelection(int index) {
        // Flips only this item and returns its new value; the other items are untouched.
        final boolean newValue = (!items.get(index).isSelected());

        items.get(index).setSelected(newValue);

        return newValue;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.txt_item_description)
        protected TextView txtItemDescription;

        @Bind(R.id.checkbox_item)
        protected CheckBox checkBoxItem;

        /**
         * The whole row view, set in the constructor rather than by ButterKnife, and used in
         * bindItem as the target for row taps.
         */
        View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            rootView = itemView;
        }
    }
}
