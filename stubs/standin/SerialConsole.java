/*
 * STAND-IN: this file stands in for the serial console of the disk array (a device). It answers
 * the lines SerialConnection and SerialPandora send, and passes each SCSI command line to the
 * stand-in array (StandInArray), which answers from a replies file and logs every command.
 */
package standin;

import com.fazecast.jSerialComm.SerialPort;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The array's serial console on one port (here the far end of a socat pty pair):
 * <ul>
 * <li>a bare CR gets the prompt "&gt;";
 * <li>"vfpsetup -e off" turns the echo of typed characters off and answers
 *     "Character Echo:Disabled" and the prompt;
 * <li>"vfpsetup -b N" changes the port's rate (0 = 9600, 1 = 19200, 2 = 38400, 3 = 57600) and
 *     answers nothing;
 * <li>"scsi &lt;cdb&gt; &lt;dir&gt; &lt;len&gt; [&lt;data&gt;]" is answered with
 *     "&lt;status&gt; &lt;cdb&gt; &lt;bytes&gt; &lt;sum&gt;" and the prompt, as SerialPandora describes;
 * <li>any other line gets the prompt.
 * </ul>
 * Usage: {@code java standin.SerialConsole <port path> <replies file> <command log file>}
 */
public class SerialConsole implements Runnable {

	private static final int[] RATES = { 9600, 19200, 38400, 57600 };

	/** A stand-in setting for tests: when set, the sum of the next scsi reply is made wrong. */
	public static volatile boolean corruptNextChecksum = false;

	private SerialPort port;
	private StandInArray array;

	private SerialConsole(String portPath, File replies, File log) throws IOException {
		array = new StandInArray(replies, log);
		port = SerialPort.getCommPort(portPath);
		if (!port.openPort()) {
			throw new IOException("Cannot open " + portPath);
		}
		port.setComPortParameters(9600, 8, SerialPort.ONE_STOP_BIT, SerialPort.NO_PARITY);
		port.setComPortTimeouts(SerialPort.TIMEOUT_READ_BLOCKING, 0, 0);
	}

	public static void main(String[] args) throws IOException {
		if (args.length != 3) {
			System.err.println("usage: SerialConsole <port path> <replies file> <command log file>");
			System.exit(2);
		}
		new SerialConsole(args[0], new File(args[1]), new File(args[2])).run();
	}

	/**
	 * Opens the port and serves it on a daemon thread.
	 * @return	The thread.
	 */
	public static Thread start(String portPath, File replies, File log) throws IOException {
		Thread t = new Thread(new SerialConsole(portPath, replies, log), "SerialConsole");
		t.setDaemon(true);
		t.start();
		return t;
	}

	public void run() {
		InputStream in = port.getInputStream();
		OutputStream out = port.getOutputStream();
		boolean echo = true;
		StringBuffer line = new StringBuffer();
		try {
			for (int c; (c = in.read()) != -1; ) {
				if (echo) {
					out.write(c);
				}
				if (c == '\n') {
					continue;
				}
				if (c != '\r') {
					line.append((char) c);
					continue;
				}
				String cmd = line.toString().trim();
				line.setLength(0);
				if (cmd.equals("vfpsetup -e off")) {
					echo = false;
					out.write("\r\nCharacter Echo:Disabled\r\n>".getBytes());
				} else if (cmd.startsWith("vfpsetup -b ")) {
					port.setBaudRate(RATES[Integer.parseInt(cmd.substring(12).trim())]);
				} else if (cmd.startsWith("scsi ")) {
					out.write(("\r\n" + scsi(cmd.split(" ")) + "\r\n>").getBytes());
				} else {
					out.write("\r\n>".getBytes());
				}
				out.flush();
			}
		} catch (IOException e) {
			System.err.println("SerialConsole: " + e);
		}
	}

	/** Answers "scsi cdb dir len [data]" through the stand-in array. */
	private String scsi(String[] f) {
		byte[] cdb = StandInArray.fromHex(f[1]);
		int dir = Integer.parseInt(f[2]);
		int len = Integer.parseInt(f[3]);
		byte[] dataOut = (f.length > 4) ? StandInArray.fromHex(f[4]) : new byte[0];
		StandInArray.Reply r = array.command(cdb, dir, dataOut, (dir == 1) ? len : 0);
		byte[] bytes = (r.status == 2) ? r.sense : r.data;
		if (bytes == null) {
			bytes = new byte[0];
		}
		int sum = r.status;
		for (int i = 0; i < cdb.length; i++) sum += cdb[i] & 0xff;
		for (int i = 0; i < bytes.length; i++) sum += bytes[i] & 0xff;
		if (corruptNextChecksum) {
			corruptNextChecksum = false;
			sum++;
		}
		return r.status + " " + StandInArray.hex(cdb) + " " + (bytes.length == 0 ? "-" : StandInArray.hex(bytes))
			+ " " + String.format("%02X", sum & 0xff);
	}
}
