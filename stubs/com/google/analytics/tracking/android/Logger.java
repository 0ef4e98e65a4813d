/* Stand-in for Google Analytics v3 (not served here): hits are held until dispatched to the log. */
package com.google.analytics.tracking.android;

public class Logger
{
	public enum LogLevel
	{
		INFO
	}

	public LogLevel level;

	public void setLogLevel(LogLevel level)
	{
		this.level = level;
	}
}
