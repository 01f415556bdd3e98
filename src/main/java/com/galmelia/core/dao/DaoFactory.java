package com.galmelia.core.dao;

/**
 * Hands out the one DaoService of this program.
 */
public class DaoFactory {

    private static DaoService theDaoService;

    /**
     * Synchronized so only one is built; if building throws, the next call tries again.
     */
    public static synchronized DaoService getDaoService() {
        if (theDaoService == null) {
            theDaoService = new DaoService();
        }
        return theDaoService;
    }
}
