/*
 * Holds one amount per chemical element in public mutable fields, used for weight contents as well
 * as for site fractions derived from them. A new instance starts at zero, the copy constructor
 * duplicates another, and correctChem adjusts values in place.
 */
package dima.sokolov.ausevolmobile.en.ausevol.chemistry;

/**
 * Class Chem
 * Contains fractions of chemical elements
 */

public class Chem {
    public double c;
    public double mn;
    public double si;
    public double cu;
    public double ni;
    public double mo;
    public double cr;
    public double al;
    public double nb;
    public double v;
    public double ti;
    public double n;
    public double b;
    public double s;
    public double p;

    /**
     * Constructors
     */
    public Chem() {
        c = 0;
        mn = 0;
        si = 0;
        cu = 0;
        ni = 0;
        mo = 0;
        cr = 0;
        al = 0;
        nb = 0;
        v = 0;
        ti = 0;
        n = 0;
        b = 0;
        s = 0;
        p = 0;
    }

    /**
     * Copies all fifteen primitive values, so later changes to either object leave the other
     * unchanged.
     */
    public Chem(Chem gt) {
        c = gt.c;
        mn = gt.mn;
        si = gt.si;
        cu = gt.cu;
        ni = gt.ni;
        mo = gt.mo;
        cr = gt.cr;
        al = gt.al;
        nb = gt.nb;
        v = gt.v;
        ti = gt.ti;
        n = gt.n;
        b = gt.b;
        s = gt.s;
        p = gt.p;
    }

    /**
     * Corrections
     */
    public void correctChem() {
        // For C through Al only exact zeros are replaced, so negative values pass unchanged. Nb
        // and V are instead raised to a floor of 0.002.
        if(c == 0)
            c = 0.001;

        if(mn == 0)
            mn = 0.01;

        if(si == 0)
            si = 0.01;

        if(cu == 0)
            cu = 0.01;

        if(ni == 0)
            ni = 0.01;

        if(mo == 0)
            mo = 0.001;

        if(cr == 0)
            cr = 0.01;

        if(al == 0)
            al = 0.01;

        if(nb < 0.002)
            nb = 0.002;

        if(v < 0.002)
            v = 0.002;

        if(ti < 0.002)
            ti = 0;
    }


}
