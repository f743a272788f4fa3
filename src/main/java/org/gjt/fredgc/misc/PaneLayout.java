package org.gjt.fredgc.misc;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.Vector;

/** Lays out components in rows, top to bottom.
 * Start a row with {@link #row}; components added to the container
 * afterwards join it, with Boolean.TRUE as their constraint if they are
 * to take a share of the spare width.  Rows that fill share the spare height.
 */
public class PaneLayout implements LayoutManager2 {
    Vector rows = new Vector();
    int    hgap, vgap;

    public PaneLayout() { this(5, 5); }

    public PaneLayout(int hgap, int vgap) {
	this.hgap = hgap;
	this.vgap = vgap;
    }

    /** Start a new row; fill says whether it takes a share of the spare height.
     */
    public void row(String name, boolean fill) {
	rows.addElement(new PaneRow(name, hgap, fill));
    }

    /** Show or hide the row with this name.  A hidden row takes no room.
     */
    public void setVisible(String name, boolean state) {
	for (int i=0; i<rows.size(); ++i) {
	    PaneRow r = (PaneRow) rows.elementAt(i);
	    if (name.equals(r.name)) r.setVisible(state);
	}
    }

    public void addLayoutComponent(Component c, Object fill) {
	if (rows.size() == 0) row(null, false);
	((PaneRow) rows.lastElement()).add(c, Boolean.TRUE.equals(fill));
    }

    public void addLayoutComponent(String name, Component c) {
	addLayoutComponent(c, null);
    }

    public void removeLayoutComponent(Component c) {
	for (int i=0; i<rows.size(); ++i) {
	    if (((PaneRow) rows.elementAt(i)).remove(c)) rows.removeElementAt(i);
	}
    }

    Dimension size(Container p, boolean pref) {
	Insets in = p.getInsets();
	Dimension d = new Dimension(0, -vgap);
	for (int i=0; i<rows.size(); ++i) {
	    PaneRow r = (PaneRow) rows.elementAt(i);
	    if (! r.visible) continue;
	    r.size(pref);
	    d.width   = Math.max(d.width, r.d.width);
	    d.height += r.d.height + vgap;
	}
	d.width  += in.left + in.right;
	d.height  = Math.max(d.height, 0) + in.top + in.bottom;
	return d;
    }

    public Dimension preferredLayoutSize(Container p) { return size(p, true); }

    public Dimension minimumLayoutSize(Container p) { return size(p, false); }

    public Dimension maximumLayoutSize(Container p) {
	return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public void layoutContainer(Container p) {
	Insets in = p.getInsets();
	// size() leaves each row's height in its d.
	Dimension d = size(p, true);
	if (d.height > p.getHeight()) d = size(p, false);
	int fills = 0;
	for (int i=0; i<rows.size(); ++i) {
	    PaneRow r = (PaneRow) rows.elementAt(i);
	    if (r.visible && r.fill) ++fills;
	}
	int extra = (fills > 0) ? (p.getHeight() - d.height) / fills : 0;
	int y = in.top;
	for (int i=0; i<rows.size(); ++i) {
	    PaneRow r = (PaneRow) rows.elementAt(i);
	    if (! r.visible) continue;
	    int h = r.d.height + (r.fill ? extra : 0);
	    r.setBounds(in.left, y, p.getWidth() - in.left - in.right, h);
	    y += h + vgap;
	}
    }

    public float getLayoutAlignmentX(Container p) { return 0.5f; }

    public float getLayoutAlignmentY(Container p) { return 0.5f; }

    public void invalidateLayout(Container p) {}
}
