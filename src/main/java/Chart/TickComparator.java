/*
 * Orders float[] rows by a single column chosen when the comparator is built. Codes 4001 to 4005
 * select indices 0 to 4, and both the no-argument constructor and any other code use index 0.
 */
package Chart;

import java.util.Comparator;

class TickComparator implements Comparator<float[]> {
	private int m_nTickElementType;

	public TickComparator() {
		m_nTickElementType = 4001;
	}

	public TickComparator( int tickElementType) {
		m_nTickElementType = tickElementType;
	}

	/**
	 * For example, with code 4003, comparing {1, 2, 5} against {1, 2, 3} compares 5 with 3 and
	 * returns 1. A row shorter than the chosen index throws ArrayIndexOutOfBoundsException.
	 */
	public int compare(float[] first, float[] second) {
		int tickElement = m_nTickElementType;
		switch (tickElement) {
		case 4001:
			return compareValues(first[0], second[0]);
		case 4002:
			return compareValues(first[1], second[1]);
		case 4003:
			return compareValues(first[2], second[2]);
		case 4004:
			return compareValues(first[3], second[3]);

		case 4005:
			return compareValues(first[4], second[4]);
		
		}
		return compareValues(first[0], second[0]);

	}
	
	private int compareValues(double first, double second) {
		// Values still holding the empty-tick placeholder are treated as equal
		if( first == ChartConstants.INFOFEED_DEFAULT_Y_VALUE || second == ChartConstants.INFOFEED_DEFAULT_Y_VALUE) 
		{
			return 0;
		}
		else 
		{
			if (first > second) {
				return 1;
			} else if (first < second) {
				return -1;
			} else {
				return 0;
			}
		}
	}

}
