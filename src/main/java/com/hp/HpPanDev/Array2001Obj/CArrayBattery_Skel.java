/*
 * Server-side RMI skeleton for CArrayBattery. dispatch resolves the incoming call to one of 18
 * operation numbers, calls the matching no-argument getter on the server object and writes the
 * result to the call's result stream. The index of each entry in operations, its hash in the if
 * chain and its switch case must all agree, so adding or removing a method means changing all
 * three together.
 */
package com.hp.HpPanDev.Array2001Obj;

public final class CArrayBattery_Skel implements java.rmi.server.Skeleton
{
	/**
	 * Listed in method-name order; the array index is the operation number that dispatch switches
	 * on.
	 */
	private static final java.rmi.server.Operation[] operations = {
		new java.rmi.server.Operation("int getAbsoluteStateOfCharge()"),
		new java.rmi.server.Operation("int getCycleCount()"),
		new java.rmi.server.Operation("int getDesignCapacity()"),
		new java.rmi.server.Operation("java.lang.String getDeviceName()"),
		new java.rmi.server.Operation("java.lang.String getIdentification()"),
		new java.rmi.server.Operation("java.util.Date getManufactureDate()"),
		new java.rmi.server.Operation("java.lang.String getManufacturerName()"),
		new java.rmi.server.Operation("int getMaxError()"),
		new java.rmi.server.Operation("int getRemainingCapacity()"),
		new java.rmi.server.Operation("java.lang.String getSerialNumber()"),
		new java.rmi.server.Operation("com.hp.HpPanDev.Array2001Obj.ArrayFruLocation getSlot()"),
		new java.rmi.server.Operation("int getStatus()"),
		new java.rmi.server.Operation("int getTemperature()"),
		new java.rmi.server.Operation("int getTerminalCurrent()"),
		new java.rmi.server.Operation("int getTerminalVoltage()"),
		new java.rmi.server.Operation("int getType()"),
		new java.rmi.server.Operation("boolean isIdentifyActive()"),
		new java.rmi.server.Operation("boolean isIdentifySupported()")
	};
	
	/**
	 * Checked only when the caller sends an operation number directly; a mismatch means the caller
	 * was built against a different interface.
	 */
	private static final long interfaceHash = -3968379546362503713L;
	
	/**
	 * Returns a copy, so a caller that replaces or reorders entries cannot change the shared
	 * static table.
	 */
	public java.rmi.server.Operation[] getOperations() 
	{
		return (java.rmi.server.Operation[]) operations.clone();
	}
	
	/**
	 * obj must be a CArrayBattery or the cast below fails. Exceptions thrown by the getters pass
	 * straight out, because dispatch declares Exception.
	 */
	public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall call, int opnum, long hash)
		throws java.lang.Exception
	{
		// A negative opnum means the caller identifies the method by its own hash, and that hash
		// is mapped to the operation number here.
		if (opnum < 0) {
			// Each constant selects the operation at the same index in operations; the chain stops
			// at the first match.
			if (hash == -6975372470745069970L) 	{ opnum = 0; }
			else if (hash == 4189406348362492984L) 	{ opnum = 1; }
			else if (hash == -7155279863377234252L) 	{ opnum = 2; }
			else if (hash == -6714948589932746996L) 	{ opnum = 3; }
			else if (hash == -6805231282359683878L) 	{ opnum = 4; }
			else if (hash == -3278672518346246639L) 	{ opnum = 5; }
			else if (hash == -7735231210509261437L) 	{ opnum = 6; }
			else if (hash == -1306033580328215611L) 	{ opnum = 7; }
			else if (hash == -6657695482927439079L) 	{ opnum = 8; }
			else if (hash == 5572660119597412281L) 	{ opnum = 9; }
			else if (hash == -2687328844791885885L) 	{ opnum = 10; }
			else if (hash == 5311013277333051704L) 	{ opnum = 11; }
			else if (hash == -2060659549503156928L) 	{ opnum = 12; }
			else if (hash == -5023303354923319808L) 	{ opnum = 13; }
			else if (hash == 8224192900899653888L) 	{ opnum = 14; }
			else if (hash == -7030183335631564859L) 	{ opnum = 15; }
			else if (hash == 5324345986117466519L) 	{ opnum = 16; }
			else if (hash == 8648393238560544898L) 	{ opnum = 17; }
			else 
			{
				// An unknown hash is rejected before the server object is touched.
				throw new java.rmi.UnmarshalException("invalid method hash");
			}
			
		} 
		else 
		{
			// A non-negative opnum is used as the operation number only after the interface hash
			// matches.
			if (hash != interfaceHash)
				throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
		}
		
		// The cast happens after the operation number is resolved, so a bad hash is reported
		// before a wrong object type is.
		CArrayBattery server = (CArrayBattery) obj;
		switch (opnum) 
		{
			case 0: // getAbsoluteStateOfCharge()
			{
				// None of the operations takes arguments, so the input stream is released before
				// the server method runs.
				call.releaseInputStream();
				int $result = server.getAbsoluteStateOfCharge();
				try 
				{
					// true marks a normal return; an IOException while writing becomes a
					// MarshalException.
					java.io.ObjectOutput out = call.getResultStream(true);
					// int results use writeInt, object results writeObject and boolean results
					// writeBoolean, and the reading side must use the same type.
					out.writeInt($result);
				}
				catch (java.io.IOException e) 
				{
					throw new java.rmi.MarshalException("error marshalling return", e);
				}
				break;
			}
			
			case 1: // getCycleCount()
			{
				call.releaseInputStream();
				// Same pattern as case 0: release the input, call the getter, then write the int.
				int $result = server.getCycleCount();
				try {
					java.io.ObjectOutput out = call.getResultStream(true);
					out.writeInt($result);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("error marshalling return", e);
				}
				break;
			}
			
			case 2: // getDesignCapacity()
			{
				call.releaseInputStream();
				int $result = server.getDesignCapacity();
				try 
				{
					java.io.ObjectOutput out = call.getResultStream(true);
					out.writeInt($result);
				} 
				catch (java.io.IOException e) 
				{
					throw new java.rmi.MarshalException("error marshalling return", e);
				}
				break;
			}
			
			case 3: // getDeviceName()
			{
				call.releaseInputStream();
				// String results go through writeObject, so a null name is written as null.
				java.lang.String $result = server.getDeviceName();
				try 
				{
					java.io.ObjectOutput out = call.getResultStream(true);
					out.writeObject($result);
				}
				catch (java.io.IOException e) 
				{
					throw new java.rmi.MarshalException("error marshalling return", e);
				}
				break;
			}
			
			case 4: // getIdentification()
			{
				call.releaseInputStream();
				// The remaining cases follow the same order, and only the getter and the write
				// method change.
				java.lang.String $result = server.getIdentification();
				try 
				{
					java.io.ObjectOutput out = call.getResultStream(true);
					out.writeObject($result);
				}
				catch (java.io.IOException e) 
				{
					throw new java.rmi.MarshalException("error marshalling return", e);
				}
				break;
			}
			
			case 5: // getManufactureDate()
			{
				call.releaseInputStream();
				// The Date is written as an object; a DeviceException from decoding the date
				// leaves dispatch before any result stream is opened.
				java.util.Date $result = server.getManufactureDate();
				try 
				{
					java.io.ObjectOutput out = call.getResultStream(true);
					out.writeObject($result);
				} 
				catch (java.io.IOException e) 
				{
					throw new java.rmi.MarshalException("error marshalling return", e);
				}
				break;
			}
			
			case 6: // getManufacturerName()
			{
				call.releaseInputStream();
				// String result written as an object, as in case 3.
				java.lang.String $result = server.getManufacturerName();
				try 
				{
					java.io.ObjectOutput out = call.getResultStream(true);
					out.writeObject($result);
				}
				catch (java.io.IOException e) 
				{
					throw new java.rmi.MarshalException("error marshalling return", e);
				}
				break;
			}
			
			case 7: // getMaxError()
			{
				call.releaseInputStream();
				int $result = server.getMaxError();
				try 
				{
					java.io.ObjectOutput out = call.getResultStream(true);
					out.writeInt($result);
				}
				catch (java.io.IOException e) 
				{
					throw new java.rmi.MarshalException("error marshalling return", e);
				}
				break;
			}
			
			case 8: // getRemainingCapacity()
			{
				call.releaseInputStream();
				// Primitive int result, written with writeInt.
				int $result = server.getRemainingCapacity();
				try
				{
					java.io.ObjectOutput out = call.getResultStream(true);
					out.writeInt($result);
				}
				catch (java.io.IOException e)
				{
					throw new java.rmi.MarshalException("error marshalling return", e);
				}
				break;
			}
			
			case 9: // getSerialNumber()
			{
				call.releaseInputStream();
				// The serial is sent as the decimal string stored by the node constructor.
				java.lang.String $result = server.getSerialNumber();
				try
				{
					java.io.ObjectOutput out = call.getResultStream(true);
					out.writeObject($result);
				}
				catch (java.io.IOException e)
				{
					throw new java.rmi.MarshalException("error marshalling return", e);
				}
				break;
			}
			
			case 10: // getSlot()
			{
				call.releaseInputStream();
				// The location is written with writeObject like the other object results.
				com.hp.HpPanDev.Array2001Obj.ArrayFruLocation $result = server.getSlot();
				try
				{
					java.io.ObjectOutput out = call.getResultStream(true);
					out.writeObject($result);
				}
				catch (java.io.IOException e) 
				{
					throw new java.rmi.MarshalException("error marshalling return", e);
				}
				break;
			}
			
			case 11: // getStatus()
			{
				call.releaseInputStream();
				// Status code returned as a plain int.
				int $result = server.getStatus();
				try
				{
					java.io.ObjectOutput out = call.getResultStream(true);
					out.writeInt($result);
				}
				catch (java.io.IOException e) 
				{
					throw new java.rmi.MarshalException("error marshalling return", e);
				}
				break;
			}
			
			case 12: // getTemperature()
			{
				call.releaseInputStream();
				// Raw temperature value copied from the node, sent unchanged.
				int $result = server.getTemperature();
				try
				{
					java.io.ObjectOutput out = call.getResultStream(true);
					out.writeInt($result);
				}
				catch (java.io.IOException e) 
				{
					throw new java.rmi.MarshalException("error marshalling return", e);
				}
				break;
			}
			
			case 13: // getTerminalCurrent()
			{
				call.releaseInputStream();
				int $result = server.getTerminalCurrent();
				try
				{
					java.io.ObjectOutput out = call.getResultStream(true);
					out.writeInt($result);
				}
				catch (java.io.IOException e) 
				{
					throw new java.rmi.MarshalException("error marshalling return", e);
				}
				break;
			}
			
			case 14: // getTerminalVoltage()
			{
				call.releaseInputStream();
				// Raw voltage value copied from the node, sent unchanged.
				int $result = server.getTerminalVoltage();
				try
				{
					java.io.ObjectOutput out = call.getResultStream(true);
					out.writeInt($result);
				}
				catch (java.io.IOException e) 
				{
					throw new java.rmi.MarshalException("error marshalling return", e);
				}
				break;
			}
			
			case 15: // getType()
			{
				call.releaseInputStream();
				int $result = server.getType();
				try
				{
					java.io.ObjectOutput out = call.getResultStream(true);
					out.writeInt($result);
				}
				catch (java.io.IOException e) 
				{
					throw new java.rmi.MarshalException("error marshalling return", e);
				}
				break;
			}
			
			case 16: // isIdentifyActive()
			{
				call.releaseInputStream();
				// Boolean results are written with writeBoolean, so the reader must call
				// readBoolean.
				boolean $result = server.isIdentifyActive();
				try
				{
					java.io.ObjectOutput out = call.getResultStream(true);
					out.writeBoolean($result);
				}
				catch (java.io.IOException e) 
				{
					throw new java.rmi.MarshalException("error marshalling return", e);
				}
				break;
			}
			
			case 17: // isIdentifySupported()
			{
				call.releaseInputStream();
				// Last operation, index 17, matching the final entry of operations.
				boolean $result = server.isIdentifySupported();
				try 
				{
					java.io.ObjectOutput out = call.getResultStream(true);
					out.writeBoolean($result);
				}
				catch (java.io.IOException e) 
				{
					throw new java.rmi.MarshalException("error marshalling return", e);
				}
				break;
			}					
			
			// Reached only by a directly sent opnum above 17 whose interface hash matched, because
			// every hash in the chain maps to a number in 0 to 17.
			default:
				throw new java.rmi.UnmarshalException("invalid method number");
		}
	}
}
