/*
 * Turns a flat list of parsed items into a tree: text nodes and index-pair items pass through, and
 * each open container collects the items after it as children until an end marker of the same
 * name, with nested containers handled recursively. buildList walks the top level, and buildGroup
 * shares the list position through a one-element int array, so the outer loop resumes after the
 * group's end marker. Top-level end markers, unknown item types, and mismatched or missing end
 * markers raise MimeParseException with a line and column.
 */
package com.aspose.email;

import com.aspose.email.internal.core.ObjectHelper;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.IntegerFormatter;

/** 
 <p>
 Builds a nested component list from a flat list of items, container nodes and end markers.
 </p>
*/
class ComponentBuilder {
    /** 
     An input list
    */
    private final ItemList items;

    /** 
     <p>
     Initializes a new instance of the {@link ComponentBuilder} class. 
     </p>
     
     @param items List of containers derived from <see cref="IndexPairBase"/> 
    */
    public ComponentBuilder(ItemList items) {
        this.items = items;
    }

    /** 
     Builds the final component list.
     
     @return final list
    */
    public final ItemList buildList() {
        ItemList result = new ItemList();

        for (int i = 0; i < items.size(); i++) {
            IndexPairBase item = (IndexPairBase) items.get_Item(i);

            if (IntegerFormatter.isInstance(item, TemplateTextNode.class)) {
                result.add(item);
            } else if (IntegerFormatter.isInstance(item, IndexPairItem.class)) {
                result.add(item);
            } else if (IntegerFormatter.isInstance(item, ContainerNode.class)) {
                // On return the index points at the group's end marker, or stays at i for an
                // already closed group, and the loop's i++ steps past it. Example: [text, open A,
                // text, end A, text] enters buildGroup at 1, returns at 3, then reads 4, giving
                // [text, A{text}, text].
                int[] indref = new int[] {i};
                result.add(buildGroup((ContainerNode) item, indref));
                i = indref[0];
            } else if (IntegerFormatter.isInstance(item, EndMarker.class)) {
                // No group is open here, so any end marker is an error naming the marker.
                throw new MimeParseException(StringHelper.concat(new String[] {
                        ResourceStringDecoder.decode(new byte[] {}), ((EndMarker) item).getName(),
                        ResourceStringDecoder.decode(new byte[] {})}),
                        item.getLine(), item.getColumn());
            } else {
                throw new MimeParseException(StringHelper.concat(new String[] {
                        ResourceStringDecoder.decode(new byte[] {}), ObjectHelper.getType(item).toString()}),
                        item.getLine(), item.getColumn());
            }
        }

        return result;
    }

    /** 
     Builds the group.
     
     @param group The group.
     @param indref The current index, advanced past the consumed items.
     
     @return The <see cref="ContainerNode"/> instance.
    */
    private ContainerNode buildGroup(ContainerNode group, int[] indref) {
        // A closed group takes no children and consumes nothing.
        if (group.isClosed()) {
            return group;
        }

        // A group with an empty name, compared ignoring case, is rebuilt as a ContainerNode2
        // holding one of its parameters, and that replacement is what gets returned and
        // name-checked below.
        if (StringHelper.compare(group.getName(), "", true) == 0) {
            group = new ContainerNode2(group.getLine(), group.getColumn(),
                    group.getParameter(ResourceStringDecoder.decode(new byte[] {})));
        }

        // btemp is the node that receives children; it moves to each linked node, while group
        // stays the node that is returned.
        ContainerNode btemp = group;
        indref[0]++;
        for (; indref[0] < items.size(); indref[0]++) {
            IndexPairBase item = (IndexPairBase) items.get_Item(indref[0]);

            if (IntegerFormatter.isInstance(item, TemplateTextNode.class)) {
                btemp.getChildren().add(item);
            } else if (IntegerFormatter.isInstance(item, IndexPairItem.class)) {
                btemp.getChildren().add(item);
            } else if (IntegerFormatter.isInstance(item, ContainerNode.class)) {
                ContainerNode currentGroup = (ContainerNode) item;

                // A container with this name needs the current receiver to be a ContainerNode2; it
                // is linked with setParentNode rather than added as a child, and the following
                // items go into it.
                if (StringHelper.compare(currentGroup.getName(), ResourceStringDecoder.decode(new byte[] {}), true) == 0) {
                    ContainerNode2 node2 = IntegerFormatter.as(btemp, ContainerNode2.class);
                    if (node2 == null) {
                        throw new MimeParseException(
                                ResourceStringDecoder.decode(new byte[] {}),
                                currentGroup.getLine(), currentGroup.getColumn());
                    }

                    node2.setParentNode(currentGroup);
                    btemp = currentGroup;
                } else if (StringHelper.compare(currentGroup.getName(), ResourceStringDecoder.decode(new byte[] {}), true) == 0) {
                    ContainerNode2 node2 = IntegerFormatter.as(btemp, ContainerNode2.class);
                    if (node2 == null) {
                        throw new MimeParseException(
                                ResourceStringDecoder.decode(new byte[] {}),
                                currentGroup.getLine(), currentGroup.getColumn());
                    }

                    // Like the case above, but the container is first rebuilt as a new
                    // ContainerNode2 before linking.
                    currentGroup = new ContainerNode2(currentGroup.getLine(), currentGroup.getColumn(), currentGroup
                            .getParameter(ResourceStringDecoder.decode(new byte[] {})));

                    node2.setParentNode(currentGroup);
                    btemp = currentGroup;
                } else {
                    // The recursion consumes items up to the nested group's own end marker.
                    btemp.getChildren().add(buildGroup(currentGroup, indref));
                }
            } else if (IntegerFormatter.isInstance(item, EndMarker.class)) {
                EndMarker marker = (EndMarker) item;
                // Only a marker matching the outer group's name, ignoring case, closes it; the
                // index stays on the marker for the caller to step over.
                if (StringHelper.compare(group.getName(), marker.getName(), true) == 0) {
                    return group;
                }
                throw new MimeParseException(StringHelper.concat(new String[] {}),
                        item.getLine(), item.getColumn());
            } else {
                throw new MimeParseException(StringHelper.concat(new String[] {
                        ResourceStringDecoder.decode(new byte[] {}), ObjectHelper.getType(item).toString()}),
                        item.getLine(), item.getColumn());
            }
        }
        // Items ran out before the group's end marker.
        throw new MimeParseException(StringHelper.concat(new String[] {}),
                group.getLine(), group.getColumn());
    }
}
