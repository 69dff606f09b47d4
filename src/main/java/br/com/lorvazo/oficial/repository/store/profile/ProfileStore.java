/*
 * Narrows Store to ProfileNewVO, and ProfileLocalStore implements it.
 */
package br.com.lorvazo.oficial.repository.store.profile;

import br.com.lorvazo.oficial.repository.store.Store;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;

public interface ProfileStore extends Store<ProfileNewVO> {

}
