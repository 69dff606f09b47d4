package br.com.lorvazo.oficial.main.profile2;

import android.content.Intent;

import br.com.lorvazo.oficial.vo.profile.edit.EditProfileVO;

/**
 * Loads and edits the user's profile, using the intent when it already carries one.
 */
public interface ProfilePresenter {
    /**
     * Solicita o carregamento do perfil do usuario, de acordo com a origem.
     *
     * @param intent intencao associada a Activity
     */
    void loadFromIntent(Intent intent);

    /**
     * Solicita salvar uma alteracao do perfil do usuario.
     *
     * @param profileDataVO dados alterados
     */
    void saveProfile(EditProfileVO profileDataVO);
}
