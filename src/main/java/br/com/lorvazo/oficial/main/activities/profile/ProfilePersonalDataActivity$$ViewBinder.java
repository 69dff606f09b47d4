/*
 * Binds the views of ProfilePersonalDataActivity's layout to its fields after the base binder has
 * bound its own, and clears them again on unbind. Each lookup is required, so a layout missing one
 * of these ids fails at bind time with the quoted field name in the message. castView then
 * converts the found view to the field's declared type.
 */
package br.com.lorvazo.oficial.main.activities.profile;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.activities.baseactivity.LorvazoBaseActivity$$ViewBinder;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfilePersonalDataActivity$$ViewBinder<T extends ProfilePersonalDataActivity> extends LorvazoBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.input_cpf, "field 'inputCpf'");
    target.inputCpf = finder.castView(view, R.id.input_cpf, "field 'inputCpf'");
    view = finder.findRequiredView(source, R.id.edit_cpf, "field 'editCPF'");
    target.editCPF = finder.castView(view, R.id.edit_cpf, "field 'editCPF'");
    view = finder.findRequiredView(source, R.id.input_birth_date, "field 'inputBirthDate'");
    target.inputBirthDate = finder.castView(view, R.id.input_birth_date, "field 'inputBirthDate'");
    view = finder.findRequiredView(source, R.id.edit_birth_date, "field 'editBirthDate'");
    target.editBirthDate = finder.castView(view, R.id.edit_birth_date, "field 'editBirthDate'");
    view = finder.findRequiredView(source, R.id.input_email, "field 'inputEmail'");
    target.inputEmail = finder.castView(view, R.id.input_email, "field 'inputEmail'");
    view = finder.findRequiredView(source, R.id.edit_email, "field 'editEmail'");
    target.editEmail = finder.castView(view, R.id.edit_email, "field 'editEmail'");
    view = finder.findRequiredView(source, R.id.bt_continue, "field 'btContinue' and method 'onClickBtContinue'");
    target.btContinue = finder.castView(view, R.id.bt_continue, "field 'btContinue'");
    // A DebouncingOnClickListener forwards the continue button's clicks to onClickBtContinue and
    // collapses rapid repeated clicks into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickBtContinue();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_profile_name, "field 'txtProfileName'");
    target.txtProfileName = finder.castView(view, R.id.txt_profile_name, "field 'txtProfileName'");
    view = finder.findRequiredView(source, R.id.img_profile, "field 'imgProfile'");
    target.imgProfile = finder.castView(view, R.id.img_profile, "field 'imgProfile'");
  }

  /**
   * Calls super first, then nulls each of the ten fields set in bind, so the activity stops
   * holding the views once unbound.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.txtTitle = null;
    target.inputCpf = null;
    target.editCPF = null;
    target.inputBirthDate = null;
    target.editBirthDate = null;
    target.inputEmail = null;
    target.editEmail = null;
    target.btContinue = null;
    target.txtProfileName = null;
    target.imgProfile = null;
  }
}
