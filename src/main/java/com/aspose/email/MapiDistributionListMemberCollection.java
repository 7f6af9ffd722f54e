package com.aspose.email;

import com.aspose.email.system.collections.objectmodel.Collection;

/**
 * Represents a collection of {@link MapiDistributionListMember} objects: the members of a distribution list.
 */
public class MapiDistributionListMemberCollection extends Collection<MapiDistributionListMember>
{
    /**
     * Initializes a new empty instance of the {@link MapiDistributionListMemberCollection} class.
     */
    public MapiDistributionListMemberCollection()
    {
    }
}
