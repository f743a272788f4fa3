/*
 * Defines an Error that can wrap the Throwable that caused it. Its message gets a request to
 * contact the programmer, and each printStackTrace variant prints the cause's trace after its own.
 */
package org.gjt.fredgc.misc;

import java.io.PrintStream;
import java.io.PrintWriter;

/** An Error type for something the programmer did wrong.
 */
public class ProgrammerError extends Error {

  public Throwable from = null;

  public ProgrammerError(String s) { super(s); }

  public ProgrammerError(Throwable s) { super(s.getMessage() + "\nPlease contact programmer.");
    from = s; }

  public void printStackTrace() {
    super.printStackTrace();
    System.err.println("Error was in response to:");
    // The header line is printed even when no cause was given.
    if (from != null) { from.printStackTrace(); }
  }

  public void printStackTrace(PrintStream s) {
    super.printStackTrace(s);
    s.println("Error was in response to:");
    if (from != null) { from.printStackTrace(s); }
  }

  public void printStackTrace(PrintWriter s) {
    super.printStackTrace(s);
    s.println("Error was in response to:");
    if (from != null) { from.printStackTrace(s); }
  }

}
