/*
 * Shows MessageVO items as rows of a RecyclerView, one row per message, using the
 * item_dashboard_detail_message layout. onCreateViewHolder and onBindViewHolder only pass work on
 * to the public inflateViewHolder and bindItem, so other code can call those two directly. Each
 * row shows the sender's name, the message text and the formatted sent date. Name and text are
 * coloured by read state. The context and message list are read on every call, so the list's size
 * and order decide which rows appear.
 */
package br.com.lorvazo.oficial.main.adapter.dashboard.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.util.ColorResolver;
import br.com.lorvazo.oficial.util2.Formats;
import br.com.lorvazo.oficial.vo.dashboard.MessageVO;
import br.com.lorvazo.oficial.vo.dashboard.ToUserFromUserVO;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DashboardMessageAdapter extends RecyclerView.Adapter<DashboardMessageAdapter.ViewHolder> {

    // ------------------------------------------------------------------------------------------
    // Variáveis


    private Context context;


    /**
     * Rows map one-to-one to this list by index. getItemCount and bindItem both read it, so a
     * change to the list appears on screen only after the adapter is notified.
     */
    private List<MessageVO> messages;


    public DashboardMessageAdapter(Context context, List<MessageVO> messages) {
        this.context = context;
        this.messages = messages;
    }


    // ------------------------------------------------------------------------------------------
    // Implementação de Métodos herdados


    @Override
    public DashboardMessageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }


    // ------------------------------------------------------------------------------------------
    // Métodos auxiliares


    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout params are resolved against it.
        View v = inflater.inflate(R.layout.item_dashboard_detail_message, parent, false);
        ViewHolder holder = new ViewHolder(v);

        return holder;
    }

    public void bindItem(ViewHolder holder, int position) {
        MessageVO message = messages.get(position);

        // getFromUser is read without a null check, so every message must carry a sender: its name
        // and picture URL are used below.
        ToUserFromUserVO sender = message.getFromUser();

        holder.txtName.setText(sender.getName());
        holder.txtMessageContent.setText(message.getContent());
        holder.txtMessageDate.setText(Formats.formatEventDate(message.getDateSent()));

        String picUrl = sender.getProfilePictureUrl();
        ImageLoader.getInstance().displayImage(picUrl, holder.imgProfile);

        // The colour is set on every bind because holders are recycled, and a row that last showed
        // a read message must not keep that shade for an unread one. Messages with no dateRead get
        // grey_3, and read ones get grey_4.
        int color = ColorResolver.getColor(context, R.color.grey_3);
        if (message.getDateRead() != null) {
            color = ColorResolver.getColor(context, R.color.grey_4);
        }

        holder.txtName.setTextColor(color);
        holder.txtMessageContent.setTextColor(color);
    }


    // ------------------------------------------------------------------------------------------
    // Classes de suporte

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * These fields are filled from the row layout by ButterKnife.bind in the constructor. They
         * are non-private so the package's ViewBinder can assign them.
         */
        @Bind(R.id.img_profile) CircleImageView imgProfile;
        @Bind(R.id.txt_name) TextView txtName;
        @Bind(R.id.txt_message_date) TextView txtMessageDate;
        @Bind(R.id.txt_message_content) TextView txtMessageContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
