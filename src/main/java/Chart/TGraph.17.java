package Chart;
import java.awt.FontMetrics;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.geom.Rectangle2D;
import java.util.Vector;
import javax.swing.JPanel;

public final class TGraph extends JPanel implements ActionListener, AdjustmentListener{

	protected CXAxis m_objCXAxis;
    
	private boolean m_bRealTime=false;
	
	protected ChartTypes m_objChartTypes;
	
	
	DateTime m_objDateTime = new DateTime();
	
	
	/*--------------------------------------------------------------------------------------
	' Function   : getFirstDateForXAxis
	' Input(s)    : nStart, nEnd, vPoint, nOffSet, nPixelsPerTick, nIntervalType
	' Output(s)   : "ticksToFirstChange#maxLabelWidth#ticksToJump"
	' Description : Works out where the first date change falls on the XAxis and how wide the labels are.
	---------------------------------------------------------------------------------------*/

	private String getFirstDateForXAxis(int nStart, int nEnd, Vector vPoint, int nOffSet, float nPixelsPerTick,
			short nIntervalType) {
		/*Declarations*/

		long lnDateTime =0;
		
		
		// The start tick is read only when the vector holds at least nEnd points. Otherwise
		// lnDateTime stays 0 and the label is built from that value.
		if (vPoint.size() >= nEnd)
		{
			if((nStart+nOffSet) < nEnd)
			lnDateTime = ((Tick) vPoint.elementAt(nStart + nOffSet)).m_nDateTime;
			else
			lnDateTime = ((Tick) vPoint.elementAt(nEnd)).m_nDateTime;
		}
		

		short nFormat = getXAxisFormat(nStart, nEnd, vPoint, nOffSet, nPixelsPerTick);

		
		DateTime dtDT = new DateTime();
		dtDT.setDateTime(lnDateTime);
		m_objDateTime.setDateTime(lnDateTime);
		String strDate = timeInMills(lnDateTime, false, nFormat, 0, nIntervalType);

		FontMetrics fm = new FontMetrics(m_objCXAxis.m_objFont) {
		};
		
		Rectangle2D rstrBounds;
		
		// Only the text before the first "&" is measured, so any second part of the label does not
		// widen the slot.
		rstrBounds = fm.getStringBounds(strDate.split("&")[0], null);
				
		
		// Labels are sized at three times the first label's width, or twice it in real time. The
		// result is then held between 80 and 150 pixels.
		int nMaxLableWidth = (int)rstrBounds.getWidth()*3;

		
	
		if(m_bRealTime)
			nMaxLableWidth = (int)rstrBounds.getWidth()*2;
		
		if(nMaxLableWidth > 150 )
			nMaxLableWidth = 150;
		if(nMaxLableWidth < 80 )
			nMaxLableWidth = 80;
		
		// Ticks that one label needs: visible tick count per pixel times label width plus a 10
		// pixel gap, rounded up. With 400 ticks over 800 pixels and 100 pixel labels, that gives
		// ceil(0.5 * 110) = 55.
		int nNoOfTicksToJump = (int) Math.ceil(((float) (nEnd - nStart)/ (float) (getChartWidth())) * (nMaxLableWidth+10));
	
		int nSkipTick = 0;
		int nTempSkipTick = nSkipTick;
		String strTemp="";
	
		// Without a date change, the first label falls one slot in. When a single slot spans every
		// tick, it falls at tick 0.
		if (nNoOfTicksToJump < nEnd)
			strTemp = (nNoOfTicksToJump - 1) + "";
		else
			strTemp = 0 + "";
		
		int nDate = 0;
		if(m_bRealTime)
			nDate = dtDT.getDate();
		else
			nDate = dtDT.getMonth();
		
		if (nNoOfTicksToJump <= nEnd)
		{
			nTempSkipTick = nStart;
			int nLoopEndPoint = nEnd;
			// The scan is limited to one slot when two slots fit in the range, and never goes past
			// 10 ticks. Once capped at 10, the cap itself becomes the default result.
			if (2 * nNoOfTicksToJump < nEnd)
				nLoopEndPoint = nNoOfTicksToJump;
			
			if (nLoopEndPoint > 10)
			{
				nLoopEndPoint = 10;
				strTemp = nLoopEndPoint + "";
			}
			
			DateTime dtDTTemp = new DateTime();
			for (int nIndex = nStart; nIndex < nStart + nLoopEndPoint; nIndex++)
			{
				if (nStart + nLoopEndPoint <= nEnd)
				{
				lnDateTime = ((Tick) vPoint.elementAt(nIndex)).m_nDateTime;
				dtDTTemp.setDateTime(lnDateTime);
				m_objDateTime.setDateTime(lnDateTime);
				if(m_bRealTime)
				{
					// At the start tick nDate is reset to that tick's day, so the baseline always
					// comes from nStart and not from nStart + nOffSet.
					if(nDate != dtDTTemp.getDate() && nIndex == nStart )
						nDate = dtDTTemp.getDate() ;
					
					// In real time a range of fewer than 5 ticks stops at the first tick, which
					// gives 0.
					if((nDate != dtDTTemp.getDate() && nIndex != nStart) || (nEnd-nStart)<5)
					{
						strTemp = (nIndex - nStart) + "";
						break;
					}
				}
				else
				{
					if(nDate != dtDTTemp.getMonth() && nIndex == nStart )
						nDate = dtDTTemp.getMonth() ;
					
					if(nDate != dtDTTemp.getMonth() && nIndex != nStart )
					{
						strTemp = (nIndex - nStart) + "";
						break;
					}
				}
				}
			}
		}
		return strTemp + "#" + nMaxLableWidth + "#" + nNoOfTicksToJump;
	}

	/**
	 * Picks the label format from the years spanned by nStart..nEnd-1 and from how many ticks
	 * share each pixel. Wider spans and denser ticks move to higher codes.
	 */
	private short getXAxisFormat(int nStart, int nEnd, Vector vPoint, int nOffSet, float nPixelsPerTick)
	{
        short nIntervalType = 0;
		long lnStartDateTime =0, lnEndDateTime=0;
		if(nStart<nEnd)
		{
			lnStartDateTime = ((Tick)vPoint.elementAt(nStart)).m_nDateTime;
		}

		DateTime dtDT = new DateTime();
		dtDT.setDateTime(lnStartDateTime);
		
		if(nEnd-1 < 0)
			return 0;

		// Falls back to the last point when the vector is shorter than nEnd.
		lnEndDateTime = ((Tick)vPoint.elementAt(vPoint.size()-1)).m_nDateTime;
		if(vPoint.size()>=nEnd)
			lnEndDateTime = ((Tick)vPoint.elementAt(nEnd-1)).m_nDateTime;
		
		
		DateTime dtDTEnd = new DateTime();
		dtDTEnd.setDateTime(lnEndDateTime);
		
		int nDiffYears = dtDTEnd.getYear() - dtDT.getYear();
		
		 // When the range stays within one year but the month changes, the code stays at 0.
		 if( dtDT.getYear()==dtDTEnd.getYear() && getChartWidth()>=(nEnd-nStart))
		 {
			 if((dtDTEnd.getMonth()-dtDT.getMonth())==0)
				 nIntervalType = 2;
		 }
		 else if( nDiffYears<=1 && getChartWidth()>=(nEnd-nStart))
				 nIntervalType = 0;
		 else if( nDiffYears<=2 && getChartWidth()>=(nEnd-nStart))
			nIntervalType = 1;
		 else if( nDiffYears<=3 && getChartWidth()*2>=(nEnd-nStart))
			nIntervalType = 3;
		 else if( nDiffYears<=4 && getChartWidth()*3>=(nEnd-nStart))
			nIntervalType = 4;
		 else if( nDiffYears<=6 && getChartWidth()*4>=(nEnd-nStart))
			nIntervalType = 5;
		 else if( nDiffYears<=10 )
			nIntervalType = 6;
		 else if( nDiffYears<=50 )
			nIntervalType = 7;
		 else
			nIntervalType = 0;
	
		return nIntervalType;
	}

	/**
	 * Intraday variant. Both endpoints are shifted by getTimeModifiedWithOffset before comparing,
	 * and chart types 0 and 10 always give 0.
	 */
	private short getXAxisFormatIntraday(int nStart, int nEnd,
			Vector vPoint, int nOffSet, float nPixelsPerTick)
	{
        short nIntervalType = 0;
		long lnStartDateTime =0, lnEndDateTime=0;
		
		if(nEnd-1 < 0)
			return 0;
		if(nStart+nOffSet < nEnd)
			lnStartDateTime = ((Tick)vPoint.elementAt(nStart)).m_nDateTime;
		
		DateTime dtDT = new DateTime();
		dtDT.setDateTime(getTimeModifiedWithOffset(lnStartDateTime));
		
		lnEndDateTime = ((Tick)vPoint.elementAt(nEnd-1)).m_nDateTime;
		
		DateTime dtDTEnd = new DateTime();
		dtDTEnd.setDateTime(getTimeModifiedWithOffset(lnEndDateTime));
		
		if(m_objChartTypes.m_nChartType != 0 && m_objChartTypes.m_nChartType != 10)
		{
			if((dtDTEnd.getYear()-dtDT.getYear())>=2 )
				nIntervalType = 1;
			else if( (dtDTEnd.getMonth()==dtDT.getMonth()&& (dtDTEnd.getDate()-dtDT.getDate())<=7 && (dtDTEnd.getYear()==dtDT.getYear()))
					||(((dtDTEnd.getMonth()-dtDT.getMonth()==1) || (dtDT.getMonth()-dtDTEnd.getMonth()==11)) && (dtDT.getDate()-dtDTEnd.getDate())>=23))
				nIntervalType = 2;
			else if( (dtDTEnd.getMonth()==dtDT.getMonth()&& (dtDTEnd.getDate()-dtDT.getDate())>=15 && (dtDTEnd.getYear()==dtDT.getYear()))
					||(((dtDTEnd.getMonth()-dtDT.getMonth()==1) || (dtDT.getMonth()-dtDTEnd.getMonth()==11)) && (dtDTEnd.getDate()+30-dtDT.getDate())>=15))
				nIntervalType = 5;
			else if( (dtDTEnd.getMonth()==dtDT.getMonth() && (dtDTEnd.getYear()==dtDT.getYear()))
					||(((dtDTEnd.getMonth()-dtDT.getMonth()==1) || (dtDT.getMonth()-dtDTEnd.getMonth()==11)) && (dtDTEnd.getDate()+30-dtDT.getDate())<15))
				nIntervalType = 3;
			else if( ((dtDTEnd.getMonth() - dtDT.getMonth())<5 && dtDTEnd.getYear()==dtDT.getYear())
					||  ((dtDT.getMonth() - dtDTEnd.getMonth())>=7&& (dtDTEnd.getYear()-dtDT.getYear())==1))
				nIntervalType = 4;
			else
				nIntervalType = 1;
		}
		return nIntervalType;
	}
	
	
}
