/*
 * Shows the profile returned by the server and lets the user open screens that edit email, phone,
 * address, credit cards and the receiving account, log off or disable the account. onCreate binds
 * views and listeners and keeps the content hidden behind a progress bar; each onResume fetches
 * the profile, and setProfile fills every section from it. Edit screens are started for a result
 * with paired request and result codes. onActivityResult refetches the profile and also patches
 * the local copy through handleResult. A changed phone number is only marked pending there;
 * onPostResume sends it and opens the code-confirmation fragment. Log off removes the device on
 * the server and then calls logout on a FacebookLogin helper built with the welcome listener.
 */
package br.com.lorvazo.oficial.main.activities.profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.event.EventData;
import br.com.lorvazo.oficial.event.EventDispatcher;
import br.com.lorvazo.oficial.facebook.FacebookLogin;
import br.com.lorvazo.oficial.listener.RequestCallback;
import br.com.lorvazo.oficial.gcm.GcmRegistrar;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.main.fragments.RegisterPhoneCodeFragment;
import br.com.lorvazo.oficial.main.listeners.Completable;
import br.com.lorvazo.oficial.old.activity.profile.ProfileAccountReceiptActivity;
import br.com.lorvazo.oficial.old.activity.profile.ProfileAddressActivity;
import br.com.lorvazo.oficial.old.activity.profile.ProfileCreditCardAddActivity;
import br.com.lorvazo.oficial.old.activity.profile.ProfileEmailActivity;
import br.com.lorvazo.oficial.old.activity.profile.ProfilePhoneActivity;
import br.com.lorvazo.oficial.old.activity.profile.ProfileReviewsActivity;
import br.com.lorvazo.oficial.old.adapter.CreditCardAdapter;
import br.com.lorvazo.oficial.old.adapter.PlaceholderAdapter;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.old.network.ApiErrorHandler;
import br.com.lorvazo.oficial.old.ui.CustomLinearLayoutManager;
import br.com.lorvazo.oficial.old.util.DialogHelper;
import br.com.lorvazo.oficial.repository.client.RestClientFactory;
import br.com.lorvazo.oficial.repository.endpoints.ProfileEndPoint;
import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.util2.Formats;
import br.com.lorvazo.oficial.util2.StringUtils2;
import br.com.lorvazo.oficial.util3.AppUtils;
import br.com.lorvazo.oficial.util3.DialogUtils;
import br.com.lorvazo.oficial.vo.device.DeviceVO;
import br.com.lorvazo.oficial.vo.profileregister_new.BankAccountVO;
import br.com.lorvazo.oficial.vo.profileregister_new.OwnCreditCardVO;
import br.com.lorvazo.oficial.vo.profileregister_new.PhoneNumberVO;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;
import br.com.lorvazo.oficial.vo.vehicledetail.AddressVO;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ProfileActivity extends BaseActivity {

    @Bind(R.id.txt_title)
    protected TextView txtTitle;
    @Bind(R.id.ivProfileImage)
    public SimpleDraweeView ivProfileImage;
    @Bind(R.id.tvNameUser)
    public TextView tvNameUser;
    @Bind(R.id.tvMemberSince)
    public TextView tvMemberSince;
    @Bind(R.id.llStarsInfo)
    public LinearLayout llStars;
    @Bind(R.id.tvReviewsNumber)
    public TextView tvReviewsNumber;
    @Bind(R.id.tvLinkAllReviews)
    public TextView tvLinkAllReviews;
    @Bind(R.id.rlBlockPhone)
    public RelativeLayout rlBlockPhone;
    @Bind(R.id.tvPhoneUser)
    public TextView tvPhoneUser;
    @Bind(R.id.tvPhoneUserAdd)
    public TextView tvPhoneUserAdd;
    @Bind(R.id.rlBlockEmail)
    public RelativeLayout rlBlockEmail;
    @Bind(R.id.tvEmailUser)
    public TextView tvEmailUser;
    @Bind(R.id.tvEmailToConfirmLabel)
    public TextView tvEmailToConfirmLabel;
    @Bind(R.id.rlBlockAddress)
    public RelativeLayout rlBlockAddress;
    @Bind(R.id.tvLinkAddressEdit)
    public TextView tvLinkAddressEdit;
    @Bind(R.id.tvAddressUser)
    public TextView tvAddressUser;
    @Bind(R.id.tvCreditCardFlagOpc)
    public TextView tvCreditCardFlagOpc;
    @Bind(R.id.rlBlockReceipt)
    public RelativeLayout rlBlockReceipt;
    @Bind(R.id.tvReceiptBank)
    public TextView tvReceiptBank;
    @Bind(R.id.tvReceiptNumberAccount)
    public TextView tvReceiptNumberAccount;
    @Bind(R.id.tvReceiptFlagOpc)
    public TextView tvReceiptFlagOpc;
    @Bind(R.id.btnLogOff)
    public Button btnLogOff;
    @Bind(R.id.btnDisableAccount)
    public Button btnDisableAccount;
    @Bind(R.id.rvCardsList)
    public RecyclerView rvCardsList;
    /**
     * Created in onCreate and used by loadProfile and reloadProfile. Other requests build their
     * own endpoint from the same factory, and disableAccount uses the application's rest client
     * instead.
     */
    ProfileEndPoint profileEndPoint;
    /**
     * Carries the number from handleResult (result 17) to onPostResume and then to the
     * confirmation listener, which copies it into the profile.
     */
    PhoneNumberVO newPhoneNumber;
    /**
     * Null until the first successful fetch. The email, address, receipt and reviews listeners
     * pass it as an extra even while it is still null; only the phone block checks it first.
     */
    private ProfileNewVO profile;
    private CreditCardAdapter creditCardAdapter;
    private ArrayList<BankAccountVO> bankAccounts;
    protected ProgressBar progressBar;
    protected ScrollView scrollView;
    /**
     * Set only by handleResult for a valid number. It is cleared at the start of every handled
     * result and again when onPostResume acts on it.
     */
    private boolean phoneUpdatePending = false;
    View.OnClickListener reviewsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Passes the profile under the key "profile" and starts with FLAG_ACTIVITY_NEW_TASK,
            // not for a result, so returning from reviews reaches no handleResult; onResume still
            // refetches.
            Intent intent = new Intent(getBaseActivity(), ProfileReviewsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("profile", profile);
            startActivity(intent);
        }
    };
    View.OnClickListener addCardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getBaseActivity(), ProfileCreditCardAddActivity.class);
            // Request code 22 pairs with result code 23 (card added) in handleResult; a card row
            // opens the removal screen with request 24, answered by result 25.
            startActivityForResult(intent, 22);
        }
    };
    View.OnClickListener receiptClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getBaseActivity(), ProfileAccountReceiptActivity.class);
            Bundle args = new Bundle();
            // The profile goes under ProfileNewVO's simple class name, the same key the email,
            // phone and address listeners use. Result 27 from this screen leads to
            // refreshBankAccounts.
            args.putSerializable(ProfileNewVO.class.getSimpleName(), profile);
            intent.putExtras(args);
            startActivityForResult(intent, 26);
        }
    };
    View.OnClickListener logOffClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // dismissActivity runs before any logout step starts. The helper receives the welcome
            // listener, whose onCancel is its only callback that acts.
            dismissActivity(getBaseActivity());
            final FacebookLogin facebookLogin = new FacebookLogin(LorvazoApplication.getAppContext(), createWelcomeListener());
            // Unregisters this device on the server before logging out
            executeTask(new Completable() {
                DeviceVO deviceVO;

                @Override
                public void onComplete() {
                }

                @Override
                public void execute() throws Exception {
                    // Reads the stored GCM registration id into a DeviceVO. The server request in
                    // onCancel uses AppUtils.getDeviceId instead of this value.
                    GcmRegistrar gcm = new GcmRegistrar(ProfileActivity.this.getBaseActivity(), "");
                    String gcmId = gcm.getStoredRegistrationId(getBaseActivity());
                    deviceVO = new DeviceVO(ProfileActivity.this.getBaseActivity(), gcmId);
                }

                @Override
                public void onCancel() {
                    ProfileEndPoint endPoint = RestClientFactory.createForSecondaryUrl(ProfileEndPoint.class);
                    // With a device id, logout waits for deleteDevice and runs on both success and
                    // failure, so a server error does not block logging out. A blank id skips the
                    // request and logs out at once.
                    if (StringUtils2.isNotBlank(AppUtils.getDeviceId())){
                        endPoint.deleteDevice(AppUtils.getDeviceId(), new Callback<Void>() {
                            @Override
                            public void success(Void aVoid, Response response) {
                                facebookLogin.logout();
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                facebookLogin.logout();
                            }
                        });
                    }else
                        facebookLogin.logout();
                }

                @Override
                public boolean onError(Throwable throwable) {
                    // A failure while reading the registration id still logs out; false is
                    // returned to the caller.
                    facebookLogin.logout();
                    return false;
                }
            });
        }
    };
    View.OnClickListener disableAccountClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showDisableAccountDialog();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Binding must come before initListeners, since the bound fields are null until then.
        ButterKnife.bind(this);
        progressBar = (ProgressBar) this.findViewById(R.id.progress);
        this.scrollView = (ScrollView) this.findViewById(R.id.svContent);
        // Content stays gone and the progress bar shown until a profile fetch succeeds.
        goneView(this.scrollView);
        showView(this.progressBar);
        this.initListeners();
        this.initToolbar();
        // Set last, but first used in onResume, which Android calls after onCreate.
        profileEndPoint = RestClientFactory.createForSecondaryUrl(ProfileEndPoint.class);
    }

    void initToolbar() {
        // Blanking the activity title leaves txtTitle as the only toolbar text. The home arrow
        // enabled below is handled by onOptionsItemSelected, which finishes the activity.
        this.setTitle("");
        this.setTextSafely(txtTitle, this.getString(R.string.activity_public_profile_title));
        this.setSupportActionBar((Toolbar) this.findViewById(R.id.toolbar));
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setHomeButtonEnabled(true);
    }

    void initListeners() {
        this.rlBlockEmail.setOnClickListener(this.createEmailClickListener());
        this.rlBlockPhone.setOnClickListener(this.createPhoneClickListener());
        this.rlBlockAddress.setOnClickListener(this.createAddressClickListener());
        this.tvLinkAllReviews.setOnClickListener(this.reviewsClickListener);
        this.tvCreditCardFlagOpc.setOnClickListener(this.addCardClickListener);
        // The card list starts with a PlaceholderAdapter under a vertical
        // CustomLinearLayoutManager. fillCreditCards swaps in a CreditCardAdapter once a profile
        // with cards arrives.
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        this.rvCardsList.setAdapter(new PlaceholderAdapter());
        this.rvCardsList.setLayoutManager(manager);
        this.rvCardsList.setHasFixedSize(true);
        this.rlBlockReceipt.setOnClickListener(receiptClickListener);
        this.btnLogOff.setOnClickListener(logOffClickListener);
        this.btnDisableAccount.setOnClickListener(disableAccountClickListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from an edit screen, where onActivityResult
        // has already started reloadProfile. Two fetches can then be in flight, and each success
        // calls setProfile.
        this.loadProfile();
    }

    /**
     * Assumes profile and its personal data are non-null; setProfile calls this only after
     * checking profile. Cards and bank accounts are filled separately by setProfile.
     */
    public void fillUserData() {
        this.fillProfilePicture();
        this.tvNameUser.setText(this.profile.getPersonalData().getName());
        this.fillMemberSince(this.profile.getDateRegistered());
        this.fillEmail();
        this.fillPhone();
        this.fillAddress();

    }

    public void fillEmail() {
        String emailUser = this.profile.getPersonalData().getEmail();
        this.tvEmailUser.setText(emailUser);
        // The confirm-email label is shown whenever the server reports the email as not confirmed,
        // including right after result 13 patches the address locally.
        if (this.profile.getPersonalData().isEmailConfirmed()) goneView(tvEmailToConfirmLabel);
        else showView(tvEmailToConfirmLabel);
    }

    /**
     * Does nothing when the list view is null or the profile has no card list, so the placeholder
     * adapter stays. Otherwise a new CreditCardAdapter replaces whatever adapter was set, so each
     * call rebuilds the list from profile.getCreditCards().
     */
    public void fillCreditCards() {
        if (this.rvCardsList != null) {
            if (this.profile.getCreditCards() != null) {
                ArrayList<OwnCreditCardVO> creditCards = this.profile.getCreditCards();
                this.rvCardsList.setHasFixedSize(true);
                this.creditCardAdapter = new CreditCardAdapter(this.getBaseActivity(), creditCards);
                this.rvCardsList.setAdapter(this.creditCardAdapter);
                this.rvCardsList.setItemAnimator(new DefaultItemAnimator());
            }
        }
    }

    public void addCreditCardItem(OwnCreditCardVO creditCard) {
        // Reaches the adapter only after fillCreditCards has created one; before that, or for a
        // null card, the call is ignored.
        if (creditCardAdapter != null && creditCard != null) this.creditCardAdapter.addCard(creditCard);
    }

    public void removeCreditCardItem(OwnCreditCardVO creditCard) {
        if (creditCardAdapter != null && creditCard != null)
            this.creditCardAdapter.removeCard(creditCard);
    }

    public void fillProfilePicture() {
        String url = this.profile.getProfilePictureUrl();
        // A blank URL leaves the view's current image in place.
        if (!StringUtils2.isBlank(url)) {
            Uri uri = Uri.parse(url);
            ivProfileImage.setImageURI(uri);
        }
    }

    public void fillMemberSince(String year) {
        String dataYear = Formats.formatYear(year);
        String memberSince = this.getString(R.string.text_member_since);
        // This is plain text substitution, not String.format, so every literal "%s" in the
        // resource is replaced. For example, "Member since %s" with a formatted year Y becomes
        // "Member since Y".
        this.tvMemberSince.setText(memberSince.replace("%s", dataYear));
    }

    public void fillPhone() {
        PhoneNumberVO phoneUser = this.profile.getPersonalData().getPhoneNumber();
        // The " -- " text is always either overwritten or hidden by the branch below. A number
        // that is null, or is the literal text "null", counts as missing and shows the add prompt
        // instead.
        this.tvPhoneUser.setText(" -- ");
        if (phoneUser != null && phoneUser.getNumber() != null && !phoneUser.getNumber().equals("null")) {
            String phone = phoneUser.getNumber();
            tvPhoneUser.setText(phone);
            tvPhoneUser.setVisibility(View.VISIBLE);
            tvPhoneUserAdd.setVisibility(View.GONE);
        } else {
            tvPhoneUser.setVisibility(View.GONE);
            tvPhoneUserAdd.setVisibility(View.VISIBLE);
        }
    }

    public void fillAddress() {
        AddressVO addressUser = this.profile.getAddress();
        if (addressUser != null) {
            // Parts that are null or the text "null" are skipped. The route comes first and the
            // other parts are prefixed with ", ": route "R", number "10" and neighborhood "N" give
            // "R, 10, N", and with no route the result is ", 10, N".
            String address = "";
            boolean emptyAddress = true;
            if (addressUser.getRoute() != null && !addressUser.getRoute().equals("null")) {
                address += addressUser.getRoute();
                emptyAddress = false;
            }
            if (addressUser.getStreetNumber() != null && !addressUser.getStreetNumber().equals("null")) {
                address += ", " + addressUser.getStreetNumber();
                emptyAddress = false;
            }
            if (addressUser.getNeighborhood() != null && !addressUser.getNeighborhood().equals("null")) {
                address += ", " + addressUser.getNeighborhood();
                emptyAddress = false;
            }
            // The edit link switches to the add text only when all three parts are missing, and
            // the address line is then set to an empty string. A null address changes nothing.
            if (emptyAddress) this.tvLinkAddressEdit.setText(this.getString(R.string.adicionar));
            this.tvAddressUser.setText(address);
        }
    }

    public void fillBankAccount(BankAccountVO bankAccount) {
        // A missing bank name counts as no account and shows the add option. Otherwise the bank
        // name and account number are made visible.
        if (bankAccount.getBankName() == null) {
            tvReceiptFlagOpc.setVisibility(View.VISIBLE);
        } else {
            tvReceiptBank.setText(bankAccount.getBankName());
            tvReceiptNumberAccount.setText(bankAccount.getAccountNumber());
            tvReceiptBank.setVisibility(View.VISIBLE);
            tvReceiptNumberAccount.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request and result codes are checked separately, so any listed request paired with any
        // listed result passes. Cancellations and other results are ignored. The reload starts
        // first but answers asynchronously, so handleResult patches the local profile now and the
        // fetched profile replaces it later.
        if (isRequestCode(requestCode) && isResultCode(resultCode)) {
            this.reloadProfile();
            this.handleResult(resultCode, data);
        }
    }

    private boolean isRequestCode(int requestCode) {
        // Of these, 12 (email), 16 (phone), 20 (address), 22 (add card) and 26 (receipt account)
        // are started by listeners in this class; 14 and 24 are accepted as well.
        return requestCode == 12 || requestCode == 14 || requestCode == 16 || requestCode == 20 || requestCode == 22
                || requestCode == 24 || requestCode == 26;
    }

    private boolean isResultCode(int resultCode) {
        // Handled by handleResult: 13 email text, 17 phone number, 21 address, 23 card added, 25
        // card removed, 27 receipt account screen finished.
        return resultCode == 13 || resultCode == 17 || resultCode == 21 || resultCode == 23 || resultCode == 25
                || resultCode == 27;
    }

    private void handleResult(int resultCode, Intent data) {

        // Cleared for every handled result, so only a result 17 with a valid number leaves a phone
        // update for onPostResume.
        this.phoneUpdatePending = false;
        switch (resultCode) {
            case 13: {
                if (data != null) {
                    // A result without this extra writes null into the profile's email.
                    String email = data.getStringExtra("STRING_DATA");
                    this.profile.getPersonalData().setEmail(email);
                    this.fillEmail();
                }
            }
            break;
            case 17: {
                if (data != null) {
                    newPhoneNumber = (PhoneNumberVO) data.getSerializableExtra(PhoneNumberVO.class.getSimpleName());
                    // Only numbers that Validators.isValidPhone accepts are kept. Nothing is sent
                    // here; the request goes out from onPostResume, which Android calls after
                    // onActivityResult and onResume.
                    if (newPhoneNumber != null && Validators.isValidPhone(newPhoneNumber))
                        this.phoneUpdatePending = true;
                }
            }
            break;
            case 21: {
                if (data != null) {
                    AddressVO addressVO = (AddressVO) data.getSerializableExtra("ADDRESS_EDIT_DATA");
                    if (addressVO != null) {
                        this.profile.setAddress(addressVO);
                        this.fillAddress();
                    }
                }
            }
            break;
            case 23: {
                if (data != null && this.profile != null) {
                    OwnCreditCardVO card = (OwnCreditCardVO) data.getSerializableExtra("CREDIT_CARD_ADDED_DATA");
                    // With no cards yet, a new list holding the card is set on the profile and the
                    // card goes straight into the adapter, if one exists. With existing cards, the
                    // card is appended and the whole adapter is rebuilt.
                    if (this.profile.getCreditCards() == null || this.profile.getCreditCards().isEmpty()) {
                        ArrayList<OwnCreditCardVO> creditCardVOs = new ArrayList<>();
                        creditCardVOs.add(card);
                        this.profile.setCreditCards(creditCardVOs);
                        this.addCreditCardItem(card);
                    } else {
                        this.profile.getCreditCards().add(card);
                        this.fillCreditCards();
                    }
                }
            }
            break;
            case 25: {
                if (data != null) {
                    OwnCreditCardVO card = (OwnCreditCardVO) data.getSerializableExtra("CREDIT_CARD_REMOVED_DATA");
                    if (this.profile.getCreditCards() != null && !this.profile.getCreditCards().isEmpty()) {
                        int size = this.profile.getCreditCards().size();
                        // Removes the first profile card whose id equals the returned card's id.
                        // Breaking right after the removal keeps the cached size from running past
                        // the shortened list.
                        for (int i = 0; i < size; i++) {
                            OwnCreditCardVO otherCard = this.profile.getCreditCards().get(i);
                            if (otherCard.getId() == card.getId()) {
                                this.profile.getCreditCards().remove(i);
                                break;
                            }
                        }
                        // The adapter is told to remove the card even when no id matched in the
                        // profile's list.
                        this.removeCreditCardItem(card);
                    }
                }
            }
            break;
            case 27: {

                // Redraws the receipt section from the local profile's bank accounts; the reload
                // started in onActivityResult later brings the server's copy.
                this.dismissActivity(getBaseActivity());
                this.refreshBankAccounts();
            }
            break;
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (phoneUpdatePending) {
            // Cleared before the request, so a later resume does not send the same number again.
            phoneUpdatePending = false;
            DialogUtils.showToast(this, getString(R.string.register_phone_toast));
            ProfileEndPoint endPoint = RestClientFactory.createForSecondaryUrl(ProfileEndPoint.class);
            showProgress();
            // On success, the code-entry fragment is added to R.id.container with the number, a
            // false FROM_ACTIVITY_PROFILE_REGISTER flag and the listener below. On failure only
            // the error is shown, and the profile's number is left as it was.
            endPoint.updatePhoneNumber(newPhoneNumber, new Callback<Void>() {
                @Override
                public void success(Void aVoid, Response response) {
                    hideProgress();
                    Bundle args = new Bundle();
                    args.putSerializable(PhoneNumberVO.class.getSimpleName(), newPhoneNumber);
                    args.putBoolean("FROM_ACTIVITY_PROFILE_REGISTER", false);
                    args.putSerializable(RegisterPhoneCodeFragment.OnCodeConfirmedListener.class.getSimpleName(), createPhoneUpdateListener());
                    DialogUtils.showToast(getBaseActivity(), getString(R.string.register_phone_toast));
                    ProfileActivity.this.addFragment(R.id.container, new RegisterPhoneCodeFragment(), args, RegisterPhoneCodeFragment.class.getSimpleName());
                }

                @Override
                public void failure(RetrofitError error) {
                    hideProgress();
                    ApiErrorHandler.showRequestError(getBaseActivity(), error);
                }
            });
        }
    }

    /**
     * The profile's phone changes only once the code is confirmed, using whatever newPhoneNumber
     * holds at that moment.
     */
    RegisterPhoneCodeFragment.OnCodeConfirmedListener createPhoneUpdateListener() {
        return new RegisterPhoneCodeFragment.OnCodeConfirmedListener() {
            @Override
            public void onCodeConfirmed() {
                profile.getPersonalData().setPhoneNumber(newPhoneNumber);
                fillPhone();
            }
        };
    }

    /**
     * Success fills the views through setProfile and reveals the content. Failure hides the
     * progress bar but leaves the content hidden, so until a later resume succeeds the screen
     * shows neither.
     */
    public void loadProfile() {
        profileEndPoint.getProfile(new Callback<ProfileNewVO>() {
            @Override
            public void success(ProfileNewVO profileNewVO, Response response) {
                setProfile(profileNewVO);
                goneView(progressBar);
                showView(scrollView);
            }

            @Override
            public void failure(RetrofitError error) {
                goneView(progressBar);
                ApiErrorHandler.showRequestError(getBaseActivity(), error);
            }
        });
    }

    /**
     * Makes the same request as loadProfile; it is used after a handled activity result and ends
     * the same way on success and failure.
     */
    private void reloadProfile() {
        profileEndPoint.getProfile(new Callback<ProfileNewVO>() {
            @Override
            public void success(ProfileNewVO profileNewVO, Response response) {
                setProfile(profileNewVO);
                goneView(progressBar);
                showView(scrollView);
            }

            @Override
            public void failure(RetrofitError error) {
                ApiErrorHandler.showRequestError(getBaseActivity(), error);
                goneView(progressBar);
            }
        });
    }

    /**
     * A null profile is stored but changes no views. Otherwise every section is filled, and
     * resetApplication is called after each successful load.
     */
    public void setProfile(ProfileNewVO profile) {
        this.profile = profile;
        if (this.profile != null) {
            this.fillUserData();
            this.fillCreditCards();
            this.refreshBankAccounts();
            resetApplication();
        }
    }

    /**
     * The progress bar is hidden and the content shown here only when the profile has a bank
     * account list; a null list leaves the receipt section as it was.
     */
    private void refreshBankAccounts() {
        if (this.profile != null) {
            if (profile.getBankAccounts() != null) {
                this.bankAccounts = profile.getBankAccounts();
                this.fillBankAccounts(this.bankAccounts);
                goneView(progressBar);
                showView(scrollView);
            }
        }

    }

    public void fillBankAccounts(ArrayList<BankAccountVO> bankAccounts) {
        // Only the first account is shown; an empty list changes nothing.
        if (bankAccounts.size() > 0) this.fillBankAccount(bankAccounts.get(0));
    }

    View.OnClickListener createPhoneClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until the profile has loaded, and nothing while it has no phone
                // number object; request 16 pairs with result 17.
                if (profile != null)
                    if (profile.getPersonalData().getPhoneNumber() != null) {
                        Intent intent = new Intent(ProfileActivity.this.getBaseActivity(), ProfilePhoneActivity.class);
                        intent.putExtra(ProfileNewVO.class.getSimpleName(), profile);
                        ProfileActivity.this.startActivityForResult(intent, 16);
                    }
            }
        };
    }

    View.OnClickListener createEmailClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseActivity(), ProfileEmailActivity.class);
                intent.putExtra(ProfileNewVO.class.getSimpleName(), profile);
                // handleResult reads the new email for result 13 from the STRING_DATA extra.
                ProfileActivity.this.startActivityForResult(intent, 12);
            }
        };
    }

    View.OnClickListener createAddressClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseActivity(), ProfileAddressActivity.class);
                Bundle args = new Bundle();
                args.putSerializable(ProfileNewVO.class.getSimpleName(), profile);
                intent.putExtras(args);
                // Result 21 from this screen brings an AddressVO under ADDRESS_EDIT_DATA.
                startActivityForResult(intent, 20);
            }
        };
    }

    RequestCallback createWelcomeListener() {
        return new RequestCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(Exception reason) {
            }

            @Override
            public void onSuccess() {
            }

            @Override
            public void onCancel() {
                // Resets the application, then dispatches a WELCOME_ACTIVITY event whose NEW_TASK
                // and CLEAR_TASK flags start a fresh task in place of the current one.
                ProfileActivity.this.resetApplication();
                EventData eventData;
                eventData = new EventData(ProfileActivity.this.getBaseActivity(), "WELCOME_ACTIVITY",
                        null, Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                EventDispatcher.getInstance().dispatch(eventData);
            }

            @Override
            public void onFinish() {

            }
        };
    }

    private void showDisableAccountDialog() {
        // Asks for confirmation first. Yes calls disableAccount, No only dismisses the dialog, and
        // cancelling it does nothing.
        DialogHelper.buildMessageDialog(this.getBaseActivity(), R.string.text_disable_account).title(R.string.title_disable_account)
                .limitIconToDefaultSize().positiveText(R.string.yes).negativeText(R.string.no).cancelable(true)
                .titleGravity(com.afollestad.materialdialogs.GravityEnum.START).onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction action) {
                disableAccount();
            }
        }).onNegative(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction action) {
                dialog.dismiss();
            }
        }).show();
    }

    public void disableAccount() {
        this.dismissActivity(getBaseActivity());
        // deleteProfile goes through the application's rest client rather than RestClientFactory's
        // secondary URL. On success the log-off listener runs, so device removal and logout follow
        // the button's path. On failure the error is reported and the application reset without
        // logging out.
        LorvazoApplication.getInstance().getRestClient().getRestAdapter().create(ProfileEndPoint.class).deleteProfile(new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                logOffClickListener.onClick(btnDisableAccount);
            }

            @Override
            public void failure(RetrofitError error) {
                new ApiErrorHandler(LorvazoApplication.getAppContext(), error).reportError();
                resetApplication();
            }
        });
    }

}
