package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.PanUtils.GTrace;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * Remote FRU address of an array part as five ints: loop, enclosure, slot, component,
 * subcomponent. Built from ints (checked by checkArrayFruLoc) or parsed from a string such as
 * "M/C1.H2", "JA3/D4" or "PB/D7"; getString turns the ints back into that form. Unset levels hold
 * UNUSED_FIELD (-1).
 */
public class CArrayFruLocation extends UnicastRemoteObject
                               implements ArrayFruLocation {

    // Private member variables
    
    private int loopId;
    /**
     * 0xFF marks a phantom enclosure on loop 0 or 1; the master enclosure uses 0x00 with loopId
     * 0xFF.
     */
    private int enclosureId;
    /**
     * Slot codes are grouped by kind: master disks 0x10-0x1E, slave disks 0x00-0x0E, master
     * controllers 0x00-0x01, slave controllers 0x80-0x81, MP1 0xB0, power supplies 0xD0-0xD1,
     * phantom disks 0x00-0x7F.
     */
    private int slotId;
    /**
     * Controller component codes: processor 0x00, DIMMs from 0x10, batteries 0x50, host ports
     * 0x70, JBOD ports 0x80, VFP 0x90, GBICs 0xB0, each bank indexed from 1 in text and 0 here.
     */
    private int componentId;
    /**
     * Always UNUSED_FIELD; the five-argument constructor rejects any other value.
     */
    private int subComponentId;

    // These constants represent the parameter field state of a VA loop.
    public static final int VA_ENCL_ID          = 0x00;
    /**
     * Several of these constants share the value 0xFF, so a loopId of 0xFF and an enclosureId of
     * 0xFF are tested with whichever name reads best; they are not separate states.
     */
    public static final int VA_LOOP_PAIR        = 0xFF;
    public static final int VA_PHANTOM_ENCL_ID  = 0xFF;

    // These constants represent generic field state
    public static final int UNUSED_FIELD        = -1;

    // These constants represent field state for master arrays
    public static final int PHANTOM_ENCLOSURE_ID      = 0xFF;
    public static final int ENCLOSURE_ID              = 0x00;
    public static final int MAIN_ENCLOSURE_LOOP_PAIR  = 0xFF;  // For `M' representation

    // These constants represent field state for slave arrays
    public static final int LOOP_PAIR           = 0xFF;

    //
    // Constructor functions for Array Fru Location
    //
    public CArrayFruLocation (int loop) 
        throws DeviceException, RemoteException
    {
        // Trace level 4 is used for every call in this class, so all of it shows or hides
        // together.
        GTrace.trace( this, 4, "CArrayFruLocation("+loop+")" );

        // Only loops 0 and 1 are taken here, unlike checkArrayFruLoc which also takes 0xFF. The
        // result is always a phantom enclosure on that loop with nothing below it, e.g. loop 1
        // prints as "PB".
        if (loop != 0 && loop != 1)
            throw new DeviceException( 2,
                                       1,
                                       "Invalid Loop: " + loop );

        // No enclosure argument, so the enclosure is set to the phantom value 0xFF.
        loopId = loop;
        enclosureId = PHANTOM_ENCLOSURE_ID;
        slotId = UNUSED_FIELD;
        componentId = UNUSED_FIELD;
        subComponentId = UNUSED_FIELD;
    }

    /**
     * Validation runs before any field is set, so a rejected location never leaves a half-filled
     * object behind.
     */
    public CArrayFruLocation( int loop, int enclosure )
        throws DeviceException,RemoteException
    {
        GTrace.trace( this, 4, "CArrayFruLocation(" + loop + ", "
                      + enclosure + ")" );
            
        // Loop must be 0, 1 or 0xFF; with loop 0xFF the enclosure must be 0, otherwise it must be
        // 0-0xFE or 0xFF.
        checkArrayFruLoc(loop, enclosure);
        
        loopId = loop;
        enclosureId = enclosure;
        slotId = UNUSED_FIELD;
        componentId = UNUSED_FIELD;
        subComponentId = UNUSED_FIELD;
    }

    /**
     * Slot must be legal for the enclosure kind; UNUSED_FIELD passes, so this also builds an
     * enclosure-only location.
     */
    public CArrayFruLocation( int loop, 
                              int enclosure, 
                              int slot )
        throws DeviceException, RemoteException
    {
        GTrace.trace( this, 4, "CArrayFruLocation(" + loop + ", "
                      + enclosure + ", " + slot + ")" );
        
        // For a phantom enclosure the slot must be 0-0x7F; UNUSED_FIELD fails that test, so a
        // phantom enclosure needs a real slot when built this way.
        checkArrayFruLoc( loop, enclosure, slot );

        loopId = loop;
        enclosureId = enclosure;
        slotId = slot;
        componentId = UNUSED_FIELD;
        subComponentId = UNUSED_FIELD;
    }

    /**
     * A component is only accepted under a controller or power supply slot; UNUSED_FIELD passes
     * both.
     */
    public CArrayFruLocation( int loop,
                              int enclosure,
                              int slot,
                              int comp )
        throws DeviceException, RemoteException
    {
        GTrace.trace( this, 4, "CArrayFruLocation(" + loop + ", "
                      + enclosure + ", " + slot + ", " + comp
                      + ")" );
        
        // A phantom enclosure never takes a component here.
        checkArrayFruLoc( loop,
                          enclosure,
                          slot,
                          comp );
        
        loopId = loop;
        enclosureId = enclosure;
        slotId = slot;
        componentId = comp;
        subComponentId = UNUSED_FIELD;
    }

    /**
     * Subcomponents exist in the interface but any value other than UNUSED_FIELD is rejected.
     */
    public CArrayFruLocation( int loop,
                              int enclosure,
                              int slot,
                              int comp,
                              int subComp )
        throws DeviceException, RemoteException
    {
        GTrace.trace( this, 4, "CArrayFruLocation(" + loop + ", " + enclosure
                      + ", " + slot + ", " + comp + ", " + subComp + ")" );
        
        checkArrayFruLoc( loop, enclosure, slot, comp, subComp );
        
        loopId = loop;
        enclosureId = enclosure;
        slotId = slot;
        componentId = comp;
        subComponentId = subComp;
    }

    /**
     * Parses the text form, not case sensitive. Grammar: M | J<A|B><n> | P<A|B>, then optionally
     * "/" and a slot (Dn, MP1, P1-2, C1-2), and after a controller optionally "." and a component.
     * Any malformed input ends in a DeviceException; running off the end of the string is caught
     * below and reported as "endOfString".
     */
    public CArrayFruLocation( String address )
      throws DeviceException, RemoteException
    {
      GTrace.trace( this, 4, "CArrayFruLocation(" + address + ")" );
      
      //
      // Initialize all of device object attributes
      // to a default value of -1 indicating they are
      // not in use for the current object instance.
      //
      loopId = UNUSED_FIELD;
      // Fields left at -1 are the same as UNUSED_FIELD, so an early return leaves the lower levels
      // unset.
      enclosureId = UNUSED_FIELD;
      slotId = UNUSED_FIELD;
      componentId = UNUSED_FIELD;
      subComponentId = UNUSED_FIELD;
      
      //
      // Save a quoted version of the input string
      // which can be used in exception messages
      // produced by the parsing algorithm.
      //
      String qString = new String ( "\"" + address.toString() + "\"" );
      // Upper-case after the quoted copy is made, so error messages show the input exactly as
      // given.
      address = address.toUpperCase();

      //
      // Start parsing input string.
      // If an incorrect position in the input
      // string is accessed, catch the exception
      // and throw the appropriate exception
      // to the caller.
      //
      try
        {
          //
          // Get Enclosure Component.
          //
          int nextChar = 0;         // Index of the next character
          
          // A phantom enclosure allows only a disk slot, parsed in its own branch below.
          boolean isAPhantom = false;

          // `M' Represents a Master enclosure type Component
          if ( address.startsWith( "M" ) )
            {
              //
              // Enclosure Fru Identifier is M
              //
              loopId = MAIN_ENCLOSURE_LOOP_PAIR;
              // "M" stores loop 0xFF and enclosure 0, the pair that getComponentType and getString
              // read as the master enclosure.
              enclosureId = ENCLOSURE_ID;
            
              //
              // Increment index
              //
              nextChar = 1;           
            }
          // `J' represents a slave enclosure type Component
          else if ( address.startsWith( "J" ) )
            {
              // If a JBOD number follows `J' then so would `/'
              int slashIndex = address.indexOf( '/' );
          
              //
              // Enclosure Fru Identifier is J'n'
              //
              checkRange( address, qString, 1, 'A', 'B' );
              // 'A' maps to loop 0 and 'B' to loop 1; checkRange has already limited the character
              // to A-B, so the result is 0 or 1. E.g. "JB12" gives loop 1.
              loopId = (int) address.charAt( 1 ) - 65; //Chr{A,B} = dec{65,66} 
            
              // Parse ID followed by '/' or end of String
              String numStr; 
            
              // Substring parse to get either the end of String
              //  or from 2 to length of next number 
              if ( slashIndex == -1)
                  numStr = address.substring( 2 );
              else
                  numStr = address.substring( 2, 
                                              slashIndex );

              // Validate the ID before parsing it
              checkRange( address, qString, 2, numStr.length(), "0", "254" );
              // numStr and the substring in the else branch are the same text, so both branches
              // set the same values. E.g. "JA12/D3": enclosure 12, nextChar 4 pointing at '/'.
              if ( slashIndex == -1)
              {
                  // The check above passed, so the value is a number in the range 0-254.
                  enclosureId = Integer.parseInt( numStr );
                  // An empty number after "JA" makes the digit check throw, so "JA" alone is
                  // rejected.
                  nextChar = 2 + numStr.length();
              }
              else
              {
                  enclosureId = 
                      Integer.parseInt( address.substring( 2, 
                                                           slashIndex ) );
                  nextChar = 2 + address.substring( 2, slashIndex ).length();
              }
            }

          //
          // P represents a Phantom Enclosure.  
          //
          else if ( address.startsWith( "P" ) )
            {
              //
              // Enclosure Fru Identifier is P`n'
              //
              checkRange( address, qString, 1, 'A', 'B' );
              // Same A/B to 0/1 mapping as for J.
              loopId = (address.charAt( 1 ) - 65); // Chr{A,B} = dec{65,66} 
              // The phantom enclosure id 0xFF is what getString and getComponentType use to tell
              // this apart from a J enclosure.
              enclosureId = PHANTOM_ENCLOSURE_ID;
                        
              // Routes the slot parse to the phantom-only branch below.
              isAPhantom = true;

              // "P" plus loop letter is always two characters.
              nextChar = 2;
            }
          else
            {
                // Argument 0 is the 1-based position of the bad character, which is always 1 here.
                Object args[] = new Object[3];
                args[0] = new Integer( 1 );
                args[1] = new Character( address.charAt(0) );
                args[2] = new String( qString );

                // Expected to throw. If it ever returned, parsing would go on with all fields
                // still -1.
                HandleException.throwException( 
                                                2,
                                                1, 
                                                args,
                                                "invalidEnclFru");
            }
          //
          // String representing enclosure and nothing more ?
          //
          if ( address.length() == nextChar )
            {
              // Enclosure-only location; slot and component stay unused.
              return;
            }

          //
          // Input string check for '/' component separator.
          //
          checkRange( address, qString, nextChar, '/' );
          // Step past the '/'.
          ++nextChar;

          //
          // If it's a phantom parse standalone slot 
          //
          if ( isAPhantom )
          {
              //
              // Check if it contains a slot descriptor `D` denoting a phantom disk drive
              //
              checkRange( address, qString, nextChar, 'D');
              // Step past 'D'; the rest of the string must be the disk number.
              ++nextChar;
              // Takes the whole remainder, so the trailing-characters check further down only
              // passes when nextChar reaches the end.
              String slotStr = address.substring( nextChar,
                                                  address.length() );
              // Checked as a number in the range 1-128 first, so a non-numeric remainder such as
              // "PA/DX", or an empty one as in "PA/D", ends in a DeviceException.
              checkRange( address, qString, nextChar, slotStr.length(), "1", "128" );
              // Phantom disks go D1-D128, e.g. "PB/D128" gives slot 127.
              int slotInt = Integer.parseInt( slotStr );

              // Phantom slots are 0-127
              slotId = slotInt - 1;
            
              // Increment the character counter
              nextChar += slotStr.length();

              // If a phantom disk ALONE then that's done
              if (address.length() == nextChar)
              {
                  // A phantom disk is complete; no component may follow.
                  return;
              } 
              else
              {
                  // Unreachable as written, since slotStr took the whole remainder; it guards
                  // against that parse changing.
                  Object args[] = new Object[2];
                  args[0] = new Integer( nextChar );
                  args[1] = new String( qString );

                  HandleException.throwException( 
                                            2,
                                            1,
                                            args,
                                            "invalidCharsFru");
              }

          } // End if phantom block

          // Marks slots that end the address: disk, MP1 or power supply.
          boolean foundDiskFanPsOrMp = false;
          // Throws StringIndexOutOfBounds on a trailing '/', which the catch below reports as
          // "endOfString".
          char nextCharVal = address.charAt( nextChar );

          if( nextCharVal == 'D' )
          {
              //
              //  Check for both a disk descriptor `D` and slot number
              //
              nextChar++;
              // The disk number must run to the end of the string.
              String nextStrVal = address.substring( nextChar,
                                                     address.length() );
              // loopId 0xFF means the master enclosure parsed from "M".
              if ( loopId == MAIN_ENCLOSURE_LOOP_PAIR  )
              {
                  // Master enclosure disks map D1-15 to 0x10-0x1E
                  checkRange( address, qString, nextChar,
                              nextStrVal.length(), "1", "15" );
                  // E.g. "M/D15" gives slot 0x1E; "M/D1" gives 0x10.
                  slotId = 16 + Integer.parseInt( nextStrVal ) - 1;
              } 
              else
              {
                  // Slave enclosure disks map D1-15 to 0x00-0x0E
                  checkRange( address, qString, nextChar,
                              nextStrVal.length(), "1", "15" );
                  // E.g. "JA0/D15" gives 0x0E. checkRange has already rejected non-digits and
                  // values outside 1-15.
                  slotId = Integer.parseInt( nextStrVal ) - 1;
              }
              // Jumps to the end of the string, since the disk number took the whole remainder.
              nextChar += nextStrVal.length();
              
              foundDiskFanPsOrMp = true;
          }                
          else if ( nextCharVal == 'M' )
          {
              // 
              // Check for an `MP1' descriptor.
              //

              // Get next character
              nextCharVal = address.charAt( nextChar + 1 );
                
              // Check for M`P`
              checkRange( address, qString, 
                          nextChar + 1, (char) 80 );
              // Only "MP1" is accepted; the next check forces the digit to '1', so the slot is
              // always 176 + 1 - 1 = 0xB0.
              nextCharVal = address.charAt( nextChar + 2 );
              checkRange( address, qString, 
                          nextChar + 2, (char) 49 );

              // MP1 maps to 0xB0
              slotId = 176 + (nextCharVal - 48) -1;

              // Skip the slot information just parsed
              nextChar += 3;

              // MP is a slot that ends the address; nothing may follow it.
              foundDiskFanPsOrMp = true;
          }
          
          else if ( nextCharVal == 'P' )
          {
              
              // 
              // Check if it's a power supply.
              //

              // Get next character
              nextCharVal = address.charAt( nextChar + 1 );
              
              // Check character representing power supply index.
              checkRange(address, qString,
                         nextChar + 1, (char) 49, (char) 50);

              // Power supply locations store as 0xD0 for P1 and 0xD1 for P2
              slotId = 208+(nextCharVal - 48) - 1;

              // Skip 'P' and its single digit.
              nextChar += 2;
              
              // Power supply fans (0xE0-0xE1) print in getString but cannot be parsed here.
              foundDiskFanPsOrMp = true;
          }

          // Nothing may follow a disk, power supply or MP descriptor
          if ( foundDiskFanPsOrMp && address.length() != nextChar )
          {
              // Anything after D, MP1 or P1-2 is reported at nextChar, the index just past the
              // slot.
              Object args[] = new Object[2];
              args[0] = new Integer( nextChar );
              args[1] = new String( qString );
              
              HandleException.throwException( 
                                    2,
                                    1,
                                    args,
                                    "invalidCharsFru"); 
          }   
          // One of the above fru types were found, get out of here
          else if ( foundDiskFanPsOrMp )
          {
              // D, MP1 and P slots are complete; nothing more to parse.
              return;
          }

          boolean foundCtrlOrIoModule = false;
          // Only a controller slot remains legal at this point.
          nextCharVal = address.charAt( nextChar );

          // If it wasn't a disk or environmental FRU, check for a Controller C1 or C2 string 
          if ( nextCharVal == 'C' )
          {
              // Read before the range check; the value is only used after the check passes.
              nextCharVal = address.charAt( nextChar + 1 );
              checkRange(address, qString,
                         nextChar + 1, (char) 49, (char) 50);

              // Master controllers use 0x00-0x01 and slave controllers 0x80-0x81. E.g. "JA0/C2"
              // gives 128 + 2 - 1 = 0x81.
              if ( loopId == MAIN_ENCLOSURE_LOOP_PAIR )
                {
                  // Master controllers map to slots 0x00-0x01
                  slotId = (nextCharVal - 48) - 1;
                }
              else
                {
                  // E.g. "JA0/C2" gives 128 + 2 - 1 = 0x81.
                  slotId = 128+(nextCharVal - 48) - 1;
                }
                
              // Skip 'C' and its digit.
              nextChar += 2;
              // The address so far is a controller; a component may follow after '.'.
              foundCtrlOrIoModule = true;
          }
            
          // If a Controller string (C1-2) was found and that's the end of the string, exit
          if ( foundCtrlOrIoModule && address.length() == nextChar )
          {
              // A bare controller is a complete location.
              return;
          }
          // No controller found: error.
          else if ( !foundCtrlOrIoModule ) {
              // The position is reported 1-based.
              Object args[] = new Object[2];
              // 1-based position for the error message.
              args[0] = new Integer( nextChar+1 );
              args[1] = new String( qString );
              
              // Expected to throw, like every HandleException call here; the code after it assumes
              // that.
              HandleException.throwException( 
                                        2,
                                        1,
                                        args,
                                        "invalidFru");
          }
          
          //
          // If a controller component identifier is present parse that as well.
          //
          checkRange( address, qString, nextChar, '.' );
          
          // Skip the '.' separator.
          ++nextChar;
          // The component letter selects the case below; nextChar then points at the first
          // character after it.
          char compType = address.charAt( nextChar++ );
          // Throws StringIndexOutOfBounds if the letter is the last character, e.g. "M/C1.H".
          nextCharVal = address.charAt( nextChar );

          // Every case reads exactly the characters it needs and steps past them; trailing
          // characters are rejected after the switch.
          switch ( compType ) 
            {
            // Master controllers take every component kind; slave controllers take only host ports
            // (H) and GBICs (G).
            case 'M':
                // If trying to set a DIMM
                if( loopId == MAIN_ENCLOSURE_LOOP_PAIR && ( slotId == 0 || slotId == 1 ) ) {
                    // DIMM index must be between 1-4
                    checkRange( address, qString, nextChar,'1', '4' );

                    // DIMMs stored starting at 0x10
                    componentId = 16+ ( nextCharVal - 48 ) - 1;
                    // Consume the DIMM digit.
                    nextChar++;
                    // The parser takes M1-M4 (0x10-0x13), but getComponentType and getString only
                    // know 0x10-0x11, so M3 and M4 parse yet are not recognised there.
                    break;
                }
                else 
                    {
                        // DIMMs are only accepted on master controllers (slots 0x00-0x01).
                        throw new DeviceException( 2, 1, 
       "Illegal context for DIMM in String: " + qString );
                    }

            // Battery B1-B2 maps to 0x50-0x51.
            case 'B':
            // If trying to set a NVRAM Battery
                if( loopId == MAIN_ENCLOSURE_LOOP_PAIR && ( slotId == 0 || slotId == 1) ) {
                    // Check for Battery context in valid range
                    checkRange( address, qString, 
                                nextChar, (char) 49, (char) 50 );
                    // E.g. "M/C1.B2" gives 80 + 2 - 1 = 0x51.
                    componentId = 80+(nextCharVal - 48) - 1;
                    // Consume the battery digit.
                    nextChar++;
                    // Done with the battery.
                    break;
                }
                else {
                    // Batteries are only accepted on master controllers.
                    throw new DeviceException( 2,
                                               1, 
       "Illegal context for NVRAM Battery in String: " + qString );
                }
                
            // Host port H1-H2 maps to 0x70-0x71 on both master and slave controllers.
            case 'H':
            // If trying to set a host port                                                    
                if( ( slotId == 0 || slotId == 1 || slotId == 0x80 || slotId == 0x81 ))
                {
                    // Check for valid Host Port context
                    checkRange( address, qString, 
                                nextChar, (char) 49, (char) 50);
                    // E.g. "M/C2.H1" gives 112 + 1 - 1 = 0x70.
                    componentId = 112+(nextCharVal - 48) - 1;
                    // Consume the host port digit.
                    nextChar++;
                    // Done with the host port.
                    break;
                } 
                else 
                {
                    // Host ports are only accepted on a controller slot.
                    throw new DeviceException( 2,
                                               1, 
       "Illegal context for Host Port in String: " + qString );
                }
                
            // JBOD port J1-J2 maps to 0x80-0x81, master only.
            case 'J':
                // If trying to set a JBOD port
                if( loopId == MAIN_ENCLOSURE_LOOP_PAIR && ( slotId == 0 || slotId == 1) ) {
                    // Check for valid jbod port context
                    checkRange( address, qString, 
                                nextChar, (char) 49, (char) 50);
                    // E.g. "M/C1.J2" gives 128 + 2 - 1 = 0x81.
                    componentId = 128+(nextCharVal - 48) - 1;
                    // Consume the JBOD port digit.
                    nextChar++;
                    // Done with the JBOD port.
                    break;
                } 
                else 
                {
                    // JBOD ports are only accepted on master controllers.
                    throw new DeviceException( 2,
                                               1, 
       "Illegal context for JBOD Port in String: " + qString );
                }
                
            // GBIC G1-G2 maps to 0xB0-0xB1 on both master and slave controllers.
            case 'G':
                // If trying to set a GBIC module
                if( ( slotId == 0 || slotId == 1 || slotId == 0x80 || slotId == 0x81 )) {
                    // Check for valid GBIC context
                    checkRange( address, qString, 
                                nextChar, (char) 49, (char) 50);
                    // E.g. "M/C1.G1" gives 176 + 1 - 1 = 0xB0.
                    componentId = 176+(nextCharVal - 48) - 1;
                    // Consume the GBIC digit.
                    nextChar++;
                    // Done with the GBIC.
                    break;
                } 
                else 
                {
                    // GBICs are only accepted on a controller slot.
                    throw new DeviceException( 2,
                                               1, 
        "Illegal context for LCC GBIC in String: " + qString) ;
                }

            // Only the literal "PM1" is accepted; it is stored as component 0.
            case 'P' :
                // If processor is targeted
                if( loopId == MAIN_ENCLOSURE_LOOP_PAIR && ( slotId == 0 || slotId == 1) ) {
                    // Lets map this to 0x00
                    checkRange( address, qString, nextChar, 'M' );
                    // Step past 'M'.
                    nextChar++;
                    checkRange( address, qString, nextChar, '1' );
                    // "PM1" is stored as component 0x00.
                    componentId = 0;
                    // Step past '1'.
                    nextChar++;
                    // Done with the processor.
                    break;
                } 
                else 
                {
                    // The processor is only accepted on master controllers.
                    throw new DeviceException( 2, 
                                               1, 
        "Illegal context for Processor in String: " + qString) ;
                }

            // Only the literal "VFP" is accepted; it is stored as 0x90.
            case 'V' :
                // If VFP is targeted
                if( loopId == MAIN_ENCLOSURE_LOOP_PAIR && ( slotId == 0 || slotId == 1) ) {
                    // Lets map this to 0x90
                    checkRange( address, qString, nextChar, 'F' );
                    // Step past 'F'.
                    nextChar++;
                    checkRange( address, qString, nextChar, 'P' );
                    // "VFP" is stored as component 0x90.
                    componentId = 144;
                    // Step past 'P'.
                    nextChar++;
                    // Done with the VFP.
                    break;
                } 
                else 
                {
                    // VFP is only accepted on master controllers.
                    throw new DeviceException( 2, 
                                               1, 
        "Illegal context for VFP port in String: " + qString) ;
                }

          // The two branches differ only in message key, so the error names a master or a slave
          // controller.
          default: {
              // Unknown component letter on a master controller gets the "invalidCtrlrFru"
              // message.
              if( loopId == MAIN_ENCLOSURE_LOOP_PAIR ) 
              {
                  // Unknown master controller component
                  Object args[] = new Object[3];
                  // nextChar is already past the letter here, so the reported position is 1-based.
                  args[0] = new Integer( nextChar );
                  // The unknown component letter.
                  args[1] = new Character( compType );
                  // The original quoted input.
                  args[2] = new String( qString );
                  
                  // Expected to throw.
                  HandleException.throwException( 
                                        2,
                                        1,
                                        args,
                                        "invalidCtrlrFru");

              } 
              else
              {
                  // Unknown slave controller component
                  Object args[] = new Object[3];
                  // nextChar is already past the letter here, so the reported position is 1-based.
                  args[0] = new Integer( nextChar );
                  // The unknown component letter.
                  args[1] = new Character( compType );
                  // The original quoted input.
                  args[2] = new String( qString );
                
                  // Expected to throw.
                  HandleException.throwException( 
                                        2,
                                        1,
                                        args,
                                        "invalidLCCFru");
              }
          }
         }
          
          //
          // No other character should be left in String for this
          //
          if (address.length() != nextChar)
              {
                  // Trailing characters after a component, e.g. "M/C1.H12".
                  Object args[] = new Object[2];
                  // nextChar is the index of the first extra character.
                  args[0] = new Integer( nextChar );
                  // The original quoted input.
                  args[1] = new String( qString );

                  // Expected to throw.
                  HandleException.throwException( 
                                            2,
                                            1,
                                                  args,
                                                  "invalidCharsFru");
              }
      }// End outer try
    
      //
      // If an exception was caught by default we assume
      // that you have attempted to access a location with
      // our parsed string which is outside it's length
      // throw an error describing the original string
      // provided by the caller.
      //
      catch ( StringIndexOutOfBoundsException se )
      {
          // Every short-string failure lands here, with only the quoted input as argument.
          Object args[] = new Object[1];
          // The original quoted input.
          args[0] = new String( qString );
          
        // Only StringIndexOutOfBounds is caught; the phantom disk number is checked before it is
        // parsed.
        HandleException.throwException( 
                                2,
                                1,
                                args,
                                "endOfString");
      }
    }

    /**
     * Loop may be 0, 1 or 0xFF (master).
     */
    private static void checkArrayFruLoc (int loop) throws 
                            DeviceException, RemoteException {
        // Throws for any loop other than 0, 1 and 0xFF.
        if (MAIN_ENCLOSURE_LOOP_PAIR != loop && 0 != loop && 1 != loop)
            throw new DeviceException( 2,
                                       1,
                                       "Invalid Loop: " + loop );
    }

    /**
     * Checks the loop first, then the enclosure for that loop kind.
     */
    private static void checkArrayFruLoc (int loop, int enclosure) throws 
                            DeviceException, RemoteException{

        // Loop is checked before the enclosure.
        checkArrayFruLoc (loop);

        // && binds tighter than ||, so this reads: (master and enclosure != 0) or (enclosure
        // outside 0-0xFE and not 0xFF). A master with enclosure 0 passes; a loop 0/1 enclosure may
        // be 0-0xFF.
        if ((loop == MAIN_ENCLOSURE_LOOP_PAIR && ENCLOSURE_ID != enclosure) ||
            ( enclosure < 0 || enclosure > 0xFE ) &&
            ( enclosure != PHANTOM_ENCLOSURE_ID ) )
            throw new DeviceException(2,
                                      1,
                                      "Invalid Enclosure: " + enclosure);               
    }

    /**
     * Slot rules depend on the loop kind. Each check level calls the one above, so a failure at
     * any level stops construction.
     */
    private static void checkArrayFruLoc (int loop, 
            int enclosure, int slot) throws DeviceException, RemoteException {
        //
        // Check enclosure first
        //
        checkArrayFruLoc (loop, enclosure);

        // A phantom slot is its disk index, 0-0x7F (D1-D128).
        if ( enclosure == PHANTOM_ENCLOSURE_ID &&
            ( slot < 0 || slot > 0x7F ) )
                throw new DeviceException(2,
                                          1,
                                          "Invalid Slot: " + slot);

        //
        // Check legal slots for master enclosure 
        //
        if (loop == MAIN_ENCLOSURE_LOOP_PAIR) {

            // Master slots: controllers, disks 0x10-0x1E, MP1, power supplies, or unused.
            switch (slot) {

            // All cases fall through to the break below.
            case UNUSED_FIELD:

            // Master controllers C1-C2.
            case 0x00:
            // Second master controller.
            case 0x01:

            // Master disks D1-D15 run from 0x10 to 0x1E.
            case 0x10:
            // Master disk slot; falls through.
            case 0x11:
            // Master disk slot; falls through.
            case 0x12:
            // Master disk slot; falls through.
            case 0x13:
            
            // Master disk slot; falls through.
            case 0x14:
            // Master disk slot; falls through.
            case 0x15:
            // Master disk slot; falls through.
            case 0x16:
            // Master disk slot; falls through.
            case 0x17:

            // Master disk slot; falls through.
            case 0x18:
            // Master disk slot; falls through.
            case 0x19:
            // Master disk slot; falls through.
            case 0x1a:
            // Master disk slot; falls through.
            case 0x1b:

            // Master disk slot; falls through.
            case 0x1c:
            // Master disk slot; falls through.
            case 0x1d:
            // Master disk D15, the last of the range.
            case 0x1e:

                // MP
            case 0xB0:

                // Power supplies (P1-P2)
            case 0xD0:
            // Second power supply.
            case 0xD1:

                // All listed master slots are legal.
                break;

            // Any other master slot throws.
            default:
                // Rejects any slot not listed for the master enclosure.
                throw new DeviceException(
                                          2,
                                          1,
                                          "Invalid Slot: " + slot);
            }
        } else {
            //
            // Legal slots for slave enclosures
            //
            switch ( slot ) {

            // This list also admits phantom slots 0x00-0x0E; 0x0F-0x7F pass the phantom test above
            // but are rejected here, so the int constructors take fewer phantom disks than the
            // parser.
            case UNUSED_FIELD:
                //
                // Disks must be in the range 0x00 - 0x0E
                //
            case 0x00:
            // Slave disk slot; falls through.
            case 0x01:
            // Slave disk slot; falls through.
            case 0x02:
            // Slave disk slot; falls through.
            case 0x03:
            // Slave disk slot; falls through.
            case 0x04:
            // Slave disk slot; falls through.
            case 0x05:
            // Slave disk slot; falls through.
            case 0x06:
            // Slave disk slot; falls through.
            case 0x07:
            // Slave disk slot; falls through.
            case 0x08:
            // Slave disk slot; falls through.
            case 0x09:
            // Slave disk slot; falls through.
            case 0x0a:
            // Slave disk slot; falls through.
            case 0x0b:
            // Slave disk slot; falls through.
            case 0x0c:
            // Slave disk slot; falls through.
            case 0x0d:
            // Slave disk D15, the last of the range.
            case 0x0e:
                
            // Controller Modules (C1 C2)
            case 0x80:
            // Second slave controller.
            case 0x81:

            // MP1 slot.
            case 0xB0:

            // First power supply.
            case 0xD0:
            // Second power supply.
            case 0xD1:
                // All listed slave slots are legal.
                break;
                
            // Any other slave slot throws.
            default:
                // Rejects any slot not listed for a slave enclosure.
                throw new DeviceException( 2,
                                           1,
                                           "Invalid Slot: " + slot );
            }
        }
    }

    /**
     * A component is only legal under a controller or power supply slot, and only from that kind's
     * list.
     */
    private static void checkArrayFruLoc(int loop, 
                                 int enclosure, 
                                 int slot,
                                 int comp ) throws DeviceException,
                                             RemoteException {
        //
        // Check everything down to slot first
        //
        checkArrayFruLoc(loop, enclosure, slot);
            
        // Phantom enclosures never carry a component.
        if ( enclosure == PHANTOM_ENCLOSURE_ID &&
            comp != UNUSED_FIELD )
            throw new DeviceException(
                                      2,
                                      1,
                                      "Invalid Component: " + comp);
        // Master enclosure: the component list depends on the slot.
        if (loop == MAIN_ENCLOSURE_LOOP_PAIR) {
            // Only controllers and power supplies may be named here.
            switch (slot) {
            // Master controller C1.
            case 0x00:  // C1  
            // Master controller C2.
            case 0x01:  // C2
                // Unlike the parser, only DIMMs 0x10-0x11 are listed, so M3 and M4 parse but
                // cannot be built from ints.
                switch (comp) {

                // All cases fall through to the break below.
                case UNUSED_FIELD:
                    //
                    // Processors
                    //
                case 0x00:   // PM1
                    //
                    // DIMM's
                    //
                case 0x10:  // DIMM 0
                // Second DIMM.
                case 0x11:  // Dimm 1
                    //
                    // Host Ports
                    //
                case 0x70: // Host Port 0
                // Second host port.
                case 0x71: // Host Port 1
                    //
                    // NVRAM's
                    //
                case 0x50:  // Battery 0
                // Second NVRAM battery.
                case 0x51:  // Battery 1
                    //
                    // JBOD Ports
                    //
                case 0x80:  // JBOD Port 0
                // Second JBOD port.
                case 0x81:  // JBOD Port 1
                    //
                    // GBIC Modules
                    //
                case 0xB0:  // GBIC Module 0
                // Second GBIC module.
                case 0xB1:  // GBIC Module 1
                    // 
                case 0x90:   // VFP
                    // All listed controller components are legal.
                    break;

                // Any other controller component throws.
                default:
                    // Rejects any component not listed for a master controller.
                    throw new DeviceException(
                                              2,
                                              1,
                                              "Invalid Component: " + comp);
                }
                // Leaves the slot switch.
                break;
                
            // Power supplies accept any component value, including the fan codes 0xE0-0xE1 that
            // getString prints.
            case 0xD0:
            // Second power supply.
            case 0xD1:
                // Any component is accepted under a power supply.
                break;
                
            // Disks, MP1 and an unused slot reject every value here, even UNUSED_FIELD, so those
            // locations cannot go through the four- and five-argument constructors.
            default:
                // Rejects any component under this slot.
                throw new DeviceException(
                                          2,
                                          1,
                                          "Invalid Component: " + comp);
            }
        } else {
            // Slave enclosure: the component list depends on the slot.
            switch (slot) {

            // Slave controller C1.
            case 0x80:  // C1  
            // Slave controller C2.
            case 0x81:  // C2
                // Slave controllers take only host ports and GBICs.
                switch (comp) {

                // All cases fall through to the break below.
                case UNUSED_FIELD:
                    //
                    // Host Ports
                    //
                case 0x70: // Host Port 0
                // Second host port.
                case 0x71: // Host Port 1
                    //
                    // GBIC Modules
                    //
                case 0xB0:  // GBIC Module 0
                // Second GBIC module.
                case 0xB1:  // GBIC Module 1
                    // All listed slave controller components are legal.
                    break;

                // Any other slave controller component throws.
                default:
                    // Rejects any component not listed for a slave controller.
                    throw new DeviceException(2,
                                              1,
                                              "Invalid Component: " + comp);
                }
                // Leaves the slot switch.
                break;
                
            // Power supplies accept any component value.
            case 0xD0:
            // Second power supply.
            case 0xD1:
                // Any component is accepted under a power supply.
                break;
                
            // Same as the master case: any other slot, even with component UNUSED_FIELD, throws.
            default:
                // Rejects any component under this slot.
                throw new DeviceException(2,
                                          1,
                                          "Invalid Component: " + comp);
            }
        }
    }

    /**
     * Full check for the five-argument constructor.
     */
    private static void checkArrayFruLoc(int loop, 
                                 int enclosure, 
                                 int slot,
                                 int comp,
                                 int subComp ) throws DeviceException,
                                                 RemoteException {
        //
        // Check everything up through the component
        //
        checkArrayFruLoc(loop, enclosure, slot, comp);

        //
        // Subcomponents are not supported,
        // therefore they must equal UNUSED_FIELD
        //
        if ( subComp != UNUSED_FIELD )
            throw new DeviceException(2,
                                      1,
                                      "Invalid SubComponent: " + subComp);
    }

    /**
     * Single-character range check, inclusive at both ends. Reports the position 1-based. Throws
     * StringIndexOutOfBounds when pos is past the end, which the parser's catch relies on.
     */
    private static void checkRange( String s, String outString, int pos, 
                            char lowVal, char hiVal )
                                         throws DeviceException,RemoteException {
        
        // Throws StringIndexOutOfBounds when pos is past the end.
        char nextCharVal = s.charAt( pos );
        
        // Inclusive on both ends.
        if ( (nextCharVal < lowVal) ||
             (nextCharVal > hiVal) )
            {              
                // Arguments in message order: low, high, 1-based position, found character, quoted
                // input.
                Object args[] = new Object[5];
                // Low bound.
                args[0] = new Character( lowVal );
                // High bound.
                args[1] = new Character( hiVal );
                // 1-based position.
                args[2] = new Integer( pos + 1 );
                // The character found.
                args[3] = new Character ( nextCharVal );
                // The original quoted input.
                args[4] = new String( outString );
                //
                // Next character is out of range.
                //
                HandleException.throwException( 
                                        2,
                                        1,
                                        args,
                                        "invalidSlots");
            }
    }

    /**
     * Exact single-character match. Uses the "invalidSlot" message key, unlike the range variant's
     * "invalidSlots".
     */
    private static void checkRange( String s, String outString, int pos, 
                            char val )
                                         throws DeviceException,RemoteException {
        
        // Throws StringIndexOutOfBounds when pos is past the end.
        char nextCharVal = s.charAt( pos );
        
        // Exact match required.
        if ( nextCharVal != val) 
            {              
                // Arguments in message order: expected character, 1-based position, found
                // character, quoted input.
                Object args[] = new Object[4];
                // The expected character.
                args[0] = new Character( val );
                // 1-based position.
                args[1] = new Integer( pos + 1 );
                // The character found.
                args[2] = new Character ( nextCharVal );
                // The original quoted input.
                args[3] = new String( outString );
                //
                // Next character does not match.
                //
                HandleException.throwException( 
                                        2,
                                        1,
                                        args,
                                        "invalidSlot");
            }
    }

    /**
     * Checks that digits characters from pos form an integer within [lowVal, hiVal]. With digits 0
     * the empty text fails to parse and is reported as invalid characters. A sign such as "+5"
     * parses as a number.
     */
    private static void checkRange( String s,
                                    String outString,
                                    int pos, 
                                    int digits, 
                                    String lowVal, 
                                    String hiVal ) 
        throws DeviceException, RemoteException {
            
        //
        // Check for a valid number
        //
        Integer val = null;
            
        // Uses Integer parsing, so "D015" passes as 15.
        try {
            // An empty substring fails to parse and lands in the catch.
            val = new Integer( s.substring( pos, pos + digits ) );
        }
        catch ( NumberFormatException n ) 
        {
            // Arguments in message order: 1-based position, quoted input.
            Object args[] = new Object[2];
            
            // 1-based position.
            args[0] = new Integer( pos + 1 );
            // The original quoted input.
            args[1] = new String( outString );

        // Expected to throw. If it returned, val would still be null below.
        HandleException.throwException( 
                                2,
                                1,
                                args,
                                "invalidCharsFru");
        }

        //
        // Check if the Range matches
        //
        Integer high = new Integer( hiVal );
        // The bounds come in as strings and are parsed the same way as the value.
        Integer low = new Integer( lowVal );
            
        // Inclusive on both ends.
        if ( (val.intValue() < low.intValue()) ||
             (val.intValue() > high.intValue()) )
            {              
                // Arguments in message order: low, high, 1-based position, value found, quoted
                // input.
                Object args[] = new Object[5];
                // Low bound.
                args[0] = new String( lowVal );
                // High bound.
                args[1] = new String( hiVal );
                // 1-based position.
                args[2] = new Integer( pos + 1 );
                // The parsed value.
                args[3] = val;
                // The original quoted input.
                args[4] = new String( outString );
                //
                // Next string is out of range.
                //
                HandleException.throwException(
                                   2,
                                   1,
                                   args,
                                   "invalidSlots");
            }
    }

  //
  // Return the component type for this object's location.
  //
    public int getComponentType( ) throws RemoteException
    {
        
        // Returns a numeric kind code that depends only on the stored ids. 0 means an enclosure
        // pair that matches nothing; 25 is the enclosure itself; deeper levels override it.
        GTrace.trace( this, 4, "getComponentType(" + loopId + ":"
                      + enclosureId + ":" + slotId + ":"
                      + componentId + ")" );
        
        // Default for any location that is not recognized
        int compType  = 0;

        // Master enclosure or numbered slave enclosure
        if ( ( ( loopId == MAIN_ENCLOSURE_LOOP_PAIR &&
                 enclosureId == ENCLOSURE_ID ) || 
               ( ( loopId == 0 || loopId == 1 ) &&
                 ( enclosureId >= 0 && enclosureId <= 0xFE) ) ) )
          {
             // Master or numbered slave enclosure.
             compType = 25;
          }
        // Else, check phantom enclosures on a loop
        else if ( loopId != MAIN_ENCLOSURE_LOOP_PAIR && enclosureId == PHANTOM_ENCLOSURE_ID )
        {
            // A phantom enclosure with no slot stays 25.
            compType = 25;
            
            // A phantom slot in the range 0x00-0x7F
            if ( slotId >= 0x00 && slotId <= 0x7F )
                compType = 22;
        }
        else {
          // Unrecognised enclosure: the 0 default is returned without looking at the slot.
          return compType;
        }
        //
        // Now check slots in terms of a master or slave 
        //
        if ( loopId == MAIN_ENCLOSURE_LOOP_PAIR )
          {
            // With loopId 0xFF the enclosure is the master, so master slot codes apply.
            switch ( slotId )
              {
              // First master controller.
              case 0x00:        // Controller C1
              // Second master controller.
              case 0x01:        // Controller C2
                  // A bare master controller; a known component below overrides it.
                  compType = 1;
                  // A component code not listed leaves 1, the value for the controller.
                  switch(componentId)
                    {
                    // No component: the code for the controller itself.
                    case UNUSED_FIELD : 
                        // Keeps the controller code.
                        break;
                    // Processor PM1.
                    case 0x00 : // Processor
                        // Kind code for the processor.
                        compType = 2;
                        // Done.
                        break;
                    // First DIMM.
                    case 0x10 : // First Dimm     
                    // Second DIMM.
                    case 0x11 : // Second Dimm
                        // Kind code for a DIMM.
                        compType = 4;
                        // Done.
                        break;
                    // First NVRAM battery.
                    case 0x50 : // First NVRAM Battery
                    // Second NVRAM battery.
                    case 0x51 : // Second NVRAM Battery
                        // Kind code for a battery.
                        compType = 10;
                        // Done.
                        break;
                    // First host port.
                    case 0x70 : // First Host Port
                    // Second host port.
                    case 0x71 : // Second Host Port
                        // Kind code for a host port.
                        compType = 23;
                        // Done.
                        break;
                    // First JBOD port.
                    case 0x80 : // First JBOD Port
                    // Second JBOD port.
                    case 0x81 : // Second JBOD Port
                        // Kind code for a JBOD port.
                        compType = 24;
                        // Done.
                        break;
                    // VFP.
                    case 0x90 : // VFP
                        // Kind code for the VFP.
                        compType = 30;
                        // Done.
                        break;
                    // First GBIC module.
                    case 0xB0 : // First GBIC Module
                    // Second GBIC module.
                    case 0xB1 : // Second GBIC Module
                        // Kind code for a GBIC.
                        compType = 15;
                        // Done.
                        break;
                        
                    // Any other component keeps the controller code.
                    default:
                        // Keeps the controller code.
                        break;
                    }
                 
                 // Leaves the slot switch.
                 break;
              // Master disks D1-D15.
              case 0x10: // Disks D1-D15
              // Master disk slot; falls through.
              case 0x11:
              // Master disk slot; falls through.
              case 0x12:
              // Master disk slot; falls through.
              case 0x13:
              // Master disk slot; falls through.
              case 0x14:
              // Master disk slot; falls through.
              case 0x15:
              // Master disk slot; falls through.
              case 0x16:
              // Master disk slot; falls through.
              case 0x17:
              // Master disk slot; falls through.
              case 0x18:
              // Master disk slot; falls through.
              case 0x19:
              // Master disk slot; falls through.
              case 0x1A:
              // Master disk slot; falls through.
              case 0x1B:
              // Master disk slot; falls through.
              case 0x1C:
              // Master disk slot; falls through.
              case 0x1D:
              // Master disk D15.
              case 0x1E:
                  // Disks share kind code 22 with phantom disks.
                  compType = 22;
                  // Done.
                  break;
              // MP1 slot.
              case 0xB0: // MP1
                  // Kind code for MP1.
                  compType = 29;
                  // Done.
                  break;
              // First power supply.
              case 0xD0 : // First power supply     
                  // Kind code for a power supply.
                  compType = 19;
                // Done.
                break;     
              // Second power supply.
              case 0xD1 : // Second power supply 
                  // Kind code for a power supply.
                  compType = 19;
                  // Done.
                  break;

              // No slot keeps 25, the master enclosure.
              case UNUSED_FIELD :  // -1
              // Any other slot keeps the enclosure code.
              default: 
                  // Keeps the enclosure code.
                  break;
              }
          }
        else // it's a fibre loop slave
          {
              // Phantom enclosures also fall into this branch: slots 0x00-0x0E give 22 again, and
              // the other phantom slots keep the 22 or 25 set above.
              switch( slotId )
              {
              // Slave disks D1-D15.
              case 0x00: // Disks D1-D15
              // Slave disk slot; falls through.
              case 0x01:
              // Slave disk slot; falls through.
              case 0x02:
              // Slave disk slot; falls through.
              case 0x03:
              // Slave disk slot; falls through.
              case 0x04:
              // Slave disk slot; falls through.
              case 0x05:
              // Slave disk slot; falls through.
              case 0x06:
              // Slave disk slot; falls through.
              case 0x07:
              // Slave disk slot; falls through.
              case 0x08:
              // Slave disk slot; falls through.
              case 0x09:
              // Slave disk slot; falls through.
              case 0x0A:
              // Slave disk slot; falls through.
              case 0x0B:
              // Slave disk slot; falls through.
              case 0x0C:
              // Slave disk slot; falls through.
              case 0x0D:
              // Slave disk D15.
              case 0x0E:
                  // Kind code for a disk.
                  compType = 22;
                  // Done.
                  break;    
  
              // First slave controller.
              case 0x80: // Controller C1
              // Second slave controller.
              case 0x81: // Controller C2
                  // A slave controller has its own kind code, 21, separate from the master's 1.
                  compType = 21;
                  // A component code not listed leaves 21.
                  switch(componentId)
                    {
                    // No component: the code for the slave controller itself.
                    case UNUSED_FIELD : 
                        // Keeps the slave controller code.
                        break;
                    // First host port.
                    case 0x70 : // First Host Port
                    // Second host port.
                    case 0x71 : // Second Host Port
                        // Kind code for a host port.
                        compType = 23;
                        // Done.
                        break;
                    // First GBIC module.
                    case 0xB0 : // First GBIC Module
                    // Second GBIC module.
                    case 0xB1 : // Second GBIC Module
                        // Kind code for a GBIC.
                        compType = 15;
                        // Done.
                        break;
                        
                    // Any other component keeps the slave controller code.
                    default:
                        // Keeps the slave controller code.
                        break;
                    }     
                  // Leaves the slot switch.
                  break;

              // MP1 slot.
              case 0xB0: // MP1
                  // Kind code for MP1.
                  compType = 29;
                  // Done.
                  break;

              // First power supply.
              case 0xD0 : // First power supply     
                  // Kind code for a power supply.
                  compType = 19;
                // Done.
                break;     
              // Second power supply.
              case 0xD1 : // Second power supply 
                  // Kind code for a power supply.
                  compType = 19;
                  // Done.
                  break;

              // No slot keeps the enclosure code.
              case UNUSED_FIELD :  // -1
              // Any other slot keeps the code set above.
              default: 
                  // Keeps the code set above.
                  break;
              }
        }
        // Returns the deepest kind that was recognised.
        return(compType);
    }
  //
  // Return the string representation of this ArrayFruLocation object.
  //
  public String getString( ) throws RemoteException 
  {

      // Builds the text form the string constructor parses. Digits come from adding 48 ('0') to a
      // 1-based index, so only single-digit indexes print correctly.
      GTrace.trace( this, 4, "getString()" );
      
      // Collects the text form.
      StringBuffer sb = new StringBuffer();
      
      // Not used in this method.
      int nextChar = 0;

 // Represent the enclosure type 
      if( ( loopId == 0 || loopId == 1 ) && enclosureId == PHANTOM_ENCLOSURE_ID )
      {
          //
          // Enclosure is a phantom loop enclosure  'P[`n`]'  
          //
          sb.append( "P" + (char) (loopId + 65) );

          // Slot is included
          if (slotId != UNUSED_FIELD )
              {
                  // Disk drive
                  sb.append("/D" + (slotId + 1));
              } 
      } // End marker for `P'
      
      else if (loopId == MAIN_ENCLOSURE_LOOP_PAIR){
          //
          // Enclosure is a Master (main) enclosure -  `M'
          //
          sb.append( "M" );

          // Check if a slot descriptor is present
          if (slotId != UNUSED_FIELD) 
              {
              // Separator before the slot.
              sb.append('/');

            // Slot codes not listed leave just "M/" at the end.
            switch( slotId )
              {      
              // First master controller.
              case 0x00 : // First Controller
              // Second master controller.
              case 0x01 : // Second Controller
                  // Cx - 0x00-0x01
                  sb.append( "C" + (char) (slotId + 1 + 48) );
                  
                  // Separator before a controller component
                  if( componentId != UNUSED_FIELD)
                      sb.append( '.' );
                  
                  // Check if this is a controller FRU
                  switch (componentId)
                      {
                      // No component.
                      case UNUSED_FIELD : 
                          // Nothing more to append.
                          break;
                          // Processor
                      case 0x00 : 
                          // The processor prints as "PM1".
                          sb.append( "PM1" );
                          // Done.
                          break;
                      // First DIMM.
                      case 0x10 : // First Dimm
                      // Second DIMM.
                      case 0x11 : // Second Dimm
                          // E.g. 0x11 prints as "M2".
                          sb.append( "M" + 
                                     (char)(componentId-16 + 1 + 48) );
                          // Done.
                          break;
                      // First NVRAM battery.
                      case 0x50 : // First NVRAM Battery
                      // Second NVRAM battery.
                      case 0x51 : // Second NVRAM Battery
                          // E.g. 0x51 prints as "B2".
                          sb.append( "B" + 
                                     (char)(componentId-80 + 1 + 48) );
                          // Done.
                          break;
                      // First host port.
                      case 0x70 : // First Host Port
                      // Second host port.
                      case 0x71 : // Second Host Port
                          // E.g. 0x70 prints as "H1".
                          sb.append( "H" + 
                                     (char)(componentId-112 + 1 + 48) );
                          // Done.
                          break;
                      // First JBOD port.
                      case 0x80 : // First JBOD Port
                      // Second JBOD port.
                      case 0x81 : // Second JBOD Port
                          // E.g. 0x81 prints as "J2".
                          sb.append( "J" + 
                                     (char)(componentId-128 + 1 + 48) );
                          // Done.
                          break;
                      // VFP.
                      case 0x90 : // VFP
                          // The VFP prints as "VFP".
                          sb.append ( "VFP" );
                          // Done.
                          break;
                      // First GBIC module.
                      case 0xB0 : // First GBIC Module
                      // Second GBIC module.
                      case 0xB1 : // Second GBIC Module
                          // E.g. 0xB1 prints as "G2".
                          sb.append( "G" + 
                                     (char)(componentId-176 + 1 + 48) );
                          // Done.
                          break;
                          
                      // An unknown component leaves a trailing '.'.
                      default: 
                          // Nothing appended.
                          break;
                      }
                  // Leaves the slot switch.
                  break;
                
              // Master disks D1-D15.
              case 0x10: // Disks D1-D15
              // Master disk slot; falls through.
              case 0x11:
              // Master disk slot; falls through.
              case 0x12:
              // Master disk slot; falls through.
              case 0x13:
              // Master disk slot; falls through.
              case 0x14:
              // Master disk slot; falls through.
              case 0x15:
              // Master disk slot; falls through.
              case 0x16:
              // Master disk slot; falls through.
              case 0x17:
              // Master disk slot; falls through.
              case 0x18:
              // Master disk slot; falls through.
              case 0x19:
              // Master disk slot; falls through.
              case 0x1A:
              // Master disk slot; falls through.
              case 0x1B:
              // Master disk slot; falls through.
              case 0x1C:
              // Master disk slot; falls through.
              case 0x1D:
              // Master disk D15.
              case 0x1E:
                  // Disk numbers print in decimal, so two digits are fine: 0x1E prints as "D15".
                  sb.append( "D" + ( slotId - 16  + 1 ) );
                  // Done.
                  break;

              // MP1 slot.
              case 0xB0 : // MP1
                  // 0xB0 prints as "MP1".
                  sb.append( "MP" + (char)(slotId - 176 + 1 + 48) );
                  // Done.
                  break;
                
              // Power supplies 1, and 2
              case 0xD0 : // First Power Supply
                  // 0xD0 prints as "P1".
                  sb.append( "P" + 
                             (char)(slotId-208 + 1+ 48) );//off by 48 characters for 0-9 as a char
                  // A '.' goes in for any component, so an unknown one leaves a trailing '.'.
                  sb.append( componentId == UNUSED_FIELD ? "" : "." );
                  // Only fan components print under a power supply.
                  switch (componentId)
                      {
                      // No component.
                      case UNUSED_FIELD : 
                          // Nothing more to append.
                          break;
                      // First power supply fan.
                      case 0xE0 : // First PS fan
                      // Second power supply fan.
                      case 0xE1 : // Second PS fan
                          // Fans 0xE0-0xE1 print as F1-F2; the parser has no form for them, so
                          // such a string does not round-trip.
                          sb.append( "F" + 
                                     (char)(componentId-224 + 1+ 48)); 
                          // Done.
                          break;
                          
                      // Any other component prints nothing after the '.'.
                      default: 
                          // Nothing appended.
                          break;
                      }
                  // Done.
                  break;
                
              case 0xD1 : // Second Power Supply
                  // 0xD1 prints as "P2".
                  sb.append( "P" + (char)(slotId - 208 + 1 + 48) );//off by 48 characters for 0-9 as a char
                  // A '.' goes in for any component.
                  sb.append( componentId == UNUSED_FIELD ? "" : "." );
                  // Only fan components print under a power supply.
                  switch (componentId)
                      {
                      // No component.
                      case UNUSED_FIELD : 
                          // Nothing more to append.
                          break;
                      // First power supply fan.
                      case 0xE0 : // First PS fan
                      // Second power supply fan.
                      case 0xE1 : // Second PS fan
                          // Fans print as F1-F2.
                          sb.append( "F" + (char)(componentId - 224+ 1+ 48));  
                          // Done.
                          break;
                          
                      // Any other component prints nothing after the '.'.
                      default: 
                          // Nothing appended.
                          break;
                      }
                  // Done.
                  break;
                
              // Not reached, since the slot was checked above.
              case UNUSED_FIELD : 
              // Any other slot prints nothing.
              default : 
                  // Nothing appended.
                  break;
                }
            }
          else // there is no slot specifed.
              {
                  // Master with no slot prints "M".
                  return new String( sb );
              }  
      } // End if master enclosure
      else  
      {
          //
          // Enclosure is a component loop  'J[`n`]'  
          //
          sb.append( "J" + 
                     ((char)(65 + loopId) + Integer.toString( enclosureId )) );
      
          //
          // Slot is included
          if (slotId != UNUSED_FIELD )
          {
              // Separator before the slot.
              sb.append( '/' );
              // Slot codes not listed leave a trailing '/'.
              switch( slotId )
              {
              // Slave disks D1-D15.
              case 0x00: 
              // Slave disk slot; falls through.
              case 0x01:
              // Slave disk slot; falls through.
              case 0x02:
              // Slave disk slot; falls through.
              case 0x03:
              // Slave disk slot; falls through.
              case 0x04:
              // Slave disk slot; falls through.
              case 0x05:
              // Slave disk slot; falls through.
              case 0x06:
              // Slave disk slot; falls through.
              case 0x07:
              // Slave disk slot; falls through.
              case 0x08:
              // Slave disk slot; falls through.
              case 0x09:
              // Slave disk slot; falls through.
              case 0x0A:
              // Slave disk slot; falls through.
              case 0x0B:
              // Slave disk slot; falls through.
              case 0x0C:
              // Slave disk slot; falls through.
              case 0x0D:
              // Slave disk D15.
              case 0x0E:
                  // Disk Slot
                  sb.append( "D" + ( slotId + 1) );
                  // note, no `.`
                  break;
              // First slave controller.
              case 0x80: // Controller C1
                  // 0x80 prints as "C1".
                  sb.append( "C" + (char)(slotId - 128 + 1 + 48) );
                 
                  // Separator before a controller component
                  if( componentId != UNUSED_FIELD)
                      sb.append( '.' );
                  
                  // Check if this is a controller FRU
                  switch (componentId)
                  {
                  // No component.
                  case UNUSED_FIELD : 
                      // Nothing more to append.
                      break;
                  // First host port.
                  case 0x70 : // First Host Port
                  // Second host port.
                  case 0x71 : // Second Host Port
                      // E.g. 0x71 prints as "H2".
                      sb.append( "H" + 
                                 (char)(componentId-112 + 1 + 48) );
                      // Done.
                      break;
                  // First GBIC module.
                  case 0xB0 : // First GBIC Module
                  // Second GBIC module.
                  case 0xB1 : // Second GBIC Module
                      // E.g. 0xB0 prints as "G1".
                      sb.append( "G" + 
                                 (char)(componentId-176 + 1 + 48) );
                      // Done.
                      break;
                      
                  // An unknown component leaves a trailing '.'.
                  default: 
                      // Nothing appended.
                      break;
                  }
                  // Done.
                  break;
                
              // Second slave controller.
              case 0x81: // Controller C2
                  // 0x81 prints as "C2".
                  sb.append( "C" + (char)(slotId - 128 + 1 + 48) );

                  // Separator before a controller component
                  if( componentId != UNUSED_FIELD)
                      sb.append( '.' );
                 
                // Check if this is a controller FRU
                  switch (componentId)
                  {
                  // No component.
                  case UNUSED_FIELD : 
                      // Nothing more to append.
                      break;
                  // First host port.
                  case 0x70 : // First Host Port
                  // Second host port.
                  case 0x71 : // Second Host Port
                      // Host ports print as H1-H2.
                      sb.append( "H" + 
                                 (char)(componentId-112 + 1 + 48) );
                      // Done.
                      break;
                  // First GBIC module.
                  case 0xB0 : // First GBIC Module
                  // Second GBIC module.
                  case 0xB1 : // Second GBIC Module
                      // GBICs print as G1-G2.
                      sb.append( "G" + 
                                 (char)(componentId-176 + 1 + 48) );
                      // Done.
                      break;
                      
                  // An unknown component leaves a trailing '.'.
                  default: 
                      // Nothing appended.
                      break;
                  }
                  // Done.
                  break;

              // MP1 slot.
              case 0xB0 : // MP1
                  // 0xB0 prints as "MP1".
                  sb.append( "MP" + (char)(slotId - 176 + 1 + 48) );
                  // Done.
                  break;
                
              // Power supplies 1, and 2
              case 0xD0 : // First Power Supply
                  // 0xD0 prints as "P1".
                  sb.append( "P" + 
                             (char)(slotId-208 + 1+ 48) );//off by 48 characters for 0-9 as a char
                  // A '.' goes in for any component.
                  sb.append( componentId == UNUSED_FIELD ? "" : "." );
                  // Only fan components print under a power supply.
                  switch (componentId)
                  {
                  // No component.
                  case UNUSED_FIELD : 
                      // Nothing more to append.
                      break;
                  // First power supply fan.
                  case 0xE0 : // First PS fan
                  // Second power supply fan.
                  case 0xE1 : // Second PS fan
                      // Fans print as F1-F2.
                      sb.append( "F" + 
                                 (char)(componentId-224 + 1+ 48)); 
                      // Done.
                      break;
                          
                  // Any other component prints nothing after the '.'.
                  default: 
                      // Nothing appended.
                      break;
                  }
                  // Done.
                  break;
                
              // Second power supply.
              case 0xD1 : // Second Power Supply
                  // 0xD1 prints as "P2".
                  sb.append( "P" + 
                             (char)(slotId - 208 + 1 + 48) );//off by 48 characters for 0-9 as a char
                  // A '.' goes in for any component.
                  sb.append( componentId == UNUSED_FIELD ? "" : "." );
                  // Only fan components print under a power supply.
                  switch (componentId)
                  {
                  // No component.
                  case UNUSED_FIELD : 
                      // Nothing more to append.
                      break;
                  // First power supply fan.
                  case 0xE0 : // First PS fan
                  // Second power supply fan.
                  case 0xE1 : // Second PS fan
                      // Fans print as F1-F2.
                      sb.append( "F" + 
                                 (char)(componentId - 224+ 1+ 48));  
                      // Done.
                      break;
                          
                  // Any other component prints nothing after the '.'.
                  default: 
                      // Nothing appended.
                      break;
                  }
                  // Done.
                  break;
                
              // Not reached, since the slot was checked above.
              case UNUSED_FIELD : 
              // Any other slot leaves just the '/'.
              default : 
                  // Nothing appended.
                  break;
              }
              
          }
      } // End slave enclosure

    // Returns the text form built above.
    return new String( sb );
    
  }

    /**
     * Raw stored id; -1 only if the string constructor threw before setting it.
     */
    public int getLoopId ( ) throws RemoteException {
      // Traced at level 4 like the rest of the class.
      GTrace.trace( this, 4, "getLoopId()" );
      // Returns the stored loop id.
      return loopId;
    }

  /**
   * Raw stored enclosure id; 0xFF marks a phantom enclosure.
   */
  public int getEnclosureId ( ) throws RemoteException {
      // Traced at level 4 like the rest of the class.
      GTrace.trace( this, 4, "getEnclosureId()" );
      // Returns the stored enclosure id.
      return enclosureId;
  }
  /**
   * Raw stored slot code, or UNUSED_FIELD when no slot is set.
   */
  public int getSlotId ( ) throws RemoteException {
      // Traced at level 4 like the rest of the class.
      GTrace.trace( this, 4, "getSlotId()" );
      // Returns the stored slot code.
      return slotId;
  }
  /**
   * Raw stored component code, or UNUSED_FIELD when no component is set.
   */
  public int getComponentId ( ) throws RemoteException {
      // Traced at level 4 like the rest of the class.
      GTrace.trace( this, 4, "getComponentId()" );
      // Returns the stored component code.
      return componentId;
  }
  /**
   * Always UNUSED_FIELD, given the constructors' checks.
   */
  public int getSubComponentId ( ) throws RemoteException {
      // Traced at level 4 like the rest of the class.
      GTrace.trace( this, 4, "getSubComponentId()" );
      // Returns the stored subcomponent code.
      return subComponentId;
  }
}
