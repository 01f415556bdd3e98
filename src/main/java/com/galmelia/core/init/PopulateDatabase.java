package com.galmelia.core.init;

/**
 * Fills the databases with their first data.
 */
public interface PopulateDatabase {

    /**
     * Fills the galmelia database: users and accounts.
     */
    void populateDatabaseGalmelia();

    /**
     * Fills the client database; runs after populateDatabaseGalmelia.
     */
    void populateDatabaseClient();
}
