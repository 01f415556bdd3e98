/*
 * A JPA entity for a category under a nature, with French and English names and an owner.
 */
package com.galmelia.home.entity.category;

import com.galmelia.core.entity.Access;
import com.galmelia.home.entity.language.Language;
import com.galmelia.home.entity.nature.Nature;

import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * A category of a nature.
 */
@Entity
public class Category {

    @Id
    @GeneratedValue
    private Long id;
    /**
     * No cascade: the nature must already be saved when this category is flushed.
     */
    @ManyToOne
    private Nature nature;
    @Embedded
    private Language locale;
    @Embedded
    private Access access;

    public void setNature(Nature nature) {
        this.nature = nature;
    }

    /**
     * Null until setLocale is called, so set it before filling names through this getter.
     */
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
