/*
 * Models a tree node that is either a leaf holding a text value or a composite holding child
 * nodes, and renders itself as text. toString picks a format string by node type. It fills that
 * format with the node's value, or with the joined renderings of its children, recursing through
 * the whole subtree.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.collections.generic.List;

final class SyntaxNode
{
    // node type
    private int type;

    public final int getType()
    {
        return type;
    }

    // node value
    private String value;

    public final String getValue()
    {
        return value;
    }

    // node children
    private List<SyntaxNode> children;

    public final List<SyntaxNode> getChildren()
    {
        return children;
    }

    // leaf node
    public SyntaxNode(int type, String value)
    {
        this.type = type;
        this.value = value;
    }

    // composed node
    public SyntaxNode(int type, List<SyntaxNode> children)
    {
        this.type = type;
        this.children = children;
    }

    @Override
    public String toString()
    {
        String format;
        // Types 2 to 5 each select their own format string; every other type value selects the
        // default one.
        switch (getType())
        {
            case 2:
                format = ResourceStringDecoder.decode(new byte[]{});
                break;
            case 3:
                format = ResourceStringDecoder.decode(new byte[]{});
                break;
            case 4:
                format = ResourceStringDecoder.decode(new byte[]{});
                break;
            case 5:
                format = ResourceStringDecoder.decode(new byte[]{});
                break;
            default:
                format = ResourceStringDecoder.decode(new byte[]{});
                break;
        }
        // A null or empty value defers to the children, so a leaf built with an empty value
        // renders the same as a childless node, with an empty string as the argument.
        if (StringHelper.isNullOrEmpty(this.getValue()))
        {
            if (this.getChildren() == null || (this.getChildren().size() == 0))
            {
                return StringHelper.format(format, new Object[]{StringHelper.Empty});
            }
            // Children are rendered in list order, and the recursion goes as deep as the tree
            // does.
            StringAccumulator sb = new StringAccumulator();
            for (SyntaxNode node : this.getChildren())
            {
                sb.append(node.toString());
            }

            return StringHelper.format(format, new Object[]{sb.toString()});
        }
        else
        {
            return StringHelper.format(format, new Object[]{this.getValue()});
        }
    }
}
