package com.aspose.email;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class PersonalStorageTest {
	// 400 folders take several pages of the node B-tree and several blocks of the hierarchy table.
	@Test
	void listsEveryFolderOfALargeHierarchyInOrder() throws Exception {
		String[] names = new String[400];
		for (int i = 0; i < names.length; i++)
			names[i] = "Folder " + i;
		File file = Files.createTempDirectory("pst").resolve("large.pst").toFile();
		PstFixture.write(file, names);

		PersonalStorage pst = PersonalStorage.fromFile(file.getPath());
		FolderInfoCollection folders = pst.getRootFolder().getSubFolders();
		// The count is checked first, so a short list fails on its size rather than on an index.
		assertEquals(names.length, folders.size());
		for (int i = 0; i < names.length; i++)
			assertEquals(names[i], folders.get_Item(i).getDisplayName());
	}

	@Test
	void readsBackABinaryPropertyOfOddLengthAsWritten() throws Exception {
		File file = Files.createTempDirectory("pst").resolve("odd.pst").toFile();
		PstFixture.write(file, "Inbox");

		PersonalStorage pst = PersonalStorage.fromFile(file.getPath());
		FolderInfo inbox = pst.getRootFolder().getSubFolders().get_Item(0);
		// The fixture stores the folder name's ASCII bytes under this tag; "Inbox" is 5 bytes, so
		// only an exact 5-byte result passes, and padding to an even length fails.
		assertArrayEquals("Inbox".getBytes("US-ASCII"), pst.extractProperty(inbox.getEntryId(), 0x300B0102L).getData());
	}
}
