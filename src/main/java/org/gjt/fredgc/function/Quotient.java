/*
 * Represents a divided by b. compute takes the four end-to-end quotients as bounds, but opens the
 * interval to the whole line when either child's interval touches or crosses zero. deriveP applies
 * the quotient rule over b squared, and simplify turns division by a constant into multiplication
 * by its reciprocal.
 */
package org.gjt.fredgc.function;

public class Quotient extends Function {

	public Quotient(Function a, Function b) {
		super(a,b);
		precedence = 2;
	}

	protected Function absorb(double k) {
		Function adj = a.absorb(k);
		if(adj != a)
			return new Quotient(adj, b);
		else {
			// Scaling the divisor by 1/k scales the quotient by k; for k 2, b is asked to absorb
			// 0.5.
			adj = b.absorb(1.0/k);
			if(adj != b)
				return new Quotient(a, adj);
			else
				return this;
		}
	}


	public final void compute() {
		a.compute();
		b.compute();
		val = a.val / b.val;
		double max1 = Math.max(a.min/b.min,a.min/b.max);
		double max2 = Math.max(a.max/b.min,a.max/b.max);
		double min1 = Math.min(a.min/b.min,a.min/b.max);
		double min2 = Math.min(a.max/b.min,a.max/b.max);
		// A product of the two ends at or below zero means that interval contains zero; for
		// example, b in [-1, 2] gives -2.
		if(a.min*a.max <= 0.0 || b.min*b.max <= 0.0) {
			min = Double.NEGATIVE_INFINITY;
			max = Double.POSITIVE_INFINITY;
		}
		else {
			min = Math.min(min1,min2);
			max = Math.max(max1,max2);
		}
		cleanInterval();
	}
	
	protected Function deriveP(Variable v) {
		Function da = a.derive(v);
		Function db = b.derive(v);
		if(db == Constant.zero)
			if(da == Constant.zero)
				return Constant.zero;
			else
				return new Quotient(da, b);
		else if(da == Constant.zero)
			return new Minus(new Quotient(
					new Product(a, db),
					new Exponent(b,2)));
		else
			return new Quotient(
					new Difference(
							new Product(b, da),
							new Product(a, db)),
					new Exponent(b, 2));
	}

	public final double eval() {
		return a.eval() / b.eval();
	}

	public Function simplify() {
		super.simplify();
		if(b instanceof Constant) {
			Function adj = a.absorb(1.0/b.val);
			if(adj != a)
				return adj;
			else
				return new Product(new Constant(1.0/b.val), a);
		}
		return this;
	}

	public String toString() {
		String as, bs;

		as = a.toString();
		if(a.precedence > 2)
			as = "("+as+")";
		bs = b.toString();
		// Equal precedence is wrapped on the right, so a/(b*c) keeps its grouping.
		if(b.precedence >= 2)
			bs = "("+bs+")";
		return as+"/"+bs;
	}
}
