/*
 * Parses a textual date header into a DateTime by tokenizing its bytes and walking a state machine
 * through day, month, year, time and zone. parseDate turns the string into bytes for
 * parseDateInto, which fills a token array, validates it and shifts the time by any zone offset.
 * parseMonth and parseZoneOffset read only the first few letters of a name. Unreadable input
 * yields DateTime.MinValue rather than an exception.
 */
package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.exceptions.ArgumentException;

class DateHeaderParser
{

	private static byte toUpperAscii(byte c)
	{
		return ((c & 0xFF) >= 'a' && (c & 0xFF) <= 'z' ? (byte)((c & 0xFF) - 'a' + 'A') : (byte)(c & 0xFF));
	}

	/**
	 * Decides on as few letters as needed, decrementing len before each extra read so a short atom
	 * is never read past its end: "Jun" takes J, U, N and gives 6, "Jul" gives 7, a bare "J" gives
	 * 1, and an unknown first letter also gives 1.
	 */
	private static int parseMonth(byte[] arr, int i, int len)
	{
		switch (toUpperAscii(arr[i++]))
		{
			//Apr //Aug
			case 'A':
				{
					if ((--len) != 0 && 'U' == toUpperAscii(arr[i++])) //Aug
					{
						return 8;
					}
					else
					{
						return 4;
					}
				}
			//Dec
			case 'D':
				{
					return 12;
				}
			//Feb
			case 'F':
				{
					return 2;
				}
			//Jan //Jun //Jul
			case 'J':
				{
					if ((--len) != 0 && 'U' == toUpperAscii(arr[i++])) //Jun
					{
						if ((--len) != 0 && 'L' == toUpperAscii(arr[i++])) //Jul
						{
							return 7;
						}
						else
						{
							return 6;
						}
					}
					else
					{
						return 1;
					}
				}
			//Mar //May
			case 'M':
				{
					if ((--len) != 0 && 'A' == toUpperAscii(arr[i++]))
					{
						if ((--len) != 0 && 'Y' == toUpperAscii(arr[i++])) //May
						{
							return 5;
						}
						else
						{
							return 3;
						}
					}
					else
					{
						return 3;
					}
				}
			//Nov
			case 'N':
				{
					return 11;
				}
			//Oct
			case 'O':
				{
					return 10;
				}
			//Sep
			case 'S':
				{
					return 9;
				}
		}

		return 1;
	}

	/**
	 * Returns the offset as signed hours times 100 plus minutes, so "EST" gives -500 and "EDT"
	 * gives -400. Only the first letter is checked, plus the second letter for C, E, M and P, and
	 * unknown names give zero.
	 */
	private static int parseZoneOffset(byte[] arr, int i, int len)
	{
		switch (toUpperAscii(arr[i++]))
		{
			//CST //CDT
			case 'C':
				{
					if ((--len) != 0 && 'D' == toUpperAscii(arr[i++])) //CDT
					{
						return -500;
					}
					else
					{
						return -600;
					}
				}
			//EST //EDT
			case 'E':
				{
					if ((--len) != 0 && 'D' == toUpperAscii(arr[i++])) //EDT
					{
						return -400;
					}
					else
					{
						return -500;
					}
				}
			//Greenwich Mean Time
			case 'G':
				{
					return 0;
				}
			case 'J':
				{
					return 900;
				}
			case 'K':
				{
					return 900;
				}
			//MST //MDT
			case 'M':
				{
					if ((--len) != 0 && 'D' == toUpperAscii(arr[i++])) //MDT
					{
						return -600;
					}
					else
					{
						return -700;
					}
				}
			//PST //PDT
			case 'P':
				{
					if ((--len) != 0 && 'D' == toUpperAscii(arr[i++])) //PDT
					{
						return -700;
					}
					else
					{
						return -800;
					}
				}
			//UTC
			case 'U':
				{
					return 0;
				}
			default:
				{
					return 0;
				}
		}
	}

	/**
	 * A null string becomes an empty byte array, which yields no tokens and so MinValue.
	 */
	static DateTime parseDate(String value)
	{
		DateTime result = new DateTime();
		TimeSpan offset = new TimeSpan();
		byte[] bytes;
		if (value != null)
			bytes = com.aspose.email.internal.text.EncodingProvider.getByteEncoding().getBytes(value);
		else
			bytes = new byte[0];

		SegmentList segList = new SegmentList(bytes, 0, bytes.length);
		DateTime[] results = { result };
		TimeSpan[] offsets = { offset };
		parseDateInto(segList, results, offsets);
		results[0].CloneTo(result);
		offsets[0].CloneTo(offset);
		return result;
	}

	private static void parseDateInto(SegmentList data, DateTime[] result, TimeSpan[] offset)
	{
		SegmentList tokbuf = new SegmentList();
		DateTokenizer dtok = new DateTokenizer(data);
		// state selects which tokens slot the next number fills; reaching 8 means a zone was read
		// and ends the loop.
		int state = 0;
		// 1 day, 2 month, 3 year, 4 hour, 5 minute, 6 second, 7 zone offset
		int[] tokens = new int[8];
		byte lastsep = 32;

		while (state != 8)
		{
			dtok.skipWhitespace(false, tokbuf);
			byte ch = dtok.readByte();

			if (ch == 0)
			{
				break;
			}

			// '-' and '+' never count as tokens, so they fall to the separator branch and are kept
			// in lastsep for the number after them.
			if (CharClassTable.isTokenChar(ch) && ch != '-' && ch != '+')
			{
				if (CharClassTable.isDigit(ch))
				{
					if (state == 0)
					{
						state = 1;
					}

					if (state == 6)
					{
						//a number after the time that is not preceded by ':' is the zone offset
						if (lastsep != ':')
						{
							state = 7;
						}
					}
					int len = 0;

					do
					{
						len++;
						tokens[state] *= 10;
						tokens[state] += (ch & 0xFF) - '0';
						ch = dtok.readByte();
					} while (ch != 0 && CharClassTable.isDigit(ch));

					if (ch != 0)
					{
						dtok.unreadByte();
					}

					// Two-digit years are widened: values below 30 get 2000 added (24 becomes
					// 2024), others get 1900 (85 becomes 1985).
					if (state == 3 && len <= 2)
					{
						tokens[state] += (tokens[state] < 30 ? 2000 : 1900);
					}

					// A short zone number is read as whole hours, so 5 becomes 500.
					if (state == 7 && len <= 2) //"05" + "PM"
					{
						tokens[state] *= 100;
					}

					// For example "-0530" gives -530, which is later split into -5 hours and -30
					// minutes.
					if (state == 7 && lastsep == '-') //[+-] HHMM
					{
						tokens[state] = -tokens[state];
					}
					state++;
				}
				else if (CharClassTable.isLetter(ch))
				{
					dtok.unreadByte();

					ByteSegment atom = dtok.readAtom();

					// A word before the day, such as a weekday name, only moves state to 1 and is
					// otherwise dropped.
					if (state == 0)
					{
						state = 1;
					}
					else if (state == 2) // month name
					{
						tokens[state] = parseMonth(atom.getBytes(), atom.getOffset(), atom.getLength());
						state = 3;
					}
					else if (state >= 6)
					{
						if (atom.getLength() == 2 && 'A' == toUpperAscii(atom.byteAt(0)) && 'M' == toUpperAscii(atom.byteAt(1))) // AM
						{
							if (tokens[4] == 12) //12 AM = 00
							{
								tokens[4] = 0;
							}
							state = 7;
						}
						else if (atom.getLength() == 2 && 'P' == toUpperAscii(atom.byteAt(0)) && 'M' == toUpperAscii(atom.byteAt(1))) // PM
						{
							if (tokens[4] < 12)
							{
								tokens[4] += 12;
							}
							state = 7;
						}
						else
						{
							tokens[7] = parseZoneOffset(atom.getBytes(), atom.getOffset(), atom.getLength());
							state = 8;
						}
					}
				}
				// Reset after every token so a separator affects only the number right after it.
				lastsep = '\u0020';
			}
			else
			{
				lastsep = ch;
				dtok.skipWhitespace(false, tokbuf);
			}
		}

		if (state > 3) // year is present
		{
			int year = tokens[3];
			int month = tokens[2];
			int day = tokens[1];
			int hour = tokens[4];
			int minute = tokens[5];
			int second = tokens[6];

			if (hour == 23 && minute == 59 && second == 60) //clamp leap second
			{
				second = 59;
			}
			// Every field is range-checked before construction, so a day past the month's length,
			// such as 31 in a 30-day month, gives MinValue instead of a rolled-over date.
			if ((year < 1900 || year > 9999) || (month < 1 || month > 12) ||
				(day < 1 || day > DateTime.daysInMonth(year, month)) || (hour < 0 || hour >= 24) || (minute < 0 || minute >= 60) || (second < 0 || second >= 60))
			{
				DateTime.MinValue.CloneTo(result[0]);
			}
			else
			{
				try
				{
					result[0] = new DateTime(year, month, day, hour, minute, second, 0, 1L);
				}
				catch (ArgumentException ae) //Catching Invalid Date &&  Time Exceptions
				{
					DateTime.MinValue.CloneTo(result[0]);
				}
			}
		}
		else
		{
			DateTime.MinValue.CloneTo(result[0]);
		}

		// The zone is applied only when one was read and the date is valid; subtracting the offset
		// turns 14:30 at -0500 into 19:30, and out-of-range offset parts are zeroed rather than
		// rejected.
		if (state == 8 && DateTime.op_GreaterThan(result[0], DateTime.MinValue))
		{
			int hours = tokens[7] / 100;
			int minutes = tokens[7] % 100;
			if (hours > 99 || hours < -99)
			{
				hours = 0;
				minutes = 0;
			}
			if (minutes > 59 || minutes < -59)
			{
				minutes = 0;
			}
			offset[0] = new TimeSpan(hours, minutes, 0);

			//Normalize to minimum date if we do overflow
			if (result[0].getTicks() >= offset[0].getTicks())
			{
				DateTime.op_Subtraction(result[0], offset[0]).CloneTo(result[0]);
			}
			else
			{
				DateTime.MinValue.CloneTo(result[0]);
				TimeSpan.Zero.CloneTo(offset[0]);
			}
		}
		else
		{
			TimeSpan.Zero.CloneTo(offset[0]);
		}
	}
}
