/*
 * Holds app-wide constants and mutable static state: tab titles, a chain of web-service URLs,
 * service and UI status flags, a font size and a download error message. The fields are public and
 * non-final, so any code can read or reassign them, and every reader sees the same values.
 */
package in.org.caltevio.socialwork;

public class AppConstants {
	public static final int	NOTIFY_ME_ID						= 9014;

	/**
	 * ALL TAB NAMES.
	 */
	public static String	INDEX_TAB							= "Index";
	public static String	EXPLANATION_TAB						= "Explanation";
	public static String	SEARCH_TAB							= "Contact Us";
	public static String	WORDS_TAB							= "Words";
	public static String	RECENT_TAB							= "Recent";

	public static String	URL_BASE_							= "http://glossary.example";

	public static String	IMAGE_URL							= URL_BASE_ + BuildConfig.decodeString("");

	/**
	 * Each URL from here down extends one declared above it, so these lines must keep their order
	 * for the chain to build.
	 */
	public static String	URL_WEB_SWG_LOCATION_				= URL_BASE_ + net.sqlcipher.R.D("");

	public static String	URL_WEB_SERVICE_LOCATION_			= URL_WEB_SWG_LOCATION_ + BuildConfig.decodeString("");

	public static String	URL_WEB_SERVICE_SWG_ASMX_LOCATION	= URL_WEB_SERVICE_LOCATION_ + net.sqlcipher.R.D("");

	public static String	URL_CRASH_REPORT_					= URL_WEB_SWG_LOCATION_ + BuildConfig.decodeString("");

	public static String	URL_NETWORK_SERVICE_				= URL_WEB_SERVICE_LOCATION_ + net.sqlcipher.R.D("");

	public static String	URL_APP_INFO_SERVICE_				= URL_WEB_SERVICE_LOCATION_ + BuildConfig.decodeString("");

	/**
	 * These status flags start false and are shared by every reader of this class.
	 */
	public static boolean	IS_STARTED_SERVICE					= false;

	public static boolean	IS_SERVICE_STARTED_WEB_THREAD		= false;
	public static boolean	IS_LIVE_UI							= false;
	public static String	INTERNET_STATUS_WEBSERVICE_RESULST	= "";

	public static int		EXPLANATION_FONT_SIZE				= -1;

	public static String	DOWNLOAD_ERROR_MESSAGE_TRY_AGAIN_AFTER_SOMETIME	= "Download Error.\nCheck Internet Status.\nTry Again After Sometime...";
	/** Word And Line Number Splitter. */
	public static String	WORD_LINE_NUMBER_SPLITTER			= "";

}
