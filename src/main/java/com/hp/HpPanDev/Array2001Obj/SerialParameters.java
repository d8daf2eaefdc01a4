package com.hp.HpPanDev.Array2001Obj;

import javax.comm.SerialPort;

/**
 * Settings of the serial line that SerialConnection opens: port name, rate, data bits, stop bits,
 * parity and flow control, as javax.comm SerialPort values. The defaults are 9600 baud, 8 data
 * bits, no parity, 1 stop bit and no flow control.
 */
public class SerialParameters {

    /**
     * Set through setPortName before the port is opened; empty until then.
     */
    private String portName = "";
    private int baudRate = 9600;
    /**
     * The data, stop and parity values are javax.comm SerialPort constants, and the setters expect
     * the same.
     */
    private int databits = SerialPort.DATABITS_8;
    private int stopbits = SerialPort.STOPBITS_1;
    private int parity = SerialPort.PARITY_NONE;
    /**
     * There is no setter for either flow control, so both are always FLOWCONTROL_NONE.
     */
    private int flowControlIn = SerialPort.FLOWCONTROL_NONE;
    private int flowControlOut = SerialPort.FLOWCONTROL_NONE;

    public void setPortName(String portName) {
        this.portName = portName;
        }

    public String getPortName() {
        return portName;
        }

    /**
     * Changes only this object; a port already open keeps its rate.
     */
    public void setBaudRate(int baudRate) {
        this.baudRate = baudRate;
        }

    public int getBaudRate() {
        return baudRate;
        }

    public void setDatabits(int databits) {
        this.databits = databits;
        }

    public int getDatabits() {
        return databits;
        }

    public void setStopbits(int stopbits) {
        this.stopbits = stopbits;
        }

    public int getStopbits() {
        return stopbits;
        }

    public void setParity(int parity) {
        this.parity = parity;
        }

    public int getParity() {
        return parity;
        }

    /**
     * Input flow control; OR-ed with the output value when it is set on the port.
     */
    public int getFlowControlIn() {
        return flowControlIn;
        }

    public int getFlowControlOut() {
        return flowControlOut;
        }
}
