/*
 * A JPA entity for a postal address with its owner, mapped by the client session factory.
 */
package com.galmelia.home.entity.address;

import com.galmelia.core.entity.Access;

import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

/**
 * A postal address.
 */
@Entity
public class Address {

    @Id
    @GeneratedValue
    private Long id;
    private String address;
    private String complement;
    private String city;
    /**
     * An int, so a code with a leading zero such as 01000 is stored as 1000.
     */
    private int postalCode;
    /**
     * Holds idOwner, which queries reach as access.idOwner.
     */
    @Embedded
    private Access access;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setComplement(String complement) {
        this.complement = complement;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPostalCode(int postalCode) {
        this.postalCode = postalCode;
    }

    public void setAccess(Access access) {
        this.access = access;
    }
}
