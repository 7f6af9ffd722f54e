/*
 * Chooses and builds the JsonNode subclass for a type name. create normalizes the name and maps
 * its position in a fixed table of nine decoded names to a concrete class. A name not in the table
 * falls back to a generic request node that keeps the name. createWithOptions handles three names
 * that take an item collection and defers to create when there is none. Callers reach the single
 * shared instance through getInstance.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.system.exceptions.ArgumentException;

class JsonNodeFactory
{

  private static final JsonNodeFactory instance = new JsonNodeFactory();
  public static JsonNodeFactory getInstance() {  return instance;  }
  private JsonNodeFactory() {}

  /**
   * Order matters: the position of each entry is the case number in create, so inserting or
   * reordering entries changes which class gets built.
   */
  private static final CharsetMap typeNames = new CharsetMap(
    ResourceStringDecoder.decode(new byte[]{}),
                ResourceStringDecoder.decode(new byte[]{}),
                ResourceStringDecoder.decode(new byte[]{}),
                ResourceStringDecoder.decode(new byte[]{}),
                ResourceStringDecoder.decode(new byte[]{}),
                ResourceStringDecoder.decode(new byte[]{}),
                ResourceStringDecoder.decode(new byte[]{}),
                ResourceStringDecoder.decode(new byte[]{}),
                ResourceStringDecoder.decode(new byte[]{})
                );

  public final JsonNode create(String name, ConfigSection config)
  {
    ArgumentChecks.checkNotNull(name, ResourceStringDecoder.decode(new byte[]{}));
    // Lookup uses the normalized name, and the default branch also receives the normalized form,
    // not the raw argument.
    String typeName = StringHelper.normalize( name);
    JsonNode node = null;

    // Any index other than 0 to 8 goes to the default branch.
    switch (typeNames.indexOf( typeName ))
    {
      case 0:
        node = new NullNode(config);
        break;
      case 1:
        node = new MessageHeader(config);
        break;
      case 2:
        node = new NumberNode(config);
        break;
      case 3:
        node = new StringNode(config);
        break;
      case 4:
        node = new ArrayNode(config);
        break;
      case 5:
        node = new SimpleCommand(config);
        break;
      case 6:
        node = new NullLiteralNode(config);
        break;
      case 7:
        node = new ItemEntry(config);
        break;
      case 8:
        node = new HostPair(config);
        break;
      default:
        node = new GoogleApiRequest(typeName, config);
        break;
    }

    return node;
  }

  public final JsonNode createWithOptions(String name, ConfigSection config, ItemCollection options)
  {
    JsonNode node = null;
    // With options, only names equal to literalG, literalC or literalD are accepted, compared
    // against the raw name without normalizing; any other name throws ArgumentException carrying
    // that name.
    if (options != null)
    {
      if (StringHelper.areEqual(JsonNode.literalG, name))
      {
        node = new ItemEntry(config, options);
      }
      else
      {
        if (StringHelper.areEqual(JsonNode.literalC, name))
        {
          node = new MessageHeader(config, options);
        }
        else
        {
          if (StringHelper.areEqual(JsonNode.literalD, name))
          {
            node = new ArrayNode(config, options);
          }
          else
          {
            throw new ArgumentException(name);
          }
        }
      }
    }
    else
    {
      // Without options, the choice of class is exactly the one create makes.
      node = create(name, config);
    }

    return node;
  }
}
