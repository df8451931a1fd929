package GalneTec;

/**
 * Sends the text of the chart's data window (the values under the mouse, or of the last live
 * tick) to a program on the user's desktop. TGraph.commonDataWindowMessage calls it with
 * bSendMessage true after a live tick and false when the mouse moves.
 */
public abstract class CCommonWindowDataSend
{
	/**
	 * strData is the data window's text; bSendMessage is true after a live tick and false on mouse
	 * movement.
	 */
	public abstract void sendData(boolean bSendMessage, String strData);
}
