package com.aspose.email;

class PresetAsyncOperation extends AsyncOperation {
    public PresetAsyncOperation(AsyncOperationContext context, String path) {
        super(ResourceStringDecoder.decode(new byte[]{}), context, path);
    }
}
