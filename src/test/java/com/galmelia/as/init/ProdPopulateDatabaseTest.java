/*
 * Fills the galmelia database with galmelia.mode set to DEV as a system property and checks the
 * users that are tied to an account.
 */
package com.galmelia.as.init;

import static org.junit.Assert.assertEquals;

import com.galmelia.core.dao.DaoFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.hibernate.Session;
import org.junit.After;
import org.junit.Test;

/**
 * The galmelia database in DEV mode.
 */
public class ProdPopulateDatabaseTest {

    @After
    public void clearMode() {
        // Cleared after each test so later tests in the same JVM do not run in DEV mode.
        System.clearProperty("galmelia.mode");
    }

    @Test
    public void devModeAddsThreeAdminsWithTheirAccounts() {
        System.setProperty("galmelia.mode", "DEV");
        new ProdPopulateDatabase().populateDatabaseGalmelia();

        Session session = DaoFactory.getDaoService().getGalmeliaSession();
        session.beginTransaction();
        // The join leaves out users without an account.
        List<?> tuples = session.createQuery("select u.name, u.role, a.name, a.client.clientKey, a.client.mail"
                + " from User u join u.account a order by u.name").list();
        // Committed before asserting, so a failing assertion leaves no open transaction.
        session.getTransaction().commit();
        List<String> rows = new ArrayList<String>();
        for (Object tuple : tuples) {
            rows.add(Arrays.toString((Object[]) tuple));
        }
        assertEquals(Arrays.asList("[dev1, ADMIN, dev1, dev1, dev1]", "[dev2, ADMIN, dev2, dev2, dev2]",
                "[dev3, ADMIN, dev3, dev3, dev3]"), rows);
    }
}
