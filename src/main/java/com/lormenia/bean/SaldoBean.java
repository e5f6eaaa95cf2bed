/*
 * Serializable holder that pairs a contract number with its balance; both values are set once in
 * the constructor and are only read back through getters.
 */
package com.lormenia.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/** Saldo de un contrato. */
public class SaldoBean implements Serializable {
    private String numeroContrato;
    private BigDecimal saldo;

    public SaldoBean(String numeroContrato, BigDecimal saldo) {
        this.numeroContrato = numeroContrato;
        this.saldo = saldo;
    }

    public String getNumeroContrato() {
        return numeroContrato;
    }

    public BigDecimal getSaldo() {
        return saldo;
    }
}
