/*
 * Holds the two text views of a compact credit-card row, the card flag and its number; create
 * finds them by id in an inflated row, and the setters write text into them.
 */
package br.com.lorvazo.oficial.old.d;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;

public class CreditCardViewHolder extends RecyclerView.ViewHolder {

    private View root;
    private TextView flagText;
    private TextView numberText;

    /**
     * The view passed in must contain both tvCreditCardFlag and tvCreditCardNumber.
     */
    public static CreditCardViewHolder create(View view) {
        TextView flagText = (TextView) view.findViewById(R.id.tvCreditCardFlag);
        TextView numberText = (TextView) view.findViewById(R.id.tvCreditCardNumber);
        return new CreditCardViewHolder(view, flagText, numberText);
    }

    public CreditCardViewHolder(View root, TextView flagText, TextView numberText) {
        super(root);
        this.root = root;
        this.flagText = flagText;
        this.numberText = numberText;
    }

    public void setFlag(String text) {
        flagText.setText(text);
    }

    public void setNumber(String text) {
        numberText.setText(text);
    }
}
