/*
 * JSON node that exposes header, locator and locator list options and orders items by the date of
 * their header entry.
 */
package com.aspose.email;

abstract class SortableItem extends JsonNode implements Comparable {
    static final String KEY_PRIMARY = ResourceStringDecoder.decode(new byte[] {});
    static final String KEY_SECONDARY = ResourceStringDecoder.decode(new byte[] {});

    public TextProperty6 getHeader() {
        return (TextProperty6) getValue(BaseOption.HEADER);
    }

    public LocatorOption getLocator() {
        return (LocatorOption) getValue(BaseOption.LOCATOR);
    }

    public LocatorListOption getLocatorList() {
        return (LocatorListOption) getValue(BaseOption.LOCATOR_LIST);
    }

    protected SortableItem(String id, ConfigSection section) {
        super(id, section);
    }

    protected SortableItem(String type) {
        super(type);
    }

    public final int compareWith(SortableItem other) {
        if (other == null) {
            // A null other sorts before this item, and an item without a header sorts before any
            // other.
            return 1;
        }
        TextProperty6 p1 = (TextProperty6) this.getValue(BaseOption.HEADER);
        TextProperty6 p2 = (TextProperty6) other.getValue(BaseOption.HEADER);
        if (p1 == null) {
            return -1;
        }
        return p1.getEntry().getDate().compareTo(p2.getEntry().getDate().Clone());
    }

    public int compareTo(Object o) {
        // The raw Comparable contract is met by casting, so comparing with an object that is not a
        // SortableItem throws ClassCastException.
        return compareWith((SortableItem) o);
    }
}
