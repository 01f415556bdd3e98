/*
 * Holds one ProfileService typed to AsProfile, built when the class loads and shared by all
 * callers.
 */
package com.galmelia.as.service.profile;

import com.galmelia.as.entity.profile.AsProfile;
import com.galmelia.home.service.profile.ProfileService;
import com.galmelia.home.service.profile.ProfileServiceImpl;

public class AsProfileFactory {
	
	private static ProfileService<AsProfile> theProfileService = 
			new ProfileServiceImpl<AsProfile>(AsProfile.class);

	/**
	 * Each call returns that same instance.
	 */
	public static ProfileService<AsProfile> getAsProfileService() {
		return theProfileService;
	}

}
