/*
 * A Swing check box tied to one numbered flag of a configuration tool. setType records the flag
 * number and reads the tool's flag to set the starting tick. Each click then inverts that flag
 * through the tool's getCheckFlag and setCheckFlag. addListeners and removeListeners attach and
 * detach the box as its own action listener, so clicks reach the tool only while it is attached.
 * Only tools that are Tools, non-Swing Indicators, or one of the listed indicator classes are read
 * or toggled. Any other tool starts ticked, and clicking changes nothing.
 */
package Chart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

class GeneralizeCheckBox extends JCheckBox implements ActionListener {

    /**
     * Tool whose flags this box reads and writes; it is set once in the constructor and never
     * replaced.
     */
    private GeneralConfigFrameInterface m_objTool;
    /**
     * Flag number passed to getCheckFlag and setCheckFlag. It stays 0 until setType runs, so
     * setType should come before any click.
     */
    private int m_nType;

    public GeneralizeCheckBox(GeneralConfigFrameInterface tool) {
        this.m_objTool = tool;
    }

    protected void createCheckBox(String Caption) {
        setText(Caption);
    }

    public void addListeners() {
        addActionListener(this);
    }

    public void removeListeners() {
        removeActionListener(this);
    }

    protected void setDefaultValue(String defaultValue) {
    }

    /**
     * Stores the flag number and shows the tool's current value for it. The default of true is
     * what the box shows when the tool matches none of the branches.
     */
    protected void setType(int type) {
        m_nType = type;
        boolean flag = true;

        // Tools is tested first and reached through a cast, so a tool that is both Tools and an
        // Indicator takes this branch.
        if (m_objTool instanceof Tools) {
            flag = ((Tools) m_objTool).getCheckFlag(m_nType);
        } else if (m_objTool instanceof Indicator && !(m_objTool instanceof Swing)) {
            flag = m_objTool.getCheckFlag(m_nType);
        } else if (m_objTool instanceof Indicator && !(m_objTool instanceof Swing)) {
            flag = m_objTool.getCheckFlag(m_nType);
        } else if (m_objTool instanceof PrimeNumberBandLower
                || m_objTool instanceof EnvelopeMinus
                || m_objTool instanceof BollingerlUp
                || m_objTool instanceof BollingerDown
                || m_objTool instanceof KijunSen
                || m_objTool instanceof ChikouSpan
                || m_objTool instanceof SenkouSpanA
                || m_objTool instanceof SenkouSpanB
                || m_objTool instanceof KeltnerChannelUp
                || m_objTool instanceof KeltnerChannelDown
                || m_objTool instanceof ADXR
                || m_objTool instanceof AroonDown
                || m_objTool instanceof TRIXSignal
                || m_objTool instanceof DIMinus
                || m_objTool instanceof DIPluse
                || m_objTool instanceof MACDHistogram
                || m_objTool instanceof MACDSignal
                || m_objTool instanceof VortexMinus) {
            flag = m_objTool.getCheckFlag(m_nType);
        }
        // setSelected is expected not to fire actionPerformed, so showing the value here does not
        // toggle it.
        setSelected(flag);
    }

    /**
     * Inverts the tool's own flag rather than copying isSelected(). The box and the flag stay
     * matched only while nothing else changes that flag.
     */
    public void actionPerformed(ActionEvent e) {
        if (m_objTool instanceof Tools) {
            if (((Tools) m_objTool).getCheckFlag(m_nType)) {
                ((Tools) m_objTool).setCheckFlag(false, m_nType);
            } else {
                ((Tools) m_objTool).setCheckFlag(true, m_nType);
            }
        } else if (m_objTool instanceof Indicator && !(m_objTool instanceof Swing)) {
            if (m_objTool.getCheckFlag(m_nType)) {
                m_objTool.setCheckFlag(false, m_nType);
            } else {
                m_objTool.setCheckFlag(true, m_nType);
            }
        } else if (m_objTool instanceof Indicator && !(m_objTool instanceof Swing)) {
            if (m_objTool.getCheckFlag(m_nType)) {
                m_objTool.setCheckFlag(false, m_nType);
            } else {
                m_objTool.setCheckFlag(true, m_nType);
            }
        } else if (m_objTool instanceof PrimeNumberBandLower
                || m_objTool instanceof EnvelopeMinus
                || m_objTool instanceof BollingerlUp
                || m_objTool instanceof BollingerDown
                || m_objTool instanceof KijunSen
                || m_objTool instanceof ChikouSpan
                || m_objTool instanceof SenkouSpanA
                || m_objTool instanceof SenkouSpanB
                || m_objTool instanceof KeltnerChannelUp
                || m_objTool instanceof KeltnerChannelDown
                || m_objTool instanceof ADXR
                || m_objTool instanceof AroonDown
                || m_objTool instanceof TRIXSignal
                || m_objTool instanceof DIMinus
                || m_objTool instanceof DIPluse
                || m_objTool instanceof MACDHistogram
                || m_objTool instanceof MACDSignal
                || m_objTool instanceof VortexMinus) {
            if (m_objTool.getCheckFlag(m_nType)) {
                m_objTool.setCheckFlag(false, m_nType);
            } else {
                m_objTool.setCheckFlag(true, m_nType);
            }
        }
    }
}
