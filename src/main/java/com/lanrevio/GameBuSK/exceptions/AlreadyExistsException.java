/*
 * Checked exception thrown by create when a browser name is already registered.
 */
package com.lanrevio.GameBuSK.exceptions;

public class AlreadyExistsException extends Exception {
	public AlreadyExistsException(String name) {
		// Each construction also prints a notice to standard output.
		super(name + " is already open");
		System.out.println(name + " is already open, cannot open two windows under same name");
	}
}
