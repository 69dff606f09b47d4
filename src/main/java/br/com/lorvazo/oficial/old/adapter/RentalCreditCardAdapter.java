/*
 * Lists credit cards for choosing one during a rental, showing each card's id, network name and
 * number. Tapping a row serializes that card to JSON with Gson and stores it in PreferencesStore
 * under the creditCard key. It then leaves the screen through onBackPressed. No result intent is
 * set, so the choice is passed on only through that stored string.
 */
package br.com.lorvazo.oficial.old.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.old.activity.rental.RentalVehicleDetailCreditCardsActivity;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.old.b.PreferencesStore;
import br.com.lorvazo.oficial.old.d.CreditCardDetailViewHolder;
import br.com.lorvazo.oficial.vo.profileregister_new.OwnCreditCardVO;

import com.google.gson.Gson;

import java.util.ArrayList;

public class RentalCreditCardAdapter extends RecyclerView.Adapter<CreditCardDetailViewHolder> {

    private ArrayList<OwnCreditCardVO> cards;
    private RentalVehicleDetailCreditCardsActivity activity;
    private String cardKey = "creditCard";

    public RentalCreditCardAdapter(RentalVehicleDetailCreditCardsActivity activity, ArrayList<OwnCreditCardVO> cards) {
        this.cards = cards;
        this.activity = activity;
    }

    @Override
    public CreditCardDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CreditCardDetailViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);

        View view = inflater.inflate(R.layout.item_credit_card_rental, parent, false);
        CreditCardDetailViewHolder holder = CreditCardDetailViewHolder.create(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(CreditCardDetailViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(CreditCardDetailViewHolder holder, int position) {
        final OwnCreditCardVO card = cards.get(position);
        // The raw network value goes through NetworkEnum.getNetworkByName to get the display name.
        String bandeira = OwnCreditCardVO.NetworkEnum.getNetworkByName(card.getNetwork()).getName();
        // Concatenating with an empty string turns the numeric id into text for the holder.
        holder.setId(card.getId() + "");
        holder.setCard(bandeira);
        holder.setNumber(card.getNumber());

        // The listener captures the final card bound here; rebinding a recycled row replaces it.
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Preferences are opened on the application's base context rather than on the
                // activity.
                PreferencesStore preferences = new PreferencesStore(LorvazoApplication.getInstance().getBaseContext());
                Gson gson = new Gson();
                String cardString = gson.toJson(card);
                preferences.putString(cardKey, cardString);
                // Runs after putString has been called, so the card has been written to
                // preferences before the screen closes.
                activity.onBackPressed();

            }
        });
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }
}
