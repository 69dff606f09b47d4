/*
 * Shows the message thread of one rental and lets the user post to it. onCreate reads the thread
 * and the rental from intent extras and wires the views, then resolveUsers works out which
 * participant is the device's user; if no user id is stored yet, it fetches the profile, saves the
 * id and tries again. showMessages then builds an adapter that draws the user's own messages and
 * the other party's with different layouts and pictures. A send posts the text, and on success
 * loadMessages fetches the whole thread again, which redraws the list and clears the input. Each
 * load sends a mark-as-read request if any message is still unread.
 */
package br.com.lorvazo.oficial.main.activities.dashboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.main.activities.profile.ActivityProfileRegister;
import br.com.lorvazo.oficial.main.adapter.ItemListAdapter;
import br.com.lorvazo.oficial.old.network.ApiErrorHandler;
import br.com.lorvazo.oficial.old.vo.UserVO;
import br.com.lorvazo.oficial.repository.client.RestClientFactory;
import br.com.lorvazo.oficial.repository.endpoints.DashboardEndPoint;
import br.com.lorvazo.oficial.util.PreferencesUtils;
import br.com.lorvazo.oficial.util2.DateUtils;
import br.com.lorvazo.oficial.util.common.StringUtils;
import br.com.lorvazo.oficial.vo.dashboard.MessageListVO;
import br.com.lorvazo.oficial.vo.dashboard.MessageVO;
import br.com.lorvazo.oficial.vo.dashboard.RentalVO;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;

import org.joda.time.DateTime;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ActivityMessages extends BaseActivity {
    MessageListVO messageList;

    ArrayList<MessageVO> messages;
    ArrayList<UserVO> users;
    /**
     * Sender id read from preferences; createMessagesAdapter compares each message's
     * getFromUserId() with it to pick the "me" or "other" layout.
     */
    int currentUserId;
    UserVO currentUser;
    UserVO otherUser;
    RentalVO rental;

    ItemListAdapter<MessageVO> messagesAdapter;
    EditText inputField;
    ListView messagesList;
    TextView sendButton;
    ProgressBar progressBar;
    Toolbar toolbar;
    TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages);
        // The rental and the lists are read only when the thread extra is present, and the rental
        // is also read as a serializable extra.
        if (getIntent().getSerializableExtra(MessageListVO.class.getSimpleName()) != null) {
            messageList = (MessageListVO) getIntent().getSerializableExtra(MessageListVO.class.getSimpleName());
            rental = (RentalVO) getIntent().getSerializableExtra(RentalVO.class.getSimpleName());
            messages = messageList.getMessages();
            users = messageList.getUsers();
        }

        inputField = (EditText) findViewById(R.id.etInputMessage);
        messagesList = (ListView) findViewById(R.id.lvMessages);
        sendButton = (TextView) findViewById(R.id.tvSend);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleView = (TextView) findViewById(R.id.txt_title);

        sendButton.setOnClickListener(createSendClickListener());

        setupToolbar();
        resolveUsers();

        // This runs right after resolveUsers, even when the profile request started by
        // registerProfile is still pending.
        markAsReadIfNeeded();
    }

    /**
     * The toolbar's navigation button goes to onBackPressed, so it acts the same as the system
     * back key.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getBaseActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBaseActivity().onBackPressed();
            }
        });
        titleView.setText("Mensagens");
    }


    /**
     * The stored id is parsed with Integer.valueOf, so it has to be a decimal number. In the loop,
     * the user whose id matches becomes currentUser and every other user overwrites otherUser, so
     * the last one found wins. Example: users [5, 9] with a stored id of 5 give currentUser 5 and
     * otherUser 9.
     */
    private void resolveUsers() {
        String userId = PreferencesUtils.getString2(getBaseActivity(), "User_ID");
        currentUserId = StringUtils.isBlank(userId) ? 0 : Integer.valueOf(userId);
        if (currentUserId == 0) {//user id not stored on this device yet
            // registerProfile saves the fetched id and calls this method again, so the user loop
            // and showMessages run on that second pass.
            registerProfile();
        } else {
            for (UserVO u : users) {
                if (u.getId() == currentUserId) {
                    currentUser = u;
                } else {
                    otherUser = u;
                }
            }
            //already registered, show messages
            showMessages();
        }
    }

    /**
     * The progress bar is hidden on success and on failure; the failure path shows the request
     * error and does not retry.
     */
    void registerProfile() {
        showView(progressBar);
        ActivityProfileRegister.requestProfile(new Callback<ProfileNewVO>() {
            @Override
            public void success(ProfileNewVO o, Response response) {
                goneView(progressBar);
                if (o == null) {
                    return;
                }
                PreferencesUtils.putString(getBaseActivity(), "User_ID", String.valueOf(o.getId()));
                resolveUsers();
            }

            @Override
            public void failure(RetrofitError error) {
                ApiErrorHandler.showRequestError(getBaseActivity(), error);
                goneView(progressBar);
            }
        });
    }

    /**
     * The selection is posted to the list so it runs after the list has laid out the new adapter,
     * and it jumps to the last row.
     */
    void scrollToBottom() {
        messagesList.post(new Runnable() {
            @Override
            public void run() {
                messagesList.setSelection(messagesAdapter.getCount() - 1);
            }
        });
    }

    /**
     * A new adapter is built on each call. TRANSCRIPT_MODE_ALWAYS_SCROLL keeps the list scrolled
     * to the end when its data changes.
     */
    void showMessages() {
        messagesAdapter = createMessagesAdapter();
        messagesList.setAdapter(messagesAdapter);
        messagesList.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        scrollToBottom();
    }

    /**
     * The response replaces messageList, messages and users, but currentUser and otherUser are
     * kept from the earlier resolveUsers pass. Clearing the input happens only here, so sent text
     * stays in the field until the reload succeeds.
     */
    void loadMessages() {
        showView(progressBar);
        RestClientFactory.createUserEndpoint(DashboardEndPoint.class).getRentalMessages(rental.getId(), new Callback<MessageListVO>() {
            @Override
            public void success(MessageListVO messageListVO, Response response) {
                goneView(progressBar);
                messageList = messageListVO;
                messages = messageListVO.getMessages();
                users = messageListVO.getUsers();
                inputField.setText("");
                showMessages();
                markAsReadIfNeeded();
            }

            @Override
            public void failure(RetrofitError error) {
                ApiErrorHandler.showRequestError(getBaseActivity(), error);
                goneView(progressBar);
            }
        });
    }

    /**
     * The flag starts true and turns false at the first message with a blank read date. An empty
     * thread therefore sends no request. Both callbacks ignore the outcome, so the local messages
     * are not changed.
     */
    void markAsReadIfNeeded() {
        boolean marked = true;
        for (MessageVO m : messages) {
            if (StringUtils.isBlank(m.getDateRead())) {
                marked = false;
                break;
            }
        }
        if (!marked) {
            RestClientFactory.createUserEndpoint(DashboardEndPoint.class).markThreadAsRead(rental.getId(), new Callback<Void>() {
                @Override
                public void success(Void aVoid, Response response) {

                }

                @Override
                public void failure(RetrofitError error) {
                }
            });
        }
    }

    /**
     * Text is trimmed before the check, so "  hi " is sent as "hi" and input made only of spaces
     * sends nothing. The button comes back after 1000 ms whatever the request's outcome. On
     * success, the progress bar stays up until loadMessages hides it.
     */
    View.OnClickListener createSendClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = inputField.getText().toString().trim();
                if (StringUtils.isNotBlank(msg)) {
                    MessageVO newMsg = new MessageVO();
                    newMsg.setContent(msg);

                    showView(progressBar);
                    sendButton.setEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            sendButton.setEnabled(true);
                        }
                    }, 1000);

                    RestClientFactory.createUserEndpoint(DashboardEndPoint.class).sendNewMessage(rental.getId(), newMsg, new Callback<Void>() {
                        @Override
                        public void success(Void aVoid, Response response) {
                            loadMessages();
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            ApiErrorHandler.showRequestError(getBaseActivity(), error);
                            goneView(progressBar);
                        }
                    });
                }
            }
        };
    }

    /**
     * Two row layouts share the list, so a recycled convertView is reused only when its tag holds
     * the holder type the current message needs; otherwise a new row is inflated.
     */
    ItemListAdapter<MessageVO> createMessagesAdapter() {
        ItemListAdapter<MessageVO> messageVOItemListAdapter = new ItemListAdapter<>(messages, new ItemListAdapter.ItemViewRenderer() {
            @Override
            public View createView(final int position, View convertView, ViewGroup parent) {
                View myView;

                final MessageVO message = messages.get(position);

                if (message.getFromUserId() == currentUserId) {//message from me
                    final MeViewHolder holder;
                    if (convertView != null && convertView.getTag() instanceof MeViewHolder) {
                        holder = (MeViewHolder) convertView.getTag();
                    } else {
                        //1. inflate view
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        convertView = inflater.inflate(R.layout.adapter_message_me, parent, false);

                        holder = new MeViewHolder();
                        holder.text = (TextView) convertView.findViewById(R.id.tvMessage);
                        holder.date = (TextView) convertView.findViewById(R.id.tvDate);
                        holder.picture = (CircleImageView) convertView.findViewById(R.id.civPicture);

                        // The position is stored only when the holder is first created and is not
                        // updated when the row is reused.
                        holder.position = position;
                        convertView.setTag(holder);
                    }
                    myView = convertView;

                    setTextSafely(holder.text, message.getContent());


                    // The date line is set only when a sent date is present. It is filled from
                    // dashboard_message_format_date with four values taken from the parsed date,
                    // and the second value goes through DateUtils.getMonthName first.
                    if (StringUtils.isNotBlank(message.getDateSent())) {
                        DateTime dt = new DateTime(message.getDateSent());

                        if (dt != null) {
                            String text = MessageFormat.format(getString(R.string.dashboard_message_format_date), dt.getDayOfMonth(), DateUtils.getMonthName(dt.getMonthOfYear()), dt.getHourOfDay(), dt.getMinuteOfHour());
                            setTextSafely(holder.date, text);
                        }
                    }

                    // Own messages show currentUser's picture. When the image has loaded, the
                    // callback clears the picture's background resource.
                    String profilePicture = currentUser.getProfilePictureUrl();
                    ImageLoader.getInstance().displayImage(profilePicture, holder.picture, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {

                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            holder.picture.setBackgroundResource(0);
                        }
                    });
                } else {
                    // The other party's messages use adapter_message_other and otherUser's
                    // picture; otherwise this branch works like the one above.
                    final OtherViewHolder holder;
                    //message from other
                    if (convertView != null && convertView.getTag() instanceof OtherViewHolder) {
                        holder = (OtherViewHolder) convertView.getTag();
                    } else {
                        //1. inflate view
                        convertView = getLayoutInflater().inflate(R.layout.adapter_message_other, parent, false);

                        holder = new OtherViewHolder();
                        holder.text = (TextView) convertView.findViewById(R.id.tvMessage);
                        holder.date = (TextView) convertView.findViewById(R.id.tvDate);
                        holder.picture = (CircleImageView) convertView.findViewById(R.id.civPicture);

                        holder.position = position;
                        convertView.setTag(holder);
                    }
                    myView = convertView;

                    setTextSafely(holder.text, message.getContent());


                    if (StringUtils.isNotBlank(message.getDateSent())) {
                        DateTime dt = new DateTime(message.getDateSent());

                        if (dt != null) {
                            String text = MessageFormat.format(getString(R.string.dashboard_message_format_date), dt.getDayOfMonth(), DateUtils.getMonthName(dt.getMonthOfYear()), dt.getHourOfDay(), dt.getMinuteOfHour());
                            setTextSafely(holder.date, text);
                        }
                    }

                    String profilePicture = otherUser.getProfilePictureUrl();
                    ImageLoader.getInstance().displayImage(profilePicture, holder.picture, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {

                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            holder.picture.setBackgroundResource(0);
                        }
                    });
                }
                return myView;
            }
        });
        return messageVOItemListAdapter;
    }

    /**
     * The holder keeps the row's view lookups, and its class tells which of the two layouts a
     * recycled row was inflated from.
     */
    static class MeViewHolder implements Serializable {
        TextView text;
        TextView date;
        CircleImageView picture;
        int position;
    }

    static class OtherViewHolder implements Serializable {
        TextView text;
        TextView date;
        CircleImageView picture;
        int position;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_messages, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        boolean toReturn;
        switch (id) {
            // The refresh action fetches the thread again; all other items are handled by the
            // superclass.
            case R.id.action_messages_refresh:
                loadMessages();
                toReturn = true;
                break;
            default:
                toReturn = super.onOptionsItemSelected(item);
                break;
        }
        return toReturn;
    }
}
