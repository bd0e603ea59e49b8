/*
 * Declares an empty class with no fields or methods.
 */
package com.lanrevio.GameBuSK.types;

public class SecurityType {
}
