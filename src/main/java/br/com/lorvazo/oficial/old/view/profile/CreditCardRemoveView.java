/*
 * Shows one saved credit card on the removal screen and hands it back to the activity's
 * confirmRemoval when the delete button is tapped. The constructor looks up the number, network
 * and delete views on the activity at once, so the activity's layout must already be set. showCard
 * then stores the card and fills the two text views.
 */
package br.com.lorvazo.oficial.old.view.profile;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.old.activity.profile.ProfileCreditCardRemoveActivity;
import br.com.lorvazo.oficial.vo.profileregister_new.OwnCreditCardVO;

public class CreditCardRemoveView {
	public ProfileCreditCardRemoveActivity activity;
	private Context context;
	private Resources resources;
	
	private OwnCreditCardVO card;
	
	private TextView numberView;
	private TextView networkView;
	private Button deleteButton;

	View.OnClickListener deleteClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Card is null until showCard runs, so a tap before that passes null to
			// confirmRemoval.
			activity.confirmRemoval(card);
		}
	};
	
	public CreditCardRemoveView(ProfileCreditCardRemoveActivity activity, Resources resources) {
		this.activity = activity;
		this.resources = resources;
		this.context = activity.getApplicationContext();
		
		bindViews();
	}
	
	public void bindViews() {
		numberView = (TextView) activity.findViewById(R.id.etNumber);
		networkView = (TextView) activity.findViewById(R.id.etNetwork);
		deleteButton = (Button) activity.findViewById(R.id.btnConfirmDelete);
		deleteButton.setOnClickListener(deleteClickListener);
	}
	
	public void showCard(Object obj) {
		// The argument must be an OwnCreditCardVO; any other type throws ClassCastException here,
		// before any view is touched.
		card = (OwnCreditCardVO) obj;

		// The shown label is the name() of the constant that getNetworkByName returns for the
		// stored network string, not the raw string itself.
		String nName = OwnCreditCardVO.NetworkEnum.getNetworkByName(card.getNetwork()).name();
		
		numberView.setText(card.getNumber());
		networkView.setText(nName);
	}
}
