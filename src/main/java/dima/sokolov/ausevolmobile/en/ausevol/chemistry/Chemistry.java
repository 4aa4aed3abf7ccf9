package dima.sokolov.ausevolmobile.en.ausevol.chemistry;

/**
 * Class Chemistry
 * Functions for transferring from weight fractions to site fractions
 */
public class Chemistry {

    // metallic elements are numbered first, then interstitial elements.
    public static final int FE = 0;
    /**
     * These indices fix the order of the site-fraction arrays passed to Phys.eDriveEnergy; COUL is
     * index 6 there.
     */
    public static final int MN = 1;
    public static final int SI = 2;
    public static final int CR = 3;
    public static final int NI = 4;
    public static final int MO = 5;
    public static final int COUL = 6;
    public static final int VA = 7;

    /**
     * Function getX0
     * Sum of the moles of all elements per 100 weight units
     */
    public static double getX0(Chem wt) {
        // Inputs are weight percents and iron is the balance: 100 minus every listed element. For
        // example, 0.2 C and 1.0 Mn leave 98.8 Fe.
        return wt.c/MM.C + wt.mn/MM.MN + wt.si/MM.SI + wt.cu/MM.CU + wt.ni/MM.NI + wt.mo/MM.MO
                + wt.cr/MM.CR + wt.al/MM.AL + wt.nb/MM.NB + wt.v/MM.V + wt.ti/MM.TI + wt.n/MM.N
                + wt.b/MM.B + wt.s/MM.S + wt.p/MM.P + (100.0 - (wt.c + wt.mn + wt.si + wt.cu + wt.ni +
                wt.mo + wt.cr + wt.al + wt.nb + wt.v + wt.ti + wt.n + wt.b + wt.s + wt.p)) / MM.FE;
    }

    /**
     * Function calculate site fractions
     */
    public static Chem calcSiteFractions(Chem wt) {
        Chem yt = new Chem(); // Chem type, contains site fractions of elements

        double x0 = getX0(wt);

        // Molar fraction of carbon
        double xC0 = wt.c / (MM.C * x0);

        // Dividing by 1 - xC gives each element per metal atom rather than per atom. For example,
        // xC = 0.01 gives yt.c ≈ 0.0101; at xC = 1 the result is infinite.
        yt.c = (xC0) / (1.0 - xC0);
        yt.mn = wt.mn / (MM.MN * x0) / (1.0 - xC0);
        yt.si = wt.si / (MM.SI * x0) / (1.0 - xC0);
        yt.cu = wt.cu / (MM.CU * x0) / (1.0 - xC0);
        yt.ni = wt.ni / (MM.NI * x0) / (1.0 - xC0);
        yt.mo = wt.mo / (MM.MO * x0) / (1.0 - xC0);
        yt.cr = wt.cr / (MM.CR * x0) / (1.0 - xC0);
        yt.al = wt.al / (MM.AL * x0) / (1.0 - xC0);
        yt.nb = wt.nb / (MM.NB * x0) / (1.0 - xC0);
        yt.v = wt.v / (MM.V * x0) / (1.0 - xC0);
        yt.ti = wt.ti / (MM.TI * x0) / (1.0 - xC0);
        yt.n = wt.n / (MM.N * x0) / (1.0 - xC0);
        yt.b = wt.b / (MM.B * x0) / (1.0 - xC0);
        yt.s = wt.s / (MM.S * x0) / (1.0 - xC0);
        yt.p = wt.p / (MM.P * x0) / (1.0 - xC0);

        return yt;
    }

    // function for initializing ytP: site fraction in percent, or zero if wtX is below the limit
    private static double inithYtP(double wtX, double ytX, double limX) {
        double sMinVal = 0.0;
        // The limit is tested on the weight percent, but the returned value comes from the site
        // fraction.
        if(wtX >= limX)
            sMinVal = 100.0*ytX;

        return sMinVal;
    }

    /**
     * Function calculate site fractions multiply by hundred (%)
     */
    public static Chem calcSiteFractionsP(Chem wt, Chem yt) {
        Chem ytP = new Chem();

        // c, nb, v, ti and the nonmetals are always scaled; mn through al become 0 below 0.01 wt%.
        ytP.c = yt.c*100;
        ytP.mn = inithYtP(wt.mn, yt.mn, 0.01);
        ytP.si = inithYtP(wt.si, yt.si, 0.01);
        ytP.cu = inithYtP(wt.cu, yt.cu, 0.01);
        ytP.ni = inithYtP(wt.ni, yt.ni, 0.01);
        ytP.mo = inithYtP(wt.mo, yt.mo, 0.01);
        ytP.cr = inithYtP(wt.cr, yt.cr, 0.01);
        ytP.al = inithYtP(wt.al, yt.al, 0.01);

        ytP.nb = yt.nb * 100;
        ytP.v = yt.v * 100;
        ytP.ti = yt.ti * 100;

        ytP.n = yt.n * 100;
        ytP.b = yt.b * 100;
        ytP.s = yt.s * 100;
        ytP.p = yt.p * 100;

        return ytP;
    }

    /**
     * Functions calculate site fractions of carbon
     */
    public static double ytCAu(Chem wt, double wtC) {
        // wtC replaces only the carbon numerator; x0 still uses wt.c.
        double x0 = getX0(wt);
        return wtC / (MM.C * x0) / (1.0 - wtC / (MM.C * x0));
    }

    public static double ytCFe(Chem wt, double wtC) {
        double x0 = getX0(wt);
        // One third of ytCAu for the same wtC.
        return wtC / (MM.C * x0) / 3.0 / (1.0 - wtC / (MM.C * x0));
    }
}
