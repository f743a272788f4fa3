package org.gjt.fredgc.unit;

/** A function's unit was not compatible with
    a given unit.  (For example, combining metres
    and seconds with +).
    @see Checker
    @see org.gjt.fredgc.function.Function
    @see Unit
*/
public class UnitMismatchException extends Exception{
     /**
      * Both constructors only pass through to Exception and add no state.
      */
     public UnitMismatchException(){
	super();
    }
     public UnitMismatchException(String s){
	super(s);
    }
};
