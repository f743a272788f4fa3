/*
 * Pairs an AWT component with a flag saying whether it takes spare row width, and caches its
 * preferred or minimum size in d.
 */
package org.gjt.fredgc.misc;

import java.awt.Component;
import java.awt.Dimension;

class PaneComponent {
    Dimension d;
    boolean   fill;
    Component c;

    PaneComponent(Component c, boolean fill) {
	this.c = c;
	this.fill = fill;
    }

    void setBounds(int x, int y, int w, int h) {
	c.setBounds(x, y, w, h);
    }

    void size(boolean pref) {
	if (pref)  d = c.getPreferredSize();
	else	   d = c.getMinimumSize();
    }
}
