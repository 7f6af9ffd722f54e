/*
 * A JsonNode subtype that adds no behaviour and passes the node name and config section straight
 * to JsonNode.
 */
package com.aspose.email;

class GoogleApiRequest extends JsonNode
{
    public GoogleApiRequest(String nodeName, ConfigSection section)
    {
        super(nodeName, section);
    }
}
