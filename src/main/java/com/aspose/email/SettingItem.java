/*
 * Keeps a string setting value in its own field by overriding the base get and set methods, and
 * carries a Suspendable ready flag that starts true and changes only through setReady.
 */
package com.aspose.email;

/** 
 * Represents a setting with a string value.
*/

class SettingItem extends BaseOption implements Suspendable
{
    public SettingItem() {
        super(SETTING_ITEM_NAME);
    }

    public SettingItem(String value) {
        super(SETTING_ITEM_NAME);
        // Goes through the overridden setValue, so the value lands in this class's field.
        setValue(value);
    }

    public SettingItem(ElementContext context,String value) {
        super(SETTING_ITEM_NAME, context);
        setValue(value);
    }

    @Override
    protected void setValue(String value) {
        this.value = value;
    }
    private String value;

    /** 
     The value of the setting.
    */
    @Override
    protected String getValue() {
        return this.value;
    }

    private boolean enabled = true;
    @Override
    public boolean isReady() {
        return enabled; 
    }
    @Override
    public void setReady(boolean ready) {
        this.enabled = ready;
    }
}
