package com.galmelia.home.entity.model;

/**
 * The part of the accounts that a nature belongs to.
 */
public enum PartType {

    /**
     * Stored by name in Nature, so constants may be reordered but not renamed.
     */
    INCOME, EXPENDITURE, TAXE, CREDIT, BANK
}
