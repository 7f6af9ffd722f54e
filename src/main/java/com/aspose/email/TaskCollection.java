package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * A collection of Task.
 */
public class TaskCollection extends List<Task> {

}
