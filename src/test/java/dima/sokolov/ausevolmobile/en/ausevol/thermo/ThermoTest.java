/*
 * Checks the thermodynamic code against values derived independently. The Gibbs energies of the
 * alpha and gamma phases are differentiated numerically, and their chemical potentials are
 * compared with the result. Two further checks cover equilibrium and cementite: an equilibrium
 * computation above Ac3 must return the alloy's own value, and cementite enthalpy must equal its
 * Gibbs energy less the ideal mixing term.
 */
package dima.sokolov.ausevolmobile.en.ausevol.thermo;

import static org.junit.Assert.assertEquals;

import dima.sokolov.ausevolmobile.en.ausevol.chemistry.Chem;

import org.junit.Test;

public class ThermoTest {

    private static final double T = 1000;

    @Test
    public void austeniteAboveItsAc3RangeKeepsTheAlloysCarbon() {
        Chem steel = new Chem();
        steel.c = 0.2;
        steel.mn = 0.5;

        // Adding 273.15 turns 1200 degrees Celsius into kelvin; the result must equal the 0.2 set
        // on field c.
        assertEquals(0.2, CEquil.wcEquilAu_AuFe(1200 + 273.15, steel), 1e-12);
    }

    /**
     * A chemical potential is G plus the slopes of G at the pair's two sites, less the
     * fraction-weighted sum of all slopes. Ni and Mo have equal fractions here.
     */
    @Test
    public void chemicalPotentialsFollowTheSlopesOfTheGibbsEnergy() {
        double[] y = {0.925, 0.015, 0.008, 0.012, 0.02, 0.02, 0.01, 0.99};
        Energy energy = new Energy();
        for (boolean alpha : new boolean[]{false, true}) {
            double g = gibbs(energy, alpha, y);
            double[] slope = new double[8];
            double weighted = 0;
            for (int k = 0; k < 8; k++) {
                // The step scales with each fraction, for example 0.925 gives h = 9.25e-5; a zero
                // fraction would make h zero and divide by zero, which is why every entry here is
                // nonzero.
                double h = y[k] * 1e-4;
                double[] up = y.clone();
                double[] down = y.clone();
                up[k] += h;
                down[k] -= h;
                slope[k] = (gibbs(energy, alpha, up) - gibbs(energy, alpha, down)) / (2 * h);
                weighted += y[k] * slope[k];
            }
            // Each flag pairs site k = flag with site 7; index 6 is never a flag, yet its slope
            // still counts in the weighted sum.
            for (int flag = 0; flag <= 5; flag++) {
                double potential = alpha ? energy.eCP_alpha(T, y, flag) : energy.eCP_gamma(T, y, flag);
                assertEquals("alpha " + alpha + ", flag " + flag, g + slope[flag] + slope[7] - weighted, potential, 0.01);
            }
        }
    }

    @Test
    public void cementiteEnthalpyIsItsGibbsEnergyLessTheMixing() {
        double[] y = {0.9, 0, 0.1, 0, 0, 0, 1, 0};
        Energy energy = new Energy();
        // Mixing is 3RT times the sum of y ln y over the fractions 0.9 and 0.1: 24942 × (−0.0948 −
        // 0.2303) ≈ −8108 J.
        double mixing = 3 * 8.314 * T * (0.9 * Math.log(0.9) + 0.1 * Math.log(0.1));

        assertEquals(energy.eG_Cem(T, y) - mixing, energy.eH_Cem(T, y), 1e-6);
    }

    private static double gibbs(Energy energy, boolean alpha, double[] y) {
        return alpha ? energy.eG_alpha(T, y) : energy.eG_gamma(T, y);
    }
}
