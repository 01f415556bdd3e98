package com.galmelia.home.service.profile;

/**
 * Loads and saves the profiles of one class.
 *
 * @param <T> the profile class
 */
public interface ProfileService<T> {

    /**
     * @return the profile with that id, or null when there is none
     */
    T getProfile(Long id);

    /**
     * Saves a new profile or updates a saved one.
     */
    void saveProfile(T profile);
}
