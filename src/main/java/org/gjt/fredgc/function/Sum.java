/*
 * Represents a plus b, with a lone constant kept on the right side b. compute adds matching
 * interval ends, and deriveP drops zero derivatives and folds constant ones. simplify folds two
 * constants and moves the constant of a left-nested Sum outward, so constants collect at the far
 * right.
 */
package org.gjt.fredgc.function;

public class Sum extends Function {
	public Sum(Function a, Function b) {
		super(a, b);
		precedence = 3;
		// The swap at construction keeps a constant on the right, which simplify relies on when it
		// checks a.b for a constant.
		if(a instanceof Constant && !(b instanceof Constant)) {
			this.a = b;
			this.b = a;
		}

	}
	
	protected Function absorb(double k) {
		Function newA = a.absorb(k);
		Function newB = b.absorb(k);
		if(newA != a && newB != b) {
			return new Sum(newA, newB);
		}
		else
			return this;
	}

	public final void compute() {
		a.compute();
		b.compute();
		val = a.val + b.val;
		max = a.max + b.max;
		min = a.min + b.min;
	}

	protected Function deriveP(Variable v) {
		Function a = this.a.derive(v);
		Function b = this.b.derive(v);
		if(a == Constant.zero)
			return b;
		else if(b == Constant.zero)
			return a;
		else if(a instanceof Constant && b instanceof Constant)
			return new Constant(a.val + b.val);
		else
			return new Sum(a,b);
	}

	public final double eval() {
		return a.eval() + b.eval();
	}

	public Function simplify() {
		super.simplify();
		if(a instanceof Constant) {
			if(b instanceof Constant)
				return new Constant(a.val + b.val).simplify();
			Function tmp = a;
			a = b;
			b = tmp;
		}

		// Example: (x + 2) + 3 becomes x + 5, and (x + 2) + y becomes (x + y) + 2.
		if(a instanceof Sum && a.b instanceof Constant) {
			if(b instanceof Constant)
				return new Sum(a.a, new Constant(a.b.val + b.val));
			/* Move the constant of the left sum to the outer right side */
			return new Sum(new Sum(a.a, b), a.b);
		}
		else
			return this;
	}

	public String toString() {
		return a.toString()+" + "+b.toString();
	}
}
