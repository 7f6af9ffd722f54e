package com.aspose.email;

/**
 * <p>Contains data returned by the file format detection of {@link FileFormatUtil}.</p>
 */
public class FileFormatInfo
{
    private final int fileFormatType;

    /**
     * Package-private: callers get instances from the format detection, not by constructing them.
     */
    FileFormatInfo(int fileFormatType)
    {
        this.fileFormatType = fileFormatType;
    }

    /**
     * <p>Gets the detected file format type, one of the {@link FileFormatType} values.</p>
     */
    public final int getFileFormatType()
    {
        return fileFormatType;
    }
}
