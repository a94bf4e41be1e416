/*
 * Holds the shared string constants of the app: the request parameter names, string codes for
 * property categories and types, the server base address and the endpoint URLs built from it. It
 * also has one helper that broadcasts a text message under a fixed action. The URLs are plain
 * concatenations fixed when the class initializes, and the parameter-name constants are used
 * directly as keys in search requests.
 */
package constants;

import android.content.Context;
import android.content.Intent;

public class AppConstants {

	public static final String Porperties_URL = null;

	/**
	 * These are parameter names, not values, and several hold the same text: floorType and
	 * FLOORTYPE are both "floorType", bedroomType and BEDROOM_TYPE are both "bedRoomType", and
	 * locationName and LOCATION_NAME are both "locationName". Either constant therefore produces
	 * the same request key. FLOOR_TYPE differs from them and is "floor".
	 */
	public static String furnishType = "furnishType";
	public static String floorType = "floorType";
	public static String unit = "unit";

	public static String Name = "name";
	public static String Email = "email";
	public static String CITY = "city";
	public static String LOCATION_NAME = "locationName";

	public static String Mobile = "mobile";
	public static String Password = "password";
	public static String CompanyName = "companyName";
	public static String Website = "website";
	/**
	 * Property-type codes are kept as strings so they compare with equals and can be sent
	 * unchanged as request values. The numbers are not declared in order, and "6" is WAREHOUSE.
	 */
	public static String OFFICE_ID = "1";
	public static String SHOP_ID = "2";
	public static String FACTORY_ID = "3";
	public static String INDUSTRIAL_LAND = "4";
	public static String INSTITUTIONAL_COMMERCIAL = "5";
	public static String AGRICULTURAL = "7";
	public static String INSTITUTIONAL_BUILDING = "8";
	public static String WAREHOUSE = "6";
	public static String MULTISTOREY = "9";
	public static String FARMHOUSE = "10";
	public static String INDEPENDENT_FLOOR = "11";
	public static String INDEPENDENT_HOUSE = "12";
	public static String PLOT = "13";
	public static String SERVICED_APARTMENT = "14";
	/**
	 * The category codes reuse digits from the type codes ("2" also equals SHOP_ID, "1" also
	 * equals OFFICE_ID). Compare a value only against constants of the field it came from.
	 */
	public static String RESIDENTIAL = "2";
	public static String COMMERCIAL = "1";
	public static String PLOT_TYPE = "plotType";
	public static String PROPERTY_TYPE = "propertyType";
	public static String SERVICE_TYPE = "serviceType";
	public static String BEDROOM_TYPE = "bedRoomType";
	public static String FLOOR_TYPE = "floor";
	public static String MIN_AREA = "minArea";
	public static String MAXAREA = "maxArea";
	public static String FLOORTYPE = "floorType";
	public static String AMOUNT_FROM = "amountFrom";
	public static String AMOUNT_TO = "amountTo";
	public static String bedroomType = "bedRoomType";
	public static String locationName = "locationName";
	public static String CURRENT_PASSWORD = "currentPassword";
	public static String NEW_PASSWORD = "newPassword";
	public static String USER_ID = "userId";
	public static String PROPERTY_ID = "propertyId";
	public static String CONFORM_PASSWORD = "confirmPassword";

	// //////////////////////Database/////////////////////////////
	public static String DATABASENAME = "//data/data/com.welvaria/welvaria.db4o";

	// ********************** url
	// ******************************************

	public static String SERVER = System.getProperty("welvaria.server", "https://203.0.113.10");

	/**
	 * Each endpoint is SERVER plus a fixed path, joined once at class initialization. Reassigning
	 * SERVER afterwards does not change these strings. Some paths end in a slash and others do
	 * not, so the exact text here is what gets requested.
	 */
	public static String SignUp_URL = SERVER + "/welvaria/webServices/api/signUp";
	public static String login_URL = SERVER + "/welvaria/webServices/api/login";

	public static String CHANGE_PASSWORD = SERVER + "/welvaria/webServices/api/changePassword";
	public static String LOCATION_URL = SERVER + "/welvaria/webServices/api/location";
	public static String PROECT_URL = SERVER + "/welvaria/webServices/api/locationService";
	public static String DETAILS_URL = SERVER + "/welvaria/webServices/api/propertyDetails";
	public static String EDIT_PROFILE_URL = SERVER + "/welvaria/webServices/api/editProfile";

	public static String FEEDBACK_URL = SERVER + "/welvaria/webServices/api/addReport";
	public static String GETPROPERTYLISTTBYQUICKSEARCH_URL = SERVER + "/welvaria/webServices/api/getPropertyListByqickSearch/";
	public static String LOGOUT_URL = SERVER + "/welvaria/webServices/api/logout";
	public static String VERIFYOTP_URL = SERVER + "/welvaria/webServices/api/verifyOTP";
	public static String RESETPASSWORD_URL = SERVER + "/welvaria/webServices/api/resetPassword/";
	public static String VerifyEmail_URL = SERVER + "/welvaria/webServices/api/verifyEmail/";
	public static String FORGETPASSWORD_URL = SERVER + "/welvaria/webServices/api/forgotPassword/";
	public static String UPDATEOldRegId_URL = SERVER + "/welvaria/webServices/api/updateOldRegId/";
	public static String ViewProperty_URL = SERVER + "/welvaria/webServices/api/viewProperty";
	public static String RESENDOTP_URL = SERVER + "/welvaria/webServices/api/reSendOTP/";
	public static String GET_City_URL = SERVER + "/welvaria/webServices/api/getCity/";

	// ******************************GCM PARAMETERS**********************************//
	/**
	 * Display_Message_Action: is used for declaring "com.codecube.welvaria.gcm"
	 * name
	 */
	public static final String DISPLAY_MESSAGE_ACTION = "com.codecube.welvaria.gcm";

	/**
	 * This is the intent extra key under which displayMessage stores its text. A receiver for
	 * DISPLAY_MESSAGE_ACTION must read the message back with this same key.
	 */
	public static final String EXTRA_MESSAGE = "message";

	/**
	 * Sends an implicit broadcast with action DISPLAY_MESSAGE_ACTION that carries the message.
	 * Only receivers registered for that action get it.
	 */
	public static void displayMessage(Context context, String message) {
		Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
		intent.putExtra(EXTRA_MESSAGE, message);
		context.sendBroadcast(intent);
	}

}
