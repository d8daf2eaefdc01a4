/*
 * STAND-IN: this file stands in for javax.comm.CommPort (the serial port API, which no registry
 * serves). It has only what SerialConnection uses.
 */
package javax.comm;

/**
 * An opened port, as CommPortIdentifier.open returns it; the serial members are on SerialPort.
 */
public abstract class CommPort {
}
