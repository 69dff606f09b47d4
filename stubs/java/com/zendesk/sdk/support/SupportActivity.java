// Stand-in for the Zendesk SDK 1.x (com.zendesk:sdk, not on Maven Central): the support screen.
// No Help Center and no network: the user writes a message to support and the messages sent are
// kept in the app's preferences (with the identity set in ZendeskConfig), listed on the screen.
// As the SDK, it shows no support until ZendeskConfig.init has run: only a message, nothing is sent.
// Must be declared in the manifest: com.zendesk.sdk.support.SupportActivity.
package com.zendesk.sdk.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.zendesk.sdk.model.access.Identity;
import com.zendesk.sdk.model.access.JwtIdentity;
import com.zendesk.sdk.network.impl.ZendeskConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class SupportActivity extends Activity {

    public static final String EXTRA_SHOW_CONTACT_US_BUTTON = "extra_show_contact_us_button";

    private static final String PREFS = "zendesk_support_standin";
    private static final String KEY_MESSAGES = "sent_messages";

    private TextView sentView;
    private EditText messageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!ZendeskConfig.INSTANCE.isInitialized()) {
            TextView message = new TextView(this);
            message.setText("Suporte indisponível: o SDK de suporte não foi inicializado.");
            setContentView(message);
            return;
        }
        boolean showContactUs = getIntent().getBooleanExtra(EXTRA_SHOW_CONTACT_US_BUTTON, true);
        int pad = dp(16);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(this);
        title.setText("Fale com o suporte");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        root.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        ScrollView scroll = new ScrollView(this);
        sentView = new TextView(this);
        sentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        sentView.setPadding(0, pad / 2, 0, pad / 2);
        scroll.addView(sentView);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        messageView = new EditText(this);
        messageView.setHint("Escreva sua mensagem");
        messageView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        messageView.setMinLines(3);
        messageView.setGravity(Gravity.TOP | Gravity.START);
        root.addView(messageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        Button sendButton = new Button(this);
        sendButton.setText("Enviar");
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        root.addView(sendButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        if (!showContactUs) {
            messageView.setVisibility(View.GONE);
            sendButton.setVisibility(View.GONE);
        }

        setContentView(root);
        showSentMessages();
    }

    /**
     * Sending needs no network and creates no ticket: the message is only appended to this app's
     * preferences and listed on the screen, unlike the Zendesk SDK, whose contact form sends a
     * support request to the Zendesk account.
     */
    private void send() {
        String message = messageView.getText().toString().trim();
        if (message.isEmpty()) {
            Toast.makeText(this, "Escreva uma mensagem", Toast.LENGTH_SHORT).show();
            return;
        }
        storeMessage(this, message);
        messageView.setText("");
        showSentMessages();
        Toast.makeText(this, "Mensagem enviada", Toast.LENGTH_SHORT).show();
    }

    private void showSentMessages() {
        List<String> messages = getSentMessages(this);
        if (messages.isEmpty()) {
            sentView.setText("Nenhuma mensagem enviada.");
            return;
        }
        StringBuilder sb = new StringBuilder("Mensagens enviadas:");
        for (String message : messages) {
            sb.append("\n\n").append(message);
        }
        sentView.setText(sb.toString());
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static synchronized void storeMessage(Context context, String message) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        try {
            JSONArray array = new JSONArray(prefs.getString(KEY_MESSAGES, "[]"));
            JSONObject entry = new JSONObject();
            Identity identity = ZendeskConfig.INSTANCE.getIdentity();
            entry.put("identity", identity instanceof JwtIdentity
                    ? ((JwtIdentity) identity).getJwtUserIdentifier() : JSONObject.NULL);
            entry.put("message", message);
            entry.put("sentAt", System.currentTimeMillis());
            array.put(entry);
            prefs.edit().putString(KEY_MESSAGES, array.toString()).commit();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The messages sent to support so far, oldest first.
     */
    public static synchronized List<String> getSentMessages(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        List<String> messages = new ArrayList<String>();
        try {
            JSONArray array = new JSONArray(prefs.getString(KEY_MESSAGES, "[]"));
            for (int i = 0; i < array.length(); i++) {
                messages.add(array.getJSONObject(i).getString("message"));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return messages;
    }

    public static class Builder {

        private boolean showContactUsButton = true;

        public Builder showContactUsButton(boolean showContactUsButton) {
            this.showContactUsButton = showContactUsButton;
            return this;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SupportActivity.class);
            intent.putExtra(EXTRA_SHOW_CONTACT_US_BUTTON, showContactUsButton);
            return intent;
        }

        public void show(Context context) {
            Intent intent = intent(context);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
