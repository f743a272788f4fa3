package org.gjt.fredgc.function;

import java.util.Hashtable;

/**
 * Encapsulates a function. All operations are performed through the use of 
 * containment and delegation.
 *
 * @see Constant
 * @see Variable
 * @see Product
 * @see Quotient
 * @see Sum
 * @see Difference
 * @see Sin
 * @see Cos
 * @see Log
 * @see Exp
 * @see Minus
 */

public abstract class Function implements Cloneable {
	/**
	 * Set by compute(). min and max bound the node's value over its inputs' ranges.
	 */
	public double val;
	public double min, max;

	protected Function a;
	protected Function b;

	/**
	 * toString uses this to add parentheses: 0 atoms, 1 powers, 2 products and quotients, 3 sums,
	 * differences and negation.
	 */
	protected int precedence = -1;
	
	/**
	 * A counter shared by all nodes, giving each constructed node its own id for printId.
	 */
	static int nextId = 0;
	int id;
	
	public static boolean debug = false;

	/**
	 * Set by findPrime and returned on later calls for the same variable, primeOf.
	 */
	Function prime = null;
	Variable primeOf = null;

	/**
	 * Switches every toString into C syntax, for example pow(x, 2).
	 */
	public static boolean outputC = false;

	protected Function() {
		this(null,null);
	}

	protected Function(Function a) {
		this(a, null);
	}

	/* Grow the tree */
	protected Function(Function a, Function b) {
		this.a = a;
		this.b = b;
		id = nextId++;
	}

	/**
	 * Absorb a constant multiplicated coefficient.
	 *
	 * If this function cannot absorb the coefficient, it returns itself.
	 * If not, the returns the new function object that will be used in place
	 * of this one.
	 */
	protected Function absorb(double k) {
		return this;
	}

	protected final void cleanInterval() {
		// NaN fails every comparison, so bounds that are NaN or reversed are widened to the whole
		// line.
		if(min != min || max != max || !(min <= max)) {
			min = Double.NEGATIVE_INFINITY;
			max = Double.POSITIVE_INFINITY;
		}
	}

	public Object clone() {
		Function f = null;
		try {
			// Function implements Cloneable, so this exception cannot be thrown here.
			f = (Function) super.clone();
		} catch(CloneNotSupportedException e) {
		}
		// Children are cloned deeply, because simplify() replaces a and b in place and would
		// otherwise change the source tree.
		if(a != null)
			f.a = (Function) a.clone();
		if(b != null)
			f.b = (Function) b.clone();
		return f;
	}

	/**
	 * Compute values over an interval for evaluation speedup
	 */
	public abstract void compute();

	/**
	 * Returns all the variables this Function depend upon.
	 */
	public Hashtable dependent() {
		Hashtable h = new Hashtable();
		return dependent(h);
	}
	
	/**
	 * Returns all the variables this Function depend upon.
	 * The parametter is a hashtable in which the variables will be added.
	 */	
	public Hashtable dependent(Hashtable h) {
		if(a != null)
			a.dependent(h);
		if(b != null)
			b.dependent(h);
		return h;
	}

	/**
	 * Derive this function over the given Variable.
	 * The actual derivation will be performed by deriveP(),
	 * here it only calls it and simplify() when it's done.
	 *
	 * No need to reimplement this method.
	 *
	 * @see #deriveP(Variable) 
	 */
	public final Function derive(Variable x) {
		// A derivative is always simplified before it is returned.
		return deriveP(x).simplify();
	}
	
	/**
	 * Derivate primitive method, to overide to implement
	 *
	 * Derivate strictly according to differentials rule
	 */
	protected abstract Function deriveP(Variable x);

	/**
	 * Test if two Functions are identical.
	 *
	 * Check for equality between two function. If overriden, must
	 * be overriden in children of Function. For instance, Constant 
	 * should check the value for equality and return false if the 
	 * object are not of the same type or not the same value instead 
	 * of not implementing it and rely on this method when in fact 
	 * this will return true in most cases.
	 *
	 */
	public boolean equals(Object o) {
		// o must not be null. getClass() on null throws.
		if(this.getClass() != o.getClass())
			return false;
		Function f = (Function) o;
		// Children are compared only when they are non-null on this side.
		if(a != null && !a.equals(f.a))
			return false;
		if(b != null && !b.equals(f.b))
			return false;
		return true;
	}


	/**
	 * Evaluate this function with the values assigned to Variables. 
	 * It only calls {@link #compute()} then returns {@link #val}.
	 */
	public double eval() {
		// Default path: compute() over the whole tree. Subclasses override it to evaluate
		// directly.
		compute();
		return val;
	}
	
	/* Differentiate trick :
	 * Keep the last derivate computed in case we need it again
	 */
	public final Function findPrime(Variable x) {
		if(prime != null && primeOf == x)
			return prime;
		else {
			primeOf = x;
			prime = deriveP(x);
			prime = prime.simplify();
			return prime;
		}
	}

	/** 
	 * Gives the left-side Function of the Funciton 
	 */
	public Function getA() {
		return a;
	}

	/**
	 * Gives the right-side Function of the Funciton 
	 **/
	public Function getB() {
		return b;
	}

	public String printId() {
		String s = "Function <"+id+"> "+getClass()+"(";
		if(a != null)
			s += "<"+a.id+">";
		if(b != null)
			s += ", <"+b.id+"> ";
		s += ")";
		return s;
	}

	public void printTree() {
		printTree(0);
	}

	public void printTree(int level) {
		int i;
		for(i=0; i<level; i++)
			System.out.print(". ");
		System.out.println(printId());
		if(a != null)
			a.printTree(level+1);
		if(b != null)
			b.printTree(level+1);
	}

	/* simplify tree */
	public Function simplify() {
		// Children are replaced in place. Callers must use the returned node, since subclasses may
		// return a different one.
		if(a != null)
			a = a.simplify();
		if(b != null)
			b = b.simplify();
		return this;
	}
	
	public String toString() {
		return "<function>";
	}

}
