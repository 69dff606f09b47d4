/*
 * Shows InstallmentInfo options as checkable rows and keeps each option's selected flag in step
 * with checkbox changes and row taps. The items live in a SparseArray that is read with
 * get(position), so its keys must be 0 to size-1. Check and click listeners are built once per
 * position and cached, and the selection mode in force when a position is first bound decides
 * which click listener it gets. In single-selection mode a tap clears every other item and the
 * whole list is redrawn. Otherwise only the tapped item flips and only its row is redrawn.
 */
package br.com.lorvazo.oficial.main.adapter.rental;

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
import br.com.lorvazo.oficial.old.pojo.rentals.InstallmentInfo;

import butterknife.Bind;
import butterknife.ButterKnife;

public class InstallmentsAdapter extends RecyclerView.Adapter<InstallmentsAdapter.ViewHolder> {

    // ------------------------------------------------------------------------------------------
    // Variáveis

    private Context context;

    /**
     * Keyed by row position. The InstallmentInfo objects are changed in place when the selection
     * changes, so the caller's array sees the new selected flags.
     */
    private SparseArray<InstallmentInfo> installments;

    /**
     * Holds checkbox listeners by position. It is filled lazily in bindItem and never cleared, so
     * each position keeps the first listener built for it.
     */
    private SparseArray<CompoundButton.OnCheckedChangeListener> checkListeners;

    /**
     * Holds row click listeners by position and is cached the same way. setSingleSelectionMode
     * therefore affects only positions that have not been bound yet.
     */
    private SparseArray<View.OnClickListener> clickListeners;

    /** Flag indicando se deve-se usar o modo de seleção única. */
    private boolean singleSelectionMode = false;

    // ------------------------------------------------------------------------------------------
    // Métodos de inicialização

    public InstallmentsAdapter(@NonNull Context context, @NonNull SparseArray<InstallmentInfo> installments) {
        Validators.requireNonNull(context, "context");
        Validators.requireNonNull(installments, "itemsSparseArray");

        this.context = context;
        this.installments = installments;
        this.checkListeners = new SparseArray<>();
        this.clickListeners = new SparseArray<>();
    }


    // ------------------------------------------------------------------------------------------
    // Implementação de Métodos herdados


    @Override
    public InstallmentsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return installments.size();
    }

    // ------------------------------------------------------------------------------------------
    // Métodos auxiliares

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.item_installment_checkbox, parent, false);
        ViewHolder holder = new ViewHolder(v);

        return holder;
    }

    public void bindItem(ViewHolder holder, final int position) {
        holder.txtMonths.setText(installments.get(position).getMonthsDesc());
        holder.txtPriceDesc.setText(installments.get(position).getPriceDesc());
        holder.txtFinalPriceDesc.setText(installments.get(position).getFinalPriceDesc());

        // The old listener is detached before setChecked. Otherwise restoring the state on a
        // recycled checkbox would fire the previous row's listener and flip that row's item.
        holder.checkBoxItem.setOnCheckedChangeListener(null);
        holder.checkBoxItem.setChecked(installments.get(position).isSelected());

        holder.txtFinalPriceDesc.bringToFront();
        // The divider is hidden only under the last row. It is set in both branches because
        // holders move between positions.
        if (position == getItemCount() - 1) {
            holder.installmentDivider.setVisibility(View.GONE);
        } else {
            holder.installmentDivider.setVisibility(View.VISIBLE);
        }

        // Each listener captures its position, so one is built per position and reused on later
        // binds instead of a new one being created every time.
        if (checkListeners.get(position) == null) {
            checkListeners.put(position, createCheckListener(position));
        }
        holder.checkBoxItem.setOnCheckedChangeListener(checkListeners.get(position));

        if (clickListeners.get(position) == null) {
            if (singleSelectionMode) {
                clickListeners.put(position, createSelectClickListener(position));
            } else {
                clickListeners.put(position, createToggleClickListener(position));
            }
        }
        // The whole row is clickable as well as the checkbox, so a tap anywhere on it changes the
        // selection.
        holder.root.setOnClickListener(clickListeners.get(position));
    }

    public void setSingleSelectionMode(boolean singleSelectionMode) {
        this.singleSelectionMode = singleSelectionMode;
    }


    /**
     * Retorna um novo listener que, no modo de seleção única, seleciona somente o item marcado
     * e, fora dele, alterna a seleção do item.
     */
    private CompoundButton.OnCheckedChangeListener createCheckListener(final int position) {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isChecked is not read: the stored flag is flipped instead. This matches the box
                // because bindItem keeps the box and the flag in step. Single mode also clears the
                // other items, so every row must be redrawn.
                if (InstallmentsAdapter.this.singleSelectionMode) {
                    InstallmentsAdapter.this.selectOnly(position);
                    notifyDataSetChanged();
                } else {
                    InstallmentsAdapter.this.toggleSelected(position);
                }
            }
        };
    }

    /**
     * Retorna um novo listener selecionando somente o item clicado.
     */
    private View.OnClickListener createSelectClickListener(final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InstallmentsAdapter.this.selectOnly(position);
                // Any other row may have just been unchecked, so all rows are rebound, not only
                // the tapped one.
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Retorna um novo listener alterando o valor da seleção do item clicado.
     */
    private View.OnClickListener createToggleClickListener(final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InstallmentsAdapter.this.toggleSelected(position);
                // Only this item changed, so only its row is rebound. That rebind sets the
                // checkbox again with its listener detached.
                notifyItemChanged(position);
            }
        };
    }

    /**
     * The item at position is flipped, not forced on, so tapping the item already selected leaves
     * nothing selected. For example, with three items and item 1 selected, selectOnly(1) gives
     * false, false, false, and selectOnly(2) gives false, false, true.
     */
    private void selectOnly(int position) {
        int total = installments.size();
        for (int i = 0; i < total; i++) {
            if (i == position) {
                installments.get(i).setSelected(! installments.get(i).isSelected());
            } else {
                installments.get(i).setSelected(false);
            }
        }
    }

    /**
     * Flips the item's selected flag and returns the new value.
     */
    private boolean toggleSelected(int position) {
        boolean selected = ! installments.get(position).isSelected();
        installments.get(position).setSelected(selected);
        return selected;
    }

    // ------------------------------------------------------------------------------------------
    // Classes de suporte

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.txt_installment_month) protected TextView txtMonths;
        @Bind(R.id.txt_installment_price) protected TextView txtPriceDesc;
        @Bind(R.id.txt_installment_final_price) protected TextView txtFinalPriceDesc;
        @Bind(R.id.checkbox_item) protected CheckBox checkBoxItem;
        @Bind(R.id.installments_divider) protected View installmentDivider;

        /**
         * The item view itself, which serves as the target of the row click listener.
         */
        View root;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.root = itemView;
        }
    }

}
