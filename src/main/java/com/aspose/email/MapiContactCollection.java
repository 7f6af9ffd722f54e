package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * A collection of MapiContact.
 */
public class MapiContactCollection extends List<MapiContact> {

}
