/*
 * STAND-IN: this file stands in for javax.comm.CommPortIdentifier (the serial port API, which no
 * registry serves). It has only what SerialConnection uses and hands on to jSerialComm.
 */
package javax.comm;

import com.fazecast.jSerialComm.SerialPortInvalidPortException;

/**
 * Names a serial port (a device path such as /dev/ttyS0, or a link to a pty) and opens it.
 */
public class CommPortIdentifier {

	private com.fazecast.jSerialComm.SerialPort port;

	private CommPortIdentifier(com.fazecast.jSerialComm.SerialPort port) {
		this.port = port;
	}

	/**
	 * Finds the port of the given name.
	 * @param	name	The device path.
	 * @throws	NoSuchPortException	If there is no such device.
	 */
	public static CommPortIdentifier getPortIdentifier(String name) throws NoSuchPortException {
		try {
			return new CommPortIdentifier(com.fazecast.jSerialComm.SerialPort.getCommPort(name));
		} catch (SerialPortInvalidPortException e) {
			throw new NoSuchPortException("No such port: " + name);
		}
	}

	/**
	 * Opens the port.
	 * @param	owner	The name of the owner (not used here).
	 * @param	timeout	Milliseconds to wait for the port (not used here).
	 * @return	The opened port, a SerialPort.
	 * @throws	PortInUseException	If the port cannot be opened.
	 */
	public CommPort open(String owner, int timeout) throws PortInUseException {
		// Fails at once; javax.comm waits up to timeout ms for the port.
		if (!port.openPort()) {
			throw new PortInUseException("Cannot open port " + port.getSystemPortPath()
				+ " (error " + port.getLastErrorCode() + ")");
		}
		return new SerialPort(port);
	}
}
