/*
 * Saves a profile through the service AsProfileFactory hands out, reads it back, renames and saves
 * it again, and checks that an unknown id gives null.
 */
package com.galmelia.as.service.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galmelia.as.entity.profile.AsProfile;
import com.galmelia.home.service.profile.ProfileService;

import org.junit.Test;

/**
 * Saving and loading an AsProfile.
 */
public class AsProfileFactoryTest {

    @Test
    public void savedProfileIsReadBackAndUpdated() {
        ProfileService<AsProfile> service = AsProfileFactory.getAsProfileService();
        AsProfile profile = new AsProfile();
        profile.setName("first");
        // The first save assigns the id that getProfile then uses.
        service.saveProfile(profile);
        assertEquals("first", service.getProfile(profile.getId()).getName());

        profile.setName("renamed");
        service.saveProfile(profile);
        assertEquals("renamed", service.getProfile(profile.getId()).getName());
        // Assumes no profile has an id 1000 above this one.
        assertNull(service.getProfile(profile.getId() + 1000));
    }
}
