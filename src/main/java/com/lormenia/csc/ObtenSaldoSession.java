package com.lormenia.csc;

import com.lormenia.bean.SaldoBean;
import com.lormenia.dto.BalanceDetailBean;
import com.lormenia.dto.TotalBalanceBean;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.List;

import javax.ejb.EJBObject;

/**
 * Session bean remoto con la lógica para obtener el Saldo de una Operación.
 * 
 */
public interface ObtenSaldoSession extends EJBObject {
	/**
	 * Obtiene el Saldo de Casa de Bolsa de una Operación.
	 * 
	 * @param servicioOriginador identifica al sistema dueño de la información.
	 * @param numeroContrato de la operación.
	 * @return el Saldo de la Operación.
	 */
	public SaldoBean obtieneSaldo(String servicioOriginador, String numeroContrato) throws RemoteException, SaldoException;

	/**
	 * Obtiene el Saldo de Banco de una Operación.
	 * 
	 * @param servicioOriginador identifica al sistema dueño de la información.
	 * @param numeroContrato de la operación.
	 * @return el Saldo de la Operación.
	 */
	public SaldoBean obtieneSaldoBanco(String servicioOriginador, String numeroContrato) throws RemoteException, SaldoException;
	
	/**
	 * Obtiene el Saldo de AFORES en acciones y en importe de una Operación Compuesta.
	 * 
	 * @param numeroOperacionCompuesta de la operación.
	 * @param tipoCuentaDestino tipo de cuenta destino de la operación.
	 * @return el Saldo de la Operación.
	 */
	public BalanceDetailBean obtieneSaldoAforeDetalle(String numeroOperacionCompuesta, String tipoCuentaDestino) throws RemoteException, SaldoException;

	/**
	 * Obtiene el Saldo de AFORES total en acciones de una Operación Compuesta.
	 * 
	 * @param numeroOperacionCompuesta de la operación.
	 * @param tipoCuentaDestino tipo de cuenta destino de la operación.
	 * @return el Saldo de la Operación.
	 */
	public TotalBalanceBean obtieneSaldoAforeTotal(String numeroOperacionCompuesta, String tipoCuentaDestino) throws RemoteException, SaldoException;
	
	/** Retorna el saldo de una serie a una fecha para un servicio. */
	public BigDecimal obtieneSaldoMD(String serie, Date fecha, String servicio) throws RemoteException, SaldoException;

	/** Retorna el saldo para los folios recibidos en un lote. */
	public List obtieneSaldos(String servicioOriginador, List folios) throws RemoteException, SaldoException;
}
