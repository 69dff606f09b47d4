package br.com.lorvazo.oficial.main.profile.load;

/**
 * Objetiva carregar o perfil do usuario.
 */
public interface ProfileLoadPresenter {
    /**
     * Solicita o carregamento do perfil do usuario.
     */
    void loadProfile();
}
