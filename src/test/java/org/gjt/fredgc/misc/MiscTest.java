/*
 * Checks Format's number strings, a TextFloat bound to a Variable, and the geometry PaneLayout
 * gives to rows of fixed-size canvases.
 */
package org.gjt.fredgc.misc;

import static org.junit.Assert.*;

import java.awt.Canvas;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import org.gjt.fredgc.function.Variable;
import org.junit.Test;

public class MiscTest {
	@Test
	public void formatsDoubles() {
		// By default four significant digits are kept, so 123456.7 becomes 123500 and 9.99996
		// rounds up to 10; small values go to scientific form.
		Format f = new Format();
		assertEquals("4.032", f.toS(4.0321));
		assertEquals("123500", f.toS(123456.7));
		assertEquals("1.235e-4", f.toS(0.00012345));
		assertEquals("10", f.toS(9.99996));
		assertEquals("-1.2", f.toS(-1.2));
		assertEquals("0", f.toS(0));
		f.setPadZero(true);
		assertEquals("1.500", f.toS(1.5));
		assertEquals("0.000", f.zero());
		f.setFixed(2);
		assertEquals("123.46", f.toS(123.456));
		assertEquals("0.00", f.toS(0.001));
		// too wide for the width: scientific, then one digit, then the exponent alone
		assertEquals("1.23e8", new Format(6).toS(123456789.0));
		assertEquals("4e0", new Format(3).toS(4.0321));
		assertEquals("1e-300", new Format(6).toS(1e-300));
		assertEquals("e4", new Format(2).toS(12345.0));
		Format j = new Format(8);
		assertEquals("     1.5", j.toS(1.5));
		j.justify = Format.LEFT;
		assertEquals("1.5     ", j.toS(1.5));
		j.justify = Format.CENTER;
		// Centering splits the five spare columns, two to the left and three to the right.
		assertEquals("  1.5   ", j.toS(1.5));
	}

	static void enter(TextFloat t, String s) {
		t.setText(s);
		t.dispatchEvent(new ActionEvent(t, ActionEvent.ACTION_PERFORMED, s));
	}

	@Test
	public void textFloatSetsItsVariable() {
		Variable v = new Variable("v");
		TextFloat t = new TextFloat("1.0");
		t.setDynamic(v);
		enter(t, "0.1");
		assertEquals(0.1, v.eval(), 0);
		enter(t, "2.5");
		assertEquals(2.5, v.eval(), 0);
		assertEquals(2.5, t.getValue(), 0);
		// Text that is not a number is replaced by the last good value.
		enter(t, "abc");
		assertEquals("2.5", t.getText());
		t.setText("7");
		// a typed key goes to the focus owner, so it is handed to the field's key listener
		t.getKeyListeners()[0].keyTyped(new KeyEvent(t, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, (char) 27));
		assertEquals("2.5", t.getText());
		assertEquals(2.5, v.eval(), 0);
	}

	static Component box(int w, int h) {
		Canvas c = new Canvas();
		c.setPreferredSize(new Dimension(w, h));
		return c;
	}

	@Test
	public void paneLayoutPlacesRows() {
		Panel p = new Panel();
		PaneLayout l = new PaneLayout(5, 5);
		p.setLayout(l);
		l.row("top", false);
		Component a = box(40, 20), b = box(30, 20), c = box(50, 30), d = box(60, 10);
		p.add(a);
		p.add(b, Boolean.TRUE);
		l.row("middle", true);
		p.add(c, Boolean.TRUE);
		l.row("bottom", false);
		p.add(d);
		// Width is the widest row, 40 + 5 + 30 = 75; height is 20 + 30 + 10 plus two gaps of 5,
		// giving 70.
		assertEquals(new Dimension(75, 70), p.getPreferredSize());
		p.setSize(200, 150);
		p.doLayout();
		assertEquals(new Rectangle(0, 0, 40, 20), a.getBounds());
		assertEquals(new Rectangle(45, 0, 155, 20), b.getBounds());
		// In a 200 by 150 panel the one filling row takes the 80 spare pixels, 30 + 80 = 110, so
		// the bottom row starts at 25 + 110 + 5 = 140; b takes the spare width, 200 - 45 = 155.
		assertEquals(new Rectangle(0, 25, 200, 110), c.getBounds());
		assertEquals(new Rectangle(0, 140, 60, 10), d.getBounds());
		l.setVisible("middle", false);
		assertFalse(c.isVisible());
		p.doLayout();
		// The hidden row takes no room, so the bottom row moves up to 25 and the height falls to
		// 20 + 5 + 10 = 35.
		assertEquals(new Rectangle(0, 25, 60, 10), d.getBounds());
		assertEquals(new Dimension(75, 35), p.getPreferredSize());
		p.remove(d);
		assertEquals(2, l.rows.size());
	}
}
