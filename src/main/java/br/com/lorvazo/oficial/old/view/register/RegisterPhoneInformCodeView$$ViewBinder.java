/*
 * Connects the views of the code-entry screen to the fields of a RegisterPhoneInformCodeView and
 * sends button taps to its handler methods. bind looks up each required view by id inside source,
 * casts it to the field's type and stores it on the target. For each of the three buttons it also
 * attaches a listener that calls the matching click method. unbind clears the seven fields, so
 * bind must run before any field is used.
 */
package br.com.lorvazo.oficial.old.view.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import br.com.lorvazo.oficial.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * T is fixed to RegisterPhoneInformCodeView or a subclass, so the package-private fields and click
 * methods can be reached directly.
 */
public class RegisterPhoneInformCodeView$$ViewBinder<T extends RegisterPhoneInformCodeView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with its description string if the id is not under source, so a
   * layout without any one of these seven ids cannot be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etNumero1, "field 'etNumero1'");
    target.etNumero1 = finder.castView(view, R.id.etNumero1, "field 'etNumero1'");
    view = finder.findRequiredView(source, R.id.etNumero2, "field 'etNumero2'");
    target.etNumero2 = finder.castView(view, R.id.etNumero2, "field 'etNumero2'");
    view = finder.findRequiredView(source, R.id.etNumero3, "field 'etNumero3'");
    target.etNumero3 = finder.castView(view, R.id.etNumero3, "field 'etNumero3'");
    view = finder.findRequiredView(source, R.id.etNumero4, "field 'etNumero4'");
    target.etNumero4 = finder.castView(view, R.id.etNumero4, "field 'etNumero4'");
    // The description names both the field and the method because this one lookup feeds both the
    // field assignment and the click listener below.
    view = finder.findRequiredView(source, R.id.btConfirmaCodigo, "field 'btConfirmaCodigo' and method 'clickConfirmaCodigo'");
    target.btConfirmaCodigo = finder.castView(view, R.id.btConfirmaCodigo, "field 'btConfirmaCodigo'");
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled, so a quick double tap calls clickConfirmaCodigo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickConfirmaCodigo();
      }
    });
    view = finder.findRequiredView(source, R.id.btReenviarCodigo, "field 'btReenviarCodigo' and method 'clickReenviarCodigo'");
    target.btReenviarCodigo = finder.castView(view, R.id.btReenviarCodigo, "field 'btReenviarCodigo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickReenviarCodigo();
      }
    });
    view = finder.findRequiredView(source, R.id.btAlterarNumero, "field 'btAlterarNumero' and method 'clickAlterarNumero'");
    target.btAlterarNumero = finder.castView(view, R.id.btAlterarNumero, "field 'btAlterarNumero'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickAlterarNumero();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.etNumero1 = null;
    target.etNumero2 = null;
    target.etNumero3 = null;
    target.etNumero4 = null;
    target.btConfirmaCodigo = null;
    target.btReenviarCodigo = null;
    target.btAlterarNumero = null;
  }
}
