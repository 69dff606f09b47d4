/*
 * Shows a static help screen on where to find the CNH security code. Both its button and the
 * toolbar home button return to the previous screen.
 */
package br.com.lorvazo.oficial.old.activity.register.profile;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseActivity;

public class RegisterFindCodeCnhActivity extends BaseActivity implements View.OnClickListener {

    private Button buttonEncontreiNumero;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_find_code_cnh);
        setupToolbarWithTitle(getString(R.string.title_codigo_seguranca));
        initViews();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btEncontreiNumero:
                onBackPressed();
                break;
        }
    }

    public void initViews() {
        buttonEncontreiNumero = (Button) findViewById(R.id.btEncontreiNumero);
        buttonEncontreiNumero.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home case has no break and falls through to the superclass, whose result is
                // returned.
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
