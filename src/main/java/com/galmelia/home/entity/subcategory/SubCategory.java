/*
 * A JPA entity for a sub category under a category, with French and English names and an owner.
 */
package com.galmelia.home.entity.subcategory;

import com.galmelia.core.entity.Access;
import com.galmelia.home.entity.category.Category;
import com.galmelia.home.entity.language.Language;

import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * A sub category of a category.
 */
@Entity
public class SubCategory {

    @Id
    @GeneratedValue
    private Long id;
    /**
     * No cascade: the category, and so its nature, must be saved before this row is flushed.
     */
    @ManyToOne
    private Category category;
    @Embedded
    private Language locale;
    @Embedded
    private Access access;

    public void setCategory(Category category) {
        this.category = category;
    }

    /**
     * Null until setLocale is called, so call that before filling names here.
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
