/*
 * Simulates how the austenite of a steel with a given composition and initial austenite grain size
 * decomposes while it follows a piecewise-linear time–temperature table, forming polygonal
 * ferrite, pearlite, bainite and martensite. It then reports phase fractions, grain sizes,
 * characteristic temperatures, and mechanical properties that MechProp computes from the same
 * results. Inputs come from a constructor or the setters, calcMicr runs the simulation, and the
 * getters read the ExportData that run filled. calcMicr walks the table with a step set by the
 * cooling rate and splits each step into sub-steps for the phase kinetics. Sub-steps whose
 * increments are too large are rolled back and halved. initTemp and timeStep serve only that loop;
 * calcDAu is a separate grain-growth integrator.
 */
package dima.sokolov.ausevolmobile.en.ausevol;

import dima.sokolov.ausevolmobile.en.ausevol.chemistry.Chem;
import dima.sokolov.ausevolmobile.en.ausevol.chemistry.Chemistry;
import dima.sokolov.ausevolmobile.en.ausevol.chemistry.MM;
import dima.sokolov.ausevolmobile.en.ausevol.thermo.CEquil;
import dima.sokolov.ausevolmobile.en.ausevol.thermo.TempCrit;

import java.util.ArrayList;

/**
 * Holds one set of process inputs and the results of the latest calcMicr run. The getters only
 * make sense after that run, because they read exportData and nothing else.
 */
public class AusEvol {
	private Chem wtIni;													//Исходный химический состав, % мас.
	private double dAu;													//Исходный размер РАУ, мкм
	private double cR;													//Скорость охлаждения, град/с
	/**
	 * Rows must be ordered by rising time, because initTemp scans segments in order. The array is
	 * kept by reference, not copied. Temperatures are treated as degrees Celsius, since calcMicr
	 * adds 273.15 to every interpolated value.
	 */
	private double[][] timeTemp;										//Зависимость температуры от времени {время, температура}
	private ExportData exportData;										//Результаты моделирования
	
	/**
	 * Leaves wtIni and timeTemp null, so both must be set through the setters before calcMicr,
	 * which dereferences them without checks.
	 */
	public AusEvol() {
		wtIni=null;
		dAu=0.;
		cR=0.;
		timeTemp=null;
		exportData=new ExportData();
	}
		
	/**
	 * The composition is copied into a new Chem, but the caller's time–temperature array is stored
	 * as is, so editing that array later changes what the next calcMicr run sees.
	 */
	public AusEvol(Chem _wtIni, double _dAu, double _cR, double[][] _timeTemp) {
		wtIni=new Chem(_wtIni);
		dAu=_dAu;
		cR=_cR;
		timeTemp=_timeTemp;
		exportData=new ExportData();
	}
	
	/**
	 * Each setter only stores a value; nothing is recomputed until calcMicr is called again.
	 */
	public void set_wtIni(Chem _wtIni) {wtIni=new Chem(_wtIni);}
	public void set_cR(double _cR) {cR=_cR;}
	public void set_dAu(double _dAu) {dAu=_dAu;}
	public void set_timeTemp(double[][] _timeTemp) {timeTemp=_timeTemp;}
	
	/**
	 * Integrates a grain-size growth law by explicit Euler steps of 0.01 and returns the size
	 * reached after time. It reads wtIni to obtain the austenite self-diffusion activation energy,
	 * so a composition must be set first.
	 */
	public double calcDAu(double d_Au0, double time, double temp) {
		Chem ytP=Chemistry.calcSiteFractionsP(wtIni, Chemistry.calcSiteFractions(wtIni));			//Доли узлов в подрешётках
		double Q=Phys.energeyActivationSD(ytP);											//Энергия активации самодиффузии аустенита
		// Rate constant with an Arrhenius-type factor in temp, scaled by the same activation
		// energy Q. Higher Q raises the prefactor but lowers the exponential term.
		double A2=480.*Math.exp(4.7000000000000004E-5*Q)*Math.exp(-0.59*Q/Const.R_G/temp);
		// A1 fixes a limiting size: the increment (1/d - A1)·A2·dt is zero at d = 350, positive
		// below it and negative above it. For d = 50 the bracket is 0.02 - 0.002857 = 0.01714.
		double A1=1./350.;
		double d_Au=d_Au0,dt=0.01;
		// The loop runs floor(time/0.01) steps; time = 1 gives about 100 steps. A time below 0.01
		// returns d_Au0 unchanged, and a d_Au0 of zero makes the first increment infinite.
		double n=time/dt;
		for (int i=1;i<=n;i++) d_Au+=(1./d_Au-A1)*A2*(dt);
		
		return d_Au;
	}
	
	/**
	 * Returns the temperature at _time by linear interpolation inside the first table segment
	 * whose end times bracket it. A time outside the table yields 0.
	 */
	private double initTemp(double[][] _timeTemp, double _time) {
		double temp=0.;
		
		for(int i=0;i<=_timeTemp.length-2;i++) {
			// A time equal to a shared segment boundary is taken from the earlier segment, which
			// gives the same value because both segments share that point.
			if ((_timeTemp[i][0]<=_time) && (_time<=_timeTemp[i+1][0])){
				//Линейная интерполяция: y=y1+(x-x1)(y2-y1)/(x2-x1), x - время, y - температура
				if (_timeTemp[i+1][0]-_timeTemp[i][0]!=0) temp=_timeTemp[i][1]+(_time-_timeTemp[i][0])
						*(_timeTemp[i+1][1]-_timeTemp[i][1])/(_timeTemp[i+1][0]-_timeTemp[i][0]);
				break;
			}
		}
		// The last row is also applied when _time hits the final time exactly, so the end
		// temperature is returned even if the final segment has zero length.
		double timeFinish_Process=_timeTemp[_timeTemp.length-1][0];
		if (_time==timeFinish_Process) temp=_timeTemp[_timeTemp.length-1][1];
		return temp;
	}
	
	/**
	 * Time needed to cool by 0.5 degree at rate cR; cR = 5 gives 0.1. A zero cR yields an infinite
	 * step, which callers clip to the remaining process time.
	 */
	private double timeStep() {
		double dt=5.E-1/cR;
				
		return dt;
	}
	
	/**
	 * Runs the whole simulation. An outer loop walks process time with step dt, and whenever
	 * enough austenite remains below Ap3, an inner loop advances the kinetics in sub-steps. Each
	 * sub-step computes trial increments into dVF, then either applies them or undoes its
	 * bookkeeping and halves the sub-step. Results are written to exportData at the end.
	 */
	public void calcMicr() {
		// Clears results from any earlier run; the first-crossing temperatures further down are
		// recorded only while their fields still hold -1.
		exportData.nullExportData();
		//time - время технологического процесса после аустенизации. dt - шаг по времени моделирования
		double time=timeTemp[0][0];
		// Kinetics work in kelvin, so every value interpolated from the table gets 273.15 added.
		double temp=initTemp(timeTemp, time)+273.15;
		// wtCur follows the carbon of austenite as ferrite forms. wtCurB follows the austenite
		// composition that bainite formation sees, which is enriched both by ferrite and by
		// bainite itself.
		Chem wtCur=new Chem(wtIni);
		Chem wtCurB=new Chem(wtIni);//Химический состав аустенита при образовании бейнита
		Chem ytCur=Chemistry.calcSiteFractions(wtCur);
		
		//Титан и азот связываются в TiN, в растворе остаётся избыток одного из них
		if (ytCur.ti>ytCur.n) {ytCur.ti-=ytCur.n; ytCur.n=0;}
		else {ytCur.n-=ytCur.ti; ytCur.ti=0;}
		// Converts the leftover Ti or N site fraction back to mass percent with the molar masses
		// and the factor from Chemistry.getX0.
		double x0=Chemistry.getX0(wtIni);
		wtCur.ti=ytCur.ti*(MM.TI*x0-MM.TI*wtIni.c/MM.C);
		wtCur.n=ytCur.n*(MM.N*x0-MM.N*wtIni.c/MM.C);
		// wtIni itself is overwritten with the dissolved Ti and N, so the exported initial
		// composition and any later call to calcMicr or calcDAu start from these reduced values.
		wtIni.ti=wtCur.ti;
		wtIni.n=wtCur.n;
		// ytCurP feeds ferrite and pearlite kinetics, and its carbon is refreshed from yAu on each
		// accepted step. ytCurPB is an independent copy for bainite, refreshed from yAuB.
		Chem ytCurP=Chemistry.calcSiteFractionsP(wtCur, ytCur);
		Chem ytCurPB=new Chem(ytCurP);
		
		double[] kPF= {0.,0.,0.};//Коэффициенты для расчёта частоты зарождения феррита
		double[] ksi= {0.,0.,0.};
		double[] nPF= {0.,0.,0.};//Суммарное число зародышей феррита по механизмам 1-3
		
		// Phase fractions are volume fractions between 0 and 1; they change only when a sub-step
		// is accepted.
		final class VFR {
			public double au;							//Объёмная доля аустенита
			public double pf; 							//Объёмная доля полигонального феррита
			public double pe; 							//Объёмная доля перлита
			public double b;  							//Объёмная доля бейнита в целом
			public double m;  							//Объёмная доля мартенсита
			public double bu;							//Объёмная доля верхнего бейнита
			public double bg;							//Объёмная доля гранулярного бейнита
			public double ba; 							//Объёмная доля AF
			public double srx;							//Степень рекристаллизации
			public double drx;
			public double aum;							//Объёмная доля аустенита при начале М-превращения
			public double maxPF;						//Максимально возможная доля феррита		
			/**
			 * The run starts fully austenitic and fully recrystallized (srx = 1), so every
			 * non-recrystallized nucleation term gets weight zero.
			 */
			public VFR() {au=1.; srx=1.; pf=0.;pe=0;b=0.;m=0.;bu=0.;bg=0.;ba=0.;drx=0.;aum=0.;maxPF=0.;}
		}
		VFR vFR=new VFR();
		
		// All grain sizes start equal to dAu, in micrometres; the kinetics convert them to metres
		// by multiplying by 1.E-6.
		final class ParamDAU {
			public double d0; 			//Средний размер аустенитных зёрен в нерекристаллизованной области
			public double dDRex; 		//Средний размер аустенитных зёрен после динамической рекристаллизации
			public double dSRex; 		//Средний размер аустенитных зёрен после статической рекристаллизации
			public double dIni; 		//Начальное зерно (после аустенизации)
			public double dCur; 		//Текущий средний размер аустенитных зёрен
			public ParamDAU(double _dAu) {
				d0=_dAu;dDRex=_dAu;dSRex=_dAu;dIni=_dAu;dCur=_dAu;
			}
		}		
		ParamDAU d_Au=new ParamDAU(dAu);
		
		// Trial increments for one sub-step. They are zeroed at the start of each sub-step, so a
		// mechanism that does not run contributes nothing.
		final class DVF {
			public double pf; 							//Изменение объёмной доли полигонального феррита
			public double pe; 							//Изменение объёмной доли перлита
			public double b;  							//Изменение объёмной доли бейнита
			public double ba; 							//Изменение объёмной доли AF
			public double m;  							//Изменение объёмной доли мартенсита
			public double sAu; 							//Изменение доли границ аустенита, занятых ферритом
			public double sB; 							//Изменение площади, пересекаемой бейнитом
			public DVF() {pf=0.;pe=0;b=0.;ba=0.;m=0.;sAu=0.;sB=0.;}
		}
		DVF dVF=new DVF();
		
		double sAU=0.;												//Доля границ аустенитных зёрен, занятых ферритом
		double sB=0.;												//Степень покрытия бейнитом
		double nBainite=0.;											//Суммарное число зародышей бейнита
		double deltaN_PF1_Rex=0.,deltaN_PF1_NRex=0.;				//Накопленное число зародышей феррита в рекристаллизованной и нерекристаллизованной областях
		// Only indices 0 (ferrite), 3 (pearlite) and 4 (bainite) are filled. A negative value
		// means the transformation is thermodynamically possible.
		double[] drEnergy= {0.,0.,0.,0.,0.};						//Движущие силы
		boolean[] start= {false,false,false,false,false,false};		//Старт: [0] - полигональный феррит, [1] - прекращение зарождения феррита,
																	//[3] - перлит, [4] - бейнит, [5] - М-превращение
		boolean[] finish= {false,false,false,false,false,false};	//Остановка превращений, индексы как в start
		// Index 0 ferrite, 1 pearlite, 2 granular bainite, 3 upper bainite, 4 AF, 5 martensite. At
		// the end each sum is divided by its phase fraction to give a mean formation temperature
		// in °C.
		double[] tempInteg= {0.,0.,0.,0.,0.,0.};					//Суммы температур образования структурных составляющих, взвешенные по их долям
		
		// Each ferrite nucleation sub-step opens a cohort with its own index in these lists. Index
		// 0 is a zero placeholder, so cohorts run from 1 to j_f.
		ArrayList<Double> array_dPF=new ArrayList<Double>(1);		//Размер ферритных зёрен
		ArrayList<Double> array_GrPF=new ArrayList<Double>(1);		//Скорость роста ферритных зёрен
		ArrayList<Double> array_yCLG = new ArrayList<Double>(1);	//Концентрация углерода в аустените на границе с ферритом
		ArrayList<Double> array_I1=new ArrayList<Double>(1);		//Интенсивность зарождения феррита (механизм 1)
		ArrayList<Double> array_I1Rex=new ArrayList<Double>(1);		//Интенсивность зарождения феррита (механизм 1) в рекристаллизованной области
		ArrayList<Double> array_I1NRex=new ArrayList<Double>(1);	//Интенсивность зарождения феррита (механизм 1) в нерекристаллизованной области
		ArrayList<Double> array_I2=new ArrayList<Double>(1);		//Интенсивность зарождения феррита (механизм 2)
		ArrayList<Double> array_I3=new ArrayList<Double>(1);		//Интенсивность зарождения феррита (механизм 3)
		ArrayList<Double> array_N1=new ArrayList<Double>(1);		//Число зародышей феррита за шаг (механизм 1)
		ArrayList<Double> array_N2=new ArrayList<Double>(1);		//Число зародышей феррита за шаг (механизм 2)
		ArrayList<Double> array_N3=new ArrayList<Double>(1);		//Число зародышей феррита за шаг (механизм 3)
		ArrayList<Double> array_yCP=new ArrayList<Double>(1);		//Концентрация углерода в аустените у фронта перлита
		ArrayList<Double> array_NB1=new ArrayList<Double>(1);		//Скорость зарождения бейнита (механизм 1)
		ArrayList<Double> array_NB2=new ArrayList<Double>(1);		//Скорость зарождения бейнита (механизм 2)
		ArrayList<Double> array_NB3=new ArrayList<Double>(1);		//Скорость зарождения бейнита (механизм 3)
		ArrayList<Double> array_NB4=new ArrayList<Double>(1);		//Скорость зарождения бейнита (механизм 4)
		ArrayList<Double> array_NB5=new ArrayList<Double>(1);		//Скорость зарождения бейнита (механизм 5)
		ArrayList<Double> array_NB6=new ArrayList<Double>(1);		//Скорость зарождения бейнита (механизм 6)
		ArrayList<Double> array_NuclB1=new ArrayList<Double>(1);	//Накопленное число зародышей бейнита (механизм 1)
		ArrayList<Double> array_NuclB2=new ArrayList<Double>(1);	//Накопленное число зародышей бейнита (механизм 2)
		ArrayList<Double> array_NuclB3=new ArrayList<Double>(1);	//Накопленное число зародышей бейнита (механизм 3)
		ArrayList<Double> array_NuclB4=new ArrayList<Double>(1);	//Накопленное число зародышей бейнита (механизм 4)
		ArrayList<Double> array_NuclB5=new ArrayList<Double>(1);	//Накопленное число зародышей бейнита (механизм 5)
		ArrayList<Double> array_NuclB6=new ArrayList<Double>(1);	//Накопленное число зародышей бейнита (механизм 6)
		ArrayList<Boolean> array_Flags=new ArrayList<Boolean>(1);	//Достигнута ли равновесная концентрация углерода на границе феррита
		// Seeds index 0 of every list, so that a size always equals the cohort count plus one and
		// j_b - 1 is valid on the first bainite sub-step.
		array_dPF.add(0.);
		array_GrPF.add(0.);
		array_yCLG.add(0.);
		array_I1.add(0.);
		array_I1Rex.add(0.);
		array_I1NRex.add(0.);
		array_I2.add(0.);
		array_I3.add(0.);
		array_N1.add(0.);
		array_N2.add(0.);
		array_N3.add(0.);
		// Index 0 of the pearlite interface history starts at the bulk carbon site fraction.
		array_yCP.add(ytCur.c);
		array_NB1.add(0.);
		array_NB2.add(0.);
		array_NB3.add(0.);
		array_NB4.add(0.);
		array_NB5.add(0.);
		array_NB6.add(0.);
		array_NuclB1.add(0.);
		array_NuclB2.add(0.);
		array_NuclB3.add(0.);
		array_NuclB4.add(0.);
		array_NuclB5.add(0.);
		array_NuclB6.add(0.);
		array_Flags.add(false);
		// j_f is the index of the ferrite cohort being built and starts at 1 because index 0 is
		// the placeholder. j_p and j_b are incremented before they are used.
		int j_f = 1;
		int j_p = 0;
		int j_b = 0;
		
		//Массив долей узлов в аустените
		//{Fe;Mn;Si;Cr;Ni+Cu;Mo;C;Vac}
		double[] yAu= {1.-(ytCur.mn+ytCur.si+ytCur.cr+ytCur.ni+ytCur.cu+ytCur.mo),ytCur.mn,ytCur.si,ytCur.cr,ytCur.ni+ytCur.cu,ytCur.mo,ytCur.c,1.-ytCur.c};
		//Массив долей узлов в аустените, перестраиваемый по мере образования бейнитной ферритной фазы
		double[] yAuB=new double[8];
		for(int i=0;i<8;i++) yAuB[i]=yAu[i];
		//Массив долей узлов в бейнитном феррите
		//{Fe;Mn;Si;Cr;Ni+Cu;Mo;C;Vac}
		double[] yFe={yAu[0],yAu[1],yAu[2],yAu[3],yAu[4],yAu[5],0.,1.};
		//Массив долей узлов в цементите
		//{Fe;Mn;Si;Cr;Ni+Cu;Mo;C;Vac}
		//Кремний в цементите не растворяется
		double[] yCem= {yAu[0]/(1.-yAu[2]),yAu[1]/(1.-yAu[2]),0.,yAu[3]/(1.-yAu[2]),yAu[4]/(1.-yAu[2]),yAu[5]/(1.-yAu[2]),1.,0.};
		//---------------------------------------------
		
		double yCMidAu=yAu[6],tempMs=0.,tempBs=0.,tempAp3=TempCrit.tempAp3(wtCur);
		// Once less than 0.9% austenite remains, the kinetics are skipped and the time step
		// becomes 0.1.
		double procAU=0.009;
		// Switches ferrite growth to a rate proportional to the driving force once austenite
		// carbon falls to the ferrite equilibrium. It is never switched back within a run.
		boolean modelFerriteLC=false;
		boolean n1RexStop=true,n1NRexStop=true,flagsP=false;
		int typeBainite=1;										//Тип бейнита. 1 - гранулярный бейнит; 2 - верхний бейнит
		
		// The 1.E-4 tolerance ends the run when the remaining time is negligible, so a final
		// sliver of a step is not simulated.
		while (time < (timeTemp[timeTemp.length-1][0]-1.E-4)) {		
			//Рассчитывается шаг по времени.
			double dt=timeStep();
			// With almost no austenite left, nothing transforms any more, so a fixed 0.1 step just
			// moves time to the end of the table.
			if (vFR.au<procAU) dt=0.1;
			// Clips the last step so that time lands on the final table time.
			if (time+dt>timeTemp[timeTemp.length-1][0]) dt=timeTemp[timeTemp.length-1][0]-time;
			
			// Kinetics run only while more than procAU austenite remains and the temperature is
			// below Ap3 of the initial dissolved composition.
			if (vFR.au > procAU) if (temp < tempAp3) {
				//Шаг по времени (dt) дробится внутри расчёта фазовых превращений,
				//чтобы не пропустить начало и конец превращений
				double t_phtran=0.;							//Внутреннее время фазового превращения
				// Sub-steps start at the same size as dt and are clipped to both the remaining
				// part of dt and the process end.
				double dt_phtran=timeStep();
				if (t_phtran+dt_phtran > dt) dt_phtran=dt-t_phtran;
				if (time+dt_phtran > timeTemp[timeTemp.length-1][0]) dt_phtran=timeTemp[timeTemp.length-1][0]-time;
				
				// t_phtran measures progress inside dt; it advances only on accepted sub-steps,
				// while rejected ones retry from the same point with half the size.
				while (t_phtran < dt) {
					// Clearing the increments here keeps values from a rejected or earlier
					// sub-step out of the acceptance test.
					dVF.pf = 0.0;
					dVF.pe = 0.0;
					dVF.b = 0.0;
					dVF.ba = 0.0;
					dVF.m = 0.0;
					dVF.sAu = 0.0;
					dVF.sB = 0.0;
					// The equilibrium carbon of ferrite and of austenite is recomputed at the
					// current temperature on every sub-step, because the temperature changes
					// between sub-steps.
					yFe[6]=Chemistry.ytCFe(wtIni, CEquil.wcEquilFe_AuFe(temp, wtIni));yFe[7]=1.-yFe[6];
					double yEqCAu=Chemistry.ytCAu(wtIni, CEquil.wcEquilAu_AuFe(temp, wtIni));
					// A lever-rule style ratio between bulk carbon, ferrite carbon and austenite
					// equilibrium carbon. If bulk carbon equals the ferrite term the value is 1;
					// if it equals the austenite equilibrium term the value is 0. The result is
					// clamped to [0, 1].
					vFR.maxPF=1.-(ytCur.c/6.679787671999999E-6-yFe[6]*3/Const.V_MOLAR_FE)/
								 (yEqCAu/6.679787671999999E-6-yFe[6]*3/Const.V_MOLAR_FE );
					if (vFR.maxPF < 0.) vFR.maxPF=0.;
					if (vFR.maxPF > 1.) vFR.maxPF=1.;
					
					double kDiffB=1.;							//Интегральный коэффициент диффузии в первичном бейните
					double kDiffBDef=1.;						//Интегральный коэффициент диффузии во вторичном бейните
					
					//Движущие силы структурных составляющих
					//[0] - PF, [3] - PE, [4] - B
					if (yAu[6] <= yFe[6]) drEnergy[0]=Phys.eDriveEnergy(0, temp, yAu, yAu, yCem);
					else  drEnergy[0]=Phys.eDriveEnergy(0, temp, yFe, yAu, yCem);
					drEnergy[3]=Phys.eDriveEnergy(3, temp, yFe, yAu, yCem);
					drEnergy[4]=Phys.eDriveEnergy(4,  temp, yFe, yAu, yCem);
					// The start flags follow the sign of the driving force on every sub-step, so a
					// transformation can switch off again if the force turns non-negative.
					if (drEnergy[0]<0. && !start[0]) start[0]=true;
					if (drEnergy[0]>=0. && start[0]) start[0]=false;
					if (drEnergy[3]<0. && !start[3]) start[3]=true;
					if (drEnergy[3]>=0. && start[3]) start[3]=false;
					
					// Bainite needs the driving force to go below -DR_EN_B, not just below zero.
					// The temperature at that moment is kept as tempBs and sets the undercooling
					// used for plate size.
					if (drEnergy[4]< -CLB.DR_EN_B && !start[4]) {start[4]=true;tempBs=temp;}
					// Bainite stops if the force rises above the threshold again or if the
					// temperature climbs above tempBs.
					if (start[4] && ((drEnergy[4]> -CLB.DR_EN_B) || ((tempBs-temp)<0.))) {start[4]=false;}
					// Ms follows the changing austenite composition until martensite starts, then
					// stays fixed, which keeps the martensite fraction formula on one reference
					// temperature.
					if (!start[5]) tempMs=TempCrit.tempMs(wtCur);
					// vFR.aum records the austenite left at Ms. It is the pool the martensite
					// fraction is taken from.
					if (!start[5] && (temp<tempMs)) {
						vFR.aum=vFR.au;start[5]=true;
						finish[0]=true;finish[3]=true;
						finish[4]=true;finish[0]=true;
					}
					else if (start[5] && (temp>tempMs)) {
						start[5]=false;finish[0]=false;finish[3]=false;
						finish[4]=false;
					}
					
					//--------------------- Образование полигонального феррита ----------------------------
					ksi[0]=0.0;ksi[1]=0.0;ksi[2]=0.0;
					// Coefficients passed to Phys.nuclFreque for the three ferrite nucleation
					// mechanisms. They depend on initial carbon and, for the first two, on boron.
					kPF[0]=0.085*(CLB.S_PF[0][0]+ (CLB.S_PF[0][1]*Math.pow(wtIni.c,CLB.S_PF[0][2])) +CLB.SIGMA_B1*Math.pow(wtCur.b,CLB.SIGMA_B2) );
					kPF[1]=0.085*(CLB.S_PF[1][0]+ (CLB.S_PF[1][1]*Math.pow(wtIni.c,CLB.S_PF[1][2])) +CLB.SIGMA_B3*Math.pow(wtCur.b,CLB.SIGMA_B4) );
					kPF[2]=0.085*(CLB.S_PF[2][0]+ (CLB.S_PF[2][1]*Math.pow(wtIni.c,CLB.S_PF[2][2])) );
					
					//Зарождение феррита прекращается, когда начинается перлитное, бейнитное или мартенситное превращение
					if (start[0] &&
							!start[1] &&
							(start[3] || start[4] || start[5])) {start[1]=true; j_f--;}
					// Checked each sub-step against the current temperature; once true it stays
					// true.
					if (!modelFerriteLC) if (wtCur.c <= CEquil.wcEquilFe_AuFe(temp, wtIni)) modelFerriteLC=true;
					if (start[0] && !finish[0]) {
						// Ferrite evolves only while its fraction is below the maximum allowed by
						// carbon balance.
						if (vFR.pf < vFR.maxPF && vFR.maxPF >= 0.0) {	
							// A new cohort is appended to every ferrite list, so index j_f exists;
							// a rejected sub-step removes it again.
							if (start[1]==false){
								//Новая фракция зародышей феррита
								array_I1.add(0.);
								array_I1Rex.add(0.);
								array_I1NRex.add(0.);					
								array_I2.add(0.);
								array_I3.add(0.);
								array_dPF.add(0.);
								array_GrPF.add(0.);				
								array_yCLG.add(0.);
								array_N1.add(0.);
								array_N2.add(0.);
								array_N3.add(0.);
								array_Flags.add(false);
								// Boundary nucleation stops once 99% of austenite grain boundaries
								// are covered by ferrite.
								if (sAU < 0.99) {
									// Mechanism 1 is site-saturation: the available sites are
									// N_PLACE per grain volume of the region (size converted to
									// metres), times its volume share, minus sites already used.
									// Once deltaN reaches that count the rate is zero.
									if (deltaN_PF1_Rex < CLB.N_PLACE/Math.pow(d_Au.dSRex*1.E-6,3)*vFR.srx) 
													array_I1Rex.set(j_f, Phys.nuclFreque(0, temp, ytCurP, drEnergy[0], 0, kPF, ksi)*
															(CLB.N_PLACE/Math.pow(d_Au.dSRex*1.E-6,3)*vFR.srx-deltaN_PF1_Rex)*CLB.N_SITES[0]*(1.-sB)*vFR.srx);
										else array_I1Rex.set(j_f,0.);
									if (deltaN_PF1_NRex < CLB.N_PLACE/Math.pow(d_Au.d0*1.E-6,3)*(1.-vFR.srx)) {
													array_I1NRex.set(j_f, Phys.nuclFreque(0, temp, ytCurP, drEnergy[0], 1, kPF, ksi)*
															(CLB.N_PLACE/Math.pow(d_Au.d0*1.E-6,3)*(1.-vFR.srx)-deltaN_PF1_NRex)*CLB.N_SITES[0]*(1.-sB)*(1.-vFR.srx));
										}else array_I1NRex.set(j_f,0.);							
									array_I1.set(j_f, array_I1Rex.get(j_f)+ array_I1NRex.get(j_f) );
									
									// Sites used so far accumulate here; a rejected sub-step
									// subtracts the same amount.
									deltaN_PF1_Rex+=array_I1Rex.get(j_f)*(dt_phtran);
									deltaN_PF1_NRex+=array_I1NRex.get(j_f)*(dt_phtran);
								}
								else {
									array_I1.set(j_f, 0.);
									array_I1Rex.set(j_f,0.);
									array_I1NRex.set(j_f,0.);
								}
								//Шаг принимается, если число новых зародышей за шаг меньше 1% числа мест зарождения
								if (vFR.srx != 0) if (array_I1Rex.get(j_f)*dt_phtran/(CLB.N_PLACE/Math.pow(d_Au.dSRex*1.E-6,3)*vFR.srx) < 1e-2) n1RexStop=true;
									else n1RexStop=false; else n1RexStop=true;
								if (vFR.srx != 1) if (array_I1NRex.get(j_f)*dt_phtran/(CLB.N_PLACE/Math.pow(d_Au.d0*1.E-6,3)*(1.-vFR.srx)) < 1e-2) n1NRexStop=true; 
									else n1NRexStop=false; else n1NRexStop=true;
								if (sAU < 0.99) {
									// Mechanism 2 scales with the uncovered fraction of boundary
									// area per grain, split between the two regions by srx.
									double array_I2_Rex=Phys.nuclFreque(1, temp, ytCurP, drEnergy[0], 0, kPF, ksi)*
																CLB.N_SITES[1]/Math.pow(d_Au.dSRex*1.E-6,2.)/Const.A_AU*(1.-sAU)*(1.-sB)*vFR.srx;
									double array_I2_NRex=Phys.nuclFreque(1, temp, ytCurP, drEnergy[0], 1, kPF, ksi)*
																CLB.N_SITES[1]/Math.pow(d_Au.d0*1.E-6,2.)/Const.A_AU*(1.-sAU)*(1.-sB)*(1-vFR.srx);
									array_I2.set(j_f, array_I2_Rex + array_I2_NRex);
								} else array_I2.set(j_f, 0.);
								// Mechanism 3 contributes no nuclei in this branch; it stays in
								// the lists so all three mechanisms share the same indexing.
								array_I3.set(j_f , 0.);
								array_N1.set(j_f, array_I1.get(j_f)*dt_phtran);
								array_N2.set(j_f, array_I2.get(j_f)*dt_phtran);
								array_N3.set(j_f, array_I3.get(j_f)*dt_phtran);
								nPF[0]+=array_N1.get(j_f);
								nPF[1]+=array_N2.get(j_f);
								nPF[2]+=array_N3.get(j_f);
								
								//Начальный размер зародыша феррита
								array_dPF.set(j_f,-0.05/drEnergy[0]);
								array_GrPF.set(j_f,0.);
								//Исходное значение концентрации
								array_yCLG.set(j_f, yAu[6]);							
								
								// A solute-dependent mobility factor: each element adds its term
								// to a base energy of 40000. The same expression is used for
								// growth of every cohort in this sub-step.
								double theta=Math.exp(-0.5/Const.R_G/temp*( 40000.+CLB.Q_MN1*Math.pow(ytCurP.mn,CLB.Q_MN2)+CLB.Q_SI1*Math.pow(ytCurP.si,CLB.Q_SI2)+CLB.Q_MO1*Math.pow(ytCurP.mo,CLB.Q_MO2)+CLB.Q_NI1*Math.pow(ytCurP.ni,CLB.Q_NI2)
											+CLB.Q_CU1*Math.pow(ytCurP.cu,CLB.Q_CU2)+CLB.Q_CR1*Math.pow(ytCurP.cr,CLB.Q_CR2)+CLB.Q_NB1*Math.pow(ytCurP.nb,CLB.Q_NB2)+CLB.Q_V1*Math.pow(ytCurP.v,CLB.Q_V2)+CLB.Q_TI1*Math.pow(ytCurP.ti,CLB.Q_TI2) ));
								// Only cohorts that received nuclei grow; empty cohorts keep size
								// and rate at zero.
								for(int i=1;i<=j_f;i++) if (array_N1.get(i)+ array_N2.get(i)+ array_N3.get(i)!=0.){
									if (!modelFerriteLC){
										// A cohort whose interface carbon has reached equilibrium
										// grows under pure carbon-diffusion control, with the
										// interface held at yEqCAu.
										if (array_Flags.get(i)){
											if ( ((yEqCAu/6.679787671999999E-6 > yFe[6]*3/Const.V_MOLAR_FE) && 
												(yEqCAu/6.679787671999999E-6 > yCMidAu/6.679787671999999E-6)) && 
													(array_dPF.get(i)>0.) ) array_GrPF.set(i, Phys.diffCGrow(0, yEqCAu, yCMidAu, temp, ytCur)*
													(yEqCAu/6.679787671999999E-6-yCMidAu/6.679787671999999E-6)/(yEqCAu/6.679787671999999E-6-yFe[6]*3/Const.V_MOLAR_FE)/array_dPF.get(i));	
											else array_GrPF.set(i, 0.);
										}
										else {
											//Концентрация углерода на границе феррита находится методом деления отрезка пополам
											double root,x1 = yEqCAu,x2 = yCMidAu,f_root;
											do {
												root=0.5*(x1+x2);
												f_root=Phys.diffCGrow(0, root, yCMidAu, temp, ytCur)*(root/6.679787671999999E-6-yCMidAu/6.679787671999999E-6)/
												(root/6.679787671999999E-6-yFe[6]*3/Const.V_MOLAR_FE)/array_dPF.get(i)-
														CLB.KOEF_M1*theta*Math.exp(-135000./Const.R_G/temp*
																Math.exp(-39.4*(yFe[6]+CLB.INT_AU*(root-yFe[6]))  ) )*	
																(yEqCAu/6.679787671999999E-6-root/6.679787671999999E-6);
												if (f_root==0.0) {x2 = root;x1 = root;}
												else if (f_root > 0.0) x1 = root;
												else x2 = root;												
											} while (Math.abs(x1-x2)*2./(x1+x2) > 1.E-3);
											// If the bisection result is more than 10% above the
											// cohort's previous interface value, a second search
											// is used instead. It climbs from the bulk value in 1%
											// steps (0.010, 0.0101, 0.010201, ...) until the
											// balance is no longer negative.
											if ((0.5*(x1+x2)-array_yCLG.get(i))/array_yCLG.get(i) > 0.1){
												double x=yCMidAu;
												do {x+=x/100.;
													} while(Phys.diffCGrow(0, x, yCMidAu, temp, ytCur)*(x/6.679787671999999E-6-yCMidAu/6.679787671999999E-6)/
														(x/6.679787671999999E-6-yFe[6]*3/Const.V_MOLAR_FE)/array_dPF.get(i)-
																CLB.KOEF_M1*theta*Math.exp(-135000./Const.R_G/temp*
																		Math.exp(-39.4*(yFe[6]+CLB.INT_AU*(x-yFe[6]))  ) )*	
																		(yEqCAu/6.679787671999999E-6-x/6.679787671999999E-6) < 0.);
												x2=x;
												x1=x;
											}
	
											array_yCLG.set(i, 0.5*(x1+x2));
											// Within 0.1% of equilibrium the cohort is marked and
											// pinned to yEqCAu, so later sub-steps use the
											// diffusion-only formula.
											if ( Math.abs(yEqCAu - array_yCLG.get(i) )/yEqCAu < 1e-3) {
												array_Flags.set(i, true);
												array_yCLG.set(i, yEqCAu);
											}
											// Growth is allowed only when interface carbon exceeds
											// both the ferrite and the bulk austenite levels and
											// the cohort has a positive size; otherwise the rate
											// is zero.
											if ((array_yCLG.get(i)/6.679787671999999E-6 > yFe[6]*3/Const.V_MOLAR_FE) && 
													(array_yCLG.get(i)/6.679787671999999E-6 > yCMidAu/6.679787671999999E-6) && (array_dPF.get(i)>0.) )
												array_GrPF.set(i, Phys.diffCGrow(0, array_yCLG.get(i), yCMidAu, temp, ytCur)*
												(array_yCLG.get(i)/6.679787671999999E-6-yCMidAu/6.679787671999999E-6)/
												(array_yCLG.get(i)/6.679787671999999E-6-yFe[6]*3/Const.V_MOLAR_FE)/array_dPF.get(i));
											else array_GrPF.set(i,0.);
										}
									}
									// In the low-carbon regime this rate replaces whatever the
									// diffusion branches set, scaling with the magnitude of the
									// driving force.
									if (modelFerriteLC) array_GrPF.set(i, CLB.KOEF_M2*theta*1.E-6*Math.exp(-135000./Const.R_G/temp*Math.exp(-39.4*yCMidAu))*Math.abs(drEnergy[0]) );
									// Sizes advance by rate times sub-step; a rejected sub-step
									// subtracts the same product.
									if (array_N1.get(i)+ array_N2.get(i)+ array_N3.get(i)>0)
										array_dPF.set(i, array_dPF.get(i)+array_GrPF.get(i)*dt_phtran);												
								}

								//Определение объёмной доли феррита
								double ds=0.,dv=0.;								
								// ds is the grain-boundary area swept and dv the volume gained,
								// each summed over cohorts with anisotropy and shape factors for
								// mechanisms 1 and 2. Mechanism 3 nuclei do not enter.
								for (int i=1;i<=j_f;i++) {
									ds+= d_Au.dCur*1.E-6*( Math.pow(CLB.KOEF_ANIS_1,2.)*array_N1.get(i) + Math.pow(CLB.KOEF_ANIS_2,2.)*array_N2.get(i))*
											array_dPF.get(i)*array_GrPF.get(i);
									dv+= Math.pow(array_dPF.get(i),2.)*array_GrPF.get(i)*( CLB.GR_FACTOR_F1*array_N1.get(i) + CLB.GR_FACTOR_F2*array_N2.get(i) );
								}
								double koef_corr;
								// Once pearlite has started, ferrite growth is damped by
								// exp(-K·pe^(2/3)/sAU); a ratio of 2 gives 0.135. A ratio of 50 or
								// more, or sAU = 0, stops ferrite growth entirely.
								if (!start[3]) koef_corr=1.;
								else {
									if (sAU != 0.) if ( ((CLB.KOEF_PF_PE*Math.pow(vFR.pe,0.6666667)/(sAU))) < 50 ) koef_corr=Math.exp(-CLB.KOEF_PF_PE*Math.pow(vFR.pe,0.6666667)/(sAU));
									else koef_corr=0.; else koef_corr=0.;
								}
								// The ferrite increment is taken from the remaining austenite and
								// the area not yet covered by bainite.
								dVF.pf=12.*vFR.au*(dv)*(1.-sB)*dt_phtran*koef_corr;
								// Boundary coverage grows only on the uncovered fraction, so sAU
								// approaches 1 without passing it in small steps; the accepted
								// value is also clamped.
								dVF.sAu=1.27*(1.-sAU)*(1.-sB)*(ds)*dt_phtran;
							} else { //зарождение феррита прекращено, идёт только рост
								// Growth-only branch after nucleation has stopped. Existing
								// cohorts are advanced with the same three growth regimes, but no
								// cohort is added, so j_f stays fixed.
								double theta=Math.exp(-0.5/Const.R_G/temp*(40000+CLB.Q_MN1*Math.pow(ytCurP.mn,CLB.Q_MN2)+CLB.Q_SI1*Math.pow(ytCurP.si,CLB.Q_SI2)+CLB.Q_MO1*Math.pow(ytCurP.mo,CLB.Q_MO2)+
										CLB.Q_NI1*Math.pow(ytCurP.ni,CLB.Q_NI2)+CLB.Q_CU1*Math.pow(ytCurP.cu,CLB.Q_CU2)+CLB.Q_CR1*Math.pow(ytCurP.cr,CLB.Q_CR2)+CLB.Q_NB1*Math.pow(ytCurP.nb,CLB.Q_NB2)+
										CLB.Q_V1*Math.pow(ytCurP.v,CLB.Q_V2)+CLB.Q_TI1*Math.pow(ytCurP.ti,CLB.Q_TI2)));
								for(int i=1;i<=j_f;i++) if (array_N1.get(i)+ array_N2.get(i)+ array_N3.get(i)!=0.) {
									if (!modelFerriteLC){
										if(array_Flags.get(i)){						
											if ( ((yEqCAu/6.679787671999999E-6 > yFe[6]*3/Const.V_MOLAR_FE) && 
										(yEqCAu/6.679787671999999E-6 > yCMidAu/6.679787671999999E-6)) && (array_dPF.get(i)>0.) ) 
										array_GrPF.set(i, Phys.diffCGrow(0, yEqCAu, yCMidAu, temp, ytCur)*
										(yEqCAu/6.679787671999999E-6-yCMidAu/6.679787671999999E-6)/(yEqCAu/6.679787671999999E-6-yFe[6]*3/Const.V_MOLAR_FE)/array_dPF.get(i));	
											else array_GrPF.set(i, 0.);
										}			
										else {				
											double root,x1 = yEqCAu,x2 = yCMidAu,f_root;											
											do {
												root=0.5*(x1+x2);
												f_root=Phys.diffCGrow(0, root, yCMidAu, temp, ytCur)*(root/6.679787671999999E-6-yCMidAu/6.679787671999999E-6)/
												(root/6.679787671999999E-6-yFe[6]*3/Const.V_MOLAR_FE)/array_dPF.get(i)-
														CLB.KOEF_M1*theta*Math.exp(-135000./Const.R_G/temp*
																Math.exp(-39.4*(yFe[6]+CLB.INT_AU*(root-yFe[6]))  ) )*	
																(yEqCAu/6.679787671999999E-6-root/6.679787671999999E-6);
												if (f_root==0.0) {x2 = root;x1 = root;}
												else if (f_root > 0.0) x1 = root;
												else x2 = root;												
											} while (Math.abs(x1-x2)*2./(x1+x2) > 1.E-3);
											if ((0.5*(x1+x2)-array_yCLG.get(i))/array_yCLG.get(i) > 0.1){
												double x=yCMidAu;
												do {x+=x/100.;
													} while(Phys.diffCGrow(0, x, yCMidAu, temp, ytCur)*(x/6.679787671999999E-6-yCMidAu/6.679787671999999E-6)/
														(x/6.679787671999999E-6-yFe[6]*3/Const.V_MOLAR_FE)/array_dPF.get(i)-
																CLB.KOEF_M1*theta*Math.exp(-135000./Const.R_G/temp*
																		Math.exp(-39.4*(yFe[6]+CLB.INT_AU*(x-yFe[6]))  ) )*	
																		(yEqCAu/6.679787671999999E-6-x/6.679787671999999E-6) < 0.);
												x2=x;
												x1=x;
											}
	
											array_yCLG.set(i, 0.5*(x1+x2));
											if ( Math.abs(yEqCAu - array_yCLG.get(i) )/yEqCAu < 1e-3) {
												array_Flags.set(i, true);
												array_yCLG.set(i, yEqCAu);
											}
											if ((array_yCLG.get(i)/6.679787671999999E-6 > yFe[6]*3/Const.V_MOLAR_FE) && 
													(array_yCLG.get(i)/6.679787671999999E-6 > yCMidAu/6.679787671999999E-6) && (array_dPF.get(i)>0.) )
												array_GrPF.set(i, Phys.diffCGrow(0, array_yCLG.get(i), yCMidAu, temp, ytCur)*
												(array_yCLG.get(i)/6.679787671999999E-6-yCMidAu/6.679787671999999E-6)/
												(array_yCLG.get(i)/6.679787671999999E-6-yFe[6]*3/Const.V_MOLAR_FE)/array_dPF.get(i));
											else array_GrPF.set(i, 0.);
										}
									}
									if (modelFerriteLC) array_GrPF.set(i, CLB.KOEF_M2*theta*1.E-6*
											Math.exp(-135000./Const.R_G/temp*Math.exp(-39.4*yCMidAu))*
											Math.abs(drEnergy[0]) );
									if (array_N1.get(i)+ array_N2.get(i)+ array_N3.get(i)>0.) array_dPF.set(i, array_dPF.get(i)+array_GrPF.get(i)*(dt_phtran));																					
								}						
								//Определение объёмной доли феррита
								double ds=0.,dv=0.;			
								for(int i=1;i<=j_f;i++) {
									ds+=d_Au.dCur*1.E-6*( Math.pow(CLB.KOEF_ANIS_1,2.)*array_N1.get(i) + 
											Math.pow(CLB.KOEF_ANIS_2,2.)*array_N2.get(i))*array_dPF.get(i)*array_GrPF.get(i);
									dv+=Math.pow(array_dPF.get(i),2.) * array_GrPF.get(i)*
											(CLB.GR_FACTOR_F1*array_N1.get(i) + CLB.GR_FACTOR_F2*array_N2.get(i) );
								}
								double koef_corr;
								if (!start[3]) koef_corr=1.;
								else {
									if (sAU != 0.) if ( ((CLB.KOEF_PF_PE*Math.pow(vFR.pe,0.6666667)/(sAU))) < 50 ) koef_corr=Math.exp(-CLB.KOEF_PF_PE*Math.pow(vFR.pe,0.6666667)/(sAU));
									else koef_corr=0.; else koef_corr=0.;
								}
								dVF.pf=12.*vFR.au*(1.-sB)*(dv)*(dt_phtran)*koef_corr;
								dVF.sAu=1.27*(1.-sAU)*(1.-sB)*(ds)*(dt_phtran);							
							}
						}
					}
					//---------------------
					//Кинетика перлитного превращения
					if (start[3] && !finish[3]) {
						// Lamellar spacing is inversely proportional to the pearlite driving
						// force; a force of -1000 gives 0.004.
						double S=2.0*(-2.0/drEnergy[3]);		//Межпластиночное расстояние перлита
						double yCCem=Chemistry.ytCAu(wtIni, CEquil.wcEquilAu_AuCem(temp, wtIni));
						double grPE;
						// After the pearlite interface carbon has reached equilibrium, growth uses
						// yEqCAu directly and no further history entries are added.
						if (flagsP){
							if (yEqCAu/6.679787671999999E-6 > yCCem/6.679787671999999E-6) 
								grPE=Phys.diffCGrow(0, yEqCAu, yCCem, temp, ytCur)*6.35/S *
							(yEqCAu/6.679787671999999E-6-yCCem/6.679787671999999E-6)/(yCem[6]/2.3218770430000003E-5-yFe[6]*3/Const.V_MOLAR_FE);
							else grPE=0.;
						}
						else {
							// Each unlocked pearlite sub-step appends an interface value, so the
							// next search can compare with the previous one at j_p - 1.
							j_p++;
							array_yCP.add(yCMidAu);
							double theta=CLB.KOEF_M1*Math.exp(-0.5/Const.R_G/temp*
										(40000.+CLB.Q_MN1*Math.pow(ytCurP.mn,CLB.Q_MN2)+CLB.Q_SI1*Math.pow(ytCurP.si,CLB.Q_SI2)+CLB.Q_MO1*Math.pow(ytCurP.mo,CLB.Q_MO2)+CLB.Q_NI1*Math.pow(ytCurP.ni,CLB.Q_NI2)+
												CLB.Q_CU1*Math.pow(ytCurP.cu,CLB.Q_CU2)+CLB.Q_CR1*Math.pow(ytCurP.cr,CLB.Q_CR2)+CLB.Q_NB1*Math.pow(ytCurP.nb,CLB.Q_NB2)+CLB.Q_V1*Math.pow(ytCurP.v,CLB.Q_V2)+
												CLB.Q_TI1*Math.pow(ytCurP.ti,CLB.Q_TI2)));
				
							double root,x1 = yEqCAu,x2 = yCMidAu,f_root;
							do {
								root=0.5*(x1+x2);
								f_root=Phys.diffCGrow(0, root, yCCem, temp, ytCur)*6.35/S *
									(root/6.679787671999999E-6-yCCem/6.679787671999999E-6) /(yCem[6]/2.3218770430000003E-5-yFe[6]*3/Const.V_MOLAR_FE)-
										Math.exp(-135000./Const.R_G/temp*Math.exp(-13.396*(yFe[6]+root))  ) * theta * 
												(yEqCAu/6.679787671999999E-6-root/6.679787671999999E-6);
								if (f_root==0.0) x1 = x2 = root;
								else if (f_root > 0.0) x1 = root;
								else x2 = root;												
							} while (Math.abs(x1-x2)*2./(x1+x2) > 1.E-3);
							// Same 10% jump guard as for ferrite, skipped for the first entry
							// because index 0 holds only the bulk starting value.
							if ( ((0.5*(x1+x2)-array_yCP.get(j_p-1))/array_yCP.get(j_p-1) > 0.1) && (j_p != 1)) {
								double x=yCMidAu;
								do {x+=x/100.;} while(Phys.diffCGrow(0, x, yCCem, temp, ytCur)*6.35/S * (x/6.679787671999999E-6-yCCem/6.679787671999999E-6) /(yCem[6]/2.3218770430000003E-5-yFe[6]*3/Const.V_MOLAR_FE)-
										Math.exp(-135000./Const.R_G/temp*Math.exp(-13.396*(yFe[6]+x))  )*theta * 
												(yEqCAu/6.679787671999999E-6-x/6.679787671999999E-6)<0.);
								x1 = x2 = x;
							}
							array_yCP.set(j_p, 0.5*(x1+x2) );
							if (Math.abs(yEqCAu - array_yCP.get(j_p)) /yEqCAu < 1e-3) {
								flagsP=true;
								array_yCP.set(j_p, yEqCAu);
							}
							if (array_yCP.get(j_p)/6.679787671999999E-6 > yCCem/6.679787671999999E-6) 
								grPE=Phys.diffCGrow(0, 0.5*(x1+x2), yCCem, temp, ytCur)*6.35/S *
									(array_yCP.get(j_p)/6.679787671999999E-6-yCCem/6.679787671999999E-6) /(yCem[6]/2.3218770430000003E-5-yFe[6]*3/Const.V_MOLAR_FE);
							else grPE=0.;
						}
						
						// The pearlite increment scales with growth rate over austenite grain size
						// and with the austenite not covered by bainite.
						dVF.pe=CLB.GR_FACTOR_P/(d_Au.dCur*1.E-6)*vFR.au*(grPE)*dt_phtran*(1.-sB);												
					}
					//---------------------
					//Кинетика B
					if (start[4] && !finish[4]) {
						// Each bainite sub-step opens a new entry in every bainite list. Rates at
						// j_b build on accumulated counts at j_b - 1, and a rejected sub-step
						// drops the entry.
						j_b++;
						array_NB1.add(0.);
						array_NB2.add(0.);
						array_NB3.add(0.);
						array_NB4.add(0.);
						array_NB5.add(0.);
						array_NB6.add(0.);	
						array_NuclB1.add(0.);
						array_NuclB2.add(0.);
						array_NuclB3.add(0.);
						array_NuclB4.add(0.);
						array_NuclB5.add(0.);
						array_NuclB6.add(0.);
						double drEnergyB; 										
						// The bainite driving force uses yAuB, the austenite carbon that includes
						// rejection from bainite itself, instead of yAu.
						if (yAuB[6] <= yFe[6]) drEnergyB=Phys.eDriveEnergy(0, temp, yAuB, yAuB, yCem);
						else  drEnergyB=Phys.eDriveEnergy(0, temp, yFe, yAuB, yCem);
						double d_fragau=0.;
						double S_def=0.,alpha_Def1=1.0,alpha_Def2=1.0;
						// The activation energy grows from QB_0 with power-law terms in the
						// bainite-side solute site fractions; boron adds deltaQB separately.
						double qB=CLB.QB_0+CLB.QB_C1*Math.pow(ytCurPB.c, CLB.QB_C2)+CLB.QB_MN1*Math.pow(ytCurPB.mn, CLB.QB_MN2)+CLB.QB_SI1*Math.pow(ytCurPB.si, CLB.QB_SI2)+CLB.QB_MO1*Math.pow(ytCurPB.mo, CLB.QB_MO2)+
								CLB.QB_CR1*Math.pow(ytCurPB.cr, CLB.QB_CR2)+CLB.QB_NI1*Math.pow(ytCurPB.ni, CLB.QB_NI2)+CLB.QB_CU1*Math.pow(ytCurPB.cu, CLB.QB_CU2);
						double deltaQB=CLB.QB_B1*Math.pow(ytCurPB.b, CLB.QB_B2);
						
						double driveNucl1_Rex=0.,driveNucl1_NRex=0.,driveNucl2=0.,driveNucl3=0.,driveNucl4_Rex=0.,driveNucl4_NRex=0.,driveNucl5=0.,driveNucl6=0.;
						// Exponents of 600 or more are replaced by 1e300 rather than evaluated,
						// which keeps Math.exp away from overflow to infinity.
						if ( ((CLB.S_B[0]*0.01*Math.abs(drEnergyB)-(qB+deltaQB))/Const.R_G/temp ) < 600.) 
							driveNucl1_Rex=Math.exp((CLB.S_B[0]*0.01*Math.abs(drEnergyB)-(qB+deltaQB))/Const.R_G/temp);							
						else driveNucl1_Rex=1e300;
						if ( ((CLB.S_B[0]*0.01*Math.abs(drEnergyB)-alpha_Def1*(qB))/Const.R_G/temp ) < 600) 
								driveNucl1_NRex=Math.exp((CLB.S_B[0]*0.01*Math.abs(drEnergyB)-(qB+deltaQB)*alpha_Def1)/Const.R_G/temp);							
						else driveNucl1_NRex=1e300;
						driveNucl2=Math.exp((CLB.S_B[1]*0.01*Math.abs(drEnergyB)-(qB))/Const.R_G/temp);
						driveNucl3=Math.exp((CLB.S_B[2]*0.01*Math.abs(drEnergyB)-(qB+deltaQB))/Const.R_G/temp);
						driveNucl4_Rex=Math.exp(((CLB.S_B[3]*(1.-sAU) + CLB.S_B[4]*sAU)*0.01*Math.abs(drEnergyB)-((1.-sAU)*deltaQB+ qB)) /Const.R_G/temp);
						driveNucl4_NRex=Math.exp(((CLB.S_B[3]*(1.-sAU) + CLB.S_B[4]*sAU)*0.01*Math.abs(drEnergyB)-((1.-sAU)*alpha_Def2 + sAU)*(qB+deltaQB)) /Const.R_G/temp);
						driveNucl5=Math.exp((CLB.S_B[5]*0.01*Math.abs(drEnergyB)-(qB))/Const.R_G/temp);
						driveNucl6=Math.exp((CLB.S_B[6]*0.01*Math.abs(drEnergyB)-(qB))/Const.R_G/temp);					
							// Boundary nucleation on grain faces not covered by ferrite or
							// bainite, weighted between recrystallized and non-recrystallized
							// grain sizes by srx.
							array_NB1.set(j_b, CLB.N_B[0]*(1.-sAU)*(1.-sB)* (driveNucl1_Rex/(d_Au.dSRex*1.E-6)*vFR.srx 
									+ driveNucl1_NRex/(d_Au.d0*1.E-6)*(1.-vFR.srx))   );
							// Nucleation at ferrite-covered boundaries scales with sAU and with (1
							// - pf)^(2/3).
							array_NB2.set(j_b, CLB.N_B[1]* Math.pow((1.-vFR.pf),0.6666667)/(d_Au.dCur*1.E-6)*sAU*(1.-sB)*(driveNucl2) );
							if ((1.-vFR.srx )> vFR.ba) array_NB3.set(j_b, CLB.N_B[2]*S_def*(driveNucl3) );
							else array_NB3.set(j_b, 0.);

							// Autocatalytic nucleation proportional to the mechanism 1 and 2
							// nuclei accumulated up to the previous entry, so it is zero on the
							// first bainite sub-step.
							array_NB4.set(j_b,CLB.N_B[3]*(array_NuclB1.get(j_b-1)+ array_NuclB2.get(j_b-1))*(1.-sB)*
									(vFR.srx*(driveNucl4_Rex) + (1.-vFR.srx)*(driveNucl4_NRex)));
						
							array_NB5.set(j_b,CLB.N_B[4]/(d_Au.dCur*1.E-6)*sB*Math.pow(vFR.au,0.6666667)
									* (driveNucl5)*(1.+1.45E-8*Math.pow(0.,1.)) );
							if ((1.-vFR.srx )> vFR.ba) array_NB6.set(j_b,vFR.au*(1.-vFR.srx-vFR.ba)*CLB.N_B[5]*array_NuclB3.get(j_b-1)
									* (driveNucl6) );
							else array_NB6.set(j_b,0.);
						
						//Накопленное число зародышей бейнита
						array_NuclB1.set(j_b, array_NuclB1.get(j_b-1) + array_NB1.get(j_b)*(dt_phtran) );
						array_NuclB2.set(j_b, array_NuclB2.get(j_b-1) + array_NB2.get(j_b)*(dt_phtran) );						
						array_NuclB3.set(j_b, array_NuclB3.get(j_b-1) + array_NB3.get(j_b)*(dt_phtran) );
						array_NuclB4.set(j_b, array_NuclB4.get(j_b-1) + array_NB4.get(j_b)*(dt_phtran) );
						array_NuclB5.set(j_b, array_NuclB5.get(j_b-1) + array_NB5.get(j_b)*(dt_phtran) );
						array_NuclB6.set(j_b, array_NuclB6.get(j_b-1) + array_NB6.get(j_b)*(dt_phtran) );
						nBainite+=(array_NB1.get(j_b)+ array_NB2.get(j_b)+ array_NB3.get(j_b))*(dt_phtran);
						
						//Толщина и длина бейнитной пластины
						double wB=CLB.KOEF_WB1*Math.pow((tempBs-temp+1.),-CLB.KOEF_WB2)*1.E-6;
						double lB=CLB.KOEF_LB1*Math.pow((tempBs-temp+1.),-CLB.KOEF_LB2)*1.E-6; 
						
						// Plate length is capped by the austenite grain size scaled by au^(1/3);
						// with a 20 µm grain and au = 0.5 the cap is about 1.59e-5 m.
						double lLim=d_Au.dCur*1.E-6*Math.pow(vFR.au,0.333333);
						if (lB > lLim) lB=lLim;
						if ((lB > d_fragau) && (d_fragau != 0.)) lB=d_fragau;
							// Increase in bainite coverage of the austenite, driven by mechanisms
							// 1, 2 and 4 and limited to the still uncovered fraction.
							dVF.sB=d_Au.dCur*1.E-6/Math.pow((1.-vFR.pf),0.666667)/2./3.14*(1.-sB) * (dt_phtran) *
									(array_NB1.get(j_b) + array_NB2.get(j_b) + array_NB4.get(j_b))*wB*lB;
							// Mechanisms 1, 2, 4 and 5 feed bainite; mechanisms 3 and 6 feed AF
							// through dVF.ba. Each plate adds wB²·lB of volume per nucleus.
							dVF.b=vFR.au*(dt_phtran)*(array_NB1.get(j_b) + array_NB2.get(j_b) + array_NB4.get(j_b) + array_NB5.get(j_b))* Math.pow(wB,2.)*lB;
							dVF.ba=vFR.au*(dt_phtran)*(array_NB3.get(j_b) + array_NB6.get(j_b))* Math.pow(wB,2.)*lB;
							// tauD is a carbon diffusion time across a plate of thickness wB. When
							// it exceeds tauB, kDiffB drops below 1 and less carbon is passed back
							// to austenite in the enrichment step.
							double tauD=(Math.pow(wB,2.)/Phys.diffCFerrite(temp, ytCurPB))*
									(yAuB[6]/6.679787671999999E-6-yFe[6]*3/Const.V_MOLAR_FE);
							if (array_NB5.get(j_b) > 1.e-100) {
								double tauB;
								tauB=( (0.*Math.pow( (vFR.au)/(1.-vFR.pf),0.6666667)*
									(array_NuclB1.get(j_b)+array_NuclB2.get(j_b)+array_NuclB4.get( j_b)))/((array_NB5.get(j_b))* (dt_phtran)) );
								if (tauD <= tauB) 								
									kDiffB=1.;
								else kDiffB=tauB/tauD;
							}
							else kDiffB=1.;
								
							kDiffBDef=1.;
						//Определение типа бейнита
						if (drEnergy[4]<-CLB.K_GB_CB) typeBainite=2;
						else typeBainite=1;
					}
									
					//---------------------		
					if (start[5]) { //Кинетика М превращения
						
						// Linear in composition: with 0.1 C and 1.5 Mn only, kMart = 0.0224 -
						// 0.00107 - 0.00105 = 0.02028.
						double kMart=(0.0224-0.0107*wtCur.c-0.0007*wtCur.mn-0.00012*wtCur.cr-0.00005*wtCur.ni-0.0001*wtCur.mo);
						// The increment is the target fraction at this undercooling minus what
						// already formed. 100 K below Ms with that kMart gives 0.868·aum in total.
						// Reheating would give a negative value, which is clipped to zero.
						dVF.m=vFR.aum*(1.-Math.exp(-kMart*(tempMs-temp)) ) - vFR.m;
						if ( dVF.m < 0.) dVF.m=0.;
					}
					
					// All three limits are 0.01 per sub-step: for example, dVF.pf = 0.006 with
					// dVF.b = 0.005 sums to 0.011, so the sub-step is rejected and retried at half
					// size. The two nucleation-site checks must also pass.
					if (dVF.pf+dVF.pe+dVF.b+dVF.ba < 0.01 && dVF.sAu < 0.01 && dVF.sB < 0.01 && n1RexStop && n1NRexStop) {
						//Шаг принимается
						vFR.pf+=dVF.pf;vFR.pe+=dVF.pe;
						// The total bainite fraction includes AF, while the granular or upper
						// share gets only dVF.b, according to the type chosen in this sub-step.
						vFR.b=vFR.b+dVF.b+dVF.ba;
						if (typeBainite == 1) vFR.bg+=dVF.b;
						if (typeBainite == 2) vFR.bu+=dVF.b;
						vFR.ba+=dVF.ba;
						vFR.m+=dVF.m;
						sAU+=dVF.sAu;sB+=dVF.sB;
						// Coverage fractions are clamped at 1, so the (1 - sAU) and (1 - sB)
						// factors never go negative.
						if (sAU > 1.) sAU=1.;
						if (sB > 1) sB=1;
						
						// Carbon rejected by new ferrite raises the remaining austenite's carbon
						// in proportion to the new ferrite relative to the austenite left. With
						// 0.2 C, 0.02 in ferrite, dpf = 0.005 and au = 0.9, carbon becomes 0.201.
						if (wtCur.c > CEquil.wcEquilFe_AuFe(temp, wtCur)) {
							//Пересчёт доли узлов С в аустените
							yAu[6]+=( (yAu[6]/6.679787671999999E-6-yFe[6]*3/Const.V_MOLAR_FE)*dVF.pf/vFR.au )*6.679787671999999E-6;
							yAu[7]=1.-yAu[6];
							wtCur.c+=(wtCur.c-CEquil.wcEquilFe_AuFe(temp, wtCur))*dVF.pf/vFR.au;
							ytCurP.c=yAu[6]*100.;
							
							yAuB[6]+=( (yAuB[6]/6.679787671999999E-6-yFe[6]*3/Const.V_MOLAR_FE)*dVF.pf/vFR.au )*6.679787671999999E-6;
							yAuB[7]=1.-yAuB[6];
							wtCurB.c+=(wtCurB.c-CEquil.wcEquilFe_AuFe(temp, wtCur))*dVF.pf/vFR.au;
							ytCurPB.c=yAuB[6]*100.;
						}
						// Bainite enrichment changes only the bainite-side arrays yAuB, wtCurB and
						// ytCurPB; kDiffB and kDiffBDef scale how much carbon is passed back.
						if (start[4] && !finish[4]) {
							if (wtCur.c > CEquil.wcEquilFe_AuFe(temp, wtCur)) {
								//Пересчёт доли узлов С в аустените
								yAuB[6]=yAuB[6]+( (yAuB[6]/6.679787671999999E-6-yFe[6]*3/Const.V_MOLAR_FE)*kDiffB*dVF.b/vFR.au )*6.679787671999999E-6
										+ ( (yAuB[6]/6.679787671999999E-6-yFe[6]*3/Const.V_MOLAR_FE)*kDiffBDef*dVF.ba/vFR.au )*6.679787671999999E-6;
								yAuB[7]=1.-yAuB[6];
								wtCurB.c=wtCurB.c+(wtCurB.c-CEquil.wcEquilFe_AuFe(temp, wtCur))*kDiffB*(dVF.b)/vFR.au
												+(wtCurB.c-CEquil.wcEquilFe_AuFe(temp, wtCur))*kDiffBDef*(dVF.ba)/vFR.au;
								ytCurPB.c=yAuB[6]*100.;
							}
						}
						// The bulk carbon used as the far-field value in the next growth balances
						// follows the enriched austenite.
						yCMidAu=yAu[6];
						// Austenite is reduced after the enrichment above, so the enrichment
						// formulas divide by the austenite fraction from before this sub-step.
						vFR.au=vFR.au-dVF.pf-dVF.pe-dVF.b-dVF.ba-dVF.m;
						
						// Each start temperature is the first temperature, in °C, at which the
						// phase reaches 1%; tempF records when austenite falls to 1%.
						if (exportData.tempPF==-1.) if (vFR.pf>=0.01) exportData.tempPF=temp-273.15;							
						if (exportData.tempPE==-1.) if (vFR.pe>=0.01) exportData.tempPE=temp-273.15;
						if (exportData.tempB==-1.) if (vFR.b>=0.01) exportData.tempB=temp-273.15;
						if (exportData.tempM==-1.) if (vFR.m>=0.01) exportData.tempM=temp-273.15;
						if (exportData.tempF==-1.) if (vFR.au<=0.01) exportData.tempF=temp-273.15;
						
						// Each increment is weighted by the current temperature in °C, giving
						// running sums that become mean formation temperatures.
						tempInteg[0]+=dVF.pf*(temp-273.15);
						tempInteg[1]+=dVF.pe*(temp-273.15);
						if (typeBainite == 1) tempInteg[2]+=dVF.b*(temp-273.15);
						if (typeBainite == 2) tempInteg[3]+=dVF.b*(temp-273.15);
						tempInteg[4]+=dVF.ba*(temp-273.15);
						tempInteg[5]+=dVF.m*(temp-273.15);
																							
						// After acceptance the next sub-step returns to the full timeStep size, so
						// a halving affects only the sub-step that was retried.
						t_phtran+=dt_phtran;
						dt_phtran=timeStep();
						if (t_phtran+dt_phtran > dt) dt_phtran=dt-t_phtran;
						// Once austenite drops below procAU the inner loop ends early, and the
						// outer step finishes with time += dt.
						if (vFR.au<procAU) {t_phtran=dt;}
						// The temperature follows the table at the new inner time. While ferrite
						// is still nucleating below its maximum, j_f is then advanced so that the
						// next sub-step opens a new cohort.
						temp=initTemp(timeTemp, time+t_phtran)+273.15;
						//Новая фракция зародышей феррита на следующем шаге
						if (start[0] && !start[1] && !finish[0])
							if ((vFR.pf<vFR.maxPF) && (vFR.maxPF>=0.0) && (time+t_phtran<=timeTemp[timeTemp.length-1][0])) j_f++;
						continue;
					} else{
						//Шаг отклоняется: вычисленные на шаге значения отбрасываются, шаг уменьшается вдвое
							if ((start[0]==true) && (start[1]==false) && (finish[0]==false)) {
								// Undoes everything the rejected sub-step added for ferrite:
								// nucleus totals, used sites, cohort growth, and the cohort opened
								// in this sub-step. Fractions, coverage and carbon need no
								// rollback because they change only on acceptance.
								nPF[0]-=array_N1.get(j_f);
								nPF[1]-=array_N2.get(j_f);
								nPF[2]-=array_N3.get(j_f);
										deltaN_PF1_Rex -= array_I1Rex.get(j_f)*(dt_phtran);
										deltaN_PF1_NRex -= array_I1NRex.get(j_f)*(dt_phtran);						
								// Sizes shrink back by the same rate times sub-step they grew by,
								// before the sub-step is halved.
								for(int i=1;i<=j_f;i++) if (array_I1.get(i)+array_I2.get(i)+ array_I3.get(i)>0.)
										array_dPF.set(i, array_dPF.get(i)-array_GrPF.get(i)*dt_phtran);
								array_dPF.remove(array_dPF.size()-1);
								array_GrPF.remove(array_GrPF.size()-1);
								array_yCLG.remove(array_yCLG.size()-1);
								array_I1.remove(array_I1.size()-1);
								array_I1Rex.remove(array_I1Rex.size()-1);
								array_I1NRex.remove(array_I1NRex.size()-1);
								array_I2.remove(array_I2.size()-1);
								array_I3.remove(array_I3.size()-1);
				
								array_N1.remove(array_N1.size()-1);
								array_N2.remove(array_N2.size()-1);
								array_N3.remove(array_N3.size()-1);
								array_Flags.remove(array_Flags.size()-1);
								}
						
						// In the growth-only phase no cohort was added, so only the size growth is
						// reverted.
						if ((start[0]==true) && (start[1]==true) && (finish[0]==false))
							for(int i=1;i<=j_f;i++) if (array_I1.get(i)+array_I2.get(i)+ array_I3.get(i)>0.)
									array_dPF.set(i, array_dPF.get(i)-array_GrPF.get(i)*dt_phtran);
						if ((start[4] == true) && (finish[4] == false)) {
							// Removes the bainite entry at j_b and its share of nBainite, so the
							// retry recomputes it from the counts at j_b - 1.
							nBainite-=(array_NB1.get(j_b)+ array_NB2.get(j_b)+ array_NB3.get(j_b))*(dt_phtran);
							array_NB1.remove(array_NB1.size()-1);
							array_NB2.remove(array_NB2.size()-1);
							array_NB3.remove(array_NB3.size()-1);
							array_NB4.remove(array_NB4.size()-1);
							array_NB5.remove(array_NB5.size()-1);
							array_NB6.remove(array_NB6.size()-1);
							array_NuclB1.remove(array_NuclB1.size()-1);
							array_NuclB2.remove(array_NuclB2.size()-1);
							array_NuclB3.remove(array_NuclB3.size()-1);
							array_NuclB4.remove(array_NuclB4.size()-1);
							array_NuclB5.remove(array_NuclB5.size()-1);
							array_NuclB6.remove(array_NuclB6.size()-1);
					
							j_b--;							
						}
	
						// Same t_phtran as before the failed attempt, so the retry starts from the
						// same temperature.
						temp=initTemp(timeTemp, time+t_phtran)+273.15;
						// Halving repeats on each failure, for example 0.1, 0.05, 0.025, until the
						// increment limits are met.
						dt_phtran=dt_phtran/2.;						
					}					
				}
			}
				
			// Time advances by the whole dt after its sub-steps, and the temperature is taken
			// again from the table at the new time.
			time+=dt;
			temp=initTemp(timeTemp, time)+273.15;
		}
				
		//----------------------------------
		//          ВОЗВРАТ РЕЗУЛЬТАТОВ

		exportData.wtIni.c=wtIni.c;exportData.wtIni.mn=wtIni.mn;exportData.wtIni.si=wtIni.si;
		// The exported initial composition already carries the dissolved Ti and N written at the
		// start of the run.
		exportData.wtIni.cu=wtIni.cu;exportData.wtIni.ni=wtIni.ni;exportData.wtIni.mo=wtIni.mo;
		exportData.wtIni.cr=wtIni.cr;
		exportData.wtIni.al=wtIni.al;exportData.wtIni.nb=wtIni.nb;exportData.wtIni.v=wtIni.v;
		exportData.wtIni.ti=wtIni.ti;exportData.wtIni.n=wtIni.n;exportData.wtIni.b=wtIni.b;
		exportData.wtIni.s=wtIni.s;exportData.wtIni.p=wtIni.p;
		
		// The final composition is that of the remaining austenite, with carbon raised by ferrite
		// formation.
		exportData.wtCur.c=wtCur.c;exportData.wtCur.mn=wtCur.mn;exportData.wtCur.si=wtCur.si;
		exportData.wtCur.cu=wtCur.cu;exportData.wtCur.ni=wtCur.ni;exportData.wtCur.mo=wtCur.mo;
		exportData.wtCur.cr=wtCur.cr;
		exportData.wtCur.al=wtCur.al;exportData.wtCur.nb=wtCur.nb;exportData.wtCur.v=wtCur.v;
		exportData.wtCur.ti=wtCur.ti;exportData.wtCur.n=wtCur.n;exportData.wtCur.b=wtCur.b;
		exportData.wtCur.s=wtCur.s;exportData.wtCur.p=wtCur.p;
				
		// The mean ferrite size comes from volume per nucleus, with mechanisms 1 and 2 mixed by
		// power laws, then converted to micrometres and scaled by 1.5. For pf = 0.6 and an
		// effective count of 1e15, (0.4/1e15)^(1/3) = 7.37e-6 m, which gives about 11.05.
		if ((vFR.pf==0.) || (nPF[0]+nPF[1]+nPF[2]==0.)) exportData.d_alpha=0.;
		else exportData.d_alpha=Math.pow(2.*(vFR.pf)/3./
	(CLB.N1_MIX1 * Math.pow(nPF[0], CLB.N1_MIX2)+CLB.N2_MIX1 * Math.pow(nPF[1], CLB.N2_MIX2) + nPF[2] ), 0.33333333)*1.E6*1.5;
		// Same volume-per-nucleus estimate for bainite, using total bainite and nBainite; zero
		// means no bainite, which the getter reports as -1.
		if ((vFR.b==0.) || (nBainite==0.)) exportData.d_bainite=0.;
		else exportData.d_bainite=Math.pow(2.*(vFR.b)/3./
					(nBainite), 0.33333333)*1.E6*1.5;
		// Below 1% residual austenite, that residue is shared among the products in proportion to
		// their fractions, so each becomes fraction/(1 - au). pf = 0.5 with au = 0.005 gives
		// 50.25%, and austenite is reported as zero.
		if ( (vFR.au*100)<1 ) {
			exportData.vFR_PF=(vFR.pf+(vFR.pf/(1.-vFR.au))*vFR.au)*100;
			exportData.vFR_PE=(vFR.pe+(vFR.pe/(1.-vFR.au))*vFR.au)*100;
			exportData.vFR_GB=(vFR.bg+(vFR.bg/(1.-vFR.au))*vFR.au)*100;
			exportData.vFR_UB=(vFR.bu+(vFR.bu/(1.-vFR.au))*vFR.au)*100;
			exportData.vFR_AF=(vFR.ba+(vFR.ba/(1.-vFR.au))*vFR.au)*100;
			exportData.vFR_M=(vFR.m+(vFR.m/(1.-vFR.au))*vFR.au)*100;
			exportData.vFR_AU=0.;
		}
		else {
			exportData.vFR_PF=vFR.pf*100.;
			exportData.vFR_PE=vFR.pe*100.;
			exportData.vFR_GB=vFR.bg*100.;
			exportData.vFR_UB=vFR.bu*100.;
			exportData.vFR_AF=vFR.ba*100.;
			exportData.vFR_M=vFR.m*100.;
			exportData.vFR_AU=vFR.au*100.;
		}			
		// Total bainite is the sum of the granular, upper and AF percentages after any
		// redistribution above.
		exportData.vFR_B=exportData.vFR_GB+exportData.vFR_UB+exportData.vFR_AF;
		// Mean formation temperature of each product; a phase that never formed reports 0.
		if (vFR.pf != 0.) exportData.tempInteg[0]=tempInteg[0]/vFR.pf;
			else exportData.tempInteg[0]=0.;
		if (vFR.pe != 0.) exportData.tempInteg[1]=tempInteg[1]/vFR.pe;
		else exportData.tempInteg[1]=0.;
		if (vFR.bg != 0.) exportData.tempInteg[2]=tempInteg[2]/vFR.bg;
		else exportData.tempInteg[2]=0.;
		if (vFR.bu != 0.) exportData.tempInteg[3]=tempInteg[3]/vFR.bu;
		else exportData.tempInteg[3]=0.;
		if (vFR.ba != 0.) exportData.tempInteg[4]=tempInteg[4]/vFR.ba;
		else exportData.tempInteg[4]=0.;
		if (vFR.m != 0.) exportData.tempInteg[5]=tempInteg[5]/vFR.m;
		else exportData.tempInteg[5]=0.;
			
		// Equilibrium ferrite carbon at the mean ferrite formation temperature, capped by initial
		// carbon. Without ferrite, that mean is 0 °C, so 273.15 K is used.
		double cCem= CEquil.wcEquilFe_AuFe(exportData.tempInteg[0]+273.15,wtIni);
		if (cCem > wtIni.c) cCem=wtIni.c;
		// The result is reduced by 0.006 and floored at zero.
		exportData.cCem = cCem - 0.006;
		if (exportData.cCem < 0.) exportData.cCem=0.;			
	}
	
	//Возвращение результатов процедур
	
	public double get_tempPF() {return exportData.tempPF;}
	/**
	 * Start temperatures keep -1 when the phase never reached 1% in the last run.
	 */
	public double get_tempPe() {return exportData.tempPE;}
	public double get_tempB() {return exportData.tempB;}
	public double get_tempM() {return exportData.tempM;}
	public double get_tempF() {return exportData.tempF;}

	/**
	 * Phase fractions are percentages from the last calcMicr run.
	 */
	public double get_vFR_PF() {return exportData.vFR_PF;}
	public double get_vFR_PE() {return exportData.vFR_PE;}
	public double get_vFR_GB() {return exportData.vFR_GB;}
	public double get_vFR_UB() {return exportData.vFR_UB;}
	public double get_vFR_AF() {return exportData.vFR_AF;}
	public double get_vFR_M() {return exportData.vFR_M;}
	public double get_vFR_AU() {return exportData.vFR_AU;}
		
	/**
	 * A size of zero, meaning no ferrite or no nuclei, is returned as -1.
	 */
	public double get_d_alpha() {return exportData.d_alpha==0. ? -1. : exportData.d_alpha;}
	public double get_d_bainite() {return exportData.d_bainite==0. ? -1. : exportData.d_bainite;}
		
	/**
	 * Each property is recomputed by MechProp from the stored results on every call; nothing is
	 * cached here.
	 */
	public double get_yieldStress() {return MechProp.yieldStress(exportData);}
	public double get_tensileStress() {return MechProp.tensileStress(exportData);}
	public double get_elongationA4() {return MechProp.elongationA4(exportData);}
	public double get_elongationA5() {return MechProp.elongationA5(exportData);}
	public double get_elongationA10() {return MechProp.elongationA10(exportData);}
	public double get_ys_ts() {return MechProp.ys_ts(exportData);}
	public double get_hardnessHB() {return MechProp.hardnessHB(exportData);}
	public double get_hardnessHV() {return MechProp.hardnessHV(exportData);}
	public double get_hardnessHR() {return MechProp.hardnessHR(exportData);}
	public double get_tempFATT() {return MechProp.tempFATT(exportData);}

	/**
	 * Impact values at test temperatures from 20 down to -70 are likewise computed from the stored
	 * results on every call.
	 */
	public double get_kcv20() {return MechProp.kcv20(exportData);}
	public double get_kcv10() {return MechProp.kcv10(exportData);}
	public double get_kcv0() {return MechProp.kcv0(exportData);}
	public double get_kcv_10() {return MechProp.kcv_10(exportData);}
	public double get_kcv_20() {return MechProp.kcv_20(exportData);}
	public double get_kcv_30() {return MechProp.kcv_30(exportData);}
	public double get_kcv_40() {return MechProp.kcv_40(exportData);}
	public double get_kcv_50() {return MechProp.kcv_50(exportData);}
	public double get_kcv_60() {return MechProp.kcv_60(exportData);}
	public double get_kcv_70() {return MechProp.kcv_70(exportData);}
}
