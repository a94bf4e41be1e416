/*
 * Wraps the app's default SharedPreferences to store the user's session and profile values under
 * fixed keys. Each setter opens an editor, writes one value and commits it; each getter returns ""
 * or false when nothing has been stored. getActiveInstance keeps one shared instance, created from
 * the first context it receives. Other classes read the stored user id and device id from here to
 * send them with requests.
 */
package constants;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class MyPreferences {
	private SharedPreferences mPreferences;
	/**
	 * Reassigned by every setter and used only between that setter's edit() and commit().
	 */
	private SharedPreferences.Editor editor;
	/**
	 * Stays null until the first getActiveInstance call creates the shared instance.
	 */
	private static MyPreferences preferences = null;
	/**
	 * These fields hold storage keys, not values. Changing a key's text leaves values saved under
	 * the old key unreadable.
	 */
	private String isLogedIn = "isLogedIn";
	private String isdisclimer = "isdisclimer";
	private String deviceId = "deviceId", userName = "userName";

	private String email = "email";
	private String phone = "phone";
	private String userid = "userId";
	private String userImage = "userImage";
	private String companyName = "companyName", website = "website";

	/**
	 * Uses the default preferences file for the context's package. An instance built directly here
	 * reads and writes the same data as the shared instance.
	 */
	public MyPreferences(Context context) {
		setmPreferences(PreferenceManager.getDefaultSharedPreferences(context));
	}

	public String getuserid() {
		// Returns "" when no id was stored, and that "" is then sent as the userId parameter.
		return mPreferences.getString(userid, "");
	}

	public void setcompanyName(String companyName1) {
		editor = mPreferences.edit();
		editor.putString(companyName, companyName1);
		// commit() writes the change to storage before it returns, on the calling thread.
		editor.commit();
	}

	public String getcompanyName() {
		return mPreferences.getString(companyName, "");
	}

	public void setwebsite(String website1) {
		editor = mPreferences.edit();
		editor.putString(website, website1);
		editor.commit();
	}

	public String getwebsite() {
		return mPreferences.getString(website, "");
	}

	public void setdeviceId(String regId) {
		editor = mPreferences.edit();
		editor.putString(deviceId, regId);
		editor.commit();
	}

	public String getdeviceId() {
		// This value is sent as "regId" in search requests.
		return mPreferences.getString(deviceId, "");
	}

	public void setuserid(String userid1) {
		editor = mPreferences.edit();
		editor.putString(userid, userid1);
		editor.commit();
	}

	/**
	 * @return the email
	 */
	public String getEmail() {
		return mPreferences.getString(email, "");
	}

	/**
	 * @param email1
	 *            the email to set
	 */
	public void setEmail(String email1) {
		editor = mPreferences.edit();
		editor.putString(email, email1);
		editor.commit();
	}

	/**
	 * @return the userImage
	 */
	public String getuserImage() {
		return mPreferences.getString(userImage, "");
	}

	/**
	 * @param userImage1
	 *            the userImage to set
	 */
	public void setuserImage(String userImage1) {
		editor = mPreferences.edit();
		editor.putString(userImage, userImage1);
		editor.commit();
	}

	/**
	 * @return the phone
	 */
	public String getphone() {
		return mPreferences.getString(phone, "");
	}

	/**
	 * @param phone1
	 *            the phone to set
	 */
	public void setphone(String phone1) {
		editor = mPreferences.edit();
		editor.putString(phone, phone1);
		editor.commit();
	}

	/**
	 * @return the userName
	 */
	public String getName() {
		return mPreferences.getString(userName, "");
	}

	/**
	 * @param userName1
	 *            the userName to set
	 */
	public void setName(String userName1) {
		editor = mPreferences.edit();
		editor.putString(userName, userName1);
		editor.commit();
	}

	/**
	 * @return the isLogedIn
	 */
	public boolean getIsLoggedIn() {
		// Returns false until setIsLoggedIn(true) has been committed.
		return mPreferences.getBoolean(isLogedIn, false);
	}

	/**
	 * @param isLoggedin1
	 *            the isLoggedin to set
	 */
	public void setIsLoggedIn(boolean isLoggedin1) {
		editor = mPreferences.edit();
		editor.putBoolean(isLogedIn, isLoggedin1);
		editor.commit();
	}

	/**
	 * @return the isdisclimer
	 */
	public boolean getIsisdisclimer() {
		// Returns false until the flag has been stored as true.
		return mPreferences.getBoolean(isdisclimer, false);
	}

	/**
	 * @param isdisclimer1
	 *            the isdisclimer to set
	 */
	public void setIsisdisclimer(boolean isdisclimer1) {
		editor = mPreferences.edit();
		editor.putBoolean(isdisclimer, isdisclimer1);
		editor.commit();
	}

	/**
	 * @return the mPreferences
	 */
	public SharedPreferences getmPreferences() {
		return mPreferences;
	}

	/**
	 * @param mPreferences
	 *            the mPreferences to set
	 */
	public void setmPreferences(SharedPreferences mPreferences) {
		// Replacing this redirects every later get and set to the new preferences object.
		this.mPreferences = mPreferences;
	}

	/**
	 * Only the first call's context is used. Later calls ignore ctx and return the cached
	 * instance.
	 */
	public static MyPreferences getActiveInstance(Context ctx) {
		if (preferences == null)
			preferences = new MyPreferences(ctx);
		return preferences;
	}
}
