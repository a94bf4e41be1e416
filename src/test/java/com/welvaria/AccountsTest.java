/*
 * Drives the account screens under Robolectric against a local test server started once for the
 * class; the preferences are reset before each test. Tests click through real activities, and each
 * step waits with TestServer.await until a toast, a stored value or a started activity appears
 * before going on. follow then builds the next screen from the captured Intent, so a flow
 * continues screen by screen. Verification codes are read from the server by user id, and register
 * creates users directly over HTTP, so later tests can start at login.
 */
package com.welvaria;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import constants.AppConstants;
import constants.MyPreferences;

/** Sign-up, log-in and password screens, run against the web-service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

	private MyPreferences prefs;

	@BeforeClass
	public static void server() throws Exception {
		TestServer.start();
	}

	@Before
	public void freshPreferences() {
		prefs = TestServer.freshPreferences();
	}

	/**
	 * The splash target depends first on the login flag, then on the disclaimer: logged in goes to
	 * MainActivity, logged out without acceptance goes to the disclaimer, and accepting it sets
	 * the flag, so the next splash goes to SigLogActivity.
	 */
	@Test
	public void splashRoutesByLoginAndDisclaimer() {
		prefs.setIsLoggedIn(true);
		assertEquals(MainActivity.class.getName(), splashTarget());
		prefs.setIsLoggedIn(false);
		assertEquals(DisclaimerWebview.class.getName(), splashTarget());

		DisclaimerWebview disclaimer = start(DisclaimerWebview.class, null);
		disclaimer.findViewById(R.id.btn_accept).performClick();
		assertNext(disclaimer, SigLogActivity.class);
		assertTrue(prefs.getIsisdisclimer());
		assertEquals(SigLogActivity.class.getName(), splashTarget());
	}

	@Test
	public void signUpVerifiesTheResentCodeAndEndsAtTheProfile() throws Exception {
		SigLogActivity siglog = start(SigLogActivity.class, null);
		siglog.findViewById(R.id.btn_sign).performClick();
		SignupActivity signup = follow(siglog, SignupActivity.class);

		signup.findViewById(R.id.tv_termsofservice).performClick();
		WebView terms = (WebView) follow(signup, ShowWebView.class).findViewById(R.id.webview);
		assertEquals("http://propertyapp.example/mobileapp/page/terms-and-conditions",
				shadowOf(terms).getLastLoadedUrl());

		String id = unique();
		// The mixed-case, hyphenated address checks that the email is accepted and then shown back
		// exactly as typed.
		fillSignup(signup, "Asha Rao", "asha" + id + "@Mail-2.example.in", id, "secret1", "secret1");
		type(signup, R.id.et_website, "asha.example");
		signup.findViewById(R.id.btn).performClick();
		EmailVerificationActivity made = follow(signup, EmailVerificationActivity.class);
		assertTrue(text(made, R.id.tv_message).contains("asha" + id + "@Mail-2.example.in"));

		made.findViewById(R.id.btn_continue).performClick();
		Mobile_VerificationActivity verify = follow(made, Mobile_VerificationActivity.class);
		// The first code has to exist before the resend, so the wait below can tell when the
		// server has issued a different one, which is then the code typed in.
		String first = code(prefs.getuserid());
		verify.findViewById(R.id.tv_resend).performClick();
		TestServer.await(() -> !first.equals(TestServer.lastCode(prefs.getuserid())));
		typeCode(verify, TestServer.lastCode(prefs.getuserid()));
		ProfileActivity profile = follow(verify, ProfileActivity.class);
		assertEquals("Asha Rao", text(profile, R.id.et_name));
		assertEquals("asha.example", text(profile, R.id.et_website));

		profile.findViewById(R.id.btn_home).performClick();
		assertNext(profile, MainActivity.class);
		assertTrue(prefs.getIsLoggedIn());
	}

	@Test
	public void loginKeepsTheUserAndShowsTheServersMessageForAWrongPassword() throws Exception {
		String email = register("pass123");
		assertEquals(MainActivity.class.getName(), login(email, "pass123").getComponent().getClassName());
		assertEquals(email, prefs.getEmail());
		assertEquals("Test User", prefs.getName());
		// A successful login stores the logged-in flag and a device id beginning with "local-".
		assertTrue(prefs.getIsLoggedIn() && prefs.getdeviceId().startsWith("local-"));

		LoginActivity login = start(LoginActivity.class, null);
		type(login, R.id.et_email, email);
		type(login, R.id.et_pass, "wrong");
		login.findViewById(R.id.btn_login).performClick();
		// A wrong password shows the server's message as a toast and opens no screen.
		TestServer.await(() -> "Invalid email or password.".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void forgottenPasswordIsResetWithTheCode() throws Exception {
		String email = register("oldpass");
		LoginActivity login = start(LoginActivity.class, null);
		type(login, R.id.et_email, email);
		login.findViewById(R.id.tv_forgotpassword).performClick();
		Mobile_verifiationActivity1 verify = follow(login, Mobile_verifiationActivity1.class);
		typeCode(verify, code(prefs.getuserid()));
		ResetPassworActivity reset = follow(verify, ResetPassworActivity.class);
		type(reset, R.id.et_newpassword, "newpass");
		type(reset, R.id.et_confirmpassword, "newpass");
		reset.findViewById(R.id.btn_save).performClick();
		assertNext(reset, LoginActivity.class);

		assertEquals(MainActivity.class.getName(), login(email, "newpass").getComponent().getClassName());
	}

	@Test
	public void profileEditIsKeptOnThePhoneAndTheServer() throws Exception {
		String email = register("pass123");
		login(email, "pass123");
		ProfileActivity profile = start(ProfileActivity.class, null);
		assertEquals(email, text(profile, R.id.tv_email));
		type(profile, R.id.et_name, "Ravi Kumar");
		profile.findViewById(R.id.btn_save).performClick();
		TestServer.await(() -> "Ravi Kumar".equals(prefs.getName()));

		// Clearing the stored name and logging in again shows the edited name came back from the
		// server, not from the phone.
		prefs.setName("");
		login(email, "pass123");
		assertEquals("Ravi Kumar", prefs.getName());
	}

	@Test
	public void changedPasswordLogsIn() throws Exception {
		String email = register("pass123");
		login(email, "pass123");
		ProfileActivity profile = start(ProfileActivity.class, null);
		profile.findViewById(R.id.btn_changepassword).performClick();
		ChangePassword_Activity change = follow(profile, ChangePassword_Activity.class);
		type(change, R.id.et_newcurrentpassword, "pass123");
		change.findViewById(R.id.btn_save).performClick();
		// With the new password empty, the field error is set at once, without waiting on the
		// server.
		assertEquals("Please enter new password.",
				((EditText) change.findViewById(R.id.et_newpassword)).getError().toString());

		type(change, R.id.et_newcurrentpassword, "wrong");
		type(change, R.id.et_newpassword, "pass456");
		type(change, R.id.et_confirmpassword, "pass456");
		change.findViewById(R.id.btn_save).performClick();
		TestServer.await(() -> "Current password is incorrect.".equals(ShadowToast.getTextOfLatestToast()));
		// A wrong current password leaves the screen open; only the correct one finishes it.
		assertFalse(change.isFinishing());

		type(change, R.id.et_newcurrentpassword, "pass123");
		change.findViewById(R.id.btn_save).performClick();
		TestServer.await(() -> "Password changed successfully.".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(change.isFinishing());

		assertEquals(MainActivity.class.getName(), login(email, "pass456").getComponent().getClassName());
	}

	@Test
	public void signupMarksAnEmptyNameAndUnequalPasswords() {
		SignupActivity signup = start(SignupActivity.class, null);
		String id = unique();
		// A name of a single space counts as empty, so the name field gets the error.
		fillSignup(signup, " ", "a" + id + "@mail.com", id, "secret1", "secret1");
		signup.findViewById(R.id.btn).performClick();
		assertEquals("Please enter name.", ((EditText) signup.findViewById(R.id.et_name)).getError().toString());

		fillSignup(signup, "Asha", "a" + id + "@mail.com", id, "secret1", "secret2");
		signup.findViewById(R.id.btn).performClick();
		assertEquals("Password does not match",
				((EditText) signup.findViewById(R.id.et_rentepass)).getError().toString());
		assertNull(shadowOf(signup).getNextStartedActivity());
	}

	@Test
	public void wrongCodeIsRefused() throws Exception {
		register("pass123");
		Mobile_VerificationActivity verify = start(Mobile_VerificationActivity.class, null);
		String right = code(prefs.getuserid());
		// Flips only the first digit between 1 and 2, so the code is wrong in one place: 123456
		// becomes 223456, and 987654 becomes 187654.
		typeCode(verify, (right.charAt(0) == '1' ? "2" : "1") + right.substring(1));
		TestServer.await(() -> "Invalid verification code.".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(verify).getNextStartedActivity());
	}

	private String splashTarget() {
		SplashActivity splash = start(SplashActivity.class, null);
		// Lets work posted to run within three seconds finish, so the splash has started its next
		// screen before it is read.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
		return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
	}

	/** Makes a user on the stand-in (not yet logged in here) and keeps its userId; returns its email. */
	private String register(String password) throws Exception {
		String id = unique();
		// Posts sign-up form data straight to the sign-up URL, bypassing the screens; the nanoTime
		// id is both the mobile number and part of the email, and %40 is the encoded @.
		HttpURLConnection c = (HttpURLConnection) new URL(AppConstants.SignUp_URL).openConnection();
		c.setDoOutput(true);
		c.getOutputStream().write(("name=Test+User&email=u" + id + "%40mail.com&mobile=" + id + "&password="
				+ password).getBytes(StandardCharsets.UTF_8));
		try (InputStream in = c.getInputStream()) {
			// Storing the returned userId lets code() and the verification screens find this
			// user's code.
			prefs.setuserid(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getString("userId"));
		}
		return "u" + id + "@mail.com";
	}

	/** Logs in through LoginActivity and returns the screen it opens. */
	private Intent login(String email, String password) throws Exception {
		LoginActivity login = start(LoginActivity.class, null);
		type(login, R.id.et_email, email);
		type(login, R.id.et_pass, password);
		login.findViewById(R.id.btn_login).performClick();
		// Waits until any activity is started, then takes its intent off the queue, so a later
		// login in the same test sees only its own result.
		TestServer.await(() -> shadowOf(login).peekNextStartedActivity() != null);
		return shadowOf(login).getNextStartedActivity();
	}

	private static String unique() {
		// nanoTime gives each call a different value, so repeated sign-ups never reuse an email or
		// mobile number.
		return String.valueOf(System.nanoTime());
	}

	private static String code(String userId) throws Exception {
		// Waits until the server has issued a code for this user before reading it.
		TestServer.await(() -> TestServer.lastCode(userId) != null);
		return TestServer.lastCode(userId);
	}

	private static void fillSignup(Activity a, String name, String email, String mobile, String pass, String again) {
		type(a, R.id.et_name, name);
		type(a, R.id.et_email, email);
		type(a, R.id.et_mobno, mobile);
		type(a, R.id.et_pass, pass);
		type(a, R.id.et_rentepass, again);
	}

	/** Types the six digits into the boxes and presses the check button. */
	private static void typeCode(Activity a, String code) {
		int[] boxes = { R.id.et_box1, R.id.et_box2, R.id.et_box3, R.id.et_box4, R.id.et_box5, R.id.et_box6 };
		// The code needs at least six characters; each box gets one.
		for (int i = 0; i < 6; i++) {
			type(a, boxes[i], code.substring(i, i + 1));
		}
		a.findViewById(R.id.btn_save).performClick();
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static <T extends Activity> T start(Class<T> screen, Intent intent) {
		// setup takes the activity through creation to a resumed, visible state, so its views can
		// be clicked at once.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static Intent assertNext(Activity from, Class<? extends Activity> screen) {
		try {
			// await can throw InterruptedException; it is wrapped here, so callers need no throws
			// clause.
			TestServer.await(() -> shadowOf(from).peekNextStartedActivity() != null);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		Intent next = shadowOf(from).getNextStartedActivity();
		// getNextStartedActivity removes the intent from the queue, so each started screen can be
		// checked only once.
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return next;
	}

	/** Waits for the screen the activity opens, checks it, and starts it. */
	private static <T extends Activity> T follow(Activity from, Class<T> screen) {
		return start(screen, assertNext(from, screen));
	}
}
