/*
 * Keeps physical and lattice-scale constants as public static final doubles that code reads
 * directly from the class.
 */
package dima.sokolov.ausevolmobile.en.ausevol;

/**
 * keep program constants
 */
public final class Const {
    /*параметры FESC*/
    public static final double A_CEM = 4.515e-10;
    public static final double B_CEM = 5.077e-10;
    public static final double C_CEM = 6.727e-10;
    public static final double V_MOLAR_CEM = 2.32187704300000E-0005;
    public static final double A_FE = 2.503e-10;
    public static final double V_MOLAR_FE = 7.04499950440000E-0006;
    public static final double A_AU = 3.540e-10;
    public static final double B_AU = 2.503e-10;
    public static final double V_BUR = 2.022e-10;
    public static final double V_MOLAR_AU = 6.67978767200000E-0006;

    /**
     * physical constants
     */
    public static final double R_G = 8.314;  // Universal gas constant, J/(mol*K)
    /**
     * K_B matches the Boltzmann constant in J/K. Dividing R_G by it gives 8.314 / 1.38e-23 ≈
     * 6.02e23, Avogadro's number, so the two values agree with each other.
     */
    public static final double K_B = 1.38e-23;
}
