/*
 * Registers the program's table of named units through Unit.newUnit, each given as a scale factor
 * times a definition string written in other units, such as mile to ft to m. The two temperature
 * scales also pass an offset. Some calls set the returned unit's latex field, which gives the text
 * used when that unit is rendered in LaTeX. init declares ParseException, so if a definition
 * string fails to parse, the exception ends the run at that entry and the units after it are not
 * registered.
 */
package org.gjt.fredgc.unit;

class UnitInit {
static void init() throws ParseException{
   // HMMM.  All these things seem to be defined in terms of other units.
   // I'm sure these will all "work," but some of them could be more accurate
   // by defining them in terms of the S.I. units (or in terms of units
   // defined in terms of the S.I. units.)  Verbum sap.

   // Time
   Unit.newUnit("sec",1,"s");
   Unit.newUnit("min",60,"s");
   Unit.newUnit("ft",.3048,"m");
   // An inch is 0.3048/12 = 0.0254 m, reached by way of ft.
   Unit.newUnit("in",1/12.0,"ft");
   // 5280 × 0.3048 gives 1609.344 m per mile.
   Unit.newUnit("mile",5280,"ft");
   Unit.newUnit("mil",.001,"in");
   Unit.newUnit("mi",1,"mile");
   Unit.newUnit("hr",60,"min");
   Unit.newUnit("h",1,"hr");
   Unit.newUnit("hour",1,"hr");
   Unit.newUnit("day",24,"hr");
   Unit.newUnit("shake",10,"ns");
   // Hz and Bq below share the definition s^-1, so both have the same type and factor.
   Unit.newUnit("Hz",1,"s^-1");

   // Distance:
   Unit.newUnit("micron",1e-6,"m");
   Unit.newUnit("pc",3.085678e16,"m");
   Unit.newUnit("league",3,"mile");
   Unit.newUnit("ua",1.49598e11,"m");
   Unit.newUnit("AU",1.49598e11,"m");
   Unit.newUnit("yd",3,"ft");
   Unit.newUnit("Ang",1e-10,"m").latex="\\mbox{\\AA}";
   // Gram is scaled from kg, so names such as gm, carat and mg build on kg through this entry.
   Unit.newUnit("g",.001,"kg");
   Unit.newUnit("\\AA",1,"Ang").latex="\\mbox{\\AA}";
   Unit.newUnit("furlong",220,"yd");
   Unit.newUnit("fathom",6,"ft");
   Unit.newUnit("rd",16.5,"ft");
   Unit.newUnit("sft",.3048006096012192,"m");  // survey foot
   Unit.newUnit("smi",5280,"sft");  // survey mile

   // Typographical
   Unit.newUnit("pt",1/72.0,"in");
   Unit.newUnit("pica",1/6.0,"in");

   // Temperature
   Unit.newUnit("C",1,"K",-273.15).latex="^\\circ \\mbox{C}";
   // A Rankine degree is 5/9 K, so F inherits that size through R.
   Unit.newUnit("R",5/9.0,"K");
   Unit.newUnit("F",1,"R",-459.67).latex="^\\circ \\mbox{F}";

   // Mass & Weight
   Unit.newUnit("gm",1,"g");
   Unit.newUnit("lbm",.45359237,"kg");
   Unit.newUnit("lbt",.3732417,"kg");  // Troy Pound
   Unit.newUnit("carat",.2,"g");
   // would this be better defined in terms of technical atmospheres?
   final double g=9.80665;
   Unit.newUnit("G",g,"m/sec^2");
   Unit.newUnit("lb",1,"lbm G");
   Unit.newUnit("slug",1,"lb sec^2/ft");
   Unit.newUnit("snail",1,"lb sec^2/in");
   Unit.newUnit("ton",2000,"lbm");
   Unit.newUnit("ton_l",2240,"lbm").latex="\\mbox{ton}_;";
   Unit.newUnit("oz",28.34952,"g");
   Unit.newUnit("gr",64.79891,"mg");
   Unit.newUnit("dwt",1.55174,"g");


   // Force & Energy
   Unit.newUnit("N",1,"kg m/s^2");
   Unit.newUnit("dyn",1e-5,"N");
   Unit.newUnit("lbf",1,"lbm G");
   Unit.newUnit("poundal",1,"lbm ft/sec^2");
   Unit.newUnit("kip",1000,"lbf");
   Unit.newUnit("kgf",1,"kg G");
   Unit.newUnit("J",1,"N m");
   Unit.newUnit("BTU",1055.056,"J");
   Unit.newUnit("Btu",1,"BTU");
   Unit.newUnit("BTU_th",1054.35,"J").latex="\\mbox{BTU}_{\\mbox{th}}";
   Unit.newUnit("cal",4.1868,"J");
   Unit.newUnit("cal_th",4.184,"J").latex="\\mbox{cal}_{\\mbox{th}}";
   Unit.newUnit("Cal",4.1868,"kJ");
   Unit.newUnit("eV",1.602177e-19,"J");
   Unit.newUnit("erg",1e-7,"J");
   Unit.newUnit("TNT",4.184e9,"J");
   Unit.newUnit("W",1,"J/s");
   Unit.newUnit("hp",550,"ft lb/s");

   // Pressure
   Unit.newUnit("bar",100000,"N/m^2");
   Unit.newUnit("Pa",1,"N/m^2");
   Unit.newUnit("psi",1,"lb/in^2");
   Unit.newUnit("psf",1,"lb/ft^2");
   Unit.newUnit("ksi",1000,"psi");
   Unit.newUnit("atm",101325,"N/m^2");
   Unit.newUnit("inHg",3.387,"kPa");
   Unit.newUnit("mmHg",.1333,"kPa");
   Unit.newUnit("torr",133.3224,"Pa");

   // Volume:
   Unit.newUnit("L",.001,"m^3");
   Unit.newUnit("gal",3.785412,"L");
   Unit.newUnit("pint",.125,"gal");
   Unit.newUnit("qt",2,"pint");
   Unit.newUnit("dpint",.5506105,"L");
   Unit.newUnit("dqt",2,"dpint");
   Unit.newUnit("acre",1/640.0,"smi^2");
   Unit.newUnit("ha",10000,"m^2");
   Unit.newUnit("barrel",158.9873,"L");
   Unit.newUnit("oz_fl",29.57353,"mL").latex="\\mbox{oz}_{\\mbox{fl}}";
   Unit.newUnit("gi",.1182941,"L");
   Unit.newUnit("pk",8.809768,"L");




   // Volume (used in cooking):
   Unit.newUnit("tbl",1/32.0,"pint");
   Unit.newUnit("tsp",1/3.0,"tbl");
   // 8/0.5 = 16 tablespoons, which is half a pint given tbl = 1/32 pint.
   Unit.newUnit("cup",8/0.5,"tbl");

   // Electromagnetic
   Unit.newUnit("Co",1,"A s");
   Unit.newUnit("V",1,"W/A");
   Unit.newUnit("ohm",1,"V/A").latex="\\Omega";
   Unit.newUnit("\\Omega",1,"V/A").latex="\\Omega";
   // not the farad.
   Unit.newUnit("faraday",96485.31,"Co");

   // Measures named after scientists
   Unit.newUnit("farad",1,"Co/V");

   Unit.newUnit("stokes",1e-4,"m^2/s");
   Unit.newUnit("Oe",79.57747,"A/m");
   Unit.newUnit("Wb",1,"V s");
   Unit.newUnit("Tesla",1,"Wb/m^2");
   Unit.newUnit("H",1,"Wb/A");
   Unit.newUnit("S",1,"A/V");

   // Photometric
   Unit.newUnit("lux",1,"cd/m^2");
   Unit.newUnit("lx",1,"cd/m^2");
   Unit.newUnit("lm",1,"cd");
   Unit.newUnit("sb",10000,"cd/m^2");
   Unit.newUnit("ph",10000,"lx");

   // Radiological
   Unit.newUnit("Bq",1,"s^-1");
   Unit.newUnit("Gy",1,"J/kg");
   Unit.newUnit("Sv",1,"J/kg");

   // Chemical & Physical
   Unit.newUnit("lbmole",1,"mol lbm/g");
   Unit.newUnit("poise",1,"g /sec cm");

   // Mathematical
   Unit.newUnit("deg",Math.PI/180,"").latex="^\\circ";
   Unit.newUnit("rad",1,"");
   Unit.newUnit("st",1,"");
   Unit.newUnit("%",1/100.0,"").latex="\\mbox{\\%}";

   // Nautical & Miscellaneous
   Unit.newUnit("knot",1852,"m/hr");
   Unit.newUnit("mph",1,"mi/hr");
   Unit.newUnit("gpm",1,"gal/min");
   // 360 degrees per minute equals one revolution per minute, or 2π rad/min.
   Unit.newUnit("rpm",360,"deg/min");
   Unit.newUnit("chih",32,"cm");
   Unit.newUnit("feddan",4193,"m^2");
   Unit.newUnit("vera",.84,"m");
   Unit.newUnit("verst",1.067,"km");

}
}
