/*
 * Skript expression that reads and changes the yaw of a location. change works out a new value
 * from the mode the same way the pitch expression does: SET, ADD, REMOVE, or RESET to 0. It then
 * wraps the value into the range from 0 to 360 by repeatedly subtracting or adding 360, instead of
 * clamping it. For example, SET -30 gives 330, and ADD 100 to 300 gives 400, which wraps to 40.
 * Exactly 360 is kept as 360 rather than turned into 0.
 */
package com.lanrevio.GameBuSK.expressions;

import ch.njol.skript.classes.Changer;
import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.SkriptParser;
import ch.njol.skript.lang.util.SimpleExpression;
import ch.njol.util.Kleenean;
import ch.njol.util.coll.CollectionUtils;

import com.lanrevio.GameBuSK.exceptions.NumberOutOfRangeException;

import org.bukkit.Location;
import org.bukkit.event.Event;

public class ExprYaw extends SimpleExpression<Number> {
	 
 	protected Expression<Location> location;
    private Number yaw;
    
    @Override
    public Class<? extends Number> getReturnType() {
        return Number.class;
    }
 
    @Override
    public boolean isSingle() {
        return true;
    }
 
    @SuppressWarnings("unchecked")
    @Override
    public boolean init(Expression<?>[] expr, int matchedPattern,
                        Kleenean delayed, SkriptParser.ParseResult parseResult) {
        location = (Expression<Location>) expr[0];
        return true;
    }
 
    @Override
    public String toString(Event e, boolean debug) {
        return "yaw of location";
    }
 
    @SuppressWarnings("deprecation")
	@Override
    protected Number[] get(Event e) {
        // Throws if the location expression yields null.
        return new Number[] {location.getSingle(e).getYaw()};
    }
    
    @SuppressWarnings("deprecation")
	@Override
    public void change(Event e, Object[] delta, Changer.ChangeMode mode) {
        Location l = location.getSingle(e);
        // Stays null only for a mode that acceptChange rejects.
        Float yaw = null;
        if(mode == Changer.ChangeMode.SET) {
        	yaw = ((Number) delta[0]).floatValue();
        }
        else if(mode == Changer.ChangeMode.ADD) {
        	yaw = l.getYaw() + ((Number) delta[0]).floatValue();
        }
        else if(mode == Changer.ChangeMode.REMOVE) {
        	yaw = l.getYaw() - ((Number) delta[0]).floatValue();
        }
        else if(mode == Changer.ChangeMode.RESET) {
        	yaw = (float) 0;
        }
        
        if(yaw > 360) {
	        // Each pass removes one full turn, so 1000 becomes 640, then 280.
	        while(yaw > 360) {
	        	yaw -= 360;
	        }
	    }
	    if(yaw < 0) {
	    	// Each pass adds one full turn, so -400 becomes -40, then 320.
	    	while(yaw < 0) {
	    		yaw += 360;
	    	}
	    }
	    if(yaw < 0 || yaw > 360) {
	    	try {
				throw new NumberOutOfRangeException(((Number) delta[0]).floatValue() + " Is not between 0 and 360, could not calculate");
			} catch (NumberOutOfRangeException er) {
				er.printStackTrace();
			}
	    }
        
        // Writes to the Location object the expression returned.
        l.setYaw(yaw);
    }

    @Override
    public Class<?>[] acceptChange(Changer.ChangeMode mode) {
        if (mode == Changer.ChangeMode.SET
                || mode == Changer.ChangeMode.ADD
                || mode == Changer.ChangeMode.REMOVE
                || mode == Changer.ChangeMode.RESET) {
            return CollectionUtils.array(Number.class);
        }
        // Null tells Skript the other change modes are not supported.
        return null;
    }
}
