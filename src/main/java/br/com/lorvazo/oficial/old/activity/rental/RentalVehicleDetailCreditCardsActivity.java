/*
 * Lists the user's saved credit cards and offers a row for adding a new one. onCreate binds the
 * views, and setupList creates the profile endpoint and the list's layout manager. onStart then
 * checks connectivity and either shows an internet error dialog or fetches the cards. Because the
 * fetch runs in onStart, the list reloads whenever the screen becomes visible again, for example
 * after returning from RegisterCreditCardAddActivity.
 */
package br.com.lorvazo.oficial.old.activity.rental;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.TableLayout;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.old.activity.register.profile.RegisterCreditCardAddActivity;
import br.com.lorvazo.oficial.old.adapter.RentalCreditCardAdapter;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.old.network.ApiErrorHandler;
import br.com.lorvazo.oficial.old.ui.CustomLinearLayoutManager;
import br.com.lorvazo.oficial.old.util.DialogHelper;
import br.com.lorvazo.oficial.old.util.NetworkUtils;
import br.com.lorvazo.oficial.repository.endpoints.ProfileEndPoint;
import br.com.lorvazo.oficial.vo.profileregister_new.OwnCreditCardVO;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RentalVehicleDetailCreditCardsActivity extends BaseActivity {

    @Bind(R.id.rvCreditCards) public RecyclerView rvCreditCards;
    @Bind(R.id.tlCCreditAdd) public TableLayout tlCCreditAdd;
    /**
     * Created in setupList from the shared RestAdapter, so it is ready before onStart calls
     * loadCreditCards.
     */
    private ProfileEndPoint profileEndPoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rental_vehicle_detail_credit_cards);
        setupToolbarWithTitle(getString(R.string.title_credit_cards));
        ButterKnife.bind(this);

        setupList();
    }

    private void setupList(){
        profileEndPoint = LorvazoApplication.getInstance().getHelper().getRestAdapter().create(ProfileEndPoint.class);

        // Vertical orientation, not reversed.
        CustomLinearLayoutManager llm = new CustomLinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        rvCreditCards.setLayoutManager(llm);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(!NetworkUtils.isConnected(LorvazoApplication.getInstance()))
            DialogHelper.showInternetError(this);
        else{
            executeTask(this);
            loadCreditCards();
        }
    }
    /**
     * Starts an asynchronous request; the adapter is only built in the callback, so the list has
     * no adapter until the response arrives.
     */
    public void loadCreditCards(){

        profileEndPoint.creditCards(new Callback<ArrayList<OwnCreditCardVO>>() {
            @Override
            public void success(ArrayList<OwnCreditCardVO> vehicleDetailShortVOs, Response response) {
                onSuccess(vehicleDetailShortVOs, response);
            }
            // Every successful load builds a new adapter that replaces the previous one. This is
            // the only place the add row is made visible.
            public void onSuccess(ArrayList<OwnCreditCardVO> creditCardList, Response response) {
                rvCreditCards.setHasFixedSize(true);

                RentalCreditCardAdapter ca = new RentalCreditCardAdapter(RentalVehicleDetailCreditCardsActivity.this, creditCardList);

                rvCreditCards.setAdapter(ca);
                rvCreditCards.setItemAnimator(new DefaultItemAnimator());
                tlCCreditAdd.setVisibility(View.VISIBLE);
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                ApiErrorHandler apiErrorHandler = new ApiErrorHandler(RentalVehicleDetailCreditCardsActivity.this, retrofitError);
                apiErrorHandler.reportError();
            }
        });

        resetApplication();
    }
    /**
     * Opens the add-card screen without waiting for a result; a newly added card appears because
     * onStart reloads the list on return.
     */
    @OnClick(R.id.tlCCreditAdd) public void onClickCreditCard(View v) {
        Intent registerIntent = new Intent(getApplicationContext(), RegisterCreditCardAddActivity.class);
        startActivity(registerIntent);
    }
}
