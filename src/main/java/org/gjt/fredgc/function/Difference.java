/*
 * Represents a minus b for two child functions. compute evaluates both children first, then bounds
 * the result by subtracting opposite ends of b's interval. deriveP skips zero derivatives and
 * folds two constant ones, and simplify rewrites a constant right side as a Sum with its negation
 * so Sum's constant handling applies.
 */
package org.gjt.fredgc.function;

public class Difference extends Function {

	public Difference(Function a, Function b) {
		super(a, b);
		precedence = 3;
	}

	protected Function absorb(double k) {
		Function newA = a.absorb(k);
		Function newB = b.absorb(k);
		// Both children must absorb k, since scaling only one side would not scale the difference;
		// otherwise this node is kept.
		if(newA != a && newB != b) {
			return new Difference(newA, newB);
		}
		else
			return this;
	}

	public final void compute() {
		a.compute();
		b.compute();
		val = a.val - b.val;
		// Example: a in [1, 3] and b in [0, 2] give max 3 - 0 = 3 and min 1 - 2 = -1.
		max = a.max - b.min;
		min = a.min - b.max;
	}
	
	protected Function deriveP(Variable v) {
		Function a = this.a.derive(v);
		Function b = this.b.derive(v);
		if(a == Constant.zero) {
			if(b == Constant.zero)
				return a;
			else
				return new Minus(b);
		}
		else if(b == Constant.zero)
			return a;
		else if(a instanceof Constant && b instanceof Constant)
			return new Constant(a.val - b.val);
		else
			return new Difference(a,b);
	}

	public final double eval() {
		return a.eval() - b.eval();
	}

	public Function simplify() {
		super.simplify();
		if(a instanceof Constant && b instanceof Constant) {
			return new Constant(a.val - b.val).simplify();
		}
		else if(b instanceof Constant) {
			return new Sum(a,new Constant(-b.val)).simplify();
		}
		else
			return this;
	}

	public String toString() {
		if(b.precedence >= 3)
			return a.toString()+" - ("+b.toString()+")";
		else
			return a.toString()+" - "+b.toString();
	}
}
