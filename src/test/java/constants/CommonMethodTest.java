/*
 * Checks that CommonMethod.isOnline reports true while Robolectric's connectivity manager has its
 * default active network, and false once that network is set to null.
 */
package constants;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.robolectric.RuntimeEnvironment;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonMethodTest {

	@Test
	public void isOnlineFollowsTheNetwork() {
		Context context = RuntimeEnvironment.getApplication();
		assertTrue(CommonMethod.isOnline(context));
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Clearing the active network info is how the test makes the device offline.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(CommonMethod.isOnline(context));
	}
}
