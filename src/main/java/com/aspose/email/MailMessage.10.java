package com.aspose.email;

import com.aspose.email.internal.lang.StringSwitchMap;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.regex.RegexPattern;
import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.List;

/**  Represents a mail message in email file. 
 */
public class MailMessage extends MessageBase implements IMessage, IPreferredTextEncodingProvider, IDisposable, IGenericEnumerable<MailMessage>
{
    private static final String defaultValue = ResourceStringDecoder.decode(new byte[] {  });
    AlternateViewCollection alternateViews = new AlternateViewCollection();
    String subject;
    String htmlBody;
    boolean signed;
    private final Dictionary<PropertyDescriptor, Object> propertyValues = new Dictionary<>();
    private boolean disposed;
    private MailAddress mailAddress;
    
    private boolean hasBoundaryParameter()
    {
        for (AttachmentBase item : getAllAttachments())
            if (item.getContentType() != null && item.getContentType().getParameters().containsKey(ResourceStringDecoder.decode(new byte[] {  })) && StringHelper.equals(item.getContentType().getParameters().get_Item(ResourceStringDecoder.decode(new byte[] {  })), ResourceStringDecoder.decode(new byte[] {  }), (short) 5))
                return true;
        
        return false;
    }
    
    private List<AttachmentBase> getAllAttachments()
    {
        List<AttachmentBase> allItems = new List<AttachmentBase>();
        
        for (AttachmentBase attachment : getAlternateViews())
            allItems.addItem(attachment);
        
        for (AttachmentBase attachment : getAttachments())
            allItems.addItem(attachment);
        
        return allItems;
    }
    
    private static String removeContentIdReference(String mailBody, String strContentID, String attachName, boolean[] isReplaced)
    {
        isReplaced[0] = true;
        
        if (StringHelper.isNullOrEmpty(mailBody) || StringHelper.isNullOrEmpty(strContentID) || StringHelper.isNullOrEmpty(attachName))
            return mailBody;
        
        int index = StringHelper.indexOf(mailBody, strContentID);
        if (index == -1)
        {
            isReplaced[0] = false;
            return mailBody;
        }
        
        String substr = StringHelper.substring(mailBody, 0, index);
        int x = StringHelper.lastIndexOf(substr, ResourceStringDecoder.decode(new byte[] {  }), (short) 5);
        int y = StringHelper.lastIndexOf(substr, ResourceStringDecoder.decode(new byte[] {  }), (short) 5);
        int i = 0;
        String temp1 = StringHelper.Empty;
        
        if (x > y)
        {
            i = x;
            String temp3 = ResourceStringDecoder.decode(new byte[] {  });
            temp1 = StringHelper.format(temp3, new Object[] { attachName });
        }
        else
        {
            isReplaced[0] = false;
            return mailBody;
        }
        
        return StringHelper.replace(mailBody, StringHelper.substring(mailBody, i, (index + strContentID.length()) - i), temp1);
    }
    
    private static String escapeRegexChars(String input)
    {
        String output = StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(input, ".", ResourceStringDecoder.decode(new byte[] {  })), "+", ResourceStringDecoder.decode(new byte[] {  })), "[", ResourceStringDecoder.decode(new byte[] {  })), "]", ResourceStringDecoder.decode(new byte[] {  })), "$", ResourceStringDecoder.decode(new byte[] {  })), "^", ResourceStringDecoder.decode(new byte[] {  })), "(", ResourceStringDecoder.decode(new byte[] {  })), ")", ResourceStringDecoder.decode(new byte[] {  })), "{", ResourceStringDecoder.decode(new byte[] {  })), "}", ResourceStringDecoder.decode(new byte[] {  }));
        return output;
    }
    
    private String decodeText(String strContentID, String strBody)
    {
        String strNumber = StringHelper.concat(new String[] {  });
        return new RegexPattern(strNumber, 66).replace(strBody, StringHelper.Empty);
    }
    
    private void addCollectionListeners()
    {
        getAlternateViews().clearedEvent.add(new EventHandler()
        {
            @Override
            public void invoke(Object sender, EventArgs e)
            {
                MailMessage.this.onCollectionChanged(sender, e);
            }
        });
        getAlternateViews().itemRemovedEvent.add(new EventHandler()
        {
            public void handle(Object sender, AlternateViewRemovedEventArgs e)
            {
                MailMessage.this.onAlternateViewRemoved(sender, e);
            }

            @Override
            public void invoke(Object sender, EventArgs e)
            {
                handle(sender, (AlternateViewRemovedEventArgs) e);
            }
        });
        getAlternateViews().linkedResourceRemovedEvent.add(new EventHandler()
        {
            public void handle(Object sender, LinkedResourceRemovedEventArgs e)
            {
                MailMessage.this.onLinkedResourceRemoved(sender, e);
            }

            @Override
            public void invoke(Object sender, EventArgs e)
            {
                handle(sender, (LinkedResourceRemovedEventArgs) e);
            }
        });
        getLinkedResources().removedEvent.add(new EventHandler()
        {
            public void handle(Object sender, LinkedResourceRemovedEventArgs e)
            {
                MailMessage.this.onLinkedResourceRemoved(sender, e);
            }

            @Override
            public void invoke(Object sender, EventArgs e)
            {
                handle(sender, (LinkedResourceRemovedEventArgs) e);
            }
        });
    }

    private void removeCollectionListeners()
    {
        getAlternateViews().clearedEvent.remove(new EventHandler()
        {
            @Override
            public void invoke(Object sender, EventArgs e)
            {
                MailMessage.this.onCollectionChanged(sender, e);
            }
        });
        getAlternateViews().itemRemovedEvent.remove(new EventHandler()
        {
            public void handle(Object sender, AlternateViewRemovedEventArgs e)
            {
                MailMessage.this.onAlternateViewRemoved(sender, e);
            }

            @Override
            public void invoke(Object sender, EventArgs e)
            {
                handle(sender, (AlternateViewRemovedEventArgs) e);
            }
        });
        getAlternateViews().linkedResourceRemovedEvent.remove(new EventHandler()
        {
            public void handle(Object sender, LinkedResourceRemovedEventArgs e)
            {
                MailMessage.this.onLinkedResourceRemoved(sender, e);
            }

            @Override
            public void invoke(Object sender, EventArgs e)
            {
                handle(sender, (LinkedResourceRemovedEventArgs) e);
            }
        });
        getLinkedResources().removedEvent.remove(new EventHandler()
        {
            public void handle(Object sender, LinkedResourceRemovedEventArgs e)
            {
                MailMessage.this.onLinkedResourceRemoved(sender, e);
            }

            @Override
            public void invoke(Object sender, EventArgs e)
            {
                handle(sender, (LinkedResourceRemovedEventArgs) e);
            }
        });
    }
    
    /**  Event Handler for event AlternateViewRemoved. 
     */
    private void onAlternateViewRemoved(Object sender, AlternateViewRemovedEventArgs e)
    {
        if (e.getAlternateView() != null && e.getAlternateView().getContentType() != null && !StringHelper.isNullOrEmpty(e.getAlternateView().getContentType().getMediaType()))
        {
            String strMediaType = e.getAlternateView().getContentType().getMediaType();
            switch (mediaTypeSwitch.indexOf(strMediaType))
            {
                case 18:
                    this.subject = null;
                    break;
                case 19:
                    this.htmlBody = null;
                    break;
                default:
                    break;
            }
        }
    }
    
    /**  Event Handler for event CollectionChanged. 
     */
    private void onCollectionChanged(Object sender, EventArgs e)
    {
        this.subject = null;
        this.htmlBody = null;
    }
    
    /**  Event Handler for event LinkedResourceRemoved. 
     */
    private void onLinkedResourceRemoved(Object sender, LinkedResourceRemovedEventArgs e)
    {
        String strBody = getHtmlBody();
        for (String item : e.getListContentId())
            strBody = decodeText(item, strBody);
        
        setHtmlBody(strBody);
    }

    /** Enumerates a single message: yields it once, then stops until reset. */
    private static class MailMessageEnumerator implements IGenericEnumerator
    {
        public MailMessageEnumerator(MailMessage value)
        {
            m_message = value;
            m_consumed = false;
        }

        private final MailMessage m_message;

        public final MailMessage getMessage()
        {
            return m_message;
        }
        
        private boolean m_consumed;
        
        public final boolean hasNext()
        {
            if (m_consumed)
                return false;
            
            m_consumed = true;
            return true;
        }
        
        public final void reset()
        {
            m_consumed = false;
        }
        
        public final void dispose()
        {
        }
        
        public void remove() {
            throw new UnsupportedOperationException();
        }
        
        public Object next()
        {
            return getMessage();
        }
    }
    
    private static final StringSwitchMap mediaTypeSwitch = new StringSwitchMap(
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  })
    );
}
