/*
 * Holds fixed numeric parameters for pearlite, bainite, interaction-energy and martensite
 * calculations as public static final fields, so code reads them directly from the class without
 * an instance. Most scalars come in numbered pairs that share one prefix, such as N1_MIX1 and
 * N1_MIX2, and the arrays group several values under one name. Nothing in the class computes or
 * changes them.
 */
package dima.sokolov.ausevolmobile.en.ausevol;

/**
 * Fixed model parameters
 */
public final class CLB {
    // Kinetics of pearlite transformation
    public static final double N1_MIX1 = 3.2E4;
    /**
     * The N1 and N2 pairs share the second value 0.7 and differ only in the first, 3.2E4 against
     * 4.2E4.
     */
    public static final double N1_MIX2 = 0.7;
    public static final double N2_MIX1 = 4.2E4;
    public static final double N2_MIX2 = 0.7;
    public static final double N_PLACE = 40.0;

    // Kinetics of bainitic transformations
    public static final double A_B = 1.0;

    /**
     * SIGMA_B1/B2 and SIGMA_B3/B4 follow the same pair layout, each with 1.0 as its second member.
     */
    public static final double SIGMA_B1 = 100.0;
    public static final double SIGMA_B2 = 1.0;

    public static final double SIGMA_B3 = 135.0;
    public static final double SIGMA_B4 = 1.0;

    public static final double K_B1 = 1.3E-3;


    public static final double K_B2 = 3.25;
    public static final double K_B3 = 1.150;
    public static final double K_B4 = 1.75;
    public static final double INT_AU = 0.34;

    // Energies of interactions in g-alloys.
    public static final double Q_0 = 3.1E5;
    public static final double Q_B = 14.5;

    // Interaction energies x_i - - x_j
    public static final double QB_0 = 1.6E4;

    /**
     * In every QB pair the second member is 1.0, so only the first member differs from one element
     * to the next.
     */
    public static final double QB_C1 = 5.0E4;
    public static final double QB_C2 = 1.0;

    public static final double QB_MN1 = 1.8E4;
    public static final double QB_MN2 = 1.0;

    public static final double QB_SI1 = 3.0E3;
    public static final double QB_SI2 = 1.0;

    public static final double QB_CR1 = 1.2E4;
    public static final double QB_CR2 = 1.0;

    public static final double QB_NI1 = 9.0E3;
    public static final double QB_NI2 = 1.0;

    public static final double QB_MO1 = 3.2E4;
    public static final double QB_MO2 = 1.0;

    public static final double QB_CU1 = 9.0E3;
    public static final double QB_CU2 = 1.0;

    public static final double QB_B1 = 2.0E5;
    public static final double QB_B2 = 1.0;

    // энергии взаимодействий x i - - x j  в альфа
    public static final double Q_C1 = -2.7E5;
    public static final double Q_C2 = 0.394;

    public static final double Q_MN1 = 9.4E4;
    public static final double Q_MN2 = 0.31;

    public static final double Q_SI1 = 9.0E3;
    public static final double Q_SI2 = 1.0;

    public static final double Q_CR1 = 8.0E3;
    public static final double Q_CR2 = 0.90;

    /**
     * Q_V1 is 0.0, the only zero first member among the Q pairs.
     */
    public static final double Q_V1 = 0.0;
    public static final double Q_V2 = 1.0;

    public static final double Q_TI1 = 82128.0;
    public static final double Q_TI2 = 0.401;

    public static final double Q_NB1 = 158000.0;
    public static final double Q_NB2 = 0.3;

    public static final double Q_MO1 = 62000.0;
    public static final double Q_MO2 = 0.5;

    public static final double Q_NI1 = 9.0E3;
    public static final double Q_NI2 = 1.0;

    public static final double Q_CU1 = 9.0E3;
    public static final double Q_CU2 = 1.0;

    public static final double KOEF_M1 = 20.;
    public static final double KOEF_M2 = 12000.;
    /**
     * The final keyword fixes only the array reference, so callers must treat the elements of this
     * array and the other arrays as read-only. N_SITES, D_PF and each row of S_PF all hold three
     * entries, so one index from 0 to 2 works across all of them; the third entry of N_SITES and
     * of D_PF is 0.0.
     */
    public static final double[] N_SITES = {3.0E5, 6.0E6, 0.0};
    public static final double[][] S_PF = {{0.01, 1.1, 1.1}, {0.18, 1.9, 0.93}, {0.64, 0.0, 0.0}};
    public static final double[] D_PF = {1.40, 1.30, 0.0};

    // bainitic transf. phenomenol.
    public static final double[] N_B = {1.0E2, 1.0E4, 2.0E10, 1.0E4, 1.0E19, 1.0E5};
    /**
     * S_B has seven entries and N_B has six, so index 6 is valid here but would throw
     * ArrayIndexOutOfBoundsException on N_B.
     */
    public static final double[] S_B = {0.169, 0.152, 0.073, 0.110, 0.120, 0.040, 0.073};
    public static final double[] D_B = {1.250, 1.250};

    // martensite transformation
    public static final double DR_EN_B = 33.0E1;
    public static final double KOEF_ANIS_1 = 2.80;
    public static final double KOEF_ANIS_2 = 7.40;
    public static final double KOEF_LB1 = 2.0;
    public static final double KOEF_LB2 = 0.0;

    public static final double KOEF_PF_PE = 19.0;         // "доля места для перлита на один узел"
    public static final double S_PE = 1.0;                   // "доля места на один узел для перлита"

public static final double K_GB_CB = 950.0;

    public static final double KOEF_CORR_D1 = 0.0;

    public static final double KOEF_CORR_D2 = 0.0;

    public static final double KOEF_WB1 = 0.63;
    public static final double KOEF_WB2 = 1.2;

    public static final double K_DCELLS = 1.0;
    public static final double K_VCELLS1 = 0.3;
    public static final double K_VCELLS2 = 0.8;


    public static final double GR_FACTOR_P = 0.30;     // "grain size factor in pearlite"
    public static final double GR_FACTOR_F1 = 2.10;    // "grain size factor in ferrite"
    /**
     * GR_FACTOR_F2 is five times GR_FACTOR_F1, 10.5 against 2.10.
     */
    public static final double GR_FACTOR_F2 = 10.5;    // "grain size factor in ferrite"


}
