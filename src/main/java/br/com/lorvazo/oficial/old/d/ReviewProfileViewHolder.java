/*
 * Wraps a review profile row: create looks up a Fresco SimpleDraweeView photo and three text views
 * by id. The getters hand those views straight to callers, who set the image and text themselves,
 * since there are no setters.
 */
package br.com.lorvazo.oficial.old.d;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class ReviewProfileViewHolder extends RecyclerView.ViewHolder {

    private View root;
    private SimpleDraweeView photo;
    private TextView nameText;
    private TextView dateText;
    private TextView descText;

    public static ReviewProfileViewHolder create(View view) {
        SimpleDraweeView imgProfile = (SimpleDraweeView) view.findViewById(R.id.ivProfile);

        TextView nomePessoa = (TextView) view.findViewById(R.id.tvName);
        TextView dataReview = (TextView) view.findViewById(R.id.tvDateReview);
        TextView descReview = (TextView) view.findViewById(R.id.tvDescReview);
        return new ReviewProfileViewHolder(view, imgProfile, nomePessoa, dataReview, descReview);
    }

    /**
     * Arguments are stored in order: photo, name, date, description; callers of this constructor
     * must pass them in that order.
     */
    public ReviewProfileViewHolder(View root, SimpleDraweeView photo, TextView nameText, TextView dateText, TextView descText) {
        super(root);
        this.root = root;
        this.photo = photo;
        this.nameText = nameText;
        this.dateText = dateText;
        this.descText = descText;
    }

    /**
     * Returns the view itself, so a caller can also change its listeners or visibility.
     */
    public SimpleDraweeView getPhoto() { return photo; }

    public TextView getName() { return nameText; }

    public TextView getDate() { return dateText; }

    public TextView getDesc() { return descText; }
}
