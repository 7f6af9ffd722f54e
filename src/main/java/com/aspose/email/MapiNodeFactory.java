/*
 * Singleton handler factory. Byte requests get a MaxSizeBinaryProperty, and raw and string
 * requests both get a MapiBinaryPropertyHandler; each call builds a new object.
 */
package com.aspose.email;

class MapiNodeFactory extends PropertyHandlerFactory {
    private MapiNodeFactory() {
    }

    public static MapiNodeFactory getInstance2() {
        return INSTANCE;
    }

    @Override
    public MapiNode createByteHandler() {
        return new MaxSizeBinaryProperty();
    }

    @Override
    public MapiNode createRawHandler() {
        return new MapiBinaryPropertyHandler();
    }

    @Override
    public MapiNode createStringHandler() {
        return new MapiBinaryPropertyHandler();
    }

    /**
     * Created when the class loads; the private constructor keeps it the only instance.
     */
    private static final MapiNodeFactory INSTANCE = new MapiNodeFactory();
}
