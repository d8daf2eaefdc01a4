package com.hp.HpPanDev.SanDevice;

import java.io.Serializable;

/**
 * Identity of a field-replaceable unit, passed by value.
 */
public interface FruIdentifier extends Serializable
{
}
