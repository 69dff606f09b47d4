/*
 * Shows an array of CityVO in a spinner-style list, using the same city_item row for the closed
 * view and for each drop-down entry, with its txt_city text set to the city's name. The array is
 * handed to ArrayAdapter, which serves getItem and the count. The adapter also keeps the array so
 * callers can read it back through getCities.
 */
package br.com.lorvazo.oficial.main.adapter.vehicle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.vo.CityVO;

public class CityArrayAdapter extends ArrayAdapter<CityVO>
{

    private CityVO[] cities;

    public CityArrayAdapter(Context context, CityVO[] cities) {
        // The txt_city ID tells ArrayAdapter which TextView in city_item holds the item text.
        super(context, R.layout.city_item, R.id.txt_city, cities);
        this.cities = cities;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCityView(position, convertView);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCityView(position, convertView);
    }

    private View getCityView(int position, View convertView)
    {
        // A recycled row is reused as it is; city_item is inflated, without a parent, only when
        // none is offered.
        if(convertView == null)
        {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.city_item, null);
        }
        TextView city = (TextView) convertView.findViewById(R.id.txt_city);
        // getItem reads from the array given to the constructor, so position must be below its
        // length.
        CityVO cityVO = getItem(position);
        city.setText(cityVO.getName());
        return convertView;
    }

    public CityVO[] getCities()
    {
        return cities;
    }

}
