/*
 * Writes formatted log entries to a file, turning each entry into text with the formatter and then
 * into bytes with the selected encoding before handing them to writeBytes. writeBytes keeps one
 * LogFileWriter open for the current path and replaces it when getFileName yields a different
 * path, which happens when the date-stamped name changes. The append methods and appendHeader
 * synchronize on the appender while formatting and writing. close shuts down the base appender,
 * the pending keys and the timer, and then the open writer.
 */
package com.aspose.email;

import com.aspose.email.internal.threading.Timeout;
import com.aspose.email.internal.core.LockObject;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.DirectoryNotFoundException;
import com.aspose.email.system.exceptions.IOException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;

import java.util.Iterator;

/** 
 <p>Handles streaming log data to file.</p>
*/
public final class FileAppender extends Appender
{
    /**
     * Starts as the default text encoding; setEncoding replaces it, and the new value applies only
     * to entries formatted afterwards.
     */
    private com.aspose.email.internal.text.TextEncoding encoding = com.aspose.email.internal.text.TextEncoding.getDefault();
    private LogFileWriter writer;
    private com.aspose.email.internal.threading.ThreadTimer sink;
    private final Dictionary<String, String> pendingKeys = new Dictionary<String, String>();

    private static String defaultFileName()
    {
        // Fills the decoded format string with the current year, month and day as integer
        // arguments.
        return StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { Integer.valueOf(DateTime.getNow().getYear()), Integer.valueOf(DateTime.getNow().getMonth()), Integer.valueOf(DateTime.getNow().getDay()) });
    }

    private String fileName;
    private boolean useDate;

    /** 
     <p>Initializes a new instance of the FileAppender
 class</p>
 
    */
    public FileAppender()
    {
        this(defaultFileName());
    }

    /** 
     <p>Initializes a new instance of the FileAppender
 class</p>
 
 @param fileName Path to log file.
    */
    public FileAppender(String fileName)
    {
        this(fileName, false, Formatter.getDefaultFormatter());
    }

    /** 
     <p>Initializes a new instance of the FileAppender
 class</p>
 
 @param fileName Path to log file.
 @param useDate Determines if date part is written to the log file.
    */
    public FileAppender(String fileName, boolean useDate)
    {
        this(fileName, useDate, Formatter.getDefaultFormatter());
    }

    /** 
     <p>Initializes a new instance of the FileAppender
 class</p>
 
 @param fileName Path to log file.
 @param formatter Determines the formatter of the log file.
    */
    public FileAppender(String fileName, IFormatter formatter)
    {
        this(fileName, false, formatter != null ? formatter : Formatter.getDefaultFormatter());
    }

    /** 
     <p>Initializes a new instance of the FileAppender
 class</p>
 
 @param fileName Path to log file.
 @param useDate Determines if date part is written to the log file.
 @param formatter Determines the formatter of the log file.
    */
    public FileAppender(String fileName, boolean useDate, IFormatter formatter)
    {
        super(formatter);
        if (StringHelper.isNullOrEmpty(fileName))
        {
            // A null or empty path is rejected here; setFileName does no such check.
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
        }

        this.fileName = fileName;
        this.useDate = useDate;
    }

    /** 
     <p>Path to log file.</p>
 
    */
    public final String getFileName()
    {
        // The path is rebuilt on every call rather than stored, so a date-stamped name moves to a
        // new file once the current date changes.
        String fileName = this.fileName;
        if (!StringHelper.isNullOrEmpty(fileName))
        {
            com.aspose.email.internal.io.FileInfo file = new com.aspose.email.internal.io.FileInfo(fileName);
            if (getUseDate())
            {
                DateTime time = DateTime.getNow().Clone();
                // Inserts the formatted date between the base name and the extension: for
                // "app.log" the extension ".log" is cut off, leaving "app", and the date text is
                // placed before ".log" is appended again.
                String datedName = StringHelper.concat(new String[] { StringHelper.substring(file.getName(), 0, file.getName().length() - file.getExtension().length()), StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { Integer.valueOf(time.getYear()), Integer.valueOf(time.getMonth()), Integer.valueOf(time.getDay()) }), file.getExtension() });
                return com.aspose.email.internal.io.PathUtil.combine(file.getDirectory().getFullName(), datedName);
            }
            return file.getFullName();
        }

        // A null or empty name is returned unchanged, without building a FileInfo.
        return this.fileName;
    }

    public final void setFileName(String value)
    {
        fileName = value;
    }

    /** 
     <p>Determines if date is added to the file name.</p>
 
    */
    public final boolean getUseDate()
    {
        return useDate;
    }

    public final void setUseDate(boolean value)
    {
        useDate = value;
    }

    /** 
     <p>File encoding.</p>
 
    */
    public final String getEncoding()
    {
        return encoding.getName();
    }

    public final void setEncoding(String value)
    {
        // The name is resolved through CodePages when set, so an unknown name fails or resolves
        // here and not at write time.
        encoding = CodePages.getEncodingByName(value);
    }

    private byte[] formatEntry(LogEntry entry)
    {
        return encoding.getBytes(getFormatter().format(entry));
    }

    @Override
    public void append(LogEntry logEntry)
    {
        // This check runs before taking the lock, so initialize is called whenever the base
        // appender reports it is not initialized or is closed.
        if (!getInitialized() || this.getClosed())
        {
            this.initialize();
        }

        synchronized (this)
        {
            byte[] data = formatEntry(logEntry);
            // Every caller in this class passes false for overwrite, so entries are always
            // appended.
            writeBytes(getFileName(), data, false);
        }
    }

    @Override
    public void appendHeader()
    {
        // Nothing is written without a formatter or with an empty header, and unlike append this
        // path never calls initialize.
        if (getFormatter() == null || StringHelper.isNullOrEmpty(getFormatter().getLogHeader()))
        {
            return;
        }

        synchronized (this)
        {
            byte[] data = encoding.getBytes(getFormatter().getLogHeader());
            writeBytes(getFileName(), data, false);
        }
    }

    /** 
     <p>Appends an array of log entries</p>
 
 @param logEntries An array of log entry objects.
    */
    public final void append(LogEntry[] logEntries)
    {
        if (!getInitialized() || this.getClosed())
        {
            this.initialize();
        }

        synchronized (this)
        {
            // Entries are collected in memory first, so the whole array costs one write and one
            // flush. An empty array still writes zero bytes, which can open the file.
            MemoryStream ms = new MemoryStream();
            for (int i = 0; i < logEntries.length; i++)
            {
                byte[] data = formatEntry(logEntries[i]);
                ms.write(data, 0, data.length);
            }

            writeBytes(getFileName(), ms.toArray(), false);
        }
    }

    /**
     * With overwrite set, an existing file is deleted first and any runtime failure from the
     * delete is ignored. A writer for a different path is closed before a new one is created, and
     * every write is flushed at once.
     */
    private void writeBytes(String path, byte[] data, boolean overwrite)
    {
        com.aspose.email.internal.io.FileInfo file = new com.aspose.email.internal.io.FileInfo(path);
        if (overwrite && file.exists())
        {
            try
            {
                file.delete();
            }
            catch (RuntimeException ignored)
            {
                // ignore error
            }
        }

        if (writer != null && !StringHelper.areEqual(writer.getPath(), path))
        {
            writer.close2();
            writer = null;
        }

        if (writer == null)
        {
            writer = new LogFileWriter(path);
        }

        writer.write(data);
        writer.flush();
    }

    private void removeKey(String key)
    {
        pendingKeys.removeItemByKey(key);
    }

    @Override
    public void close()
    {
        // The base close runs first and outside the lock; the key and timer cleanup then runs
        // under the same lock as the writes.
        super.close();
        synchronized (this)
        {
            Iterator iterator = pendingKeys.getKeys().iterator();
            while (iterator.hasNext())
            {
                removeKey((String) iterator.next());
            }

            if (sink != null)
            {
                // Setting both due time and period to infinite stops further callbacks before the
                // timer is disposed and cleared.
                sink.change(Timeout.INFINITE, Timeout.INFINITE);
                sink.dispose();
                sink = null;
            }
        }

        // The writer is closed after the lock is released and set to null, so a later write opens
        // a new one.
        if (writer != null)
        {
            writer.close2();
            writer = null;
        }
    }

    /**
     * Owns one FileStream for a single path, opened in the constructor. write and flush update the
     * last-write time, and after close2 they do nothing because the stream is null.
     */
    static class LogFileWriter
    {
        private final LockObject lock = new LockObject();
        private final String path;
        private final DateTime createdAt = new DateTime();
        private DateTime lastWriteAt = new DateTime();

        /** 
         <p>Path to file.</p>
         
        */
        final String getPath()
        {
            return path;
        }

        protected final void updateLastWrite()
        {
            DateTime.getNow().CloneTo(lastWriteAt);
        }

        LogFileWriter(String path)
        {
            this.path = path;
            DateTime.getNow().CloneTo(createdAt);
            // lastWriteAt holds the minimum date until the first write or flush.
            DateTime.MinValue.CloneTo(lastWriteAt);
            // Opening happens here, so a failure to open propagates out of the constructor and out
            // of writeBytes.
            stream = open(false);
        }

        /** 
         <p>Writes data to file.</p>
         
         @param data Data buffer.
        */
        void write(byte[] data)
        {
            if (stream == null)
            {
                return;
            }

            stream.write(data, 0, data.length);
            updateLastWrite();
        }

        /** 
         <p>Flushes buffered data to file.</p>
         
        */
        void flush()
        {
            if (stream == null)
            {
                return;
            }

            stream.flush();
            updateLastWrite();
        }

        void close2()
        {
            if (stream == null)
            {
                return;
            }

            // Nulling the stream makes repeated close2 calls harmless.
            stream.close();
            stream = null;
        }

        private FileStream stream;

        private final int retryDelayMs = 50, maxAttempts = 3, bufferSize = 1024;
        private final boolean shareRead = true, keepOpen = false;

        /**
         * When the parent directory is missing, it is created and the stream is opened once more.
         * Any other IOException is rethrown unchanged.
         */
        protected final FileStream open(boolean shared)
        {
            int attempt = 0;

            int delay = retryDelayMs;
            while (attempt < maxAttempts)
            {
                try
                {
                    return createStream(shared);
                }
                catch (DirectoryNotFoundException e)
                {
                    // For a path such as "logs/app.log" this creates "logs" before the second
                    // attempt.
                    com.aspose.email.internal.io.DirectoryUtil.createDirectory(com.aspose.email.internal.io.PathUtil.getDirectoryName(getPath()));
                    return createStream(shared);
                }
                catch (IOException e)
                {
                    throw e;
                }
            }

            throw new AsposeException(ResourceStringDecoder.decode(new byte[] {}));
        }

        private FileStream createStream(boolean shared)
        {
            // A shared open passes 3 instead of 1 as the share argument to FileStream.
            int fileshare = 1;
            if (shared)
            {
                fileshare = 3;
            }

            return new FileStream(getPath(), 6, 2, fileshare, bufferSize);
        }
    }
}
