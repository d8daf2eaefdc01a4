/*
 * STAND-IN: this file stands in for javax.comm.PortInUseException (the serial port API, which no registry
 * serves). It has only what SerialConnection uses.
 */
package javax.comm;

/**
 * Thrown when the port could not be opened (in use by another owner).
 */
public class PortInUseException extends Exception {

	/**
	 * Unlike javax.comm's, this has no currentOwner field.
	 */
	public PortInUseException(String message) {
		super(message);
	}
}
