/*
 * Parses a list of Autodiscover responses from XML and offers them as an indexed, enumerable list.
 * Subclasses name the list element and the child element, and create an empty response for each
 * child. parseResponse walks the reader, sends the list element to parseChildResponses and other
 * elements to the base class, and each child then parses its own content.
 */
package com.aspose.email;

import com.aspose.email.internal.xml.XmlNodeReader;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.collections.IEnumerable;
import com.aspose.email.system.collections.IEnumerator;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.List;

public abstract class AutodiscoverResponseCollection<TResponse extends AutodiscoverResponse> extends AutodiscoverResponse implements IGenericEnumerable<TResponse>
{
    private final List<TResponse> responses = new List<>();

    protected AutodiscoverResponseCollection()
    {
    }

    public final int getCount()
    {
        return this.responses.size();
    }

    public final TResponse get_Item(int index)
    {
        return (TResponse)this.responses.get_Item(index);
    }

    final List<TResponse> getResponses()
    {
        return this.responses;
    }

    @Override
    void parseResponse(XmlNodeReader reader, String endElement)
    {
        ArgumentChecks.checkNotNull(reader, ResourceStringDecoder.decode(new byte[]{}));
        // The reader advances before each check, so the node current at entry is not processed.
        // The loop ends at the closing tag named endElement.
        do
        {
            reader.advance();
            if (reader.getNodeType() == 1)
            {
                if (StringHelper.areEqual(reader.getLocalName(), this.getItemElementName()))
                {
                    this.parseChildResponses(reader);
                }
                else
                {
                    // Elements other than the list element may carry the error code or message,
                    // which the base class reads.
                    super.parseResponse(reader, endElement);
                }
            }
        } while (!reader.isEndElementOf(10, endElement));
    }

    private void parseChildResponses(XmlNodeReader reader)
    {
        if (reader.hasNext())
        {
            return;
        }
        while (true)
        {
            // Each child element gets a new response that parses itself up to its own closing tag
            // before it is added. The loop stops at the closing tag of the list element.
            reader.advance();
            if (reader.getNodeType() == 1 && StringHelper.areEqual(reader.getLocalName(), this.getChildElementName()))
            {
                AutodiscoverResponse response = this.createResponse();
                response.parseResponse(reader, this.getChildElementName());
                ((List)this.getResponses()).addItem(response);
            }
            if (reader.isEndElementOf(10, this.getItemElementName()))
            {
                break;
            }
        }
    }

    abstract String getItemElementName();

    abstract String getChildElementName();

    abstract TResponse createResponse();

    @Override
    public final IGenericEnumerator<TResponse> iterator()
    {
        return this.responses.iterator();
    }

    /**
     * A non-generic enumerator over the same list that iterator() walks.
     */
    public final IEnumerator iterator_()
    {
        return IntegerFormatter.cast(this.responses, IEnumerable.class).iterator();
    }
}
