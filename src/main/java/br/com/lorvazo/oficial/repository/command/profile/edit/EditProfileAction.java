/*
 * Contract for sending an EditProfileVO and reporting the result to a ProfileEditListener.
 */
package br.com.lorvazo.oficial.repository.command.profile.edit;

import br.com.lorvazo.oficial.vo.profile.edit.EditProfileVO;

public interface EditProfileAction {
  void editProfile(EditProfileVO editProfileVO, ProfileEditListener profileEditListener);
}
