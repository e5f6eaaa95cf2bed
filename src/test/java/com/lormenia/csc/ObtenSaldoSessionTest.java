/*
 * Integration tests that load the schema script plus sample rows into an in-memory HSQLDB
 * database. They then start the session bean in an embedded OpenEJB container whose Saldos
 * DataSource points at that same database, and check each lookup against the sample data. Setup
 * runs once per class, so every test shares the same rows and bean.
 */
package com.lormenia.csc;

import static org.junit.Assert.*;

import com.lormenia.bean.SaldoBean;

import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.BeforeClass;
import org.junit.Test;

public class ObtenSaldoSessionTest {
    private static ObtenSaldoSession saldos;

    @BeforeClass
    public static void inicia() throws Exception {
        // Statements are concatenated here and split on semicolons below, so the schema script
        // must end with a semicolon and no literal may contain one.
        String sql = new String(Files.readAllBytes(Paths.get("src/main/resources/saldos.sql")))
            + "INSERT INTO SALDO VALUES ('S','C1','CB',100.5), ('S','C1','BANCO',20), ('S','C2','CB',7);"
            + "INSERT INTO SALDO_AFORE VALUES ('OP','T1',10,100), ('OP','T1',5,50), ('OP','T2',1,1);"
            + "INSERT INTO SALDO_MD VALUES ('M','S','2026-01-01',1), ('M','S','2026-01-10',2), ('M','S','2026-02-01',3)";
        try (Connection con = DriverManager.getConnection("jdbc:hsqldb:mem:saldos")) {
            for (String s : sql.split(";")) {
                con.createStatement().execute(s);
            }
        }
        Properties p = new Properties();
        p.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.core.LocalInitialContextFactory");
        // Uses the same URL as the loader connection, so the bean sees the rows inserted above.
        p.put("Saldos", "new://Resource?type=DataSource&JdbcUrl=jdbc:hsqldb:mem:saldos");
        saldos = ((ObtenSaldoSessionHome) new InitialContext(p).lookup("ObtenSaldoSessionRemoteHome")).create();
    }

    @Test
    public void saldoCasaDeBolsaYBanco() throws Exception {
        // assertEquals on BigDecimal compares scale too, so the expected values carry the scale
        // the column returns: 100.5 comes back as 100.50.
        assertEquals(new BigDecimal("100.50"), saldos.obtieneSaldo("S", "C1").getSaldo());
        assertEquals(new BigDecimal("20.00"), saldos.obtieneSaldoBanco("S", "C1").getSaldo());
    }

    @Test
    public void saldoAforeDeLaCuentaDestino() throws Exception {
        // The T1 amounts 100 and 50 sum to 150; the T2 row is excluded by the destination filter.
        assertEquals(new BigDecimal("150.00"), saldos.obtieneSaldoAforeDetalle("OP", "T1").getAmount());
        // The T1 shares 10 and 5 sum to 15.
        assertEquals(new BigDecimal("15.000000"), saldos.obtieneSaldoAforeTotal("OP", "T1").getTotalShares());
    }

    @Test
    public void saldoMDALaUltimaFecha() throws Exception {
        // Jan 15 falls between Jan 10 and Feb 1, so the Jan 10 balance of 2 is the latest one not
        // after it.
        assertEquals(new BigDecimal("2.00"), saldos.obtieneSaldoMD("M", java.sql.Date.valueOf("2026-01-15"), "S"));
    }

    @Test
    public void saldosDelLoteEnSuOrden() throws Exception {
        // Index 1 holds C1 because results follow the input order C2, C1.
        SaldoBean segundo = (SaldoBean) saldos.obtieneSaldos("S", Arrays.asList("C2", "C1")).get(1);
        assertEquals(new BigDecimal("100.50"), segundo.getSaldo());
    }

    @Test
    public void sinSaldoLanzaSaldoException() throws Exception {
        try {
            // C2 has only a CB row, so the BANCO lookup finds nothing.
            saldos.obtieneSaldoBanco("S", "C2");
            fail();
        } catch (SaldoException e) {
        }
        try {
            // T9 has no rows, so the sums come back null and the bean throws.
            saldos.obtieneSaldoAforeTotal("OP", "T9");
            fail();
        } catch (SaldoException e) {
        }
    }

    @Test
    public void causaRaizYTextoDeSaldoException() {
        Exception causa = new Exception("falla");
        SaldoException e = new SaldoException("externa", new SaldoException(causa));
        // The test expects getRootCause to unwrap both SaldoException levels and toString to show
        // the root cause's text.
        assertSame(causa, e.getRootCause());
        assertEquals(causa.toString(), e.toString());
        SaldoException sola = new SaldoException("sola");
        // Without a cause the exception is its own root and prints its class name followed by its
        // message.
        assertSame(sola, sola.getRootCause());
        assertEquals("com.lormenia.csc.SaldoException: sola", sola.toString());
    }
}
