package com.lormenia.csc;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Interfaz Home del session bean remoto que obtiene el Saldo de una Operación.
 *
 */
public interface ObtenSaldoSessionHome extends EJBHome {
    /**
     * Construye una Instancia Remota.
     *
     * @return una Instancia Remota.
     * @throws java.rmi.RemoteException
     * @throws javax.ejb.CreateException
     */
    public ObtenSaldoSession create() throws CreateException, RemoteException;
}
