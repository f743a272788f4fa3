package org.gjt.fredgc.unit;

import java.util.Hashtable;
import java.util.StringTokenizer;

import org.gjt.fredgc.misc.ProgrammerError;

/** A unit of measure: a scale and an offset over powers of
    the S.I. base units.  A value v in this unit is
    (v-b)*scale in base units.
    @see UnitSystem
    @see Checker
*/
public class Unit{
/** The registered units by name.
*/
 static Hashtable units=new Hashtable();
/** The S.I. base units, one slot for each exponent index:
    m, kg, s, A, K, mol, cd.
*/
public static Unit primitive[]={base("m",0),base("kg",1),base("s",2),base("A",3),
			       base("K",4),base("mol",5),base("cd",6)};
/** The SI prefixes and their factors.
*/
 static final String prefix[]={"da","h","k","M","G","T","P","E",
			       "d","c","m","u","n","p","f","a"};
 static final double factor[]={1e1,1e2,1e3,1e6,1e9,1e12,1e15,1e18,
			       1e-1,1e-2,1e-3,1e-6,1e-9,1e-12,1e-15,1e-18};
static{
    try{
	UnitInit.init();
    }catch(ParseException e){
	throw new ProgrammerError(e);
    }
}

/** The power of each primitive unit.
*/
public int exp[];
/** The size of this unit in base units.
*/
public double scale;
/** The offset: what this unit reads at the base units' zero.
*/
public double b=0;
/** The name, or the expression this unit was made from.
*/
public String name;
/** How to typeset this unit, where it differs from its name.
*/
public String latex;

Unit(String name,int exp[],double scale){
    this.name=name;
    this.exp=exp;
    this.scale=scale;
}

static Unit base(String name,int i){
    Unit u=new Unit(name,new int[7],1);
    u.exp[i]=1;
    units.put(name,u);
    return u;
}

/** Parse a unit expression.  Names separated by blanks multiply,
    everything after a "/" divides, and "^n" raises a name to
    the whole power n, as in "lb sec^2/ft" or "s^-1".
    A name that is not registered may carry an SI prefix, as in "km".
    @exception ParseException an unknown name or a malformed power.
*/
public static Unit newUnit(String s) throws ParseException{
    s=s.trim();
    Unit u=(Unit) units.get(s);
    if(u!=null) return u;
    u=new Unit(s,new int[primitive.length],1);
    StringTokenizer t=new StringTokenizer(s," /",true);
    int sign=1;
    while(t.hasMoreTokens()){
	String w=t.nextToken();
	if(w.equals("/")){
	    sign=-1;
	}else if(!w.equals(" ")){
	    int p=1;
	    int i=w.indexOf('^');
	    if(i>=0){
		try{
		    p=Integer.parseInt(w.substring(i+1));
		}catch(NumberFormatException e){
		    throw new ParseException("bad power in "+w);
		}
		w=w.substring(0,i);
	    }
	    Unit v=find(w);
	    p*=sign;
	    for(int j=0;j<u.exp.length;++j) u.exp[j]+=p*v.exp[j];
	    u.scale*=Math.pow(v.scale,p);
	}
    }
    return u;
}

/** Look up a name, or a registered name behind an SI prefix.
*/
static Unit find(String w) throws ParseException{
    Unit v=(Unit) units.get(w);
    if(v!=null) return v;
    for(int i=0;i<prefix.length;++i){
	if(w.startsWith(prefix[i])){
	    v=(Unit) units.get(w.substring(prefix[i].length()));
	    if(v!=null) return new Unit(w,v.exp,factor[i]*v.scale);
	}
    }
    throw new ParseException("unknown unit "+w);
}

/** Register name as factor times def.
    @see #newUnit(String,double,String,double)
*/
public static Unit newUnit(String name,double factor,String def) throws ParseException{
    return newUnit(name,factor,def,0);
}

/** Register name as factor times def, reading offset at def's zero:
    so v in the new unit is factor*(v-offset) in def.
    @return the new unit.
*/
public static Unit newUnit(String name,double factor,String def,double offset)
    throws ParseException{
    Unit d=newUnit(def);
    Unit u=new Unit(name,(int[]) d.exp.clone(),factor*d.scale);
    u.b=offset+d.b/factor;
    units.put(name,u);
    return u;
}

/** True if both units have the same exponents, so one converts to the other.
*/
public boolean sameType(Unit v){
    for(int i=0;i<exp.length;++i){
	if(exp[i]!=v.exp[i]) return false;
    }
    return true;
}

/** Units are equal if they are of the same type, size and offset.
*/
public boolean equals(Object o){
    if(!(o instanceof Unit)) return false;
    Unit v=(Unit) o;
    return sameType(v) && scale==v.scale && b==v.b;
}

public String toString(){
    return name;
}

}
