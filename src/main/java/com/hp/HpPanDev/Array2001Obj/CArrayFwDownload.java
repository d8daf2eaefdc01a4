/*
 * Builds and serves the list of components of one array that accept firmware download.
 * readDownloadableFrus must be called first. It refreshes enclosure data, scans each enclosure of
 * a listed type, and appends a wrapper for each matching controller, controller battery and disk
 * mechanism. Only after that do the count and index accessors return data. useFirmwareBuffer then
 * hands a loaded firmware buffer from one listed component to another. callName is static, so it
 * is shared by every instance and holds the name of the most recent entry point called.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.PanUtils.GTrace;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Vector;

public class CArrayFwDownload
	extends UnicastRemoteObject implements ArrayFwDownload {
	private CArray array;
	private CBridge bridge;
	/**
	 * Stays null until readDownloadableFrus runs. searchEnclosure appends to it, so it needs that
	 * call first.
	 */
	private Vector DLList = null;
	private int iComponentMaxNum = 0;
	/**
	 * Becomes true only when searchEnclosure finishes an enclosure. If no enclosure has a listed
	 * type, it stays false, so the count is 0 and indexed access throws.
	 */
	private boolean validList = false;
	private boolean doDownloadLock = false;

	/**
	 * Static and overwritten by each entry point without synchronization, so concurrent calls on
	 * any instance overwrite one another's value.
	 */
	protected static String callName = "FwDownload_Main_Body";

	static final String downloadClassVersion = "Version A.00.00";
	static final String supportedDevices =
		"array_controller disk_drive enclosure_controller";

	public CArrayFwDownload(Array gal)
		throws DeviceException, java.rmi.RemoteException {
		// Throws ClassCastException if the given Array is not a CArray.
		array = (CArray) gal;
		DLList = null;
		GTrace.trace(this, 128, "CArrayFwDownload constructor");
	}

	public void readDownloadableFrus()
		throws DeviceException, java.rmi.RemoteException {
		callName = "readDownloadableFrus";
		GTrace.trace ( this, 128, "CArrayFwDownload.readDownloadableFrus");
		// Replaces any earlier list and clears validList, so a failure before the first scanned
		// enclosure finishes leaves the accessors refusing.
		DLList = new Vector(200, 20);
		validList = false;
		int iEnclosureType = 0;

		// Enclosure data is refreshed before the count is read, so the loop sees the current
		// enclosures.
		array.readEnclosureInfo();
		iComponentMaxNum = array.getArrayEnclosureCount();
		for (int i = 0; i < iComponentMaxNum; i++) {
			ArrayEnclosure peekEnclosure = array.getArrayEnclosure(i);
			iEnclosureType = peekEnclosure.getEnclosureType();
			// Only the listed enclosure types are scanned. Any other type is skipped without
			// adding entries.
			switch (iEnclosureType) {
				case ArrayEnclosure.ETY_UNIDENTIFIED :
				case ArrayEnclosure.ETY_GALILEO :
				case ArrayEnclosure.ETY_CASSINI :
				case ArrayEnclosure.ETY_TRANSFORMER :
				case ArrayEnclosure.ETY_SUNDANCE :
				case ArrayEnclosure.ETY_CRONUS :
				case ArrayEnclosure.ETY_SUNLITE :
				case ArrayEnclosure.ETY_APEX :
					searchEnclosure(peekEnclosure);
					break;
				default :
					break;
			}
		}
	}

	void searchEnclosure(ArrayEnclosure peekEnclosure)
		throws DeviceException, java.rmi.RemoteException {
		callName = "searchEnclosure";
		ArrayDownloadableFru DLFIF = null;
		int i;
		int iEnclosureType = peekEnclosure.getEnclosureType();

		if (doDownloadLock)
			throw new DeviceException(
				0,
				0,
				"Firmware download is already held.");

		int iCT;
		int iCount = peekEnclosure.getControllerCount();
		ArrayController galController;

		GTrace.trace ( this, 128, "CArrayFwDownload.searchEnclosure: " +
						"type: " + iEnclosureType + ", count: " + iCount);
		// Each controller is wrapped according to its type. Cassini and Cronus controllers also
		// add one entry for each attached battery component.
		for (i = 0; i < iCount; i++) {
			galController = peekEnclosure.getController(i);
			iCT = galController.getControllerType();
			switch (iCT) {
				case ArrayController.CT_GALILEO :
					DLFIF = new CArrayDownloadableGController(galController, array);
					DLList.addElement(DLFIF);
					break;
				case ArrayController.CT_CASSINI :
				case ArrayController.CT_CRONUS :
					DLFIF = new CArrayDownloadableCController(galController, array);
					DLList.addElement(DLFIF);
					// component type 10 is a controller battery
					for (int j = 0;
						j < galController.getOtherComponentCount();
						j++)
						if (galController.getOtherComponent(j).getType()
							== 10) {
							// Safe to cast because the type was checked as 10 on the line above.
							ArrayBattery battery =
								(ArrayBattery) galController.getOtherComponent(j);
							DLFIF = new CArrayDownloadableCBattery(galController, battery, array);
							DLList.addElement(DLFIF);
						}
					break;
				case ArrayController.CT_TRANSFORMER :
					DLFIF = new CArrayDownloadableEnclosure(galController, array);
					DLList.addElement(DLFIF);
					break;
				case ArrayController.CT_SUNDANCE :
				case ArrayController.CT_SUNLITE :
				case ArrayController.CT_APEX :
					DLFIF = new CArrayDownloadableEnclosure(galController, array);
					DLList.addElement(DLFIF);
					break;
				default :
					break;
			} //end switch
		} //end for

		// Both branches build the same wrapper, so every disk mechanism in the enclosure is added
		// whatever its type.
		iCount = peekEnclosure.getDiskMechCount();
		for (i = 0; i < iCount; i++) {
			ArrayDiskMech galDiskMech = peekEnclosure.getDiskMech(i);
			int iComponentType;
			iComponentType = galDiskMech.getType();
			switch (iComponentType) {
				case 13 :
				case 22 :
					DLFIF = new CArrayDownloadableDiskMech(galDiskMech, array);
					DLList.addElement(DLFIF);
					break;
				default :
					DLFIF = new CArrayDownloadableDiskMech(galDiskMech, array);
					DLList.addElement(DLFIF);
					break;
			}
		}
		// Runs after each enclosure, so capacity is trimmed again and then grows by 20 whenever
		// the next enclosure adds entries.
		DLList.trimToSize();
		validList = true;
	}

	public int getDownloadableFruCount()
		throws DeviceException, java.rmi.RemoteException {
		// Returns 0 rather than throwing when the list has not been built.
		callName = "getDownloadableFruCount()";
		if (validList == true) {
			return DLList.size();
		} else return 0;
	}

	public ArrayDownloadableFru getDownloadableFru(int FRUIndex)
		throws DeviceException, java.rmi.RemoteException {
		callName = "getDownloadableFru";
		if (validList == true) {
			// elementAt throws ArrayIndexOutOfBoundsException for an index outside 0 to size minus
			// 1.
			return (ArrayDownloadableFru) DLList.elementAt(FRUIndex);
		} else
			throw new DeviceException(
				0,
				0,
				"CArrayFwDownload.java: No readDownloadableFru( ) call");
	}

	public void useFirmwareBuffer(
		int srcFRUIndex,
		int destFRUIndex)
		throws DeviceException, java.rmi.RemoteException {
		callName = "useFirmwareBuffer";
		if (validList == true) {
			// Both indices go through getDownloadableFru, so an index out of range throws there.
			// Each entry must be a CArrayDownloadableFru for the casts to work.
			CArrayDownloadableFru srcFru =
				(CArrayDownloadableFru) getDownloadableFru(srcFRUIndex);
			CArrayDownloadableFru destFru =
				(CArrayDownloadableFru) getDownloadableFru(destFRUIndex);
			// The source must already hold a valid firmware buffer. Otherwise nothing is handed
			// over and a DeviceException is thrown.
			if (srcFru.isFirmwareBufferValid() == true) {
				destFru.setFirmwareBuffer(srcFru.getFirmwareBuffer());
			} else
				throw new DeviceException(
					0,
					0,
					"CArrayFwDownload.java: No transferBuffer() call");
		} else
			throw new DeviceException(
				0,
				0,
				"CArrayFwDownload.java: No readDownloadableFru( ) call");
	}

	/**
	 * Returns the most recent value set by any instance, or by setCallName.
	 */
	public static String getCall() {
		return callName;
	}

	public String getDLClassVersion() {
		return downloadClassVersion;
	}

	public String getSupportedDevices() {
		return supportedDevices;
	}

	public static void setCallName(String newCallName) {
		callName = newCallName;
	}
}
