/*
 * A task whose flush runs the base class's flush first and then flushes the object from getTarget.
 */
package com.aspose.email;

class FlushingTask extends TaskBase {

    public FlushingTask(AsyncOperationContext context) {
        super(ResourceStringDecoder.decode(new byte[] {}), context);
    }
    
    @Override
    public void flush() {
        super.flush();
        getTarget().flush();
    }
}
