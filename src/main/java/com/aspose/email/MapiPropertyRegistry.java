/*
 * Chooses the MapiPropertyResult implementation that reads an embedded object's storage.
 * selectReader looks up the string at tag 0x3001001E, falling back to 0x3001001F, and switches on
 * its first character. It then compares the leading characters against decoded prefixes and
 * returns the reader for the first prefix that matches. If nothing matches, the property bag's
 * PropertySetId decides. A non-empty id gives a BaseDocumentReader carrying it, and otherwise the
 * entry list chooses between WordFormatProvider and a plain BaseDocumentReader.
 */
package com.aspose.email;

import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.lang.StringHelper;

class MapiPropertyRegistry
{
    private MapiPropertyRegistry() {
	}

	/**
	 * Created on the first getInstance call and returned on every later call.
	 */
	private static MapiPropertyRegistry instance;
	public static MapiPropertyRegistry getInstance()
	{
		if (instance == null) {
			instance = new MapiPropertyRegistry();
		}
		return instance;
	}

    /**
     * Each prefix is compared over its own length from the start of the name, so any name that
     * begins with it matches, whatever follows.
     */
    public static final String oleDocumentPrefix = ResourceStringDecoder.decode(new byte[]{});

    public static final String worksheetPrefix = ResourceStringDecoder.decode(new byte[]{});

    public static final String genericFormatPrefix = ResourceStringDecoder.decode(new byte[]{});

    public static final String wordPrefix = ResourceStringDecoder.decode(new byte[]{});

    public static final String additionalPrefix = ResourceStringDecoder.decode(new byte[]{});

    public static final String photoEditorPrefix = ResourceStringDecoder.decode(new byte[]{});

    public static final String metafilePrefix = ResourceStringDecoder.decode(new byte[]{});
	
	/**
	 * True when the store has either tag 0x001A001E or 0x001A001F; selectReader consults this only
	 * for names whose first character is not A, M or P.
	 */
	static boolean hasBodyProperty(MapiPropertyContainer store)
	{
        if (store.getProperties().get_Item(0x001A001EL) != null)
            return true;

        if (store.getProperties().get_Item(0x001A001FL) != null)
            return true;
    	
        return false;
	}

    final MapiPropertyResult selectReader(MapiPropertyContainer store, StorageEntry rootEntry, StorageEntryList entries, PropertyBag docProperties)
	{
        MapiProperty classProperty = store.getProperties().get_Item(0x3001001EL);
        if (classProperty == null)
            classProperty = store.getProperties().get_Item(0x3001001FL);
        if (classProperty != null)
        {
            String className = classProperty.getString();
            if (!StringHelper.isNullOrEmpty(className))
            {
                // the first character narrows down the prefixes to test
                switch (className.charAt(0))
                {
                	case 'A':
                	case 'a': 
                		{
                        // Within a case the tests run in order, so a name matching two prefixes
                        // gets the reader of the earlier test.
                        if (StringHelper.compareRegion(className, 0, oleDocumentPrefix, 0, oleDocumentPrefix.length(), true) == 0)
                            return new OleDocumentFinder();
                		}
                		// A name that starts with a known letter but matches none of its prefixes
                		// drops through to the PropertySetId fallback below, not to the default
                		// case.
                		break;

                	case 'M':
                	case 'm':
                        if (StringHelper.compareRegion(className, 0, worksheetPrefix,0, worksheetPrefix.length(), true) == 0)
                            return new ExcelWorksheetFormatProvider();

                        if (StringHelper.compareRegion(className, 0, wordPrefix,0, wordPrefix.length(), true) == 0)
                            return new WordFormatProvider();

                        if (StringHelper.compareRegion(className, 0, genericFormatPrefix,0, genericFormatPrefix.length(), true) == 0)
                            return new GenericFormatProvider();

                        if (StringHelper.compareRegion(className, 0, photoEditorPrefix,0, photoEditorPrefix.length(), true) == 0)
                            return new PhotoEditorFormatFinder();
                		
                        break;
                	
                	case 'P':
                	case 'p':
                        // These two prefixes are decoded inline, twice per test, instead of being
                        // held in fields like the others.
                        if (StringHelper.compareRegion(className, 0, ResourceStringDecoder.decode(new byte[]{}), 0, ResourceStringDecoder.decode(new byte[]{}).length(), true) == 0)
                            return new EmbeddedBodyExtractor();

                        if (StringHelper.compareRegion(className, 0, ResourceStringDecoder.decode(new byte[]{}), 0, ResourceStringDecoder.decode(new byte[]{}).length(), true) == 0)
                            return new PaintbrushDocumentFormat();

                        if (StringHelper.compareRegion(className, 0, metafilePrefix,0, metafilePrefix.length(), true) == 0)
                            return new MetafileFormatFinder();
                		
                        break;

                    default:
                        if (hasBodyProperty(store))
                            return new MapiCustomizer();
                        break;
                }
            }
        }

        // A non-empty PropertySetId takes priority over the entry-name check below.
        if (PropertySetId.notEquals(docProperties.getBuffer(), PropertySetId.EMPTY))
            return new BaseDocumentReader(docProperties.getBuffer().copy());

        // A WordFormatProvider is chosen when the entries contain the looked-up name, and a
        // BaseDocumentReader with no format otherwise.
        return entries.containsName("") ? new WordFormatProvider() : new BaseDocumentReader();
    }
}
