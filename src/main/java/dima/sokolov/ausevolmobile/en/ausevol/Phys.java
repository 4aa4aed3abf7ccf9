/*
 * Computes physical rates for austenite transformation from a chemical composition (Chem) and a
 * temperature. eDriveEnergy turns Gibbs energies from a fresh Energy object into a driving energy
 * for a phase code. energeyActivationSD, diffNucl, diffCGrow and diffCFerrite turn composition and
 * temperature into activation energies and diffusion coefficients. nuclFreque combines the
 * diffNucl coefficient with a barrier term built from a caller-supplied driving energy. No state
 * is kept between calls, so the methods can be called in any order.
 */
package dima.sokolov.ausevolmobile.en.ausevol;

import dima.sokolov.ausevolmobile.en.ausevol.chemistry.Chem;
import dima.sokolov.ausevolmobile.en.ausevol.thermo.Energy;

/**
 * Static formulas for driving energy, activation energy, diffusion coefficients and nucleation
 * rate. Temperatures are in kelvin, as the 1000+273 thresholds show, and Const.R_G is the gas
 * constant.
 */
public class Phys {
    // Phases numbers
    public static final int PF = 0; // Ferrite
    /**
     * The phase codes select the branch in eDriveEnergy and are used directly as indices into the
     * K_PF and ksi arrays of nuclFreque, so those arrays need an entry for every code passed.
     */
    public static final int PF1 = 1; // Primary ferrite
    public static final int PF2 = 2; // Secondary ferrite
    public static final int PE = 3; // Perlite
    public static final int BN = 4; // Bainite
    public static final int MR = 5; // Martensite

    /**
     * For PF, subtracts the austenite chemical potentials weighted by yFe (component 6 counted
     * three times) from ferrite's Gibbs energy and divides by Const.V_MOLAR_FE. For PE, does the
     * same for cementite with components 0–5 counted three times and component 6 once, then
     * divides by a cementite volume. For BN, returns the plain ferrite-minus-austenite difference.
     * Every array must have at least seven entries.
     */
    public static double eDriveEnergy(int ph, double temp, double yFe[], double yAu[], double yCem[]) {
        // Calculation of nucleation thermodinamic opportunity
        Energy eng = new Energy();
        double DGFe = 0.0;
        double DGCem = 0.0;

        switch( ph ) {
            case PF: // Ferrite from austenite
                DGFe = eng.eG_alpha(temp, yFe)
                - ( yFe[0]*eng.eCP_gamma(temp, yAu, 0) + yFe[1]*eng.eCP_gamma(temp, yAu, 1) +
                yFe[2]*eng.eCP_gamma(temp, yAu, 2) + yFe[3]*eng.eCP_gamma(temp, yAu, 3) +
                yFe[4]*eng.eCP_gamma(temp, yAu, 4) + yFe[5]*eng.eCP_gamma(temp, yAu, 5) +
                3.0*yFe[6]*eng.eCP_gamma(temp, yAu, 6) );
                DGFe = DGFe / Const.V_MOLAR_FE; // K1+K2*(...) / VAu
                return DGFe;

            case PE:
                DGCem = eng.eG_Cem(temp, yCem)
                        // Space for add other carbides
                        - ( 3*yCem[0]*eng.eCP_gamma(temp,yAu, 0)
                        + 3*yCem[1]*eng.eCP_gamma(temp,yAu, 1)
                        + 3*yCem[3]*eng.eCP_gamma(temp,yAu, 3)
                        + 3*yCem[4]*eng.eCP_gamma(temp,yAu, 4)
                        + 3*yCem[5]*eng.eCP_gamma(temp,yAu, 5)
                        + 3*yCem[2]*eng.eCP_gamma(temp,yAu, 2)
                        + yCem[6]*eng.eCP_gamma(temp,yAu, 6) );
                DGCem = DGCem / 2.3218770430000003e-05; // VCem
                return DGCem;

            case BN:
                DGFe = eng.eG_alpha(temp, yFe)
                        - eng.eG_gamma(temp, yAu);
                // Unlike PF and PE, this result is not divided by a molar volume.
                return DGFe;

            // PF1, PF2, MR and any unknown code give zero driving energy.
            default: return 0;
        }
    }

    /**
     * Carbon enters through 1-exp(-0.394·c), which is 0 at c = 0 and approaches 1, so its
     * reduction never exceeds 278242.29. The other elements enter as powers, with Si linear and Ni
     * lowering the result. Example: all contents zero gives exactly 311690.9, since Math.pow(0, p)
     * is 0 for positive p.
     */
    public static double energeyActivationSD(Chem ytP) {
        // Nucleation activation energy
        double QSD;
        QSD = 311690.9 - 278242.29*(1-Math.exp(-0.394*ytP.c ))
                + 88751.54*Math.pow((ytP.mn),0.31)
                + 22801.39*Math.pow((ytP.si), 1)
                + 84863.54*Math.pow((ytP.mo),0.65)
                - 38574.5*Math.pow((ytP.ni),0.3)
                + 132594.3*Math.pow((ytP.nb), 0.263)
                + 82128.24*Math.pow((ytP.ti),0.401);
        return QSD;
    }

    /**
     * Q is half of a composition sum of CLB coefficients, with carbon again entering through a
     * saturating exponential. With D0 substituted, the result is 6.31E-11·exp(Q/R_G·(1.0115e-5 −
     * 1/temp)). So for temp below about 98863 K, a larger Q lowers the coefficient.
     */
    public static double diffNucl(double temp, Chem ytP) {
        // Diffusion coefficient for nucleation
        double Q = 0.5*(CLB.Q_0 + CLB.Q_C1*(1-Math.exp(-CLB.Q_C2*ytP.c))
                +CLB.Q_MN1*Math.pow((ytP.mn),CLB.Q_MN2)
                +CLB.Q_SI1*Math.pow((ytP.si), CLB.Q_SI2)
                +CLB.Q_MO1*Math.pow((ytP.mo),CLB.Q_MO2)
                +CLB.Q_NI1*Math.pow((ytP.ni), CLB.Q_NI2)
                +CLB.Q_CU1*Math.pow((ytP.cu), CLB.Q_CU2)
                +CLB.Q_CR1*Math.pow((ytP.cr), CLB.Q_CR2)
                +CLB.Q_NB1*Math.pow((ytP.nb), CLB.Q_NB2)
                +CLB.Q_V1*Math.pow((ytP.v), CLB.Q_V2)
                +CLB.Q_TI1*Math.pow((ytP.ti), CLB.Q_TI2));
        double D0 =6.31E-11*Math.exp(1.0115000000000002e-05*Q/Const.R_G);

        return Math.exp(-Q/Const.R_G/(temp))*D0;
    }

    /**
     * Evaluates the carbon diffusion coefficient at y_au0 (i = 0) and at y_au_i (i = 1).
     * flagDiffussion 2 uses a closed form, while 0 and 1 use composition-dependent forms with the
     * same structure but different coefficients. Any other flag leaves D at 0, so the method
     * returns 0.
     */
    public static double diffCGrow(int flagDiffussion, double y_au_i, double y_au0, double temp, Chem yt) {
        double D;

        D = 0;
        for(int i = 0;  i <= 1; i++) {
            // Point to integrate
            double y_au = y_au0 + i * (y_au_i - y_au0);

            // Each evaluation point is capped, e.g. y_au0 = 0.02 and y_au_i = 0.08 are evaluated
            // at 0.02 and 0.06.
            if(y_au > 6E-2) y_au = 6E-2;

            if(flagDiffussion == 2) {
                // The factor 1 + (1-y)·y·8339.9/temp grows with carbon, while the activation term
                // 17767 − 26436·y falls as carbon rises.
                D = D + 4.53E-7 * (1 + (1-y_au)*y_au*8339.9/temp) * Math.exp(-(1/temp - 0.00022210000000000003)*(17767-26436*y_au));
            } else {
                if(flagDiffussion == 0) {
                    double QMn, QSi, QCr1, QCr2, QCr3, QNi, QAl, QMo;
                    double aMn, aSi, aCr1, aCr2, aCr3, aAl, aNi, aMo;
                    QMn = 21752.4;
                    // The Si coefficients switch at 1273 K: one pair applies strictly below it,
                    // the other at and above it.
                    if(temp < (1000+273))
                        QSi = -777300;
                    else
                        QSi = 192650.0;

                    QCr1 = 1.0418708e6;
                    QCr2 = 1.35784e6;
                    QCr3 = 6.522e4;

                    QNi = -1315*10;
                    QAl = 146612.0;
                    QMo = 76350*10;

                    aMn = -506983.4;
                    if(temp < (1000+273))
                        aSi = 700200.0;
                    else
                        aSi = -4.044E06;

                    aCr1 = -2.1178972E06;
                    aCr2 = -8.8254E06;
                    aCr3 = -475622.2;

                    aNi = -896000;
                    aAl = -2.9200932E06;
                    aMo = -15.184e6;
                    double D0 =Math.exp(9.554)*1E-11;
                    double psi = 0.000258788; // For activity coff.
                    double beta = 0;

                    // alpha is the slope of QQ with respect to y_au. It starts from a constant
                    // plus linear Si, Mn, Ni, Al and Mo terms, then the Cr part is added below.
                    double alpha = (-23100*10) + aSi*yt.si + aMn*yt.mn + aNi*yt.ni + aAl*yt.al + aMo*yt.mo;

                    // Piecewise linear contribution of Cr
                    if( yt.cr < 1.5e-2 ) {
                        alpha += aCr1*yt.cr;
                    }
                    // The three Cr ranges exclude each other and join continuously. For example,
                    // cr = 0.02 adds aCr1·0.015 + aCr2·0.005, and at cr = 0.03 both neighbouring
                    // formulas give (aCr1+aCr2)·0.015.
                    if( yt.cr >= 1.5e-2 && yt.cr < 3e-2) {
                        alpha = aCr1*1.5e-2 + alpha + aCr2*(yt.cr - 1.5e-2);
                    }
                    if( yt.cr >= 3e-2 ) {
                        alpha = (aCr1+aCr2)*1.5e-2 + alpha + aCr3*(yt.cr - 3e-2);
                    }

                    // Q0 is QQ at y_au = 0, built from the same element terms and the same
                    // three-range Cr rule using the QCr coefficients.
                    double Q0 = 137772.05 + QSi*yt.si + QMn*yt.mn + QNi*yt.ni + QAl*yt.al + QMo*yt.mo;

                    if( yt.cr < 1.5e-2 ) Q0 += QCr1*yt.cr;
                    if( yt.cr >= 1.5e-2 && yt.cr < 3e-2) Q0 = QCr1*1.5e-2 + Q0 + QCr2*(yt.cr - 1.5e-2);
                    if( yt.cr >= 3e-2 ) Q0 = (QCr1+QCr2)*1.5e-2 + Q0 + QCr3*(yt.cr - 3e-2);

                    double LFeCVa = -34671;
                    double LSiCVa = LFeCVa;
                    double LMnCVa = -43438;
                    double LCrCVa  = -11977  + 6.8194*temp;
                    double LNiCVa  = -14902 + 7.5*temp;
                    double LAlCVa = LFeCVa;
                    double LMoCVa = -11977  + 6.8194*temp;

                    // Each interaction parameter is weighted by its element's fraction, with Fe
                    // taking whatever remains after the listed solutes. The sum is scaled by
                    // 2/(R_G·temp).
                    double LX = 2* ((1-yt.si-yt.mn-yt.cr-yt.ni-yt.al-yt.mo) * LFeCVa +
                            yt.si * LSiCVa + yt.mn*LMnCVa + yt.cr*LCrCVa + yt.ni*LNiCVa +
                            yt.al * LAlCVa + yt.mo*LMoCVa) / (Const.R_G*temp);

                    // With beta fixed at 0, QQ is linear in y_au.
                    double QQ = beta*(y_au*y_au) + alpha*(y_au) + Q0;
                    // The two exponentials combine to exp(QQ/R_G·(psi − 1/temp)). The bracket
                    // equals 1 at y_au = 0 and exceeds 1 when LX is negative.
                    double Dc = Math.exp(-(QQ)/(Const.R_G*(temp)))*D0*(1-(1-y_au)*y_au*(LX))*
                            Math.exp((QQ)*psi/Const.R_G);

                    D = D + Dc;
                }

                // Follows the same steps as flag 0 with its own coefficients, except that Dc is
                // also multiplied by temp.
                if(flagDiffussion == 1) {
                    double QMn, QSi, QCr1, QCr2, QCr3, QNi, QAl, QMo;
                    double aMn, aSi, aCr1, aCr2, aCr3, aAl, aNi, aMo;
                    QMn = 18733.2;
                    if(temp < (1000+273))
                        QSi = -786130;
                    else
                        QSi = 205050.0;

                    QCr1 = 1.0788208E06;
                    QCr2 = 1.3E+6;
                    QCr3 = 69.55E+3;

                    QNi = -1391*10;
                    QAl = 144499.7;
                    QMo = 79730*10;

                    aMn = -472060.45;
                    if(temp < (1000+273))
                        aSi = 1.1532073E06;
                    else
                        aSi = -4.0394381E06;

                    aCr1 = -3.4679972E06;
                    aCr2 = -6.9639E06;
                    aCr3 = -606844.8;

                    aNi = -891104.3;
                    aAl = -2.9217443E06;
                    aMo = -1.555E6*10;
                    double D0 =Math.exp(1.7002)*1E-11;
                    double psi = 0.000258788;
                    double beta = 0;

                    double alpha = -232893.275 + aSi*yt.si + aMn*yt.mn + aNi*yt.ni + aAl*yt.al + aMo*yt.mo;

                    // Piecewise linear contribution of Cr
                    if( yt.cr < 1.5e-2 ) {
                        alpha += aCr1*yt.cr;
                    }
                    if( yt.cr >= 1.5e-2 && yt.cr < 3e-2) {
                        alpha = aCr1*1.5e-2 + alpha + aCr2*(yt.cr - 1.5e-2);
                    }
                    if( yt.cr >= 3e-2 ) {
                        alpha = (aCr1+aCr2)*1.5e-2 + alpha + aCr3*(yt.cr - 3e-2);
                    }

                    double Q0 = 126772.05 + QSi*yt.si + QMn*yt.mn + QNi*yt.ni + QAl*yt.al + QMo*yt.mo;

                    if( yt.cr < 1.5e-2 ) Q0 += QCr1*yt.cr;
                    if( yt.cr >= 1.5e-2 && yt.cr < 3e-2) Q0 = QCr1*1.5e-2 + Q0 + QCr2*(yt.cr - 1.5e-2);
                    if( yt.cr >= 3e-2 ) Q0 = (QCr1+QCr2)*1.5e-2 + Q0 + QCr3*(yt.cr - 3e-2);

                    double LFeCVa = -34671;
                    double LSiCVa = LFeCVa;
                    double LMnCVa = -43438;
                    double LCrCVa  = -11977  + 6.8194*(temp);
                    double LNiCVa  = -14902 + 7.5*(temp);
                    double LAlCVa = LFeCVa;
                    double LMoCVa = -11977  + 6.8194*(temp);

                    double LX = 2* ((1-yt.si-yt.mn-yt.cr-yt.ni-yt.al-yt.mo) * LFeCVa +
                            yt.si * LSiCVa + yt.mn*LMnCVa + yt.cr*LCrCVa + yt.ni*LNiCVa +
                            yt.al * LAlCVa + yt.mo*LMoCVa) / (Const.R_G*temp);

                    double QQ = beta*(y_au*y_au) + alpha*(y_au) + Q0;
                    double Dc = Math.exp(-(QQ)/(Const.R_G*(temp)))*D0*(1-(1-y_au)*y_au*(LX))*
                            Math.exp((QQ) * psi/Const.R_G)*(temp);
                    D = D + Dc;
                }
            }
        }
        return D/2.0; // mean of the values at both end points
    }

    /**
     * Each content is divided by 100, so mn = 1 adds 37700 to the 83800 base. Combining the two
     * exponentials gives 1.3e-7·exp(Q/R_G·(2.6e-4 − 1/temp)). Carbon, Cu, Al and the microalloy
     * contents do not enter Q.
     */
    public static double diffCFerrite(double temp, Chem ytP) {
        double Q;

        Q = 83800.0 + 3770000.0*ytP.mn/100.0
               + 312500.0*ytP.si/100.0 + 4563200.0*ytP.cr/100.0
               + 1236800.0*ytP.ni/100.0 + 1486700.0*ytP.mo/100.0;

        return 1.3e-7*Math.exp(0.00026000000000000003*Q/Const.R_G)*Math.exp(-Q/Const.R_G/temp);
    }

    /**
     * Returns diffNucl·1E13·exp(−K_PF[ph]³·f/(1.38e-23·temp·drEnergy²)). With naldef = 0, f = 1
     * and ksi is never read. Otherwise f = (1+3ξ+ξ²)/(1+ξ)³ with ξ = ksi[ph], which gives 1 at ξ =
     * 0 and 5/8 at ξ = 1, and falls as ξ ≥ 0 grows. A drEnergy of 0 with positive K_PF[ph] makes
     * the exponent infinite and the result 0.
     */
    public static double nuclFreque(int ph, double temp, Chem ytP, double drEnergy, int naldef, double K_PF[], double ksi[]) {
        // Nucleation frequency per volume unit
        if (naldef == 0) {
            return diffNucl(temp, ytP)
                    * Math.exp(-(Math.pow( K_PF[ph], 3)) / (1.3799999999999998e-23 * temp * Math.pow(drEnergy, 2)))
                    * 1E13;

        } else {
            return diffNucl(temp, ytP)
                    * Math.exp(-(Math.pow(K_PF[ph], 3)) * ((1 + 3 * ksi[ph] + Math.pow(ksi[ph], 2))
                    / (Math.pow(1 + ksi[ph], 3))) / (1.3799999999999998e-23 * temp * Math.pow(drEnergy, 2)))
                    * 1E13;

        }
    }
}
