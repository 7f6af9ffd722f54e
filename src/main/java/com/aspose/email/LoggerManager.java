package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;

/**
 * 
 * Static master manager class for all loggers managed in the program.<br/>
* Acting as holder and registry for all event loggers in the program 
* domain. Logging based on filtering by log entry specifications,
*  category or level. It is also singleton at the program domain level, 
*  so many components can refer to same logger object.
*/

public class LoggerManager
{
	private static final LoggerDictionary loggers = new LoggerDictionary();
	private static final Object syncRoot = new Object();

	/**
	 * Gets a managed or created Logger object with given `loggerName`.
	 * 
	 * @param loggerName
	 *            The name specified for Logger manager to identify the managed
	 *            Logger.
	 * @return {@link Logger} The managed logger objects or null.
	 */
	public static Logger getLogger(String loggerName)
	{
		return loggers.get_Item(loggerName);
	}

	/**
	 * Adds a managed or created Logger object with given `loggerName`.
	 * 
	 * @param loggerName
	 *            The name specified for Logger manager to identify the managed
	 *            Logger.
	 * @param logger
	 *            The managed logger object.
	 */
	public static void addLogger(String loggerName, Logger logger)
	{
		if (loggerName == null)
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		if (loggerName.length() == 0)
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		if (logger == null)
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		synchronized (syncRoot)
		{
			if (loggers.containsKey(loggerName) == false)
				loggers.addItem(loggerName, logger);
		}
	}

	/**
	 * Removes a managed or created Logger object with given `loggerName`.
	 * 
	 * @param loggerName
	 *            The name specified for Logger manager to identify the managed
	 *            Logger.
	 */
	public static void removeLogger(String loggerName)
	{
		if (loggerName == null)
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		if (loggerName.length() == 0)
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		synchronized (syncRoot)
		{
			if (loggers.containsKey(loggerName))
				loggers.removeItemByKey(loggerName);
		}
	}

	/**
	 * Verifies if a created Logger object with given `loggerName` exits or not.
	 * 
	 * @param loggerName
	 *            The name specified for Logger manager to identify the managed
	 *            Logger.
	 * @return {boolean} The {@code true} if a created Logger object exits.
	 */
	public static boolean containsLogger(String loggerName)
	{
		return loggers.containsKey(loggerName);
	}

	/**
	 * Creates a Logger object with given parameters.
	 * 
	 * @param loggerName
	 *            The name specified for Logger manager to identify the managed
	 *            Logger.
	 * @param appender
	 *            Log appender of a newly created Logger.
	 * @return {@link Logger}
	 */
	public static Logger createLogger(String loggerName, Appender appender)
	{
		return createLogger(loggerName, LogLevel.Debug, appender);
	}

	/**
	 * Creates a Logger object with given parameters.
	 * 
	 * @param loggerName
	 *            The name specified for Logger manager to identify the managed
	 *            Logger.
	 * @param appenders
	 *            {@code Array{Appender}} Log appenders of a newly created Logger.
	 * @return {@link Logger}
	 */
	public static Logger createLogger(String loggerName, Appender ... appenders)
	{
		return createLogger(loggerName, LogLevel.Debug, appenders);
	}

	/**
	 * Creates a Logger object with given parameters.
	 * 
	 * @param loggerName
	 *            The name specified for Logger manager to identify the managed
	 *            Logger.
	 * @param severity
	 *            Severity of a newly created Logger.
	 * @param appender
	 *            Log appender of a newly created Logger.
	 * @return {@link Logger}
	 */
	public static Logger createLogger(String loggerName, LogLevel severity, Appender appender)
	{
		if (appender == null)
		{
			return createLogger(loggerName, severity, com.aspose.email.internal.util.TypeCasts.castTo(null, Appender[].class));
		}
		return createLogger(loggerName, severity, new Appender[] { appender });
	}

	/**
	 * Creates a Logger object with given parameters.
	 * 
	 * @param loggerName
	 *            The name specified for Logger manager to identify the managed
	 *            Logger.
	 * @param severity
	 *            Severity of a newly created Logger.
	 * @param appenders
	 *            {@code Array{Appender}} Log appenders of a newly created Logger.
	 * @return {@link Logger}
	 */
	public static Logger createLogger(String loggerName, LogLevel severity, Appender ... appenders)
	{
		if (loggerName == null)
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		if (loggerName.length() == 0)
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		Logger logger = null;
		if (appenders == null || appenders.length == 0)
		{
			logger = new Logger(loggerName, severity, new DebugAppender());
		}
		else
		{
			logger = new Logger(loggerName, severity, appenders);
		}
		loggers.set_Item(loggerName, logger);
		return logger;
	}

}
