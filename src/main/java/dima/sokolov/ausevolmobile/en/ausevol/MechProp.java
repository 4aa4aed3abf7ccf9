/*
 * Estimates mechanical properties from one ExportData snapshot. Each public static method reads
 * chemistry (wtCur, wtIni), the vFR_* fractions, d_alpha, d_bainite, cCem and tempInteg, and does
 * not modify them. It sums weighted terms, each scaled by its fraction over 100, then applies
 * multiplicative factors. The methods keep no state, so they can be called in any order, and each
 * call recomputes from scratch. Derived values chain onto the base methods: elongationA4/A10 scale
 * elongationA5, the hardness methods start from tensileStress, ys_ts divides two strengths, and
 * the kcv* wrappers call the private kcv, which also calls tempFATT.
 */
package dima.sokolov.ausevolmobile.en.ausevol;

import static java.lang.Math.exp;

public class MechProp {

    public static double yieldStress(ExportData PP) {
        double MPa, a10, a11, a12, a13, a14;
        // Chemistry base: 93 plus a linear weighted sum of wtCur entries. Every later term is
        // added to it before the sulfur factor scales the whole total.
        double sigma0 = 93 + 1 * Math.pow(61 * PP.wtCur.si + 52 * PP.wtCur.mn + 15 * PP.wtCur.ni +
                39 * PP.wtCur.cu + 80 * PP.wtCur.ti + 11 * PP.wtCur.mo + 678 * PP.wtCur.p +
                30 * PP.wtCur.al + 2600 * PP.wtCur.n, 1.0);
        a10 = 0;
        // Grows as d_alpha shrinks. For example, d_alpha = 10 gives 0.01^-0.5 = 10, so a10 = 176 ×
        // vFR_PF/100. d_alpha must be positive whenever vFR_PF is nonzero, because Math.pow(0,
        // -0.5) is Infinity.
        if (PP.vFR_PF != 0) a10 = 17.6 * Math.pow((PP.d_alpha / 1000), -0.5) * PP.vFR_PF / 100;

        a11 = 0;
        // Applies only below 695 in tempInteg[0], where the exponential is under 1, so a11 is
        // positive. For example, 655 gives exp(-1) = 0.368, so a11 = 55 × 0.632 = 34.8 ×
        // vFR_PF/100.
        if (PP.vFR_PF != 0)
            if (PP.tempInteg[0] < 695)
                a11 = 55 * (1 - (exp(0.025 * (PP.tempInteg[0] - 695)))) * PP.vFR_PF / 100;
        double SIGMA1 = 0;
        // The vFR_PE term is dropped both when vFR_PE is zero and when vFR_PF is exactly 100, even
        // if vFR_PE is nonzero.
        if (PP.vFR_PE == 0) SIGMA1 = 0;
        else
        if (PP.vFR_PF == 100) SIGMA1 = 0;
        else
            SIGMA1 = (155 + 160 * exp(200 / (PP.tempInteg[1]))) * PP.vFR_PE / 100;
        double SIGMA2 = 0;
        // The same temperature expression is written out inline in every method that uses it, so a
        // change must be repeated at each copy. Traced at tempInteg[2] = 500: 6880.73/773.15 =
        // 8.900 and 1780360/773.15² = 2.978. The exponent is 15.206, its square root is 10^7.603 =
        // 4.01e7, and scaling by 1.07325e-05 gives 430 × vFR_GB/100.
        if (PP.vFR_GB != 0)
            SIGMA2 = 1.07325e-05 * Math.pow(Math.pow(10, 9.2848 + 6880.73 / (PP.tempInteg[2] + 273.15) - 1780360 / Math.pow((273.15 + PP.tempInteg[2]), 2)), 0.5) * PP.vFR_GB / 100;
        double SIGMA3 = 0;
        if (PP.vFR_UB != 0)
            SIGMA3 = 1.03275e-05 * Math.pow(Math.pow(10, 9.2848 + 6880.73 / (PP.tempInteg[3] + 273.15) - 1780360 / Math.pow((273.15 + PP.tempInteg[3]), 2)), 0.5) * PP.vFR_UB / 100;
        double SIGMA4 = 0;
        if (PP.vFR_AF != 0)
            SIGMA4 = 6.075e-06 * Math.pow(Math.pow(10, 9.2848 + 6880.73 / (PP.tempInteg[4] + 273.15) - 1780360 / Math.pow((273.15 + PP.tempInteg[4]), 2)), 0.5) * PP.vFR_AF / 100;
        double SIGMA5 = 0;
        if (PP.vFR_M == 0) SIGMA5 = 0;
        else
              SIGMA5 = 0;
        double SIGMA6 = 0;
        if (PP.vFR_GB == 0) SIGMA6 = 0;
        else
            SIGMA6 = 0 * Math.pow(PP.d_bainite / 1000, -0.3) * PP.vFR_GB / 100;
        double SIGMA7 = 0;
        if (PP.vFR_UB == 0) SIGMA7 = 0;
        else
            SIGMA7 = 0 * Math.pow(PP.d_bainite / 1000, -0.3) * PP.vFR_UB / 100;
        double SIGMA8 = 0;
        if (PP.vFR_AF == 0) SIGMA8 = 0;
        else
            SIGMA8 = 0 * Math.pow(PP.d_bainite / 1000, -0.3) * PP.vFR_AF / 100;
        double SIGMA9 = 0;
        // For example, vFR_M = 20 adds 200.
        if (PP.vFR_M == 0) SIGMA9 = 0;
        else
            SIGMA9 = 1000 * PP.vFR_M / 100;

        a12 = 0;
        a13 = 0;
        a14 = 0;

        // Uses wtIni rather than wtCur: 0.2933 × ti, capped at n. For example, ti = 0.02 gives
        // 0.00587, which is capped to 0.004 if n = 0.004; then sigma14 = 16.
        double wtTiN = 0.2933 * PP.wtIni.ti;
        if (wtTiN > PP.wtIni.n) wtTiN = PP.wtIni.n;

        double sigma14 = 4000 * Math.pow(wtTiN, 1.0);

        // Scales the whole sum, including the chemistry base. For example, s = 0.01 gives 0.01^0.6
        // = 0.063, so the factor is 0.960.
        double affSigma01 = 1 - 0.64 * Math.pow(PP.wtCur.s,0.6);

        double affSigma02 = 1;

        // precipitation contributions are combined as the root of the sum of squares
        MPa = (sigma0 + a10 + a11 + SIGMA1 + SIGMA2 + SIGMA3 + SIGMA4 + SIGMA5 + Math.pow(
                       Math.pow(a12,2) + Math.pow(a13,2)
                       + Math.pow(a14,2) + Math.pow(sigma14,2), 0.5)
                        + SIGMA6 + SIGMA7 + SIGMA8 + SIGMA9) * affSigma02 * affSigma01;

        return MPa;
    }
    /**
     * Same structure as yieldStress with different coefficients. Here the sulfur factor is linear,
     * and the SIGMA6–SIGMA9 terms also drop out when vFR_PF is 100.
     */
    public static double tensileStress(ExportData PP) {
        double MPa, b10, b11, b12, b13, b14, affSigma02;

        double sigma0 = 124 + 1 * Math.pow(110 * PP.wtCur.si + 58 * PP.wtCur.mn + 15 * PP.wtCur.ni +
                        39 * PP.wtCur.cu + 80 * PP.wtCur.ti + 11 * PP.wtCur.mo + 675 * PP.wtCur.p +
                        30 * PP.wtCur.al + 1800 * PP.wtCur.n,1.0);
        b10 =0;
        if (PP.vFR_PF == 0)
            b10 = 0;
        else
            b10 = 18.8*Math.pow(PP.d_alpha/1000, -0.5) * PP.vFR_PF/100;

        b11 = 0;
        if (PP.vFR_PF != 0 && PP.tempInteg[0] < 695 )
            b11 = 0 * (1 - (exp(0.01 * (PP.tempInteg[0] - 695)))) * PP.vFR_PF/100;

        double SIGMA1 = 0;
        if (PP.vFR_PE == 0) SIGMA1 = 0;
        else
            if (PP.vFR_PF == 100) SIGMA1 = 0;
            else
                SIGMA1 = (230 + 345 * exp(100 / (PP.tempInteg[1]))) * PP.vFR_PE/100;

        double SIGMA2 = 0;
        if (PP.vFR_GB == 0) SIGMA2 = 0;
        else
            SIGMA2 = 1.1137500000000001e-05 * Math.pow(Math.pow(10, 9.2848 + 6880.73 / (PP.tempInteg[2]+273.15) - 1780360 / Math.pow((273.15 + PP.tempInteg[2]),2)), 0.5) * PP.vFR_GB/100;

        double SIGMA3 = 0;
        if (PP.vFR_UB == 0) SIGMA3 = 0;
        else
            SIGMA3 = 1.1744999999999999e-05 * Math.pow(Math.pow(10, 9.2848 + 6880.73 / (PP.tempInteg[3]+273.15) - 1780360 / Math.pow((273.15 + PP.tempInteg[3]),2)), 0.5) * PP.vFR_UB/100;

        double SIGMA4 = 0;
        if (PP.vFR_AF == 0) SIGMA4 = 0;
        else
            SIGMA4 = 1.0124999999999999e-05 * Math.pow(Math.pow(10, 9.2848 + 6880.73 / (PP.tempInteg[4]+273.15) - 1780360 / Math.pow((273.15 + PP.tempInteg[4]),2)), 0.5) * PP.vFR_AF/100;

        double SIGMA5 = 0;
        if (PP.vFR_M == 0) SIGMA5 = 0;
        else
            SIGMA5 = 0 * Math.pow(Math.pow(10, 9.2848 + 6880.73 / (PP.tempInteg[5]+273.15) - 1780360 / Math.pow((273.15 + PP.tempInteg[5]),2)), 0.5) * PP.vFR_M/100;

        double SIGMA6 = 0;
        if ((PP.vFR_GB == 0) || (PP.vFR_PF == 100)) SIGMA6 = 0;
        else
            SIGMA6 = 0 * Math.pow(PP.d_bainite/1000, -0.3) * PP.vFR_GB/100;

        double SIGMA7 = 0;
        if ((PP.vFR_UB == 0) || (PP.vFR_PF == 100)) SIGMA7 = 0;
        else
            SIGMA7 = 0 * Math.pow(PP.d_bainite/1000, -0.3) * PP.vFR_UB/100;

        double SIGMA8 = 0;
        if ((PP.vFR_AF == 0) || (PP.vFR_PF == 100)) SIGMA8 = 0;
        else
            SIGMA8 = 0 * Math.pow(PP.d_bainite/1000, -0.3) * PP.vFR_AF/100;

        double SIGMA9 = 0;
        // Unlike yieldStress, the vFR_M term is skipped at vFR_PF = 100. At that setting, a
        // nonzero vFR_M raises yield stress but not tensile stress.
        if ((PP.vFR_M == 0) || (PP.vFR_PF == 100)) SIGMA9 = 0;
        else
            SIGMA9 = 1200 * PP.vFR_M/100;

        b12 = 0;
        b13 = 0;
        b14 = 0;

        double wtTiN = 0.2933 * PP.wtIni.ti;
        if (wtTiN > PP.wtIni.n) wtTiN = PP.wtIni.n;

        double sigma14 = 3000 * Math.pow(wtTiN, 1.0);

        // For example, s = 0.01 gives 1 − 0.014 = 0.986.
        affSigma02 = 1 - 1.4*(Math.pow(PP.wtCur.s, 1.0));

        double affSigma01 = 1;

        MPa = (sigma0+b10+b11+SIGMA1+SIGMA2+SIGMA3+SIGMA4+SIGMA5+Math.pow(
                    Math.pow(b12,2) + Math.pow(b13,2) + Math.pow(b14,2)
                    + Math.pow(sigma14,2) ,0.5) + SIGMA6 + SIGMA7 + SIGMA8 + SIGMA9) * affSigma01*affSigma02;
        return MPa;
    }
    public static double elongationA5(ExportData PP) {
        double percent, c10, c11, c12, affSigma02, c13, c14;

        // Negative, and uses the square root of the chemistry sum. A negative sum yields NaN,
        // which passes the later floor because NaN < 10 is false.
        double sigma0 = -1.24 * Math.pow(83 * PP.wtCur.si + 32 * PP.wtCur.mn + 15 * PP.wtCur.ni
                        + 39 * PP.wtCur.cu + 11 * PP.wtCur.mo + 80 * PP.wtCur.ti + 675 * PP.wtCur.p
                        + 30 * PP.wtCur.al + 5000 * PP.wtCur.n,0.5);
        c10 = 0;
        // Coarser d_alpha lowers elongation. For example, d_alpha = 10 gives sqrt(0.01) = 0.1, so
        // c10 = −8.9 × vFR_PF/100.
        if (PP.vFR_PF != 0) c10 = -89* Math.pow(PP.d_alpha/1000, 0.5) * PP.vFR_PF/100;

        c11 = 0;
        if (PP.vFR_PF != 0)
            if (PP.tempInteg[0] < 695 )
              c11 = -6 *(1 - (exp(0.01 * (PP.tempInteg[0] - 695)))) * PP.vFR_PF/100;

        double SIGMA1 = 0;
        if (PP.vFR_PE == 0) SIGMA1 = 0;
        else
            if (PP.vFR_PF == 100) SIGMA1 = 0;
            else
                SIGMA1 = -(6.9 + 12.6 * exp(200 / PP.tempInteg[1])) * PP.vFR_PE/100;

        double SIGMA2 = 0;
        if (PP.vFR_GB == 0) SIGMA2 = 0;
        else
            SIGMA2 = -2.43e-07 * Math.pow(Math.pow(10, 9.2848 + 6880.73 / (PP.tempInteg[2]+273.15) - 1780360 / Math.pow((273.15 + PP.tempInteg[2]),2)), 0.5) * PP.vFR_GB/100;

        double SIGMA3 = 0;
        if (PP.vFR_UB == 0) SIGMA3 = 0;
        else
            SIGMA3 = -1.8225e-07 * Math.pow(Math.pow(10, 9.2848 + 6880.73 / (PP.tempInteg[3]+273.15) - 1780360 / Math.pow((273.15 + PP.tempInteg[3]),2)), 0.5) * PP.vFR_UB/100;

        double SIGMA4 = 0;
        if (PP.vFR_AF == 0) SIGMA4 = 0;
        else
            SIGMA4 = -2.43e-07 * Math.pow(Math.pow(10, 9.2848 + 6880.73 / (PP.tempInteg[4]+273.15) - 1780360 / Math.pow((273.15 + PP.tempInteg[4]),2)), 0.5) * PP.vFR_AF/100;

        double SIGMA5 = 0;
        if (PP.vFR_M == 0) SIGMA5 = 0;
        else
            SIGMA5 = -9.72e-07 * Math.pow(Math.pow(10, 9.2848 + 6880.73 / (PP.tempInteg[5]+273.15) - 1780360 / Math.pow((273.15 + PP.tempInteg[5]),2)), 0.5) * PP.vFR_M/100;

        double SIGMA6 = 0;
        if ((PP.vFR_GB == 0) || (PP.vFR_PF == 100))  SIGMA6 = 0;
        else
            SIGMA6 = -40 * Math.pow(PP.d_bainite/1000, 0.5) * PP.vFR_GB/100;

        double SIGMA7 = 0;
        if ((PP.vFR_UB == 0) || (PP.vFR_PF == 100))  SIGMA7 = 0;
        else
            SIGMA7 = -40 * Math.pow(PP.d_bainite/1000, 0.5) * PP.vFR_UB/100;

        double SIGMA8 = 0;
        if ((PP.vFR_AF == 0) || (PP.vFR_PF == 100)) SIGMA8 = 0;
        else
            SIGMA8 = -40 * Math.pow(PP.d_bainite/1000, 0.5) * PP.vFR_AF/100;

        double SIGMA9 = 0;

        c12 = 0;
        c13 = 0;
        c14 = 0;

        double wtTiN = 0.2933 * PP.wtIni.ti;
        if (wtTiN > PP.wtIni.n) wtTiN = PP.wtIni.n;

        double sigma14 = 0 * Math.pow(wtTiN,1.0);

        affSigma02 = 1 - 1.3*(Math.pow(PP.wtCur.s, 0.8));

        double affSigma01 = 1;

        // Starts from 52. Unlike the strength methods, the root-sum-of-squares term is subtracted
        // here.
        percent = (52.000000 + sigma0 + c10+c11+SIGMA1+SIGMA2+SIGMA3+SIGMA4+SIGMA5 -
                 Math.pow(Math.pow(c12,2) + Math.pow(c13,2) + Math.pow(c14,2) + Math.pow(sigma14,2), 0.5)
                 + SIGMA6 + SIGMA7 + SIGMA8 + SIGMA9) * affSigma01 * affSigma02;

        // elongation is never reported below 10 %
        if (percent < 10) percent = 10;

        return percent;
    }


    public static double elongationA4(ExportData PP)
    {
        // Scales the already floored A5 value. For example, 20 becomes 22.97, and the floor of 10
        // becomes 11.49.
        return elongationA5(PP)*1.148698355;
    }

    public static double elongationA10(ExportData PP)
    {
        // For example, 20 becomes 15.16, and the floor of 10 becomes 7.58.
        return elongationA5(PP)*0.758225905;
    }

	public static double ys_ts(ExportData PP)
	{
		// Recomputes both strengths. A tensile stress of zero gives an infinite or NaN ratio.
		return yieldStress(PP)/tensileStress(PP);
	}

	public static double hardnessHB(ExportData PP)
	{
		// For example, a tensile stress of 500 gives 140.8.
		return 0.28169*tensileStress(PP);
	}

	public static double hardnessHV(ExportData PP)
	{
		double HBW = hardnessHB(PP);
		// For example, HBW = 140.8 gives 141.8, which is kept. HBW = 50 gives 47.9, so the next
		// line returns 50.
		double HV = 0.79679*Math.pow(HBW, 1.04722);
		// Returns HBW whenever the power law does not exceed it, including on NaN.
		if (!(HV>HBW)) HV = HBW;
		return HV;
	}

	public static double hardnessHR(ExportData PP)
	{
		// Rises toward 120 as HB grows. For example, HB = 140.8 gives 0.99385^140.8 = 0.420, so
		// the result is 66.1. HB = 0 gives −8.46.
		return 120-128.46*Math.pow(0.99385, hardnessHB(PP));
	}

	/**
	 * Adds chemistry and vFR_* terms to −100; each positive term raises the returned temperature.
	 */
	public static double tempFATT(ExportData PP)
	{
		double fatt = 0;

		double wtTiN = 0.2933 * PP.wtIni.ti;
		if (wtTiN > PP.wtIni.n) wtTiN = PP.wtIni.n;

		double sigma0 = -100 + 26 * PP.wtCur.si - 9 * PP.wtCur.cr - 9 * PP.wtCur.ni + 3200* PP.wtCur.n;
		double sigmaPF = 0;
		double sigmaPE = 230 * PP.vFR_PE / 100;

		double sigmaGB = 0;
		if (PP.vFR_GB == 0 || PP.vFR_PF == 100) sigmaGB = 0;
		else
			sigmaGB = 21*PP.vFR_GB/100*(1+6*PP.wtIni.c*(100-PP.vFR_PE)/(100-PP.vFR_PF));

		double sigmaUB = 0;
		if (PP.vFR_UB == 0 || PP.vFR_PF == 100) sigmaUB = 0;
		else
			sigmaUB = 56*PP.vFR_UB/100;

		double sigmaAF = 0;
		if (PP.vFR_AF == 0 || PP.vFR_PF == 100)
			sigmaAF = 0;
		else
			sigmaAF = 90*PP.vFR_AF/100;

		double sigmaDislNearGB = 0;
		if (PP.vFR_GB != 0)
			  sigmaDislNearGB = 0 * exp(1000 / PP.tempInteg[2]) * PP.vFR_GB/100;
		double sigmaDislUB = 0;
		if (PP.vFR_UB != 0)
			  sigmaDislUB = 0 * exp(1000 / PP.tempInteg[3]) * PP.vFR_UB/100;
		double sigmaDislAF = 0;
		if (PP.vFR_AF != 0)
			  sigmaDislAF = 0 *exp(1000 / PP.tempInteg[4]) * PP.vFR_AF/100;

		double sigmaM = 0;
		// For example, cCem = 0.01 gives 0.05 × exp(2.5) = 0.609 × vFR_PF/100.
		double sigmaFeC = 0.05*exp(250 * PP.cCem) * PP.vFR_PF/100;
		double sigmaNbCN = 0;
		double sigmaVCN = 0;
		double sigmaTiC = 0;
		// For example, wtTiN = 0.004 gives 0.008 × exp(4) = 0.437.
		double sigmaTiN = 0.008*exp(1000 * wtTiN);

		fatt = sigma0+sigmaPF+sigmaPE+sigmaGB+sigmaUB+sigmaAF+sigmaDislNearGB+sigmaDislUB+
			   sigmaDislAF+sigmaM+sigmaFeC+sigmaNbCN+sigmaVCN+sigmaTiC+sigmaTiN;

		return fatt;
	}

	/**
	 * Builds an energy from chemistry and fraction terms, then blends it with a floor of 25
	 * according to how far T lies from tempFATT.
	 */
	private static double kcv(ExportData PP, double T)
	{
		double kcv;


		double wtTiN = 0.2933 * PP.wtIni.ti;
		if (wtTiN > PP.wtIni.n) wtTiN = PP.wtIni.n;

		double sigma0 = 301 + 5*PP.wtCur.mn - 56 * PP.wtCur.si
				- 4800* PP.wtCur.n;

		double sigmaPF = 0;
		double sigmaPE = - 435 * PP.vFR_PE / 100;


		double sigmaGB = 0;
		if (PP.vFR_GB == 0 || PP.vFR_PF == 100) sigmaGB = 0;
		else
			sigmaGB = 58 * PP.vFR_GB/100;

		double sigmaCB = 0;
		if (PP.vFR_UB == 0 || PP.vFR_PF == 100)  sigmaCB = 0;
		else
			sigmaCB = 40 * PP.vFR_UB/100;

		double sigmaAF = 0;

		double sigmaM = -195 * PP.vFR_M/100;

		double sigmaDislNearGB = 0;
		double sigmaDislCB = 0;
		double sigmaDislAF = 0;
		double sigmaDislM = 0;

		if (PP.vFR_GB != 0)
			  sigmaDislNearGB = -5.670000000000001 *  Math.pow(Math.pow(10, 9.2848 + 6880.73 / (273.15 + PP.tempInteg[2])-1780360 / Math.pow((273.15 + PP.tempInteg[2]),2)),0.5) * 1e-06 * PP.vFR_GB/100;
		if (PP.vFR_UB != 0)
			sigmaDislCB = - 3.8475 * Math.pow(Math.pow(10, 9.2848 + 6880.73 / (273.15 + PP.tempInteg[3])-1780360 / Math.pow((273.15 + PP.tempInteg[3]),2)),0.5) * 1e-06 * PP.vFR_UB/100;
		if (PP.vFR_AF != 0)
			sigmaDislAF = - 4.05 * Math.pow(Math.pow(10, 9.2848 + 6880.73 / (273.15 + PP.tempInteg[4])-1780360 / Math.pow((273.15 + PP.tempInteg[4]),2)),0.5) * 1e-06 * PP.vFR_AF/100;

		if (PP.vFR_M != 0)
			sigmaDislM = - 4.05 * Math.pow(Math.pow(10, 9.2848 + 6880.73 / (273.15 + PP.tempInteg[5])-1780360 / Math.pow((273.15 + PP.tempInteg[5]),2)),0.5) * 1e-06 * PP.vFR_M/100;


		double sigmaFeC = 0;
		double sigmaNbCN = 0;
		double sigmaVCN = 0;
		double sigmaTiC = 0;
		double sigmaTiN = - 0.2 * exp(900 *  wtTiN);

		// These factors multiply the whole sum together with h. For example, s = 0.005 gives
		// exp(−0.28) = 0.756.
		double sigmaS = exp(-56*PP.wtCur.s);
		double sigmaP = exp(-10*PP.wtCur.p);
		double h = 1.5;



		kcv =  (sigma0 + sigmaPF + sigmaPE + sigmaGB + sigmaCB + sigmaAF +
				sigmaDislNearGB + sigmaDislCB + sigmaDislAF + sigmaDislM + sigmaM + sigmaFeC +
			    sigmaNbCN + sigmaVCN + sigmaTiC + sigmaTiN) * sigmaS * sigmaP * h;


		// The result is 25 when kcv ≤ 25. Otherwise it lies between 25 and kcv.
		double kcv_min = 25;

		double fatt = tempFATT(PP);

		// blend between upper-shelf and lower-shelf energy near the transition temperature
		double P0l = 0;
		// P0l stays 0 at or below fatt − 40. At exactly fatt − 40 the formula gives about 0.0009,
		// so the switch is nearly continuous. For example, with fatt = −50 and T = 20, P0l =
		// 0.993, and kcv = 200 blends to 198.8.
		if (T > fatt - 40) P0l = 1 - Math.exp(-4 * Math.pow( ((fatt-T)/100) - 0.4153311931 , 2));

		  if (kcv > kcv_min)
			  kcv_min = P0l * kcv + (1 - P0l) * kcv_min;

		return kcv_min;
	}
	public static double kcv20(ExportData PP)
	{
		// Each wrapper passes a fixed T; an underscore in the name means a negative T. Every call
		// recomputes the full sum and tempFATT.
		return kcv(PP, 20);
	}
	public static double kcv10(ExportData PP)
	{
		return kcv(PP, 10);
	}
	public static double kcv0(ExportData PP)
	{
		return kcv(PP, 0);
	}
	public static double kcv_10(ExportData PP)
	{
		return kcv(PP, -10);
	}
	public static double kcv_20(ExportData PP)
	{
		return kcv(PP, -20);
	}
	public static double kcv_30(ExportData PP)
	{
		return kcv(PP, -30);
	}
	public static double kcv_40(ExportData PP)
	{
		return kcv(PP, -40);
	}
	public static double kcv_50(ExportData PP)
	{
		return kcv(PP, -50);
	}
	public static double kcv_60(ExportData PP)
	{
		return kcv(PP, -60);
	}
	public static double kcv_70(ExportData PP)
	{
		return kcv(PP, -70);
	}


}
