package utils;

/**
 * All constant values used in application .
 *
 */
public class Constants {

	public static final String Userid ="YOUR_USER_ID";
	public static final String Password ="YOUR_PASSWORD";
	public static final String getVoterSlipMethodName = "getVoterSlipInTeluguULB";
	public static final String SOAP_URL = "https://voterslip.example/VoterSlipServiceImplPort?wsdl";
	public static final String NameSpace = "http://service.in/";
	/**
	 * These three are mutable static fields shared across the app, and any class can overwrite
	 * them.
	 */
	public static String EPIC_NO = "";
	public static String DIST_ID = "";
	public static String finalStatus = "";


	/**
	 * If you want to change logging level, change the log level constant here.
	 * Use constants defined in {@link CGGLog} class.
	 */
	public static int LOG_LEVEL = CGGLog.ERROR;


}
