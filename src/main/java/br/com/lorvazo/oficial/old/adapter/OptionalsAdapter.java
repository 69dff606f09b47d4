/*
 * Lists Opcional items as rows with a name and a checkbox, and writes each checkbox tap back into
 * the item's mark flag. Rows are recycled through an OptionalViewHolder kept in the view tag.
 * getOptions returns this same list, so the caller can read the marks the user set.
 */
package br.com.lorvazo.oficial.old.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.old.view.NativelyCustomTextView;
import br.com.lorvazo.oficial.old.vo.Opcional;

import java.util.List;

public class OptionalsAdapter extends BaseAdapter {

    Context context = null;
    List<Opcional> options = null;


    public OptionalsAdapter(Context context,
                            List<Opcional> options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position.
        return position;
    }

    public List<Opcional> getOptions() {
        return options;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OptionalViewHolder holder;

        if (convertView == null) {
            // Inflated with no parent view.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_opcionais, null);

            holder = new OptionalViewHolder();
            holder.nameView = (NativelyCustomTextView) convertView.findViewById(R.id.tvOpcional);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cbOpcional);

            convertView.setTag(holder);
            // One listener is created per inflated row. It finds its option through the checkbox
            // tag, which is reset on every bind, so a recycled row updates the option it currently
            // shows.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CheckBox cb = (CheckBox) view;
                    Opcional option = (Opcional) cb.getTag();

                    option.setMark(cb.isChecked());
                }
            });

        } else {
            holder = (OptionalViewHolder) convertView.getTag();
        }

        Opcional option = options.get(position);
        holder.nameView.setText(option.getOpcional());
        // setChecked does not fire the click listener, so binding a row shows the stored mark
        // without changing it.
        holder.checkBox.setChecked(option.isMark());
        holder.checkBox.setTag(option);

        return convertView;
    }

    private class OptionalViewHolder {
        NativelyCustomTextView nameView;
        CheckBox checkBox;
    }

}
