/*
 * Represents the negation of one child function. compute flips and swaps the child's interval
 * ends. simplify cancels a double negation and otherwise tries to push a factor of -1 into the
 * child through absorb, keeping this node when the child refuses.
 */
package org.gjt.fredgc.function;

public class Minus extends Function {
	public Minus(Function a) {
		super(a);
		precedence = 3;
	}

	protected Function absorb(double k) {
		// Absorbing -k lets the child take both the coefficient and this negation, so the Minus
		// node itself is dropped.
		Function adj = a.absorb(-k);
		if(adj != a)
			return adj;
		else
			return this;
	}

	public final void compute() {
		a.compute();
		val = -a.val;
		min = -a.max;
		max = -a.min;
	}

	protected Function deriveP(Variable v) {
		Function k = a.derive(v);
		if(k == Constant.zero)
			return Constant.zero;
		else if(k instanceof Constant)
			return new Constant(-k.val);
		else
			return new Minus(k);
	}

	public final double eval() {
		return -a.eval();
	}
	
	public Function simplify() {
		super.simplify();
		/* if a is a negative, we can extract it */
		if(a instanceof Minus)
			return a.a;
		else {	
			Function simplifiedA = a.absorb(-1.0);
			if(simplifiedA == a)
				return this;
			else
				return simplifiedA;
		}
	}

	public String toString() {
		/* Avoid printing multiple consecutive - "--x", instead absorb them */
		if(a.precedence < 3 && a.precedence != 1)
			return " -"+a;
		else
			return " -("+a.toString()+")";
	}
}
