/*
 * Reads and writes values at bit granularity inside byte arrays. Within a byte, bit 7 is the most
 * significant bit, and lower array indexes are more significant, so a field runs from (start_byte,
 * start_bit) down to (end_byte, end_bit). Getters walk the bytes forward and append each slice to
 * the result. Setters walk backward from the end byte, storing the value's low bits first and
 * leaving bits outside the field unchanged. Further helpers handle whole-byte longs, fixed-width
 * strings, single flag bits and bit sets, and main runs printed self-tests.
 */
package com.hp.HpPanDev.Array2001Obj;

import java.util.BitSet;

//=============================================================================================================
public class CBitOps
{
	/**
	 * Self-test driver that prints one Succeeded or FAIL line per case. The buffers are reused
	 * between cases, so each case sets every byte it reads or must first zero the buffer.
	 */
	public static void main( String args[] )
	{
		byte[] buf = new byte[ 20 ];

		System.out.println( "*** Test CBitOps.getInt ***" );
		buf[ 0 ] = (byte)0x01;
		doGetIntTest( 1, 1, getInt( buf, 0 , 0, 0, 0 ) );
		buf[ 0 ] = (byte)0x02;
		doGetIntTest( 2, 1, getInt( buf, 0 , 1, 0, 1 ) );
		buf[ 0 ] = (byte)0x04;
		doGetIntTest( 3, 1, getInt( buf, 0 , 2, 0, 2 ) );
		buf[ 0 ] = (byte)0x08;
		doGetIntTest( 4, 1, getInt( buf, 0 , 3, 0, 3 ) );
		buf[ 0 ] = (byte)0x10;
		doGetIntTest( 5, 1, getInt( buf, 0 , 4, 0, 4 ) );
		buf[ 0 ] = (byte)0x20;
		doGetIntTest( 6, 1, getInt( buf, 0 , 5, 0, 5 ) );
		buf[ 0 ] = (byte)0x40;
		doGetIntTest( 7, 1, getInt( buf, 0 , 6, 0, 6 ) );
		buf[ 0 ] = (byte)0x80;
		doGetIntTest( 8, 1, getInt( buf, 0 , 7, 0, 7 ) );
		buf[ 0 ] = (byte)0x3;
		doGetIntTest( 9, 3, getInt( buf, 0 , 1, 0, 0 ) );
		buf[ 0 ] = (byte)0x6;
		doGetIntTest( 10, 3, getInt( buf, 0 , 2, 0, 1 ) );
		buf[ 0 ] = (byte)0xC;
		doGetIntTest( 11, 3, getInt( buf, 0 , 3, 0, 2 ) );
		buf[ 0 ] = (byte)0x18;
		doGetIntTest( 12, 3, getInt( buf, 0 , 4, 0, 3 ) );
		buf[ 0 ] = (byte)0x30;
		doGetIntTest( 13, 3, getInt( buf, 0 , 5, 0, 4 ) );
		buf[ 0 ] = (byte)0x60;
		doGetIntTest( 14, 3, getInt( buf, 0 , 6, 0, 5 ) );
		buf[ 0 ] = (byte)0xC0;
		doGetIntTest( 15, 3, getInt( buf, 0 , 7, 0, 6 ) );
		// The field spans bit 0 of byte 0 and bit 7 of byte 1, giving the two-bit value 11b = 3.
		buf[ 0 ] = (byte)0x1; buf[ 1 ] = (byte)0x80;
		doGetIntTest( 16, 3, getInt( buf, 0 , 0, 1, 7 ) );
		buf[ 0 ] = (byte)0x00; buf[ 1 ] = (byte)0x01; buf[ 2 ] = (byte)0x80;
		doGetIntTest( 17, 3, getInt( buf, 1 , 0, 2, 7 ) );
		buf[ 0 ] = (byte)0x1; buf[ 1 ] = (byte)0x00; buf[ 2 ] = (byte)0x00;
		// Same span as case 16, but byte 1 bit 7 is now 0, so the result is 10b = 2.
		doGetIntTest( 18, 2, getInt( buf, 0 , 0, 1, 7 ) );
		buf[ 0 ] = (byte)0x00; buf[ 1 ] = (byte)0xFE; buf[ 2 ] = (byte)0x99; 
		buf[ 3 ] = (byte)0x7F; buf[ 4 ] = (byte)0x00;
		// Trace: byte 1 bits 1..0 of 0xFE give 2; byte 2 adds all of 0x99, giving 2<<8|153 = 665;
		// byte 3 bits 7..6 of 0x7F give 1, giving 665<<2|1 = 2661.
		doGetIntTest( 19, 2661, getInt( buf, 1 , 1, 3, 6 ) );
		buf[ 0 ] = (byte)0x00; buf[ 1 ] = (byte)0x02; buf[ 2 ] = (byte)0x99; 
		buf[ 3 ] = (byte)0x40; buf[ 4 ] = (byte)0x00;
		doGetIntTest( 20, 2661, getInt( buf, 1 , 1, 3, 6 ) );
		buf[ 0 ] = (byte)0x01; buf[ 1 ] = (byte)0xFF; buf[ 2 ] = (byte)0x00; 
		buf[ 3 ] = (byte)0x00; buf[ 4 ] = (byte)0x00;
		// Bit 0 of byte 0 (1) followed by all eight bits of byte 1 (0xFF) gives 1<<8|255 = 511.
		doGetIntTest( 21, 511, getInt( buf, 0 , 0, 1, 0 ) );
		buf[ 0 ] = (byte)0x70; buf[ 1 ] = (byte)0x00; buf[ 2 ] = (byte)0x00; 
		buf[ 3 ] = (byte)0x00; buf[ 4 ] = (byte)0x00;	
		doGetIntTest( 22, 7, getInt( buf, 0 , 6, 0, 4 ) );
		buf[ 0 ] = (byte)0x00; buf[ 1 ] = (byte)0x70; buf[ 2 ] = (byte)0x00; 
		buf[ 3 ] = (byte)0x00; buf[ 4 ] = (byte)0x00;	
		doGetIntTest( 23, 7, getInt( buf, 1 , 6, 1, 4 ) );
		buf[ 0 ] = (byte)0x00; buf[ 1 ] = (byte)0x01; buf[ 2 ] = (byte)0x00; 
		buf[ 3 ] = (byte)0x00; buf[ 4 ] = (byte)0x00;	
		doGetIntTest( 24, 1, getInt( buf, 1 , 0, 1, 0 ) );
		buf[ 0 ] = (byte)0x00; buf[ 1 ] = (byte)0x02; buf[ 2 ] = (byte)0x00; 
		buf[ 3 ] = (byte)0x00; buf[ 4 ] = (byte)0x00;	
		doGetIntTest( 25, 1, getInt( buf, 1 , 1, 1, 1 ) );
		buf[ 0 ] = (byte)0x00; buf[ 1 ] = (byte)0x04; buf[ 2 ] = (byte)0x00; 
		buf[ 3 ] = (byte)0x00; buf[ 4 ] = (byte)0x00;	
		doGetIntTest( 26, 1, getInt( buf, 1 , 2, 1, 2 ) );
		buf[ 0 ] = (byte)0x00; buf[ 1 ] = (byte)0x08; buf[ 2 ] = (byte)0x00; 
		buf[ 3 ] = (byte)0x00; buf[ 4 ] = (byte)0x00;	
		doGetIntTest( 27, 1, getInt( buf, 1 , 3, 1, 3 ) );
		buf[ 0 ] = (byte)0x00; buf[ 1 ] = (byte)0x10; buf[ 2 ] = (byte)0x00; 
		buf[ 3 ] = (byte)0x00; buf[ 4 ] = (byte)0x00;	
		doGetIntTest( 28, 1, getInt( buf, 1 , 4, 1, 4 ) );
		buf[ 0 ] = (byte)0x00; buf[ 1 ] = (byte)0x20; buf[ 2 ] = (byte)0x00; 
		buf[ 3 ] = (byte)0x00; buf[ 4 ] = (byte)0x00;	
		doGetIntTest( 29, 1, getInt( buf, 1 , 5, 1, 5 ) );
		buf[ 0 ] = (byte)0x00; buf[ 1 ] = (byte)0x40; buf[ 2 ] = (byte)0x00; 
		buf[ 3 ] = (byte)0x00; buf[ 4 ] = (byte)0x00;	
		doGetIntTest( 30, 1, getInt( buf, 1 , 6, 1, 6 ) );
		buf[ 0 ] = (byte)0x00; buf[ 1 ] = (byte)0x80; buf[ 2 ] = (byte)0x00; 
		buf[ 3 ] = (byte)0x00; buf[ 4 ] = (byte)0x00;	
		doGetIntTest( 31, 1, getInt( buf, 1 , 7, 1, 7 ) );
		// Each setInt case builds the expected bytes in cBuf and then compares the whole 20-byte
		// arrays.
		System.out.println( "*** Test CBitOps.setInt ***" );
		byte[] cBuf = new byte[ 20 ];
		int value;
		zeroByteArray( buf );
		value = 0xFF; cBuf[0] = (byte)0xFF;	
		setInt( value, buf, 0, 7, 0, 0 );
		doSetIntTest( 1, cBuf, buf );
		zeroByteArray( buf );
		zeroByteArray( cBuf );
		cBuf[0] = (byte)0x38;
		value = 0x7;
		setInt( value, buf, 0, 5, 0, 3 );
		doSetIntTest( 2, cBuf, buf );
		zeroByteArray( buf );
		zeroByteArray( cBuf );
		cBuf[0] = (byte)0x03; cBuf[1] = (byte)0xC0;
		value = 0x0F;
		setInt( value, buf, 0, 1, 1, 6 );
		doSetIntTest( 3, cBuf, buf );
		zeroByteArray( buf );
		// Pre-filling with 0xFF checks that bits outside the field survive. The write is the
		// inverse of get case 19 and yields 0xFE, 0x99, 0x7F.
		buf[0] = (byte)0xFF; buf[1] = (byte)0xFF; buf[2] = (byte)0xFF;
		zeroByteArray( cBuf );
		cBuf[0] = (byte)0xFE; cBuf[1] = (byte)0x99; cBuf[2] = (byte)0x7F;
		value = 2661;
		setInt( value, buf, 0, 1, 2, 6 );
		doSetIntTest( 4, cBuf, buf );
		zeroByteArray( buf );
		// Alternating bits check that only byte 1 changes when a full byte is written.
		buf[0] = (byte)0xAA; buf[1] = (byte)0xAA; buf[2] = (byte)0xAA;
		zeroByteArray( cBuf );
		cBuf[0] = (byte)0xAA; cBuf[1] = (byte)0x55; cBuf[2] = (byte)0xAA;
		value = 0x55;
		setInt( value, buf, 1, 7, 1, 0 );
		doSetIntTest( 5, cBuf, buf );
 		zeroByteArray( buf );
		zeroByteArray( cBuf );
		cBuf[0] = (byte)0xFF; cBuf[1] = (byte)0xFF; cBuf[2] = (byte)0xFF; cBuf[3] = (byte)0xFF;
 		value = 0xFFFFFFFF; //number of 1's is 32 bits. which is expected
		setInt( value, buf, 0, 7, 3, 0 );
		doSetIntTest( 6, cBuf, buf );
  		zeroByteArray( buf );
		value = 0x1; 
		zeroByteArray( cBuf );
		cBuf[0] = (byte)0x01;
		setInt( value, buf, 0, 0, 0, 0 );
		doSetIntTest( 7, cBuf, buf );
  		zeroByteArray( buf );
		value = 0x1; 
		zeroByteArray( cBuf );
		cBuf[0] = (byte)0x2;
		setInt( value, buf, 0, 1, 0, 1 );
		doSetIntTest( 8, cBuf, buf );
  		zeroByteArray( buf );
		value = 0x1; 
		zeroByteArray( cBuf );
		cBuf[0] = (byte)0x4;
		setInt( value, buf, 0, 2, 0, 2 );
		doSetIntTest( 9, cBuf, buf );
    		zeroByteArray( buf );
		value = 0x1; 
		zeroByteArray( cBuf );
		cBuf[0] = (byte)0x8;
		setInt( value, buf, 0, 3, 0, 3 );
		doSetIntTest( 10, cBuf, buf );
 		zeroByteArray( buf );
		value = 0x1; 
		zeroByteArray( cBuf );
		cBuf[0] = (byte)0x10;
		setInt( value, buf, 0, 4, 0, 4 );
		doSetIntTest( 11, cBuf, buf );
  		zeroByteArray( buf );
		value = 0x1; 
		zeroByteArray( cBuf );
		cBuf[0] = (byte)0x20;
		setInt( value, buf, 0, 5, 0, 5 );
		doSetIntTest( 12, cBuf, buf );
   		zeroByteArray( buf );
		value = 0x1; 
		zeroByteArray( cBuf );
		cBuf[0] = (byte)0x40;
		setInt( value, buf, 0, 6, 0, 6 );
		doSetIntTest( 13, cBuf, buf );
  		zeroByteArray( buf );
		value = 0x1; 
		zeroByteArray( cBuf );
		cBuf[0] = (byte)0x80;
		setInt( value, buf, 0, 7, 0, 7 );
		doSetIntTest( 14, cBuf, buf );
	}
	/**
	 * Prints the expected and actual values in hex when they differ.
	 */
	public static void doGetIntTest( int testcase, int expected, int result )
	{
		System.out.print( "Test Case " + testcase + ": ");
		if( expected != result )
		{
			System.out.print( "FAIL " );
			System.out.print( "Expected: " + Integer.toHexString( expected ) + " Result:" +  Integer.toHexString( result ) + "\n" );
		}
		else  System.out.println( "Succeeded" );
 	}
	/**
	 * Arrays of different length never match, and an empty pair matches.
	 */
	public static boolean  compareByteArray( byte[] buf1, byte[] buf2 )
	{
		int i;

		if( buf1.length != buf2.length  ) return false;
		for( i=0; i<buf1.length; i++ )
			if( buf1[i] != buf2[i] ) return false;
		return true;
	}
	public static void zeroByteArray( byte[] buf ) {
		int i;

		for( i=0; i<buf.length; i++ )
			buf[i]=0;
	}
	/**
	 * On a mismatch, only the two headings are printed.
	 */
	public static void doSetIntTest( int testcase, byte[] expected, byte[] result) {
		System.out.print( "Test Case " + testcase + ": ");
		if( compareByteArray( expected, result ) )
			System.out.print( "Succeeded\n" );
		else
		{
			System.out.print( "FAIL Expected:\n" );
			System.out.print( "Result:\n" );
		}

	}
//=============================================================================================================
	public static int getInt( byte[] buf, int single_byte )
	{
		// Reads a whole byte as an unsigned value from 0 to 255.
		return getInt( buf, single_byte, 7, single_byte , 0 );
	}
//-------------------------------------------------------------------------------------------------------------
	public static int getInt( byte[] buf, int start_byte, int end_byte )
	{
		// Reads whole bytes big-endian. With more than four bytes, the earliest bytes shift out of
		// the int.
		return getInt( buf, start_byte, 7, end_byte , 0 );
	}
//-------------------------------------------------------------------------------------------------------------
        public static int getInt( byte[] buf, int start_byte, int start_bit, int end_byte, int end_bit )
	{
		// The result accumulates bits from most to least significant. A field wider than 32 bits
		// keeps only its last 32 bits.
		int result = 0;
		int byte_index;
		int i;
		int current_byte;
		int temp_start_bit;
		int temp_end_bit;
		int bit_len;
		int mask;

		for( byte_index=start_byte; byte_index<=end_byte; byte_index++ )
		{
			// The byte is sign-extended here, but the mask below removes the extended bits after
			// the shift.
			current_byte = buf[ byte_index ];
			temp_start_bit = 7;
			temp_end_bit = 0;

			// Only the first and last bytes can be partial. Interior bytes use all bits 7..0, and
			// a single-byte field uses both limits.
			if (byte_index == start_byte )
				temp_start_bit = start_bit;

			if (byte_index == end_byte )
				temp_end_bit = end_bit;

			bit_len = temp_start_bit - temp_end_bit + 1;
			current_byte >>= temp_end_bit;  /* drop stop bits */
			mask = 0;

			// Builds bit_len low one-bits. For example, bit_len 3 goes 0 -> 1 -> 3 -> 7.
			for( i=0; i<bit_len; i++ )
			{
				mask <<= 1;
				mask ^= 1;
			}
			current_byte &= mask;
			// Makes room for this byte's slice below the bits already collected.
			result <<= bit_len;
			result |= current_byte;
		}
		return ( result );
	}
//=============================================================================================================
	public static void setInt( int value, byte[] buf, int start_byte, int start_bit, int end_byte, int end_bit){
		int buf_index;
       		int temp_start_bit;
       		int temp_end_bit;
       		int bit_len;
       		int temp_val;
       		int mask;
       		int i;
		// Goes backward because the least significant part of the value belongs in end_byte. Value
		// bits beyond the field width are discarded.
		for( buf_index=end_byte; buf_index>=start_byte; buf_index-- )
		{
			temp_start_bit = 7;
			temp_end_bit = 0;
			if( buf_index == start_byte)
				temp_start_bit = start_bit;
			if( buf_index == end_byte )
				temp_end_bit = end_bit;
			bit_len = temp_start_bit - temp_end_bit + 1;
			// Takes the value's lowest bit_len bits for this byte. The shift at the end of the
			// loop moves the next bits down.
			temp_val = value;
			mask = 0;
			for( i=0; i<bit_len; i++ )
			{
				mask <<= 1 ;
				mask ^=  1 ;
			}
			temp_val &= mask;
			temp_val <<= temp_end_bit;
			// The mask is moved to the field position and inverted, so the &= clears only the
			// field's bits. The compound assignment narrows the int back to byte.
			mask <<= temp_end_bit;
			mask ^= 0xffffffff;
			buf[buf_index] &= mask;
			buf[buf_index] |= temp_val;
			// Drops the bits just stored. For 0x0F over byte 0 bits 1..0 and byte 1 bits 7..6,
			// byte 1 gets 11b (0xC0), the value becomes 3, and byte 0 gets 0x03.
			value >>= bit_len;
		}
        }
//-------------------------------------------------------------------------------------------------------------
	public static String getString(byte[] buf, int start_byte, int end_byte)
	{
		int length;

		length = end_byte - start_byte +1;
		// Decodes the inclusive byte range with the platform default charset.
		return new String( buf, start_byte, length );
	}
//=============================================================================================================
	public static void setString( String Data, byte[] buff, int StartByte, 
        	int StopByte )
	{
		// Encoded with the platform default charset. The field is StartByte..StopByte inclusive.
		byte[] temp = Data.getBytes();
		int i;
		int Stop = StopByte;
		// A short string stops early and the rest of the field is zero-filled. For "AB" in bytes
		// 0..3, Stop is 1 and bytes 2 and 3 become 0. A longer string is truncated at StopByte,
		// and an empty one zeroes the field.
		if ( temp.length< StopByte-StartByte+1 )
			Stop = StartByte+temp.length-1;
		for ( i=StartByte;i<=StopByte;i++ )
		{
			if ( i<=Stop )
				buff[i] = temp[i-StartByte];
			else
				buff[i] = 0;
		}
	}
//=============================================================================================================
	public static boolean getBol( byte[] buf, int StartByte, int Bit )
	{
		boolean Result = false;
		// The byte is sign-extended, but the single-bit mask isolates bit Bit, so bit 7 of 0x80
		// still tests true.
		if ( (int)(buf[StartByte] & (int)Math.pow(2,Bit) ) ==
		    (int)Math.pow(2,Bit) )
			Result = true;
		return Result;
	}
//=============================================================================================================
	public static void setBol(boolean Value, byte[] buf, int StartByte, int Bit)
	{
		byte Mask = 0;
		// For Bit 7, the double 128.0 narrows through int to byte 0x80.
		if ( Value ) Mask = (byte)Math.pow(2,Bit);
		// Clearing before OR-ing makes the stored bit equal Value whatever it was before.
		buf[StartByte]&= ~(byte)Math.pow(2,Bit);
		buf[StartByte]|= Mask;
	}
//=============================================================================================================
	public static long getLong(byte[] buf, int StartByte, int StopByte)
	{
		int i;
		long Result = 0;
		for (i=StartByte;i<=StopByte;i++)
		{
			Result<<= 8;
			// Masking with 0xff keeps negative bytes from sign-extending into the higher bits.
			// Reading proceeds big-endian, and with more than eight bytes the earliest bytes shift
			// out.
			Result|= buf[i]&0xff;
		}
		return (long)(Result);
	}
//=============================================================================================================
	public static void setLong(long value, byte[] buf, int start_byte, int end_byte)
	{
		int buf_index;

		// Writes big-endian from the last byte backward. A range shorter than eight bytes drops
		// the high bytes.
		for( buf_index=end_byte; buf_index>=start_byte; buf_index-- )
		{
			buf[buf_index] = (byte) (value& 0xff);
			// The shift is arithmetic, so extra leading bytes in a wide range become 0xFF for a
			// negative value and 0 otherwise.
			value = value >> 8;
		}
	}
//=============================================================================================================
	public static byte getByte(byte[] buf, int start_byte, int start_bit , int end_byte, int end_bit)
	{
		// Same bit extraction as the five-argument getInt.
		int result = 0;
		int byte_index;
		int i;
		int current_byte;
		int temp_start_bit;
		int temp_end_bit;
		int bit_len;
		int mask;

		for( byte_index=start_byte; byte_index<=end_byte; byte_index++ )
		{
			current_byte = buf[ byte_index ];
			temp_start_bit = 7;
			temp_end_bit = 0;

			if (byte_index == start_byte )
				temp_start_bit = start_bit;

			if (byte_index == end_byte )
				temp_end_bit = end_bit;

			bit_len = temp_start_bit - temp_end_bit + 1;
			current_byte >>= temp_end_bit;  /* drop stop bits */
			mask = 0;

			for( i=0; i<bit_len; i++ )
			{
				mask <<= 1;
				mask ^= 1;
			}
			current_byte &= mask;
			result <<= bit_len;
			result |= current_byte;
		}
		// Keeps the low 8 bits as a signed byte, so a field value of 200 returns -56.
		return ( (byte)result );
	}
//=============================================================================================================
	public static void setByte(byte value, byte[] buf, int start_byte,   int start_bit, int end_byte, int end_bit)
	{
		int buf_index;
       		int temp_start_bit;
       		int temp_end_bit;
       		int bit_len;
       		byte temp_val;
       		int mask;
       		int i;

		// Same backward walk as setInt, with an 8-bit value.
		for( buf_index=end_byte; buf_index>=start_byte; buf_index-- )
		{
			temp_start_bit = 7;
			temp_end_bit = 0;
			if(	buf_index == start_byte)
				temp_start_bit = start_bit;
			if( buf_index == end_byte )
				temp_end_bit = end_bit;
			bit_len = temp_start_bit - temp_end_bit + 1;
			temp_val = value;
			mask = 0;
			for( i=0; i<bit_len; i++ )
			{
				mask <<= 1 ;
				mask ^=  1 ;
			}
			// The byte compound operators widen to int and narrow back, so the masked and shifted
			// slice fits in one byte.
			temp_val &= mask;
			temp_val <<= temp_end_bit;
			mask <<= temp_end_bit;
			mask ^= 0xffffffff;
			buf[buf_index] &= (byte)mask;
			buf[buf_index] |= temp_val;
			// The byte value is sign-extended before the shift, so a negative value supplies
			// one-bits to any earlier bytes.
			value >>= bit_len;
		}
        }
//=============================================================================================================
	public static BitSet getBitSet(byte[] buf,  int StartByte, int StartBit, int StopByte, int StopBit)
	{
		BitSet Result;
		int Bit;
		int i,j;

		// Returns null when the start lies after the stop, when a single-byte field has StartBit
		// below StopBit, or when either bit number exceeds 7.
		if ( (StartByte>StopByte) || (StartByte==StopByte && StartBit<StopBit) ||
		    (StartBit>7) || (StopBit>7) )
			return null;

		Result = new BitSet();

		// BitSet index 0 holds the first (most significant) bit of the field. This is the reverse
		// of the numeric order getInt produces.
		Bit = 0;
		j = StartBit;
		for(i=StartByte; ; ) {
			// For bit 7, the cast gives 0x80 as a negative byte, and any nonzero AND still means
			// the bit is set.
			if ( (buf[i] & (byte)Math.pow(2,j)) != 0) Result.set(Bit);
			else                                      Result.clear(Bit);

			j--;
			// After bit 0, continue at bit 7 of the next byte.
			if (j==-1) {
				i++;
				j = 7;
			}

			Bit++;	

			// Stops once past StopBit of StopByte. For bytes 0 bit 1 through 1 bit 6, this stores
			// four bits: byte 0 bits 1 and 0, then byte 1 bits 7 and 6.
			if ( !(i<StopByte || (i==StopByte && j>=StopBit)))
				break;	/* exit condition */
		}
		return Result;
	}
}
