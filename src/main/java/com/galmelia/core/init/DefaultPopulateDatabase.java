package com.galmelia.core.init;

import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.entity.account.Account;
import com.galmelia.core.entity.user.Role;
import com.galmelia.core.entity.user.User;

import java.util.logging.Logger;

import org.hibernate.Session;

/**
 * Builds the users and accounts that a PopulateDatabase saves.
 */
public abstract class DefaultPopulateDatabase implements PopulateDatabase {

    protected static final Logger LOG = Logger.getLogger(DefaultPopulateDatabase.class.getName());

    /**
     * Each builder sets only the role; access and account are left to the caller.
     */
    protected User createManager(String name, String password) {
        return new User(name, password, Role.MANAGER);
    }

    protected User createAnonymous(String name, String password) {
        return new User(name, password, Role.ANONYMOUS);
    }

    protected User createAdmin(String name, String password) {
        return new User(name, password, Role.ADMIN);
    }

    protected Account createAccount(String name) {
        return new Account(name);
    }

    /**
     * Ties the user to the account and saves both in the galmelia session; the caller's
     * transaction commits them.
     */
    protected void addAccount(Account account, User user) {
        // No transaction is opened here, so one must already be active on this session.
        Session session = DaoFactory.getDaoService().getGalmeliaSession();
        // Set before saving so the user row carries the account's key.
        user.setAccount(account);
        // The account is saved first so its row is inserted before the user row that refers to it.
        session.save(account);
        session.save(user);
    }
}
