package org.gjt.fredgc.misc;

/** Receives changes to a floating point value.
 */

public interface DynamicFloat {

  /** Send a message that a variable is being changed.
   */
  public void adjust(int id, double x);

}
