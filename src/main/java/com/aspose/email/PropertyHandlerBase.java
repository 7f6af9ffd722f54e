/*
 * Abstract MAPI node base that adds no members of its own.
 */
package com.aspose.email;

abstract class PropertyHandlerBase implements MapiNode
{
}
