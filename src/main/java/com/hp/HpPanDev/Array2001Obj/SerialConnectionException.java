/*
 * Checked exception that SerialConnection throws when a serial port cannot be found, opened or
 * configured.
 */
package com.hp.HpPanDev.Array2001Obj;

///////////////////////////////////////////////////////////////////////////////

public class SerialConnectionException extends Exception {
    public SerialConnectionException(String s) {
        super(s);
        }

    public SerialConnectionException() {
        }
}
