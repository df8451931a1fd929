package Chart;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.JPanel;

/*------------------------------------------------------------------------------------------------
 Class:
     TGraph

 Description:
     TGraph draws the graph. Computations involving dates, months and years
     are delegated to the DateTime class.
 -----------------------------------------------------------------------------------------------*/

public final class TGraph extends JPanel  implements ActionListener, AdjustmentListener {
	private boolean m_bRealTime					 			= false;		// real time...
	protected ChartTypes m_objChartTypes;									// chart type object...
	protected StringBuilder m_strXAxisLowerData 	 		= new StringBuilder("");		// x axis lower data...
	DateTime m_objDateTime 		 							= new DateTime();
	


	//
	// get upper information about xAxis
	// returns the labels with their positions, then "#" and the vertical lines;
	// the year (lower) labels are collected in m_strXAxisLowerData
	//
	private String getXAxisUpperDataAndPosition(int start, int end, Vector vctTicks, 
			float distBtnTwoPoints, short chartType, int offSet, int defOffSet, short nFormat) {
		
		// For the two-tick case of chart type 5, the first label is placed on the first tick, not
		// one tick in.
		if(start == 0 && end == 2 && defOffSet == 1 && m_objChartTypes.m_nChartType == 5){
			defOffSet = 0;
		}
		int XAxisWidthAth = 0;
		m_strXAxisLowerData = new StringBuilder("");
		StringBuilder strXAxisData 	= new StringBuilder("");
		long lYYStartTime = ((Tick)vctTicks.elementAt(start)).m_nDateTime;
		DateTime dtDateTimePreviousForQuarter = new DateTime();
		dtDateTimePreviousForQuarter.setDateTime(lYYStartTime);
		DateTime dtDateTimePrevious = new DateTime();
		dtDateTimePrevious.setDateTime(lYYStartTime);
		GregorianCalendar cal = new GregorianCalendar();
		float nXAxisUDPoint = 0.0f;
		float dXX = 0.0f;
		int dYY = 0;
		String strTemp = "";						//temporary string...
		String []strMonthArray = {"Jan","Feb","Mar","Apr","May","Jun","Jul","Aug",
				"Sep","Oct","Nov","Dec"};
		int nWeek = 1;
		StringBuilder strVerticalLines = new StringBuilder("");
		int max = 0, min = 0;
		int t = 0, quot = 0, lineStep = 0, remTemp = 0;
		int monthIndex = 1;
		int tickOffset = defOffSet;
		int lineGap = offSet;
		int monthGap = 0;
		Vector vctMonthLengths = new Vector<>();
		if(start < end){
			DateTime dt = new DateTime();
			if(chartType == 0){
				//
				// collect the number of ticks between month changes
				//
				int lastIndex = start;
				// A segment is closed at each month change and at the last tick, so the first and
				// last counts may be partial months.
				for(int i=start;i<end;i++){
					long lTickTime = ((Tick)vctTicks.elementAt(i)).m_nDateTime;
					dt.setDateTime(lTickTime); 
					if((dt.getMonth() != dtDateTimePrevious.getMonth()) || (i==end-1)){
						dtDateTimePrevious.setDateTime(lTickTime);
						vctMonthLengths.add(Integer.valueOf(i-lastIndex));
						lastIndex = i;
					}
				}
				// With a single segment, max stays 0, monthGap becomes 0, and the lineGap
				// computation below is skipped.
				if(vctMonthLengths.size() > 1){
					max = (Integer)vctMonthLengths.elementAt(0);
					min = (Integer)vctMonthLengths.elementAt(0);
				}
				for(int g =1;g<vctMonthLengths.size();g++){
					if(((Integer)vctMonthLengths.elementAt(g)).intValue() < min){
						min = (Integer)vctMonthLengths.elementAt(g);
					}
					if(((Integer)vctMonthLengths.elementAt(g)).intValue() > max){
						max = (Integer)vctMonthLengths.elementAt(g);
					}
				}
				// Ceiling of the longest month over offSet. Example: max 22 ticks with offSet 5
				// gives monthGap 5. If offSet is 0, the float division gives infinity and the cast
				// gives Integer.MAX_VALUE, so lineGap below becomes 0.
				monthGap = (int)Math.ceil((float)max/offSet);
				dtDateTimePrevious.setDateTime(((Tick)vctTicks.elementAt(start)).m_nDateTime);
			}
			if((vctMonthLengths.size() != 0) && (monthGap != 0)){
				// Average ticks per month divided by monthGap. Example: 66 ticks over 3 months
				// with monthGap 5 gives (66/3)/5 = 4. Integer division can make this 0, and the
				// checks below guard the modulo against that.
				lineGap = ((end - start)/vctMonthLengths.size())/monthGap;
				if(((Integer)vctMonthLengths.elementAt(0)).intValue() > lineGap){
					if(lineGap != 0){
						t = ((Integer)vctMonthLengths.elementAt(0)).intValue() % lineGap;
						if(t != 0){
							//If the first point is not at zeroth position, put offset as the rem numbers
							tickOffset = t;
							t=0;
						}
						if(t==0 && ((Integer)vctMonthLengths.elementAt(0)).intValue()/lineGap > 1){//If quotent is>1 then put offset as the number of ticks
							tickOffset = lineGap;
						}
					}
				}else{
					tickOffset = lineGap;
				}
				// Fewer than 12 ticks: every tick gets a line and labelling starts at the first
				// tick.
				if((end - start) < 12){
					lineGap = 1;
					tickOffset = 0;
				}
				// start + tickOffset must be below end, or elementAt throws.
				long lTickTime = ((Tick)vctTicks.elementAt(start+tickOffset)).m_nDateTime;
				m_objDateTime.setDateTime(lTickTime); 
			}
			for(int i=start;i<end;i++){
				long lTickTime = ((Tick)vctTicks.elementAt(i)).m_nDateTime;
				dt.setDateTime(lTickTime); 
				// Records the just-finished year at the x of the first tick of the new year. The
				// label names the year being left.
				if((dtDateTimePreviousForQuarter.getYear() != dt.getYear()) && i<=end-1){
					m_strXAxisLowerData.append(dtDateTimePreviousForQuarter.getYear());
					nXAxisUDPoint = distBtnTwoPoints*(i-start);
					m_strXAxisLowerData.append("|" + String.valueOf(nXAxisUDPoint) + "~");
				}
				// The last tick always closes the lower data with its year (or month and year for
				// chartType 2) at the right edge, end - start steps in.
				if(i==end-1){
					if(chartType != 2){
						m_strXAxisLowerData.append(dt.getYear());
					}else{
						m_strXAxisLowerData.append(strMonthArray[dt.getMonth()] + " " + dt.getYear());
					}
					nXAxisUDPoint = distBtnTwoPoints*(end-start);	// get the distance for x axis...							
					m_strXAxisLowerData.append("|" + String.valueOf(nXAxisUDPoint) + "~");
				}
				// Chart type 5 skips all of this and only labels tick start + defOffSet and every
				// offSet-th tick after it (see the final else).
				if(m_objChartTypes.m_nChartType != 5){
					// This branch runs only while strTemp is still empty, so it places just the
					// first label. Every later tick goes to the interval branches below.
					if(chartType >= 1 && strTemp.equals("")){
						if(chartType == 1
								&& (m_objChartTypes.m_nChartType != 7)
								&& (m_objChartTypes.m_nChartType != 6)){
							// Even months only, which gives bimonthly first labels.
							if((dt.getMonth() ==0) || (dt.getMonth() ==2)
									|| (dt.getMonth() ==4) || (dt.getMonth() ==6)
									|| (dt.getMonth() ==8) || (dt.getMonth() ==10)){
								dtDateTimePrevious.setDateTime(lTickTime);
								nXAxisUDPoint = distBtnTwoPoints*(i-start) + (distBtnTwoPoints/2);
								strTemp = timeInMills(getTimeModifiedWithOffsetForXAxis(lTickTime,cal),false,chartType,0,nFormat);
								strXAxisData.append(strTemp + "|" + String.valueOf(nXAxisUDPoint) + "~");
								if(dt.getMonth() == 0)
									strVerticalLines.append(nXAxisUDPoint +"&" + "Y"+"%");
								else
									strVerticalLines.append(nXAxisUDPoint +"&" + "M"+"%");
								dXX = nXAxisUDPoint;
								dYY = i+offSet;
								if(m_objChartTypes.m_nChartType == 6 || m_objChartTypes.m_nChartType == 4){
									dYY = i+2;
								}
							}
						}else if((chartType == 2) || (dt.getMonth()==0) || (dt.getMonth()==3)
								|| (dt.getMonth()==6) || (dt.getMonth()==9)
								|| (m_objChartTypes.m_nChartType == 7) || (m_objChartTypes.m_nChartType == 6)){
							// For chart type 6 over more than 10 ticks, only January and July get
							// a first label. Other months only advance the year tracker, and
							// continue skips the update at the bottom of the loop.
							if(m_objChartTypes.m_nChartType == 6 && dt.getMonth() != 0 && dt.getMonth() != 6
									&& end - start > 10){
								dtDateTimePreviousForQuarter.setDateTime(lTickTime);
								continue;
							}
							dtDateTimePrevious.setDateTime(lTickTime);
							nXAxisUDPoint = distBtnTwoPoints*(i-start) + (distBtnTwoPoints/2);
							strTemp = timeInMills(getTimeModifiedWithOffsetForXAxis(lTickTime,cal),false,chartType,0,nFormat);
							strXAxisData.append(strTemp + "|" + String.valueOf(nXAxisUDPoint) + "~");
							if(dt.getMonth() == 0)
								strVerticalLines.append(nXAxisUDPoint +"&" + "Y"+"%");
							else if((dt.getMonth()!=3) && (dt.getMonth()!=6) && (dt.getMonth()!=9))
								strVerticalLines.append(nXAxisUDPoint +"&" + "D"+"%");
							else
								strVerticalLines.append(nXAxisUDPoint +"&" + "M"+"%");
							dXX = nXAxisUDPoint;
							dYY = i+offSet;
							if(m_objChartTypes.m_nChartType == 6){
								dYY = i+2;
							}
							if((m_objChartTypes.m_nChartType == 6 && chartType == 1) || m_objChartTypes.m_nChartType == 7){
								dYY = i+1;
							}
							if(m_objChartTypes.m_nChartType == 4){
								dYY = i+3;
							}
						}
					}else if(chartType == 1 && m_bRealTime){
						if(dt.getMonth() != dtDateTimePrevious.getMonth()){
							dtDateTimePrevious.setDateTime(lTickTime);
							nXAxisUDPoint = distBtnTwoPoints*(i-start) + (distBtnTwoPoints/2);
							// A label is printed only when it is at least XAxisWidthAth past the
							// last printed label. Otherwise a blank keeps the slot and its
							// vertical line. Because XAxisWidthAth is 0 here, this only rejects
							// positions left of the previous label.
							if(XAxisWidthAth + dXX <= nXAxisUDPoint){
								strTemp = timeInMills(getTimeModifiedWithOffsetForXAxis(lTickTime,cal),false,chartType,0,nFormat);
								dXX = nXAxisUDPoint;
							}else{
								strTemp = " ";
							}
							strXAxisData.append(strTemp + "|" + String.valueOf(nXAxisUDPoint) + "~");
							if(dt.getMonth() == 0)
								strVerticalLines.append(nXAxisUDPoint +"&" + "Y"+"%");
							else
								strVerticalLines.append(nXAxisUDPoint +"&" + "M"+"%");
						}
					}else if(chartType == 1){
						if((m_objChartTypes.m_nChartType != 7) && (m_objChartTypes.m_nChartType != 6)
								&& (m_objChartTypes.m_nChartType != 4)){
							// Labels every second month, plus every January, counted from the last
							// labelled month with wrap past December. Example: previous 11 (Dec)
							// gives 13 % 12 = 1 (Feb).
							if((dt.getMonth() % 12 == (dtDateTimePrevious.getMonth() + 2) % 12)
									|| (dt.getMonth() == 0 && dtDateTimePrevious.getMonth() != dt.getMonth())){
								dtDateTimePrevious.setDateTime(lTickTime);
								nXAxisUDPoint = distBtnTwoPoints*(i-start) + (distBtnTwoPoints/2);
								if(XAxisWidthAth + dXX <= nXAxisUDPoint){
									strTemp = timeInMills(getTimeModifiedWithOffsetForXAxis(lTickTime,cal),false,chartType,0,nFormat);
									dXX = nXAxisUDPoint;
								}else{
									strTemp = " ";
								}
								strXAxisData.append(strTemp + "|" + String.valueOf(nXAxisUDPoint) + "~");
								if(dt.getMonth() == 0)
									strVerticalLines.append(nXAxisUDPoint +"&" + "Y"+"%");
								else
									strVerticalLines.append(nXAxisUDPoint +"&" + "M"+"%");
							}
						}else if((dYY == i) || (dt.getMonth() == 0)){
							dtDateTimePrevious.setDateTime(lTickTime);
							nXAxisUDPoint = distBtnTwoPoints*(i-start) + (distBtnTwoPoints/2);
							if(XAxisWidthAth + dXX <= nXAxisUDPoint){
								strTemp = timeInMills(getTimeModifiedWithOffsetForXAxis(lTickTime,cal),false,chartType,0,nFormat);
								dXX = nXAxisUDPoint;
							}else{
								strTemp = " ";
							}
							strXAxisData.append(strTemp + "|" + String.valueOf(nXAxisUDPoint) + "~");
							// the fewer the ticks, the closer the labels
							if(end - start <= 10){
								dYY = i+1;
							}else if(end - start < 25){
								dYY = i+2;
							}else if(end - start < 50){
								dYY = i+3;
							}else{
								dYY = i+6;
							}
							if(m_objChartTypes.m_nChartType == 4){
								dYY = i+2;
							}
							if(dt.getMonth() == 0)
								strVerticalLines.append(nXAxisUDPoint +"&" + "Y"+"%");
							else
								strVerticalLines.append(nXAxisUDPoint +"&" + "M"+"%");
						}
					}else if(chartType == 3){
						if((m_objChartTypes.m_nChartType != 7) && (m_objChartTypes.m_nChartType != 6)
								&& (m_objChartTypes.m_nChartType != 4)){
							// Every third month from the last label. January is not forced here,
							// unlike the 2- and 4-month steps.
							if(dt.getMonth() % 12 == (dtDateTimePrevious.getMonth() + 3) % 12){
								dtDateTimePrevious.setDateTime(lTickTime);
								nXAxisUDPoint = distBtnTwoPoints*(i-start) + (distBtnTwoPoints/2);
								if(XAxisWidthAth + dXX <= nXAxisUDPoint){
									strTemp = timeInMills(getTimeModifiedWithOffsetForXAxis(lTickTime,cal),false,chartType,0,nFormat);
									dXX = nXAxisUDPoint;
								}else{
									strTemp = " ";
								}
								strXAxisData.append(strTemp + "|" + String.valueOf(nXAxisUDPoint) + "~");
								if(dt.getMonth() == 0)
									strVerticalLines.append(nXAxisUDPoint +"&" + "Y"+"%");
								else
									strVerticalLines.append(nXAxisUDPoint +"&" + "M"+"%");
							}
						}else if((dYY == i && i > start + defOffSet) || (dt.getMonth() == 0)){
							dtDateTimePrevious.setDateTime(lTickTime);
							nXAxisUDPoint = distBtnTwoPoints*(i-start) + (distBtnTwoPoints/2);
							if(XAxisWidthAth + dXX <= nXAxisUDPoint){
								strTemp = timeInMills(getTimeModifiedWithOffsetForXAxis(lTickTime,cal),false,chartType,0,nFormat);
								dXX = nXAxisUDPoint;
							}else{
								strTemp = " ";
							}
							strXAxisData.append(strTemp + "|" + String.valueOf(nXAxisUDPoint) + "~");
							dYY = i+3;
							if(m_objChartTypes.m_nChartType == 6){
								dYY = i+2;
							}
							if(m_objChartTypes.m_nChartType == 7){
								dYY = i+1;
							}
							if(dt.getMonth() == 0)
								strVerticalLines.append(nXAxisUDPoint +"&" + "Y"+"%");
							else
								strVerticalLines.append(nXAxisUDPoint +"&" + "M"+"%");
						}
					}else if(chartType == 4){
						if((m_objChartTypes.m_nChartType != 7) && (m_objChartTypes.m_nChartType != 6)
								&& (m_objChartTypes.m_nChartType != 4)){
							if((dt.getMonth() % 12 == (dtDateTimePrevious.getMonth() + 4) % 12)
									|| (dt.getMonth() == 0 && dtDateTimePrevious.getMonth() != dt.getMonth())){
								dtDateTimePrevious.setDateTime(lTickTime);
								nXAxisUDPoint = distBtnTwoPoints*(i-start) + (distBtnTwoPoints/2);
								if(XAxisWidthAth + dXX <= nXAxisUDPoint){
									strTemp = timeInMills(getTimeModifiedWithOffsetForXAxis(lTickTime,cal),false,chartType,0,nFormat);
									dXX = nXAxisUDPoint;
								}else{
									strTemp = " ";
								}
								strXAxisData.append(strTemp + "|" + String.valueOf(nXAxisUDPoint) + "~");
								if(dt.getMonth() == 0)
									strVerticalLines.append(nXAxisUDPoint +"&" + "Y"+"%");
								else
									strVerticalLines.append(nXAxisUDPoint +"&" + "M"+"%");
							}
						}else if((dYY == i && i > start + defOffSet) || (dt.getMonth() == 0)){
							dtDateTimePrevious.setDateTime(lTickTime);
							nXAxisUDPoint = distBtnTwoPoints*(i-start) + (distBtnTwoPoints/2);
							if(XAxisWidthAth + dXX <= nXAxisUDPoint){
								strTemp = timeInMills(getTimeModifiedWithOffsetForXAxis(lTickTime,cal),false,chartType,0,nFormat);
								dXX = nXAxisUDPoint;
							}else{
								strTemp = " ";
							}
							strXAxisData.append(strTemp + "|" + String.valueOf(nXAxisUDPoint) + "~");
							dYY = i+chartType;
							if(m_objChartTypes.m_nChartType == 4){
								dYY = i+3;
							}
							if(m_objChartTypes.m_nChartType == 6){
								dYY = i+2;
							}
							if(m_objChartTypes.m_nChartType == 7){
								dYY = i+1;
							}
							if(dt.getMonth() == 0)
								strVerticalLines.append(nXAxisUDPoint +"&" + "Y"+"%");
							else
								strVerticalLines.append(nXAxisUDPoint +"&" + "M"+"%");
						}
					}else if(chartType != 5 && chartType != 6 && chartType != 7){
						// Day labels: the first one at start + tickOffset, and then each tick
						// equal to dYY, but only inside the current month. A month change goes to
						// the else-if below instead.
						if(((i == (tickOffset+start) && strXAxisData.toString().equals("")) //the graph starts with the offset point
								|| (dYY == i))
								&& (dt.getMonth() == dtDateTimePrevious.getMonth())){
							// Looks a third of a gap ahead and clamps to the last tick. The null
							// check below can never be true after this clamp.
							int nextIndex = i + lineGap/3;
							if(nextIndex >= end){
								nextIndex = end-1;
							}
							DateTime dtempDateTime = null;
							if (nextIndex < end) {
								dtempDateTime = new DateTime();
								dtempDateTime.setDateTime(((Tick) vctTicks.elementAt(nextIndex)).m_nDateTime);
							}
							// no day label when the month changes shortly after this tick
							if ((dtempDateTime == null) || (dt.getMonth() == dtempDateTime.getMonth())) {
								nWeek = 0;
								dtDateTimePrevious.setDateTime(lTickTime);
								nXAxisUDPoint = distBtnTwoPoints*(i-start) + (distBtnTwoPoints/2);
								if (!(XAxisWidthAth + dXX <= nXAxisUDPoint)
										&& !strXAxisData.toString().equals("")
										&& (i != defOffSet + start)) {
									strTemp = " ";
								} else {
									strTemp = timeInMills(getTimeModifiedWithOffsetForXAxis(lTickTime, cal), false, chartType, nWeek, nFormat);
									dXX = nXAxisUDPoint;
								}
								
								strXAxisData.append(strTemp + "|" + String.valueOf(nXAxisUDPoint) + "~");
								// t carries the month's leftover ticks, spread as extra spacing
								// over the following day labels. When t is 0, labels are an even
								// lineGap apart.
								if (t == 0) {
									dYY = i + lineGap;
								} else {
									if (t != 0 && quot != 0)
										dYY = i + lineStep + (int) Math.ceil((float) remTemp / quot);
									else
										dYY = i + lineStep + 1;
									if (quot != 0)
										t -= (int) Math.ceil((float) remTemp / quot);
									if (quot == 0 && t != 0) {
										t--;
									}
									if (t <= 0) {
										t = 0;
									}
								}
								strVerticalLines.append(nXAxisUDPoint + "&" + "D" + "%");
							}
						}else if(dt.getMonth() != dtDateTimePrevious.getMonth()){
							dtDateTimePrevious.setDateTime(lTickTime);
							nXAxisUDPoint = distBtnTwoPoints * (i - start) + (distBtnTwoPoints / 2);
							strTemp = timeInMills(getTimeModifiedWithOffsetForXAxis(lTickTime, cal), false, chartType, nWeek, nFormat);
							dXX = nXAxisUDPoint;
							strXAxisData.append(strTemp + "|" + String.valueOf(nXAxisUDPoint) + "~");
							if(dt.getMonth() == 0){
								strVerticalLines.append(nXAxisUDPoint + "&" + "Y" + "%");
							}else{
								strVerticalLines.append(nXAxisUDPoint + "&" + "M" + "%");
							}
							// spread the day lines of the new month by its length
							if(lineGap != 0 && monthIndex < vctMonthLengths.size()){
								t = ((Integer) vctMonthLengths.elementAt(monthIndex)).intValue() % lineGap;
							}
							// midtempIf is not read afterwards.
							int midtempIf = lineGap;
							remTemp = t;
							if(lineGap != 0 && monthIndex < vctMonthLengths.size()){
								quot = ((Integer) vctMonthLengths.elementAt(monthIndex)).intValue() / lineGap;
							}
							// When one gap fits the month with more than half a gap left over, the
							// month is split in half instead. Example: month 7, lineGap 4: t 3,
							// quot 1, lineStep 3, t 1, quot 2.
							if (t > (lineGap / 2) && quot == 1){
								lineStep = ((Integer) vctMonthLengths.elementAt(monthIndex)).intValue() / 2;
								t = ((Integer) vctMonthLengths.elementAt(monthIndex)).intValue() % lineStep;
								quot = ((Integer) vctMonthLengths.elementAt(monthIndex)).intValue() / lineStep;
							}else{
								lineStep = lineGap;
							}
							if (t == 0) {
								dYY = i + lineGap;
							}else {
								if (quot != 0 && t != 0) {
									// Pushes the next label out by the leftover ticks divided by
									// the gap count, rounded up. Example: remTemp 3, quot 2 gives
									// +2, and t then drops by 2.
									dYY = i + lineStep + (int) Math.ceil((float) remTemp / quot);
								}else {
									dYY = i + lineStep + 1;
								}
								if (quot != 0) {
									t -= (int) Math.ceil((float) remTemp / quot);
								}
								if (quot == 0 && t != 0) {
									t--;
								}
								if (t <= 0) {
									t = 0;
								}
							}
							monthIndex++;
						}
					}else{
						if(dt.getYear() != dtDateTimePrevious.getYear()){
							dtDateTimePrevious.setDateTime(lTickTime);
							nXAxisUDPoint = distBtnTwoPoints*(i-start) + (distBtnTwoPoints/2);
							if(XAxisWidthAth + dXX <= nXAxisUDPoint){
								strTemp = timeInMills(getTimeModifiedWithOffsetForXAxis(lTickTime,cal),false,chartType,0,nFormat);
								dXX = nXAxisUDPoint;
							}else{
								strTemp = " ";
							}
							strXAxisData.append(strTemp + "|" + String.valueOf(nXAxisUDPoint) + "~");
							strVerticalLines.append(nXAxisUDPoint +"&" + "Y"+"%");
						}
						// Year-only chart types clear the lower data on every tick, so the
						// grouped-range block below rebuilds it.
						m_strXAxisLowerData = new StringBuilder("");
					}
				}else if((i == start + defOffSet) || (dYY == i && i > start + defOffSet)){
					dtDateTimePrevious.setDateTime(lTickTime);
					nXAxisUDPoint = distBtnTwoPoints*(i-start) + (distBtnTwoPoints/2);
					if(!(XAxisWidthAth + dXX <= nXAxisUDPoint) && i != start + defOffSet){
						strTemp = " ";
					}else{
						strTemp = timeInMills(getTimeModifiedWithOffsetForXAxis(lTickTime,cal),false,chartType,nWeek,nFormat);
						dXX = nXAxisUDPoint;
					}
					strXAxisData.append(strTemp + "|" + String.valueOf(nXAxisUDPoint) + "~");
					dYY = i+offSet;
					strVerticalLines.append(nXAxisUDPoint +"&" + "Y"+"%");
					nWeek = 0;
				}

				// Updated after labelling so the next tick compares its year with this one.
				dtDateTimePreviousForQuarter.setDateTime(lTickTime);
			}
			DateTime dt1 = new DateTime();

			// long ranges get grouped year labels: decades from 20 years, 5-year groups from 5 years
			if(m_strXAxisLowerData.toString().equals("")){
				dt.setDateTime(((Tick)vctTicks.elementAt(start)).m_nDateTime);
				dt1.setDateTime(((Tick)vctTicks.elementAt(end-1)).m_nDateTime);
				if(dt1.getYear()-dt.getYear()>=(20)){ //20 and above years graph
					String[] strLabels = strXAxisData.toString().split("~");
					Hashtable ht = new Hashtable();
					for(int n = 0; n < strLabels.length; n++){
						// Every label must be "year|x". A blank or non-numeric label makes
						// parseInt throw, so this only works when every label text is a year.
						// Duplicate years keep the last x.
						int dr = Integer.parseInt(strLabels[n].substring(0,strLabels[n].indexOf("|")));
						float strValue = Float.parseFloat(strLabels[n].substring(strLabels[n].indexOf("|")+1));
						ht.put(dr, strValue);
					}
					// Example: first year 1993 gives dS 2000 and dStart 1990, so the first range
					// is "1990-2000".
					int dS = (dt.getYear()+10 - (dt.getYear() % 10));
					int dStart = dt.getYear() - (dt.getYear() % 10);
					while(dStart < dt1.getYear()){
						m_strXAxisLowerData.append((dS-10) + "-" + dS);
						if(dS <= dt1.getYear()){
							// Searches forward up to 9 years for a labelled year and takes its x.
							// It then subtracts the steps taken so the range stepping stays
							// aligned. If no year is found, dS ends 10 higher and the previous x
							// is reused.
							for(int yr = 0; yr < 10;yr++){
									if(ht.containsKey(dS)){
										nXAxisUDPoint = (Float)ht.get(dS);
										dS = dS - yr;
										break;
									}else{
										dS++;
									}
							}
						}else{
							// Assumes the last year has a label. Otherwise ht.get returns null and
							// unboxing throws.
							nXAxisUDPoint = (Float)ht.get(dt1.getYear());
						}
						m_strXAxisLowerData.append("|" + nXAxisUDPoint + "~"); //next axes
						dS += 10;
						dStart +=10;
					}
				}else if((dt1.getYear()-dt.getYear()) >= (5)){
					String[] strLabels = strXAxisData.toString().split("~");
					Hashtable ht = new Hashtable();
					for(int n = 0; n < strLabels.length; n++){
						int dr = Integer.parseInt(strLabels[n].substring(0,strLabels[n].indexOf("|")));
						float strValue = Float.parseFloat(strLabels[n].substring(strLabels[n].indexOf("|")+1));
						ht.put(dr, strValue);
					}
					int dSyear=dt.getYear();
					// Same grouping in 5-year steps. Example: 2003 gives the range "2000-2005".
					int dS = (dt.getYear()+5 - (dSyear % 5));
					int dStart = dt.getYear() - (dSyear % 5);
					while(dStart < dt1.getYear()){
							m_strXAxisLowerData.append((dS-5) + "-" + dS);
							if(dS <= dt1.getYear()){
								for(int yr = 0; yr < 5;yr++){
										if(ht.containsKey(dS)){
											nXAxisUDPoint = (Float)ht.get(dS);
											dS = dS - yr;
											break;
										}else{
											dS++;
										}
								}
							}else{
								nXAxisUDPoint = (Float)ht.get(dt1.getYear());
							}
							m_strXAxisLowerData.append("|" + nXAxisUDPoint + "~"); //next axes
							dS += 5;
							dStart +=5;
					}
				}
			}
			// The vertical lines follow the labels after "#". Callers split on it, so labels must
			// never contain "#".
			strXAxisData.append("#" + strVerticalLines);
		}
		return (strXAxisData.toString());
	}
	
}
