/*
 * Gives one molar mass per element in grams per mole. Chemistry divides weight contents by these
 * to get moles per 100 weight units, with Fe taking the balance.
 */
package dima.sokolov.ausevolmobile.en.ausevol.chemistry;

/**
 * Class MM
 * Contains molar masses of elements
 *
 */
public final class MM {
    // Molar mass of chemical elements
    public static final double FE = 55.85;
    public static final double C = 12.01;
    public static final double CU = 63.55;
    public static final double MN = 54.94;
    public static final double SI = 28.09;
    public static final double MO = 95.94;
    public static final double CR = 52.0;
    public static final double AL = 26.98;
    public static final double NI = 58.69;
    public static final double NB = 92.91;
    public static final double TI = 47.9;
    public static final double V = 50.94;
    public static final double N = 14.007;
    public static final double S = 32.064;
    public static final double B = 10.811;
    public static final double P = 30.97;
}
