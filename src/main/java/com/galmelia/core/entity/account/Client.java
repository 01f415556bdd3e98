package com.galmelia.core.entity.account;

import javax.persistence.Embeddable;

/**
 * The client of an account: its key and mail.
 */
@Embeddable
public class Client {

    /**
     * In DEV data both fields hold the account name, as ProdPopulateDatabaseTest checks.
     */
    private String clientKey;
    private String mail;

    public void setClientKey(String clientKey) {
        this.clientKey = clientKey;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }
}
