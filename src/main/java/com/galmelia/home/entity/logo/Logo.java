/*
 * A JPA entity holding image bytes, such as the PNG that ToolsCommon.getBytes returns, in a
 * large-object column.
 */
package com.galmelia.home.entity.logo;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Lob;

/**
 * A logo: the bytes of its image.
 */
@Entity
public class Logo {

    @Id
    @GeneratedValue
    private Long id;
    @Lob
    private byte[] image;

    protected Logo() {
    }

    public Logo(byte[] image) {
        this.image = image;
    }
}
