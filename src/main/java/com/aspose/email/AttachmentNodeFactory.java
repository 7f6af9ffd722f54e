package com.aspose.email;

/**
 Creates the handlers of the entries of an attachment storage, whose property stream has an 8-byte header.
 */
class AttachmentNodeFactory extends PropertyHandlerFactory {
    private AttachmentNodeFactory() {
    }

    /**
     * Always returns the one shared instance.
     */
    public static AttachmentNodeFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public MapiNode createByteHandler() {
        return new ByteArrayPropertyWriter();
    }

    @Override
    public MapiNode createRawHandler() {
        return new MapiBinaryPropertyHandler();
    }

    @Override
    public MapiNode createStringHandler() {
        // Strings get the same handler type as raw values.
        return new MapiBinaryPropertyHandler();
    }

    private static final AttachmentNodeFactory INSTANCE = new AttachmentNodeFactory();
}
