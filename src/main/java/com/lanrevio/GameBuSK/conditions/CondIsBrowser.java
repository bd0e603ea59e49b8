package com.lanrevio.GameBuSK.conditions;

import ch.njol.skript.conditions.base.PropertyCondition;

import com.lanrevio.GameBuSK.types.BrowserType;

/**
 * Skript property condition whose check returns whether the given BrowserType is the same object
 * as its type field, labelled "browser type".
 */
@Deprecated
public class CondIsBrowser extends PropertyCondition<BrowserType> {

	private BrowserType type;
	
	@Override
	public boolean check(BrowserType browserType) {
		if(type == browserType) {
			return true;
		}
		else {
			return false;
		}
		
	}

	protected String getPropertyName() {
		return "browser type";
	}

}
