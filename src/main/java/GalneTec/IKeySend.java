/*
 * Declares four callbacks that receive a key, an alert ID or a message string.
 */
package GalneTec;

public interface IKeySend {
	public void sendKey(String p_strKey);
	public void backTestSignals(String p_strKey);
	public void priceorVolumeAlert(String p_strKey,String p_strAlertId);
	public void showHidePanel(String p_strMsg);
}
