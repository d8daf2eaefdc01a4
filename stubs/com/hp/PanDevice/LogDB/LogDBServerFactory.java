/*
 * STAND-IN: this file stands in for the log database's factory
 * (com.hp.PanDevice.LogDB.LogDBServerFactory), which is not part of this tree. It finds the log
 * database bound as "LogDBServer" in the registry of the given host.
 */
package com.hp.PanDevice.LogDB;

import com.hp.PanUtils.JCoreLogon;

/**
 * Finds the log database server of a host.
 */
public class LogDBServerFactory {

	/**
	 * Returns the host's log database (a Log_DB_IF), or null when there is none.
	 */
	public static Object getLogDBServer(String host) {
		return JCoreLogon.getJCoreComponent(host, "LogDBServer");
	}
}
