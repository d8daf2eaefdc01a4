/*
 * Builds the enclosure view of an array by walking every enclosure it reports, keeping one
 * controller enclosure and up to six JBOD enclosures. The JBOD slots are pre-filled with default
 * objects, so unused slots keep their defaults and no entry is null.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

class ArrayArrayInfo extends CArrayInfo
{
	static final int MAX_JBODS = 6;
	EnclosureInfo enclosureInfo;
	JbodEnclosureInfo[] jbodEnclosureInfo = null;
	
	ArrayArrayInfo(Array gal) throws RemoteException, DeviceException
	{
		super(gal);
		this.enclosureInfo = new CassiniEnclosureInfo();
		jbodEnclosureInfo = new JbodEnclosureInfo[MAX_JBODS];
		for (int i = 0; i < MAX_JBODS; i++)
			jbodEnclosureInfo[i] = new JbodEnclosureInfo();
		int jbodCount = 0, enclType = 0;
		for (int i = 0; i < array.getArrayEnclosureCount(); i++)
		{
			ArrayEnclosure galEnclosure = array.getArrayEnclosure(i);
			enclType = galEnclosure.getEnclosureType();
			switch (enclType)
			{
				// Cassini enclosures
				case ArrayEnclosure.ETY_CASSINI:
				case ArrayEnclosure.ETY_CRONUS:
					// If several Cassini or Cronus enclosures are reported, each overwrites the
					// previous one, so the last one wins.
					enclosureInfo = new CassiniEnclosureInfo(array, galEnclosure);
					break;
				// JBOD enclosures
				case ArrayEnclosure.ETY_TRANSFORMER:
				case ArrayEnclosure.ETY_SUNDANCE:
				case ArrayEnclosure.ETY_SUNLITE:
				case ArrayEnclosure.ETY_APEX:
					// Enclosures beyond the sixth JBOD are skipped instead of overflowing the
					// array.
					if (jbodCount >= MAX_JBODS)
					{
						break;
					}
					jbodEnclosureInfo[jbodCount++] = new JbodEnclosureInfo(enclType, array, galEnclosure);
					break;
				default:
					break;
			}
		}
	}
	
	public EnclosureInfo GetEnclosureInfo()
	{
		return enclosureInfo;
	}
	
	public JbodEnclosureInfo[] GetJbodEnclosureInfo()
	{
		return jbodEnclosureInfo;
	}
}
