package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;

/**
 *  Represents an iCalendar reader class. 
 * 
 */
public class CalendarReader
{
    private int version;
    private int eventIndex;
    private AppointmentLoadOptions options;

    private ItemCollection header;
    private ItemCollection events;
    private Appointment current;

    private CalendarReader()
    {
    }

    /**
     * Initializes a new instance of the {@link CalendarReader} class.
     * 
     * @param filePath The full path to .iCal file.
     */
    public CalendarReader(String filePath)
    {
        this(filePath, new AppointmentLoadOptions());
    }

    /**
     * Initializes a new instance of the {@link CalendarReader} class.
     * 
     * @param filePath The full path to .iCal file.
     * @param options Options for loading iCalendar messages.
     */
    public CalendarReader(String filePath, AppointmentLoadOptions options)
    {
        // open an existing file for reading
        FileStream calendar = new FileStream(filePath, 3, 1);
        try
        {
            load(calendar, options);
            Metered.reportStreamUsage(calendar);
        }
        finally
        {
            if (calendar != null)
            {
                calendar.dispose();
            }
        }
    }

    /**
     * Creates a new instance of the {@link CalendarReader} class.
     * 
     * @param stream The stream to load the message from.
     */
    public CalendarReader(InputStream stream)
    {
        this(Stream.fromJava(stream));
    }

    CalendarReader(Stream stream)
    {
        this(stream, new AppointmentLoadOptions());
    }

    /**
     * Initializes a new instance of the {@link CalendarReader} class.
     * 
     * @param stream The stream to load the message from.
     * @param options Options for loading iCalendar messages.
     */
    public CalendarReader(InputStream stream, AppointmentLoadOptions options)
    {
        this(Stream.fromJava(stream),options);
    }

    CalendarReader(Stream stream, AppointmentLoadOptions options)
    {
        load(stream, options);
    }

    /**
     * Gets the current element in the events.
     */
    public final Appointment getCurrent()
    {
        return current;
    }

    /**
     * Advances the enumerator to the next element of the events.
     * 
     * @return True if the enumerator was successfully advanced to the next element; false if the enumerator has passed the end of the events.
     */
    public final boolean nextEvent()
    {
        if (eventIndex < events.size())
        {
            AppointmentConverter converter =
                            new AppointmentConverter(header, events, version, eventIndex, options);
            current = converter.getAppointment();
            eventIndex++;
            return true;
        }
        return false;
    }

    private void load(Stream stream, AppointmentLoadOptions options)
    {
        if (stream == null)
        {
            throw new ArgumentNullException(
                            ResourceStringDecoder.decode(new byte[] {}));
        }

        if (!stream.canRead())
        {
            throw new NotSupportedException(
                            ResourceStringDecoder.decode(new byte[] {}));
        }

        AppointmentLoadOptions localOptions = options;
        if (localOptions == null)
        {
            localOptions = new AppointmentLoadOptions();
        }

        this.options = localOptions;
        this.eventIndex = this.options.getEventIndex();
        MessageItem msg = MessageItem.parseWithEncoding(stream, this.options.getDetectEncoding());
        this.header = msg.getComponentsNamed(ResourceStringDecoder.decode(new byte[] {}));
        if (this.header == null)
        {
            this.header = new ItemCollection();
        }

        this.events = msg.getComponentsNamed(ResourceStringDecoder.decode(new byte[] {}));
        if (this.events == null)
        {
            this.events = new ItemCollection();
        }
        if ((this.events.size() == 0))
        {
            throw new InvalidOperationException(
                            ResourceStringDecoder.decode(new byte[] {}));
        }
        if (this.eventIndex >= this.events.size())
        {
            throw new InvalidOperationException(
                            StringHelper.format(ResourceStringDecoder.decode(new byte[] {}),
                                            new Object[]{this.eventIndex}));
        }
        this.version = AppointmentMethod.toCode(msg.getInnerLine());
    }
}
