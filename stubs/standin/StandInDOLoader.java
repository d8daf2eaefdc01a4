/*
 * STAND-IN: this file stands in for the device-object loader server ("DOLoaderServer",
 * com.hp.PanDevice.DevObjFactory.DOLoaderIF). It answers getServerConfig from a properties file.
 */
package standin;

import com.hp.PanDevice.DevObjFactory.DOLoaderIF;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Properties;

/**
 * The stand-in loader: server settings are the keys of a properties file.
 */
public class StandInDOLoader extends UnicastRemoteObject implements DOLoaderIF {

	private Properties config = new Properties();

	public StandInDOLoader(File properties) throws IOException {
		try (InputStream in = new FileInputStream(properties)) {
			config.load(in);
		}
	}

	public String getServerConfig(String key, String def) throws RemoteException {
		return config.getProperty(key, def);
	}
}
