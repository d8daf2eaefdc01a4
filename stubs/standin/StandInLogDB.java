/*
 * STAND-IN: this file stands in for the log database server ("LogDBServer",
 * com.hp.PanDevice.LogDB.Log_DB_IF). It answers from a properties file with the keys
 * <uniqueName>.timeStamp and <uniqueName>.sequence (decimal).
 */
package standin;

import com.hp.PanDevice.LogDB.Log_DB_IF;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Properties;

/**
 * The stand-in log database: the last stored timestamp and sequence number per array unique name;
 * -1 and 0 when the array has none.
 */
public class StandInLogDB extends UnicastRemoteObject implements Log_DB_IF {

	private Properties stored = new Properties();

	public StandInLogDB(File properties) throws IOException {
		try (InputStream in = new FileInputStream(properties)) {
			stored.load(in);
		}
	}

	public long findLastTimeStamp(String uniqueName) throws RemoteException {
		return Long.parseLong(stored.getProperty(uniqueName + ".timeStamp", "-1").trim());
	}

	public int findLastSequenceNumber(String uniqueName) throws RemoteException {
		return Integer.parseInt(stored.getProperty(uniqueName + ".sequence", "0").trim());
	}
}
