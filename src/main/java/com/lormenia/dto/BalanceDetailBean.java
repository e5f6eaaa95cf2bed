/*
 * Serializable pair of AFORE balances filled by the detail query, with shares holding the ACCIONES
 * sum and amount holding the IMPORTE sum.
 */
package com.lormenia.dto;

import java.io.Serializable;
import java.math.BigDecimal;

/** Saldo de AFORES en acciones y en importe. */
public class BalanceDetailBean implements Serializable {
    private BigDecimal shares;
    private BigDecimal amount;

    public BalanceDetailBean(BigDecimal shares, BigDecimal amount) {
        this.shares = shares;
        this.amount = amount;
    }

    public BigDecimal getShares() {
        return shares;
    }

    public BigDecimal getAmount() {
        return amount;
    }
}
