/*
 * Holds the values read from a file header and checks most of them as they are set: the magic
 * value, file type, client version, platform type, crypt flag and both platform version bytes each
 * throw FormatNotSupportedException when outside their accepted set. Setting the platform type
 * derives formatCode, which getUnicodeFlag reads, and each layout getter then picks one of two
 * fixed offsets or sizes from that flag. Setting the client version derives encryptionFlag from
 * the fileType already stored, so setFileType has to run before setClientVersion. matchesHeader
 * recomputes hashes over the header bytes from position 8 and compares them with stored values.
 */
package com.aspose.email;

import com.aspose.email.internal.io.DataReader;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.Enum;

class PstHeader
{

	/**
	 * Derived by setPlatformType: 0xF, 0xE and 0x17 are kept as they are, and 0x24 becomes 0x17.
	 * It stays 0 until setPlatformType runs.
	 */
	private int formatCode;

	/**
	 * Set to 1 only when fileType is 0x4F53 and the client version is 0x0C or 0x0B; otherwise 0.
	 */
	private int encryptionFlag;

	private long magic;

	/**
	 * matchesHeader compares this value with the hash of the 471 bytes starting at position 8.
	 */
	private long rootOffset;

	private int fileType;

	private int platformType;

	private int clientVersion;

	private byte platformCreateVersion;

	private byte platformAccessVersion;

	private long nextBlockOffset;

	private long secondOffset;

	private long thirdOffset;

	private long[] bidOffsets;

	private long amapOffset;

	private CursorState pstBlock;

	private long sizeValue;

	private byte cryptFlag;

	private byte fileVersionByte;

	/**
	 * matchesHeader compares this value with the hash of the 516 bytes starting at position 8, and
	 * only when the Unicode flag is 0.
	 */
	private long contentSize;

    /// <summary>
    /// Identifies the PST version.
    /// 
    /// </summary>

	public static final class ClientFileFormatVersion extends Enum
	{
		public static final int OstVersion = 0x0C;

		public static final int OstVersion55 = 0x0B;

		public static final int PstVersion = 0x13;

		static
		{
			// Enum.isDefined in isValidClientVersion consults this registration, so a version
			// accepted by setClientVersion must be registered here; the values match the three int
			// fields.
			Enum.register(new SimpleEnum(ClientFileFormatVersion.class, Integer.class) {{
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 0x0CL);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 0x0BL);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 0x13L);
			}});
		}

		private ClientFileFormatVersion()
		{
		}
	}

    /// <summary>
    /// Identifies which platform created the PST file.
    /// 
    /// </summary>

	public static final class PlatformCreateVersion extends Enum
	{
        /// <summary>
        /// NT platform.
        /// 
        /// </summary>
		public static final int NdbPlatformNt = 1;

		public static final int NdbPlatformChi = 2;

		public static final int NdbPlatformNew = 4;

		static
		{
			// isValidPlatformCreate accepts only the values registered here: 1, 2 and 4.
			Enum.register(new SimpleEnum(PlatformCreateVersion.class, Integer.class) {{
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 0x01L);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 0x02L);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 0x04L);
			}});
		}

		private PlatformCreateVersion()
		{
		}
	}

    /// <summary>
    /// Identifies which platform access version.
    /// 
    /// </summary>

	public static final class PlatformAccessVersion extends Enum
	{
        /// <summary>
        /// NT platform.
        /// 
        /// </summary>
		public static final int NdbPlatformNt = 1;

		public static final int NdbPlatformChi = 2;

		public static final int NdbPlatformNt1 = 3;

		public static final int NdbPlatformNew = 5;

		static
		{
			// isValidPlatformAccess accepts only the values registered here: 1, 2, 3 and 5.
			Enum.register(new SimpleEnum(PlatformAccessVersion.class, Integer.class) {{
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 0x01L);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 0x02L);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 0x03L);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 0x05L);
			}});
		}

		private PlatformAccessVersion()
		{
		}
	}

	public final void setContentSize(long value)
	{
		contentSize = value;
	}

	/**
	 * The mask turns the signed byte back into 0 to 255. For example, a stored (byte)0x97 is -105
	 * and is returned as 151.
	 */
	public final int getFileVersionByte()
	{
		return (fileVersionByte & 0xFF);
	}

	public final void setFileVersionByte(int value)
	{
		// Only the low 8 bits are kept, so 0x117 is stored as 0x17.
		fileVersionByte = (byte)value;
	}

	public final void setCryptFlag(byte value)
	{
		// The cast is needed because a byte holding 0x80 is -128 and would never equal the int
		// literal 0x80.
		if (value != (byte)0x80)
		{
			throw new FormatNotSupportedException(ResourceStringDecoder.decode(new byte[]{}));
		}
		this.cryptFlag = value;
	}

	public final void setSizeValue(long value)
	{
		this.sizeValue = value;
	}

	public final CursorState getPstBlock()
	{
		return pstBlock;
	}

	public final void setPstBlock(CursorState value)
	{
		this.pstBlock = value;
	}

	public final void setAmapOffset(long value)
	{
		this.amapOffset = value;
	}

	public final long[] getBidOffsets()
	{
		return bidOffsets;
	}

	public final void setBidOffsets(long[] value)
	{
		this.bidOffsets = value;
	}

	public final long getThirdOffset()
	{
		return thirdOffset;
	}

	public final void setThirdOffset(long value)
	{
		this.thirdOffset = value;
	}

	public final long getSecondOffset()
	{
		return secondOffset;
	}

	public final void setSecondOffset(long value)
	{
		this.secondOffset = value;
	}

	public final long getNextBlockOffset()
	{
		return nextBlockOffset;
	}

	public final void setNextBlockOffset(long value)
	{
		this.nextBlockOffset = value;
	}

	public final void setPlatformAccessVersion(byte value)
	{
		// The byte widens with its sign, so a negative byte such as -1 becomes 0xFFFF after the
		// mask in the check and is rejected.
		if (!isValidPlatformAccess(value))
		{
			throw new FormatNotSupportedException(ResourceStringDecoder.decode(new byte[]{}));
		}
		this.platformAccessVersion = value;
	}

	public final void setPlatformCreateVersion(byte value)
	{
		if (!isValidPlatformCreate(value))
		{
			throw new FormatNotSupportedException(ResourceStringDecoder.decode(new byte[]{}));
		}
		this.platformCreateVersion = value;
	}

	public final void setClientVersion(int value)
	{
		if (!isValidClientVersion(value))
		{
			throw new FormatNotSupportedException(ResourceStringDecoder.decode(new byte[]{}));
		}
		this.clientVersion = value;
		// This reads fileType as it stands now, so a later setFileType call does not recompute
		// encryptionFlag.
		this.encryptionFlag = (fileType == 0x4F53 && isOstVersion(this.clientVersion)) ? 1 : 0;
	}

	public final int getPlatformType()
	{
		return platformType;
	}

	public final void setPlatformType(int value)
	{
		if (value != 0xF && value != 0xE && value != 0x17 && value != 0x24)
		{
			throw new FormatNotSupportedException(ResourceStringDecoder.decode(new byte[]{}));
		}
		this.platformType = value;
		// For example, 0x24 gives formatCode 0x17, so getUnicodeFlag returns 0 and the getters
		// below return their first constants. The mask does not change any of the accepted values.
		this.formatCode = ((this.platformType == 0xF || this.platformType == 0xE || this.platformType == 0x17) ? (this.platformType & 0xFFFF) : 0x17);
	}

	public final void setFileType(int value)
	{
		if (!isValidFileType(value))
		{
			throw new FormatNotSupportedException(ResourceStringDecoder.decode(new byte[]{}));
		}
		this.fileType = value;
	}

	public final void setRootOffset(long value)
	{
		this.rootOffset = value;
	}

	public final void setMagic(long value)
	{
		if (value != 0x4E444221)
		{
			throw new FormatNotSupportedException(ResourceStringDecoder.decode(new byte[]{}));
		}
		this.magic = value;
	}

	public final int getUnicodeFlag()
	{
		// Returns 1 for format codes 0xF and 0xE. It returns 0 for 0x17, and also before
		// setPlatformType has run.
		return (formatCode == 0xF || formatCode == 0xE) ? 1 : 0;
	}

	public final int getEncryptionFlag()
	{
		return encryptionFlag;
	}

	public final int getBtreeRootOffset()
	{
		// This getter and the ones after it choose the first constant when the flag is 0 and the
		// second when it is 1. For example, the B-tree root is at 0xC8 or at 0xB0.
		return (getUnicodeFlag() == 0) ? 0xC8 : 0xB0;
	}

	public final int getFreeMapOffset()
	{
		return (getUnicodeFlag() == 0) ? 0xD0 : 0xB4;
	}

	public final int getNodeBtreeOffset()
	{
		return (getUnicodeFlag() == 0) ? 0xB8 : 0xA8;
	}

	public final int getBlockBtreeOffset()
	{
		return (getUnicodeFlag() == 0) ? 0xC0 : 0xAC;
	}

	public final int getFreeMapSize()
	{
		return (getUnicodeFlag() == 0) ? 0xD8 : 0xB8;
	}

	public final int getAllocationMapOffset()
	{
		return (getUnicodeFlag() == 0) ? 0xE8 : 0xC0;
	}

	public final int getNodeBtreeSize()
	{
		return (getUnicodeFlag() == 0) ? 0xF8 : 0xC8;
	}

	public final int getNamedEntriesOffset()
	{
		return (getUnicodeFlag() == 0) ? 0x2C : 0x24;
	}

	public final int getFormatOffset()
	{
		return (getUnicodeFlag() == 0) ? 0x20 : 0x1C;
	}

	public final int getFileSizeOffset()
	{
		return (getUnicodeFlag() == 0) ? 0x204 : 0x18;
	}

	final boolean matchesHeader(DataReader reader)
	{
		ArgumentChecks.checkNotNull(reader, ResourceStringDecoder.decode(new byte[]{}));
		// Both hashes start at position 8, past the first eight header bytes. The call moves the
		// reader's stream and does not restore its position.
		reader.getStream().seek(8L, 0);
		// checksum over the header bytes following the magic
		if (ByteHasher.create(0L, 0L).compute(reader.hashBytes(471)) != rootOffset)
		{
			// A mismatch on the first hash fails for both flag values. When the flag is 1, this
			// hash is the only check.
			return false;
		}
		if (getUnicodeFlag() == 0)
		{
			// The stream is moved back to position 8 so that the second, longer hash covers the
			// same starting bytes instead of starting where the first read stopped.
			reader.getStream().seek(8L, 0);
			return ByteHasher.create(0L, 0L).compute(reader.hashBytes(516)) == contentSize;
		}
		else
		{
			return true;
		}
	}

	private boolean isValidFileType(int value)
	{
		return value == 0x4D53 || value == 0x4F53;
	}

	private boolean isValidClientVersion(int value)
	{
		// Only the low 16 bits are checked. For example, 0x1000C passes as 0x0C, but isOstVersion
		// then sees the full value and does not treat it as an OST version.
		return Enum.isDefined(IntegerFormatter.typeOf(ClientFileFormatVersion.class), value & 0xFFFF);
	}

	private boolean isValidPlatformCreate(int value)
	{
		return Enum.isDefined(IntegerFormatter.typeOf(PlatformCreateVersion.class), value & 0xFFFF);
	}

	private boolean isValidPlatformAccess(int value)
	{
		return Enum.isDefined(IntegerFormatter.typeOf(PlatformAccessVersion.class), value & 0xFFFF);
	}

	private boolean isOstVersion(int value)
	{
		// Version 0x13 gives false, so encryptionFlag stays 0 for it.
		return value == ClientFileFormatVersion.OstVersion || value == ClientFileFormatVersion.OstVersion55;
	}
}
