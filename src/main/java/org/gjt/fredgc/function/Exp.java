/*
 * Represents e raised to one child function. compute maps both ends of the child's interval
 * through Math.exp, which keeps their order because exp is increasing. deriveP returns the child's
 * derivative times this node, and a constant child folds into a Constant in both simplify and
 * absorb.
 */
package org.gjt.fredgc.function;

public class Exp extends Function {
	public Exp(Function a) {
		super(a);
		precedence = 0;
	}

	protected Function absorb(double k) {
		if(a instanceof Constant)
			return new Constant(k * Math.exp(a.val)).simplify();
		else
			return this;
	}

	public final void compute() {
		a.compute();
		val = Math.exp(a.val);
		max = Math.exp(a.max);
		min = Math.exp(a.min);
		cleanInterval();
		/* Never be negative */
		if(min < 0)
			min = 0.0;
	}
	
	protected Function deriveP(Variable v) {
		Function k = a.derive(v);
		if(k == Constant.zero)
			return k;
		else
			return new Product(k, this);
	}

	public final double eval() {
		return Math.exp(a.eval());
	}

	public Function simplify() {
		super.simplify();
		if(a instanceof Constant)
			return new Constant(Math.exp(a.val));
		else
			return this;
	}


	public String toString() {
		return "exp("+a+")";
	}
}
