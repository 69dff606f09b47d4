/*
 * Submits profile edits through the ProfileEndPoint profileEdit call, using a client built for the
 * primary URL.
 */
package br.com.lorvazo.oficial.repository.command.profile.edit;

import br.com.lorvazo.oficial.repository.command.CommandCallback;
import br.com.lorvazo.oficial.repository.client.RestClientFactory;
import br.com.lorvazo.oficial.repository.endpoints.ProfileEndPoint;
import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.vo.profile.edit.EditProfileVO;

public class EditProfileCommand implements EditProfileAction {

  @Override
  public void editProfile(EditProfileVO editProfileVO, ProfileEditListener profileEditListener) {

    // Both arguments are checked before the client is created.
    Validators.requireNonNull(editProfileVO, "editProfileVO");
    Validators.requireNonNull(profileEditListener, "profileEditListener");

    // The CommandCallback is raw because ProfileEditListener extends the raw CommandListener, so
    // whatever body the endpoint returns reaches onSuccess untyped.
    RestClientFactory.createForPrimaryUrl(ProfileEndPoint.class)
        .profileEdit(
            editProfileVO,
            new CommandCallback(profileEditListener));
  }
}
