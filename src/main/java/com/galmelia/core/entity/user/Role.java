package com.galmelia.core.entity.user;

/**
 * The role of a user.
 */
public enum Role {

    /**
     * Stored by name in User, so renaming a constant breaks saved rows.
     */
    MANAGER, ANONYMOUS, ADMIN
}
