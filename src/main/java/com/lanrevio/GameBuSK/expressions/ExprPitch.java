/*
 * Skript expression that reads and changes the pitch of a location. get returns the pitch of the
 * evaluated location. change works out a new value from the mode: SET uses the delta, ADD and
 * REMOVE apply it to the current pitch, and RESET uses 0. It then clamps the value to the range
 * from -90 to 90 and moves an exact 90 or -90 to 89.99 or -89.99, so the stored pitch stays
 * strictly inside the range. acceptChange allows only those four modes, each with a Number.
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

public class ExprPitch extends SimpleExpression<Number> {
	 
	 	protected Expression<Location> location;
	    private Number pitch;
	    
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
	        return "pitch of location";
	    }
	 
	    @SuppressWarnings("deprecation")
		@Override
	    protected Number[] get(Event e) {
	        // Throws if the location expression yields null.
	        return new Number[] {location.getSingle(e).getPitch()};
	    }
	    
	    @SuppressWarnings("deprecation")
		@Override
	    public void change(Event e, Object[] delta, Changer.ChangeMode mode) {
	        Location l = location.getSingle(e);
	        // Stays null only for a mode that acceptChange rejects, so every mode that reaches
	        // this point sets it.
	        Float pitch = null;
	        if(mode == Changer.ChangeMode.SET) {
	        	pitch = ((Number) delta[0]).floatValue();
	        }
	        else if(mode == Changer.ChangeMode.ADD) {
	        	pitch = l.getPitch() + ((Number) delta[0]).floatValue();
	        }
	        else if(mode == Changer.ChangeMode.REMOVE) {
	        	pitch = l.getPitch() - ((Number) delta[0]).floatValue();
	        }
	        else if(mode == Changer.ChangeMode.RESET) {
	        	pitch = (float) 0;
	        }
	        
	        // Clamps the result, for example ADD 30 to a pitch of 75 gives 105, which becomes 90
	        // here and 89.99 below.
	        if(pitch > 90) {
		        pitch = (float) 90;
		    }
		    if(pitch < -90) {
		    	pitch = (float) -90;
		    }
		    if(pitch < -90 || pitch > 90) {
		    	try {
					throw new NumberOutOfRangeException(((Number) delta[0]).floatValue() + " Is not between -90 and 90, could not calculate");
				} catch (NumberOutOfRangeException er) {
					er.printStackTrace();
				}
		    }
	        
	        // An exact 90 or -90 is pulled just inside the bound.
	        if(pitch == 90) {
	        	pitch = (float) 89.99;
	        }
	        
	        if(pitch == -90) {
	        	pitch = (float) -89.99;
	        }
	        
	        // Writes to the Location object the expression returned.
	        l.setPitch(pitch);
	    }

	    @Override
	    public Class<?>[] acceptChange(Changer.ChangeMode mode) {
	        if (mode == Changer.ChangeMode.SET
	                || mode == Changer.ChangeMode.ADD
	                || mode == Changer.ChangeMode.REMOVE
	                || mode == Changer.ChangeMode.RESET) {
	            // The same Number type is declared for all four modes; RESET ignores delta.
	            return CollectionUtils.array(Number.class);
	        }
	        // Null tells Skript the other change modes are not supported.
	        return null;
	    }
	}
