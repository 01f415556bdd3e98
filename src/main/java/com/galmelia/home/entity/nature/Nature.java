/*
 * A JPA entity for a nature of entries, with the part of the accounts it falls in, French and
 * English names and an owner; Category rows point to it.
 */
package com.galmelia.home.entity.nature;

import com.galmelia.core.entity.Access;
import com.galmelia.home.entity.language.Language;
import com.galmelia.home.entity.model.PartType;

import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

/**
 * A nature of entries, in one part of the accounts.
 */
@Entity
public class Nature {

    @Id
    @GeneratedValue
    private Long id;
    /**
     * Stored by name, e.g. INCOME, so the order of the PartType constants does not affect saved
     * rows.
     */
    @Enumerated(EnumType.STRING)
    private PartType partType;
    @Embedded
    private Language locale;
    @Embedded
    private Access access;

    public void setPartType(PartType partType) {
        this.partType = partType;
    }

    public Language getLocale() {
        return locale;
    }

    public void setLocale(Language locale) {
        this.locale = locale;
    }

    public void setAccess(Access access) {
        this.access = access;
    }
}
