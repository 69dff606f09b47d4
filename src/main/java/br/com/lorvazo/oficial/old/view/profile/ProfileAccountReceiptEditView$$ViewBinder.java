/*
 * Binds each @Bind field of ProfileAccountReceiptEditView to its view under source through
 * ButterKnife's Finder, and unbind sets the same eight fields back to null.
 */
package br.com.lorvazo.oficial.old.view.profile;

import android.view.View;

import br.com.lorvazo.oficial.R;

import butterknife.ButterKnife;

public class ProfileAccountReceiptEditView$$ViewBinder<T extends ProfileAccountReceiptEditView> implements ButterKnife.ViewBinder<T> {

@Override 
public void bind(final ButterKnife.Finder finder, final T target, Object source) {
View view;
// findRequiredView fails with an error naming the field in the quoted text if the id is absent
// under source. castView then casts to the field's declared type.
view = finder.findRequiredView(source, R.id.tvHasAccount, "field 'tvHasAccount'");
target.tvHasAccount = finder.castView(view, R.id.tvHasAccount, "field 'tvHasAccount'");
view = finder.findRequiredView(source, R.id.rlBlockBank, "field 'rlBlockBank'");
target.rlBlockBank = finder.castView(view, R.id.rlBlockBank, "field 'rlBlockBank'");
view = finder.findRequiredView(source, R.id.etBank, "field 'etBank'");
target.etBank = finder.castView(view, R.id.etBank, "field 'etBank'");
view = finder.findRequiredView(source, R.id.tvBankCode, "field 'tvBankCode'");
target.tvBankCode = finder.castView(view, R.id.tvBankCode, "field 'tvBankCode'");
view = finder.findRequiredView(source, R.id.etAccountHolder, "field 'etAccountHolder'");
target.etAccountHolder = finder.castView(view, R.id.etAccountHolder, "field 'etAccountHolder'");
view = finder.findRequiredView(source, R.id.etAgency, "field 'etAgency'");
target.etAgency = finder.castView(view, R.id.etAgency, "field 'etAgency'");
view = finder.findRequiredView(source, R.id.etCheckingAccount, "field 'etCheckingAccount'");
target.etCheckingAccount = finder.castView(view, R.id.etCheckingAccount, "field 'etCheckingAccount'");
view = finder.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm'");
target.btnConfirm = finder.castView(view, R.id.btnConfirm, "field 'btnConfirm'");
}

@Override 
public void unbind(T target) {
// Nulling the fields lets the views be released once the screen is gone. The target must be bound
// again before these fields are read.
target.tvHasAccount = null;
target.rlBlockBank = null;
target.etBank = null;
target.tvBankCode = null;
target.etAccountHolder = null;
target.etAgency = null;
target.etCheckingAccount = null;
target.btnConfirm = null;
}
}
