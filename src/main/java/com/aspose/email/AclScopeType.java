package com.aspose.email;

/**
 * Represents the scope of the rule.
 */
public final class AclScopeType extends com.aspose.email.system.Enum {
    public static final int Default = 0;

    /**
     * The scope is a user.
     */
    public static final int user = 1;

    /**
     * The scope is a group.
     */
    public static final int group = 2;

    /**
     * The scope is a domain.
     */
    public static final int domain = 3;

    static {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(AclScopeType.class,
                Integer.class) {
            /* Added constants */
            {
                addConstant(ResourceStringDecoder.decode(new byte[]{}), Default);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), user);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), group);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), domain);
            }
        });
    }

    private AclScopeType() {
    }
}
