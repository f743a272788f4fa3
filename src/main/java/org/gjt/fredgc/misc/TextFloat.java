/*
 * Provides an AWT text field for entering a double. Pressing Enter parses the text, Escape
 * restores the last accepted text, and any edit that differs from it turns the text the changed
 * color. Each accepted value goes through setValue(double): the Format renders it into old and the
 * field, x stores it, and an optional DynamicFloat receives it along with the id n.
 */
package org.gjt.fredgc.misc;

import java.awt.Color;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/** A class to allow the input of doubles on a GUI.
 */
public class TextFloat extends TextField implements ActionListener,
						       TextListener {

  public double x;

  Format f;

  String old;

  DynamicFloat adj;
  int n;

  public Color changed;

  public TextFloat() { this("0.0   "); }

  public TextFloat(String val) { this(val,new Format()); }

  /** Maximum length is width.
   */
  public TextFloat(String val, int width) { this(val,new Format(0,width)); }

  /** Use all information provided by the Format.
   */
  public TextFloat(String val, Format f) {
    super(val);
    changed = new Color(255,255,100);
    setBackground(Color.black);
    setForeground(Color.white);
    // Columns are set only when the Format has a positive maximum width.
    if (f.getMax() > 0) {
      setColumns(f.getMax());
    }
    this.f = f;
    old = val;
    try {
      // A constructor string that does not parse falls back to x, which is still 0.0 here.
      setValue(old);
    } catch (NullPointerException x) {
      x.printStackTrace();
      System.out.println("val = " + val);
      System.out.println("f = " + this.f);
    }
    addTextListener(this);
    addActionListener(this);
    addKeyListener(new FindEscape(this));
  }

  public void actionPerformed(ActionEvent e) {
    setValue(getText());
  }

  public double getValue() { return x; }

  /** Resets to the last accepted value.
   */
  public void reset() { setValue(old); }

  public void setDynamic(DynamicFloat adj) {
    this.adj = adj;
  }

  public void setDynamic(DynamicFloat adj, int n) {
    this.n = n;
    this.adj = adj;
  }

  public void setValue(double d) {
    // old keeps the formatted text, not the typed one, so typing "2.50" then Enter shows "2.5" and
    // that becomes the comparison text.
    old = f.toS(d);
    setText(old);
    // The listener is told only when the value really changes, and x is updated first so a
    // listener calling getValue sees the new value.
    if (x != d && adj != null) {
      x = d;
      adj.adjust(n,d);
    }
    setForeground(Color.white);
    x = d;
  }

  public void setValue(String val) {
    try {
      setValue(Double.valueOf(val).doubleValue());
    } catch (NumberFormatException e) {
      // Unparseable text is replaced by the current value, reformatted.
      setValue(x);
    }
  }

  public void textValueChanged(TextEvent e) {
    // setText in setValue also fires this, but the text then equals old, so the color stays white.
    if (! old.equals(getText())) {
      setForeground(changed);
    }
  }

  public String toString() { return f.toS(x); }

  public void useCurrent() { setValue(getText()); }

  static class FindEscape extends KeyAdapter {
    private final TextFloat owner;
    FindEscape(TextFloat owner) { this.owner = owner; }
    public void keyTyped(KeyEvent e) {
      // Escape restores the last accepted value
      if (e.getKeyChar() == KeyEvent.VK_ESCAPE) {
	owner.setValue(owner.old);
      }
    }
  }

}
