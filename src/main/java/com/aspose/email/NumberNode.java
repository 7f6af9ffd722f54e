package com.aspose.email;

/**
 * The calendar component that the node factory creates for its third kind name (NUMBER_KIND).
 */
class NumberNode extends JsonNode {
    NumberNode(ConfigSection config) {
        super(NUMBER_KIND, config);
    }
}
