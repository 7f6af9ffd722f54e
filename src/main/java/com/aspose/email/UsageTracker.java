package com.aspose.email;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

//Accumulates the processed amount and periodically triggers a report
class UsageTracker
{
	private UsageTracker()
	{ 
	} 

	private static UsageTracker instance = new UsageTracker(); 

	public static UsageTracker getInstance()
	{
		return instance;
	}

	private double pendingAmount = 0;
	private Lock amountLock = new ReentrantLock();

	//initial value makes the first interval huge (milliseconds since 1970)
	private long lastFlushTime = 0; 
	private Lock timeLock = new ReentrantLock();


	//The thresholds used to decide whether the pending amount is flushed

	private final double amountThreshold = 100;
	private final long minIntervalMillis = 1000 * 5; // 5 seconds
	private final long maxIntervalMillis = 1000 * 60 * 60 * 12; // 12 hours

	long reportTime = -1;
	int reportCount = 0;
	Lock reportLock = new ReentrantLock();
	long checkTime = -1;
	Lock checkLock = new ReentrantLock();

	private long getLastFlushTime() 
	{
		timeLock.lock();
		try
		{
			return lastFlushTime;
		}
		finally
		{
			timeLock.unlock(); 
		}
	}

	private void setLastFlushTime(long value) 
	{
		timeLock.lock();
		try
		{
			lastFlushTime = value;
		}
		finally
		{
			timeLock.unlock();
		}
	}

	void addAmount(double amount, boolean check)
	{
		if (UsageReporter.getReportingMode() == 0)
			return;

		boolean needFlush = false;
		double amountReported = 0;
		amountLock.lock();
		try
		{
			pendingAmount += amount;
			amountReported = pendingAmount;
		}
		finally
		{
			amountLock.unlock();
		} 

		if (check)
		{ 
			//Normal case
			long interval = System.currentTimeMillis() - getLastFlushTime();
			if (interval > maxIntervalMillis)
				needFlush = true;//For big interval, no matter how much is the amount, flush.
			else if (interval > minIntervalMillis && amountReported > amountThreshold)
				needFlush = true;
		}
		if (needFlush)
		{
			new	FlushThread().start();
			setLastFlushTime(System.currentTimeMillis());
		}
	}

	double drainAmount()
	{
		amountLock.lock();
		try
		{
			double a =pendingAmount;
			pendingAmount = 0;
			return a;
		}
		finally
		{
			amountLock.unlock();
		}
	}

	private class FlushThread extends Thread
	{
		@Override
		public void run()
		{ 
			UsageReporter reporter = UsageReporter.getInstance();
			if (reporter!= null)
				reporter.flush();
		}
	}
}
