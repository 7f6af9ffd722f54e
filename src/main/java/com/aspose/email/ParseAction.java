/*
 * For each array item, reads that item's error fields and appends them to the accumulator shared
 * through the owning predicate; the item index is ignored.
 */
package com.aspose.email;

import com.aspose.email.system.Action;

class ParseAction extends Action {
	ParseAction(final ErrorBodyPredicate owner) {
		super();
		this.owner = owner;
	}

	public void execute(Integer index) {
		this.owner.owner.readErrorFieldsTo(this.owner.reader, this.owner.accumulators[0]);
	}

	@Override
	public void invoke(Object item) {
		execute((Integer) item);
	}

	final ErrorBodyPredicate owner;
}
