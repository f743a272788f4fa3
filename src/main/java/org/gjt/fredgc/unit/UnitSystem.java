package org.gjt.fredgc.unit;

import java.util.Vector;

import org.gjt.fredgc.function.Function;
import org.gjt.fredgc.misc.ProgrammerError;

/** A UnitSystem stores preferred units so
    when displaying function values,
    the units chosen will be as the user wants.
    @see Unit
*/

public class UnitSystem implements Cloneable{
/** An array of the primitive units of this system.
*/
 Unit primitive[];
/** A list of the preferred units of this system.
*/
 Vector preferred;
/** Create a new UnitSystem with only the primitive units in it.
*/
public UnitSystem(){
    // Slot i holds the unit for exponent index i, as addPrimitive and pick index it.
    primitive=new Unit[Unit.primitive.length];
    preferred=new Vector();
    // No ParseException can happen since primitive units are never parsed.
    add(Unit.primitive);
}
/** Create a new UnitSystem with given units in it.
    The given units will be the prefered units when
    displaying the result of a function.
    @exception ParseException u was malformed.
    @param u An array of strings that represent units.
    @see Unit
*/
public UnitSystem(String u[]) throws ParseException{
    this();
    add(u);
}
/** Add one unit to the system.
    If its type matches a pre-existing primitive,
    then that primitive will be replaced.
    If it's a new type of unit, then it will be added
    to the preferred list.
    If it doesn't match a pre-existing preferred unit,
    then the preferred unit will be added to the preferred list.
    @param s the String that represents this unit
    @see #add(Unit)
*/
public void add(String s) throws ParseException{
    add(Unit.newUnit(s));
}
/** Add one unit to the system.
    If its type matches a pre-existing primitive,
    then that primitive will be replaced.
    If it's a new type of unit, then it will be added
    to the preferred list.
    If it doesn't match a pre-existing preferred unit,
    then the preferred unit will be added to the preferred list.
    @param u the Unit to add.
    @see #add(String)
*/
public void add(Unit u){
    // A single base power replaces its primitive slot and never enters preferred.
    if(addPrimitive(u)) return;
    for(int i=0;i<preferred.size();++i){
	Unit old=(Unit) preferred.elementAt(i);
	// Replacing in place keeps at most one preferred unit per type and keeps its position.
	if(old.sameType(u)){
	    preferred.setElementAt(u,i);
	    return;
	}
    }
    preferred.addElement(u);
}
/** Add each unit to the preferred list.
    @see #add(String)
*/
public void add(String u[]) throws ParseException{
    for(int i=0;i<u.length;++i){
	add(Unit.newUnit(u[i]));
    }
}
/** Add each unit to the preferred list.
    @see #add(Unit)
*/
public void add(Unit u[]){
    for(int i=0;i<u.length;++i){
	add(u[i]);
    }
}
/** Add a unit to the primitive list.
    Note that the unit must be of the form
    X^y but not n X^y for n != 1.
    @param u The new unit to add
    @return True if this is a primitive unit, false otherwise.
*/
public boolean addPrimitive(Unit u){
    // A unit with nonzero b is never taken as primitive.
    if(u.b!=0) return false;
    int i=-1;
    // Exactly one exponent may be nonzero, and it must be 1. For example, {0,1,0} fills slot 1,
    // while {1,1,0} and {2,0,0} are rejected. The scale is not checked, so ft takes the length
    // slot.
    for(int j=0;j<u.exp.length;++j){
	if(u.exp[j]!=0){
	    if(u.exp[j]!=1) return false;
	    if(i>=0) return false;
	    i=j;
	}
    }
    // All exponents zero means dimensionless, which has no slot.
    if(i<0) return false;
    primitive[i]=u;
    return true;
}

/** Return a clone of this system. */
public Object clone(){
    UnitSystem r=null;
    try{
	r=(UnitSystem) super.clone();
	// Both lists are copied, so changes to the clone leave this system alone, but the Unit objects
	// are shared.
	r.primitive=(Unit[]) primitive.clone();
	r.preferred=(Vector) preferred.clone();
    }catch(CloneNotSupportedException e){
	// That cannot happen since we implement Cloneable.
    }
    return r;
}

/** Pick the "best" unit for a given function.
    @param f the function for which we need a unit.
*/
public Unit pick(Function f) throws UnitMismatchException{
    return pick(Checker.check(f));
}
/** Pick the "best" unit for a given unit.
*/
public Unit pick(Unit v){
    // A preferred unit of the same type wins. Otherwise a string is built from the primitives.
    for(int i=0;i<preferred.size();++i){
	Unit u=(Unit) preferred.elementAt(i);
	if(u.sameType(v)) return u;
    }
    String ret="";
    boolean negative=false;
    for(int i=0;i<primitive.length;++i){
	if(v.exp[i]<0){
	    negative=true;
	}else if(v.exp[i]==1){
	    ret=ret+" "+primitive[i];
	}else if(v.exp[i]>1){
	    ret=ret+" "+primitive[i]+"^"+v.exp[i];
	}
    }
    if(negative){
	// With a numerator, negative powers follow a single "/", e.g. "m/s^2". Without one they keep
	// the minus sign, e.g. "s^-1".
	if(ret!=""){
	    ret+="/";
	    for(int i=0;i<primitive.length;++i){
		if(v.exp[i]==-1){
		    ret+=primitive[i]+" ";
		}else if(v.exp[i]<-1){
		    ret+=primitive[i]+"^"+(-v.exp[i])+" ";
		}
	    }
	}else{
	    for(int i=0;i<primitive.length;++i){
		if(v.exp[i]<0){
		    ret=ret+" "+primitive[i]+"^"+v.exp[i];
		}
	    }
	}
    }
    ret=ret.trim();
    try{
	return Unit.newUnit(ret);
    }catch(ParseException e){
	// The string uses only primitive names, so a parse failure means the internal state is
	// inconsistent.
	throw new ProgrammerError("PANIC: "+e);
    }
}

/** Remove a unit from the preferred list.
    If it's not there, don't worry about it.
    @param u the unit to remove
    @see #remove(Unit)
*/
public void remove(String u){
    // A name that fails to parse is ignored, like a unit that is absent.
    try{
	remove(Unit.newUnit(u));
    }catch(ParseException e){
    }
}

/** Remove a unit from the preferred list.
    If it's not there, don't worry about it.
    @param u the unit to remove
    @see #remove(String)
*/
public void remove(Unit u){
    // Only preferred is searched, so a unit stored as a primitive stays.
    preferred.removeElement(u);
}

/** Return a string representation of this unit system.
    As of now, this is only based on the primitive units.
*/
public String toString(){
    // Reads only the first three primitive slots.
    return primitive[0]+"-"+primitive[1]+"-"+primitive[2]+" system";
}

}
