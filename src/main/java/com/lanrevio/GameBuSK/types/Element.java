/*
 * Registers Selenium's WebElement with Skript under the name "element", so scripts can hold page
 * elements and print them through WebElement.toString.
 */
package com.lanrevio.GameBuSK.types;

import ch.njol.skript.classes.ClassInfo;
import ch.njol.skript.classes.Parser;
import ch.njol.skript.lang.ParseContext;
import ch.njol.skript.registrations.Classes;

import org.openqa.selenium.WebElement;

public class Element {
	
	public static void register() {
		 Classes.registerClass(new ClassInfo<WebElement>(WebElement.class, "element").user("element").name("element").parser(new Parser<WebElement>() {

			  @Override
			  public WebElement parse(String input, ParseContext context) {
				  // Always null, so no script text is ever parsed into an element.
				  return null;
			  }
  
			  @Override
			  public String toString(WebElement element, int flags) {
				  return element.toString();
			  }
  
			  @Override
			  public String toVariableNameString(WebElement type) {
			  	  return type.toString();
			  }
			  public String getVariableNamePattern() {
			  	  return ".+";
			  }
		}));
	}
}
