/*
 * Holds a fixed number as a leaf of the expression tree, with min and max equal to it unless the
 * three-argument constructor gives a wider interval. compute does nothing, the derivative is
 * always the shared zero, and simplify and absorb hand back the shared zero and one instances so
 * that other classes can test for them with ==.
 */
package org.gjt.fredgc.function;

public class Constant extends Function {
	public final static Constant zero = new Constant(0.0);
	public final static Constant one = new Constant(1.0);
	
	public Constant(double val) {
		precedence = 0;
		this.val = val;
		this.min = val;
		this.max = val;
	}

	public Constant(double val, double min, double max) {
		this(val);
		this.min = min;
		this.max = max;
	}

	public Constant(Double val) {
		this(val.doubleValue());
	}

	/**
	 * Example: val 2 and k 0.5 multiply to 1, so the shared one is returned instead of a new
	 * Constant.
	 */
	protected Function absorb(double k) {
		if(val*k == 0)
			return zero;
		if(val*k == 1)
			return one;
		return new Constant(k*val);
	}

	public final void compute() {
	}

	protected Function deriveP(Variable v) {
		return zero;
	}
	
	public boolean equals(Object o) {
		if(!(o instanceof Constant))
			return false;
		Constant c = (Constant) o;
		return val == c.val;
	}

	public double eval() {
		return val;
	}

	public String printId() {
		return "Constant("+(float)val+")";
	}

	public Function simplify() {
		if(val == 0)
			return zero;
		else if(val == 1)
			return one;
		else
			return this;
	}

	public String toString() {
		if(outputC) {
			return String.valueOf(val);
		}
		else {
			if(this == one)
				return " 1 ";
			else if(this == zero)
				return " 0 ";
			else
				return String.valueOf((float) val);
		}
	}
}
