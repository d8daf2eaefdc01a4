package com.hp.HpPanDev.Array2001Obj;

import com.hp.PanUtils.GTrace;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.comm.CommPortIdentifier;
import javax.comm.NoSuchPortException;
import javax.comm.PortInUseException;
import javax.comm.SerialPort;
import javax.comm.UnsupportedCommOperationException;

/**
 * Serial link with a prompt-driven reader; a timer thread running run() flags a read timeout after
 * 2000 ms.
 */
public class SerialConnection implements Runnable {

    private SerialPandora parent;
    private SerialParameters parameters;
    private OutputStream os;
    private InputStream is;               
    private CommPortIdentifier portId;
    private SerialPort sPort;
    private boolean open;
    /**
     * Shared between the reader and the timer thread without synchronization or volatile.
     */
    public boolean readComplete, readTimedOut;
    Thread timer1Thread, timer2Thread, timer3Thread;
    public StringBuffer inputBuffer = null;


    public SerialConnection( SerialPandora parent, SerialParameters parameters ) {
        this.parent = parent;
        this.parameters = parameters;
        open = false;
    }


    public void openConnection()
        throws SerialConnectionException
    {
        // The port name always comes from the parent, overwriting any name already in parameters.
        parameters.setPortName( parent.comPortStr );

        try {
            portId = CommPortIdentifier.getPortIdentifier( parameters.getPortName() );
            } 
        catch (NoSuchPortException e) {
            throw new SerialConnectionException( e.getMessage() );
            }

        try {
            //this class chosen to ensure unique share name
            sPort = (SerialPort)portId.open( "SerialPandora", 30000 );
            } 
        catch (PortInUseException e) {
            throw new SerialConnectionException( e.getMessage() );
            }

        try {
            // On failure the port is closed before rethrowing, so no opened port is left behind.
            setConnectionParameters();
            } 
        catch (SerialConnectionException e) {
            sPort.close();
            throw e;
            }

        // Open the input and output streams for the connection.  If they won't
        // open, close the port before throwing an exception.
        try {
            os = sPort.getOutputStream();
            is = sPort.getInputStream();
            } 
        catch (IOException e) {
            sPort.close();
            throw new SerialConnectionException( "Error opening i/o streams" );
            }

        // Set receive timeout to allow breaking out of polling loop during
        // input handling.
        try {
            // A 30 ms receive timeout keeps read() from blocking forever, so readData can see the
            // timeout flag. If unsupported, it is ignored and reads may block.
            sPort.enableReceiveTimeout(30);
            } 
        catch (UnsupportedCommOperationException e) {
            }
        open = true;
        }


    public void setConnectionParameters()
        throws SerialConnectionException
    {
        // Save state of parameters before trying a set.
        int oldBaudRate = sPort.getBaudRate();
        int oldDatabits = sPort.getDataBits();
        int oldStopbits = sPort.getStopBits();
        int oldParity = sPort.getParity();
        int oldFlowControl = sPort.getFlowControlMode(); 

        // Set connection parameters, if set fails return parameters to
        // previous state.
        try {
            sPort.setSerialPortParams(
                parameters.getBaudRate(),
                parameters.getDatabits(),
                parameters.getStopbits(),
                parameters.getParity());
            } 
        catch (UnsupportedCommOperationException e) {
            // Restores the saved values into parameters, not onto the port, so parameters again
            // match the port.
            parameters.setBaudRate(oldBaudRate);
            parameters.setDatabits(oldDatabits);
            parameters.setStopbits(oldStopbits);
            parameters.setParity(oldParity);
            throw new SerialConnectionException( "Unsupported parameter" );
            }

        // Set flow control.
        try {
            // The in and out flow control modes are combined into one bit mask.
            sPort.setFlowControlMode(
                parameters.getFlowControlIn()
                | parameters.getFlowControlOut() );
            } 
        catch (UnsupportedCommOperationException e) {
            throw new SerialConnectionException( "Unsupported flow control" );
            }
        }

        public void closeConnection()
    {
        // If port is alread closed just return.
        if (!open) {
            return;
            }

        // Check to make sure sPort has reference to avoid a NPE.
        if (sPort != null) {
            // A failure closing the streams is only logged, and the port is still closed.
            try {
                os.close();
                is.close();
                } 
            catch (IOException e) {
                System.err.println(e);
                }

            sPort.close();
            }

        open = false;
        }


    public boolean isOpen()
    {
        return open;
        }


    public void disableEcho()
	{
		GTrace.trace( this, 131072, "ENTERING: disableEcho()" );

		// The trailing carriage return submits the command; the reply is read up to the '>'
		// prompt.
		String messageString = "vfpsetup -e off\r";
		writeData(messageString);

		//read until the error and the prompt characters return
		readComplete = false; readTimedOut = false;
		timer1Thread = new Thread(this);
		timer1Thread.start();
		readData();
		GTrace.trace( this, 262144, "read data1: " + inputBuffer );
		// A timeout here ends the whole process.
		if (readTimedOut) {
			closeConnection();
			System.out.println("\nCOM port open timed out");
			System.exit(1);
		}
		else {
			timer1Thread.interrupt();
			// Busy-waits until the interrupted timer thread has exited.
			while (timer1Thread.isAlive()) {
			}
		}

		int index = inputBuffer.toString().indexOf("C");
		// The bounds check keeps substring from running past the buffer end; a missing match is
		// not treated as an error.
		if (index >= 0 && index + 23 <= inputBuffer.length()
				&& (inputBuffer.substring(index,index+23)).equals("Character Echo:Disabled")) {
			GTrace.trace( this, 131072, "OK" );
		}
		GTrace.trace( this, 131072, "EXITING: disableEcho()" );
	}


    public void setBaudRate(int baudRate)
        throws SerialConnectionException
    {
		GTrace.trace( this, 131072, "ENTERING: setBaudRate()" );

		// Probes 9600, 19200, 38400 and 57600 in that order. The first rate that gets a prompt is
		// used to send the change to baudRate.
		int tmpBaudRate = 9600;  //try connecting at (or up to) this baud rate
		for (int i=0; i<4; i++) {  //try the four baud rates
			closeConnection();
			GTrace.trace( this, 131072, "tmpBaudRate = " + tmpBaudRate );
			parameters.setBaudRate(tmpBaudRate);
			try {
				openConnection();
			} catch (SerialConnectionException e2) {
				// Rewraps the exception, which keeps only the message and drops the original stack
				// trace.
				throw new SerialConnectionException( e2.getMessage() );
			}
			writeData("\r");

			//read until a pandora prompt or timeout
            readComplete = false; readTimedOut = false;
			timer2Thread = new Thread(this);
			timer2Thread.start();
			readData();
			GTrace.trace( this, 262144, "read data2: " + inputBuffer );
		
			if (readTimedOut) {
				if (tmpBaudRate==9600){tmpBaudRate=19200;}
				else if (tmpBaudRate==19200){tmpBaudRate=38400;}
				else if (tmpBaudRate==38400){tmpBaudRate=57600;}
				else if (tmpBaudRate==57600) {
					// After the last rate times out, the process exits, so the code after the loop
					// is not reached from this branch.
					System.out.println("Error opening serial port: "+parent.comPortStr);
					System.exit(1);
				}
			}
			else {
				GTrace.trace( this, 131072, "baud rate = " + parameters.getBaudRate() );
				timer2Thread.interrupt();
				while (timer2Thread.isAlive()) {
				}
				break;
			}
		}

		//if we got this far, a pandora prompt was returned
		//change baud rate of Pandora
		String messageString;
		// Codes 0 to 3 select 9600, 19200, 38400 and 57600; any other rate ends the process.
		switch (baudRate) {
			case 9600:
				messageString = "vfpsetup -b 0\r";
				writeData(messageString);
				parameters.setBaudRate(9600);
				break;
			case 19200:
				messageString = "vfpsetup -b 1\r";
				writeData(messageString);
				parameters.setBaudRate(19200);
				break;
			case 38400:
				messageString = "vfpsetup -b 2\r";
				writeData(messageString);
				parameters.setBaudRate(38400);
				break;
			case 57600:
				messageString = "vfpsetup -b 3\r";
				writeData(messageString);
				parameters.setBaudRate(57600);
				break;
			default:
				System.out.println("Error on serial port: invalid baud rate.");
				System.exit(1);
		}

		//reconnect to COM port with new baud rate
		closeConnection();
		try {openConnection();}
		catch (SerialConnectionException e2) {
            throw new SerialConnectionException( e2.getMessage() );
        }
		// A bare carriage return makes the device print its prompt again at the new rate.
		writeData("\r");
		//read until a pandora prompt or timeout
		readComplete = false; readTimedOut = false;
		timer3Thread = new Thread(this);
		timer3Thread.start();
		readData();
		GTrace.trace( this, 262144, "read data3: " + inputBuffer );
		if (readTimedOut) {
			closeConnection();
			System.out.println("Error opening serial port: "+parent.comPortStr);
			System.exit(1);
		}
		else {
			timer3Thread.interrupt();
			while (timer3Thread.isAlive()) {}
		}
		GTrace.trace( this, 131072, "new baud rate = " + baudRate );
		GTrace.trace( this, 131072, "EXITING: setBaudRate()" );
	}


    /**
     * Timer body: sleeps 2000 ms and sets readTimedOut unless it is interrupted first or the read
     * has already completed.
     */
    public void run() {
		GTrace.trace( this, 131072, "ENTERING: timerThread" );
		try {Thread.sleep(2000);} //set the timeout to 2000 ms
		catch (InterruptedException ie)
		{
			GTrace.trace( this, 131072, "SerialConnection: timer interrupted" );
			GTrace.trace( this, 131072, "EXITING: timerThread" );
			return;
		}
		if (readComplete == false) {
			readTimedOut = true;
			GTrace.trace( this, 131072, "SerialConnection: readTimedOut" );
		}
		GTrace.trace( this, 131072, "EXITING: timerThread" );
	}


    public void writeData(String messageString)
	{
		GTrace.trace( this, 131072, "ENTERING: writeData()" );
		try {
			// Uses the platform default charset.
			os.write(messageString.getBytes());
		} 
		catch (IOException e) {
			System.err.println("OutputStream write error: "+e);
		}
		GTrace.trace( this, 131072, "EXITING: writeData()" );
	}


    public void readData()
	{
		GTrace.trace( this, 131072, "ENTERING: readData()" );

		// The buffer is replaced on every call, so earlier replies are lost.
		inputBuffer = new StringBuffer();
		int newData=0;

		while (!readTimedOut) {  //the first prompt is the Windows COM port
			try {
				newData = is.read();
				// Line feeds and carriage returns are dropped; -1 from a receive timeout is not
				// stored.
				if (newData != -1  &&  newData != 10  &&  newData != 13) {
					inputBuffer.append((char) newData);
				}

				//stop reading when we get a prompt from Pandora
				if ((char)newData == '>') {
					// Drains the bytes still pending until a receive timeout returns -1, so no
					// stale data is left for the next command.
					while (newData != -1) {  //make sure the input buffer is cleared out
						newData = is.read();
					}
					readComplete = true;
					GTrace.trace( this, 131072, "EXITING: readData()" );
					return;
				}
			}
			catch (IOException ex) {
				System.err.println(ex);
				// On an I/O error it returns with readComplete still false, so the timer may still
				// set readTimedOut.
				return;
			}
		}
	}

}
