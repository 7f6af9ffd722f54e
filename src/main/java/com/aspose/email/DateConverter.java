package com.aspose.email;

import com.aspose.email.system.DateTime;

import java.util.Date;

class DateConverter
{
	public static Date toJavaDate(DateTime date)
	{
		// kind 1 values are converted to local time first
		return (date.getKind() == 1L) ? DateTime.toJava(date.Clone().toLocalTime()) : DateTime.toJava(date);
	}

	public static Date toDate(DateTime date)
	{
		return toJavaDate(date);
	}
}
