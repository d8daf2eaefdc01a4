/*
 * STAND-IN: this file stands in for the host agent's SCSI gateway (the "ScsiGateway" server that
 * implements com.hp.sanmgr.hostagent.JibAccess). It passes every command to a StandInArray.
 */
package standin;

import com.hp.jcore.framework.StatusContainer;
import com.hp.sanmgr.hostagent.JibAccess;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashMap;
import java.util.Map;

/**
 * The stand-in host agent: each open device path gets a handle; the data-in or sense bytes of the
 * last command are kept per handle.
 */
public class StandInHostAgent extends UnicastRemoteObject implements JibAccess {

	private StandInArray array;
	private int nextHandle = 0;
	private Map<Integer, String> paths = new HashMap<Integer, String>();
	private Map<Integer, StandInArray.Reply> last = new HashMap<Integer, StandInArray.Reply>();
	private Map<String, StandInArray> devices = new HashMap<String, StandInArray>();

	public StandInHostAgent(StandInArray array) throws RemoteException {
		this.array = array;
	}

	/**
	 * Gives this device path its own array; every other path reaches the default one.
	 */
	public synchronized void attach(String path, StandInArray device) {
		devices.put(path, device);
	}

	public synchronized int open(String filename) throws RemoteException {
		paths.put(nextHandle, filename);
		return nextHandle++;
	}

	public synchronized int close(int handle) throws RemoteException {
		paths.remove(handle);
		last.remove(handle);
		return 0;
	}

	/**
	 * Passes the command to the array; returns its status (0 good, 2 check condition).
	 */
	public int scsi(int handle, byte[] cdb, int cdbLength, int timeout, byte[] data, int dataLength, int direction) throws RemoteException {
		byte[] c = new byte[cdbLength];
		System.arraycopy(cdb, 0, c, 0, cdbLength);
		byte[] out = null;
		if (direction == 0) {
			out = new byte[dataLength];
			System.arraycopy(data, 0, out, 0, dataLength);
		}
		StandInArray device;
		synchronized (this) {
			device = devices.getOrDefault(paths.get(handle), array);
		}
		StandInArray.Reply r = device.command(c, direction, out, direction == 1 ? dataLength : 0);
		synchronized (this) {
			last.put(handle, r);
		}
		return r.status;
	}

	public synchronized byte[] getDataBytes(int handle) throws RemoteException {
		StandInArray.Reply r = last.get(handle);
		return r == null ? new byte[0] : r.data;
	}

	public synchronized int getDataBytesLength(int handle) throws RemoteException {
		return getDataBytes(handle).length;
	}

	public synchronized byte[] getSenseBytes(int handle) throws RemoteException {
		StandInArray.Reply r = last.get(handle);
		return r == null ? new byte[0] : r.sense;
	}

	public synchronized int getSenseBytesLength(int handle) throws RemoteException {
		return getSenseBytes(handle).length;
	}

	public int getLastError(int handle) throws RemoteException {
		return 0;
	}

	public String getLastErrorText(int handle) throws RemoteException {
		return "";
	}

	public int getMaxBufferSize(int handle) throws RemoteException {
		return 65536;
	}

	public int getBusId(int handle) throws RemoteException {
		return 0;
	}

	public int getTargetId(int handle) throws RemoteException {
		return 0;
	}

	public int getLunId(int handle) throws RemoteException {
		return 0;
	}

	public synchronized String getFilename(int handle) throws RemoteException {
		return paths.get(handle);
	}

	public StatusContainer getComponentStatus(boolean refresh) throws RemoteException {
		return new StatusContainer();
	}

	public String getHostType() throws RemoteException {
		return "stand-in";
	}

	public long getSuggestedTimeout() throws RemoteException {
		return 100;
	}

	public String getVersion() throws RemoteException {
		return "stand-in";
	}

	public String ping() throws RemoteException {
		return "stand-in";
	}
}
