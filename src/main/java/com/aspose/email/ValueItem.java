/*
 * A named option holding a string value and a visibility flag that also serves as its Suspendable
 * ready state.
 */
package com.aspose.email;

class ValueItem extends BaseOption implements Suspendable
    {
        private String value;

        public ValueItem(String name)
        {
            super(name);
        }

        public ValueItem(String name, ElementContext context, String value)
        {
            super(name, context);
            // The value is stored through setValue, so a subclass overriding setValue also handles
            // constructor values.
            setValue(value);
        }

        @Override
        protected void setValue(String value)
        {
            this.value = value;
        }

        @Override
        protected String getValue()
        {
            return value;
        }

        @Override
        public boolean isReady()
        {
            // Ready and visible are the same flag.
            return visible;
        }

        @Override
        public void setReady(boolean value)
        {
            visible = value;
        }

        /**
         * Defaults to true, so a new item stays ready until setReady(false) is called.
         */
        private boolean visible = true;
    }
