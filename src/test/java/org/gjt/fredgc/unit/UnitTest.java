/*
 * Tests parsing unit strings into exponents and scales, temperature offsets, and unit systems that
 * name a type in their own units. It also tests the Checker's inference of units over function
 * trees.
 */
package org.gjt.fredgc.unit;

import static org.junit.Assert.*;

import org.gjt.fredgc.function.*;
import org.junit.Test;

public class UnitTest {
	static Unit u(String s) throws ParseException {
		return Unit.newUnit(s);
	}

	@Test
	public void unitsParseAndConvert() throws Exception {
		assertEquals(1609.344, u("mile").scale, 1e-9);
		assertTrue(u("mile").sameType(u("m")));
		assertTrue(u("kg m/s^2").sameType(u("N")));
		assertTrue(u("km/hr").sameType(u("mph")));
		// Everything after "/" divides, so "km hr" has time to the power 1 where "km/hr" has -1;
		// likewise "kg/m s" is kg per metre per second.
		assertFalse(u("km/hr").sameType(u("km hr")));
		assertEquals(0.1, u("poise").scale / u("kg/m s").scale, 1e-12);
		assertTrue(u("poise").sameType(u("kg/m s")));
		assertEquals(133.3224, u("torr").scale, 1e-9);
		assertEquals(1.036, u("feddan").scale / u("acre").scale, 1e-3);
		assertEquals("lb sec^2/ft", u("lb sec^2/ft").toString());
		Unit c = u("C");
		// 0 K reads -273.15 in C, which is its offset b.
		assertEquals(-273.15, c.b, 0);
		assertFalse(new UnitSystem().addPrimitive(c));
		// v F is (v + 459.67) R, and 0 F is 255.37 K
		assertEquals(255.372, (0 - u("F").b) * u("F").scale, 1e-3);
	}

	@Test
	public void badUnitsThrow() {
		String bad[] = {"blargh", "m^x", "m/^2"};
		for (int i = 0; i < bad.length; ++i) {
			try {
				// These fail in turn as an unknown name, a power that is not a whole number, and a
				// power with no name before it.
				u(bad[i]);
				fail(bad[i]);
			} catch (ParseException e) {
			}
		}
	}

	@Test
	public void systemsPickUnits() throws Exception {
		Unit v = u("m/s");
		UnitSystem si = new UnitSystem();
		assertEquals("m-kg-s system", si.toString());
		assertEquals("m/s", si.pick(v).toString());
		assertEquals("s^-1", si.pick(u("Hz")).toString());
		assertEquals("", si.pick(u("rad")).toString());
		UnitSystem e = new UnitSystem(new String[] {"ft", "lbm", "sec"});
		assertEquals("ft-lbm-sec system", e.toString());
		assertEquals("ft/sec", e.pick(v).toString());
		assertEquals("ft/sec^2", e.pick(u("G")).toString());
		// Once mph is in the system it is picked for velocity; the clone is separate, so removing
		// mph from it leaves e unchanged.
		e.add("mph");
		UnitSystem copy = (UnitSystem) e.clone();
		copy.remove("mph");
		assertEquals("mph", e.pick(v).toString());
		assertEquals("ft/sec", copy.pick(v).toString());
		e.remove("mph");
		assertEquals("ft/sec", e.pick(v).toString());
	}

	@Test
	public void checkerFindsUnitsAndMismatches() throws Exception {
		Variable x = new Variable("x"), t = new Variable("t");
		Checker.setUnit("x", u("m"));
		Checker.setUnit("t", u("s"));
		UnitSystem si = new UnitSystem();
		assertEquals("m/s", si.pick(new Quotient(x, t)).toString());
		assertEquals("m^2/s", si.pick(new Product(new Minus(x), new Quotient(x, t))).toString());
		assertEquals("m", si.pick(new Power(new Exponent(x, 2), 0.5)).toString());
		assertEquals("", si.pick(new Sin(new Quotient(x, new Minus(x)))).toString());
		// m and s can't be added or subtracted, sin and log need a dimensionless argument, and
		// m^0.5 has no whole exponent.
		Function bad[] = {new Sum(x, t), new Difference(x, t), new Sin(x), new Log(t), new Power(x, 0.5)};
		for (int i = 0; i < bad.length; ++i) {
			try {
				si.pick(bad[i]);
				fail(bad[i].toString());
			} catch (UnitMismatchException e) {
			}
		}
	}
}
