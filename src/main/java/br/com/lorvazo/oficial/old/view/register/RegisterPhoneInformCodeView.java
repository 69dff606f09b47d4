/*
 * Drives a four-field code-entry screen for a phone number. The constructor binds the views, then
 * setupViews styles them, hides the confirm button and attaches one watcher per field. As soon as
 * a field has text, focus jumps to the next field. Any text in the last field hides the keyboard
 * and reveals the confirm button. Confirming checks that no field is empty, joins the four texts
 * in order and passes the result to activity.verifyCode. Resend and change-number only delegate to
 * the activity.
 */
package br.com.lorvazo.oficial.old.view.register;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.old.activity.register.profile.RegisterPhoneInformCodeActivity;
import br.com.lorvazo.oficial.old.view.FontHelper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class RegisterPhoneInformCodeView {

    @Bind(R.id.etNumero1)
    EditText etNumero1;

    @Bind(R.id.etNumero2)
    EditText etNumero2;

    @Bind(R.id.etNumero3)
    EditText etNumero3;

    @Bind(R.id.etNumero4)
    EditText etNumero4;

    @Bind(R.id.btConfirmaCodigo)
    Button btConfirmaCodigo;

    @Bind(R.id.btReenviarCodigo)
    Button btReenviarCodigo;

    @Bind(R.id.btAlterarNumero)
    Button btAlterarNumero;

    /**
     * The owning activity supplies fonts, strings and the keyboard service, and receives every
     * callback. The watchers read it, so it must be set before any text changes.
     */
    private RegisterPhoneInformCodeActivity activity;

    /**
     * onTextChanged runs after every edit. Any non-empty content moves focus to field 2. Clearing
     * the field leaves focus where it is, so moving backward is left to the user.
     */
    private final TextWatcher watcherNumero1 = new TextWatcher() {

        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (s.length() > 0) {
                etNumero2.requestFocus();
            }

            // This logs the current length on every change to field 1, including deletions that
            // bring it to 0.
            Log.i("EditorField 1", "length: " + s.length() );



        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void afterTextChanged(Editable s) {
        }

    };

    /**
     * Same forward step as field 1, moving focus from field 2 to field 3.
     */
    private final TextWatcher watcherNumero2 = new TextWatcher() {

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                etNumero3.requestFocus();
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void afterTextChanged(Editable s) {
        }

    };

    /**
     * Same forward step, moving focus from field 3 to the last field.
     */
    private final TextWatcher watcherNumero3 = new TextWatcher() {

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                etNumero4.requestFocus();
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void afterTextChanged(Editable s) {
        }

    };

    /**
     * Field 4 has no next field, so text there ends entry: the keyboard is hidden and the confirm
     * button is shown.
     */
    private final TextWatcher watcherNumero4 = new TextWatcher() {

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                // getCurrentFocus returns null when nothing in the window has focus. In that case
                // hiding the keyboard is skipped, but the button is still shown.
                View view = activity.getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                btConfirmaCodigo.setVisibility(View.VISIBLE);
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void afterTextChanged(Editable s) {
        }

    };

    /**
     * activity is assigned before binding and before setupViews because setupViews reads its
     * assets.
     */
    public RegisterPhoneInformCodeView(RegisterPhoneInformCodeActivity activity) {
        this.activity = activity;
        // The views are looked up under the activity's content root, so the activity's layout must
        // already be set when this object is built.
        ButterKnife.bind(this, this.activity.getWindow().getDecorView().findViewById(android.R.id.content));

        setupViews();
    }

    public void setupViews() {
        // The button starts hidden and becomes visible only through text in field 4 or the Done
        // action on it.
        btConfirmaCodigo.setVisibility(View.GONE);

        FontHelper.applyBoldFont(etNumero1, activity.getAssets());
        etNumero1.setMinLines(1);
        etNumero1.setMaxLines(1);

        FontHelper.applyBoldFont(etNumero2, activity.getAssets());
        etNumero2.setMinLines(1);
        etNumero2.setMaxLines(1);

        FontHelper.applyBoldFont(etNumero3, activity.getAssets());
        etNumero3.setMinLines(1);
        etNumero3.setMaxLines(1);

        FontHelper.applyBoldFont(etNumero4, activity.getAssets());
        etNumero4.setMinLines(1);
        etNumero4.setMaxLines(1);

        FontHelper.applyBoldFont(btConfirmaCodigo, activity.getAssets());
        FontHelper.applyBoldFont(btReenviarCodigo, activity.getAssets());
        FontHelper.applyBoldFont(btAlterarNumero, activity.getAssets());

        // Done on field 4 reveals the button even when the field is empty. In that case validation
        // in clickConfirmaCodigo still blocks submission.
        etNumero4.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    btConfirmaCodigo.setVisibility(View.VISIBLE);
                }
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // of Done still runs.
                return false;
            }
        });

        // Each watcher only moves focus forward, so the four fields form a chain from field 1 to
        // the confirm button.
        etNumero1.addTextChangedListener(watcherNumero1);
        etNumero2.addTextChangedListener(watcherNumero2);
        etNumero3.addTextChangedListener(watcherNumero3);
        etNumero4.addTextChangedListener(watcherNumero4);
    }

    @OnClick(R.id.btConfirmaCodigo)
    public void clickConfirmaCodigo() {

        // All four fields are checked rather than stopping at the first empty one, so every empty
        // field gets its error. For example, with "1", "", "3", "" the errors appear on fields 2
        // and 4 and nothing is sent.
        boolean vNumero1 = true, vNumero2 = true, vNumero3 = true, vNumero4 = true;

        final String numero1 = etNumero1.getText().toString();
        final String numero2 = etNumero2.getText().toString();
        final String numero3 = etNumero3.getText().toString();
        final String numero4 = etNumero4.getText().toString();

        if (numero1.isEmpty()) {
            etNumero1.setError(activity.getString(R.string.msg_error_codigo_numero));
            vNumero1 = false;
        }

        if (numero2.isEmpty()) {
            etNumero2.setError(activity.getString(R.string.msg_error_codigo_numero));
            vNumero2 = false;
        }

        if (numero3.isEmpty()) {
            etNumero3.setError(activity.getString(R.string.msg_error_codigo_numero));
            vNumero3 = false;
        }

        if (numero4.isEmpty()) {
            // Field 4 uses the same error string as fields 1 to 3.
            etNumero4.setError(activity.getString(R.string.msg_error_codigo_numero));
            vNumero4 = false;
        }

        if (vNumero1 && vNumero2 && vNumero3 && vNumero4) {

            // The button is disabled before the request so repeat taps cannot send the code again.
            // Nothing in this class enables it again.
            btConfirmaCodigo.setEnabled(false);

            // The full text of each field is joined in order. For example, "4", "7", "0", "2"
            // gives "4702".
            String codigo = numero1 + numero2 + numero3 + numero4;

            activity.verifyCode(codigo);
        }
    }

    @OnClick(R.id.btReenviarCodigo)
    public void clickReenviarCodigo() {
        activity.requestCode();
    }

    @OnClick(R.id.btAlterarNumero)
    public void clickAlterarNumero() {
        activity.closeScreen();
    }
}
