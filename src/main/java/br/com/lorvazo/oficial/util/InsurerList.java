/*
 * Builds the fixed insurer choices as a SparseArray keyed 0 to 6, with key 0 for none and key 6
 * for other, and marks the entry matching a saved description as selected. selectInsurer relies on
 * that layout: it loops i from 0 to size-1 and calls get(i), which looks up by key, so the keys
 * must stay contiguous from 0.
 */
package br.com.lorvazo.oficial.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.SparseArray;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.vo.vehicleregister.InsurerVO;

public class InsurerList {

    public static SparseArray<InsurerVO> createInsurerList(@NonNull Context context) {
        Validators.requireNonNull(context, "context");

        SparseArray<InsurerVO> insurerList = new SparseArray<>();

        insurerList.put(0, new InsurerVO(context.getString(R.string.insurer_none)));
        insurerList.put(1, new InsurerVO(context.getString(R.string.insurer_porto_seguro)));
        insurerList.put(2, new InsurerVO(context.getString(R.string.insurer_liberty_seguros)));
        insurerList.put(3, new InsurerVO(context.getString(R.string.insurer_hsbc)));
        insurerList.put(4, new InsurerVO(context.getString(R.string.insurer_bradesco_seguros)));
        insurerList.put(5, new InsurerVO(context.getString(R.string.insurer_sulamerica_seguros)));
        insurerList.put(6, new InsurerVO(context.getString(R.string.insurer_other)));

        return insurerList;
    }

    public static void selectInsurer(@NonNull SparseArray<InsurerVO> list, String insurerDescription) {
        // Nothing is selected for a null or empty description, not even the none entry at key 0.
        if (insurerDescription == null || insurerDescription.isEmpty()) {
            return;
        }

        int listSize = list.size();
        boolean isSelected = false;
        for (int i = 0; i < listSize; i++) {
            // The match is exact and case-sensitive, and every matching entry is selected, not
            // only the first.
            if (insurerDescription.equals(list.get(i).getDescription())) {
                list.get(i).setSelected(true);
                isSelected = true;
            }
        }

        // A non-empty description that matches no entry falls back to key 6, the other entry.
        if (!isSelected) {
            list.get(6).setSelected(true);
        }
    }
}
