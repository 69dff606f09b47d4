package br.com.lorvazo.oficial.repository.command.profile.edit;

import br.com.lorvazo.oficial.repository.command.CommandListener;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;

/**
 * Success delivers the updated ProfileNewVO.
 */
public interface ProfileEditListener extends CommandListener<ProfileNewVO> {

}
