package com.galmelia.ae;

import com.galmelia.core.init.Initializer;
import com.galmelia.core.init.PopulateDatabase;

/**
 * Starts the server: registers the services, then fills the databases.
 */
public abstract class SrmiInitializer {

    public void init() {
        // Services come first, so they stay registered even when filling a database throws.
        initServices();
        PopulateDatabase populateDatabase = getInitilizer().getPopulateDatabase();
        // The client rows are owned by the manager that the galmelia data creates.
        populateDatabase.populateDatabaseGalmelia();
        populateDatabase.populateDatabaseClient();
    }

    /**
     * Registers this module's services; this one has none of its own.
     */
    protected void initServices() {
    }

    /**
     * Asked again on every init call.
     */
    protected abstract Initializer getInitilizer();
}
