/*
 * Computes molar Gibbs energies of three phases from a positive temperature T and an array of site
 * fractions Y. Two phases read Y[0..7], where each of Y[0..5] pairs with Y[6] or Y[7] to form the
 * twelve end-members of pairIndices; the third phase reads only Y[0..5]. Each eight-fraction
 * energy sums a reference part, ideal mixing, Redlich-Kister excess terms over tripleIndices and
 * four-fraction products, plus a magnetic term for alpha. The private dG_* methods give the
 * partial derivative with respect to one fraction, and eCP_* combine these with the energy into
 * end-member potentials. The only fields are constant tables.
 */
package dima.sokolov.ausevolmobile.en.ausevol.thermo;

import dima.sokolov.ausevolmobile.en.ausevol.Const;

public class Energy {

    // Sublattice index pairs of the end-member terms
    private final int[][] pairIndices = {
            {0, 6}, {0, 7}, {1, 6}, {1, 7}, {2, 6}, {2, 7}, {3, 6}, {3, 7}, {4, 6}, {4, 7}, {5, 6}, {5, 7}
    };

    // Sublattice index triples of the interaction terms
    private final int[][] tripleIndices = {
            {0, 1, 6}, {0, 1, 7}, {0, 2, 6}, {0, 2, 7}, {3, 0, 6}, {3, 0, 7},
            {0, 4, 6}, {0, 4, 7}, {0, 5, 6}, {0, 5, 7}, {1, 2, 7}, {1, 4, 7},
            {3, 2, 7}, {3, 1, 7}, {3, 4, 6}, {3, 4, 7}, {3, 5, 6}, {3, 5, 7},
            {5, 4, 7}, {6, 7, 0}, {6, 7, 1}, {6, 7, 3}, {6, 7, 4}, {6, 7, 5}
    };

    /**
     * Multiplier of each fraction's y ln y term in eG_alpha and of ln y + 1 in dG_alpha. Indices 6
     * and 7 weigh 3, which is also why eCP_alpha divides its flag-6 difference by 3. eG_gamma and
     * dG_gamma apply no weights.
     */
    private final double[] siteWeights = {1, 1, 1, 1, 1, 1, 3, 3};

    /**
     * Reference functions of T, each a fit in T, T ln T, powers of T and inverse powers of T; all
     * take Math.log(T), so T must be positive. Several later functions add an offset to an earlier
     * one (eGFeFCC adds to eGHSerFe, for example), so changing a base function shifts every
     * function built on it.
     */
    private double eGHSerFe(double T) {
        return 1225.7 + 124.134 * T - 23.5143 * T * Math.log(T) - 0.00439752 * (T * T) - 5.8926900000000003e-08 * Math.pow(T, 3) + 77358.5 / T;
    }

    private double eGFeFCC(double T) {
        return -1462.4 + 8.282 * T - 1.15 * T * Math.log(T) + 0.00064 * (T * T) + eGHSerFe(T);
    }
    private double eGHSerCC(double T) {
        return -17368.441 + 170.73 * T - 24.3 * Math.log(T) * T - 0.0004723 * (T * T) + 2.562600e+06 / T - 2.6429999999999997E08 / (T * T) + 1.200000e+10 / Math.pow(T, 3);
    }
    private double eGHSerMn(double T) {
        return -8115.28 + 130.059 * T - 23.4582 * T * Math.log(T) - 0.00734768 * (T * T) + 69827 / T;
    }
    private double eGMnFCC(double T) {
        return -3439.3 + 131.884 * T - 24.5177 * T * Math.log(T) - 0.006 * (T * T) + 69600 / T;
    }
    private double eGHSerSi(double T) {
        return -8162.609 + 137.227259 * T - 22.8317533 * T * Math.log(T) - 0.001912904 * (T * T) - 3.552e-09 * Math.pow(T, 3) + 176667 / T;
    }
    private double eGMnBCC(double T) {
        return -3235.3 + 127.85 * T - 23.7 * T * Math.log(T) - 0.00744271 * (T * T) + 60000 / T;
    }
    private double eGSiBCC(double T) {
        return 47000 - 22.5 * T + eGHSerSi(T);
    }
    private double eGHSerCr(double T) {
        return -8856.94 + 157.48 * T - 26.908 * T * Math.log(T) + 0.00189435 * (T * T) - 1.4772099999999999e-06 * Math.pow(T, 3) + 139250 / T;
    }
    private double eGCrFCC(double T) {
        return 7284 + 0.163 * T + eGHSerCr(T);
    }
    private double eGHSerNi(double T) {
        return -5179.159 + 117.854 * T - 22.096 * T * Math.log(T) - 0.0048407 * (T * T);
    }
    private double eGNiBCC(double T) {
        return 8715.084 - 3.556 * T + eGHSerNi(T);
    }
    private double eGHSerMo(double T) {
        return -7746.302 + 131.9197 * T - 23.56414 * T * Math.log(T) - 0.003443396 * (T * T) + 5.662829999999999e-07 * Math.pow(T, 3) + 65812 / T - 1.309270e-10 * Math.pow(T, 4);
    }

    /**
     * End-member energies for the phase read by eG_Cem and eH_Cem. Apart from eGFeCem, each adds
     * three times the base function of one component to eGHSerCC, plus a constant and a term
     * linear in T.
     */
    private double eGFeCem(double T) {
        return -10745 + 706.04 * T - 120.6 * Math.log(T) * T;
    }
    private double eGCrCem(double T) {
        return 3 * eGHSerCr(T) + eGHSerCC(T) - 48000 - 9.2888 * T;
    }
    private double eGMnCem(double T) {
        return -40379 + 3.524 * T + 3 * eGHSerMn(T) + eGHSerCC(T);
    }
    private double eGNiCem(double T) {
        return 3 * eGHSerNi(T) + eGHSerCC(T) + 34700 - 20 * T;
    }
    private double eGMoCem(double T) {
        return 3 * eGHSerMo(T) + eGHSerCC(T) + 77000 - 57.4 * T;
    }
    private double eGSiCem(double T) {
        return 250000 + 3 * eGHSerSi(T) + eGHSerCC(T);
    }

    /**
     * Binary interaction parameters used only inside eG_Cem, where they are multiplied by
     * Y[0]*Y[1] and Y[0]*Y[3] respectively.
     */
    private double eLCemFe_Mn(double T) { return 10434 - 14.281 * T; }
    private double eLCemFe_Cr(double T) { return 25278 - 17.5 * T; }

    /**
     * Coefficients of the four-fraction products Y[0]Y[1]Y[2]Y[7], Y[3]Y[0]Y[4]Y[7] and
     * Y[3]Y[5]Y[4]Y[7]. They are read both by eG_gamma/eG_alpha and by their derivatives
     * dGE_gamma/dGE_alpha, so a change here reaches the energy and its derivative alike.
     */
    private double eLL_gamma1(double T) { return -3.312768e+05 + 1.508e+02 * T; }
    private double eLL_gamma2(double T) { return 1.658000e+04 - 9.783 * T; }
    private double eLL_gamma3() { return -30000; }
    private double eLL_alpha1(double T) { return -162500 + 40 * T; }
    private double eLL_alpha2(double T) { return -2673 + 2.0415 * T; }
    private double eLL_alpha3() { return -35743; }


    /**
     * Energy of end-member n, where n indexes pairIndices: n pairs fraction n/2 with fraction 6
     * for even n and with fraction 7 for odd n, so n = 5 is the pair {2, 7}. Every even case adds
     * eGHSerCC on top of the base function of the first fraction. An n outside 0..11 falls through
     * the switch and yields 0.
     */
    private double eG0_gamma(double T, int n) {
        double result = 0;
        switch (n) {
            case 0: result = 77207 - 15.877 * T + eGFeFCC(T) + eGHSerCC(T); break;
            case 1: result = eGFeFCC(T); break;
            case 2: result = 502 + 15.261 * T + eGHSerMn(T) + eGHSerCC(T); break;
            case 3: result = eGMnFCC(T); break;
            case 4: result = eGHSerSi(T) + eGHSerCC(T) - 20510 + 38.7 * T; break;
            case 5: result = 51000 - 21.8 * T + eGHSerSi(T); break;
            case 6: result = eGHSerCr(T) + eGHSerCC(T) + 1200 - 1.94 * T; break;
            case 7: result = eGCrFCC(T); break;
            case 8: result = eGHSerNi(T) + eGHSerCC(T) + 62000 - 7.6 * T; break;
            case 9: result = eGHSerNi(T); break;
            case 10: result = -7500 - 8.3 * T - 750000 / T + eGHSerMo(T) + eGHSerCC(T); break;
            case 11: result = 15200 + 0.63 * T + eGHSerMo(T); break;
        }
        return result;
    }

    /**
     * Uses the same end-member numbering as eG0_gamma, but the even cases add three times
     * eGHSerCC. The default branch returns eGHSerMo both for n = 11 and for any n outside 0..11.
     */
    private double eG0_alpha(double T, int n) {
        double result = 0;
        switch (n) {
            case 0: result = 75.677 * T + 322050 + eGHSerFe(T) + eGHSerCC(T) * 3; break;
            case 1: result = eGHSerFe(T); break;
            case 2: result = 10000 + 30 * T + eGHSerMn(T) + eGHSerCC(T) * 3; break;
            case 3: result = eGMnBCC(T); break;
            case 4: result = 322050 - 75.677 * T + eGSiBCC(T) + eGHSerCC(T) * 3; break;
            case 5: result = eGSiBCC(T); break;
            case 6: result = eGHSerCr(T) + eGHSerCC(T) * 3 + 416000; break;
            case 7: result = eGHSerCr(T); break;
            case 8: result = 400000 - 100 * T + eGHSerNi(T) + eGHSerCC(T) * 3; break;
            case 9: result = eGNiBCC(T); break;
            case 10: result = 331000 - 75 * T + eGHSerMo(T) + eGHSerCC(T) * 3; break;
            default: result = eGHSerMo(T); break;
        }
        return result;
    }

    /**
     * Redlich-Kister coefficient k of interaction n, where n indexes tripleIndices and the
     * coefficient multiplies (Y[a] - Y[b])^k for the first two entries a and b of that triple.
     * Only k = 0..2 can be nonzero. Every other combination, including an n outside 0..23, returns
     * 0, so callers can loop k over 0..2 for every n without special cases.
     */
    private double eL_gamma(double T, int n, int k) {
        switch (n) {
            case 0: switch (k) { case 0: return 34052 - 23.467 * T; default: return 0; } case 1: switch (k) { case 0: return -7762 + 3.865 * T; case 1: return -259; default: return 0; }
            case 2: switch (k) { case 0: return 143220 + 39.31 * T; case 1: return -216321; default: return 0; } case 3: switch (k) { case 0: return -125248 + 41.116 * T; case 1: return -142708; case 2: return 89907; default: return 0; }
            case 4: switch (k) { case 0: return -74319 + 3.2352 * T; default: return 0; } case 5: switch (k) { case 0: return 10833 - 7.477 * T; case 1: return 1410; default: return 0; }
            case 6: switch (k) { case 0: return 49074 - 7.32 * T; case 1: return -25800; default: return 0; } case 7: switch (k) { case 0: return -12054.355 + 3.27413 * T; case 1: return 11082.1315 - 4.45077 * T; case 2: return -725.805174; default: return 0; }
            case 8: switch (k) { case 0: return 6000; default: return 0; } case 9: switch (k) { case 0: return 28347 - 17.691 * T; default: return 0; }
            case 10: switch (k) { case 0: return -95600 + 2.94097 * T; case 1: return -7500; default: return 0; } case 11: switch (k) { case 0: return -58158 + 10.878 * T; case 1: return 6276; default: return 0; }
            case 12: switch (k) { case 0: return -122850 + 9.85457 * T; case 1: return -49502 + 13.76967 * T; default: return 0; } case 13: switch (k) { case 0: return -13227.5 + 10.46 * T; default: return 0; }
            case 14: switch (k) { case 0: return -125935 + 95 * T; default: return 0; } case 15: switch (k) { case 0: return 8030 - 12.8801 * T; case 1: return 33080 - 16.0362 * T; default: return 0; }
            case 16: switch (k) { case 0: return -10240 + 17.65 * T; default: return 0; } case 17: switch (k) { case 0: return 28890 - 7.962 * T; case 1: return 5974 - 2.428 * T; default: return 0; }
            case 18: switch (k) { case 0: return 4803.7 - 5.96 * T; case 1: return 10880; default: return 0; } case 19: switch (k) { case 0: return -34671; default: return 0; }
            case 20: switch (k) { case 0: return -43433; default: return 0; } case 21: switch (k) { case 0: return -11977 + 6.8194 * T; default: return 0; }
            case 22: switch (k) { case 0: return -14902 + 7.5 * T; default: return 0; } case 23: switch (k) { case 0: return -41300; default: return 0; }
        }
        return 0;
    }

    /**
     * Alpha counterpart of eL_gamma with the same (n, k) layout. Several interactions have only
     * zero coefficients here, so their triples are still looped over but add nothing to eG_alpha
     * or dGE_alpha.
     */
    private double eL_alpha(double T, int n, int k) {
        switch (n) {
            case 0: switch (k) { case 0: return 34052 - 23.467 * T; default: return 0; } case 1: switch (k) { case 0: return -2759 + 1.237 * T; default: return 0; }
            case 2: switch (k) { case 0: return 78866; default: return 0; } case 3: switch (k) { case 0: return 4.0 * (-27809 + 11.62 * T - 10475.64); case 1: return -92352; case 2: return 62240; default: return 0; }
            case 4: switch (k) { case 0: return -1.250000e+06 + 667.7 * T; default: return 0; } case 5: switch (k) { case 0: return 20500 - 9.68 * T; default: return 0; }
            case 6: switch (k) { case 0: return -956.63 - 1.28726 * T; case 1: return 1789.03 - 1.92912 * T; default: return 0; } case 7: switch (k) { case 0: return -956.63 - 1.28726 * T; case 1: return 1789.03 - 1.92912 * T; default: return 0; }
            case 8: switch (k) { case 0: return -1.750000e+06 + 940 * T; default: return 0; } case 9: switch (k) { case 0: return 36818 - 9.141 * T; case 1: return -362 - 5.724 * T; default: return 0; }
            case 10: switch (k) { case 0: return -89620.7 + 2.94097 * T; case 1: return -7500; default: return 0; } case 11: switch (k) { case 0: return -51638.31 + 3.64 * T; case 1: return 6276; default: return 0; }
            case 12: switch (k) { case 0: return -102850.19 + 9.85457 * T; case 1: return -49502.35 + 13.76967 * T; default: return 0; } case 13: switch (k) { case 0: return -8786 + 10.46 * T; default: return 0; }
            case 14: switch (k) { case 0: return 0; default: return 0; } case 15: switch (k) { case 0: return 17170 - 11.8199 * T; case 1: return 34418 - 11.8577 * T; default: return 0; }
            case 16: switch (k) { case 0: return 0; default: return 0; } case 17: switch (k) { case 0: return 28890 - 7.962 * T; case 1: return 5974 - 2.428 * T; default: return 0; }
            case 18: switch (k) { case 0: return 46422; default: return 0; } case 19: switch (k) { case 0: return -190 * T; default: return 0; }
            case 20: switch (k) { case 0: return 0; default: return 0; } case 21: switch (k) { case 0: return -190 * T; default: return 0; }
            case 22: switch (k) { case 0: return 0; default: return 0; } case 23: switch (k) { case 0: return 0; default: return 0; }
        }
        return 0;
    }

    // Magnetic contribution as a function of t = T / Tc
    private double magneticFactor(double t) {
        // Covers three regimes of t. Above 1 it is a sum of negative powers that tends to 0 as t
        // grows; between 0 and 1 it is a polynomial with a 1/t term; for t <= 0 it is 0. When T /
        // 0 arrives with T > 0, t is infinite, and the first branch returns 0 because every
        // negative power of infinity is 0.
        if      (t > 1.0) return -0.0641731208*Math.pow(t,-5) - 0.00203724193*Math.pow(t,-15) - 0.00042782080000000004*Math.pow(t,-25);
        else if (t > 0.0) return 1 - 0.905299383/t - 0.153008346*Math.pow(t,3) - 0.00680037095*Math.pow(t,9) - 0.00153008346*Math.pow(t,15);
        else return 0;
    }

    /**
     * Derivative of magneticFactor with respect to t, taken branch by branch. For t > 1, the
     * coefficient 0.320865604 is 5 times 0.0641731208 from the t^-5 term; for 0 < t <= 1, the t^-2
     * coefficient equals the 1/t coefficient there. Keep the two methods in step when either one
     * changes.
     */
    private double magneticFactorDerivative(double t) {
        if      (t > 1.0) return 0.320865604*Math.pow(t,-6) + 0.030558628950000003*Math.pow(t,-16) + 0.01069552*Math.pow(t,-26);
        else if (t > 0.0) return 0.905299383*Math.pow(t,-2) - 0.459025038*t*t - 0.06120333855*Math.pow(t,8) - 0.022951251899999997*Math.pow(t,14);
        else return 0;
    }

    /**
     * Builds a composition polynomial A from fractions 0, 1, 3, 4 and 7 and maps it to a
     * nonnegative value: A itself when positive, -A/3 when negative, and 0 when A is exactly zero.
     * For A = -600 it returns 200.
     */
    private double tempC_gamma(double[] Yg) {
        double A = -201*Yg[0] + 633*Yg[4] - 1109*Yg[3]*Yg[7] - 1620*Yg[1]*Yg[7] - 3605*Yg[3]*Yg[4]
                 + Yg[0]*Yg[1]*Yg[7]*(-2282 - 2068*(Yg[0] - Yg[1]))
                 + Yg[0]*Yg[4]*Yg[7]*( 2133 - 682*(Yg[0] - Yg[4]));
        if      (A > 0) return A;
        else if (A < 0) return -A/3;
        else return 0;
    }

    /**
     * Applies the same mapping as tempC_gamma to the alpha polynomial, which also reads fractions
     * 2 and 5. A = 0 takes the first branch and returns 0, and dGmg_alpha tests for that value
     * before dividing by its square.
     */
    private double tempC_alpha(double[] Ya) {
        double A = -311.5*Ya[3] + 1043*Ya[0] + 575*Ya[4] - 580*Ya[1]*Ya[7]
                 + Ya[3]*Ya[0]*(1650 + 550*(Ya[3]-Ya[0])) + Ya[3]*Ya[4]*(2373 + 617*(Ya[3]-Ya[4]))
                 + 123*Ya[0]*Ya[1]*Ya[7] + 504*Ya[0]*Ya[2]*Ya[7]*(Ya[0]-Ya[2]) + Ya[0]*Ya[5]*(335 + 526*(Ya[0]-Ya[5]));
        if      (A >= 0) return A;
        else             return -A/3;
    }

    /**
     * Composition polynomial whose log(b + 1) scales the magnetic term, so b must stay above -1.
     * dGmg_alpha repeats its partial derivatives term by term, so a coefficient changed here must
     * also change there. For Y[0] = 1 and all other fractions 0, it gives 2.22.
     */
    private double b_alpha(double[] Ya) {
        return 2.22*Ya[0] - 0.27*Ya[1]*Ya[7] + Ya[4]*.85 - 0.01*Ya[3]*Ya[7] - 0.008*Ya[3]*Ya[6] - Ya[3]*.85*Ya[0]
                 + 4*Ya[3]*Ya[4];
    }

    /**
     * Returns only the reference part: the sum over the twelve pairs of Y[a]*Y[b]*eG0_gamma, the
     * same S1 that eG_gamma starts from, with no mixing or excess terms.
     */
    public double eH_gamma(double T, double[] Y) {
        double result = 0.0;
        for (int i = 0; i <= 11; i++) {
            result += Y[pairIndices[i][0]] * Y[pairIndices[i][1]] * eG0_gamma(T, i);
        }
        return result;
    }

    /**
     * Alpha version of eH_gamma, equal to the S1 sum computed in eG_alpha.
     */
    public double eH_alpha(double T, double[] Y) {
        double result = 0.0;
        for (int i = 0; i <= 11; i++) {
            result += Y[pairIndices[i][0]] * Y[pairIndices[i][1]] * eG0_alpha(T, i);
        }
        return result;
    }

    /**
     * Linear sum of Y[0..5] times the end-member energies; eG_Cem adds mixing and interaction
     * terms to this same sum.
     */
    public double eH_Cem(double T, double[] Y) {
        return Y[0] * eGFeCem(T) + Y[1] * eGMnCem(T) + Y[2] * eGSiCem(T) + Y[3] * eGCrCem(T) + Y[4] * eGNiCem(T) + Y[5] * eGMoCem(T);
    }

    public double eG_gamma(double T, double[] Y) {
        double S1 = 0.0;
        double S2 = 0.0;
        double S3 = 0.0;

        // S1 is the reference energy, with each end-member weighted by the product of its two
        // fractions.
        for (int i = 0; i <= 11; i++) {
            S1 += Y[pairIndices[i][0]] * Y[pairIndices[i][1]] * eG0_gamma(T, i);
        }

        double A;
        // S2 is ideal mixing, R_G*T*sum of y ln y over all eight fractions with equal weight. A
        // fraction of 0 or below contributes 0, which matches the limit of y ln y at 0 and keeps
        // log away from nonpositive input.
        for (int j = 0; j <= 7; j++) {
            A = 0;
            if (Y[j] > 0) A = Y[j] * Math.log(Y[j]);
            S2 += Const.R_G * T * A;
        }

        double S;
        // S3 adds, for each triple (a, b, c), Y[a]*Y[b]*Y[c] times the sum of eL_gamma(T, n,
        // k)*(Y[a] - Y[b])^k for k = 0..2. Triples 19..23 put fractions 6 and 7 first, so their
        // series runs in Y[6] - Y[7]. Math.pow with k = 0 gives 1 even when the difference is 0.
        for (int n = 0; n <= 23; n++) {
            S = 0;
            for (int k = 0; k <= 2; k++) {
                S += eL_gamma(T, n, k) * Math.pow(Y[tripleIndices[n][0]] - Y[tripleIndices[n][1]], k);
            }
            S3 += Y[tripleIndices[n][0]] * Y[tripleIndices[n][1]] * Y[tripleIndices[n][2]] * S;
        }

        // Adds the three four-fraction products with eLL_gamma coefficients, plus a fourth product
        // Y[0]Y[5]Y[4]Y[7] whose coefficient is itself a quadratic in Y[0] - Y[5]. dGE_gamma
        // differentiates exactly these terms in A1 to A6.
        return S1 + S2 + S3
                + eLL_gamma1(T) * Y[0] * Y[1] * Y[2] * Y[7]
                + eLL_gamma2(T) * Y[3] * Y[0] * Y[4] * Y[7]
                + eLL_gamma3() * Y[3] * Y[5] * Y[4] * Y[7]
                + Y[0] * Y[5] * Y[4] * Y[7] * (-2.047910E+05 + 163.93 * T
                        + (1.155500e+04 - 55.81 * T) * (Y[0] - Y[5])
                        + 77975 * Math.pow(Y[0] - Y[5], 2));
    }

    public double eG_alpha(double T, double[] Y) {
        double S1 = 0.0;
        double S2 = 0.0;
        double S3 = 0.0;

        for (int i = 0; i <= 11; i++) {
            S1 += Y[pairIndices[i][0]] * Y[pairIndices[i][1]] * eG0_alpha(T, i);
        }

        double A;
        for (int j = 0; j <= 7; j++) {
            A = 0;
            // Weighted by siteWeights: with Y[6] = 0.5, the term for index 6 is 3*0.5*ln 0.5,
            // about -1.04, before the R_G*T factor.
            if (Y[j] > 0) A = siteWeights[j] * Y[j] * Math.log(Y[j]);
            S2 += Const.R_G * T * A;
        }

        double S;
        for (int n = 0; n <= 23; n++) {
            S = 0;
            for (int k = 0; k <= 2; k++) {
                S += eL_alpha(T, n, k) * Math.pow(Y[tripleIndices[n][0]] - Y[tripleIndices[n][1]], k);
            }
            S3 += Y[tripleIndices[n][0]] * Y[tripleIndices[n][1]] * Y[tripleIndices[n][2]] * S;
        }

        // Besides the four-fraction terms, adds the magnetic term R_G*T*ln(b_alpha +
        // 1)*magneticFactor(T / tempC_alpha). A tempC_alpha of 0 makes t infinite for positive T,
        // and magneticFactor then returns 0, so the term vanishes.
        return S1 + S2 + S3
                + eLL_alpha1(T) * Y[0] * Y[1] * Y[2] * Y[7]
                + eLL_alpha2(T) * Y[3] * Y[0] * Y[4] * Y[7]
                + eLL_alpha3() * Y[3] * Y[5] * Y[4] * Y[7]
                + Const.R_G * T * Math.log(b_alpha(Y) + 1)
                          * magneticFactor(T / tempC_alpha(Y));
    }

    /**
     * Energy of the six-fraction phase. It combines the end-member sum, a mixing term with the
     * fixed factor 24.942 in place of Const.R_G, and binary and ternary interaction products with
     * constant or T-linear coefficients.
     */
    public double eG_Cem(double T, double[] Y) {
        double S2 = 0.0;

        double A;
        // The loop stops at index 5, and Y[6] and Y[7] are never read in this method, so a
        // six-element array is enough here.
        for (int j = 0; j <= 5; j++) {
            A = 0;
            if (Y[j] > 0) A = Y[j] * Math.log(Y[j]);
            S2 += 24.942 * T * A;
        }

        return Y[0] * eGFeCem(T) + Y[1] * eGMnCem(T) + Y[3] * eGCrCem(T) + Y[4] * eGNiCem(T) + Y[5] * eGMoCem(T)
                + Y[2] * eGSiCem(T) + S2 + Y[0] * Y[1] * eLCemFe_Mn(T) + Y[0] * Y[3] * eLCemFe_Cr(T)
                + Y[0] * Y[4] * 29400 + Y[0] * Y[3] * Y[4] * 60000 + Y[3] * Y[4] * 27898
                + Y[3] * Y[5] * 60000;
    }

    /**
     * Kronecker delta used to write partial derivatives: 1.0 when the fraction being
     * differentiated is the given index, and 0.0 otherwise.
     */
    private double delta(int i, int j) { return (i == j) ? 1.0 : 0.0; }

    /**
     * Partial derivative with respect to Y[k] of the gamma excess energy, meaning S3 plus the
     * four-fraction terms of eG_gamma. Each product term is differentiated by dividing it by Y[k]
     * when k is one of its factors. This relies on each factor appearing once and on Y[k] being
     * nonzero; with Y[k] = 0 the quotients become 0/0 and the result is NaN.
     */
    private double dGE_gamma(double T, double[] Y, int k) {
        double S = 0;
        double A1 = 0, A2 = 0, A3 = 0, A4 = 0, A5 = 0, A6 = 0;

        if (k == 0 || k == 1 || k == 2 || k == 7) A1 = Y[0] * Y[1] * Y[2] * Y[7] / Y[k] * eLL_gamma1(T);
        if (k == 0 || k == 3 || k == 4 || k == 7) A2 = Y[0] * Y[3] * Y[4] * Y[7] / Y[k] * eLL_gamma2(T);
        if (k == 3 || k == 5 || k == 4 || k == 7) A3 = Y[3] * Y[5] * Y[4] * Y[7] / Y[k] * eLL_gamma3();
        if (k == 0 || k == 5 || k == 4 || k == 7) A4 = Y[0] * Y[5] * Y[4] * Y[7] / Y[k] * (-204791 + 163.93 * T
                + (11555 - 55.81 * T) * (Y[0] - Y[5]) + 77975 * Math.pow(Y[0] - Y[5], 2));
        // A5 and A6 carry the derivative of the quadratic coefficient in the fourth product. The
        // derivative with respect to Y[0] of (11555 - 55.81T)(Y[0] - Y[5]) + 77975(Y[0] - Y[5])^2
        // is 11555 - 55.81T + 155950(Y[0] - Y[5]); with respect to Y[5] it is the negative of
        // that.
        if (k == 0) A5 = Y[0] * Y[5] * Y[4] * Y[7] * (11555 - 55.81 * T + 155950 * Y[0] - 155950 * Y[5]);
        if (k == 5) A6 = Y[0] * Y[5] * Y[4] * Y[7] * (-11555 + 55.81 * T - 155950 * Y[0] + 155950 * Y[5]);

        double S1, S2;
        // For triple (a, b, c), the derivative of Y[a]Y[b]Y[c]*S1 has two parts. The first is the
        // product times (count of k among a, b, c) / Y[k] times S1. The second is the product
        // times (delta(k,a) - delta(k,b)) times S2, where S2, the sum of i*L_i*(Y[a] -
        // Y[b])^(i-1), is the derivative of the series S1.
        for (int j = 0; j <= 23; j++) {
            S1 = 0; S2 = 0;
            for (int i = 0; i <= 2; i++) S1 += eL_gamma(T, j, i) * Math.pow(Y[tripleIndices[j][0]] - Y[tripleIndices[j][1]], i);
            for (int i = 1; i <= 2; i++) S2 += i * eL_gamma(T, j, i) * Math.pow(Y[tripleIndices[j][0]] - Y[tripleIndices[j][1]], i - 1);
            S += Y[tripleIndices[j][0]] * Y[tripleIndices[j][1]] * Y[tripleIndices[j][2]] * ((delta(k, tripleIndices[j][0]) + delta(k, tripleIndices[j][1]) + delta(k, tripleIndices[j][2])) / Y[k] * S1 + (delta(k, tripleIndices[j][0]) - delta(k, tripleIndices[j][1])) * S2);
        }
        return S + A1 + A2 + A3 + A4 + A5 + A6;
    }

    /**
     * Partial derivative of eG_gamma with respect to Y[k]. Each pair containing k contributes the
     * other fraction times its end-member energy, the mixing term gives R_G*T*(ln Y[k] + 1), and
     * dGE_gamma supplies the excess part. The log is taken directly, so Y[k] must be positive.
     */
    private double dG_gamma(double T, double[] Y, int k) {
        double S = 0;
        for (int i = 0; i <= 11; i++) {
            S += (delta(k, pairIndices[i][0]) * Y[pairIndices[i][1]] + delta(k, pairIndices[i][1]) * Y[pairIndices[i][0]]) * eG0_gamma(T, i);
        }
        return Const.R_G * T * (Math.log(Y[k]) + 1) + S + dGE_gamma(T, Y, k);
    }

    /**
     * Alpha counterpart of dGE_gamma, using the same triple-derivative formula and the same
     * division by Y[k]. Alpha has only three four-fraction terms, so there is no A4 to A6.
     */
    private double dGE_alpha(double T, double[] Y, int k) {
        double S = 0;
        double A1 = 0, A2 = 0, A3 = 0;

        if (k == 0 || k == 1 || k == 2 || k == 7) A1 = Y[0] * Y[1] * Y[2] * Y[7] / Y[k] * eLL_alpha1(T);
        if (k == 0 || k == 3 || k == 4 || k == 7) A2 = Y[0] * Y[3] * Y[4] * Y[7] / Y[k] * eLL_alpha2(T);
        if (k == 3 || k == 5 || k == 4 || k == 7) A3 = Y[3] * Y[5] * Y[4] * Y[7] / Y[k] * eLL_alpha3();

        double S1, S2;
        for (int j = 0; j <= 23; j++) {
            S1 = 0; S2 = 0;
            for (int i = 0; i <= 2; i++) S1 += eL_alpha(T, j, i) * Math.pow(Y[tripleIndices[j][0]] - Y[tripleIndices[j][1]], i);
            for (int i = 1; i <= 2; i++) S2 += i * eL_alpha(T, j, i) * Math.pow(Y[tripleIndices[j][0]] - Y[tripleIndices[j][1]], i - 1);
            S += Y[tripleIndices[j][0]] * Y[tripleIndices[j][1]] * Y[tripleIndices[j][2]] * ((delta(k, tripleIndices[j][0]) + delta(k, tripleIndices[j][1]) + delta(k, tripleIndices[j][2])) / Y[k] * S1 + (delta(k, tripleIndices[j][0]) - delta(k, tripleIndices[j][1])) * S2);
        }
        return S + A1 + A2 + A3;
    }

    /**
     * Derivative with respect to Y[k] of R_G*T*ln(b + 1)*f(t), where t = T / Tc, b = b_alpha and
     * Tc = tempC_alpha. The first part is (db/dY[k]) / (b + 1) * f(t). The second is ln(b + 1) *
     * f'(t) times -T / Tc^2 times the derivative of the polynomial A in tempC_alpha. Both
     * derivative blocks copy those methods' coefficients term by term.
     */
    private double dGmg_alpha(double T, double[] Y, int k) {
        // A zero Tc would divide by zero in t and in Tc^2, so the derivative is returned as 0,
        // matching the vanishing magnetic term in eG_alpha in that case.
        if (tempC_alpha(Y) == 0) return 0;

        return Const.R_G * T * ( (2.22 * delta(k,0) - 0.27*(delta(k,1)*Y[7]+Y[1]*delta(k,7))
                                + 0.85 * delta(k,4) - 0.01*(delta(k,3)*Y[7]+Y[3]*delta(k,7))
                                - 0.008 * (delta(k,3)*Y[6]+Y[3]*delta(k,6))
                                - 0.85 * (delta(k,3)*Y[0]+Y[3]*delta(k,0))
                                + 4 * (delta(k,3)*Y[4]+Y[3]*delta(k,4))) / (b_alpha(Y)+1) * magneticFactor(T/tempC_alpha(Y))
                       - Math.log(b_alpha(Y)+1) * magneticFactorDerivative(T/tempC_alpha(Y)) * T / Math.pow(tempC_alpha(Y),2)
                       * (1043 * delta(k,0) - 311.5*delta(k,3) + 575*delta(k,4) - 580*(Y[1]*delta(k,7)+delta(k,1)*Y[7])
                            + 123 * (delta(k,0)*Y[1]*Y[7]+Y[0]*delta(k,1)*Y[7]+Y[0]*Y[1]*delta(k,7))
                            + (delta(k,3)*Y[0]+Y[3]*delta(k,0)) * (1650 + 550*(Y[3]-Y[0]))
                            + Y[3]*Y[0]*550*(delta(k,3)-delta(k,0))
                            + (delta(k,3)*Y[4]+Y[3]*delta(k,4)) * (2373 + 617*(Y[3]-Y[4]))
                            + Y[3]*Y[4]*617*(delta(k,3)-delta(k,4))
                            + 504 * ( (delta(k,0)*Y[2]*Y[7]+Y[0]*delta(k,2)*Y[7]+Y[0]*Y[2]*delta(k,7))*(Y[0]-Y[2])
                                      + Y[0]*Y[2]*Y[7]*(delta(k,0)-delta(k,2))
                                    )
                            + (delta(k,0)*Y[5]+Y[0]*delta(k,5)) * (335 + 526*(Y[0]-Y[5]))
                            + Y[0]*Y[5]*526*(delta(k,0)-delta(k,5))
                            )
                         );
    }

    /**
     * Partial derivative of eG_alpha with respect to Y[k], summing the reference, weighted mixing,
     * excess and magnetic parts in that order.
     */
    private double dG_alpha(double T, double[] Y, int k) {
        double A1 = 0;
        double S = 0;

        for (int i = 0; i <= 11; i++) {
            S += (delta(k, pairIndices[i][0]) * Y[pairIndices[i][1]] + delta(k, pairIndices[i][1]) * Y[pairIndices[i][0]]) * eG0_alpha(T, i);
        }
        // A fraction of 0 or below adds no mixing derivative, mirroring the guard in eG_alpha.
        // dGE_alpha still divides by Y[k], so the total still needs Y[k] nonzero.
        if (Y[k] > 0) A1 = Math.log(Y[k]) + 1;

        double S1 = Const.R_G * T * siteWeights[k] * A1 + S + dGE_alpha(T, Y, k) + dGmg_alpha(T, Y, k);
        return S1;
    }

    /**
     * Potential of one end-member, chosen by flag. Flags 0 to 5 select the odd pair 2*flag + 1,
     * which joins fraction flag with fraction 7; any other flag, including 6, leaves I0k at 0 and
     * takes the first branch. For a selected pair {a, 7}, the value is G + dG/dY[a] + dG/dY[7] -
     * sum over k of Y[k]*dG/dY[k]; flag 2, for example, picks pairIndices[5] = {2, 7}.
     */
    public double eCP_gamma(double T, double[] Y, int flag) {
        int I0k = 0;
        if (flag == 0) I0k = 1;
        if (flag == 1) I0k = 3;
        if (flag == 2) I0k = 5;
        if (flag == 3) I0k = 7;
        if (flag == 4) I0k = 9;
        if (flag == 5) I0k = 11;
        if (flag == 6) I0k = 0;
        double result;

        // Flag 6, or any unmatched flag, returns the difference between the derivatives for
        // fractions 6 and 7 instead of a single end-member value.
        if (I0k == 0) {
            result = dG_gamma(T, Y, 6) - dG_gamma(T, Y, 7);
        } else {
            double S1 = 0.0, S2 = 0.0;
            for (int j = 0; j <= 1; j++) {
                S1 += dG_gamma(T, Y, pairIndices[I0k][j]);
            }
            // Every fraction is differentiated here, so all eight Y values must be positive for
            // the log and the division in dG_gamma to give a finite result.
            for (int k = 0; k <= 7; k++) {
                S2 += dG_gamma(T, Y, k) * Y[k];
            }
            result = eG_gamma(T, Y) + S1 - S2;
        }
        return result;
    }

    /**
     * Uses the same flag mapping and formula as eCP_gamma, with the alpha energy and derivatives.
     */
    public double eCP_alpha(double T, double[] Y, int flag) {
        int I0k = 0;
        if (flag == 0) I0k = 1;
        if (flag == 1) I0k = 3;
        if (flag == 2) I0k = 5;
        if (flag == 3) I0k = 7;
        if (flag == 4) I0k = 9;
        if (flag == 5) I0k = 11;
        if (flag == 6) I0k = 0;
        double result;

        if (I0k == 0) {
            // The difference is divided by 3, the siteWeights value of fractions 6 and 7.
            result = (dG_alpha(T, Y, 6) - dG_alpha(T, Y, 7)) / 3;
        } else {
            double S1 = 0.0, S2 = 0.0;
            for (int j = 0; j <= 1; j++) {
                S1 += dG_alpha(T, Y, pairIndices[I0k][j]);
            }
            for (int k = 0; k <= 7; k++) {
                S2 += dG_alpha(T, Y, k) * Y[k];
            }
            result = eG_alpha(T, Y) + S1 - S2;
        }
        return result;
    }
}
