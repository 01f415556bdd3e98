/*
 * Implements ProfileService on the current client-database session, each call in one transaction
 * that is rolled back before any runtime failure is rethrown.
 */
package com.galmelia.home.service.profile;

import com.galmelia.core.dao.DaoFactory;

import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Keeps the profiles in the client database, each call in its own transaction.
 *
 * @param <T> the profile class
 */
public class ProfileServiceImpl<T> implements ProfileService<T> {

    /**
     * Needed at run time by session.get, since T is erased.
     */
    private final Class<T> profileClass;

    public ProfileServiceImpl(Class<T> profileClass) {
        this.profileClass = profileClass;
    }

    @Override
    public T getProfile(Long id) {
        Session session = DaoFactory.getDaoService().getSession();
        Transaction transaction = session.beginTransaction();
        try {
            // Null when no row has that id, as the interface promises.
            T profile = session.get(profileClass, id);
            transaction.commit();
            return profile;
        } catch (RuntimeException ex) {
            transaction.rollback();
            throw ex;
        }
    }

    @Override
    public void saveProfile(T profile) {
        Session session = DaoFactory.getDaoService().getSession();
        Transaction transaction = session.beginTransaction();
        try {
            // A profile with a null id is inserted and given its generated id; one with an id is
            // updated.
            session.saveOrUpdate(profile);
            transaction.commit();
        } catch (RuntimeException ex) {
            transaction.rollback();
            throw ex;
        }
    }
}
