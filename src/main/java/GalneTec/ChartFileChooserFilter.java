/*
 * Restricts a Swing file chooser to folders plus files whose lower-cased name ends in one
 * extension, chosen by the kind code passed at construction; accept and getDescription switch on
 * that same code, so an unlisted code shows every file under the label "All Files".
 */
package GalneTec;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Swing file filter that accepts files by extension, chosen by one of the file chooser kinds in
 * GalneTecConstants.
 */
public class ChartFileChooserFilter extends FileFilter
{
	/**
	 * Overwritten by the public constructor, the only constructor that returns normally.
	 */
	private short m_nFileChooserType = -1;

	@SuppressWarnings("unused")
	private ChartFileChooserFilter() throws UnsupportedOperationException
	{
		// Reaching this throws, so every filter carries an explicit kind code.
		throw new java.lang.UnsupportedOperationException();
	}

	public ChartFileChooserFilter(short fileChooserType)
	{
		m_nFileChooserType = fileChooserType;
	}

	public boolean accept(File file)
	{
		// Folders pass whatever the kind, so the user can still browse into them.
		if (file.isDirectory())
		{
			return true;
		}

		switch (m_nFileChooserType)
		{
			case GalneTecConstants.TEMPLATE_FILE_CHOOSER:
			{
				// Lower-casing first makes the test case-insensitive: "Layout.TPN" passes, while
				// "a.tpnp" fails here because it ends in "pnp".
				return file.getName().toLowerCase().endsWith(".tpn");
			}
			case GalneTecConstants.PRINT_FILE_CHOOSER:
			{
				return file.getName().toLowerCase().endsWith(".png");
			}
			case GalneTecConstants.EXPORT_DATA_FILE_CHOOSER:
			{
				return file.getName().toLowerCase().endsWith(".csv");
			}
			case GalneTecConstants.ALERT_SOUND_FILE_EXTENTION:
			{
				return file.getName().toLowerCase().endsWith(".wav");
			}
			case GalneTecConstants.PROTECTTEMPLATE_FILE_CHOOSER:
			{
				return file.getName().toLowerCase().endsWith(".tpnp");
			}
			default:
				return true;
		}
	}

	public String getDescription()
	{
		switch (m_nFileChooserType)
		{
			case GalneTecConstants.TEMPLATE_FILE_CHOOSER:
			{
				return "*.tpn";
			}
			case GalneTecConstants.PRINT_FILE_CHOOSER:
			{
				return "*.png";
			}
			case GalneTecConstants.EXPORT_DATA_FILE_CHOOSER:
			{
				return "*.csv";
			}
			case GalneTecConstants.ALERT_SOUND_FILE_EXTENTION:
			{
				return "*.wav";
			}
			case GalneTecConstants.PROTECTTEMPLATE_FILE_CHOOSER:
			{
				return "*.tpnp";

			}
			default:
				return "All Files";
		}
	}
}
