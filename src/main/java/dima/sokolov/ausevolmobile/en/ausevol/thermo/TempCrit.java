/*
 * Gives three temperatures in kelvin from the fields of a Chem, each a fitted formula in degrees
 * Celsius plus 273.15. The methods are stateless and independent of one another. tempAp3 shares
 * its coefficients with CEquil.wcEquilAu_AuFe, which solves the same curves for e.c.
 */
package dima.sokolov.ausevolmobile.en.ausevol.thermo;

import static java.lang.Math.exp;
import static java.lang.Math.pow;

import dima.sokolov.ausevolmobile.en.ausevol.chemistry.Chem;

public class TempCrit {

    /**
     * Chooses among three coefficient sets. The low-alloy set applies when all five of e.mn, e.si,
     * e.cr, e.ni and e.mo are below 2; otherwise the set is chosen by e.c below 0.6. Example with
     * only e.c=0.25 set: 946.79-0.5*252.39+273.15=1093.745 K.
     */
    public static double tempAp3(Chem e) {
        double Ac3;
        double Aa;
        double Ba;

        if (e.mn<2 & e.si<2 & e.cr<2& e.ni<2 & e.mo<2) {
            Aa = 946.79 - 53.7 * e.mn + 52.07 * e.si + 14.24 * Math.pow(e.si, 2) - 9.2 * e.cr - 49.62 * e.ni + 27.05 * e.mo + 1.72 * Math.pow(e.mo, 2)
                    - 14.44 * e.mn * e.si - 4.91 * e.mn * Math.pow(e.si, 2);
            Ba = 252.39 - 28.8 * e.mn + 36.72 * e.si + 18.3 * Math.pow(e.si, 2) - 28.31 * e.ni + 19.69 * e.mo + 2.21 * Math.pow(e.mo, 2)
                    - 8.39 * e.mn * e.si - 5.76 * e.mn * Math.pow(e.si, 2);
            Ac3 = Aa - Math.pow(e.c, 0.5) * Ba + 273.15;
        } else {
            if (e.c< 0.6) {
                Aa=928.1-56.75*e.mn+2.14*pow(e.mn,2)+55.74*e.si+15.51*pow(e.si,2)
                    -14.17*e.cr+0.68*pow(e.cr,2)-53.3*e.ni+2.59*pow(e.ni,2)+32.16*e.mo+4.25*pow(e.mo,2)-20.26*e.mn
                    *e.si-0.84*e.mn*pow(e.si,2)-6.05*e.ni*e.mo-1.26*e.ni*pow(e.mo,2);
                Ba=-232.6+35.98*e.mn-2.14*pow(e.mn,2)-79.93*e.si-11.78*pow(e.si,2)+5.42*e.cr+41.27*e.ni
                    -2.94*pow(e.ni,2)-37.77*e.mo-5.52*pow(e.mo,2)+27.53*e.mn*e.si-1.3*e.mn*pow(e.si,2)+7.75*e.ni*e.mo+1.67*e.ni*pow(e.mo,2);
                Ac3 = Aa + pow(e.c, 0.5614) * Ba + 273.15;
            } else {
                Aa=928.1-35.99*e.mn+1.45*e.si+10.26*pow(e.si,2)-10.79*e.cr-33.17*e.ni
                    +1.2*pow(e.ni,2)+7.54*e.mo+1.08*pow(e.mo,2)-1.29*e.mn*e.si-2.05*e.mn*
                    pow(e.si,2)-1.04*e.ni*e.mo-0.2*e.ni*pow(e.mo,2);
                Ba=-232.6+13.8*e.mn-0.74*pow(e.mn,2)+3.17*e.si-8.13*pow(e.si,2)+4.44*e.cr+15.14*e.ni-1.2*pow(e.ni,2)-0.93*e.mo-1.35*pow(e.mo,2)
                    -2.44*e.mn*e.si+1.78*e.mn*pow(e.si,2)-0.015*e.ni*e.mo+0.26*e.ni*pow(e.mo,2);
                Ac3 = Aa + pow(e.c, 0.5614) * Ba + 273.15;
            }
        }
        return Ac3;
    }

    public static double tempAp1(Chem e) {
        // The formula is linear in the fields with one cross term e.mn*e.si, and it does not
        // depend on e.c. With every field zero it gives 726.5+273.15=999.65 K.
        double tempAp1=726.5-22.11*e.mn+14.9*e.si-8.13*e.cr-15.88*e.ni+3.11*e.mo-1.97*e.mn*e.si+273.15;
        return tempAp1;
    }

    public static double tempMs( Chem e) {
        // Example with only e.c=0.4 set: 1-exp(-0.384) is about 0.319, and 600*0.319 is about
        // 191.4, giving 565-191.4+273.15, about 646.8 K. The exponential keeps the e.c term below
        // 600 degrees however large e.c grows.
        double tempMs=565-600*(1-exp(-0.96*e.c))-18*e.ni-13*e.si-10*e.cr-31*e.mn-12*e.mo+273.15;
        return tempMs;
    }

}
