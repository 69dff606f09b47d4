/*
 * Shows the rental filter labels as plain text rows, using the same city_item row both for the
 * selected view and for the dropdown entries. A given convert view is reused, and the text is set
 * from getItem on every call.
 */
package br.com.lorvazo.oficial.main.adapter.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.util.RentalStatusHelper;

/**
 * ArrayAdapter customizada para a escolha de cidade.
 */
public class CityArrayAdapter extends ArrayAdapter<String> {

    public CityArrayAdapter(Context context) {
        // The labels become the adapter's items, and txt_city is named as the TextView inside
        // city_item that holds the text.
        super(context, R.layout.city_item, R.id.txt_city, RentalStatusHelper.RentalFilter.getLabels());
    }

    /**
     * Exibe a view quando o item estiver selecionado
     *
     * @param position    Index do item dentro da coleção
     * @param _convertion View antiga do item ou null caso não existe
     * @param parent      Grupo da view
     * @return Reusar o convordView se não for nulo, ou inflar uma nova rowView
     */
    @Override
    public View getView(int position, View _convertion, ViewGroup parent) {
        return createItemView(position, _convertion);
    }

    /**
     * Exibe a view quando o item estiver em modo dropdown
     *
     * @param position    Posição do item na listagem
     * @param _convertion View antiga do item ou null caso não exista
     * @param parent      Grupo da view
     * @return Reusar o convordView se n for nulo ou inflar uma nova rowView
     */
    @Override
    public View getDropDownView(int position, View _convertion, ViewGroup parent) {
        return createItemView(position, _convertion);
    }

    /**
     * Exibe a view do item selecionado
     *
     * @return A view do item
     */
    private View createItemView(int position, View convertion) {
        View itemView;

        // Se a view da linha vier nulo, cria uma nova View
        if (convertion == null) {
            // Inflated with no parent, so the layout's root params are ignored; a recycled view is
            // assumed to be a city_item row, since findViewById below needs txt_city.
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.city_item, null);
        } else {
            itemView = convertion;
        }

        // Looked up on every call because no holder is kept; getItem(position) gives the label at
        // that index.
        TextView txtTime = (TextView) itemView.findViewById(R.id.txt_city);
        txtTime.setText(getItem(position));

        return itemView;
    }
}
