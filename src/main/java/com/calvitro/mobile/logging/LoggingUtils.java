package com.calvitro.mobile.logging;

import android.content.Context;
import android.widget.Toast;

/**
 * A utility class responsible for logging. Debug and info messages are discarded; error messages are shown on
 * screen when a context is given.
 */

public class LoggingUtils
{

	/**
	 * The info and debug overloads have empty bodies, so building their message strings is the
	 * only cost of calling them.
	 */
	public static void i(final String tag, final String message, final Throwable throwable)
	{
	}

	public static void i(final String tag, final String message)
	{
	}

	public static void d(final String tag, final String message, final Throwable throwable)
	{
	}

	public static void d(final String tag, final String message)
	{
	}

	/**
	 * Log an error and optionally output to screen.
	 * 
	 * @param tag
	 *           the unique identified of this loglet
	 * @param message
	 *           message to output to screen
	 * @param throwable
	 *           the error that occurred
	 * @param screen
	 *           context used to show the message. Not shown if null.
	 */
	public static void e(final String tag, final String message, final Throwable throwable, Context screen)
	{
		// Only the message reaches the screen, as a long toast; tag and throwable are not shown.
		// Toast needs a thread with a Looper, normally the main thread.
		if (screen != null)
		{
			Toast.makeText(screen, message, Toast.LENGTH_LONG).show();
		}
	}

	public static void e(final String tag, final String message, Context screen)
	{
		if (screen != null)
		{
			Toast.makeText(screen, message, Toast.LENGTH_LONG).show();
		}
	}

}
