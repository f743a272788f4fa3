/*
 * Exercises function trees: evaluation, derivatives, simplification, interval bounds, plain and C
 * printing, the table of dependent variables, and structural equality with cloning.
 */
package org.gjt.fredgc.function;

import static org.junit.Assert.*;

import java.util.Hashtable;

import org.junit.After;
import org.junit.Test;

public class FunctionTest {
	Variable x = new Variable("x"), y = new Variable("y");

	static Constant c(double v) {
		return new Constant(v);
	}

	/**
	 * outputC is static, so it is reset after each test; otherwise printsPlainAndC would leave C
	 * output on for the tests after it.
	 */
	@After
	public void plainOutput() {
		Function.outputC = false;
	}

	@Test
	public void evaluatesForVariableValues() {
		// f is 3x + y/(-x); at x = 2 and y = 8 this is 6 - 4 = 2, and the later 10 matches x = 4:
		// 12 - 2.
		Function f = new Sum(new Product(c(3), x), new Quotient(y, new Minus(x)));
		x.set(2);
		y.set(8);
		assertEquals(2, f.eval(), 0);
		x.adjust(0, 4);
		assertEquals(10, f.eval(), 0);
		f.compute();
		assertEquals(10, f.val, 0);
	}

	@Test
	public void derivesByTheRules() {
		x.set(0.7);
		y.set(1.3);
		double v = 0.7;
		// d/dx of sin(x^2)*cos(x) + exp(3x)/log(x+2) + (x+1)^0.5
		Function f = new Sum(new Sum(
				new Product(new Sin(new Exponent(x, 2)), new Cos(x)),
				new Quotient(new Exp(new Product(c(3), x)), new Log(new Sum(x, c(2))))),
				new Power(new Sum(x, c(1)), 0.5));
		double l = Math.log(v + 2);
		double expect = 2 * v * Math.cos(v * v) * Math.cos(v) - Math.sin(v * v) * Math.sin(v)
				+ (3 * Math.exp(3 * v) * l - Math.exp(3 * v) / (v + 2)) / (l * l)
				+ 0.5 / Math.sqrt(v + 1);
		assertEquals(expect, f.derive(x).eval(), 1e-12);
		// f has no y in it, so its derivative by y is the shared Constant.zero object itself.
		assertSame(Constant.zero, f.derive(y));
		Function p = new Product(x, y);
		assertEquals(1.3, p.findPrime(x).eval(), 0);
		assertEquals(0.7, p.findPrime(y).eval(), 0);
		// Asking twice gives one object, so findPrime keeps its result.
		assertSame(p.findPrime(y), p.findPrime(y));
	}

	@Test
	public void simplifies() {
		x.set(2);
		assertEquals("5.0", new Sum(c(2), new Product(c(1.5), c(2))).simplify().toString());
		// A difference with a constant comes back as a sum with the negated constant, and a
		// division by 4 as a product by 0.25.
		assertEquals("x + -2.0", new Difference(x, c(2)).simplify().toString());
		assertEquals("0.25*x", new Quotient(x, c(4)).simplify().toString());
		assertEquals("x + 5.0", new Sum(new Sum(x, c(2)), c(3)).simplify().toString());
		assertEquals(x, new Minus(new Minus(x)).simplify());
		Function sq = new Exponent(new Product(c(3), x), 2);
		// sq is (3x)^2 = 36 at x = 2, so the products give -72 and 72 and the negation gives -36.
		assertEquals(-72, new Product(c(-2), sq).simplify().eval(), 0);
		assertEquals(-36, new Minus(sq).simplify().eval(), 0);
		assertEquals(72, new Product(c(2), sq).simplify().eval(), 1e-12);
	}

	@Test
	public void boundsOverRanges() {
		x.set(1, -2, 1);
		y.set(3, 3, 4);
		Function f = new Product(x, y);
		f.compute();
		assertEquals(-8, f.min, 0);
		assertEquals(4, f.max, 0);
		// x now spans zero, so x^2 has minimum 0 rather than an end value; y/x then has infinite
		// bounds both ways.
		x.set(0, -2, 3);
		f = new Exponent(x, 2);
		f.compute();
		assertEquals(0, f.min, 0);
		assertEquals(9, f.max, 0);
		f = new Quotient(y, x);
		f.compute();
		assertEquals(Double.NEGATIVE_INFINITY, f.min, 0);
		assertEquals(Double.POSITIVE_INFINITY, f.max, 0);
		x.set(1, 1, 2);
		f = new Exponent(x, -2);
		f.compute();
		assertEquals(0.25, f.min, 0);
		assertEquals(1, f.max, 0);
	}

	@Test
	public void printsPlainAndC() {
		Function f = new Difference(new Quotient(new Exponent(x, 2), new Product(x, y)),
				new Sum(new Power(y, 0.5), new Minus(c(3))));
		assertEquals("x^2/(x*y) - (y^0.5 +  -3.0)", f.toString());
		Function.outputC = true;
		assertEquals("pow(x, 2)/(x*y) - (pow(y, 0.5) +  -3.0)", f.toString());
	}

	@Test
	public void listsDependentVariables() {
		// x appears twice but is listed once, keyed by its name.
		Hashtable h = new Sum(new Product(x, c(2)), new Sin(new Quotient(y, x))).dependent();
		assertEquals(2, h.size());
		assertSame(x, h.get("x"));
		assertSame(y, h.get("y"));
	}

	@Test
	public void comparesAndCopies() {
		Function f = new Sum(new Exponent(x, 2), new Power(y, 0.5));
		assertEquals(f, new Sum(new Exponent(x, 2), new Power(y, 0.5)));
		assertFalse(f.equals(new Sum(new Exponent(x, 3), new Power(y, 0.5))));
		assertFalse(f.equals(new Sum(new Exponent(x, 2), new Power(y, 2))));
		assertFalse(f.equals(new Sum(new Exponent(y, 2), new Power(y, 0.5))));
		Function g = (Function) f.clone();
		assertEquals(f, g);
		// The clone copies the inner nodes but shares the Variables, so setting x and y later
		// still moves g: 9 + 2 = 11.
		assertNotSame(f.getA(), g.getA());
		assertSame(x, g.getA().getA());
		x.set(3);
		y.set(4);
		assertEquals(11, g.eval(), 1e-12);
	}
}
