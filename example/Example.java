/*
 * Builds f(x) = x^2 sin(x) + 3 from function nodes, then prints it, its derivative, both values at
 * x = 2 and its bounds over a range of x. It then gives x and t units through the static Checker
 * table, which is keyed by name. It names the unit of x/t in an English system and shows the
 * mismatch raised for x + t. Last, an AWT window laid out by PaneLayout binds a text field to x
 * and shows f(x) on each entry.
 */
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import org.gjt.fredgc.function.*;
import org.gjt.fredgc.misc.Format;
import org.gjt.fredgc.misc.PaneLayout;
import org.gjt.fredgc.misc.TextFloat;
import org.gjt.fredgc.unit.*;

/** Uses the library as a caller would: a function of x, its units,
 * and a window where x is entered and f(x) is shown.
 */
public class Example {
  public static void main(String[] args) throws Exception {
    final Format fmt = new Format();
    final Variable x = new Variable("x");
    // f(x) = x^2 sin(x) + 3
    final Function f = new Sum(new Product(new Exponent(x, 2), new Sin(x)), new Constant(3));
    x.set(2);
    System.out.println("f(x)  = " + f);
    System.out.println("f'(x) = " + f.derive(x));
    System.out.println("f(2)  = " + fmt.toS(f.eval()) + ", f'(2) = " + fmt.toS(f.derive(x).eval()));
    // Sets x to 2 with the range [0, 3]; compute() must run before min and max are read.
    x.set(2, 0, 3);
    f.compute();
    System.out.println("for x in [0, 3], f(x) is in [" + fmt.toS(f.min) + ", " + fmt.toS(f.max) + "]");

    Variable t = new Variable("t");
    Checker.setUnit("x", Unit.newUnit("m"));
    Checker.setUnit("t", Unit.newUnit("s"));
    UnitSystem english = new UnitSystem(new String[] {"ft", "lbm", "sec"});
    System.out.println("x/t in the " + english + ": " + english.pick(new Quotient(x, t)));
    try {
      // m and s are not the same type, so Checker throws before any name is picked.
      english.pick(new Sum(x, t));
    } catch (UnitMismatchException e) {
      System.out.println("x + t: " + e);
    }

    Frame frame = new Frame("f(x) = " + f);
    PaneLayout layout = new PaneLayout();
    frame.setLayout(layout);
    layout.row("x", false);
    frame.add(new Label("x ="));
    TextFloat in = new TextFloat(fmt.toS(x.eval()), 12);
    in.setDynamic(x);
    frame.add(in, Boolean.TRUE);
    layout.row("f", false);
    frame.add(new Label("f(x) ="));
    final Label out = new Label(fmt.toS(f.eval()));
    frame.add(out, Boolean.TRUE);
    in.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) { out.setText(fmt.toS(f.eval())); }
    });
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) { System.exit(0); }
    });
    frame.pack();
    frame.setVisible(true);
  }
}
