/*
 * Represents the sine of one child function: compute evaluates the child, then fixes the interval
 * to [-1, 1] without using the child's range, deriveP gives the child's derivative times cosine of
 * the child, and a constant child folds into a Constant.
 */
package org.gjt.fredgc.function;

public class Sin extends Function {

	public Sin(Function a) {
		super(a);
		precedence = 0;
	}

	protected Function absorb(double k) {
		if(a instanceof Constant)
			return new Constant(k*Math.sin(a.val)).simplify();
		else
			return this;
	}

	public final void compute() {
		a.compute();
		val = Math.sin(a.val);
		max = 1.0;
		min = -1.0;
	}
	
	protected Function deriveP(Variable v) {
		Function k = a.derive(v);
		if(k == Constant.zero)
			return k;
		else
			return new Product(k, new Cos(a));

	}

	public final double eval() {
		return Math.sin(a.eval());
	}

	public Function simplify() {
		super.simplify();
		if(a instanceof Constant)
			return new Constant(Math.sin(a.val));
		else
			return this;
	}

	public String toString() {
		return "sin("+a+")";
	}

}
