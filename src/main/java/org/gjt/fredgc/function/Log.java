/*
 * Represents the natural logarithm of one child function: compute maps both interval ends through
 * Math.log, and cleanInterval widens NaN ends, as from a negative bound, to the whole line.
 * deriveP returns the child's derivative over the child.
 */
package org.gjt.fredgc.function;

public class Log extends Function {

	public Log(Function a) {
		super(a);
		precedence = 0;
	}

	protected Function absorb(double k) {
		if(a instanceof Constant)
			return new Constant(k*Math.log(a.val));
		else
			return this;
	}

	public final void compute() {
		a.compute();
		val = Math.log(a.val);
		max = Math.log(a.max);
		min = Math.log(a.min);
		cleanInterval();
	}
	
	protected Function deriveP(Variable v) {
		Function k = a.derive(v);
		if(k == Constant.zero)
			return k;
		else
			return new Quotient(k, a);
	}

	public final double eval() {
		return Math.log(a.eval());
	}

	public Function simplify() {
		super.simplify();
		if(a instanceof Constant) 
			return new Constant(Math.log(a.val));
		else
			return this;
	}

	public String toString() {
		return "log("+a+")";
	}
}
