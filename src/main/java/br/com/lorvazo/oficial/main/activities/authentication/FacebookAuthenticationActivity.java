package br.com.lorvazo.oficial.main.activities.authentication;

import android.os.Bundle;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.main.fragments.FacebookAuthenticationFragment;

/**
 * Login wall: hosts FacebookAuthenticationFragment, which runs the Facebook login and closes this
 * activity when done or cancelled.
 */
public class FacebookAuthenticationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facebook_authentication);

        // Added without a back stack entry, so Back closes the activity instead of leaving it
        // empty.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new FacebookAuthenticationFragment(), FacebookAuthenticationFragment.class.getSimpleName())
                    .commit();
        }
    }
}
