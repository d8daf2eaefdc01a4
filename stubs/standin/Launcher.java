/*
 * STAND-IN: this file starts the stand-ins for the outside servers (host agent with the stand-in
 * array, device-object loader, log database) in an RMI registry on this machine.
 */
package standin;

import java.io.File;
import java.rmi.NotBoundException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

/**
 * Starts the stand-ins:
 * <pre>
 *   java -cp ... standin.Launcher &lt;replies file&gt; &lt;command log file&gt; [&lt;doloader properties&gt; [&lt;logdb properties&gt;]]
 * </pre>
 * creates the RMI registry on port 1099 (or uses the one running there) and binds
 * "ScsiGateway", and "DOLoaderServer" / "LogDBServer" when their files are given.
 */
public class Launcher {

	/** The registry port the code looks components up on. */
	public static final int PORT = Registry.REGISTRY_PORT;

	private static Registry registry;
	private static StandInHostAgent agent;

	public static void main(String[] args) throws Exception {
		if (args.length < 2 || args.length > 4) {
			System.out.println("Usage: standin.Launcher <replies file> <command log file> [<doloader properties> [<logdb properties>]]");
			System.exit(1);
		}
		File doLoader = args.length > 2 ? new File(args[2]) : null;
		File logDb = args.length > 3 ? new File(args[3]) : null;
		start(new File(args[0]), new File(args[1]), doLoader, logDb);
		System.out.println("Bound in the registry on port " + PORT + ": ScsiGateway (replies " + args[0]
			+ ", command log " + args[1] + ")"
			+ (doLoader != null ? ", DOLoaderServer (" + doLoader + ")" : "")
			+ (logDb != null ? ", LogDBServer (" + logDb + ")" : ""));
		Thread.sleep(Long.MAX_VALUE);
	}

	/**
	 * Binds the stand-ins in the registry on port 1099 (created when none runs) and returns; the
	 * names whose file is null are unbound. Can be called again in the same JVM to rebind.
	 * Returns the stand-in array behind "ScsiGateway".
	 */
	public static synchronized StandInArray start(File replies, File log, File doLoader, File logDb) throws Exception {
		if (registry == null) {
			try {
				registry = LocateRegistry.createRegistry(PORT);
			} catch (RemoteException e) {
				registry = LocateRegistry.getRegistry(PORT);
			}
		}
		StandInArray array = new StandInArray(replies, log);
		agent = new StandInHostAgent(array);
		registry.rebind("ScsiGateway", agent);
		bind("DOLoaderServer", doLoader == null ? null : new StandInDOLoader(doLoader));
		bind("LogDBServer", logDb == null ? null : new StandInLogDB(logDb));
		return array;
	}

	/**
	 * The host agent that the last start bound as "ScsiGateway".
	 */
	public static StandInHostAgent agent() {
		return agent;
	}

	private static void bind(String name, Remote server) throws Exception {
		if (server != null) {
			registry.rebind(name, server);
			return;
		}
		try {
			registry.unbind(name);
		} catch (NotBoundException e) {
		}
	}
}
