/*
 * Registers the price screen under the activity's simple class name. It also steps in when the
 * event carries a profile whose personal data is not yet filled. In that case it re-dispatches the
 * event to the personal-data screen instead, passing the same bundle along.
 */
package br.com.lorvazo.oficial.main.eventlistener.vehicleregister;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import br.com.lorvazo.oficial.event.EventData;
import br.com.lorvazo.oficial.event.EventDispatcher;
import br.com.lorvazo.oficial.event.listener.ActivityEventListener;
import br.com.lorvazo.oficial.main.activities.vehicleregister.VehicleRegisterPriceActivity;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;

public class VehicleRegisterPriceListener extends ActivityEventListener {

    public VehicleRegisterPriceListener() {
        setActivityClass(VehicleRegisterPriceActivity.class);
    }

    @Override
    public String getEventKey() {
        // The key is derived from the class, so it stays in step if VehicleRegisterPriceActivity
        // is renamed, unlike the literal keys used by sibling listeners.
        return VehicleRegisterPriceActivity.class.getSimpleName();
    }


    // Consumed only while the profile's personal data is still incomplete
    @Override
    public boolean shouldConsume(Bundle eventData) {
        boolean consume;
        // A missing bundle or a bundle without a ProfileNewVO stored under that class's simple
        // name is never consumed, so normal handling proceeds.
        if (eventData == null || eventData.getSerializable(ProfileNewVO.class.getSimpleName()) == null) {
            consume = false;
        } else {
            ProfileNewVO profile = (ProfileNewVO) eventData.getSerializable(ProfileNewVO.class.getSimpleName());
            consume = profile != null && !profile.isProfileDataFilled();
        }
        return consume;
    }

    @Override
    public void onEventHandled(@NonNull AppCompatActivity activity, Bundle eventData, int eventFlowId, View sender) {
        // Copies the profile into the same bundle under "PROFILE", the key the personal-data
        // screen reads, keeping the original entry too.
        eventData.putSerializable("PROFILE", eventData.getSerializable(ProfileNewVO.class.getSimpleName()));
        // Forwards the enriched bundle as a new event with flow id 0 rather than reusing
        // eventFlowId.
        EventData event = new EventData(activity, "PROFILE_PERSONAL_DATA_ACTIVITY", eventData, 0);
        EventDispatcher.getInstance().dispatch(event);
    }
}
