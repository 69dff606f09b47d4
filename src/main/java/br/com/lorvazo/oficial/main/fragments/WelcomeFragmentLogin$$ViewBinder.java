/*
 * Connects the welcome login screen's four clickable views to their handler methods on the target
 * fragment. Each view is looked up as required, so a layout missing one of these ids makes bind
 * throw. Each listener is a DebouncingOnClickListener, which drops rapid repeat clicks. unbind
 * does nothing because no view references are stored on the target.
 */
package br.com.lorvazo.oficial.main.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class WelcomeFragmentLogin$$ViewBinder<T extends br.com.lorvazo.oficial.main.fragments.WelcomeFragmentLogin> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names the handler method; it appears in the error raised when the view is
    // missing.
    view = finder.findRequiredView(source, br.com.lorvazo.oficial.R.id.btnFacebook, "method 'onFacebookButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onFacebookButtonClick();
      }
    });
    view = finder.findRequiredView(source, br.com.lorvazo.oficial.R.id.btnLinkedIn, "method 'onLinkedInButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onLinkedInButtonClick();
      }
    });
    view = finder.findRequiredView(source, br.com.lorvazo.oficial.R.id.tvTerms, "method 'onTermsClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onTermsClick();
      }
    });
    view = finder.findRequiredView(source, br.com.lorvazo.oficial.R.id.tvPolicies, "method 'onPoliciesClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onPoliciesClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
