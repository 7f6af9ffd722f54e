/*
 * Handles one property of an error-body object while readObjectFields walks it, choosing by the
 * name's position in ResponseParser.fieldNames. Message and code land in the shared single-element
 * arrays, and array entries are formatted into the shared accumulator through ParseAction.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.io.StreamReader;

class ErrorBodyPredicate extends Predicate {
	ErrorBodyPredicate(final ResponseParser owner, final StreamReader reader, final StringAccumulator[] accumulators, final int[] codes, final String[] message) {
		super();
		this.owner = owner;
		this.reader = reader;
		this.accumulators = accumulators;
		this.codes = codes;
		this.message = message;
	}

	public boolean test(String name) {

		switch (ResponseParser.fieldNames.indexOf(name)) {
		// Index 5 holds an array; each item is turned into text by ParseAction.
		case 5: {
			this.owner.readArrayItems(this.reader, new ParseAction(this));
			break;
		}
		case 2: {
			this.owner.readString(this.reader, this.message);
			break;
		}
		case 6: {
			this.owner.readInt(this.reader, this.codes);
			break;
		}
		}

		// Returns true for every name, including ones that match no case, for which no value is
		// read here.
		return true;
	}

	@Override
	public boolean invoke(Object item) {
		return test((String) item);
	}

	final StreamReader reader;

	final ResponseParser owner;

	final int[] codes;

	final String[] message;

	final StringAccumulator[] accumulators;
}
