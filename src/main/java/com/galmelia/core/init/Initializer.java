package com.galmelia.core.init;

/**
 * Hands over what fills the databases at start.
 */
public interface Initializer {

    /**
     * SrmiInitializer.init calls this after initServices, then runs both fills.
     */
    PopulateDatabase getPopulateDatabase();
}
