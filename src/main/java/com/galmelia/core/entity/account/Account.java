/*
 * A JPA entity for a named account carrying its client's key and mail.
 */
package com.galmelia.core.entity.account;

import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

/**
 * An account and its client; users belong to it.
 */
@Entity
public class Account {

    @Id
    @GeneratedValue
    private Long id;
    private String name;
    /**
     * Starts non-null so callers fill the key and mail in place on a new account.
     */
    @Embedded
    private Client client = new Client();

    protected Account() {
    }

    public Account(String name) {
        this.name = name;
    }

    public Client getClient() {
        return client;
    }
}
