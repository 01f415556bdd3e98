/*
 * Runs the SRMI startup from main, reusing the parent initializer's services and adding a profile
 * service to the reflect service. It also supplies an Initializer whose database population is
 * done by ProdPopulateDatabase.
 */
package com.galmelia.as;

import com.galmelia.as.init.ProdPopulateDatabase;
import com.galmelia.as.service.profile.AsProfileFactory;
import com.galmelia.core.init.Initializer;
import com.galmelia.core.init.PopulateDatabase;
import com.progimax.srmi.reflect.ReflectException;
import com.progimax.srmi.reflect.ReflectFactory;
import com.progimax.srmi.reflect.ReflectService;

import java.util.logging.Level;
import java.util.logging.Logger;

public class SrmiInitializer extends com.galmelia.ae.SrmiInitializer {

    public static void main(String[] args) {
        new SrmiInitializer().init();
    }

    @Override
    protected void initServices() {
        // The parent's services are registered first; a ReflectException while adding the profile
        // service is only logged at SEVERE level, so startup goes on without that service.
        super.initServices();
        try {
            ReflectService reflectService = ReflectFactory.getReflectService();
            reflectService.addService(AsProfileFactory.getAsProfileService());
        } catch (ReflectException ex) {
            Logger.getLogger(SrmiInitializer.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    protected Initializer getInitilizer() {
        // Each call returns a new anonymous Initializer that holds its own ProdPopulateDatabase
        // instance.
        return new Initializer() {

            // this class populate the database corresponding to production mode
            ProdPopulateDatabase populateDatabase = new ProdPopulateDatabase();

            public PopulateDatabase getPopulateDatabase() {
                return populateDatabase;
            }
        };
    }
}
