/*
 * Lists keyboard keys that scripts can name, registers them with Skript as "keytype", and maps
 * each to Selenium's Keys. Script text becomes a constant through convertString(String), and
 * convertString(KeyType) then gives the matching Keys value.
 */
package com.lanrevio.GameBuSK.types;

import ch.njol.skript.classes.ClassInfo;
import ch.njol.skript.classes.Parser;
import ch.njol.skript.lang.ParseContext;
import ch.njol.skript.registrations.Classes;

import org.openqa.selenium.Keys;

public enum KeyType {
	
	ESCAPE, F1, F2, F3, F4, F5, F6, F7, F8, F9, F10, F11, F12, PAUSE_BREAK, TAB,
	BACKSPACE, INSERT, HOME, PAGE_UP, DELETE, END, PAGE_DOWN, ENTER, LEFT_SHIFT, SHIFT,
	LEFT_CONTROL, CONTROL, LEFT_ALT, ALT, COMMAND, UP, DOWN, LEFT, RIGHT;
	
	/**
	 * Most constants map to Keys of the same name; PAUSE_BREAK becomes PAUSE, BACKSPACE becomes
	 * BACK_SPACE, and the four arrows become ARROW_UP, ARROW_DOWN and so on. Every constant has a
	 * case, so none reaches default; a null argument throws NullPointerException at the switch.
	 */
	public static Keys convertString(KeyType k) {
		switch(k) {
			case ESCAPE :  				  return Keys.ESCAPE;
			case F1 : 		  			  return Keys.F1;
			case F2 : 		  			  return Keys.F2;
			case F3 : 		  			  return Keys.F3;
			case F4 : 		  			  return Keys.F4;
			case F5 : 		  			  return Keys.F5;
			case F6 : 		  			  return Keys.F6;
			case F7 : 		  			  return Keys.F7;
			case F8 : 		  			  return Keys.F8;
			case F9 : 		  			  return Keys.F9;
			case F10 : 		  			  return Keys.F10;
			case F11 :		  			  return Keys.F11;
			case F12 : 		  			  return Keys.F12;
			case PAUSE_BREAK :		  	  return Keys.PAUSE;
			case TAB :            		  return Keys.TAB;
			case BACKSPACE : 			  return Keys.BACK_SPACE;
			case INSERT : 		  		  return Keys.INSERT;
			case HOME : 		  		  return Keys.HOME;
			case PAGE_UP : 	  			  return Keys.PAGE_UP;
			case DELETE : 				  return Keys.DELETE;
			case END : 		  	          return Keys.END;
			case PAGE_DOWN :  			  return Keys.PAGE_DOWN;
			case ENTER : 		  		  return Keys.ENTER;
			case LEFT_SHIFT: 	  		  return Keys.LEFT_SHIFT;
			case SHIFT : 		  		  return Keys.SHIFT;
			case LEFT_CONTROL:   		  return Keys.LEFT_CONTROL;
			case CONTROL : 		  		  return Keys.CONTROL;
			case LEFT_ALT : 			  return Keys.LEFT_ALT;
			case ALT : 			  		  return Keys.ALT;
			case COMMAND : 				  return Keys.COMMAND;
			case UP : 			  		  return Keys.ARROW_UP;
			case DOWN : 		  		  return Keys.ARROW_DOWN;
			case LEFT : 		  		  return Keys.ARROW_LEFT;
			case RIGHT :   	  	          return Keys.ARROW_RIGHT;
			default : 					  return null;
		}
	}
	
	public static void register() {
		 Classes.registerClass(new ClassInfo<KeyType>(KeyType.class, "keytype").user("keytype").name("browsertype").parser(new Parser<KeyType>() {
  
			  @Override
			  public KeyType parse(String input, ParseContext context) {
				  // Calls the String overload below, not the one that returns Keys.
				  return KeyType.convertString(input);
			  }
  
			  @Override
			  public String toString(KeyType type, int flags) {
				  return type.toString();
			  }
  
			  @Override
			  public String toVariableNameString(KeyType type) {
			  	  return type.toString();
			  }
			  // Accepts any non-empty variable name.
			  public String getVariableNamePattern() {
			  	  return ".+";
			  }
		}));
	}

	/**
	 * Turns each constant's underscores into spaces and compares ignoring case, so "page up" gives
	 * PAGE_UP but "page_up" gives null. A null string matches nothing and returns null.
	 */
	protected static KeyType convertString(String string) {
		for(KeyType k : values()) {
			if(k.toString().replace("_", " ").equalsIgnoreCase(string)) {
				return k;
			}
		}
		return null;
	}
}
