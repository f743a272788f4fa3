package org.gjt.fredgc.function;

import java.util.Hashtable;

import org.gjt.fredgc.misc.DynamicFloat;

/** A named variable in an expression.
 */
public class Variable extends Function implements DynamicFloat {

  public String name;

  public Variable(String name) {
    precedence = 0;
    this.name = name;
  }

  /** Sets the value, and its range, to x.
   */
  public void adjust(int id, double x) {
    set(x);
  }

  public Object clone() {
    // Cloning returns this same object, so every copy of an expression shares one variable and
    // sees its value changes.
    return this;
  }

  public void compute() {}

  public Hashtable dependent(Hashtable h) {
    h.put(name,this);
    return h;
  }

  protected Function deriveP(Variable x) {
    // The derivative is one only for this very object; another Variable with an equal name counts
    // as a constant here, though equals would match it.
    return (x == this ? Constant.one : Constant.zero);
  }

  public boolean equals(Object o) {
    if (! (o instanceof Variable)) return false;
    Variable v = (Variable) o;
    // Equality goes by name alone, so two separate objects named alike are equal.
    return name.equals(v.name);
  }

  /** Returns the current value.
   */
  public final double eval() {
    return val;
  }

  public void set(double x) { set(x,x,x); }

  /** Set up values for a slider bar.
   * val will be within the range [min,max].
   */
  public void set(double val, double min, double max) {
    // arrange for min <= val && val <= max && min <= max:
    if (max < min) { double temp = min; min = max; max = temp; }
    // Order matters: min and max are sorted first, then a val outside the range swaps with the
    // bound it passed. Example: set(5,1,3) leaves val 3, min 1, max 5.
    if (min > val) { double temp = min; min = val; val = temp; }
    if (max < val) { double temp = max; max = val; val = temp; }
    this.val = val;
    this.min = min;
    this.max = max;
  }

  public String toString() { return name; }

}
