/*
 * Binder for the address form. It first lets the base activity binder bind its own views. It then
 * finds the title, seven edit fields and the save button by id, casts them into the target's
 * fields, and routes save clicks to onClickBtSaveAddress. unbind calls the base unbind and then
 * nulls the same nine fields.
 */
package br.com.lorvazo.oficial.main.activities.address;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.activities.baseactivity.LorvazoBaseActivity$$ViewBinder;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RegisterAddressActivity$$ViewBinder<T extends br.com.lorvazo.oficial.main.activities.address.RegisterAddressActivity> extends LorvazoBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds first, so the base activity's views are set before the subclass views.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.edit_cep, "field 'editCep'");
    target.editCep = finder.castView(view, R.id.edit_cep, "field 'editCep'");
    view = finder.findRequiredView(source, R.id.edit_street, "field 'editStreet'");
    target.editStreet = finder.castView(view, R.id.edit_street, "field 'editStreet'");
    view = finder.findRequiredView(source, R.id.edit_number, "field 'editNumber'");
    target.editNumber = finder.castView(view, R.id.edit_number, "field 'editNumber'");
    view = finder.findRequiredView(source, R.id.etComplement, "field 'editComplement'");
    target.editComplement = finder.castView(view, R.id.etComplement, "field 'editComplement'");
    view = finder.findRequiredView(source, R.id.etNeighborhood, "field 'editNeighborhood'");
    target.editNeighborhood = finder.castView(view, R.id.etNeighborhood, "field 'editNeighborhood'");
    view = finder.findRequiredView(source, R.id.etCity, "field 'editCity'");
    target.editCity = finder.castView(view, R.id.etCity, "field 'editCity'");
    view = finder.findRequiredView(source, R.id.etState, "field 'editState'");
    target.editState = finder.castView(view, R.id.etState, "field 'editState'");
    // The description names both the field and the click method, so an error for a missing view
    // also reports the lost click binding.
    view = finder.findRequiredView(source, R.id.btnSaveAddress, "field 'btnSaveAddress' and method 'onClickBtSaveAddress'");
    target.btnSaveAddress = finder.castView(view, R.id.btnSaveAddress, "field 'btnSaveAddress'");
    // DebouncingOnClickListener drops extra clicks that arrive before the main thread handles its
    // next message. This keeps a fast double tap from starting two save threads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtSaveAddress();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The base fields are cleared first, then this class's nine fields.
    super.unbind(target);

    target.txtTitle = null;
    target.editCep = null;
    target.editStreet = null;
    target.editNumber = null;
    target.editComplement = null;
    target.editNeighborhood = null;
    target.editCity = null;
    target.editState = null;
    target.btnSaveAddress = null;
  }
}
