/*
 * Drives the form for the bank account that receives payments. ButterKnife binds the views under
 * the activity's content view, and initViews sets fonts and validation watchers, wires the bank
 * picker and opens it at once. Picking a bank fills its name and its code from BankCodes, and
 * every edit rechecks that all four text fields are filled before enabling confirm. Confirm packs
 * the bank code, branch and account number into JSON for the activity's onJsonResult.
 * bankDialogShowing is shared by the picker, its dismiss listener and the bank field's focus
 * listener.
 */
package br.com.lorvazo.oficial.old.view.profile;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.old.c.BankCodes;
import br.com.lorvazo.oficial.old.vo.profile.Account;
import br.com.lorvazo.oficial.util.ViewUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileAccountReceiptEditView implements View.OnClickListener {

	@Bind(R.id.tvHasAccount)TextView tvHasAccount;
	@Bind(R.id.rlBlockBank)RelativeLayout rlBlockBank;
	@Bind(R.id.etBank)EditText etBank;
	@Bind(R.id.tvBankCode)TextView tvBankCode;
	@Bind(R.id.etAccountHolder)EditText etAccountHolder;
	@Bind(R.id.etAgency)EditText etAgency;
	@Bind(R.id.etCheckingAccount)EditText etCheckingAccount;
	@Bind(R.id.btnConfirm)Button btnConfirm;
	
	private BaseActivity activity;
	private Context context;
	/**
	 * True while a bank picker is open. It is set by showBankPicker and cleared on selection or
	 * dismiss.
	 */
	private boolean bankDialogShowing = false;
	
	public ProfileAccountReceiptEditView(BaseActivity activity) {
		this.activity = activity;
		this.context = activity.getApplicationContext();
		// Binding against android.R.id.content means the activity's content view must already be
		// set. Any missing id fails here through the binder.
		ButterKnife.bind(this, activity.getWindow().getDecorView().findViewById (android.R.id.content));
		initViews();
	}
	
	public void initViews() {
		// This hidden text is the state flag: "false" means no saved account. The confirm listener
		// sends the form either way, a saved account being replaced by the edited one.
		tvHasAccount.setText("false");
		
		rlBlockBank.setOnClickListener(new View.OnClickListener(){
			
			@Override
			public void onClick(View v) { showBankPicker (); }
		});
		
		etBank.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/FordAntennaCond-Bold.otf"));
		etAccountHolder.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/FordAntennaCond-Bold.otf"));
		etAgency.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/FordAntennaCond-Bold.otf"));
		etCheckingAccount.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/FordAntennaCond-Bold.otf"));

		// Each field gets its own watcher, but every watcher rechecks all four fields. So an edit
		// to any one of them can enable or disable confirm.
		etBank.addTextChangedListener (createFormWatcher ());
		etAccountHolder.addTextChangedListener (createFormWatcher ());
		etAgency.addTextChangedListener (createFormWatcher ());
		etCheckingAccount.addTextChangedListener (createFormWatcher ());
		
		etBank.setOnFocusChangeListener(new View.OnFocusChangeListener(){
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					// The flag stops focus from reopening the picker while one is already up. It
					// is cleared when the dialog closes, with or without a selection.
					if (!bankDialogShowing) {
						showBankPicker();
					}
				}
			}
		});
		
		etBank.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				showBankPicker();
			}
		});
	
		btnConfirm.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/FordAntennaCond-Bold.otf"));
		btnConfirm.setOnClickListener(confirmClickListener);
		// Nothing has been typed yet, so formValid is still false and confirm starts out disabled.
		refreshConfirmButton();
		// The picker opens as soon as the form is built. It sets bankDialogShowing first, so focus
		// landing on etBank does not open a second one.
		showBankPicker();
	}
	
	/**
	 * A null or empty account number leaves the form and the "false" flag as they are. Otherwise
	 * the bank code, name, branch and number are filled, but not the holder, which
	 * setAccountHolder supplies. Each setText fires the watchers and rechecks validity.
	 */
	public void showAccount(Object obj) {
		Account defaultAcc = (Account) obj;
		
		if (defaultAcc.getAccountNumber() == null || defaultAcc.getAccountNumber().equals("")) { 
		}
		else
		{
			tvHasAccount.setText("true");
			tvBankCode.setText(defaultAcc.getBankCode());
			etBank.setText(defaultAcc.getBankName());
			etAgency.setText(defaultAcc.getBranch());
			etCheckingAccount.setText(defaultAcc.getAccountNumber());
		}
	}
	
	public void setAccountHolder(String accountName) {
		etAccountHolder.setText(accountName);
	}
	
	/**
	 * The item list comes from BankCodes.listNames, with the first entry preselected. The chosen
	 * name is looked up again with findCode to get the code stored in tvBankCode.
	 */
	public void showBankPicker() {
		bankDialogShowing = true;
        final BankCodes bankCodes = new BankCodes();
        
        List<String> list = bankCodes.listNames();
        CharSequence[] items = list.toArray(new CharSequence[list.size()]);
        
	    new MaterialDialog.Builder(this.activity)
	            .title(this.activity.getString(R.string.msg_select_your_bank))
	            .items(items)
	            .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() { 
	            	@Override
	            	public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
					    String bankName = text.toString();
					    String foundCode = bankCodes.findCode(bankName);
					    
					    tvBankCode.setText(foundCode);
					    etBank.setText(bankName);
					    
					    // Focus moves on to the next field to fill once the bank is chosen.
					    etAccountHolder.requestFocus();
					    
					    bankDialogShowing = false;
	            		
						// Returning true accepts the chosen item as the dialog's selection.
						return true;
	            	}
	            })
	            .positiveText(this.activity.getString(R.string.selecione))
	            .contentGravity(GravityEnum.START)
	            .typeface(Typeface.createFromAsset(activity.getAssets(), "fonts/FordAntennaCond-Bold.otf"), 
	            		Typeface.createFromAsset(activity.getAssets(), "fonts/FordAntennaCond-Light.otf"))
	            .theme(Theme.LIGHT)
	            .itemsColor(Color.parseColor("#666666"))
	            .show()
	            .setOnDismissListener(new DialogInterface.OnDismissListener() {
	            	@Override
	            	public void onDismiss(DialogInterface dialog) {
	            		bankDialogShowing = false;
	            	}
	            });
	    }
	
	/**
	 * enableConfirmButton and disableConfirmButton are public, so the activity can toggle confirm
	 * itself, for example after handling a submitted result.
	 */
	public void enableConfirmButton () {ViewUtils.setEnabledWithAlpha (btnConfirm, true); }
	
	public void disableConfirmButton () { ViewUtils.setEnabledWithAlpha (btnConfirm, false); }
	
	View.OnClickListener confirmClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Disabling first keeps a second tap from sending the form twice. Nothing here
			// re-enables it; that waits for the next text change or enableConfirmButton.
			disableConfirmButton();
			
			try {
				JSONObject jsonInfo = new JSONObject();
					
				JSONObject opAcc = new JSONObject();
				
				// The resulting shape is {"bank":{"code":…},"branch":…,"accountNumber":…}. The
				// bank name and the account holder are not sent.
				opAcc.put("code", tvBankCode.getText().toString());
				
				jsonInfo.put("bank", opAcc);
				jsonInfo.put("branch", etAgency.getText());
				jsonInfo.put("accountNumber", etCheckingAccount.getText());
				activity.onJsonResult(jsonInfo);
			} catch (JSONException e1) {
			    
				// The error toast uses the application context stored in the constructor.
				Toast toast = Toast.makeText(context, activity.getString(R.string.msg_error_update_bank), Toast.LENGTH_SHORT);
				toast.show();
			}
		}
	};
	
	@Override
	public void onClick(View v) {
		
	}
	
	/*
	 * FORM VALIDATION
	 * 
	 */
	
    private boolean formValid = false;

    
 	/**
 	 * Only afterTextChanged acts. By then the field already holds its new text, so validity is
 	 * read from the final values.
 	 */
 	private TextWatcher createFormWatcher() {
 		return new TextWatcher() {
             @Override
             public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
             }
             
             @Override
             public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
             }
             
             @Override
             public void afterTextChanged(Editable editable) {
             	updateFormValidity(etBank.getText().toString(), etAccountHolder.getText().toString(),
             			etAgency.getText().toString(), etCheckingAccount.getText().toString());
             	
             	refreshConfirmButton();
             }
         };
 	}
 	
 	/**
 	 * Each string is only checked for being non-empty. For example, an agency of a single space
 	 * still counts as filled and can enable confirm.
 	 */
 	private void updateFormValidity(String bank, String accountHolder,
 			String agency, String account) {
         if (!bank.isEmpty() && 
         		!accountHolder.isEmpty() && 
         		!agency.isEmpty() && 
         		!account.isEmpty()) {
             formValid = true;
         } else {
             formValid = false;
         }
     }
     
 	/**
 	 * Applies the last computed formValid. It does not recompute it, so updateFormValidity must
 	 * run first for fresh text.
 	 */
 	private void refreshConfirmButton() {
 		ViewUtils.setEnabledWithAlpha (btnConfirm, formValid);
 	}
}
