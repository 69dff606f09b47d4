package br.com.lorvazo.oficial.repository.command.profile.edit;

import br.com.lorvazo.oficial.repository.command.CommandListener;

/**
 * Success delivers the updated ProfileNewVO, untyped, so that an implementer can also take
 * ProfileExecutorListener's onSuccess(ProfileNewVO) apart from it.
 */
public interface ProfileEditListener extends CommandListener {

}
