/*
 * Binds one credit-card detail row: create looks up the id, card and number text views inside an
 * inflated row, and the setters copy strings into them. The click listener goes on the whole row
 * view rather than on one field.
 */
package br.com.lorvazo.oficial.old.d;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;

public class CreditCardDetailViewHolder extends RecyclerView.ViewHolder {

    private View root;
    private TextView idText;
    private TextView cardText;
    private TextView numberText;

    /**
     * The view passed in must contain all three ids (tvCreditCardId, tvCreditCard,
     * tvCreditCardNumber).
     */
    public static CreditCardDetailViewHolder create(View view) {
        TextView idText = (TextView) view.findViewById(R.id.tvCreditCardId);
        TextView cardText = (TextView) view.findViewById(R.id.tvCreditCard);
        TextView numberText = (TextView) view.findViewById(R.id.tvCreditCardNumber);
        return new CreditCardDetailViewHolder(view, idText, cardText, numberText);
    }

    public CreditCardDetailViewHolder(View root, TextView idText, TextView cardText, TextView numberText) {
        super(root);
        this.root = root;
        this.idText = idText;
        this.cardText = cardText;
        this.numberText = numberText;
    }

    /**
     * Attaches to the root view, so a tap anywhere in the row triggers the listener.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        root.setOnClickListener(listener);
    }

    public void setId(String id) {
        idText.setText(id);
    }

    public void setCard(String card) {
        cardText.setText(card);
    }

    public void setNumber(String number) {
        numberText.setText(number);
    }
}
