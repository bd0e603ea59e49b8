/*
 * Checked exception carrying only a caller-supplied message.
 */
package com.lanrevio.GameBuSK.exceptions;

public class NumberOutOfRangeException extends Exception {
	public NumberOutOfRangeException(String message) {
		super(message);
	}
}
