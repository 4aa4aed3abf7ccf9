package dima.sokolov.ausevolmobile.en.ausevol;

import dima.sokolov.ausevolmobile.en.ausevol.chemistry.Chem;

/**
 * This class is placeholder for structure data which are exported from calculatins module
 */
public class ExportData {
    public double d_alpha;          // Alpha subgrain size
    public double d_bainite;        // Bainite packet size
    public double tempPF;     // Ferrite temperature formation
    public double tempPE;     // Pearlite temperature formation
    public double tempB;      // Bainite temperature formation
    public double tempM;      // Martensite formation temperature
    public double tempF;
    public double vFR_PF;     // Fraction of ferrite
    public double vFR_PE;     // Fraction of  pearlite
    public double vFR_B;      // Fraction of bainite
    public double vFR_GB;
    public double vFR_UB;
    public double vFR_AF;
    public double vFR_M;      // Fraction of martensite
    public double vFR_AU;     // Fraction of austenite
    public double[] tempInteg;
    public double cCem;       // Concentration in cementite
    public Chem wtIni;
    public Chem wtCur;

    public ExportData() {
        // A new object starts in the same state that nullExportData produces.
        nullExportData();
    }

    /**
     * Set the default value or for outlet the parameters
     */
    public void nullExportData() {


        // Both Chem objects are replaced rather than cleared, so references taken before a reset
        // keep their old contents.
        wtIni = new Chem();
        wtCur = new Chem();
        //                      Temperature formation of the structure components
        tempPF = -1;
        tempPE = -1;
        tempB = -1;
        tempM = -1;
        tempF = -1;
        //                      Fraction of the structure components
        vFR_PF = -1;
        vFR_PE = -1;
        vFR_B = -1;
        vFR_GB = -1;
        vFR_UB = -1;
        vFR_AF = -1;
        vFR_M = -1;
        vFR_AU = -1;
        //                      Grain characteristics
        d_alpha = -1;
        d_bainite = -1;
        // The array is reallocated with six slots, and the loop bound of 5 has to follow that
        // length.
        tempInteg = new double[6];
        for (int i = 0; i <= 5; i++) {
            tempInteg[i] = -1;
        }
        cCem = -1;
    }
}
