/*
 * Async task that gives AsyncTaskBase a fixed decoded resource name, plus the caller's context and
 * path.
 */
package com.aspose.email;

class PresetAsyncOperation extends AsyncTaskBase {
    public PresetAsyncOperation(AsyncOperationContext context, String path) {
        super(ResourceStringDecoder.decode(new byte[]{}), context, path);
    }
}
