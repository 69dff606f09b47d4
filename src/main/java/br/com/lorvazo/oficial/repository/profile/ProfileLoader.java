package br.com.lorvazo.oficial.repository.profile;

/**
 * The interface represents the top-level responsible to load the profile from the backend and notify listeners.
 */
public interface ProfileLoader {
    /**
     * Loads the profile information and notify listeners about the operation's result.
     */
    void load(ProfileLoadListener profileLoadListener);
}
