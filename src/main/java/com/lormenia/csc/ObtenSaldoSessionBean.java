/*
 * Stateless session bean that reads balances from the jdbc/Saldos data source. Each public method
 * ends up in consulta, which opens its own connection, binds the parameters in order and returns
 * the first row's columns as BigDecimal values. Contract balances go through saldo with a fixed
 * entity code. AFORE balances sum shares and amount, and MD balances take the latest row on or
 * before a date.
 */
package com.lormenia.csc;

import com.lormenia.bean.SaldoBean;
import com.lormenia.dto.BalanceDetailBean;
import com.lormenia.dto.TotalBalanceBean;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;
import javax.ejb.RemoteHome;
import javax.ejb.Stateless;
import javax.sql.DataSource;

/**
 * Session bean que obtiene el Saldo de una Operación de la base jdbc/Saldos.
 */
@Stateless(name = "ObtenSaldoSession")
@RemoteHome(ObtenSaldoSessionHome.class)
public class ObtenSaldoSessionBean {
    /**
     * Injected by the container; consulta takes a fresh connection from it for every query.
     */
    @Resource(name = "jdbc/Saldos")
    private DataSource saldos;

    public SaldoBean obtieneSaldo(String servicioOriginador, String numeroContrato) throws SaldoException {
        // Runs the same query as obtieneSaldoBanco and differs only in the ENTIDAD value passed to
        // saldo.
        return saldo(servicioOriginador, numeroContrato, "CB");
    }

    public SaldoBean obtieneSaldoBanco(String servicioOriginador, String numeroContrato) throws SaldoException {
        return saldo(servicioOriginador, numeroContrato, "BANCO");
    }

    public BalanceDetailBean obtieneSaldoAforeDetalle(String numeroOperacionCompuesta, String tipoCuentaDestino) throws SaldoException {
        // SUM with no matching rows still returns one row of NULLs, so an unknown operation or
        // account reaches the null check in consulta and throws instead of returning zero.
        BigDecimal[] saldo = consulta("SELECT SUM(ACCIONES), SUM(IMPORTE) FROM SALDO_AFORE WHERE NUMERO_OPERACION_COMPUESTA = ?"
            + " AND TIPO_CUENTA_DESTINO = ?", "la operación " + numeroOperacionCompuesta, numeroOperacionCompuesta, tipoCuentaDestino);
        return new BalanceDetailBean(saldo[0], saldo[1]);
    }

    public TotalBalanceBean obtieneSaldoAforeTotal(String numeroOperacionCompuesta, String tipoCuentaDestino) throws SaldoException {
        // Reuses the detail query and keeps only the share sum; for example, rows of 10 and 5
        // shares give 15.
        return new TotalBalanceBean(obtieneSaldoAforeDetalle(numeroOperacionCompuesta, tipoCuentaDestino).getShares());
    }

    public BigDecimal obtieneSaldoMD(String serie, Date fecha, String servicio) throws SaldoException {
        // Descending order puts the most recent date on or before fecha first; with rows for Jan
        // 1, Jan 10 and Feb 1 and fecha Jan 15, the Jan 10 balance wins.
        return consulta("SELECT SALDO FROM SALDO_MD WHERE SERIE = ? AND SERVICIO = ? AND FECHA <= ? ORDER BY FECHA DESC",
            "la serie " + serie + " al " + fecha, serie, servicio, new java.sql.Date(fecha.getTime()))[0];
    }

    /**
     * Results keep the order of folios, and every element must be a String. A single folio without
     * a balance aborts the whole batch.
     */
    public List obtieneSaldos(String servicioOriginador, List folios) throws SaldoException {
        List saldosFolios = new ArrayList();
        for (Object folio : folios) {
            saldosFolios.add(obtieneSaldo(servicioOriginador, (String) folio));
        }
        return saldosFolios;
    }

    private SaldoBean saldo(String servicioOriginador, String numeroContrato, String entidad) throws SaldoException {
        return new SaldoBean(numeroContrato, consulta("SELECT SALDO FROM SALDO WHERE SERVICIO_ORIGINADOR = ? AND NUMERO_CONTRATO = ? AND ENTIDAD = ?",
            "el contrato " + numeroContrato + " en " + entidad, servicioOriginador, numeroContrato, entidad)[0]);
    }

    /** Columnas del primer renglón; sin él o con saldo nulo lanza SaldoException. */
    private BigDecimal[] consulta(String sql, String buscado, Object... valores) throws SaldoException {
        try (Connection con = saldos.getConnection(); PreparedStatement ps = con.prepareStatement(sql)) {
            for (int i = 0; i < valores.length; i++) {
                // JDBC parameters are 1-based, so valores[0] binds to the first placeholder.
                ps.setObject(i + 1, valores[i]);
            }
            ResultSet rs = ps.executeQuery();
            // Only the first column is checked for null, so later columns such as the amount sum
            // can still come back null.
            if (rs.next() && rs.getBigDecimal(1) != null) {
                // The array length follows the SELECT list: one slot for single-balance queries
                // and two for the AFORE sums.
                BigDecimal[] columnas = new BigDecimal[rs.getMetaData().getColumnCount()];
                for (int i = 0; i < columnas.length; i++) {
                    columnas[i] = rs.getBigDecimal(i + 1);
                }
                return columnas;
            }
        } catch (SQLException e) {
            // SQL errors are wrapped, so callers only ever handle SaldoException.
            throw new SaldoException(e);
        }
        // Reached when there is no row or when the first column is null.
        throw new SaldoException("No hay saldo para " + buscado);
    }
}
