/*
 * STAND-IN: this file stands in for javax.comm.SerialPort (the serial port API, which no registry
 * serves). It has only what SerialConnection and SerialParameters use and hands on to jSerialComm.
 * Settings take the javax.comm values and are translated to jSerialComm's; a receive timeout reads
 * as -1, as in javax.comm.
 */
package javax.comm;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * An opened serial port.
 */
public class SerialPort extends CommPort {

	public static final int DATABITS_8 = 8;
	public static final int STOPBITS_1 = 1;
	public static final int PARITY_NONE = 0;
	public static final int FLOWCONTROL_NONE = 0;

	/** javax.comm stop bits 1, 2, 1.5 (values 1-3) as jSerialComm's. */
	private static final int[] STOPBITS = { 0, 1, 3, 2 };
	/** javax.comm flow control bits RTSCTS_IN, RTSCTS_OUT, XONXOFF_IN, XONXOFF_OUT as jSerialComm's. */
	private static final int[] FLOWBITS = { 0x1, 0x10, 0x10000, 0x100000 };

	private com.fazecast.jSerialComm.SerialPort port;

	SerialPort(com.fazecast.jSerialComm.SerialPort port) {
		this.port = port;
	}

	public InputStream getInputStream() throws IOException {
		return port.getInputStreamWithSuppressedTimeoutExceptions();
	}

	public OutputStream getOutputStream() throws IOException {
		return port.getOutputStream();
	}

	public void close() {
		port.closePort();
	}

	/**
	 * Makes read() give -1 when no byte arrives within the given time.
	 * @param	ms	The receive timeout in milliseconds.
	 */
	public void enableReceiveTimeout(int ms) throws UnsupportedCommOperationException {
		if (!port.setComPortTimeouts(com.fazecast.jSerialComm.SerialPort.TIMEOUT_READ_SEMI_BLOCKING, ms, 0)) {
			throw new UnsupportedCommOperationException("Receive timeout not supported");
		}
	}

	public int getBaudRate() {
		return port.getBaudRate();
	}

	public int getDataBits() {
		return port.getNumDataBits();
	}

	public int getStopBits() {
		int s = port.getNumStopBits();
		return (s == 1) ? 1 : (s == 3) ? 2 : 3;
	}

	public int getParity() {
		return port.getParity();
	}

	public int getFlowControlMode() {
		int f = port.getFlowControlSettings();
		int mode = 0;
		for (int i = 0; i < FLOWBITS.length; i++) {
			if ((f & FLOWBITS[i]) != 0) mode |= 1 << i;
		}
		return mode;
	}

	public void setSerialPortParams(int baud, int dataBits, int stopBits, int parity)
		throws UnsupportedCommOperationException
	{
		if (stopBits < 1 || stopBits > 3
			|| !port.setComPortParameters(baud, dataBits, STOPBITS[stopBits], parity)) {
			throw new UnsupportedCommOperationException("Unsupported parameter");
		}
	}

	public void setFlowControlMode(int mode) throws UnsupportedCommOperationException {
		int f = 0;
		for (int i = 0; i < FLOWBITS.length; i++) {
			if ((mode & (1 << i)) != 0) f |= FLOWBITS[i];
		}
		if (!port.setFlowControl(f)) {
			throw new UnsupportedCommOperationException("Unsupported flow control");
		}
	}
}
