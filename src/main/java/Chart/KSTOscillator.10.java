package Chart;
import java.awt.Graphics;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

/*
 * KSTOscillator.java
 */

class KSTOscillator implements Indicator, ActionListener, GeneralConfigFrameInterface,StudyOrIndicator {

	private int m_nPeriodOne;
	private int m_nWeightageOne;
	private int m_nPeriodTwo;
	private int m_nWeightageTwo;
	private int m_nPeriodThree;
	private int m_nWeightageThree;
	private int m_nPeriodFour;
	private int m_nWeightageFour;
	private float m_nDiffFirstMV3 = 0.0f;
	private Vector m_objKSTOscVector = new Vector(0);
	private boolean m_bSaveVector = true;
	protected boolean m_bSetCalcPeriod = true;
	protected  int m_nOHLCIndex;
	private int m_nLTPFirstBar1;
	private int m_nLTPFirstBar2;
	private int m_nLTPFirstBar3;
	private int m_nLTPFirstBar4;
	private float m_nDiffLastLTPSum = 0.0f;
	private float m_nDiffLastLTPSum1 = 0.0f;
	private float m_nDiffLastLTPSum2 = 0.0f;
	private float m_nDiffLastLTPSum3 = 0.0f;
	private float m_nLastLTPSum = 0.0f;
	private float m_nLastLTPSum1 = 0.0f;
	private float m_nLastLTPSum2 = 0.0f;
	private float m_nLastLTPSum3 = 0.0f;
	private float m_nFirstMV = 0.0f;
	private float m_nFirstMV1 = 0.0f;
	private float m_nFirstMV2 = 0.0f;
	private float m_nFirstMV3 = 0.0f;
	private float m_nDiffFirstMV = 0.0f;
	private float m_nDiffFirstMV1 = 0.0f;
	private float m_nDiffFirstMV2 = 0.0f;

	private Vector computeSimpleMovingAverageCoordinates(Graphics g, Vector<float[]> vPoints, int nX, int nY, int nStartX, int nStartY, int nEndX, float t, float u, boolean finalUse) {
        int point = 0;
		int period = 0;
		int k = 0;

        // Once nEndX reaches the end of the data, the previous result is dropped and rebuilt from
        // scratch.
        if (nEndX >= vPoints.size()) {
			m_objKSTOscVector.clear();
			m_objKSTOscVector = null;
			m_objKSTOscVector = new Vector(0);
		}
		if (m_bSaveVector || m_objKSTOscVector.isEmpty() || m_objKSTOscVector == null) {
			m_objKSTOscVector.clear();
			m_objKSTOscVector = null;
			// Capacity is 1.2 times the bar count and grows by 0.2 times it. With 100 bars that is
			// 120, growing by 20.
			m_objKSTOscVector = new Vector(Math.round(vPoints.size() * 1.2f), Math.round(vPoints.size() * 0.20f));
		}
		Vector vSaveList1, vSaveList2, vSaveList3, vSaveList4;
		Vector vSaveBuffer1, vSaveBuffer2, vSaveBuffer3, vSaveBuffer4;

		vSaveList1 = new Vector();
		vSaveBuffer1 = null;
		vSaveBuffer1 = new Vector(Math.round(vPoints.size() * 1.2f), Math.round(vPoints.size() * 0.20f));
		vSaveList2 = new Vector();
		vSaveBuffer2 = null;
		vSaveBuffer2 = new Vector(Math.round(vPoints.size() * 1.2f), Math.round(vPoints.size() * 0.20f));
		vSaveList3 = new Vector();
		vSaveBuffer3 = null;
		vSaveBuffer3 = new Vector(Math.round(vPoints.size() * 1.2f), Math.round(vPoints.size() * 0.20f));
		vSaveList4 = new Vector();
		vSaveBuffer4 = null;
		vSaveBuffer4 = new Vector(Math.round(vPoints.size() * 1.2f), Math.round(vPoints.size() * 0.20f));

        int periodMin = 0;
		
		List list = new ArrayList();
		list.add(m_nPeriodOne);
		list.add(m_nPeriodTwo);
		list.add(m_nPeriodThree);
		list.add(m_nPeriodFour);
		Collections.sort(list);
		// The smallest of the four periods decides how many bars are needed before the first
		// output.
		periodMin = (int)list.get(0);
		
		int initializationPeriod = 0;
		// When finalUse is set, nEndX serves as the warm-up length; otherwise the shortest of the
		// four periods does.
		if(finalUse)
			initializationPeriod = nEndX;
		else 
			initializationPeriod = (Integer) list.get(0);

		// 1e-11f marks bars without data
        for (int i = 0; i < vPoints.size(); i++) {
            // k becomes the index of the first bar with data; if every bar holds the marker, k
            // stays 0.
            if (((float[]) vPoints.elementAt(i))[m_nOHLCIndex] != 1e-11f) {
                k = i;
                break;
            }
        }
		// Too few bars for the warm-up: the result is an empty copy, and no buffers are filled.
		if (vPoints.size() < k + initializationPeriod) {
            m_objKSTOscVector.clear();
            return (Vector) m_objKSTOscVector.clone();
        }

		// Leading marker entries keep every buffer and the result index-aligned with vPoints, so
		// index i always refers to bar i.
		for (period = 0; period < k; period++) {
            m_objKSTOscVector.add(new float[]{1e-11f});
			vSaveBuffer1.add(1e-11f);
			vSaveBuffer2.add(1e-11f);
			vSaveBuffer3.add(1e-11f);
			vSaveBuffer4.add(1e-11f);
		}

		// Warm-up bars get markers too, so the first real output lands at index k +
		// initializationPeriod - 1.
		for (point = k; point < k + initializationPeriod - 1; point++) {
			vSaveBuffer1.add(1e-11f);
			vSaveBuffer2.add(1e-11f);
			vSaveBuffer3.add(1e-11f);
			vSaveBuffer4.add(1e-11f);
			m_objKSTOscVector.add(new float[]{1e-11f});
		}

		for (point = k + initializationPeriod - 1; point < vPoints.size(); point++) {
			float nROCOne = 0.0f, t1 = 0.0f, u1 = 0.0f, v1 = 0.0f;
			// The rate of change compares the current bar with the bar m_nLTPFirstBar1 - 1 back.
			// For example, with 10 and point 20 it uses bar 11; a close of 110 over 100 gives (1.1
			// - 1) * 100 = 10.
			if (point - m_nLTPFirstBar1 - (k-1) >= 0) {
				t1 = ((float[]) vPoints.elementAt(point))[m_nOHLCIndex];
				u1 = ((float[]) vPoints.elementAt(point - m_nLTPFirstBar1 + 1))[m_nOHLCIndex];
				// A zero base price yields 0 rather than an infinite or NaN rate.
				if(u1 == 0.0f )
					nROCOne = 0.0f;
				else
					nROCOne = (t1 / u1 - 1.0f) * 100.0f;
				vSaveBuffer1.add(nROCOne);
			} else vSaveBuffer1.add(0.0f);
			float nROCTwo = 0.0f, t2 = 0.0f, u2 = 0.0f, v2 = 0.0f;
			if (point - m_nLTPFirstBar2 - (k-1) >= 0) {
				t2 = ((float[]) vPoints.elementAt(point))[m_nOHLCIndex];
				u2 = ((float[]) vPoints.elementAt(point - m_nLTPFirstBar2 + 1))[m_nOHLCIndex];
				if(u2 == 0.0f )
					nROCTwo = 0.0f;
				else
					nROCTwo = (t2 / u2 - 1.0f) * 100.0f;
				vSaveBuffer2.add(nROCTwo);
			} else	vSaveBuffer2.add(0.0f);
			float nROCThree = 0.0f, t3 = 0.0f, u3 = 0.0f, v3 = 0.0f;
			if (point - m_nLTPFirstBar3 - (k-1) >= 0) {
				t3 = ((float[]) vPoints.elementAt(point))[m_nOHLCIndex];
				u3 = ((float[]) vPoints.elementAt(point - m_nLTPFirstBar3 + 1))[m_nOHLCIndex];
				if(u3 == 0.0f )
					nROCThree = 0.0f;
				else
					nROCThree = (t3 / u3 - 1.0f) * 100.0f;
				vSaveBuffer3.add(nROCThree);
			} else vSaveBuffer3.add(0.0f);
			float nROCFour = 0.0f, t4 = 0.0f, u4 = 0.0f, v4 = 0.0f;
			if (point - m_nLTPFirstBar4 - (k-1) >= 0) {
				t4 = ((float[]) vPoints.elementAt(point))[m_nOHLCIndex];
				u4 = ((float[]) vPoints.elementAt(point - m_nLTPFirstBar4 + 1))[m_nOHLCIndex];
				if(u4 == 0.0f )
					nROCFour = 0.0f;
				else
					nROCFour = (t4 / u4 - 1.0f) * 100.0f;
				vSaveBuffer4.add(nROCFour);
			} else vSaveBuffer4.add(0.0f);
		}

		m_nLastLTPSum = 0.0f;
		// The sum is seeded with period - 1 values from k. The sliding loop then adds the
		// period-th value before the first average is taken.
		for (period = k; period < k + m_nPeriodOne - 1; period++) {
			m_nLastLTPSum = m_nLastLTPSum + (((float)vSaveBuffer1.get(period) == 1e-11f) ? 0.0f : (float)vSaveBuffer1.get(period));
		}
		float nFirstSMV = m_nLastLTPSum / m_nPeriodOne;
		m_nLastLTPSum1 = 0.0f;
		for (period = k; period < k + m_nPeriodTwo-1; period++) {
			m_nLastLTPSum1 = m_nLastLTPSum1 + (((float)vSaveBuffer2.get(period) == 1e-11f) ? 0.0f : (float)vSaveBuffer2.get(period));
		}
		float nFirstSMV1 = m_nLastLTPSum1 / m_nPeriodTwo;
		m_nLastLTPSum2 = 0.0f;
		for (period = k; period < k + m_nPeriodThree-1; period++) {
			m_nLastLTPSum2 = m_nLastLTPSum2 + (((float)vSaveBuffer3.get(period) == 1e-11f) ? 0.0f : (float)vSaveBuffer3.get(period));
		}
		float nFirstSMV2 = m_nLastLTPSum2 / m_nPeriodThree;
		m_nLastLTPSum3 = 0.0f;
		for (period = k; period < k + m_nPeriodFour-1; period++) {
			m_nLastLTPSum3 = m_nLastLTPSum3 + (((float)vSaveBuffer4.get(period) == 1e-11f) ? 0.0f : (float)vSaveBuffer4.get(period));
		}
		float nFirstSMV3 = m_nLastLTPSum3 / m_nPeriodFour;


		float nDiffAaya_WMALTP = 0.0f, nDiffLastLTP = 0.0f, nDiffAayaLTP = 0.0f;
		float nFirstSMV4 = 0.0f, nFirstMV = 0.0f, t1 = 0.0f, u1 = 0.0f, v1 = 0.0f;
		float nFirstMV1 = 0.0f, t2 = 0.0f, u2 = 0.0f, v2 = 0.0f;
		float nFirstMV2 = 0.0f, t3 = 0.0f, u3 = 0.0f, v3 = 0.0f;
		float nFirstMV3 = 0.0f, t4 = 0.0f, u4 = 0.0f, v4 = 0.0f;
		for (point = k + initializationPeriod - 1;point < vPoints.size();point++) {
			// Until point reaches the period, this component adds 0 to the weighted total.
			if (point >= m_nPeriodOne ) {
				m_nDiffLastLTPSum = m_nLastLTPSum;
				// Sliding window: the value initializationPeriod bars back leaves and the current
				// one enters. A marker leaving counts as 0, so padding never affects the sum.
				m_nLastLTPSum = m_nLastLTPSum - (((float)vSaveBuffer1.get(point - initializationPeriod) == 1e-11f) ? 0.0f : (float)vSaveBuffer1.get(point - initializationPeriod)) + (float)vSaveBuffer1.get(point);
				m_nDiffLastLTPSum = m_nLastLTPSum - m_nDiffLastLTPSum;
				nFirstMV = m_nLastLTPSum / m_nPeriodOne;
			}
			else {
				nFirstMV = 0.0f;
			}
			if (point >= m_nPeriodTwo) {
				m_nDiffLastLTPSum1 = m_nLastLTPSum1;
				m_nLastLTPSum1 = m_nLastLTPSum1 - (((float)vSaveBuffer2.get(point - initializationPeriod) == 1e-11f) ? 0.0f : (float)vSaveBuffer2.get(point - initializationPeriod)) + (float)vSaveBuffer2.get(point);
				m_nDiffLastLTPSum1 = m_nLastLTPSum1 - m_nDiffLastLTPSum1;
				nFirstMV1 = m_nLastLTPSum1 / m_nPeriodTwo;
			}
			else {
				nFirstMV1 = 0.0f;
			}
			if (point >= m_nPeriodThree) {
				m_nDiffLastLTPSum2 = m_nLastLTPSum2;
				m_nLastLTPSum2 = m_nLastLTPSum2 - (((float)vSaveBuffer3.get(point - initializationPeriod) == 1e-11f) ? 0.0f : (float)vSaveBuffer3.get(point - initializationPeriod)) + (float)vSaveBuffer3.get(point);
				m_nDiffLastLTPSum2 = m_nLastLTPSum2 - m_nDiffLastLTPSum2;
				nFirstMV2 = m_nLastLTPSum2 / m_nPeriodThree;
			}
			else {
				nFirstMV2 = 0.0f;
			}
			if (point >= m_nPeriodFour) {
				m_nDiffLastLTPSum3 = m_nLastLTPSum3;
				m_nLastLTPSum3 = m_nLastLTPSum3 - (((float)vSaveBuffer4.get(point - initializationPeriod) == 1e-11f) ? 0.0f : (float)vSaveBuffer4.get(point - initializationPeriod)) + (float)vSaveBuffer4.get(point);
				m_nDiffLastLTPSum3 = m_nLastLTPSum3 - m_nDiffLastLTPSum3;
				nFirstMV3 = m_nLastLTPSum3 / m_nPeriodFour;
			}
			else {
				nFirstMV3 = 0.0f;
			}
			float nFirstSimpMV = 0.0f;
			// Weighted sum of the four averages. For example, averages 1, 2, 3, 4 with weights 1,
			// 2, 3, 4 give 1 + 4 + 9 + 16 = 30.
			nFirstSimpMV = ( nFirstMV * m_nWeightageOne +  nFirstMV1 * m_nWeightageTwo +  nFirstMV2 * m_nWeightageThree +  nFirstMV3 * m_nWeightageFour);
			m_objKSTOscVector.add(new float[]{nFirstSimpMV});
		}
		// Cleared after a full pass so the calculation period is not set again on the next call.
		m_bSetCalcPeriod = false;
		// Callers get their own Vector, but the float arrays inside are shared with
		// m_objKSTOscVector, since Vector.clone is shallow.
		return (Vector) m_objKSTOscVector.clone();
	}

	private Vector computeExponentionalMovingAverageCoordinates(Graphics g, Vector<float[]> vPoints, int nX, int nY, int nStartX, int nStartY, int nEndX, float t, float u, int nOption) {
		int point = 0;
		int period = 0;
		int k = 0;

		if (nEndX >= vPoints.size()) {
			m_objKSTOscVector.clear();
			m_objKSTOscVector = null;
			m_objKSTOscVector = new Vector(0);
		}
		if (m_bSaveVector || m_objKSTOscVector.isEmpty() || m_objKSTOscVector == null) {
			m_objKSTOscVector.clear();
			m_objKSTOscVector = null;
			m_objKSTOscVector = new Vector(Math.round(vPoints.size() * 1.2f), Math.round(vPoints.size() * 0.20f));
		}
		// If any period is longer than the data, the result collected so far is emptied.
		if (vPoints.size() < m_nPeriodOne)
			m_objKSTOscVector.clear();
		if (vPoints.size() < m_nPeriodTwo)
			m_objKSTOscVector.clear();
		if (vPoints.size() < m_nPeriodThree)
			m_objKSTOscVector.clear();
		if (vPoints.size() < m_nPeriodFour)
			m_objKSTOscVector.clear();

		Vector vSaveList1, vSaveList2, vSaveList3, vSaveList4;
		Vector vSaveBuffer1, vSaveBuffer2, vSaveBuffer3, vSaveBuffer4;

		vSaveList1 = new Vector();
		vSaveBuffer1 = null;
		vSaveBuffer1 = new Vector(Math.round(vPoints.size() * 1.2f), Math.round(vPoints.size() * 0.20f));
		vSaveList2 = new Vector();
		vSaveBuffer2 = null;
		vSaveBuffer2 = new Vector(Math.round(vPoints.size() * 1.2f), Math.round(vPoints.size() * 0.20f));
		vSaveList3 = new Vector();
		vSaveBuffer3 = null;
		vSaveBuffer3 = new Vector(Math.round(vPoints.size() * 1.2f), Math.round(vPoints.size() * 0.20f));
		vSaveList4 = new Vector();
		vSaveBuffer4 = null;
		vSaveBuffer4 = new Vector(Math.round(vPoints.size() * 1.2f), Math.round(vPoints.size() * 0.20f));

		List list = new ArrayList();
		list.add(m_nPeriodOne);
		list.add(m_nPeriodTwo);
		list.add(m_nPeriodThree);
		list.add(m_nPeriodFour);
		Collections.sort(list);
		int periodMin = (Integer) list.get(0);

		// k is still 0 here, so this check compares the bar count only against the shortest
		// period.
		if (vPoints.size() < k + periodMin) {
			m_objKSTOscVector.clear();
			return (Vector) m_objKSTOscVector.clone();
		}

		// 1e-11f marks bars without data
		for (int i = 0; i < vPoints.size(); i++) {
			if (((float[]) vPoints.elementAt(i))[m_nOHLCIndex] != 1e-11f) {
				k = i;
				break;
			}
		}

		// Same alignment as in the simple version: markers fill every buffer up to the first data
		// bar.
		for (period = 0; period < k; period++) {
			m_objKSTOscVector.add(new float[]{1e-11f});
			vSaveBuffer1.add(1e-11f);
			vSaveBuffer2.add(1e-11f);
			vSaveBuffer3.add(1e-11f);
			vSaveBuffer4.add(1e-11f);
		}

		for (point = k; point < k + periodMin - 1; point++) {
			vSaveBuffer1.add(1e-11f);
			vSaveBuffer2.add(1e-11f);
			vSaveBuffer3.add(1e-11f);
			vSaveBuffer4.add(1e-11f);
			m_objKSTOscVector.add(new float[]{1e-11f});
		}

		// Rate of change in percent for each of the four lookbacks, as in the simple version,
		// using m_nLTPFirstBar1..4 - 1 bars back.
		for (point = k + periodMin - 1; point < vPoints.size(); point++) {
			if (point - m_nLTPFirstBar1 - (k-1) >= 0) {
				vSaveBuffer1.add((vPoints.elementAt(point)[m_nOHLCIndex] / vPoints.elementAt(point - m_nLTPFirstBar1 + 1)[m_nOHLCIndex] - 1.0f) * 100.0f);
			} else vSaveBuffer1.add(0.0f);
			if (point - m_nLTPFirstBar2 - (k-1) >= 0) {
				vSaveBuffer2.add((vPoints.elementAt(point)[m_nOHLCIndex] / vPoints.elementAt(point - m_nLTPFirstBar2 + 1)[m_nOHLCIndex] - 1.0f) * 100.0f);
			} else vSaveBuffer2.add(0.0f);
			if (point - m_nLTPFirstBar3 - (k-1) >= 0) {
				vSaveBuffer3.add((vPoints.elementAt(point)[m_nOHLCIndex] / vPoints.elementAt(point - m_nLTPFirstBar3 + 1)[m_nOHLCIndex] - 1.0f) * 100.0f);
			} else vSaveBuffer3.add(0.0f);
			if (point - m_nLTPFirstBar4 - (k-1) >= 0) {
				vSaveBuffer4.add((vPoints.elementAt(point)[m_nOHLCIndex] / vPoints.elementAt(point - m_nLTPFirstBar4 + 1)[m_nOHLCIndex] - 1.0f) * 100.0f);
			} else vSaveBuffer4.add(0.0f);
		}

		// smoothing factors of the four exponential averages
		float nAlpha1 = 2.0f / (m_nPeriodOne + 1);
		float nAlpha2 = 2.0f / (m_nPeriodTwo + 1);
		float nAlpha3 = 2.0f / (m_nPeriodThree + 1);
		float nAlpha4 = 2.0f / (m_nPeriodFour + 1);
		m_nFirstMV = 0.0f;
		m_nFirstMV1 = 0.0f;
		m_nFirstMV2 = 0.0f;
		m_nFirstMV3 = 0.0f;
		// Each exponential average is seeded with the plain mean of its first period buffer
		// entries starting at k.
		for (period = k; period < k + m_nPeriodOne; period++) {
			m_nFirstMV += (float) vSaveBuffer1.get(period);
		}
		m_nFirstMV /= (float) m_nPeriodOne;
		for (period = k; period < k + m_nPeriodTwo; period++) {
			m_nFirstMV1 += (float) vSaveBuffer2.get(period);
		}
		m_nFirstMV1 /= (float) m_nPeriodTwo;
		for (period = k; period < k + m_nPeriodThree; period++) {
			m_nFirstMV2 += (float) vSaveBuffer3.get(period);
		}
		m_nFirstMV2 /= (float) m_nPeriodThree;
		for (period = k; period < k + m_nPeriodFour; period++) {
			m_nFirstMV3 += (float) vSaveBuffer4.get(period);
		}
		m_nFirstMV3 /= (float) m_nPeriodFour;

		for (point = k + periodMin - 1; point < vPoints.size(); point++) {
			float nExpMV;
			// Before point reaches the period, this component outputs 0, and that 0 also becomes
			// the base for the next bar.
			if (point >= m_nPeriodOne) {
				m_nDiffFirstMV = m_nFirstMV;
				// Standard exponential update: new = value * alpha + previous * (1 - alpha).
				nExpMV = (float) vSaveBuffer1.get(point) * nAlpha1 + m_nFirstMV * (1.0f - nAlpha1);
			}
			else {
				nExpMV = 0.0f;
			}
			float nExpMV1;
			if (point >= m_nPeriodTwo) {
				m_nDiffFirstMV1 = m_nFirstMV1;
				nExpMV1 = (float) vSaveBuffer2.get(point) * nAlpha2 + m_nFirstMV1 * (1.0f - nAlpha2);
			}
			else {
				nExpMV1 = 0.0f;
			}
			float nExpMV2;
			if (point >= m_nPeriodThree) {
				m_nDiffFirstMV2 = m_nFirstMV2;
				nExpMV2 = (float) vSaveBuffer3.get(point) * nAlpha3 + m_nFirstMV2 * (1.0f - nAlpha3);
			}
			else {
				nExpMV2 = 0.0f;
			}
			float nExpMV3;
			if (point >= m_nPeriodFour) {
				m_nDiffFirstMV3 = m_nFirstMV3;
				nExpMV3 = (float) vSaveBuffer4.get(point) * nAlpha4 + m_nFirstMV3 * (1.0f - nAlpha4);
			}
			else {
				nExpMV3 = 0.0f;
			}
			// The oscillator is the weighted sum of the four exponential averages, using the same
			// weights as the simple version.
			float nKST = ( nExpMV * m_nWeightageOne +  nExpMV1 * m_nWeightageTwo +  nExpMV2 * m_nWeightageThree +  nExpMV3 * m_nWeightageFour);
			m_objKSTOscVector.add(new float[]{nKST});
			// Each average is carried forward so the next bar's update builds on this bar's
			// result.
			m_nFirstMV = nExpMV;
			m_nFirstMV1 = nExpMV1;
			m_nFirstMV2 = nExpMV2;
			m_nFirstMV3 = nExpMV3;
		}
		m_bSetCalcPeriod = false;
		return (Vector) m_objKSTOscVector.clone();
	}
}
