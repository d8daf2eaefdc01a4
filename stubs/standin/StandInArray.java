/*
 * STAND-IN: this file stands in for the disk array itself (the device behind the host agent). It has
 * no logic of its own: it answers each command from a replies file and logs every command it gets.
 */
package standin;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in array. The replies file holds one answer a line:
 * <pre>
 *   &lt;CDB prefix in hex&gt; : &lt;reply bytes in hex&gt;
 *   &lt;CDB prefix in hex&gt; : check &lt;key&gt; &lt;asc&gt; &lt;ascq&gt;
 * </pre>
 * '#' starts a comment; whitespace inside the hex is allowed. The longest prefix that matches the
 * CDB wins (on equal length the later line). A data-in reply is cut or zero-padded to the requested
 * length; a CDB that matches no line gets CHECK CONDITION 05/20/00. The file is read again when its
 * modification time (or size) changes. Every command is appended to the log file as one line:
 * <code>&lt;cdb hex&gt; dir=&lt;in|out|none&gt; [data=&lt;data-out hex&gt;]</code>.
 */
public class StandInArray {

	/** The answer to one command. */
	public static class Reply {
		/** 0 good, 2 check condition */
		public int status;
		/** data-in bytes, exactly the requested length (empty unless data-in and good) */
		public byte[] data;
		/** fixed-format sense, 18 bytes, on check condition (empty when good) */
		public byte[] sense;
	}

	/** One line of the replies file. */
	private static class Line {
		byte[] prefix;
		byte[] reply;		// null for a check condition
		int key, asc, ascq;
	}

	private File replies;
	private File log;
	private long repliesTime = -1;
	private long repliesLength = -1;
	private List<Line> lines;

	/**
	 * Reads the replies file; commands are appended to log.
	 */
	public StandInArray(File replies, File log) throws IOException {
		this.replies = replies;
		this.log = log;
		load();
	}

	/**
	 * Answers one command. direction: 1 data in (dataInLength bytes expected), 0 data out
	 * (dataOut holds the bytes), 2 no data.
	 */
	public synchronized Reply command(byte[] cdb, int direction, byte[] dataOut, int dataInLength) {
		try {
			if (replies.lastModified() != repliesTime || replies.length() != repliesLength)
				load();
			String entry = hex(cdb) + " dir=" + (direction == 1 ? "in" : direction == 0 ? "out" : "none");
			if (direction == 0)
				entry += " data=" + hex(dataOut);
			try (FileWriter w = new FileWriter(log, StandardCharsets.US_ASCII, true)) {
				w.write(entry + "\n");
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}

		Line best = null;
		for (Line l : lines) {
			if (l.prefix.length > cdb.length || (best != null && l.prefix.length < best.prefix.length))
				continue;
			boolean match = true;
			for (int i = 0; i < l.prefix.length; i++)
				if (l.prefix[i] != cdb[i])
					match = false;
			if (match)
				best = l;
		}

		Reply r = new Reply();
		if (best == null || best.reply == null) {
			r.status = 2;
			r.data = new byte[0];
			r.sense = new byte[18];
			r.sense[0] = 0x70;
			r.sense[2] = (byte)(best == null ? 0x05 : best.key);
			r.sense[7] = 10;
			r.sense[12] = (byte)(best == null ? 0x20 : best.asc);
			r.sense[13] = (byte)(best == null ? 0x00 : best.ascq);
		} else {
			r.status = 0;
			r.data = new byte[direction == 1 ? dataInLength : 0];
			System.arraycopy(best.reply, 0, r.data, 0, Math.min(best.reply.length, r.data.length));
			r.sense = new byte[0];
		}
		return r;
	}

	private void load() throws IOException {
		repliesTime = replies.lastModified();
		repliesLength = replies.length();
		List<Line> read = new ArrayList<Line>();
		int n = 0;
		for (String text : Files.readAllLines(replies.toPath(), StandardCharsets.US_ASCII)) {
			n++;
			int hash = text.indexOf('#');
			if (hash >= 0)
				text = text.substring(0, hash);
			if (text.trim().length() == 0)
				continue;
			int colon = text.indexOf(':');
			if (colon < 0)
				throw new IOException(replies + ":" + n + ": no ':'");
			Line l = new Line();
			l.prefix = bytes(text.substring(0, colon), n);
			String answer = text.substring(colon + 1).trim();
			if (answer.startsWith("check")) {
				String[] f = answer.substring(5).trim().split("\\s+");
				if (f.length != 3)
					throw new IOException(replies + ":" + n + ": check needs <key> <asc> <ascq>");
				l.key = Integer.parseInt(f[0], 16);
				l.asc = Integer.parseInt(f[1], 16);
				l.ascq = Integer.parseInt(f[2], 16);
			} else {
				l.reply = bytes(answer, n);
			}
			read.add(l);
		}
		lines = read;
	}

	private byte[] bytes(String hexText, int n) throws IOException {
		String s = hexText.replaceAll("\\s+", "");
		if (s.length() % 2 != 0 || !s.matches("[0-9A-Fa-f]*"))
			throw new IOException(replies + ":" + n + ": bad hex '" + hexText.trim() + "'");
		return fromHex(s);
	}

	/** The bytes of a text of hex digit pairs. */
	static byte[] fromHex(String s) {
		byte[] b = new byte[s.length() / 2];
		for (int i = 0; i < b.length; i++)
			b[i] = (byte)Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
		return b;
	}

	/** The bytes in upper-case hex digit pairs, no spaces. */
	public static String hex(byte[] b) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; b != null && i < b.length; i++)
			s.append(String.format("%02X", b[i] & 0xff));
		return s.toString();
	}
}
