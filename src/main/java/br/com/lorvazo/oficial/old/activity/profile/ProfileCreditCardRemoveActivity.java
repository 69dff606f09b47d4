/*
 * Shows one saved credit card and deletes it after the user confirms. onStart reads the card id
 * from the launching intent, and loadCreditCard fetches the full card list, records its size and
 * hands the matching card to CreditCardRemoveView. confirmRemoval opens a dialog whose callback
 * calls removeCreditCard to send the delete request. On success, showRemovedMessage shows a toast,
 * clears the stored "creditCard" preference when it was the last card, and finishWithRemovedCard
 * returns the removed card to the caller. The card count from the list load is the only state the
 * two requests share.
 */
package br.com.lorvazo.oficial.old.activity.profile;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Toast;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.old.network.ApiErrorHandler;
import br.com.lorvazo.oficial.old.b.PreferencesStore;
import br.com.lorvazo.oficial.old.view.profile.CreditCardRemoveView;
import br.com.lorvazo.oficial.repository.endpoints.ProfileEndPoint;
import br.com.lorvazo.oficial.vo.profileregister_new.OwnCreditCardVO;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ProfileCreditCardRemoveActivity extends BaseActivity {

    private transient CreditCardRemoveView view;
    ProfileEndPoint endPoint;
    private PreferencesStore sessionStore;
    /**
     * Number of cards in the last list loaded by loadCreditCard; showRemovedMessage reads it to
     * decide whether the deleted card was the only one. It stays 0 until a list load succeeds.
     */
    public int creditCardCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_credit_card_remove);
        this.view = new CreditCardRemoveView(this, getResources());
        setupToolbarWithTitle(getString(R.string.title_credit_card));
        // Both REST requests go through this endpoint, so it must be created here before onStart
        // triggers loadCreditCard.
        endPoint = LorvazoApplication.getInstance().getHelper().getRestAdapter().create(ProfileEndPoint.class);
        sessionStore = new PreferencesStore(LorvazoApplication.getInstance().getBaseContext());
    }

    @Override
    protected void onStart() {
        super.onStart();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getInt returns 0 when the key is absent, so a missing id searches the list
            // for card 0.
            int creditCardId = extras.getInt("creditCardId");
            // Runs on every onStart, so returning to the screen reloads the list and refreshes the
            // count.
            loadCreditCard(creditCardId);
        }
    }

    public void loadCreditCard(final int cardId) {
        leaveApp();
        endPoint.creditCards(new Callback() {
            @Override
            public void success(Object o, Response response) {
                handleCreditCards((ArrayList<OwnCreditCardVO>) o, response);
            }

            public void handleCreditCards(ArrayList<OwnCreditCardVO> object, Response response) {
                resetApplication();
                // The count is stored before the search, so it covers every card on the account,
                // not just the one shown. For a two-card list it is 2, and a later removal keeps
                // the stored card.
                creditCardCount = object.size();
                for (int i = 0; i < creditCardCount; ++i) {
                    OwnCreditCardVO card = object.get(i);
                    // Ids are compared by value. The first match is shown and the loop stops; if
                    // no card matches, nothing is shown.
                    if (card.getId() == cardId) {
                        view.showCard(object.get(i));
                        break;
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                resetApplication();
                ApiErrorHandler errorHandler = new ApiErrorHandler(getApplicationContext(), error);
                errorHandler.reportError();
            }
        });
    }

    public void confirmRemoval(final OwnCreditCardVO card) {
        //Criando o Diálogo customizado para esta Activity
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .content(R.string.msg_credit_card_confirm_remove)
                .positiveText(R.string.msg_habilitar)
                .negativeText(R.string.cancelar)
                .typeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/FordAntennaCond-Bold.otf"), Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/FordAntennaCond-Light.otf"))
                .positiveText(R.string.continuar)
                .contentGravity(GravityEnum.START)
                .theme(Theme.LIGHT)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // Only the id is sent; the card object is not used again until the server
                        // returns the removed card.
                        removeCreditCard(card.getId());

                    }
                })
                .build();
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void removeCreditCard(int creditCardId) {
        openScreen(this, getString(R.string.title_remove_load));
        endPoint.deleteCreditCards(creditCardId, new Callback() {
            @Override
            public void success(Object o, Response response) {
                handleRemovedCard((OwnCreditCardVO) o, response);
            }

            public void handleRemovedCard(OwnCreditCardVO removedCard, Response response) {
                resetApplication();
                showRemovedMessage(removedCard);
            }


            @Override
            public void failure(RetrofitError error) {
                resetApplication();
                ApiErrorHandler errorHandler = new ApiErrorHandler(getApplicationContext(), error);
                errorHandler.reportError();
            }
        });
    }

    public void showRemovedMessage(OwnCreditCardVO removedCard) {
        // The card returned by the server, not the one shown on screen, supplies the number
        // formatted into the message.
        final String message = String.format(getResources().getString(R.string.msg_credit_card_remove), removedCard.getNumber());
        // The removed card was the only one: drop the stored card
        if(creditCardCount == 1) {
            sessionStore.removeValue("creditCard");
        }
        final Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.show();
        finishWithRemovedCard(removedCard);
    }

    public void finishWithRemovedCard(OwnCreditCardVO removedCard) {
        Intent data = new Intent();
        data.putExtra("CREDIT_CARD_REMOVED_DATA", removedCard);
        // The caller gets result code 25 with the removed card under CREDIT_CARD_REMOVED_DATA. The
        // result is set before finish so it is delivered when the activity closes.
        setResult(25, data);
        finish();
    }

}
