/*
 * Shows the user's saved credit cards as RecyclerView rows with network flag and number, and opens
 * the removal screen for a tapped card. The adapter keeps the ArrayList it was given. addCard and
 * removeCard change that same list and then call notifyDataSetChanged, so the caller's list
 * changes with them.
 */
package br.com.lorvazo.oficial.old.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.old.activity.profile.ProfileCreditCardRemoveActivity;
import br.com.lorvazo.oficial.old.d.CreditCardViewHolder;
import br.com.lorvazo.oficial.vo.profileregister_new.OwnCreditCardVO;

import java.util.ArrayList;

public class CreditCardAdapter extends RecyclerView.Adapter<CreditCardViewHolder> {

    private ArrayList<OwnCreditCardVO> cards;
    private Activity activity;
    /**
     * Extras key of the card id for the removal screen a row opens.
     */
    private String cardIdKey = "creditCardId";

    public CreditCardAdapter(Activity activity, ArrayList<OwnCreditCardVO> cards) {
        this.cards = cards;
        this.activity = activity;
    }

    @Override
    public CreditCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CreditCardViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity.getBaseContext());

        View view = inflater.inflate(R.layout.item_credit_card, parent, false);
        CreditCardViewHolder holder = CreditCardViewHolder.create(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(CreditCardViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(CreditCardViewHolder holder, int position) {
        // Final so the listener below captures the card bound now; rebinding a recycled row
        // replaces the listener with one for its new card.
        final OwnCreditCardVO creditCardVO = cards.get(position);
        holder.setFlag(creditCardVO.getNetwork());
        holder.setNumber(creditCardVO.getNumber());
        // A row opens the removal screen with request 24; the profile handles its result 25.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ProfileCreditCardRemoveActivity.class);
                intent.putExtra(cardIdKey, creditCardVO.getId());
                activity.startActivityForResult(intent, 24);
            }
        });
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public void addCard(OwnCreditCardVO card) {
        // A null list or a null card is ignored without notifying.
        if (cards == null || card == null) {
            return;
        }

        cards.add(card);
        notifyDataSetChanged();
    }

    public void removeCard(OwnCreditCardVO card) {
        if (cards == null || card == null) {
            return;
        }
        // Removes only the first card whose id matches, comparing the ids as primitive longs; for
        // example, with ids 7, 9, 7 and a card id of 7, only index 0 is removed.
        int size = cards.size();
        for (int i = 0; i < size; i++) {
            long idFromList = cards.get(i).getId();
            long idFromParam = card.getId();
            if (idFromList == idFromParam) {
                cards.remove(i);
                break;
            }
        }

        // Called even when no id matched, in which case the rows are redrawn unchanged.
        notifyDataSetChanged();
    }
}
