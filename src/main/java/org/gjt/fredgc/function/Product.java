/*
 * Represents the product of two child functions. compute bounds the result by the smallest and
 * largest of the four end-to-end products. deriveP applies the product rule and drops zero terms,
 * and simplify uses the shared one to drop a unit factor and pushes any other constant factor into
 * the other side through absorb.
 */
package org.gjt.fredgc.function;

public class Product extends Function {
	public Product(Function a, Function b) {
		super(a, b);
		precedence = 2;
	}

	/**
	 * A constant factor only needs to scale one side, so a is tried first and b only if a refuses.
	 */
	protected Function absorb(double k) {
		Function adj = a.absorb(k);
		if(adj != a)
			return new Product(adj, b);
		else {
			adj = b.absorb(k);
			if(adj != b)
				return new Product(a, adj);
			else
				return this;
		}
	}

	public final void compute() {
		a.compute();
		b.compute();
		val = a.val * b.val;
		// Example: a in [-1, 2] and b in [3, 4] give products -3, -4, 6 and 8, so min -4 and max
		// 8.
		double max1 = Math.max(a.min*b.min,a.min*b.max);
		double max2 = Math.max(a.max*b.min,a.max*b.max);
		double min1 = Math.min(a.min*b.min,a.min*b.max);
		double min2 = Math.min(a.max*b.min,a.max*b.max);
		min = Math.min(min1,min2);
		max = Math.max(max1,max2);
		cleanInterval();
	}

	protected Function deriveP(Variable v) {
		Function da = a.derive(v);
		Function db = b.derive(v);
		if(da == Constant.zero)
			if(db == Constant.zero)
				return Constant.zero;
			else
				return new Product(a, db);
		else if(db == Constant.zero)
			return new Product(b, da);
		else
			return new Sum( 
					new Product(a, db),
					new Product(b, da));
	}

	public final double eval() {
		return a.eval() * b.eval();
	}

	public Function simplify() {
		super.simplify();
		if(a instanceof Constant) {
			if(a == Constant.one)
				return b;
			/* Try to compensate if we can for propagation
			 * of absorb().
			 */
			else {
				Function adj = b.absorb(a.val);
				if(adj != b)
					return adj;
			}
		}
		if(b instanceof Constant) {
			if(b == Constant.one)
				return a;
			/* Try to compensate if we can for propagation
			 * of absorb().
			 */		
			else {
				Function adj = a.absorb(b.val);
				if(adj != a)
					return adj;
			}
		}
		return this;
	}

	public String toString() {
		String as = a.toString();
		if(a.precedence > 2)
			as = "("+as+")";
		String bs = b.toString();
		if(b.precedence > 2)
			bs = "("+bs+")";
		return as + "*" + bs;
	}
}
