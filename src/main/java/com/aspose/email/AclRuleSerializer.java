package com.aspose.email;

import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.Action;
import com.aspose.email.system.EnumExtensions;

/**
 * Writes an access control rule as a JSON-style object through the nesting and field helpers of
 * JsonWriter. serialize starts a top-level entry, writeRuleEntry emits the kind, optional id,
 * optional scope and role, and writeScopeEntry writes the scope as a nested object. Each nested
 * body is an Action called with the indent that writeNested supplies, and every level writes into
 * the same builder.
 */
class AclRuleSerializer extends JsonWriter {
    public final void writeScope(final StringAccumulator builder, 
            final int indent, final String name, 
            final AclScope scope) {
        writeScopeEntry(builder, indent, true, name, scope);
    }

    public final void writeScopeEntry(final StringAccumulator builder, 
            final int indent, 
            final boolean lastElement, 
            final String name, 
            final AclScope scope) {

        writeNested(
                builder,
                indent,
                lastElement,
                StringHelper.isNullOrEmpty(name) ? "{" : StringHelper.format(
                        ResourceStringDecoder.decode(new byte[] {}), new Object[] { name }), "}",
                new Action<Integer>() {
                    public void invoke(Integer lindent) {
                        // A scope type of 0 is written as a fixed resource string instead of its
                        // enum name, and then no value field follows it.
                        boolean serializeScopeValue = scope.getType() != 0;
                        writeFieldEscaped(builder, lindent, false, ResourceStringDecoder
                                .decode(new byte[] {}),
                                serializeScopeValue ? EnumExtensions.toString(
                                        AclScopeType.class, scope.getType()) : ResourceStringDecoder
                                        .decode(new byte[] {}));

                        if (serializeScopeValue) {
                            writeFieldEscaped(builder, lindent, true, ResourceStringDecoder
                                    .decode(new byte[] {}), scope.getValue());
                        }
                    }
                });
    }

    public final void writeRuleEntry(final StringAccumulator builder, 
            final int indent, final boolean lastElement, 
            final String name, 
            final AccessControlRule rule) {

        writeNested(
                builder,
                indent,
                lastElement,
                StringHelper.isNullOrEmpty(name) ? "{" : StringHelper.format(
                        ResourceStringDecoder.decode(new byte[] {}), new Object[] { name }), "}", new Action<Integer>() {
                    // Fields are written in a fixed order: kind, id, scope, role.
                    public void invoke(Integer lindent) {
                        writeFieldEscaped(builder, lindent, false,
                                ResourceStringDecoder
                                        .decode(new byte[] {}),
                                AccessControlRule.ACCESS_CONTROL_RULE_KIND);

                        // The id is emitted only when non-empty and the scope only when present;
                        // the kind and the role are written every time.
                        if (!StringHelper.isNullOrEmpty(rule.getId())) {
                            writeField(builder, lindent, "",
                                    rule.getId());
                        }

                        if (rule.getScope() != null) {
                            writeScope(builder, lindent, ResourceStringDecoder
                                    .decode(new byte[] {}), rule.getScope());
                        }

                        writeField(builder, lindent, ResourceStringDecoder
                                .decode(new byte[] {}), EnumExtensions.toString(
                                AccessRole.class, rule.getRole()));
                    }
                });
    }

    public final String serialize(AccessControlRule rule) {
        StringAccumulator builder = new StringAccumulator();
        // Indent 0 and a null name make the rule a bare top-level object.
        writeRuleEntry(builder, 0, false, null, rule);

        return builder.toString();
    }
}
