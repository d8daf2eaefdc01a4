package com.hp.HpPanDev.Array2001Obj;

import com.hp.PanUtils.GTrace;
import com.hp.jcore.framework.StatusContainer;
import com.hp.sanmgr.hostagent.JibAccess;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;

/**
 * SCSI access over the array's serial console, used by CBridge instead of the host agent when
 * USE_SERIAL_PORT=true. open() opens the port named by the device path through SerialConnection,
 * finds the rate the console answers at and turns the console's echo off. Each scsi() call is then
 * one command line and its reply, read up to the '&gt;' prompt. One object drives one port, so the
 * handle is always 1.
 * <p>
 * The line protocol (hex is two digits a byte with nothing between them; numbers are decimal):
 * <pre>
 * command: scsi &lt;cdb&gt; &lt;dir&gt; &lt;len&gt; [&lt;data&gt;] CR
 *     cdb     the CDB in hex
 *     dir     1 data in, 0 data out, 2 no data
 *     len     the bytes to read (dir 1) or sent (dir 0)
 *     data    the data-out bytes in hex (dir 0 only)
 * reply:   &lt;status&gt; &lt;cdb&gt; &lt;bytes&gt; &lt;sum&gt; CR LF &gt;
 *     status  the SCSI status (0 good, 2 check condition, 8 busy)
 *     cdb     the CDB as the console received it, in hex
 *     bytes   the data-in bytes (status 0) or the sense bytes (status 2) in hex, "-" when none
 *     sum     the sum of the status, cdb and bytes bytes mod 256, two hex digits
 * </pre>
 * scsi() returns -3 when the echoed CDB differs from the one sent, -2 when the sum does not match
 * or the reply cannot be read, -1 when no reply comes within the timeout, else the status.
 */
public class SerialPandora extends UnicastRemoteObject implements JibAccess {

	/** The port, the device path given to open(); SerialConnection reads it. */
	String comPortStr;
	/**
	 * Created once in the constructor with default parameters; open() only sets its rate.
	 */
	private SerialConnection conn;
	private byte[] dataBytes = new byte[0];
	private byte[] senseBytes = new byte[0];
	private int lastError = 0;
	private String lastErrorText = "";

	public SerialPandora() throws RemoteException {
		super();
		GTrace.trace(this, 4, "SerialPandora()");
		conn = new SerialConnection(this, new SerialParameters());
	}

	/**
	 * Opens the serial port, finds its rate and turns the console's echo off.
	 * @param	filename	The serial port, e.g. /dev/ttyS0.
	 * @return	The handle, 1; -1 if the port cannot be opened.
	 */
	public int open(String filename) throws RemoteException {
		GTrace.trace(this, 4, "open(" + filename + ")");
		comPortStr = filename;
		lastError = 0;
		lastErrorText = "";
		try {
			// Opens the port at each rate it tries until the console answers with a prompt.
			conn.setBaudRate(9600);
		} catch (SerialConnectionException e) {
			lastError = -1;
			lastErrorText = e.getMessage();
			return -1;
		}
		// Echo is turned off only after the port opened.
		conn.disableEcho();
		return 1;
	}

	public int close(int handle) throws RemoteException {
		GTrace.trace(this, 4, "close(" + handle + ")");
		conn.closeConnection();
		return 0;
	}

	/**
	 * Sends one command line and reads its reply (see the class comment).
	 * @param	timeout	Seconds to wait for the reply.
	 * @param	direction	1 data in, 0 data out, 2 no data.
	 * @return	The SCSI status, or -1 (no reply), -2 (bad sum) or -3 (CDB corrupt).
	 */
	public int scsi(int handle, byte[] cdb, int cdbLength, int timeout, byte[] data, int dataLength,
		int direction) throws RemoteException
	{
		GTrace.trace(this, 4, "scsi()");
		// Results are cleared first, so a failed call leaves empty data and sense bytes and the
		// new error code.
		dataBytes = new byte[0];
		senseBytes = new byte[0];
		lastError = 0;
		lastErrorText = "";

		// Example: a 6-byte CDB 12 00 00 00 24 00 reading 36 bytes gives "scsi 120000002400 1 36".
		String line = "scsi " + toHex(cdb, cdbLength) + " " + direction + " " + dataLength;
		if (direction == 0) {
			line += " " + toHex(data, dataLength);
		}
		conn.writeData(line + "\r");

		// Read up to the prompt; a timer ends the read after timeout seconds.
		final long ms = timeout * 1000L;
		// Both flags are reset before the timer starts, so the state of the previous call cannot
		// end this read.
		conn.readComplete = false;
		conn.readTimedOut = false;
		Thread timer = new Thread() {
			public void run() {
				try {Thread.sleep(ms);}
				catch (InterruptedException ie) {return;}
				if (!conn.readComplete) {
					conn.readTimedOut = true;
				}
			}
		};
		timer.start();
		conn.readData();
		// The interrupt makes the timer return from its sleep without touching the flags. A late
		// timer then cannot mark a later read as timed out.
		timer.interrupt();
		if (!conn.readComplete) {
			return fail(-1, "No reply on serial port " + comPortStr);
		}

		String reply = conn.inputBuffer.toString();
		// Drops the closing '>' and trims CR LF. Example: "0 120000002400 - 36\r\n>" gives status
		// 0, the echo, no bytes and sum 0x12 + 0x24 = 0x36.
		String[] f = reply.substring(0, reply.length() - 1).trim().split(" ");
		int status;
		byte[] echo, bytes;
		try {
			// A missing field or non-numeric text throws a RuntimeException, which is reported as
			// -2.
			status = Integer.parseInt(f[0]);
			echo = fromHex(f[1]);
			bytes = f[2].equals("-") ? new byte[0] : fromHex(f[2]);
			int sum = status;
			// Bytes are masked so values above 0x7F add 128 to 255 instead of a negative number.
			for (int i = 0; i < echo.length; i++) sum += echo[i] & 0xff;
			for (int i = 0; i < bytes.length; i++) sum += bytes[i] & 0xff;
			// Fewer fields fail above; more than four fail here, also as -2.
			if (f.length != 4 || (sum & 0xff) != Integer.parseInt(f[3], 16)) {
				return fail(-2, "Checksum error on serial port " + comPortStr);
			}
		} catch (RuntimeException e) {
			return fail(-2, "Unreadable reply on serial port " + comPortStr + ": " + reply);
		}
		// Only the first cdbLength bytes of cdb are compared with the echo.
		if (!Arrays.equals(echo, Arrays.copyOf(cdb, cdbLength))) {
			return fail(-3, "CDB corrupt on serial port " + comPortStr);
		}
		// Only check condition carries sense bytes; any other status, busy included, puts its
		// bytes in the data.
		if (status == 2) {
			senseBytes = bytes;
		} else {
			dataBytes = bytes;
		}
		return status;
	}

	/**
	 * Records the code and text for getLastError and getLastErrorText, and returns the code.
	 */
	private int fail(int error, String text) {
		GTrace.trace(this, 131072, text);
		lastError = error;
		lastErrorText = text;
		return error;
	}

	private static String toHex(byte[] b, int len) {
		StringBuffer s = new StringBuffer();
		for (int i = 0; i < len; i++) {
			// Masking after the shift keeps negative bytes right: 0xA5 gives "a5", then "A5".
			s.append(Character.forDigit((b[i] >> 4) & 0xf, 16)).append(Character.forDigit(b[i] & 0xf, 16));
		}
		return s.toString().toUpperCase();
	}

	private static byte[] fromHex(String s) {
		// An odd digit count drops the last digit.
		byte[] b = new byte[s.length() / 2];
		for (int i = 0; i < b.length; i++) {
			b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
		}
		return b;
	}

	public byte[] getDataBytes(int handle) throws RemoteException {
		GTrace.trace(this, 4, "getDataBytes()");
		return dataBytes;
	}

	public int getDataBytesLength(int handle) throws RemoteException {
		GTrace.trace(this, 4, "getDataBytesLength()");
		return dataBytes.length;
	}

	public byte[] getSenseBytes(int handle) throws RemoteException {
		GTrace.trace(this, 4, "getSenseBytes()");
		return senseBytes;
	}

	public int getSenseBytesLength(int handle) throws RemoteException {
		GTrace.trace(this, 4, "getSenseBytesLength()");
		return senseBytes.length;
	}

	/** 0, or the error of the last open or scsi call (-1, -2, -3). */
	public int getLastError(int handle) throws RemoteException {
		GTrace.trace(this, 4, "getLastError()");
		return lastError;
	}

	public String getLastErrorText(int handle) throws RemoteException {
		GTrace.trace(this, 4, "getLastErrorText()");
		return lastErrorText;
	}

	/** Kept small: every byte travels as two hex digits over the line. */
	public int getMaxBufferSize(int handle) throws RemoteException {
		GTrace.trace(this, 4, "getMaxBufferSize()");
		return 4096;
	}

	public String getFilename(int handle) throws RemoteException {
		GTrace.trace(this, 4, "getFilename()");
		return comPortStr;
	}

	public int getBusId(int handle) throws RemoteException {
		GTrace.trace(this, 4, "getBusId()");
		return 0;
	}

	public int getTargetId(int handle) throws RemoteException {
		GTrace.trace(this, 4, "getTargetId()");
		return 0;
	}

	public int getLunId(int handle) throws RemoteException {
		GTrace.trace(this, 4, "getLunId()");
		return 0;
	}

	public StatusContainer getComponentStatus(boolean refresh) throws RemoteException {
		GTrace.trace(this, 4, "getComponentStatus()");
		return new StatusContainer();
	}

	public String getHostType() throws RemoteException {
		GTrace.trace(this, 4, "getHostType()");
		return "serial";
	}

	/** Seconds, as CBridge passes to scsi() by default. */
	public long getSuggestedTimeout() throws RemoteException {
		GTrace.trace(this, 4, "getSuggestedTimeout()");
		return 100;
	}

	public String getVersion() throws RemoteException {
		GTrace.trace(this, 4, "getVersion()");
		return "1.0";
	}

	public String ping() throws RemoteException {
		GTrace.trace(this, 4, "ping()");
		return comPortStr;
	}
}
