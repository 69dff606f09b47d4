package br.com.lorvazo.oficial.repository.profile;

import br.com.lorvazo.oficial.repository.command.CommandListener;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;

/**
 * The interface represents the listener to be invoked once the {@link ProfileLoader}
 * finishes it's execution.
 */
public interface ProfileLoadListener extends CommandListener<ProfileNewVO> {
}
