/*
 * Raises one child function to a fixed real power n, unlike Exponent, which takes an integer.
 * compute bounds the result from the child's interval, using infinite ends where the base can be
 * negative or zero. deriveP applies the power rule with n-1, and simplify folds trivial powers and
 * merges a nested Power or Exponent by multiplying the powers.
 */
package org.gjt.fredgc.function;

public class Power extends Function {
	public double n = 1;

	public Power(Function a, double n) {
		super(a);
		precedence = 1;
		this.n = n;
	}

	protected Function absorb(double k) {
		// The sign of k is tested before n, so n 0 with a negative k keeps this node instead of
		// returning Constant(k).
		if(k < 0)
			return this;
		else if(n == 0)
			return new Constant(k);
		else {
			Function adj = a.absorb(Math.pow(k, 1.0/n));
			if(adj == a)
				return this;
			else
				return new Power(adj, n);	
		}
	}

	public final void compute() {
		if(n == 0) {
			val = 1.0;
			min = 1.0;
			max = 1.0;
		}
		else {
			a.compute();
			val = Math.pow(a.val, n);
			double minI = Math.pow(a.min, n);
			double maxI = Math.pow(a.max, n);
			if(n > 0) {
				min = minI;
				max = maxI;
				// Once the base's interval reaches below zero, the lower bound is set to minus
				// infinity rather than taken from Math.pow.
				if(a.min < 0) {
					min = Double.NEGATIVE_INFINITY;
					if(a.max < 0)
						max = Double.NEGATIVE_INFINITY;
				}
			}
			else {
				// A negative power reverses order on positive bases, so the ends swap; n -1 over
				// [2, 4] gives min 0.25 and max 0.5.
				min = maxI;
				max = minI;
				// A base interval touching zero has a pole there, so the upper end opens to
				// infinity.
				if(a.min <= 0) {
					max = Double.POSITIVE_INFINITY;
					if(a.max < 0)
						min = Double.POSITIVE_INFINITY;
				}
			}
			cleanInterval();
		}
	}

	protected Function deriveP(Variable v) {
		Function k = a.derive(v);
		if(k == Constant.zero) {
			/* rule 1 */
			return Constant.zero;
		}
		else if(n == 1.0) {
			/* rule 2 */
			return k;
		}
		else if(k instanceof Constant) {
			/* rule 3 */
			return new Product(
					new Constant(n*k.val),
					new Power(a, n-1));
		}
		else {
			/* rule 4 */
			return new Product(
					new Product(
							new Constant(n),
							k),
					new Power(a, n-1));			
		}

	}

	public boolean equals(Object o) {
		return super.equals(o) && n == ((Power) o).n;
	}

	public final double eval() {
		if(n == 0)
			return 1.0;
		else
			return Math.pow(a.eval(), n);
	}

	public String printId() {
		return "EXPONENT <"+id+"> "+getClass()+"(<"+a.id+">)^"+n;
	}

	public Function simplify() {
		super.simplify();
		if(n == 0)
			return Constant.one;
		else if(n == 1)
			return a;
		else if(a instanceof Constant)
			return new Constant(Math.pow(a.val, n));
		else if(a instanceof Power) {
			Power exp = (Power) a;
			return new Power(exp.a, n * exp.n);
		}
		else if(a instanceof Exponent) {
			Exponent exp = (Exponent) a;
			return new Power(exp.a, n * exp.n);
		}
		else
			return this;
	}

	public String toString() {
		if(outputC)
			return "pow("+a.toString()+", "+n+")";
		else if(a.precedence > 0)
			return "("+a.toString()+")^"+n;
		else
			return a.toString()+"^"+n;
	}
}
