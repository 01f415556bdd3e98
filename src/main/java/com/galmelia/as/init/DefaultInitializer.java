/*
 * Base for the startup data loaders: subclasses implement start and use the Hibernate session, the
 * manager id and the logger set up here.
 */
package com.galmelia.as.init;

import com.galmelia.core.entity.Access;

import java.util.logging.Logger;

import org.hibernate.Session;

public abstract class DefaultInitializer {

    protected static final Logger LOG = Logger.getLogger(CategoryInitializer.class.getName());
    protected final Long idFacomManager;
    protected final Session session;

    protected DefaultInitializer(Session session, Long idFacomManager) {
        this.idFacomManager = idFacomManager;
        this.session = session;
    }

    public abstract void start() throws Exception;

    /**
     * Creates a new Access for each entity, owned by idFacomManager, which is stored as given and
     * may be null.
     */
    protected Access createAccess() {
        Access access = new Access();
        access.setIdOwner(idFacomManager);
        return access;
    }
}
