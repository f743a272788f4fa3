/*
 * Raises one child function to a fixed integer power n. compute derives the result interval from
 * the child's interval, with cases for the sign and parity of n and the signs of the child's ends.
 * deriveP applies the power rule with n-1, and simplify folds n of 0 or 1, a constant child, and a
 * nested Exponent by multiplying the two powers.
 */
package org.gjt.fredgc.function;

public class Exponent extends Function {
	public int n = 1;

	public Exponent(Function a, int n) {
		super(a);
		precedence = 1;
		this.n = n;
	}

	protected Function absorb(double k) {
		if(n == 0)
			return new Constant(k);
		// A negative k is refused, because k^(1/n) is NaN for it.
		else if(k < 0)
			return this;
		else {
			// k is taken into the base as k^(1/n), since (c*a)^n equals k*a^n when c = k^(1/n);
			// for n 2 and k 9 the child is asked to absorb 3.
			Function adj = a.absorb(Math.pow(k, 1.0/n));
			if(adj == a)
				return this;
			else
				return new Exponent(adj, n);	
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
				if(n%2 == 0 && a.min < 0) {
					if(a.max < 0) {
						/*
						 * Both are negatives and raising to an even power
						 * means they'll be exchange
						 */
						min = maxI;
						max = minI;	
					}
					else {	
						// The child's interval spans zero, so an even power bottoms out at 0
						// there. Example: [-3, 2] squared gives min 0 and max max(9, 4) = 9.
						max = Math.max(minI,maxI);
						min = 0;
					}
				}
				else {
					min = minI;
					max = maxI;
				}
			}
			else {
				if(n%2 == 0 && a.min < 0) {
					if(a.max < 0) {
						min = minI;
						max = maxI;
					}
					else {
						max = Double.POSITIVE_INFINITY;
						// Example: n -2 over [-1, 4] gives max infinity and min min(1, 0.0625) =
						// 0.0625.
						min = Math.min(minI,maxI);
					}
				}
				else if(a.min < 0) {
					// With an odd negative power and a negative lower end, the bounds are widened
					// to the whole real line.
					max = Double.POSITIVE_INFINITY;
					min = Double.NEGATIVE_INFINITY;
				}
				else {
					// A negative power falls over a range of positives, so the ends swap.
					min = maxI;
					max = minI;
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
		else if(n == 1) {
			/* rule 2 */
			return k;
		}
		else if(k instanceof Constant) {
			/* rule 3 */
			return new Product(
					new Constant(n*k.val),
					new Exponent(a, n-1));
		}
		else {
			/* rule 4 */
			return new Product(
					new Product(
							new Constant(n),
							k),
					new Exponent(a, n-1));			
		}

	}

	public boolean equals(Object o) {
		return super.equals(o) && n == ((Exponent) o).n;
	}

	public final double eval() {
		if(n == 0)
			return 1.0;
		else
			return Math.pow(a.eval(), n);
	}

	public String printId() {
		return "EXPONENET <"+id+"> "+getClass()+"(<"+a.id+">)^"+n;
	}

	public Function simplify() {
		super.simplify();
		if(n == 0)
			return Constant.one;
		else if(n == 1)
			return a;
		else if(a instanceof Constant)
			return new Constant(Math.pow(a.val, n));
		else if(a instanceof Exponent) {
			Exponent exp = (Exponent) a;
			return new Exponent(exp.a, n * exp.n);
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
