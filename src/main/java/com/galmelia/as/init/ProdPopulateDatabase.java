/*
 * Fills the databases for production mode in two steps, each in its own transaction.
 * populateDatabaseGalmelia saves a manager, optionally three dev accounts, and an anonymous user
 * through the galmelia session. populateDatabaseClient then loads categories and store addresses
 * into the client session, owned by the saved manager id. Any failure in either step is rolled
 * back and logged rather than thrown.
 */
package com.galmelia.as.init;

import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.entity.Access;
import com.galmelia.core.entity.account.Account;
import com.galmelia.core.entity.user.User;
import com.galmelia.core.init.DefaultPopulateDatabase;
import com.progimax.util.Config;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.hibernate.Session;
import org.hibernate.Transaction;

public class ProdPopulateDatabase extends DefaultPopulateDatabase {

    /**
     * Set by populateDatabaseGalmelia; populateDatabaseClient uses it as owner id, so the galmelia
     * method must run first or owners stay null.
     */
    private Long idManager;

    public void populateDatabaseGalmelia() {
        User manager = createManager("manager", "MANAGER_PASSWORD");
        User anonymous = createAnonymous("anonymous", "anonymous");

        Transaction transaction = null;
        try {
            LOG.fine("creating Accounts and Users...");

            Session session = DaoFactory.getDaoService().getGalmeliaSession();
            transaction = session.beginTransaction();
            // The id returned by save becomes the owner of everything created afterwards: the
            // anonymous user in this method and the client data in populateDatabaseClient.
            idManager = (Long) session.save(manager);

            // if in dev mode add 3 dev accounts
            if (Config.getDefaultInstance().get("galmelia.mode").equals("DEV")) {
                for (int i = 1; i < 4; i++) {
                    String name = "dev" + i;
                    Account accountDev = createAccount(name);
                    User dev = createAdmin(name, name);
                    accountDev.getClient().setClientKey(name);
                    accountDev.getClient().setMail(name);
                    addAccount(accountDev, dev);
                }
            }

            // Uses this class's private createAccess, so the anonymous user is owned by the
            // manager saved just above.
            anonymous.setAccess(createAccess());
            session.save(anonymous);

            transaction.commit();
        } catch (Throwable ex) {
            if (transaction != null) {
                transaction.rollback();
            }
            // The rolled-back manager id is not kept as owner of the client data.
            idManager = null;
            Logger.getLogger(DefaultPopulateDatabase.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public void populateDatabaseClient() {
        Transaction transaction = null;
        try {
            LOG.fine("popuplating client database...");
            // Uses the client session, not the galmelia one used for the manager.
            Session session = DaoFactory.getDaoService().getSession();
            transaction = session.beginTransaction();

            LOG.fine("adding category...");
            // Both loaders share one transaction, so a failure in either one rolls back the
            // categories and the addresses together.
            new CategoryInitializer(session, idManager).start();
            new TierInitializer(session, idManager).start();

            transaction.commit();
        } catch (Throwable ex) {
            if (transaction != null) {
                transaction.rollback();
            }
            Logger.getLogger(DefaultPopulateDatabase.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private Access createAccess() {
        Access access = new Access();
        access.setIdOwner(idManager);
        return access;
    }
}
