/*
 * A JPA entity for a named user with a password, a role, owner data and an optional account,
 * mapped by the galmelia session factory.
 */
package com.galmelia.core.entity.user;

import com.galmelia.core.entity.Access;
import com.galmelia.core.entity.account.Account;

import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * A user, with its role and access; it may belong to an account.
 */
@Entity
// USER is a reserved word of H2.
@Table(name = "USERS")
public class User {

    @Id
    @GeneratedValue
    private Long id;
    private String name;
    private String password;
    /**
     * Stored by name, e.g. MANAGER, so reordering Role keeps saved rows valid but renaming a
     * constant does not.
     */
    @Enumerated(EnumType.STRING)
    private Role role;
    @Embedded
    private Access access;
    /**
     * No cascade: the account must be saved before this user is flushed, as addAccount does.
     */
    @ManyToOne
    private Account account;

    protected User() {
    }

    public User(String name, String password, Role role) {
        this.name = name;
        this.password = password;
        this.role = role;
    }

    public void setAccess(Access access) {
        this.access = access;
    }

    public void setAccount(Account account) {
        this.account = account;
    }
}
