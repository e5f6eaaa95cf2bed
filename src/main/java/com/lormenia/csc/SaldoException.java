package com.lormenia.csc;

/**
 * Un problema ha ocurrido en el proceso de obtención del Saldo.
 *
 */
public class SaldoException extends Exception {

    /**
     * La excepción que originó la SaldoException.
     */
    private Exception exception;

    /**
     * Construye una SaldoException con un mensaje específico y una
     * Excepción que lo originó.
     *
     * @param message el mensaje de la excepción.
     * @param exception la excepción que originó la SaldoException.
     */
    public SaldoException(String message, Exception exception) {
        super(message, exception);
        this.exception = exception;
    }

    /**
     * Construye una SaldoException con un mensaje específico.
     *
     * @param message el mensaje de la excepción.
     */
    public SaldoException(String message) {
        // A null cause makes toString fall back to the standard Throwable format.
        this(message, null);
    }

    /**
     * Construye una SaldoException con una Excepción.
     *
     * @param exception la Excepción.
     */
    public SaldoException(Exception exception) {
        // Passing a null exception throws NullPointerException here, because its message is read
        // before delegating.
        this(exception.getMessage(), exception);
    }

    //--------------------------------------------------------------------------
    // Métodos de Excepción.
    //--------------------------------------------------------------------------

    /**
     * Obtiene la Excepción que originó esta SaldoException.
     *
     * @return la excepción que originó esta SaldoException.
     */
    public Exception getException() {
        return exception;
    }

    /**
     * Obtiene la Excepción que originó esta SaldoException.<br/>
     * Si esta SaldoException fue originada por otra SaldoException,<br/>
     * la primera Excepción no-SaldoException es considerada la raíz.
     * Si no hay excepción de origen, regresa esta misma SaldoException.
     *
     * @return la excepción que originó esta SaldoException.
     */
    public Exception getRootCause() {
        if (exception instanceof SaldoException) {
            // Nested SaldoException causes are unwrapped recursively until the first
            // non-SaldoException.
            return ((SaldoException) exception).getRootCause();
        }
        // Never returns null: with no cause, this exception is its own root.
        return exception == null ? this : exception;
    }

    /**
     * {@inheritDoc}
     */
    public String toString() {
        if (exception instanceof SaldoException) {
            // When a cause exists, the text comes from the innermost non-SaldoException, so this
            // exception's own message is not shown.
            return ((SaldoException) exception).toString();
        }
        return exception == null ? super.toString() : exception.toString();
    }
}
