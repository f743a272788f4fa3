package org.gjt.fredgc.unit;

import java.util.Hashtable;

import org.gjt.fredgc.function.*;

/** Finds the unit of a Function from the units of its Variables,
    and checks that its parts can be combined.
    Results other than a lone Variable's are named by the primitive units.
    @see UnitSystem#pick(Function)
*/
public class Checker{
/** The unit of each Variable, by name.  A Variable with none is dimensionless.
*/
 static Hashtable units=new Hashtable();
 static UnitSystem si=new UnitSystem();

/** Give every Variable named name the unit u.
*/
public static void setUnit(String name,Unit u){
    units.put(name,u);
}

/** Return the unit of f.
    @exception UnitMismatchException two parts of f can't be combined.
*/
public static Unit check(Function f) throws UnitMismatchException{
    Unit u=(f instanceof Variable) ? (Unit) units.get(((Variable) f).name) : null;
    if(u!=null) return u;
    if(f.getA()==null) return type(new int[Unit.primitive.length]);
    Unit a=check(f.getA());
    int exp[]=(int[]) a.exp.clone();
    if(f instanceof Sum || f instanceof Difference){
	Unit b=check(f.getB());
	if(!a.sameType(b))
	    throw new UnitMismatchException("can't combine "+a+" and "+b+" in "+f);
    }else if(f instanceof Product || f instanceof Quotient){
	int s=(f instanceof Product) ? 1 : -1;
	Unit b=check(f.getB());
	for(int i=0;i<exp.length;++i) exp[i]+=s*b.exp[i];
    }else if(f instanceof Exponent){
	for(int i=0;i<exp.length;++i) exp[i]*=((Exponent) f).n;
    }else if(f instanceof Power){
	double n=((Power) f).n;
	for(int i=0;i<exp.length;++i){
	    if(n*exp[i]!=Math.rint(n*exp[i]))
		throw new UnitMismatchException("can't raise "+a+" to "+n+" in "+f);
	    exp[i]=(int) Math.rint(n*exp[i]);
	}
    }else if(!(f instanceof Minus)){
	for(int i=0;i<exp.length;++i){
	    if(exp[i]!=0) throw new UnitMismatchException(a+" is not dimensionless in "+f);
	}
    }
    return type(exp);
}

/** The unit with these exponents, named by the primitive units.
*/
static Unit type(int exp[]){
    return si.pick(new Unit("",exp,1));
}

}
