package br.com.lorvazo.oficial.util3;

import android.content.Intent;
import android.net.Uri;

import br.com.lorvazo.oficial.main.BaseActivity;

/**
 * Opens the e-mail app with a new message to the given address.
 */
public class EmailUtils {

    public static void composeEmail(BaseActivity activity, String email) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        activity.startActivity(intent);
    }
}
