package org.gjt.fredgc.misc;

/** A class to deal with the problem of how to display a floating point
 * number in a consistent way.
 */
public class Format {

  /** Text widgets might want minimum widths.
   */
  private int min = 0;

  /** Text widgets might want maximum widths.
   */
  private int max = -1;

  public static final int LEFT   = 1,	// trailing characters are spaces
                          RIGHT  = 2,	// no trailing spaces
			  CENTER = 3;	// spaces on both sides
  public int justify = RIGHT; // which way to justify individual number?

  /** Use scientific notation automatically
   */
  public boolean scientific = false;

  /** How many significant digits (if fixed is false)
   */
  int significant = 4;

  /**
   * Holds 10^(significant-1), 1000 for four digits; setSignificant and setFixed must keep it in
   * step with significant.
   */
  double scale = Math.pow(10,significant-1);

  /** Keep trailing zeros
   */
  public boolean padZero = false;

  /** Show a zero before the decimal point
   */
  public boolean leadZero = true;

  /** Use fixed number of digits
   */
  boolean fixed = false;

  /** If the exponent is >= expMin and <= expMax then don't show exponent
   */
  public int expMin = -3,
	     expMax = 5;

  public String prefix = "";
  public String postfix = "";
  public String exponent = "e";
  public String dot = ".";
  public String NaN = "NaN";
  public String Infinity = "Infinity";
  char[] space;
  public String plus = "";
  public String eplus = "";
  public String minus = "-";

  /** Creates a Format with no width limits.
   */
  public Format() { this("",0,-1,""); }

  /** Min and max lengths are both equal to width
   */
  public Format(int width) { this("",width,width,""); }

  public Format(int min, int max) { this("",min,max,""); }

  /** Create a Format with prefixes and postfixes.
   */
  public Format(String prefix, int min, int max, String postfix) {
    this.prefix = prefix;
    this.postfix = postfix;
    setLength(min,max);
  }

  public Format(String prefix, int width, String postfix) {
    this(prefix,width,width,postfix);
  }

  public String bar() {
    StringBuffer nums = new StringBuffer(min);
    for (int i=0; i<min; i++) {
      nums.append('-');
    }
    return toS(nums);
  }

  public int getMax() { return max; }

  public int getMin() { return min; }

  public boolean getPadZero() { return padZero; }

  /** Set to use <var>x</var> digits after the decimal point.
   * If x is 5 then 4.0321 would be shown as "4.0321".
   */
  public void setFixed(int x) { significant = x; scale = Math.pow(10,x); fixed = true; }

  /** Use a constant width.
   */
  public void setLength(int size) { setLength(size, size); }

  /** Specify a range of widths this Format can use.
   */
  public void setLength(int min, int max) {
    this.min = min;
    this.max = max;
    if (this.min < 0) { this.min = 0; }
    // A max of zero or less means no upper limit; a positive max is raised to at least min.
    if (this.max > 0 && this.max < this.min) { this.max = this.min; }
    // Holds min blanks, enough for any padding toS(StringBuffer) inserts.
    space = new char[this.min];
    for (int i=0; i<this.min; i++) {
      space[i] = ' ';
    }
  }

  public void setPadZero(boolean b) { padZero = b; }

  /** Set it to show how many digits of precision is meaningful.
   * If x is 4 then 4.0321 would be shown as "4.032".
   */
  public void setSignificant(int x) {
    fixed = false;
    significant = x;
    scale = Math.pow(10,x-1);
  }

  /** Convert a double to a pretty String according to the given Format.
   */
  public String toS(double d) {
    if (d == 0) { return zero(); }
    if (Double.isNaN(d)) return toS(NaN);
    String sign = plus;
    if (d < 0) { d = -d; sign = minus; }
    if (Double.isInfinite(d)) return toS(sign+Infinity);
    // Splits d into mant in [1,10) and a decimal exponent. Example: 4032.1 gives exp 3, mant
    // 4.0321.
    int exp = (int) Math.floor(Math.log(d) / Math.log(10));
    double mant = d / Math.pow(10,exp);
    // Near the ends of the double range Math.pow(10,exp) can underflow to zero or overflow, so d
    // is shifted by 10^6 first and the mantissa is rounded to hundredths.
    if (Double.isNaN(mant) || Double.isInfinite(mant)) {
      if (exp < 0) {
	exp = (int) Math.floor(Math.log(d*1000000) / Math.log(10));
	mant = d * 1000000 / Math.pow(10,exp);
	exp -= 6;
      } else {
	exp = (int) Math.floor(Math.log(d*0.000001) / Math.log(10));
	mant = d * 0.000001 / Math.pow(10,exp);
	exp += 6;
      }
      return toSci(sign,exp,Math.round(mant*100),2);
    }

    int sig = significant;
    long val = Math.round(mant*scale);
    double temp = val / scale;
    // Log rounding can leave the rounded mantissa just below 1 or at 10. Example: with scale 1000,
    // mant 9.9996 rounds to 10000, so exp goes up and val drops to 1000.
    if (temp < 1) { // phooey!  didn't want that one!
      exp--;
      val = Math.round(d / Math.pow(10,exp) * scale);
      temp = val / scale;
    }
    if (temp >= 10) { // phooey#2!  don't want that one either!
      exp++;
      temp = temp / 10; val /= 10;
    }
    // In fixed mode val counts units of 10^-significant and sig covers every digit shown. Example:
    // setFixed(2) with 123.456 gives val 12346, exp 2, sig 5.
    if (fixed) {
      // fall back to 3 digits when the scaled value would overflow a long
      if (d * scale > Long.MAX_VALUE) {
	sig = 3;
	val = Math.round(d / Math.pow(10,exp) * 100);
	temp = val / 100.0;
      } else {
	val = Math.round(d * scale);
	temp = val / (scale * Math.pow(10,exp));
	// overflowing the exponent can also happen
	if (temp >= 10) { exp++; temp = temp / 10; }
	if (temp < 1) { exp--; temp = temp * 10; }
	sig = exp + 1 + significant;
      }
    }
    // Rounding may leave nothing, and the zero-stripping loop below needs a nonzero val to end.
    if (val == 0) { return zero(); }
    if (! padZero) {
      // Drops trailing zeros: 1.200 as val 1200, sig 4 becomes val 12, sig 2.
      while (val % 10 == 0) {
	val /= 10;
	sig--;
      }
    }
    if (scientific ||
        exp < expMin || exp > expMax) {
      return toSci(sign,exp,val,sig);
    }
    StringBuffer nums;
    int width = sign.length();
    if (exp - sig + 1 >= 0) {	// 1230000.
      width += exp + 1;
    } else if (exp >= 0) {	// 123.40
      width += sig + dot.length();
    } else {
      width += dot.length();
      if (leadZero) width++;
      width += sig - exp - 1;
    }
    // Too wide for max in plain form, so scientific notation is tried instead.
    if (max > 0 && width > max) {
      return toSci(sign,exp,val,sig);
    }
    nums = new StringBuffer(sign);
    if (exp - sig + 1 >= 0) {
      // 1230000.	exp = 6, sig = 3, exp - sig = 3
      nums.append(val);
      for (int i=0; i < exp - sig + 1; i++) { nums.append('0'); }
    } else if (exp < 0) {
      // 0.0001234	exp = -4, sig = 4
      if (leadZero) nums.append('0');
      nums.append(dot);
      for (int i=1; i < -exp; i++) { nums.append('0'); }
      nums.append(val);
    } else {
      // 123.40		exp = 2, sig = 5
      nums.append(val);
      // The dot goes after the sign and exp+1 digits. Example: 123.40 has length 5, sig 5, exp 2,
      // so the dot goes at 3.
      nums.insert(nums.length() - sig + exp + 1, dot);
    }
    return toS(nums);
  }

  public String toS(long x) {
    return toS((double)x);
  }

  public String toS(String s) { return toS(new StringBuffer(s)); }

  public String toS(StringBuffer nums) {
    int len = nums.length();
    // Text longer than a positive max is cut off on the right.
    if (len > max && max > 0) {
      nums = nums.delete(max,len);
      len = max;
    }
    if (len < min) {
      switch (justify) {
	case LEFT:  nums = nums.insert(len,space,0,min - len);
		    break;
	// With an odd amount of padding, the extra blank goes on the right.
	case CENTER: int diff = (min - len)/2;
		    nums = nums.insert(len,space,0,(min - len) - diff);
		    nums = nums.insert(0,space,0,diff);
		    break;
	default:    nums = nums.insert(0,space,0,min - len);
      }
    }
    nums = nums.insert(0,prefix);
    nums = nums.append(postfix);
    return nums.toString();
  }

  String toSci(String sign, int exp, long val, int sig) {
    StringBuffer nums;
    int width = sign.length() + dot.length() + exponent.length();
    String esign = eplus;
    if (exp < 0) {
      exp = -exp;
      esign = minus;
    }
    width += esign.length() + exponent.length();
    if (exp > 9)   width++;
    if (exp > 99)  width++;
    if (exp > 999) width++;
    // When the mantissa does not fit, digits are dropped from its end; if even one digit cannot
    // fit, only the exponent is shown.
    if (width + sig > max && max > 0) {
      if (width > max) {
	return toS(sign+exponent+esign+exp);
      }
      if (width + 2 > max) {
	// Damn the digits!  full ahead!
	int x = (int) Math.round(val / Math.pow(10,sig-1));
	return toS(sign+x+exponent+esign+exp);
      }
      while (sig > max - width) {
	sig--;
	val /= 10;
      }
    }
    nums = new StringBuffer(sign);
    nums.append(val);
    // The dot always follows the first mantissa digit.
    nums.insert(sign.length()+1,dot);
    nums.append(exponent);
    nums.append(esign);
    nums.append(exp);
    return toS(nums);
  }

  public String zero() {
    // "0" unless more is requested
    if (fixed && padZero && significant > 0) {
      StringBuffer result = new StringBuffer();
      result.append('0');
      result.append('.');
      for (int i=0; i<significant; i++) {
	result.append('0');
      }
      return toS(result);
    }
    if (padZero && significant > 1) {
      StringBuffer result = new StringBuffer();
      result.append('0');
      result.append('.');
      for (int i=1; i<significant; i++) {
	result.append('0');
      }
      return toS(result);
    }
    return toS("0");
  }

}
