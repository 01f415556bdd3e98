package com.galmelia.core.entity;

import javax.persistence.Embeddable;

/**
 * Who owns a row: the id of its owner.
 */
@Embeddable
public class Access {

    /**
     * The owning user's id; the rows filled at start carry the manager's.
     */
    private Long idOwner;

    public void setIdOwner(Long idOwner) {
        this.idOwner = idOwner;
    }
}
