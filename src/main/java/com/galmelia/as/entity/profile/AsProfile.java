/*
 * A JPA entity for a named profile, mapped by the client session factory and stored through
 * ProfileServiceImpl.
 */
package com.galmelia.as.entity.profile;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

/**
 * The profile of this server module.
 */
@Entity
public class AsProfile {

    /**
     * Null until the first save assigns it.
     */
    @Id
    @GeneratedValue
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
