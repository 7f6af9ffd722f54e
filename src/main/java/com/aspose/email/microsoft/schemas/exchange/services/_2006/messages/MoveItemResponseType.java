/*
 * Type of the outer MoveItemResponse element; it adds nothing to BaseResponseMessageType.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MoveItemResponseType")
public class MoveItemResponseType extends BaseResponseMessageType {
}
