package com.aspose.email;

/**
 * Represents the rule of the application user access in the calendar.
 * 
 */
public class AccessControlRule extends BaseDataObject {
    private AclScope scope;
    private int role;

    public static final String ACCESS_CONTROL_RULE_KIND = ResourceStringDecoder.decode(new byte[]{});

    public AccessControlRule() {
        super(ACCESS_CONTROL_RULE_KIND);
    }

    public AccessControlRule(AclScope scope, int role) {
        this(null, null, scope, role);
    }

    public AccessControlRule(String id, AclScope scope, int role) {
        this(id, null, scope, role);
    }

    public AccessControlRule(String id, String eTag, AclScope scope, int role) {
        super(ACCESS_CONTROL_RULE_KIND, id, eTag);
        this.scope = scope;
        this.role = role;
    }

    /**
     * Represents the scope of the rule.
     * 
     * @return {@link AclScope}
     */
    public final AclScope getScope() {
        return scope;
    }

    /**
     * Represents the scope of the rule.
     * 
     * @param value
     */
    public final void setScope(AclScope value) {
        scope = value;
    }

    /**
     * Represents the role of the rule.
     * 
     * @return {@link AccessRole}
     */
    public final int getRole() {
        return role;
    }

    /**
     * Represents the role of the rule.
     * 
     * @param value
     *            {@link AccessRole}
     */
    public final void setRole(int value) {
        role = value;
    }

    /**
     * Returns a {@link String} that represents this instance.
     * 
     * @return Returns a {@link String} that represents this instance.
     */
    @Override
    public String toString() {
        return new AclRuleSerializer().serialize(this);
    }
}
