/*
 * Maps names to Logger instances; hasLogger reports whether a name is present by delegating to
 * containsKey.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.Dictionary;

final class LoggerDictionary
		extends Dictionary<String, Logger> {
	public LoggerDictionary() {
		
	}
	public final boolean hasLogger(String key)  {
		return super.containsKey(key);
	}
}
