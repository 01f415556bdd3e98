/*
 * Builds two Hibernate session factories at once, one per database, each mapping only its own
 * entities, and hands out their current sessions. DaoFactory creates the single instance through
 * the package-private constructor; callers then take getGalmeliaSession for users and accounts or
 * getSession for the client data, and do their work inside a transaction on it.
 */
package com.galmelia.core.dao;

import com.galmelia.as.entity.profile.AsProfile;
import com.galmelia.core.entity.account.Account;
import com.galmelia.core.entity.user.User;
import com.galmelia.home.entity.address.Address;
import com.galmelia.home.entity.category.Category;
import com.galmelia.home.entity.logo.Logo;
import com.galmelia.home.entity.nature.Nature;
import com.galmelia.home.entity.subcategory.SubCategory;
import com.progimax.util.Config;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * One session factory per database, from hibernate.properties and the URL that Config gives.
 */
public class DaoService {

    private final SessionFactory galmeliaFactory;
    private final SessionFactory clientFactory;

    /**
     * Both factories are built here, so the first DaoFactory.getDaoService call pays for both and
     * fails if either one fails.
     */
    DaoService() {
        galmeliaFactory = buildFactory("galmelia.db.url", User.class, Account.class);
        clientFactory = buildFactory("client.db.url", Nature.class, Category.class, SubCategory.class,
                Address.class, Logo.class, AsProfile.class);
    }

    private SessionFactory buildFactory(String urlName, Class<?>... entities) {
        Configuration configuration = new Configuration();
        // Config gives a system property first, then config.properties; the name must be defined
        // in one of them.
        configuration.setProperty("hibernate.connection.url", Config.getDefaultInstance().get(urlName));
        for (Class<?> entity : entities) {
            configuration.addAnnotatedClass(entity);
        }
        return configuration.buildSessionFactory();
    }

    /**
     * The current session of the galmelia database: users and accounts.
     */
    public Session getGalmeliaSession() {
        return galmeliaFactory.getCurrentSession();
    }

    /**
     * The current session of the client database.
     */
    public Session getSession() {
        return clientFactory.getCurrentSession();
    }
}
