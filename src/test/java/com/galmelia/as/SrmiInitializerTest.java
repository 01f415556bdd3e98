/*
 * Runs the whole start once and checks it end to end: a handler on the root logger gathers its log
 * records, none may be SEVERE and the ProfileService registration must be logged. Both databases
 * are then read through the shared DaoService sessions, each inside a transaction, and their
 * users, natures, categories, sub categories and addresses are compared with fixed lists.
 */
package com.galmelia.as;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galmelia.core.dao.DaoFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.hibernate.Session;
import org.hibernate.query.Query;
import org.junit.Test;

/**
 * The start: services registered, then both databases filled (PROD mode).
 */
public class SrmiInitializerTest {

    @Test
    public void startRegistersTheProfileServiceAndFillsBothDatabases() {
        // Synchronized because a handler may be called from any thread that logs.
        final List<LogRecord> records = Collections.synchronizedList(new ArrayList<LogRecord>());
        Handler handler = new Handler() {

            @Override
            public void publish(LogRecord record) {
                records.add(record);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        // The root logger receives records from every logger that passes them on to its parents.
        Logger.getLogger("").addHandler(handler);
        try {
            new SrmiInitializer().init();
        } finally {
            // Detached even when init throws, so later tests do not feed this list.
            Logger.getLogger("").removeHandler(handler);
        }
        List<String> messages = new ArrayList<String>();
        for (LogRecord record : records) {
            // Any SEVERE record fails the test, naming its throwable.
            assertTrue("SEVERE: " + record.getThrown(), record.getLevel() != Level.SEVERE);
            messages.add(record.getMessage());
        }
        // The message ReflectService.addService logs for each interface it registers a service
        // under.
        assertTrue(messages.contains("service added: com.galmelia.home.service.profile.ProfileService"));

        Session galmelia = DaoFactory.getDaoService().getGalmeliaSession();
        galmelia.beginTransaction();
        // get(0) fails the test when no user is named manager.
        Long managerId = (Long) query(galmelia, "select u.id from User u where u.name = ?1", "manager").get(0);
        assertEquals(Arrays.asList("anonymous", "manager"), query(galmelia, "select u.name from User u order by u.name"));
        // The anonymous user's owner is the manager.
        assertEquals(Arrays.asList(managerId),
                query(galmelia, "select u.access.idOwner from User u where u.name = ?1", "anonymous"));
        galmelia.getTransaction().commit();

        Session client = DaoFactory.getDaoService().getSession();
        client.beginTransaction();
        // Ordered by id, so each list must follow the order the rows were saved in; rows turns a
        // pair such as Rent, Housing into "Rent Housing".
        assertEquals(Arrays.asList("Salaries INCOME", "Capital income INCOME", "Housing EXPENDITURE", "Food EXPENDITURE",
                "Taxes TAXE", "Loans CREDIT", "Bank charges BANK"),
                rows(query(client, "select n.locale.entitledEn, n.partType from Nature n order by n.id")));
        assertEquals(Arrays.asList("Net salary Salaries", "Interest Capital income", "Rent Housing", "Electricity Housing",
                "Groceries Food", "Income tax Taxes", "Property tax Taxes", "Mortgage Loans", "Card fee Bank charges"),
                rows(query(client, "select c.locale.entitledEn, c.nature.locale.entitledEn from Category c order by c.id")));
        assertEquals(Arrays.asList("Bonus Net salary", "Thirteenth month Net salary", "Bill Electricity",
                "Supermarket Groceries"),
                rows(query(client, "select s.locale.entitledEn, s.category.locale.entitledEn from SubCategory s order by s.id")));
        // Each row is address|complement|city|postalCode: with complement " " and code 75001, "12
        // Rue de la paix" in PARIS gives "12 Rue de la paix| |PARIS|75001".
        assertEquals(Arrays.asList("12 Rue de la paix| |PARIS|75001", "5 Avenue jean jaures| |LYON|69007",
                " Route de caen|BP 12 CEDEX 9|MONDEVILLE|14120", "2 Place du marche| |TOULOUSE|31000",
                "8 Rue nationale| |LILLE|59000", "40 Avenue de strasbourg| |NANCY|54000", "3 Rue du port| |BREST|29200",
                "17 Route de lyon| |GRENOBLE|38000"),
                query(client, "select concat(a.address, '|', a.complement, '|', a.city, '|', a.postalCode) from Address a order by a.id"));
        // The distinct owners must be just the manager's id, so every row of these four tables
        // belongs to it.
        for (String entity : new String[]{"Nature", "Category", "SubCategory", "Address"}) {
            assertEquals(entity, Arrays.asList(managerId), query(client, "select distinct e.access.idOwner from " + entity + " e"));
        }
        client.getTransaction().commit();
    }

    private static List<?> query(Session session, String hql, Object... parameters) {
        Query<?> query = session.createQuery(hql);
        for (int i = 0; i < parameters.length; i++) {
            // HQL ordinals start at 1, so parameters[0] binds ?1.
            query.setParameter(i + 1, parameters[i]);
        }
        return query.list();
    }

    private static List<String> rows(List<?> tuples) {
        List<String> rows = new ArrayList<String>();
        for (Object tuple : tuples) {
            // Valid only for two-item selects, whose rows come back as Object arrays.
            Object[] values = (Object[]) tuple;
            rows.add(values[0] + " " + values[1]);
        }
        return rows;
    }
}
