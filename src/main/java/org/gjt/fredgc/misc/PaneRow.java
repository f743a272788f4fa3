/*
 * Lays out components in a single horizontal row. size totals the component widths plus hgap
 * between neighbours and keeps the tallest height. setBounds then places the components left to
 * right, sharing leftover width among those added with fill.
 */
package org.gjt.fredgc.misc;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Vector;

class PaneRow {
    Vector    cs = new Vector();
    Dimension d = new Dimension(0, 0);
    int       hgap;
    int	      fills;
    String    name;
    boolean   fill;
    boolean   visible;

    PaneRow(String name, int hgap, boolean fill) {
	this.hgap = hgap;
	this.fill = fill;	// fill vertical space (option)
	fills = 0;
	this.name = name;
	visible = true;
    }

    void add(Component c, boolean fill) {
	if (fill) ++fills;
	cs.addElement(new PaneComponent(c, fill));
    }

    // returns true if the component was removed and the row is now empty

    boolean remove(Component c) {
	for (int i=0; i<cs.size(); ++i) {
	    PaneComponent pc = (PaneComponent) cs.elementAt(i);
	    if (c == pc.c) {
		if (pc.fill) --fills;
		pc.c = null;
		cs.removeElementAt(i);
		return (cs.size() == 0);
	    }
	}
	return false;
    }

    void setBounds(int x, int y, int w, int h) {
	int fillExtra;
	size(true);
	// If the preferred widths do not fit in w, the row is re-measured with minimum sizes, and
	// leftover width can then be negative.
	if (d.width > w) size(false);
	fillExtra = w - d.width;
	// Integer division, so with 10 spare pixels and 3 fill components each grows by 3 and 1 pixel
	// stays unused.
	if (fills > 0)
	    fillExtra /= fills;
	for (int i=0; i<cs.size(); ++i) {
	    PaneComponent pc = (PaneComponent) cs.elementAt(i);
	    // could improve the accuracy here??
	    if (pc.fill)
		pc.d.width += fillExtra;
	    // The row's own fill flag stretches every component to the full height h given to the row.
	    if (fill)
		pc.d.height = h;
	    pc.setBounds(x, y, pc.d.width, pc.d.height);
	    x += pc.d.width + hgap;
	}
    }

    void setVisible(boolean state) {
	visible = state;
	for (int i=0; i<cs.size(); ++i)
	    ((PaneComponent) cs.elementAt(i)).c.setVisible(state);
    }

    void size(boolean pref) {
	d.width = 0;
	d.height = 0;
	for (int i=0; i<cs.size(); ++i) {
	    PaneComponent pc = (PaneComponent) cs.elementAt(i);
	    pc.size(pref);
	    d.width  += pc.d.width + hgap;
	    d.height  = Math.max(pc.d.height, d.height);
	}
	// The loop adds a gap after every component, so one is taken back: two 50-wide components with
	// hgap 5 give 105.
	d.width -= hgap;
    }
}
