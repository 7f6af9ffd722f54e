package com.aspose.email;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;

import org.junit.jupiter.api.Test;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationDictionaryObjectType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationDictionaryObjectTypesType;
import com.aspose.email.system.io.MemoryStream;

class StorageFormatTest {
	@Test
	void binaryValueWritesARecordBackAsItWasRead() {
		// name a.b, type 99, class 1, TTL 0x00010002, three data bytes
		byte[] record = { 1, 'a', 1, 'b', 0, 0, 99, 0, 1, 0, 1, 0, 2, 0, 3, 10, 11, 12 };
		BinaryValue value = BinaryValue.create(record, new int[] { 0 }, new int[] { record.length });

		MemoryStream output = new MemoryStream();
		value.writeTo(output);
		assertArrayEquals(record, output.toArray());
	}
}
