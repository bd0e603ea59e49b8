/*
 * Prints any object with a debug prefix to standard output, only while GameBuSK.debug holds.
 */
package com.lanrevio.GameBuSK.misc;

import com.lanrevio.GameBuSK.GameBuSK;

public class Debug {
	
	public static void Debug(Object string) {
		if(GameBuSK.debug) System.out.println("[GameBuSK Debug]: " + string);
	}
}
