/*
 * STAND-IN: this file stands in for javax.comm.NoSuchPortException (the serial port API, which no registry
 * serves). It has only what SerialConnection uses.
 */
package javax.comm;

/**
 * Thrown when no port of the given name exists.
 */
public class NoSuchPortException extends Exception {

	public NoSuchPortException(String message) {
		super(message);
	}
}
