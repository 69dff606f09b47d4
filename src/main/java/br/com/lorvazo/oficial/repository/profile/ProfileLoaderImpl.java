/*
 * Requests the user profile from the primary-URL endpoint and sends the outcome to the given
 * listener through a CommandCallback, so the profile arrives through the listener rather than as a
 * return value.
 */
package br.com.lorvazo.oficial.repository.profile;

import br.com.lorvazo.oficial.repository.client.RestClientFactory;
import br.com.lorvazo.oficial.repository.command.CommandCallback;
import br.com.lorvazo.oficial.repository.endpoints.ProfileEndPoint;
import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;

/**
 * This class represents the implementation of {@link ProfileLoader}.
 *
 */
public class ProfileLoaderImpl implements ProfileLoader {

    @Override
    public void load(ProfileLoadListener profileLoadListener) {
        // The listener is checked before any client is built, since the callback needs it to
        // report the result.
        Validators.requireNonNull(profileLoadListener, "profileLoadListener");
        ProfileEndPoint endPoint = RestClientFactory.createForPrimaryUrl(ProfileEndPoint.class);
        endPoint.profile(new CommandCallback<ProfileNewVO>(profileLoadListener));
    }
}
