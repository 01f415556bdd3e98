/*
 * Two names, French and English, embedded as columns in each entity that holds one; HQL reaches
 * them as locale.entitledEn.
 */
package com.galmelia.home.entity.language;

import javax.persistence.Embeddable;

/**
 * A name in French and in English.
 */
@Embeddable
public class Language {

    private String entitledFr;
    private String entitledEn;

    public void setEntitledFr(String entitledFr) {
        this.entitledFr = entitledFr;
    }

    public void setEntitledEn(String entitledEn) {
        this.entitledEn = entitledEn;
    }
}
