/*
 * Connects RegisterVehicleUserProfileActivity's annotated fields to views found in the given
 * source and routes clicks on the continue button to onContinueRegisterClick. bind looks up each
 * id with findRequiredView, which fails with the quoted field description when the view is absent,
 * and then casts the view to the field's type. unbind clears the same six fields.
 */
package br.com.lorvazo.oficial.old.activity.register.vehicle;

import android.view.View;

import br.com.lorvazo.oficial.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RegisterVehicleUserProfileActivity$$ViewBinder<T extends RegisterVehicleUserProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivFotoProfileCadastroCarro, "field 'ivFotoProfileCadastroCarro'");
    target.ivFotoProfileCadastroCarro = finder.castView(view, R.id.ivFotoProfileCadastroCarro, "field 'ivFotoProfileCadastroCarro'");
    view = finder.findRequiredView(source, R.id.tvNomeProfileCadastroCarro, "field 'tvNomeProfileCadastroCarro'");
    target.tvNomeProfileCadastroCarro = finder.castView(view, R.id.tvNomeProfileCadastroCarro, "field 'tvNomeProfileCadastroCarro'");
    view = finder.findRequiredView(source, R.id.etNumeroCpfCadastroVeiculo, "field 'etNumeroCpfCadastroVeiculo'");
    target.etNumeroCpfCadastroVeiculo = finder.castView(view, R.id.etNumeroCpfCadastroVeiculo, "field 'etNumeroCpfCadastroVeiculo'");
    view = finder.findRequiredView(source, R.id.etDataNascimentoCadastroVeiculo, "field 'etDataNascimentoCadastroVeiculo'");
    target.etDataNascimentoCadastroVeiculo = finder.castView(view, R.id.etDataNascimentoCadastroVeiculo, "field 'etDataNascimentoCadastroVeiculo'");
    view = finder.findRequiredView(source, R.id.etEmailCadastroVeiculo, "field 'etEmailCadastroVeiculo'");
    target.etEmailCadastroVeiculo = finder.castView(view, R.id.etEmailCadastroVeiculo, "field 'etEmailCadastroVeiculo'");
    // This one view backs both a field and the click handler, which is why its description names
    // both.
    view = finder.findRequiredView(source, R.id.btnContinueRegister, "field 'btnContinueRegister' and method 'onContinueRegisterClick'");
    target.btnContinueRegister = finder.castView(view, R.id.btnContinueRegister, "field 'btnContinueRegister'");
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap calls
    // onContinueRegisterClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onContinueRegisterClick();
      }
    });
  }

  /**
   * Nulls the view references so the activity no longer holds the views; the button's click
   * listener is left in place here.
   */
  @Override public void unbind(T target) {
    target.ivFotoProfileCadastroCarro = null;
    target.tvNomeProfileCadastroCarro = null;
    target.etNumeroCpfCadastroVeiculo = null;
    target.etDataNascimentoCadastroVeiculo = null;
    target.etEmailCadastroVeiculo = null;
    target.btnContinueRegister = null;
  }
}
