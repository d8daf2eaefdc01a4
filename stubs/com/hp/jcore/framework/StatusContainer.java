/*
 * STAND-IN: this file stands in for the host framework's status container
 * (com.hp.jcore.framework.StatusContainer), which is not part of this tree. The tree only passes it
 * back from JibAccess.getComponentStatus, so it is a serializable marker.
 */
package com.hp.jcore.framework;

import java.io.Serializable;

/**
 * Status of a host component, as returned over RMI.
 */
public class StatusContainer implements Serializable {
}
