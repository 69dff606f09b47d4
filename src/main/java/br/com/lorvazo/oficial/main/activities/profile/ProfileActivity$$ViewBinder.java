/*
 * Connects each view field of a ProfileActivity to the view with the matching layout id, and later
 * clears those fields. bind looks up every id through the Finder in the given source, casts the
 * view to the field's declared type and stores it on the target. unbind sets the same fields back
 * to null. Both methods must list the same fields, so a view added to or removed from the activity
 * has to change in both places.
 */
package br.com.lorvazo.oficial.main.activities.profile;

import android.view.View;

import br.com.lorvazo.oficial.R;

import butterknife.ButterKnife;

/**
 * T is bounded by ProfileActivity because every field written here belongs to that class. This
 * binder sits in the same package, so it can also reach the protected txtTitle.
 */
public class ProfileActivity$$ViewBinder<T extends br.com.lorvazo.oficial.main.activities.profile.ProfileActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from source, so every id below must exist in the
   * inflated layout. The quoted text names the field in that error, and in castView's error when
   * the view's class does not match the field's type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair of lines stands alone, so their order has no
    // effect.
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.ivProfileImage, "field 'ivProfileImage'");
    target.ivProfileImage = finder.castView(view, R.id.ivProfileImage, "field 'ivProfileImage'");
    view = finder.findRequiredView(source, R.id.tvNameUser, "field 'tvNameUser'");
    target.tvNameUser = finder.castView(view, R.id.tvNameUser, "field 'tvNameUser'");
    view = finder.findRequiredView(source, R.id.tvMemberSince, "field 'tvMemberSince'");
    target.tvMemberSince = finder.castView(view, R.id.tvMemberSince, "field 'tvMemberSince'");
    // The field llStars is filled from the id llStarsInfo. The message still names the field, so a
    // failed lookup here reports llStars rather than the id.
    view = finder.findRequiredView(source, R.id.llStarsInfo, "field 'llStars'");
    target.llStars = finder.castView(view, R.id.llStarsInfo, "field 'llStars'");
    view = finder.findRequiredView(source, R.id.tvReviewsNumber, "field 'tvReviewsNumber'");
    target.tvReviewsNumber = finder.castView(view, R.id.tvReviewsNumber, "field 'tvReviewsNumber'");
    view = finder.findRequiredView(source, R.id.tvLinkAllReviews, "field 'tvLinkAllReviews'");
    target.tvLinkAllReviews = finder.castView(view, R.id.tvLinkAllReviews, "field 'tvLinkAllReviews'");
    view = finder.findRequiredView(source, R.id.rlBlockPhone, "field 'rlBlockPhone'");
    target.rlBlockPhone = finder.castView(view, R.id.rlBlockPhone, "field 'rlBlockPhone'");
    view = finder.findRequiredView(source, R.id.tvPhoneUser, "field 'tvPhoneUser'");
    target.tvPhoneUser = finder.castView(view, R.id.tvPhoneUser, "field 'tvPhoneUser'");
    view = finder.findRequiredView(source, R.id.tvPhoneUserAdd, "field 'tvPhoneUserAdd'");
    target.tvPhoneUserAdd = finder.castView(view, R.id.tvPhoneUserAdd, "field 'tvPhoneUserAdd'");
    view = finder.findRequiredView(source, R.id.rlBlockEmail, "field 'rlBlockEmail'");
    target.rlBlockEmail = finder.castView(view, R.id.rlBlockEmail, "field 'rlBlockEmail'");
    view = finder.findRequiredView(source, R.id.tvEmailUser, "field 'tvEmailUser'");
    target.tvEmailUser = finder.castView(view, R.id.tvEmailUser, "field 'tvEmailUser'");
    view = finder.findRequiredView(source, R.id.tvEmailToConfirmLabel, "field 'tvEmailToConfirmLabel'");
    target.tvEmailToConfirmLabel = finder.castView(view, R.id.tvEmailToConfirmLabel, "field 'tvEmailToConfirmLabel'");
    view = finder.findRequiredView(source, R.id.rlBlockAddress, "field 'rlBlockAddress'");
    target.rlBlockAddress = finder.castView(view, R.id.rlBlockAddress, "field 'rlBlockAddress'");
    view = finder.findRequiredView(source, R.id.tvLinkAddressEdit, "field 'tvLinkAddressEdit'");
    target.tvLinkAddressEdit = finder.castView(view, R.id.tvLinkAddressEdit, "field 'tvLinkAddressEdit'");
    view = finder.findRequiredView(source, R.id.tvAddressUser, "field 'tvAddressUser'");
    target.tvAddressUser = finder.castView(view, R.id.tvAddressUser, "field 'tvAddressUser'");
    view = finder.findRequiredView(source, R.id.tvCreditCardFlagOpc, "field 'tvCreditCardFlagOpc'");
    target.tvCreditCardFlagOpc = finder.castView(view, R.id.tvCreditCardFlagOpc, "field 'tvCreditCardFlagOpc'");
    view = finder.findRequiredView(source, R.id.rlBlockReceipt, "field 'rlBlockReceipt'");
    target.rlBlockReceipt = finder.castView(view, R.id.rlBlockReceipt, "field 'rlBlockReceipt'");
    view = finder.findRequiredView(source, R.id.tvReceiptBank, "field 'tvReceiptBank'");
    target.tvReceiptBank = finder.castView(view, R.id.tvReceiptBank, "field 'tvReceiptBank'");
    view = finder.findRequiredView(source, R.id.tvReceiptNumberAccount, "field 'tvReceiptNumberAccount'");
    target.tvReceiptNumberAccount = finder.castView(view, R.id.tvReceiptNumberAccount, "field 'tvReceiptNumberAccount'");
    view = finder.findRequiredView(source, R.id.tvReceiptFlagOpc, "field 'tvReceiptFlagOpc'");
    target.tvReceiptFlagOpc = finder.castView(view, R.id.tvReceiptFlagOpc, "field 'tvReceiptFlagOpc'");
    // rvCardsList is typed as a RecyclerView in the activity, so castView fails if this id points
    // to any other kind of view in the layout.
    view = finder.findRequiredView(source, R.id.rvCardsList, "field 'rvCardsList'");
    target.rvCardsList = finder.castView(view, R.id.rvCardsList, "field 'rvCardsList'");
    view = finder.findRequiredView(source, R.id.btnLogOff, "field 'btnLogOff'");
    target.btnLogOff = finder.castView(view, R.id.btnLogOff, "field 'btnLogOff'");
    view = finder.findRequiredView(source, R.id.btnDisableAccount, "field 'btnDisableAccount'");
    target.btnDisableAccount = finder.castView(view, R.id.btnDisableAccount, "field 'btnDisableAccount'");
  }

  /**
   * Nulls the same twenty-four fields that bind set, so the target stops holding references to the
   * views. Afterwards fillCreditCards is the one activity method here that tests its view,
   * rvCardsList, for null before use.
   */
  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.ivProfileImage = null;
    target.tvNameUser = null;
    target.tvMemberSince = null;
    target.llStars = null;
    target.tvReviewsNumber = null;
    target.tvLinkAllReviews = null;
    target.rlBlockPhone = null;
    target.tvPhoneUser = null;
    target.tvPhoneUserAdd = null;
    target.rlBlockEmail = null;
    target.tvEmailUser = null;
    target.tvEmailToConfirmLabel = null;
    target.rlBlockAddress = null;
    target.tvLinkAddressEdit = null;
    target.tvAddressUser = null;
    target.tvCreditCardFlagOpc = null;
    target.rlBlockReceipt = null;
    target.tvReceiptBank = null;
    target.tvReceiptNumberAccount = null;
    target.tvReceiptFlagOpc = null;
    target.rvCardsList = null;
    target.btnLogOff = null;
    target.btnDisableAccount = null;
  }
}
