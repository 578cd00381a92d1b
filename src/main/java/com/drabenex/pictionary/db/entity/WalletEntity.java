package com.drabenex.pictionary.db.entity;

/**
 * One row of table "WALLET": the amount held of one currency, keyed by the currency identifier.
 */
public class WalletEntity {

    private String id;
    private String currency;
    private Integer amount;

    public WalletEntity(String id, String currency, Integer amount) {
        this.id = id;
        this.currency = currency;
        this.amount = amount;
    }

    public String getId() {
        return id;
    }

    public String getCurrency() {
        return currency;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }
}
