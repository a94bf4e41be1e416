/*
 * isOnline treats a device with no active network as offline. showAlert shows a message whose OK
 * button only dismisses it. showAlert1 shows a message that cannot be cancelled; its OK clears the
 * stored user id, login flag and device id, then starts LoginActivity in a fresh task.
 */
package constants;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.welvaria.LoginActivity;

/**
 * Network check and the app's plain alerts.
 */
public class CommonMethod {

	public static boolean isOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// With no active network the call returns null, so info is checked first; a network that
		// exists but is not yet connected counts as offline.
		return info != null && info.isConnected();
	}

	public static void showAlert(String message, Context context) {
		new AlertDialog.Builder(context).setMessage(message)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

	/**
	 * For the reply that the account now runs on another device: OK clears the login, as the
	 * menu's Log Out does, and opens LoginActivity.
	 */
	public static void showAlert1(String message, final Context context) {
		// With setCancelable(false), neither back nor a tap outside closes the dialog, so the only
		// way out is OK and its logout.
		new AlertDialog.Builder(context).setCancelable(false).setMessage(message)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						MyPreferences.getActiveInstance(context).setuserid("");
						MyPreferences.getActiveInstance(context).setIsLoggedIn(false);
						MyPreferences.getActiveInstance(context).setdeviceId("");
						Intent intent = new Intent(context, LoginActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
						if (context instanceof Activity) {
							((Activity) context).finish();
						}
					}
				}).show();
	}
}
