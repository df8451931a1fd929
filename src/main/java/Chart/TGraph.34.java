package Chart;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.util.Vector;
import javax.swing.JPanel;

public final class TGraph extends JPanel implements ActionListener, AdjustmentListener {

	public short m_nChartType;
	protected CXAxis m_objCXAxis;
	protected Vector<Tick> m_objData;

	class ZoomOnMouseWheelListener implements MouseWheelListener {
		
		public void mouseWheelMoved(MouseWheelEvent e)
		{
			try {	
				// With no ticks there is nothing to zoom, so the event is left unconsumed.
				if(m_objData.size() <= 0) return ;						
				// A positive rotation zooms out and a negative one zooms in, while zero does
				// neither.
				if (e.getWheelRotation() > 0 ){
					zoomMinusEvent();	
				}
				if (e.getWheelRotation() < 0) {	
					zoomPlusEvent();
				}				
				m_objCXAxis.repaint();
				e.consume();
			} catch ( Exception ex) {
				ex.printStackTrace();
			}	
			
			// This runs even when the data is empty or the zoom threw, because only the early
			// return skips it.
			commonDataWindowMessage(false);
			if(m_nChartType == 10002){
				setFirstValue();
			}		
		}
	}	
}
