/*
 * Holds one battery backup unit's location and state, with a discharged flag derived from the
 * state; the empty constructor marks existence as unknown.
 */
package com.hp.HpPanDev.Array2001Obj;

class BbuInfo extends DeviceInfo {
	private boolean discharged;

	public BbuInfo(ArrayFruLocation location, int state) {
		super(location, state);

		// state 3 means the BBU is discharged
		discharged = (state == 3);
	}

	public BbuInfo() {
		super();

        status = ArrayComponent.HW_COMPONENT_UNKNOWN_EXIST;
	}

	public boolean getDischarged()	{
		return (discharged);
	}
}
