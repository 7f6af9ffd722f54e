/*
 * Empty abstract base that MapiMessageWriter extends; it declares no members.
 */
package com.aspose.email;

abstract class MessageWriterBase {
}
