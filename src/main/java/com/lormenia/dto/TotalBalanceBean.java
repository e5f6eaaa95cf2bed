/*
 * Serializable wrapper around a single share total, which obtieneSaldoAforeTotal copies from a
 * BalanceDetailBean.
 */
package com.lormenia.dto;

import java.io.Serializable;
import java.math.BigDecimal;

/** Saldo de AFORES total en acciones. */
public class TotalBalanceBean implements Serializable {
    private BigDecimal totalShares;

    public TotalBalanceBean(BigDecimal totalShares) {
        this.totalShares = totalShares;
    }

    public BigDecimal getTotalShares() {
        return totalShares;
    }
}
