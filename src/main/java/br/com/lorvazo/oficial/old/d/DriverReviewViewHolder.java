/*
 * Binds a driver review row: create finds the photo, name, date, stars container and description
 * in the inflated view, the setters fill the text fields, and setStars draws a star rating into
 * the container. The photo is only handed out through getPhoto, so loading the image is left to
 * the caller.
 */
package br.com.lorvazo.oficial.old.d;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.old.view.StarRating;

public class DriverReviewViewHolder extends RecyclerView.ViewHolder {

    private View root;
    private ImageView photo;
    private TextView nameText;
    private TextView dateText;
    private LinearLayout starsLayout;
    private TextView descText;

    /**
     * The local names differ from the fields but map one to one, in constructor argument order.
     */
    public static DriverReviewViewHolder create(View view) {
        ImageView imgProfile = (ImageView) view.findViewById(R.id.ivProfile);

        TextView nomePessoa = (TextView) view.findViewById(R.id.tvName);
        TextView dataReview = (TextView) view.findViewById(R.id.tvDateReview);
        LinearLayout lnDriverStars = (LinearLayout) view.findViewById(R.id.llDriverStars);
        TextView descReview = (TextView) view.findViewById(R.id.tvDescReview);
        return new DriverReviewViewHolder(view, imgProfile, nomePessoa, dataReview, lnDriverStars, descReview);
    }

    public DriverReviewViewHolder(View root, ImageView photo, TextView nameText, TextView dateText, LinearLayout starsLayout, TextView descText) {
        super(root);
        this.root = root;
        this.photo = photo;
        this.nameText = nameText;
        this.dateText = dateText;
        this.starsLayout = starsLayout;
        this.descText = descText;
    }

    public void setName(String name) {
        nameText.setText(name);
    }

    public void setDate(String date) {
        dateText.setText(date);
    }

    /**
     * Builds a fresh StarRating around the same layout on every call and sets the count and a star
     * size of 25 before addStars draws into the layout.
     */
    public void setStars(int stars) {
        StarRating starPerson = new StarRating(starsLayout);
        starPerson.setStars(stars);
        starPerson.setStarSize(25);
        starPerson.addStars();
    }

    public void setDesc(String desc) {
        descText.setText(desc);
    }

    public ImageView getPhoto() { return photo; }
}
