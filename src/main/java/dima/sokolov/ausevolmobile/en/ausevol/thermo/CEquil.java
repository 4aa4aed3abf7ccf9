/*
 * Computes four equilibrium values of e.c from a temperature in kelvin and the fields of a Chem.
 * Each method evaluates a polynomial or exponential fit in degrees Celsius (temp-273.15). Three of
 * the methods pick one coefficient set when all of e.mn, e.si, e.cr, e.ni and e.mo are below 2,
 * and a second set otherwise; wcEquilFe_FeCem uses a single set. The methods share no state, so
 * they can be called in any order. wcEquilAu_AuFe solves the same curves that TempCrit.tempAp3
 * uses, so its low-alloy branch is an exact inverse of that method.
 */
package dima.sokolov.ausevolmobile.en.ausevol.thermo;

import static java.lang.Math.exp;
import static java.lang.Math.pow;

import dima.sokolov.ausevolmobile.en.ausevol.chemistry.Chem;

public class CEquil {

    /**
     * Returns the e.c value at which temp lies on the tempAp3 curve, never below e.c and clamped
     * to 0..6.67. Low-alloy example with only e.c=0.25 set: aAu=946.79 and bAu=252.39; at temp
     * 1093.745 K, temp-273.15=820.595, (946.79-820.595)/252.39=0.5, and squaring gives back 0.25.
     */
    public static double wcEquilAu_AuFe(double temp, Chem e) {
        double aAu;
        double bAu;
        double carbEq;
        if (e.mn<2 & e.si<2 & e.cr<2 & e.ni<2 & e.mo<2) {
            aAu=946.79-53.7*e.mn+52.07*e.si+14.24*pow(e.si,2)
                    -9.2*e.cr-49.62*e.ni+27.05*e.mo+1.72*pow(e.mo,2)
                    -14.44*e.mn*e.si-4.91*e.mn*pow(e.si,2);
            bAu=252.39-28.8*e.mn+36.72*e.si+18.3*pow(e.si,2)-28.31*e.ni+19.69*e.mo+2.21*pow(e.mo,2)-8.39*e.mn*e.si-5.76*e.mn*pow(e.si,2);
            // This is the expanded form of ((aAu-T)/bAu)^2 with T in Celsius, which solves
            // tempAp3's Aa - sqrt(c)*Ba = T for c.
            carbEq=(aAu*aAu-2*aAu*(temp-273.15)+pow(temp-273.15, 2.0))/pow(bAu, 2.0);
            // At or above aAu the fit is not used, and a value below e.c is raised to e.c, so this
            // branch never returns less than e.c.
            if (carbEq<e.c || (temp-273.15)>=aAu){carbEq=e.c;}
        } else {
            aAu=928.1-56.75*e.mn+2.14*pow(e.mn,2)+55.74*e.si+15.51*pow(e.si,2)
                    -14.17*e.cr+0.68*pow(e.cr,2)-53.3*e.ni+2.59*pow(e.ni,2)+32.16*e.mo+4.25*pow(e.mo,2)-20.26*e.mn*e.si-0.84*e.mn*pow(e.si,2)-6.05*e.ni*e.mo-1.26*e.ni*pow(e.mo,2);
            bAu=-232.6+35.98*e.mn-2.14*pow(e.mn,2)-79.93*e.si
                    -11.78*pow(e.si,2)+5.42*e.cr+41.27*e.ni
                    -2.94*pow(e.ni,2)-37.77*e.mo-5.52*pow(e.mo,2)+27.53*e.mn*e.si-1.3*e.mn*pow(e.si,2)+7.75*e.ni*e.mo+1.67*e.ni*pow(e.mo,2);
            if ((temp-273.15)<aAu) {
                // 1.7813 is about 1/0.5614, so this solves tempAp3's Aa + c^0.5614*Ba = T for c.
                carbEq=pow(((temp-273.15-aAu)/bAu),1.7813);
                if (carbEq<e.c){carbEq=e.c;}
            } else {
                carbEq=e.c;
            }
            // A first estimate above 0.6 switches to the second coefficient set, the one tempAp3
            // uses when e.c is not below 0.6, and the value is solved again with the same floor at
            // e.c.
            if (carbEq>0.6) {
                aAu=928.1-35.99*e.mn+1.45*e.si+10.26*pow(e.si,2)-10.79*e.cr-33.17*e.ni
                        +1.2*pow(e.ni,2)+7.54*e.mo+1.08*pow(e.mo,2)-1.29*e.mn*e.si-2.05*e.mn*
                        pow(e.si,2)-1.04*e.ni*e.mo-0.2*e.ni*pow(e.mo,2);
                bAu=-232.6+13.8*e.mn-0.74*pow(e.mn,2)+3.17*e.si-8.13*pow(e.si,2)+4.44*e.cr+15.14*e.ni-1.2*pow(e.ni,2)-0.93*e.mo-1.35*pow(e.mo,2)
                        -2.44*e.mn*e.si+1.78*e.mn*pow(e.si,2)-0.015*e.ni*e.mo+0.26*e.ni*pow(e.mo,2);
                // calculation
                if ((temp-273.15)<aAu) {
                    carbEq=pow(((temp-273.15-aAu)/bAu),1.7813);
                    if (carbEq<e.c) {carbEq=e.c;}
                } else {
                    carbEq=e.c;
                }

            }
        }
        // The final clamp to 0..6.67 applies to every branch.
        if (carbEq<0.0) { carbEq=0.0; }
        if (carbEq>6.67) {carbEq=6.67;}
        return carbEq;
    }

    /**
     * Evaluates a quadratic a+b*T+c*T^2 in Celsius, with a low-alloy and a general coefficient
     * set, and clamps only negative results to 0. With every field zero this gives
     * 0.02395+7.12e-5*T-1.0723e-7*T^2, which is about 0.0212 at 700 °C.
     */
    public static double wcEquilFe_AuFe(double temp, Chem e) {
        double carbEq;
        double A_alpha;
        double B_alpha;
        double C_alpha;
        double aFe;
        double bFe;
        double cFe;
        if (e.mn<2 & e.si<2 & e.cr<2 & e.ni<2 & e.mo<2) {
            A_alpha=0.02395+(-1.9*e.mn-8.29*e.si+10.05*e.cr-0.87*e.ni+8.21*e.mo)*0.001
                    +(1.43*pow(e.mn,2)+3.26*pow(e.si,2)-1.29*pow(e.ni,2))*0.0001;
            B_alpha=(7.12+0.5835*e.mn+0.0683*pow(e.mn,2)-1.4545*e.cr+0.018*pow(e.cr,2)-0.5186*e.mo)*0.00001;
            C_alpha=(-1.0723+0.1875*e.si-0.073*e.ni+0.0047*pow(e.ni,2))*0.0000001;

            carbEq=A_alpha+B_alpha*(temp-273.15)+C_alpha*pow(temp-273.15,2);

        } else {
            aFe=0.02626-0.02432*e.mn+0.00201*pow(e.mn,2)-0.01504*e.si+0.00739*pow(e.si,2)-0.0006347950000000001*pow(e.si,3)+0.01632*e.cr+0.000997387*pow(e.cr,2)-0.0337*e.ni+0.00206*pow(e.ni,2)+0.02631*e.mo+0.00542*pow(e.mo,2)+0.00205*e.mn*e.si-0.0002887*e.mn*pow(e.si,2);
            bFe=(6.51975+5.5403*e.mn-0.4333*pow(e.mn,2)+0.55011*e.si-0.88391*pow(e.si,2)-3.03926*e.cr-0.27961*pow(e.cr,2)+9.05525*e.ni-0.47478*pow(e.ni,2)-5.59243*e.mo-1.21285*pow(e.mo,2)-0.0034*e.mn*e.si-0.0058*e.mn*pow(e.si,2))*0.00001;
            cFe=(-1.03487-0.41069*e.mn+0.02521*pow(e.mn,2)+0.09532*e.si+0.07731*pow(e.si,2)+0.11226*e.cr+0.01902*pow(e.cr,2)-0.70191*e.ni+0.0294*pow(e.ni,2)+0.3371*e.mo+0.07177*pow(e.mo,2)-0.05312*e.mn*e.si+0.00694*e.mn*pow(e.si,2))*0.0000001;

// calculation
            carbEq=aFe+bFe*(temp-273.15)+cFe*pow(temp-273.15,2);


        }
        if (carbEq<0.0) { carbEq=0.0; }
        return carbEq;
    }

    /**
     * Uses one coefficient set for all compositions: aFe*exp(bFe*T) with T in Celsius. The result
     * rises with temperature while bFe is positive, and it has the sign of aFe, so a negative aFe
     * ends as 0 through the clamp.
     */
    public static double wcEquilFe_FeCem(double temp, Chem e) {
        double carbEq;
        double bFe;
        double aFe;
        aFe=(5.8765-0.30258*e.mn-1.48717*e.si+0.2168*pow(e.si,2)+1.49498*e.cr+0.84835*pow(e.cr,2)
                -0.16*e.ni+0.69837*e.mo+1.4482*pow(e.mo,2))*1e-06;
        bFe=0.01113+(7.30294*e.mn+22.4668*e.si-3.21355*pow(e.si,2)-32.5288*e.cr
                +3.98697*e.ni-36.73*e.mo)*1e-5;

        carbEq=aFe*exp((temp-273.15)*bFe);
        if (carbEq<0.0) { carbEq=0.0; }
        return carbEq;
    }
    /**
     * Has the same quadratic shape as wcEquilFe_AuFe with its own coefficients. With every field
     * zero the low-alloy set gives -0.267 at 0 °C, which the clamp turns into 0, and about 0.279
     * at 500 °C.
     */
    public static double wcEquilAu_AuCem(double temp, Chem e) {
        double carbEq;
        double aCem;
        double bCem;
        double cCem;
        if (e.mn<2 & e.si<2 & e.cr<2 & e.ni<2& e.mo<2) {

            aCem=-0.267+(0.168*e.mn+3.894*e.si+1.484*e.cr)*0.01+(0.116*pow(e.mn,2)-8.307*pow(e.si,2)+2.36*pow(e.si,2)*e.mn)*0.001;
            bCem=(3.819+0.0703*e.mn-1.219*e.si+0.1378*pow(e.si,2)+0.146*e.ni-0.004*pow(e.ni,2)+0.267*e.mo+0.0043*pow(e.mo,2)-0.027*e.mn*e.si-0.055*e.mn*pow(e.si,2))*0.0001;
            cCem=(1.4206+0.0272*e.cr)*0.000001;
        } else {
            aCem=-0.26789-0.00698*e.mn+0.07662*e.si-0.01653*e.cr-0.0006618800000000001*pow(e.cr,2)-0.00521*e.ni+0.00014352*pow(e.ni,2)-0.012*e.mo+0.0006946*e.mn*e.si-0.00113*e.mn*pow(e.si,2);
            bCem=(3.86799+0.31352*e.mn-2.19199*e.si+0.77618*e.cr+0.26819*e.ni+0.60506*e.mo-0.17151*e.mn*e.si+0.0604*e.mn*pow(e.si,2))*0.0001;
            cCem=(1.41606-0.01635*e.mn+0.05772*e.si+0.00869*pow(e.si,2)-0.02572*e.cr-0.00855*e.ni-0.00035946*pow(e.ni,2)-0.02089*e.mo+0.0079*e.mn*e.si-0.00366*e.mn*pow(e.si,2))*0.000001;
        }
        carbEq=aCem+bCem*(temp-273.15)+cCem*pow(temp-273.15, 2.0);
        if (carbEq<0.0) { carbEq=0.0; }
        return carbEq;
    }
}
