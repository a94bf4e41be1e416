package com.welvaria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;

import constants.MyPreferences;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the web-service stand-in (stubs/server) once per test JVM on a free port and points the
 * app at it; collects the codes it prints as its SMS stand-in.
 */
public final class TestServer {

	/**
	 * Surefire's listener: starts the stand-in before the first test, since the URLs in
	 * AppConstants are fixed when that class is first read, and test classes share it.
	 */
	public static class Starter extends RunListener {
		@Override
		public void testRunStarted(Description description) throws Exception {
			start();
		}
	}

	/** The stand-in's console, in a file, since test classes may see their own copy of this class. */
	private static final File CONSOLE = new File("target/stand-in-server.log");

	private TestServer() {
	}

	/** Call before any class reads constants.AppConstants. */
	public static synchronized void start() throws Exception {
		if (System.getProperty("welvaria.server") != null) {
			return;
		}
		int port;
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		final Process process = new ProcessBuilder(java, "stubs/server/WelvariaServer.java",
				String.valueOf(port)).redirectErrorStream(true).redirectOutput(CONSOLE).start();
		Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
		long end = System.currentTimeMillis() + 30000;
		while (true) {
			try (Socket s = new Socket("127.0.0.1", port)) {
				break;
			} catch (Exception e) {
				if (System.currentTimeMillis() > end || !process.isAlive()) {
					throw new IllegalStateException("stand-in server did not start, see " + CONSOLE);
				}
				Thread.sleep(100);
			}
		}
		System.setProperty("welvaria.server", "http://127.0.0.1:" + port);
	}

	/** MyPreferences keeps one instance per JVM: points it at this test's own, empty preferences. */
	public static MyPreferences freshPreferences() {
		Application app = RuntimeEnvironment.getApplication();
		MyPreferences prefs = MyPreferences.getActiveInstance(app);
		prefs.setmPreferences(PreferenceManager.getDefaultSharedPreferences(app));
		return prefs;
	}

	/** The latest code the stand-in printed for this user id. */
	public static String lastCode(String userId) {
		Pattern p = Pattern.compile("OTP for userId " + Pattern.quote(userId) + " .*: (\\d{6})");
		String code = null;
		try {
			for (String line : Files.readAllLines(CONSOLE.toPath())) {
				Matcher m = p.matcher(line);
				if (m.find()) {
					code = m.group(1);
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return code;
	}

	/** Whether the stand-in has printed a line holding this text. */
	public static boolean printed(String text) {
		try {
			return Files.readAllLines(CONSOLE.toPath()).stream().anyMatch(line -> line.contains(text));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Runs the main looper until the condition holds (replies of async-http arrive there). */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
