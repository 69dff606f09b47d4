/*
 * Hooks for forwarding an activity result and for starting work once a fragment is ready.
 */
package br.com.lorvazo.oficial.main.result.presenter;

import android.content.Intent;
import android.support.v4.app.Fragment;

public interface ResultListener {
  void onActivityResult(int requestCode, int resultCode, Intent data);

  void onFragmentReady(Fragment fragment);
}
