package com.aspose.email;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;

/**
 * Writes a small Unicode PST through the library's own store engine (PersonalStorage.create cannot run here: the
 * named-property GUIDs it needs are hidden strings): the message store, the root folder, "Top of Personal
 * Folders" (the IPM subtree, node 0x8022) and under it the given folders.
 */
public final class PstFixture {
	private PstFixture() {
	}

	/**
	 * Takes tag and value pairs. A tag must be a boxed Long, and a value an Integer or other
	 * Number, a String or a byte array. An odd count throws ArrayIndexOutOfBoundsException on the
	 * last tag.
	 */
	private static MapiPropertyCollection props(Object... tagsAndValues) {
		MapiPropertyCollection c = new MapiPropertyCollection();
		for (int i = 0; i < tagsAndValues.length; i += 2) {
			long tag = (Long) tagsAndValues[i];
			Object v = tagsAndValues[i + 1];
			// Strings become UTF-16LE with no byte order mark or terminator: "Inbox" gives 10
			// bytes. Numbers are encoded by the tag's own type.
			byte[] data = v instanceof String ? ((String) v).getBytes(StandardCharsets.UTF_16LE)
					: v instanceof byte[] ? (byte[]) v
					: MapiProperty.createMapiPropertyFromLong(tag, ((Number) v).longValue()).getData();
			c.add(tag, new MapiProperty(tag, data));
		}
		return c;
	}

	public static void write(File file, String... folders) throws Exception {
		MemoryStream ms = new MemoryStream();
		PropertyStore ps = new PropertyStore(ms, 0);
		ps.createHierarchyTemplate(0x60D);
		ps.createContentsTemplate(0x60E);
		ps.createAssociatedContentsTemplate(0x60F);
		ps.registerNode(null, false);
		ps.commitStep();
		ps.createHeaderNodes();
		ps.createIndexNodes();
		ps.commitStep();
		// The store's record key and the entry id of the IPM subtree (node 0x8022 at offset 20).
		byte[] ipm = new byte[24];
		// Little-endian: 0x22 then 0x80 reads as 0x8022.
		ipm[20] = 0x22;
		ipm[21] = (byte) 0x80;
		ps.createNode(props(0x3001001FL, "Personal Folders", 0x0FF90102L, new byte[16], 0x35E00102L, ipm), 0x21, 0);
		ps.commitStep();
		ps.writeNodeTree();
		ps.writeBlockTree();
		ps.createNode(props(0x3001001FL, ""), 0x122, 0x122);
		List<MapiPropertyCollection> rows = new List<MapiPropertyCollection>();
		rows.addItem(props(0x3001001FL, "Top of Personal Folders", 0x67F20003L, 0x8022L));
		ps.createTableFromTemplate(0x60D, 0x12D, rows);
		ps.createEmptyTableFromTemplate(0x60E, 0x12E);
		ps.createEmptyTableFromTemplate(0x60F, 0x12F);
		ps.commitStep();
		ps.createChildFolder(props(0x3001001FL, "Top of Personal Folders"), (short) 2, 0x122);
		ps.createFolderTable(0x60D, (short) 13);
		ps.createFolderTable(0x60E, (short) 14);
		ps.createFolderTable(0x60F, (short) 15);
		ps.commitStep();
		// Each name becomes a child of node 0x8022 and a row of its hierarchy table, in the order
		// given.
		for (String name : folders) {
			// The folder's search key (binary) is its name in ASCII: an odd length for "Inbox".
			MapiPropertyCollection folder = props(0x3001001FL, name, 0x36020003L, 0, 0x3613001FL, "IPF.Note", 0x300B0102L,
					name.getBytes(StandardCharsets.US_ASCII));
			ps.createChild(new BlockWriterContext(0x8022), folder);
			ps.updateHierarchyTable(new BlockWriterContext(0x8022), folder);
		}
		// The whole store is built in memory, and the file is written only after flush and
		// dispose.
		ps.flush();
		ps.dispose();
		Files.write(file.toPath(), ms.toArray());
	}
}
