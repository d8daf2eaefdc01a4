/*
 * STAND-IN: this file stands in for javax.comm.UnsupportedCommOperationException (the serial port API, which no registry
 * serves). It has only what SerialConnection uses.
 */
package javax.comm;

/**
 * Thrown when the port refused a setting.
 */
public class UnsupportedCommOperationException extends Exception {

	public UnsupportedCommOperationException(String message) {
		super(message);
	}
}
