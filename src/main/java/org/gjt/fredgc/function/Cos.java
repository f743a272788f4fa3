/*
 * Represents the cosine of one child function: compute evaluates the child, then fixes the
 * interval to [-1, 1] without using the child's range, deriveP gives the child's derivative times
 * minus sine of the child, and a constant child folds into a Constant.
 */
package org.gjt.fredgc.function;

public class Cos extends Function {
	public Cos(Function a) {
		super(a);
		precedence = 0;
	}

	protected Function absorb(double k) {
		if(a instanceof Constant)
			return new Constant(k*Math.cos(a.val)).simplify();
		else
			return this;
	}

	public final void compute() {
		a.compute();
		val = Math.cos(a.val);
		max = 1.0;
		min = -1.0;
	}
	
	protected Function deriveP(Variable v) {
		Function k = a.derive(v);
		if(k == Constant.zero)
			return k;
		else
			return new Product(k, new Minus(new Sin(a)));
	}

	public final double eval() {
		return Math.cos(a.eval());
	}

	public Function simplify() {
		super.simplify();
		if(a instanceof Constant)
			return new Constant(Math.cos(a.val));
		else
			return this;
	}

	public String toString() {
		return "cos("+a+")";
	}
}
