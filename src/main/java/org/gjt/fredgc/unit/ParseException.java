package org.gjt.fredgc.unit;

/** A unit's string could not be parsed: an unknown name
    or a malformed power.
    @see Unit#newUnit(String)
*/
public class ParseException extends Exception{
     public ParseException(){
	super();
    }
     public ParseException(String s){
	super(s);
    }
};
