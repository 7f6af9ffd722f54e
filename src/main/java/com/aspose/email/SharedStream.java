/*
 * Gives each clone its own position over one shared inner stream. Every read or write locks the
 * inner stream, moves it to this view's position, does the work, and then advances this view's
 * position, so views can interleave. A one-element int array shared by all clones counts the open
 * views. Closing a view lowers the count, and the inner stream closes at zero unless leaveOpen is
 * set.
 */
package com.aspose.email;

import com.aspose.email.system.io.Stream;

/**
 * A view of a seekable stream with its own position, so that several views (clones) read the one stream.
 * The inner stream is closed when the last view is closed, unless it is to be left open.
 */
class SharedStream extends Stream implements CloneableStream
{
    private final Stream inner;
    private final boolean leaveOpen;
    /**
     * Shared by reference among all clones so each view changes the one count; it also serves as
     * the lock for that count.
     */
    private final int[] references;
    private long position;
    private boolean closed;

    SharedStream(Stream inner, boolean leaveOpen)
    {
        this(inner, leaveOpen, new int[] { 0 }, inner.getPosition());
    }

    private SharedStream(Stream inner, boolean leaveOpen, int[] references, long position)
    {
        this.inner = inner;
        this.leaveOpen = leaveOpen;
        this.references = references;
        this.position = position;
        synchronized (references)
        {
            references[0]++;
        }
    }

    public Stream cloneStream()
    {
        // A clone starts at this view's current position, e.g. 100, and then moves on its own.
        return new SharedStream(inner, leaveOpen, references, position);
    }

    public boolean canRead() { return !closed && inner.canRead(); }

    public boolean canSeek() { return !closed && inner.canSeek(); }

    public boolean canWrite() { return !closed && inner.canWrite(); }

    public long getLength() { return inner.getLength(); }

    public long getPosition() { return position; }

    public void setPosition(long value) { position = value; }

    public long seek(long offset, int origin)
    {
        switch (origin)
        {
            case 0: position = offset; break;
            case 1: position += offset; break;
            // Any origin other than 0 or 1 counts from the end: offset -10 on length 100 gives 90.
            default: position = inner.getLength() + offset; break;
        }
        return position;
    }

    public void setLength(long value)
    {
        synchronized (inner)
        {
            inner.setLength(value);
        }
    }

    public int read(byte[] buffer, int offset, int count)
    {
        synchronized (inner)
        {
            inner.setPosition(position);
            int read = inner.read(buffer, offset, count);
            if (read > 0)
                position += read;
            return read;
        }
    }

    public void write(byte[] buffer, int offset, int count)
    {
        synchronized (inner)
        {
            inner.setPosition(position);
            inner.write(buffer, offset, count);
            position += count;
        }
    }

    public void flush()
    {
        synchronized (inner)
        {
            inner.flush();
        }
    }

    @Override
    protected void dispose(boolean disposing)
    {
        // The closed flag makes a second close do nothing, so one view cannot lower the count
        // twice.
        if (closed)
            return;
        closed = true;
        boolean last;
        synchronized (references)
        {
            last = --references[0] == 0;
        }
        if (last && !leaveOpen)
            inner.close();
    }
}
