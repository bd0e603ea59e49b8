/*
 * Enumerates three browsers and registers them with Skript as the type "browsertype", turning
 * script text into a constant through convertString and printing each value as its constant name.
 */
package com.lanrevio.GameBuSK.types;

import ch.njol.skript.classes.ClassInfo;
import ch.njol.skript.classes.Parser;
import ch.njol.skript.lang.ParseContext;
import ch.njol.skript.registrations.Classes;

public enum BrowserType {
	
	CHROME, FIREFOX, GHOST;
	
	/**
	 * Matches case-insensitively against fixed aliases: "google chrome" gives CHROME, "phantom js"
	 * gives GHOST, anything else gives null; a null argument throws NullPointerException.
	 */
	public static BrowserType convertString(String type) {
		if(type.equalsIgnoreCase("Chrome") || type.equalsIgnoreCase("Google Chrome") || type.equalsIgnoreCase("Google")) {
			return CHROME;
		}
		else if(type.equalsIgnoreCase("Firefox")) {
			return FIREFOX;
		}
		else if(type.equalsIgnoreCase("Ghost") || type.equalsIgnoreCase("Phantom") || type.equalsIgnoreCase("PhantomJS") || type.equalsIgnoreCase("Phantom JS")) {
			return GHOST;
		}
		else return null;
	}

	public static void register() {
		 Classes.registerClass(new ClassInfo<BrowserType>(BrowserType.class, "browsertype").user("browsertype").name("browsertype").parser(new Parser<BrowserType>() {

			  @Override
			  public BrowserType parse(String input, ParseContext context) {
				  return BrowserType.convertString(input);
			  }
  
			  @Override
			  public String toString(BrowserType type, int flags) {
				  return type.toString();
			  }
  
			  @Override
			  public String toVariableNameString(BrowserType type) {
			  	  return type.toString();
			  }
			  // Accepts any non-empty variable name.
			  public String getVariableNamePattern() {
			  	  return ".+";
			  }
		}));
	}
}
