/*
 * Butter Knife binder for the RENAVAM screen. After the parent binder runs, it finds each view by
 * id in the source, casts it to the field's type and stores it on the activity, then wires the
 * save and picture buttons to their click methods. unbind clears the same fields after the parent
 * clears its own. A missing id or a wrong view type makes binding throw.
 */
package br.com.lorvazo.oficial.main.activities.vehicleregister;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.activities.baseactivity.LorvazoBaseActivity$$ViewBinder;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

// Generated code from Butter Knife. Do not modify!
public class VehicleRegisterRenavamActivity$$ViewBinder<T extends VehicleRegisterRenavamActivity> extends LorvazoBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.edit_renavam, "field 'editRenavam'");
    target.editRenavam = finder.castView(view, R.id.edit_renavam, "field 'editRenavam'");
    view = finder.findRequiredView(source, R.id.edit_owner_cpf, "field 'editOwnerCpf'");
    target.editOwnerCpf = finder.castView(view, R.id.edit_owner_cpf, "field 'editOwnerCpf'");
    view = finder.findRequiredView(source, R.id.ll_fake_tutorial_dialog, "field 'llFakeDialog'");
    target.llFakeDialog = finder.castView(view, R.id.ll_fake_tutorial_dialog, "field 'llFakeDialog'");
    view = finder.findRequiredView(source, R.id.ll_crlv_ok, "field 'llCrlvOk'");
    target.llCrlvOk = finder.castView(view, R.id.ll_crlv_ok, "field 'llCrlvOk'");
    // The save button is kept as a field, since the activity changes its visibility and text. It
    // is also routed to onClickSaveRenavam through a debouncing listener that ignores repeat taps
    // made before the first is handled.
    view = finder.findRequiredView(source, R.id.bt_save_renavam, "field 'btSaveRenavam' and method 'onClickSaveRenavam'");
    target.btSaveRenavam = finder.castView(view, R.id.bt_save_renavam, "field 'btSaveRenavam'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSaveRenavam();
      }
    });
    // btn_picture_cnh is bound only to onClickPictureCRLV and has no field, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.btn_picture_cnh, "method 'onClickPictureCRLV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickPictureCRLV();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.txtTitle = null;
    target.editRenavam = null;
    target.editOwnerCpf = null;
    target.llFakeDialog = null;
    target.llCrlvOk = null;
    target.btSaveRenavam = null;
  }
}
