package com.aspose.email;

/**
 Creates the handlers of the entries of an object storage (an embedded message or OLE object): those of a message.
 */
class MapiNodeFactory2 extends PropertyHandlerFactory {
    private MapiNodeFactory2() {
    }

    /**
     * Always returns the one shared instance, because the constructor is private.
     */
    public static MapiNodeFactory2 getInstance3() {
        return INSTANCE;
    }

    private static final MapiNodeFactory2 INSTANCE = new MapiNodeFactory2();
}
