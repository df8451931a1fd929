/*
 * Supplies the file operations of a chart window: saving and loading compressed template files,
 * saving a chart image as PNG, and exporting a table of strings as CSV. Each dialog method builds
 * a fresh JFileChooser whose labels come from the main frame's key lookup and are pushed into
 * UIManager. It proposes a default name taken from the instrument symbol, asks before overwriting
 * an existing file, and then writes through a FileOutputStream. Templates pass through
 * ZipMessageCompression into a CByteArray on save and come back the same way on load. The
 * protected save also stores user, password and expiry on the frame's chart settings before the
 * template is serialized again.
 */
package GalneTec;

import Chart.InstrumentConfiguration;
import Chart.ProtectionSettingFrame;
import Chart.TGraph;
import Chart.Utils;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.BufferOverflowException;
import java.util.Calendar;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * Holds the two collaborators that every dialog needs: the main frame, for localized strings,
 * chart settings and the parent window, and the instrument configuration, for default file names.
 */
public class ChartUtils implements Utils{

	/**
	 * Shared by saveTemplate and loadTemplate, and cleared at the start of each, so it never
	 * carries filters or labels from an earlier call.
	 */
	private JFileChooser m_objTemplateFileChooser = null;
	private JFileChooser m_objPrintFileChooser = null;
	private JFileChooser m_objExportDataFileChooser = null;
	InstrumentConfiguration m_objInstrumentConfiguration;
	TGraph m_objMainFrameClass;
	/**
	 * Applied to every component inside each chooser by setFileChooserFont.
	 */
	Font m_objFont = new Font("Verdana", Font.PLAIN, 11);
	/**
	 * Created anew for each protected save; its text fields and check boxes are read only after
	 * the confirm dialog returns Yes.
	 */
	ProtectionSettingFrame m_objProtectionSettingFrame;
	/**
	 * Set to true when the user answers No on a custom index load. Nothing shown here sets it back
	 * to false, so it stays true for later loads on this instance.
	 */
	boolean m_bLoadOnCurrentTemplate = false;

	/**
	 * Only stores the references; no dialog state is built until a method runs.
	 */
	public ChartUtils(TGraph _objMainFrameClass,
			InstrumentConfiguration _objInstrumentConfiguration)
	{
		m_objMainFrameClass = _objMainFrameClass;
		m_objInstrumentConfiguration = _objInstrumentConfiguration;
	}

	/**
	 * Method will save the information in the file by compressing it
	 * @param _strData the information to be saved
	 */
	public void saveTemplate(String _strData)
	{
		// Clearing the field makes the null check below always pass, so the chooser, its filters
		// and its labels are rebuilt on every save with the current protection state and chart
		// type.
		m_objTemplateFileChooser = null;

		if(_strData == null)
		{
			return;
		}

		String strFileName = null;
		CByteArray objProcessedData = new CByteArray();

		// The raw template is compressed before any dialog appears, so a failure (-1) returns
		// early. Otherwise objProcessedData holds the bytes written at the end, unless the
		// protected path compresses a new string.
		if(-1 == ZipMessageCompression.getInstance().doCompression(_strData.getBytes(),0,0, objProcessedData))
		{
			System.out.println("Compression failed at saving templates");
			return;

		}

		try
		{
			if (m_objTemplateFileChooser == null)
			{
				// UIManager keys are set before the JFileChooser is constructed because the
				// chooser's UI reads these defaults when it is created; each text comes from the
				// frame's key lookup.
				UIManager.put("FileChooser.cancelButtonText", m_objMainFrameClass.getStringToCorrespondingKey("Cancel"));
				UIManager.put("FileChooser.saveButtonText", m_objMainFrameClass.getStringToCorrespondingKey("Save"));
				UIManager.put("FileChooser.fileNameLabelText", m_objMainFrameClass.getStringToCorrespondingKey("FileName"));
				UIManager.put("FileChooser.filesOfTypeLabelText", m_objMainFrameClass.getStringToCorrespondingKey("FilesOfType"));
				UIManager.put("FileChooser.saveInLabelText", m_objMainFrameClass.getStringToCorrespondingKey("SaveIn"));
				UIManager.put("FileChooser.upFolderToolTipText", m_objMainFrameClass.getStringToCorrespondingKey("UpOneLevel"));
				UIManager.put("FileChooser.listViewButtonToolTipText", m_objMainFrameClass.getStringToCorrespondingKey("List"));
				UIManager.put("FileChooser.newFolderToolTipText", m_objMainFrameClass.getStringToCorrespondingKey("CreateNewFolder"));
				UIManager.put("FileChooser.detailsViewButtonToolTipText", m_objMainFrameClass.getStringToCorrespondingKey("Details"));
				UIManager.put("FileChooser.homeFolderToolTipText", m_objMainFrameClass.getStringToCorrespondingKey("Desktop"));
				UIManager.put("FileChooser.saveButtonToolTipText", m_objMainFrameClass.getStringToCorrespondingKey("SaveToolTip"));
				UIManager.put("FileChooser.cancelButtonToolTipText", m_objMainFrameClass.getStringToCorrespondingKey("CancelToolTip"));
				UIManager.put("FileChooser.directoryOpenButtonText", m_objMainFrameClass.getStringToCorrespondingKey("Open"));
				UIManager.put("FileChooser.directoryOpenButtonToolTipText", m_objMainFrameClass.getStringToCorrespondingKey("OpenDirectoryToolTip"));

				m_objTemplateFileChooser = new JFileChooser();
				// An unprotected chart gets filter 0, and ticker plant charts also get filter 4,
				// added first. An already protected chart gets only filter 4.
				if(m_objMainFrameClass.m_objChartSetting.getProtection() == false)
				{
					if (m_objMainFrameClass.m_nChartType == GalneTecConstants.TICKERPLANTCHARTTYPE)
					{
						m_objTemplateFileChooser.addChoosableFileFilter(new ChartFileChooserFilter((short) 4));
					}
					m_objTemplateFileChooser.addChoosableFileFilter(new ChartFileChooserFilter((short) 0));
				}
				else
				{
					m_objTemplateFileChooser.addChoosableFileFilter(new ChartFileChooserFilter((short) 4));
				}
				// With the accept-all filter removed, the selected filter is always one of those
				// added, and the extension choice below relies on its description.
				m_objTemplateFileChooser.setAcceptAllFileFilterUsed(false);
				m_objTemplateFileChooser.setDialogTitle(m_objMainFrameClass.getStringToCorrespondingKey("Save"));
				//Set Font to filechooser component

				setFileChooserFont(m_objTemplateFileChooser.getComponents());
			}

			// The default name is the symbol up to the first "<SYMBOL>" marker, then the two
			// type-of-data entries joined by underscores. For example, symbol "ABC<SYMBOL>X" with
			// types "1" and "Min" gives "ABC_1_Min".
			String strTemp = m_objInstrumentConfiguration.m_strSymbol;
			if(strTemp.indexOf("<SYMBOL>")!=-1)
			{
				strTemp=strTemp.split("<SYMBOL>")[0];
			}
			File file = new File(strTemp+"_"+m_objMainFrameClass.getTypeOfData()[0]+"_"+m_objMainFrameClass.getTypeOfData()[1]);

			m_objTemplateFileChooser.setSelectedFile(file);
			// showSaveDialog returns 0 only on approval; cancel, close or error leave the method
			// before anything is written.
			if(m_objTemplateFileChooser.showSaveDialog(m_objMainFrameClass.getRootPane()) != 0)
			{
				return;
			}


			strFileName = m_objTemplateFileChooser.getSelectedFile().getPath();
			// fName is used only in the overwrite prompt.
			String fName = m_objTemplateFileChooser.getName(m_objTemplateFileChooser.getSelectedFile());

			// The filter description decides the extension: "*.tpnp" gives .tpnp and any other
			// description gives .tpn.
			String strTemplate = m_objTemplateFileChooser.getFileFilter().getDescription();
			// String.replace removes every occurrence anywhere in the path, not just a suffix.
			// ".tpnp" is stripped before ".tpn" because the reverse order would turn "a.tpnp" into
			// "ap". So "chart.tpnp" becomes "chart", and its extension is added back below.
			if(strFileName.contains(".tpnp"))
			{
				strFileName = strFileName.replace(".tpnp", "");
			}
			if(strFileName.contains(".tpn"))
			{
				strFileName = strFileName.replace(".tpn", "");
			}
			File fileObject = null;
			if (strTemplate.equalsIgnoreCase("*.tpnp"))
			{
				fileObject = new File(strFileName+".tpnp");
			}
			else
			{
				fileObject = new File(strFileName+".tpn");
			}
			// The prompt defaults to No (options[1]). Any result other than Yes (index 0),
			// including closing the dialog (-1), cancels the save and leaves the existing file
			// untouched.
			if(fileObject.isFile())
			{
				Object[] options = {m_objMainFrameClass.getStringToCorrespondingKey("Yes"), m_objMainFrameClass.getStringToCorrespondingKey("No")};
				Integer result = JOptionPane.showOptionDialog(m_objMainFrameClass, m_objMainFrameClass.getStringToCorrespondingKey("TheFile")+" "+fName+" "+m_objMainFrameClass.getStringToCorrespondingKey("AlreadyExists")+"\n"+m_objMainFrameClass.getStringToCorrespondingKey("WantToReplaceExistingFile"), m_objMainFrameClass.getStringToCorrespondingKey("SaveTemplate"), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE, null, options, options[1]);
				if(result != 0)
				{
					return;
				}
			}
			// The protection dialog appears only when the chart is not yet protected. An already
			// protected chart writes the data compressed at the top as it is.
			if (strTemplate.equalsIgnoreCase("*.tpnp"))
			{
				if(m_objMainFrameClass.m_objChartSetting.getProtection() == false)
				{
					m_objProtectionSettingFrame = new ProtectionSettingFrame(m_objMainFrameClass);
					// The frame is shown as the message of a yes/no confirm. YES_OPTION and
					// OK_OPTION share the value 0, so only Yes continues.
					int nSelectedOption =  JOptionPane.showConfirmDialog(null,m_objProtectionSettingFrame,"Template Protection Details",JOptionPane.YES_NO_OPTION,-1);
					if (nSelectedOption != JOptionPane.OK_OPTION)
					{
						return;
					}

					String strGLOBAL_USER = "";
					String strPASSWORD_PROTECTION="";
					String strPASSWORD_EXPIRY="";
					int nUserflag=1;
					int nPasswordflag=1;
					int nExpiryflag=1;
					String nCalcDate1 = null;
					strPASSWORD_PROTECTION= m_objProtectionSettingFrame.m_objPassword.getText();
					strGLOBAL_USER = m_objProtectionSettingFrame.m_objUserName.getText().trim();
					strPASSWORD_EXPIRY = m_objProtectionSettingFrame.m_objExpiry.getText();

					 // Each flag drops to 0 when a required field is blank. The password is always
					 // required; user and expiry are required only when their check boxes are
					 // ticked. Only the user name is trimmed, so a password made of spaces counts
					 // as filled.
					 if(strPASSWORD_PROTECTION == null ||  strPASSWORD_PROTECTION.equalsIgnoreCase(""))
					 {
						nPasswordflag = 0;
					 }
					 if(m_objProtectionSettingFrame.m_objUserRequired.isSelected())
					 {
						if(strGLOBAL_USER == null || strGLOBAL_USER.equalsIgnoreCase(""))
						{
						  nUserflag = 0;
						}
					 }
					 if(m_objProtectionSettingFrame.m_objExpiryRequired.isSelected())
					 {
						if(strPASSWORD_EXPIRY == null || strPASSWORD_EXPIRY .equalsIgnoreCase(""))
						{
							nExpiryflag = 0;
						}
					 }

					 // One message names only the fields that are required. For example, with
					 // expiry ticked and user not, it reads "Password or Expiry cannot be blank".
					 if(nUserflag == 0 || nPasswordflag == 0 || nExpiryflag == 0)
					 {
							Object[] options = {m_objMainFrameClass.getStringToCorrespondingKey("Ok")};
							JOptionPane.showOptionDialog(m_objProtectionSettingFrame,"Password"+(m_objProtectionSettingFrame.m_objUserRequired.isSelected()?" or User":"")+(m_objProtectionSettingFrame.m_objExpiryRequired.isSelected()?" or Expiry":"")+" cannot be blank", m_objMainFrameClass.getStringToCorrespondingKey("Message"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE, null, options, options[0]);
							return;
					 }

					 // Passwords shorter than 4 characters are refused before any date checks.
					 if(strPASSWORD_PROTECTION!=null && strPASSWORD_PROTECTION.length() < 4)
					 {
						  	Object[] options = {m_objMainFrameClass.getStringToCorrespondingKey("Ok")};
						  	JOptionPane.showOptionDialog(m_objProtectionSettingFrame,"Password should be atleast\n            4 character", m_objMainFrameClass.getStringToCorrespondingKey("Message"), JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE, null, options, options[0]);
						  	return;
					 }

					 if(m_objProtectionSettingFrame.m_objExpiryRequired.isSelected())
					 {
							// Fewer than 8 characters is refused before parsing. Text that is not
							// a number makes Integer.parseInt throw; the outer catch prints it and
							// nothing is saved.
							if(strPASSWORD_EXPIRY.length() < 8)
							{
								Object[] options = {m_objMainFrameClass.getStringToCorrespondingKey("Ok")};
								JOptionPane.showOptionDialog(m_objProtectionSettingFrame,"date is not in format(DDMMYYYY) ", m_objMainFrameClass.getStringToCorrespondingKey("Message"), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
								return;
							}
						// Split the DDMMYYYY expiry into day, month and year
						int strPASSWORD_EXPIRY1 = Integer.parseInt(strPASSWORD_EXPIRY);
						// The DDMMYYYY value is split with integer arithmetic. For "25122030":
						// year = 25122030 % 10000 = 2030, then 25122030 / 10000 = 2512, month =
						// 2512 % 100 = 12, day = 2512 / 100 = 25. Calendar months are zero-based,
						// hence the minus one.
						int nYear = strPASSWORD_EXPIRY1 % 10000 ;
						int nMonth =  strPASSWORD_EXPIRY1/10000;
						nCalcDate1 = String.valueOf(nMonth%100);
						int nDay = nMonth/100;
						Calendar objCalendar1 = Calendar.getInstance();
						objCalendar1.set(nYear,Integer.parseInt(nCalcDate1)-1,nDay);

						// A month above 12 or a day above 31 is rejected with the same format
						// message as a short entry.
						if(Integer.parseInt(nCalcDate1)>12 || nDay > 31)
						{
							Object[] options = {m_objMainFrameClass.getStringToCorrespondingKey("Ok")};
							JOptionPane.showOptionDialog(m_objProtectionSettingFrame,"date is not in format(DDMMYYYY) ", m_objMainFrameClass.getStringToCorrespondingKey("Message"), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
							return;
						}

						// code for expiry date is equal or greater than current date
						Calendar objCalendarCurrent = Calendar.getInstance();
						// Both calendars keep the current time of day from getInstance, so
						// compareTo compares full instants. A result of -1 means the expiry lies
						// before now, and the save stops.
						int nCurrentDay = objCalendarCurrent.get(java.util.Calendar.DAY_OF_MONTH);
						int nCurrentMonth = objCalendarCurrent.get(java.util.Calendar.MONTH);
						int nCurrentYear = objCalendarCurrent.get(java.util.Calendar.YEAR);
						objCalendarCurrent.set(nCurrentYear,nCurrentMonth,nCurrentDay);
				   		if(objCalendar1.compareTo(objCalendarCurrent) == -1)
						{
							Object[] options = {m_objMainFrameClass.getStringToCorrespondingKey("Ok")};
							JOptionPane.showOptionDialog(m_objProtectionSettingFrame,"Expiry should not be less than current date ", m_objMainFrameClass.getStringToCorrespondingKey("Message"), JOptionPane.DEFAULT_OPTION,JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
							return;
						}
					 }
					// The protection fields are stored on the chart settings before
					// commonSaveMethod runs, so the string it returns is the one compressed and
					// written. A null from it ends the save without writing.
					m_objMainFrameClass.m_objChartSetting.setProtection(true);
					m_objMainFrameClass.m_objChartSetting.setUserId(strGLOBAL_USER);
					m_objMainFrameClass.m_objChartSetting.setPassword(strPASSWORD_PROTECTION);
					m_objMainFrameClass.m_objChartSetting.setExpiry(strPASSWORD_EXPIRY);
					m_objMainFrameClass.m_objChartSetting.protectionSetting(true);
					String message =  m_objMainFrameClass.commonSaveMethod();

					if (message == null)
					{
						return;
					}
					if(-1 == ZipMessageCompression.getInstance().doCompression(message.getBytes(),0,0, objProcessedData))
					{
						System.out.println("Compression failed at saving templates");
						return;
					}
				}
			}
			// The file is opened only after every prompt and check has passed, so a cancelled or
			// rejected save never truncates an existing file.
			FileOutputStream m_objFOStream = new FileOutputStream(fileObject);
			m_objFOStream.write(objProcessedData.get());
			m_objFOStream.close();

		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * A common method will read the template information from the saved file
	 * @param _strPath of the file from which template information is read
	 * @return the template information
	 */
	public String commonLoadTemplateMethod(String _strPath)
	{
		// Holds the raw file bytes as they are read. Every early return gives the empty
		// strURLData.
		byte[] strDecompressedData = null;
		String strURLData = "";
		try
		{
			int result;
			File file = new File(_strPath);
			FileInputStream m_objFileInputStream;

			// For custom index charts whose file exists, the user chooses whether loading replaces
			// the formula. Yes records "Yes". No sets m_bLoadOnCurrentTemplate, hands it to the
			// frame and records "No". Closing the dialog ends the load with an empty result.
			if(m_objMainFrameClass.m_nChartType == GalneTecConstants.CUSTOMINDEXCHARTTYPE)
			{
				if (file.exists())   //true if the file already exists
				{
					result = JOptionPane.showConfirmDialog(null, "Do you want to replace the formula after load template ?","Message", JOptionPane.YES_NO_OPTION);

					if(result == JOptionPane.YES_OPTION)
					{
						m_objMainFrameClass.m_strCustomIndicationNoMessage="Yes";
					}
					if(result == JOptionPane.NO_OPTION)
					{
						m_bLoadOnCurrentTemplate = true;
						m_objMainFrameClass.setCustomChartLoadValue(m_bLoadOnCurrentTemplate);
						m_objMainFrameClass.m_strCustomIndicationNoMessage="No";
					}
					else if(result == JOptionPane.CLOSED_OPTION)
					{
						return strURLData;
					}
				}
			}

			if(!file.exists())
			{
				return strURLData;
			}

			// Only names ending in .tpn or .tpnp are read; any other name shows a message and
			// returns empty.
			if (!file.getName().endsWith(".tpn") && !file.getName().endsWith(".tpnp"))
			{
				JOptionPane.showMessageDialog(m_objMainFrameClass,"Please select only Templates Files(.tpn) or (.tpnp)");
				return strURLData;
			}
			m_objFileInputStream = new FileInputStream(file);
			int nRead = 0;
			byte tempbuf[] = null;
			int nAvailable = 0;
			// Reads while available() reports bytes and appends each chunk to the buffer. A chunk
			// shorter than requested is copied into tempbyte before merging, and the first chunk
			// is kept as tempbuf itself.
			while((nAvailable = m_objFileInputStream.available()) > 0)
			{
				tempbuf = new byte[nAvailable];
				nRead = m_objFileInputStream.read(tempbuf);
				if(nRead > nAvailable)
				{
					throw new BufferOverflowException();
				}
				byte[] tempbyte = null;
				if(nRead < nAvailable)
				{
					tempbyte = new byte[nRead];
					System.arraycopy(tempbuf, 0, tempbyte, 0, nRead);
				}
				else
				{
					tempbyte = tempbuf;
				}
				if(strDecompressedData != null && strDecompressedData.length > 0)
				{
					// Merging allocates old length plus nRead and copies both parts. For example,
					// 100 bytes already held plus 50 read gives a 150-byte array.
					byte tempMerged[] = new byte[strDecompressedData.length + nRead];
					System.arraycopy(strDecompressedData,0,tempMerged, 0,strDecompressedData.length);
					System.arraycopy(tempbyte,0,tempMerged, strDecompressedData.length, nRead);
					strDecompressedData = tempMerged;
				}
				else
				{
					strDecompressedData = tempbuf;
				}
			}
			m_objFileInputStream.close();
		}
		catch(Exception _ex)
		{
			_ex.printStackTrace();
		}

		// Decompression runs after the try block, including when reading threw partway. The result
		// is the decompressed text with surrounding whitespace trimmed, or empty when
		// doDeCompression returns -1.
		CByteArray objProcessedData = new CByteArray();
		if(-1 != ZipMessageCompression.getInstance().doDeCompression(strDecompressedData,objProcessedData))
			strURLData = new String(objProcessedData.get()).trim();

		return strURLData;
	}

	/**
	 * Method is responsible to read the template information from template file
	 * and return it to the calling class
	 * @return of the template information
	 */
	public String loadTemplate()
	{
		// Cleared so the open chooser is rebuilt on each call, with open-mode labels such as
		// openButtonText and lookInLabelText in place of the save ones.
		m_objTemplateFileChooser = null;

		byte[] strDecompressedData = null;
		String strURLData = "";
		try
		{
			if(m_objTemplateFileChooser == null)
			{
				UIManager.put( "FileChooser.cancelButtonText", 	m_objMainFrameClass.getStringToCorrespondingKey("Cancel"));
				UIManager.put( "FileChooser.openButtonText", 		m_objMainFrameClass.getStringToCorrespondingKey("Open") );
				UIManager.put( "FileChooser.fileNameLabelText", 		m_objMainFrameClass.getStringToCorrespondingKey("FileName") );
				UIManager.put( "FileChooser.filesOfTypeLabelText", m_objMainFrameClass.getStringToCorrespondingKey("FilesOfType") );
				UIManager.put( "FileChooser.lookInLabelText", m_objMainFrameClass.getStringToCorrespondingKey("LookIn") );
				UIManager.put( "FileChooser.upFolderToolTipText", m_objMainFrameClass.getStringToCorrespondingKey("UpOneLevel") );
				UIManager.put( "FileChooser.listViewButtonToolTipText", m_objMainFrameClass.getStringToCorrespondingKey("List") );
				UIManager.put( "FileChooser.newFolderToolTipText", m_objMainFrameClass.getStringToCorrespondingKey("CreateNewFolder") );
				UIManager.put( "FileChooser.detailsViewButtonToolTipText", m_objMainFrameClass.getStringToCorrespondingKey("Details") );
				UIManager.put( "FileChooser.homeFolderToolTipText", m_objMainFrameClass.getStringToCorrespondingKey("Desktop") );
				UIManager.put( "FileChooser.openButtonToolTipText", m_objMainFrameClass.getStringToCorrespondingKey("OpenToolTip") );
				UIManager.put( "FileChooser.cancelButtonToolTipText", m_objMainFrameClass.getStringToCorrespondingKey("CancelToolTip") );
				UIManager.put( "FileChooser.directoryOpenButtonText", m_objMainFrameClass.getStringToCorrespondingKey("Open") );
				UIManager.put( "FileChooser.directoryOpenButtonToolTipText", m_objMainFrameClass.getStringToCorrespondingKey("OpenDirectoryToolTip") );

				m_objTemplateFileChooser = new JFileChooser();
				// Filter 0 is always offered, and filter 4 is added first for ticker plant charts;
				// the protection state is not consulted here.
				if(m_objMainFrameClass.m_nChartType == GalneTecConstants.TICKERPLANTCHARTTYPE)
				{
					m_objTemplateFileChooser.addChoosableFileFilter(new ChartFileChooserFilter((short) 4));
				}

				m_objTemplateFileChooser.addChoosableFileFilter(new ChartFileChooserFilter((short) 0));
				m_objTemplateFileChooser.setAcceptAllFileFilterUsed(false);
				m_objTemplateFileChooser.setDialogTitle(m_objMainFrameClass.getStringToCorrespondingKey("Open"));
				setFileChooserFont(m_objTemplateFileChooser.getComponents());
			}

			// A result other than 0 (approval) returns the empty string without touching any file.
			if(m_objTemplateFileChooser.showOpenDialog(m_objMainFrameClass.getRootPane()) != 0)
			{
				return strURLData;
			}

			File file = m_objTemplateFileChooser.getSelectedFile();
			int result;
			// Same replace-formula prompt and flag handling as in commonLoadTemplateMethod,
			// applied to the chosen file.
			if(m_objMainFrameClass.m_nChartType == GalneTecConstants.CUSTOMINDEXCHARTTYPE)
			{
				if (file.exists())   //true if the file already exists
				{
					result = JOptionPane.showConfirmDialog(null, "Do you want to replace the formula after load template ?","Message", JOptionPane.YES_NO_OPTION);

					if(result == JOptionPane.YES_OPTION)
					{
						m_objMainFrameClass.m_strCustomIndicationNoMessage="Yes";
					}
					if(result == JOptionPane.NO_OPTION)
					{
						m_bLoadOnCurrentTemplate = true;
						m_objMainFrameClass.setCustomChartLoadValue(m_bLoadOnCurrentTemplate);
						m_objMainFrameClass.m_strCustomIndicationNoMessage="No";

					}
					else if(result == JOptionPane.CLOSED_OPTION)
					{
						return strURLData;
					}
				}
			}

			if(!file.exists())
			{
				return strURLData;
			}

			if (!file.getName().endsWith(".tpn") && !file.getName().endsWith(".tpnp"))
			{
				JOptionPane.showMessageDialog(m_objMainFrameClass,"Please select only Templates Files(.tpn) or (.tpnp)");
				return strURLData;
			}

			// Same chunked read as in commonLoadTemplateMethod, with i holding the bytes read and
			// temp the bytes available.
			FileInputStream m_objFileInputStream = new FileInputStream(file);
			int i = 0;
			byte tempbuf[] = null;
			int temp = 0;
			while((temp = m_objFileInputStream.available()) > 0)
			{
				tempbuf = new byte[temp];
				i = m_objFileInputStream.read(tempbuf);
				if(i > temp)
				{
					throw new BufferOverflowException();
				}
				byte[] tempbyte = null;
				if(i < temp)
				{
					tempbyte = new byte[i];
					System.arraycopy(tempbuf, 0, tempbyte, 0, i);
				}
				else
				{
					tempbyte = tempbuf;
				}

				if(strDecompressedData != null && strDecompressedData.length > 0)
				{
					byte tempMerged[] = new byte[strDecompressedData.length + i];
					System.arraycopy(strDecompressedData,0,tempMerged, 0,strDecompressedData.length);
					System.arraycopy(tempbyte,0,tempMerged, strDecompressedData.length, i);
					strDecompressedData = tempMerged;
				}
				else
				{
					strDecompressedData = tempbuf;
				}
			}

			m_objFileInputStream.close();
		}
		catch(Exception _ex)
		{
			_ex.printStackTrace();
		}
		// The text is produced from whatever bytes were gathered, even after an exception inside
		// the try block.
		CByteArray objProcessedData = new CByteArray();
		if(-1 != ZipMessageCompression.getInstance().doDeCompression(strDecompressedData,objProcessedData))
				strURLData = new String(objProcessedData.get()).trim();

		return strURLData;
	}

	/**
	 * Method responsible for saving a snapshot of the current Chart as a PNG file
	 * @param bufferedImage that needs to be saved
	 */
	public void printSnapshot(BufferedImage bufferedImage)
	{
		// Rebuilt on each call with filter 1 as the only choice.
		m_objPrintFileChooser = null;

		if(bufferedImage == null)
		{
			return;
		}

		String strFileName = null;

		try
		{
			if (m_objPrintFileChooser == null)
			{
				UIManager.put( "FileChooser.cancelButtonText", 	m_objMainFrameClass.getStringToCorrespondingKey("Cancel"));
				UIManager.put( "FileChooser.saveButtonText", 		m_objMainFrameClass.getStringToCorrespondingKey("Save") );
				UIManager.put( "FileChooser.fileNameLabelText", 		m_objMainFrameClass.getStringToCorrespondingKey("FileName") );
				UIManager.put( "FileChooser.filesOfTypeLabelText", m_objMainFrameClass.getStringToCorrespondingKey("FilesOfType") );
				UIManager.put( "FileChooser.saveInLabelText", m_objMainFrameClass.getStringToCorrespondingKey("SaveIn") );
				UIManager.put( "FileChooser.upFolderToolTipText", m_objMainFrameClass.getStringToCorrespondingKey("UpOneLevel") );
				UIManager.put( "FileChooser.listViewButtonToolTipText", m_objMainFrameClass.getStringToCorrespondingKey("List") );
				UIManager.put( "FileChooser.newFolderToolTipText", m_objMainFrameClass.getStringToCorrespondingKey("CreateNewFolder") );
				UIManager.put( "FileChooser.detailsViewButtonToolTipText", m_objMainFrameClass.getStringToCorrespondingKey("Details") );
				UIManager.put( "FileChooser.homeFolderToolTipText", m_objMainFrameClass.getStringToCorrespondingKey("Desktop") );
				UIManager.put( "FileChooser.saveButtonToolTipText", m_objMainFrameClass.getStringToCorrespondingKey("SaveToolTip") );
				UIManager.put( "FileChooser.cancelButtonToolTipText", m_objMainFrameClass.getStringToCorrespondingKey("CancelToolTip") );
				UIManager.put( "FileChooser.directoryOpenButtonText", m_objMainFrameClass.getStringToCorrespondingKey("Open") );
				UIManager.put( "FileChooser.directoryOpenButtonToolTipText", m_objMainFrameClass.getStringToCorrespondingKey("OpenDirectoryToolTip") );

				m_objPrintFileChooser = new JFileChooser();
				m_objPrintFileChooser.addChoosableFileFilter(new ChartFileChooserFilter((short) 1));
				m_objPrintFileChooser.setAcceptAllFileFilterUsed(false);
				m_objPrintFileChooser.setDialogTitle(m_objMainFrameClass.getStringToCorrespondingKey("Save"));
				setFileChooserFont(m_objPrintFileChooser.getComponents());
			}

			// The default name follows the same symbol and type-of-data rule as saveTemplate.
			String strTemp = m_objInstrumentConfiguration.m_strSymbol;
			if(strTemp.indexOf("<SYMBOL>")!=-1)
			{
				strTemp=strTemp.split("<SYMBOL>")[0];
			}
			m_objPrintFileChooser.setSelectedFile(new File(strTemp+"_"+m_objMainFrameClass.getTypeOfData()[0]+"_"+m_objMainFrameClass.getTypeOfData()[1]));

			if(m_objPrintFileChooser.showSaveDialog(m_objMainFrameClass.getRootPane()) != 0 )
			{
				return;
			}

			strFileName = m_objPrintFileChooser.getSelectedFile().getPath();
			String fName = m_objPrintFileChooser.getName(m_objPrintFileChooser.getSelectedFile());

			// Every ".png" in the path is removed and one is appended, so both "shot" and
			// "shot.png" end up as "shot.png".
			if(strFileName.contains(".png"))
			{
				strFileName = strFileName.replace(".png", "");
			}

			File fileObject = new File(strFileName+".png");

			// The prompt defaults to No, and any answer but Yes (0) leaves the existing image in
			// place.
			if(fileObject.isFile())
			{
				int result;
				Object[] options = {m_objMainFrameClass.getStringToCorrespondingKey("Yes"), m_objMainFrameClass.getStringToCorrespondingKey("No")};
				result = JOptionPane.showOptionDialog(m_objMainFrameClass, m_objMainFrameClass.getStringToCorrespondingKey("TheFile")+" "+fName+" .png "+m_objMainFrameClass.getStringToCorrespondingKey("AlreadyExists")+"\n"+m_objMainFrameClass.getStringToCorrespondingKey("WantToReplaceExistingFile"), m_objMainFrameClass.getStringToCorrespondingKey("SaveImage"), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE, null, options, options[1]);

				if(result != 0)
				{
					return;
				}
			}

			FileOutputStream m_objFOStream = new FileOutputStream(fileObject);
			// ImageIO encodes the image as PNG into the open stream; its boolean return value is
			// not checked.
			ImageIO.write(bufferedImage, "png", m_objFOStream);
			m_objFOStream.close();

		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Method will call when user wants export data
	 * @param strArrData 2D array of string data to be used for export
	 * @param nReportType chart specific
	 */
	public void exportData(String[][] strArrData, int nReportType)
	{
		// The dialog code here sits outside the try block, so an exception from the chooser or the
		// symbol lookup reaches the caller; only the writing is guarded.
		m_objExportDataFileChooser = null;

		if(strArrData == null)
		{
			return;
		}

		String strFileName = null;

		if (m_objExportDataFileChooser == null)
		{

			UIManager.put( "FileChooser.cancelButtonText", 	m_objMainFrameClass.getStringToCorrespondingKey("Cancel"));
			UIManager.put( "FileChooser.saveButtonText", 		m_objMainFrameClass.getStringToCorrespondingKey("Save") );
			UIManager.put( "FileChooser.fileNameLabelText", 		m_objMainFrameClass.getStringToCorrespondingKey("FileName") );
			UIManager.put( "FileChooser.filesOfTypeLabelText", m_objMainFrameClass.getStringToCorrespondingKey("FilesOfType") );
			UIManager.put( "FileChooser.saveInLabelText", m_objMainFrameClass.getStringToCorrespondingKey("SaveIn") );
			UIManager.put( "FileChooser.upFolderToolTipText", m_objMainFrameClass.getStringToCorrespondingKey("UpOneLevel") );
			UIManager.put( "FileChooser.listViewButtonToolTipText", m_objMainFrameClass.getStringToCorrespondingKey("List") );
			UIManager.put( "FileChooser.newFolderToolTipText", m_objMainFrameClass.getStringToCorrespondingKey("CreateNewFolder") );
			UIManager.put( "FileChooser.detailsViewButtonToolTipText", m_objMainFrameClass.getStringToCorrespondingKey("Details") );
			UIManager.put( "FileChooser.homeFolderToolTipText", m_objMainFrameClass.getStringToCorrespondingKey("Desktop") );
			UIManager.put( "FileChooser.saveButtonToolTipText", m_objMainFrameClass.getStringToCorrespondingKey("SaveToolTip") );
			UIManager.put( "FileChooser.cancelButtonToolTipText", m_objMainFrameClass.getStringToCorrespondingKey("CancelToolTip") );
			UIManager.put( "FileChooser.directoryOpenButtonText", m_objMainFrameClass.getStringToCorrespondingKey("Open") );
			UIManager.put( "FileChooser.directoryOpenButtonToolTipText", m_objMainFrameClass.getStringToCorrespondingKey("OpenDirectoryToolTip") );

			m_objExportDataFileChooser = new JFileChooser();
			m_objExportDataFileChooser.addChoosableFileFilter(new ChartFileChooserFilter((short) 2));
			m_objExportDataFileChooser.setAcceptAllFileFilterUsed(false);
			m_objExportDataFileChooser.setDialogTitle(m_objMainFrameClass.getStringToCorrespondingKey("Save"));
			setFileChooserFont(m_objExportDataFileChooser.getComponents());
		}
		String strTemp = m_objInstrumentConfiguration.m_strSymbol;
		if(strTemp.indexOf("<SYMBOL>")!=-1)
		{
			strTemp=strTemp.split("<SYMBOL>")[0];
		}

		String strFile = strTemp;

		// Report type 1 gives "Detailed Report_<back test name>_<symbol>". For example, back test
		// "MA" with symbol "ABC" gives "Detailed Report_MA_ABC". Any other type uses the symbol
		// alone.
		if(1 == nReportType)
		{
			strFile = "Detailed Report"+"_"+m_objMainFrameClass.getBackTestName()+"_"+strTemp;
		}
		m_objExportDataFileChooser.setSelectedFile(new File(strFile));
		if(m_objExportDataFileChooser.showSaveDialog(m_objMainFrameClass.getRootPane()) != 0 )
		{
			return;
		}

		strFileName = m_objExportDataFileChooser.getSelectedFile().getPath();
		String fName = m_objExportDataFileChooser.getName(m_objExportDataFileChooser.getSelectedFile());

		// Every ".csv" in the path is removed and one is appended, so the file always ends in
		// .csv.
		if(strFileName.contains(".csv"))
		{
			strFileName = strFileName.replace(".csv", "");
		}

		File fileObject = new File(strFileName+".csv");

		if(fileObject.isFile())
		{
			int result;
			Object[] options = {m_objMainFrameClass.getStringToCorrespondingKey("Yes"), m_objMainFrameClass.getStringToCorrespondingKey("No")};
			// This overwrite prompt reuses the "SaveTemplate" key for its title.
			result = JOptionPane.showOptionDialog(m_objMainFrameClass, m_objMainFrameClass.getStringToCorrespondingKey("TheFile")+" "+fName+".csv"+" \n"+m_objMainFrameClass.getStringToCorrespondingKey("AlreadyExists")+"\n"+m_objMainFrameClass.getStringToCorrespondingKey("WantToReplaceExistingFile"), m_objMainFrameClass.getStringToCorrespondingKey("SaveTemplate"), JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE, null, options, options[1]);
			if(result != 0)
			{
				return;
			}
		}

		try
		{
			// Create file
			FileOutputStream m_objFOStream = new FileOutputStream(fileObject);

			// Each row becomes its cells, each followed by a comma, then a newline, so
			// {"Date","Close"} writes "Date,Close,\n". Cells are neither quoted nor escaped, a
			// null cell writes "null", an empty row writes a bare newline, and the bytes use the
			// platform default charset.
			for (int i = 0; i < strArrData.length; i++)
			{
				String strTemp1 = "";
				for (int j = 0; j < strArrData[i].length; j++)
				{
					strTemp1 = strTemp1 + strArrData[i][j] + ",";
				}
				m_objFOStream.write((strTemp1 + "\n").getBytes());
			}
			m_objFOStream.close();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Walks the component tree depth-first, recursing into each Container before setting its own
	 * font, so nested labels, lists and buttons all get m_objFont. A setFont that throws on one
	 * component is ignored and the walk goes on. An empty array does nothing; comp must not be
	 * null.
	 */
	public void setFileChooserFont(Component[] comp)
	{
		for(int i = 0; i < comp.length; i++)
		{
			if(comp[i] instanceof Container)
			{
				setFileChooserFont(((Container)comp[i]).getComponents());
			}
			try
			{
			  comp[i].setFont(m_objFont);
			}
			catch(Exception e)
			{}
		}
	}
}
