/*
 * Screen that shows the user's receiving bank account and posts edits to it. On the first resume
 * it reads the profile from the intent and requests the account list through ApiClient. Replies
 * arrive in onResponse or onErrorResponse, which parse the body into an Account and hand it, with
 * the holder name, to ProfileAccountReceiptEditView. Edits come back as JSON through onJsonResult
 * and are posted to the add endpoint on the same client.
 */
package br.com.lorvazo.oficial.old.activity.profile;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.old.activity.ApiResponseListener;
import br.com.lorvazo.oficial.old.network.ApiClient;
import br.com.lorvazo.oficial.old.parser.AccountParser;
import br.com.lorvazo.oficial.old.util.JsonUtils;
import br.com.lorvazo.oficial.old.view.profile.ProfileAccountReceiptEditView;
import br.com.lorvazo.oficial.old.vo.profile.Account;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileAccountReceiptActivity extends BaseActivity implements ApiResponseListener {

	private Account account;
	private ProfileNewVO profile;
	private ProfileAccountReceiptEditView receiptView;
	private ApiClient accountRequest;


	/**
	 * Guards onResume so the profile and the account list are fetched only once per instance, not
	 * every time the user returns to the screen.
	 */
	private boolean loaded = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profile_edit_account_receipt);
		receiptView = new ProfileAccountReceiptEditView(this);
		setupToolbarWithTitle(getString(R.string.title_receipts));
	}

	@Override
	protected void onResume(){
		super.onResume();
		if(!loaded){
			leaveApp();
			loadProfile();
            accountRequest = new ApiClient(getApplicationContext(), this);
            accountRequest.postRequest("/me/profile/bankAccounts/all");
			loaded = true;
		}
	}

	private void loadProfile(){
		profile = (ProfileNewVO) getIntent().getSerializableExtra(ProfileNewVO.class.getSimpleName());
	}

	@Override
	public void onResponse(String response) {
		try {
            // A body with the text "error" is not parsed. The holder name also needs the intent
            // profile, so a missing extra leaves the view unfilled.
            if(!response.contains("error")){
                account = AccountParser.parse(JsonUtils.parseJsonArray(response));
                if(account != null && profile != null){
                    receiptView.setAccountHolder(
                            profile.getName() + " " + profile.getSurname()
                            );
                    receiptView.showAccount(account);
                }
            }
            resetApplication();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reuses accountRequest, which exists only after the first onResume has run.
	 */
	@Override
	public void onJsonResult(JSONObject json){
        leaveApp();
        accountRequest.postJsonRequest("/me/profile/bankAccounts/add", json);
    }
	
	private void finishWithResult() {
		setResult(27);
		finish();
	}

	@Override
	public void onErrorResponse(String response) {
		try {
            // A body containing "errorName" is parsed as the updated account and shown, and the
            // confirm button is re-enabled. Any other error body closes the screen with result
            // code 27.
            if(response.contains("errorName")){
                account = AccountParser.parse(JsonUtils.parseJsonArray(response));
                receiptView.showAccount(account);
                receiptView.enableConfirmButton();
                resetApplication();
                Toast.makeText(getApplicationContext(),"Conta de Recebimento alterada.",Toast.LENGTH_LONG).show();
            }
            else{
                finishWithResult();
            }
		} catch (JSONException e) {
        }
	}

    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
