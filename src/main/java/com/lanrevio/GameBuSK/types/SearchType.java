/*
 * Lists the element lookup strategies taken by GWebDriver.GetElement and registers them with
 * Skript as "searchtype", parsing script text through convertString and printing each value as its
 * constant name.
 */
package com.lanrevio.GameBuSK.types;

import ch.njol.skript.classes.ClassInfo;
import ch.njol.skript.classes.Parser;
import ch.njol.skript.lang.ParseContext;
import ch.njol.skript.registrations.Classes;

public enum SearchType {
	
	ID, NAME, XPATH, LINK_TEXT, PARTIAL_LINK_TEXT, TAG_NAME, CLASS_NAME, CSS_SELECTOR;
	
	/**
	 * Compares ignoring case with multi-word names written with spaces: "link text" gives
	 * LINK_TEXT, "css" and "css selector" both give CSS_SELECTOR, while "link_text" matches
	 * nothing and gives null. A null argument throws NullPointerException.
	 */
	public static SearchType convertString(String type) {
		if(type.equalsIgnoreCase("ID")) {
			return ID;
		}
		else if(type.equalsIgnoreCase("NAME")) {
			return NAME;
		}
		else if(type.equalsIgnoreCase("XPATH")) {
			return XPATH;
		}
		else if(type.equalsIgnoreCase("LINK TEXT")) {
			return LINK_TEXT;
		}
		else if(type.equalsIgnoreCase("PARTIAL LINK TEXT")) {
			return PARTIAL_LINK_TEXT;
		}
		else if(type.equalsIgnoreCase("TAG NAME")) {
			return TAG_NAME;
		}
		else if(type.equalsIgnoreCase("CLASS NAME")) {
			return CLASS_NAME;
		}
		else if(type.equalsIgnoreCase("CSS") || type.equalsIgnoreCase("CSS SELECTOR")) {
			return CSS_SELECTOR;
		}
		else return null;
	}

	public static void register() {
		 Classes.registerClass(new ClassInfo<SearchType>(SearchType.class, "searchtype").user("searchtype").name("searchtype").parser(new Parser<SearchType>() {

			  @Override
			  public SearchType parse(String input, ParseContext context) {
				  // A null result means the text is not a search type.
				  return SearchType.convertString(input);
			  }

			  @Override
			  public String toString(SearchType type, int flags) {
				  return type.toString();
			  }
  
			  @Override
			  public String toVariableNameString(SearchType type) {
			  	  return type.toString();
			  }
			  public String getVariableNamePattern() {
			  	  return ".+";
			  }
		}));
	}
}
