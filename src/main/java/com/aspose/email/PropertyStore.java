/*
 * Reads and changes a store file built from two BTrees: one maps node ids to data trees and
 * subnode trees, the other maps block ids to file offsets, and heaps, property contexts and tables
 * live inside node data. Opening parses the header and both BTrees into nbt and bbt. Reads then
 * decode heaps, property contexts and tables straight from the file, calling sync first so that
 * pending changes are written before they are read. The first change materializes every node into
 * the nodes map, and writes rebuild node data in memory through HeapBuilder, writePc and writeTc
 * while the replaced blocks are queued in released. flush runs writeNodeTree before
 * writeBlockTree: new blocks go into free ranges or past eof, old blocks and pages are freed, and
 * the BTree pages, allocation maps and header are written last.
 */
package com.aspose.email;

import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.Stream;

/**
 * The PST file engine ([MS-PST]): the NDB layer (header, node and block BTrees, data trees, subnode trees) and the LTP
 * layer (heap-on-node, BTH, property contexts and table contexts) that StorageEngine reads and writes folders and
 * messages through. Unicode files are written; Unicode and ANSI files are read.
 * Changes are kept in memory and {@link #flush()} writes the whole file anew (blocks, BTree pages, AMaps, header).
 */
class PropertyStore implements IDisposable
{
	/**
	 * Largest payload of one data block: blockSize adds a 16-byte trailer, so 8176 bytes fill
	 * exactly 8192 on disk. split, HeapBuilder and the row matrix in writeTc all cut their data at
	 * this size.
	 */
	private static final int MAX_BLOCK = 8176;
	/**
	 * Largest value storeValue and writeTc keep as a single heap item; anything longer goes into a
	 * subnode. buildBth also divides it by the record size to get the records per leaf.
	 */
	private static final int MAX_ALLOC = 3580;
	/**
	 * Offset of the first allocation map page. materialize and writeNodeTree mark everything below
	 * it as allocated, and eof never starts below it.
	 */
	private static final long AMAP_FIRST = 0x4400L;
	/**
	 * Bytes covered by one AMap page: 496 bitmap bytes × 8 bits × 64 bytes per bit = 0x3E000.
	 * Later AMap pages sit at AMAP_FIRST plus multiples of this span.
	 */
	private static final long AMAP_SPAN = 0x3E000L;
	private static final long PMAP_FIRST = 0x4600L;
	/**
	 * A PMap page follows every eighth AMap span. allocate keeps blocks off these pages, and
	 * writeBlockTree fills them with 0xFF.
	 */
	private static final long PMAP_SPAN = 0x3E000L * 8;
	/**
	 * writeTc gives the row id column offset 0 and existence bit 0 in every row, and ROW_VER
	 * offset 4 and bit 1; toObjectProperties drops both ids.
	 */
	private static final long ROW_ID = 0x67F20003L;
	private static final long ROW_VER = 0x67F30003L;

	/**
	 * Column tags of the template tables made by the create…Template methods. writeTc adds ROW_ID
	 * and ROW_VER and sorts all columns by tag.
	 */
	private static final long[] HIERARCHY_COLUMNS = { 0x3001001FL, 0x36020003L, 0x36030003L, 0x360A000BL, 0x3613001FL };
	private static final long[] CONTENTS_COLUMNS = { 0x00170003L, 0x001A001FL, 0x00360003L, 0x0037001FL, 0x00390040L,
			0x0042001FL, 0x0057000BL, 0x0058000BL, 0x0070001FL, 0x00710102L, 0x0E03001FL, 0x0E04001FL, 0x0E060040L,
			0x0E070003L, 0x0E080003L, 0x0E170003L, 0x10970003L, 0x30080040L, 0x0C1A001FL, 0x0C1F001FL, 0x0C1E001FL,
			0x0065001FL, 0x0064001FL, 0x0E1B000BL, 0x00260003L, 0x10900003L, 0x30070040L };
	/**
	 * Search contents templates get the same array instance as contents templates; nothing here
	 * modifies either array.
	 */
	private static final long[] SEARCH_COLUMNS = CONTENTS_COLUMNS;
	private static final long[] RECIPIENT_COLUMNS = { 0x0C150003L, 0x3001001FL, 0x3002001FL, 0x3003001FL, 0x0FFF0102L,
			0x300B0102L, 0x0FF90102L, 0x0E0F000BL, 0x3A40000BL, 0x0FFE0003L, 0x39000003L, 0x39FE001FL, 0x3A20001FL };
	private static final long[] ATTACHMENT_COLUMNS = { 0x0E200003L, 0x3704001FL, 0x37050003L, 0x370B0003L, 0x3707001FL };

	/**
	 * The same stream is read and written in place. readAt and writeAt both set its position, so
	 * no caller can rely on where it stands.
	 */
	private final Stream stream;
	/**
	 * False only for an opened file whose header version is below 23. Only then are the 4-byte
	 * ANSI layouts parsed; every write path goes through materialize, which refuses such files.
	 */
	private boolean unicode = true;
	/**
	 * 1 when header bytes 8 and 9 hold the pair readHeader tests for, else 0; writeBlockTree
	 * writes the matching pair back.
	 */
	private int kind;
	/**
	 * How non-internal blocks are encoded: 1 uses the byte table, 2 the cipher keyed by the BID,
	 * and any other value leaves bytes as stored. A new store uses 1.
	 */
	private int crypt;
	/**
	 * Next data block BID. writeBlockData takes it and adds 4, so bits 0 and 1 of the counter stay
	 * clear and bit 1 can mark internal blocks. A new store's first block gets BID 4.
	 */
	private long bidNextB = 4;
	/**
	 * Next BTree page BID, post-incremented once for each page writeBTree writes.
	 */
	private long bidNextP = 1;
	/**
	 * Header counter; only updateHeader changes it, and writeBlockTree stores it at header offset
	 * 40.
	 */
	private long unique;
	/**
	 * Per nid type (the low 5 bits of a nid), the last index handed out; allocateNid
	 * pre-increments it. The header stores each entry as index<<5 | type.
	 */
	private final long[] nextNid = new long[32];
	/**
	 * End of file from the header; materialize starts eof from it, and writeBlockTree updates it.
	 */
	private long fileSize;

	// NBT: nid -> {bidData, bidSub, nidParent}; BBT: bid (bit 0 cleared) -> {ib, cb, cRef}
	private final java.util.TreeMap<Long, long[]> nbt = new java.util.TreeMap<Long, long[]>();
	private final java.util.HashMap<Long, long[]> bbt = new java.util.HashMap<Long, long[]>();

	// the nodes in memory once something is written: top-level nid -> node
	private java.util.TreeMap<Long, Node> nodes;
	/**
	 * Set by node, newNode, deleteEntry, updateHeader and the creating constructor; flush writes
	 * only while it is set. node sets it even when the caller only reads.
	 */
	private boolean dirty;
	/**
	 * Folder set by the last createNode call. createFolderTable and createFolderTableWithRows
	 * derive table nids from it, so a folder must be created before its tables.
	 */
	private BlockWriterContext lastFolder;
	/**
	 * Counter behind getNodeIndex: each call returns the next value starting at 1, and setRow
	 * stores it as the row's ROW_VER.
	 */
	private int nodeIndex;

	/** A node or subnode in memory: its parent, its data (as the data blocks of its data tree) and its subnodes. */
	private static final class Node
	{
		/**
		 * Masked to 32 bits; a subnode's nid is only unique inside its owner's subnode tree.
		 */
		long nid;
		/**
		 * Written into the node's NBT leaf; 0 for subnodes, templates and the search management
		 * nodes.
		 */
		long parent;
		/**
		 * One array per data block, in data-tree order; writeNodeTree sets it to null once the
		 * node is on disk, until load or peek reads it again.
		 */
		byte[][] data = new byte[0][];
		/**
		 * Sorted by nid, so writeSubnodeTree emits SLBLOCK entries in key order.
		 */
		java.util.TreeMap<Long, Node> subnodes = new java.util.TreeMap<Long, Node>();
		// where the node is in the file (0 = not written); loaded = data and subnodes are in memory
		long bidData;
		long bidSub;
		boolean loaded = true;
		/**
		 * Fresh nodes start loaded and changed, so nodes built in memory are written at the next
		 * flush without further flags.
		 */
		boolean changed = true;
	}

	// nodes (as they are in the file) whose blocks are to be released at the next flush
	private final java.util.List<Node> released = new java.util.ArrayList<Node>();
	// the file offsets of the BTree pages written last
	private final java.util.List<Long> pages = new java.util.ArrayList<Long>();

	/** Opens an existing PST or OST file. */
	PropertyStore(Stream s)
	{
		stream = s;
		// Fills nbt and bbt from the file. nodes stays null, so nothing is written until a change
		// calls materialize.
		readHeader();
	}

	/** Creates a new (Unicode) PST file in the stream. */
	PropertyStore(Stream s, int version)
	{
		stream = s;
		unicode = true;
		kind = 0;
		crypt = 1;
		// The fill seeds every type at 0x400, then folders (type 2) and messages (type 4) get
		// their own start. Because allocateNid pre-increments, the first folder is (0x401<<5)|2 =
		// 0x8022 and the first message is (0x10001<<5)|4 = 0x200024.
		java.util.Arrays.fill(nextNid, 0x400);
		nextNid[2] = 0x400;
		nextNid[3] = 0x4000;
		nextNid[4] = 0x10000;
		// nodes exists from the start, so materialize returns at once and allocated stays null
		// until writeNodeTree creates it.
		nodes = new java.util.TreeMap<Long, Node>();
		// Dirty from the start, so the first flush writes header, maps and BTrees even when no
		// node was added.
		dirty = true;
	}

	// ------------------------------------------------------------------ NDB: header and BTrees (reading)

	private void readHeader()
	{
		// 580 bytes reach the last field read in either layout; in the Unicode layout that is
		// bidNextB at 516..523.
		byte[] h = readAt(0, 580);
		if (h[0] != 0x21 || h[1] != 0x42 || h[2] != 0x44 || h[3] != 0x4E)
			throw new InvalidOperationException("Not a PST file.");
		kind = (h[8] == 0x53 && h[9] == 0x4F) ? 1 : 0;
		int ver = u16(h, 10);
		// Version 23 or higher selects the Unicode layout with 8-byte BIDs and offsets; lower
		// versions use the ANSI layout with 4-byte fields at other offsets.
		unicode = ver >= 23;
		long nbtBid, nbtIb, bbtBid, bbtIb;
		if (unicode)
		{
			bidNextP = u64(h, 32);
			unique = u32(h, 40);
			for (int i = 0; i < 32; i++)
				nextNid[i] = u32(h, 44 + i * 4) >>> 5;
			fileSize = u64(h, 184);
			nbtBid = u64(h, 216);
			nbtIb = u64(h, 224);
			bbtBid = u64(h, 232);
			bbtIb = u64(h, 240);
			crypt = h[513] & 0xFF;
			bidNextB = u64(h, 516);
		}
		else
		{
			bidNextB = u32(h, 24);
			bidNextP = u32(h, 28);
			unique = u32(h, 32);
			for (int i = 0; i < 32; i++)
				nextNid[i] = u32(h, 36 + i * 4) >>> 5;
			fileSize = u32(h, 168);
			nbtBid = u32(h, 184);
			nbtIb = u32(h, 188);
			bbtBid = u32(h, 192);
			bbtIb = u32(h, 196);
			crypt = h[461] & 0xFF;
		}
		// Clearing lets readHeader rebuild everything. pages then collects every BTree page offset
		// so those pages can be freed at the next flush and marked allocated by materialize.
		nbt.clear();
		bbt.clear();
		pages.clear();
		readTree(nbtIb, true);
		readTree(bbtIb, false);
	}

	/**
	 * Walks one BTree page and everything under it, depth first: leaf entries fill nbt or bbt, and
	 * each index entry recurses into its child page.
	 */
	private void readTree(long ib, boolean nodeTree)
	{
		int pageSize = 512;
		byte[] page = readAt(ib, pageSize);
		pages.add(ib);
		int trailer = unicode ? 496 : 500;
		// Pages are 512 bytes. cEnt, cbEnt and cLevel sit at 488 in Unicode pages and at 496 in
		// ANSI pages, and the page type sits at the trailer offset.
		int meta = unicode ? 488 : 496;
		int cEnt = page[meta] & 0xFF;
		int cbEnt = page[meta + 2] & 0xFF;
		int cLevel = page[meta + 3] & 0xFF;
		// The page type must match the tree being read: 0x81 for the node BTree, 0x80 for the
		// block BTree, the same values writeBTree writes.
		if ((page[trailer] & 0xFF) != (nodeTree ? 0x81 : 0x80))
			throw new InvalidOperationException("Bad BTree page.");
		for (int i = 0; i < cEnt; i++)
		{
			int o = i * cbEnt;
			if (cLevel > 0)
			{
				// An index entry's child page offset is at o+16 in Unicode (8-byte key, BID,
				// offset) and at o+8 in ANSI.
				readTree(unicode ? u64(page, o + 16) : u32(page, o + 8), nodeTree);
			}
			else if (nodeTree)
			{
				if (unicode)
					nbt.put(u64(page, o) & 0xFFFFFFFFL, new long[] { u64(page, o + 8), u64(page, o + 16), u32(page, o + 24) });
				else
					nbt.put(u32(page, o), new long[] { u32(page, o + 4), u32(page, o + 8), u32(page, o + 12) });
			}
			else
			{
				if (unicode)
					bbt.put(u64(page, o) & ~1L, new long[] { u64(page, o + 8), u16(page, o + 16), u16(page, o + 18) });
				else
					bbt.put(u32(page, o) & ~1L, new long[] { u32(page, o + 4), u16(page, o + 8), u16(page, o + 10) });
			}
		}
	}

	// ------------------------------------------------------------------ NDB: blocks, data trees, subnode trees

	private byte[] readBlock(long bid)
	{
		// The lookup ignores bit 0 of the BID, as the stored keys do. entry[1] is the payload size
		// without trailer, so only the payload is read.
		long[] entry = bbt.get(bid & ~1L);
		if (entry == null)
			throw new InvalidOperationException("Block not found: " + bid);
		byte[] data = readAt(entry[0], (int) entry[1]);
		// Bit 1 of the BID marks internal blocks (XBLOCK, XXBLOCK, SLBLOCK, SIBLOCK), which are
		// stored unencoded; other blocks are decoded according to crypt.
		if ((bid & 2) == 0 && crypt == 1)
			MapiPropertyHelper.applyByteTable(data, false);
		else if ((bid & 2) == 0 && crypt == 2)
			MapiPropertyHelper.applyCipher(data, bid & 0xFFFFFFFFL);
		return data;
	}

	/** The data blocks of a data tree (a data block, an XBLOCK or an XXBLOCK). */
	private java.util.List<byte[]> readDataTree(long bid)
	{
		java.util.List<byte[]> blocks = new java.util.ArrayList<byte[]>();
		if (bid == 0)
			return blocks;
		byte[] b = readBlock(bid);
		// Without bit 1 the block is data. Otherwise its entry count is at byte 2 and child BIDs
		// start at byte 8, 8 bytes each in Unicode and 4 in ANSI; the recursion flattens XXBLOCK →
		// XBLOCK → data blocks in order.
		if ((bid & 2) == 0)
		{
			blocks.add(b);
			return blocks;
		}
		int cEnt = u16(b, 2);
		int size = unicode ? 8 : 4;
		for (int i = 0; i < cEnt; i++)
		{
			long child = unicode ? u64(b, 8 + i * size) : u32(b, 8 + i * size);
			blocks.addAll(readDataTree(child));
		}
		return blocks;
	}

	/** The entries of a subnode tree (SLBLOCK/SIBLOCK): nid -> {bidData, bidSub}. */
	private java.util.TreeMap<Long, long[]> readSubnodeTree(long bid)
	{
		java.util.TreeMap<Long, long[]> result = new java.util.TreeMap<Long, long[]>();
		if (bid == 0)
			return result;
		byte[] b = readBlock(bid);
		// Level 0 is an SLBLOCK of {nid, data BID, subnode BID} entries, 24 bytes in Unicode and
		// 12 in ANSI. Any other level is an SIBLOCK whose {nid, BID} entries point to further
		// trees, which are read and merged into the same map.
		int level = b[1] & 0xFF;
		int cEnt = u16(b, 2);
		int head = unicode ? 8 : 4;
		for (int i = 0; i < cEnt; i++)
		{
			if (level == 0)
			{
				if (unicode)
				{
					int o = head + i * 24;
					result.put(u64(b, o) & 0xFFFFFFFFL, new long[] { u64(b, o + 8), u64(b, o + 16) });
				}
				else
				{
					int o = head + i * 12;
					result.put(u32(b, o), new long[] { u32(b, o + 4), u32(b, o + 8) });
				}
			}
			else
			{
				result.putAll(readSubnodeTree(unicode ? u64(b, head + i * 16 + 8) : u32(b, head + i * 8 + 4)));
			}
		}
		return result;
	}

	/**
	 * Builds a full in-memory copy: the node's data blocks, then each subnode with its own
	 * subnodes, recursively. Subnodes get parent 0.
	 */
	private Node loadNode(long nid, long bidData, long bidSub, long parent)
	{
		Node node = new Node();
		node.nid = nid;
		node.parent = parent;
		node.data = readDataTree(bidData).toArray(new byte[0][]);
		for (java.util.Map.Entry<Long, long[]> e : readSubnodeTree(bidSub).entrySet())
			node.subnodes.put(e.getKey(), loadNode(e.getKey(), e.getValue()[0], e.getValue()[1], 0));
		return node;
	}

	/** Lists every node of the file (before the first change); their data is read when a change needs it. */
	private void materialize()
	{
		// Runs once per store. Afterwards the nodes map is authoritative, and nbt is rebuilt from
		// it at each flush.
		if (nodes != null)
			return;
		if (!unicode)
			throw new NotSupportedException("Changing ANSI files is not supported.");
		java.util.TreeMap<Long, Node> all = new java.util.TreeMap<Long, Node>();
		// Each NBT entry becomes an unloaded, unchanged Node that keeps its file BIDs; its data is
		// read only when node or peek needs it.
		for (java.util.Map.Entry<Long, long[]> e : nbt.entrySet())
		{
			Node n = new Node();
			n.nid = e.getKey();
			n.bidData = e.getValue()[0];
			n.bidSub = e.getValue()[1];
			n.parent = e.getValue()[2];
			n.loaded = false;
			n.changed = false;
			all.put(n.nid, n);
		}
		// allocated has one bit per 64 bytes and feeds the AMap pages in writeBlockTree. It marks
		// the region below AMAP_FIRST, each block's footprint and each BTree page (8 units = 512
		// bytes).
		allocated = new java.util.BitSet();
		allocated.set(0, (int) (AMAP_FIRST / 64));
		for (long[] b : bbt.values())
			allocated.set((int) (b[0] / 64), (int) ((b[0] + blockSize((int) b[1]) + 63) / 64));
		for (long page : pages)
			allocated.set((int) (page / 64), (int) (page / 64) + 8);
		// New blocks go past the current file end, never below AMAP_FIRST.
		eof = Math.max(fileSize, AMAP_FIRST);
		nodes = all;
	}

	/**
	 * Footprint of a block on disk: payload plus the 16-byte trailer, rounded up to 64. For
	 * example cb 100 → 116 → 128, and cb 8176 → 8192.
	 */
	private static int blockSize(int cb)
	{
		return (cb + 16 + 63) / 64 * 64;
	}

	/** Reads a node's data and subnodes into memory; a node that was in the file is released at the next flush. */
	private void load(Node n)
	{
		// Reads the node from the file when only its BIDs are known.
		if (!n.loaded)
		{
			Node file = loadNode(n.nid, n.bidData, n.bidSub, n.parent);
			n.data = file.data;
			n.subnodes = file.subnodes;
			n.loaded = true;
		}
		// On the first change since the last flush, the file BIDs are queued so releaseTree frees
		// them at the next flush. Setting changed makes this happen once per flush cycle; bidData
		// and bidSub stay until writeNodeTree replaces them.
		if (!n.changed)
		{
			Node old = new Node();
			old.bidData = n.bidData;
			old.bidSub = n.bidSub;
			released.add(old);
			n.changed = true;
		}
	}

	/** Writes pending changes so that reads see them through the file's BTrees. */
	private void sync()
	{
		// Every read that goes through heap, subHeap or nbt calls this, so a read right after a
		// change first writes all pending changes.
		if (dirty)
			flush();
	}

	/**
	 * Returns a node for changing: it materializes the store, marks it dirty, loads the node and
	 * queues the node's old blocks. An unknown nid throws ArgumentException.
	 */
	private Node node(long nid)
	{
		materialize();
		dirty = true;
		Node n = nodes.get(nid & 0xFFFFFFFFL);
		if (n == null)
			throw new ArgumentException("Node not found: " + nid);
		load(n);
		return n;
	}

	/** A node in memory for reading only (a template): it stays as it is in the file. */
	private Node peek(long nid)
	{
		materialize();
		Node n = nodes.get(nid & 0xFFFFFFFFL);
		if (n == null)
			throw new ArgumentException("Node not found: " + nid);
		if (!n.loaded)
		{
			Node file = loadNode(n.nid, n.bidData, n.bidSub, n.parent);
			n.data = file.data;
			n.subnodes = file.subnodes;
			n.loaded = true;
		}
		return n;
	}

	/**
	 * Replaces any node with the same nid. If the replaced node was unchanged since it came from
	 * the file, its blocks go to released. The new node has no data and is changed.
	 */
	private Node newNode(long nid, long parent)
	{
		materialize();
		dirty = true;
		Node n = new Node();
		n.nid = nid & 0xFFFFFFFFL;
		n.parent = parent & 0xFFFFFFFFL;
		Node old = nodes.put(n.nid, n);
		if (old != null && !old.changed)
			released.add(old);
		return n;
	}

	private long allocateNid(int type)
	{
		// Pre-increments the type's counter, shifts the index up 5 bits and puts the type in the
		// low bits. For example nextNid[4] = 0x10000 gives 0x200024.
		long index = ++nextNid[type];
		return ((index << 5) | type) & 0xFFFFFFFFL;
	}

	private static byte[] join(java.util.List<byte[]> blocks)
	{
		int n = 0;
		for (byte[] b : blocks)
			n += b.length;
		byte[] r = new byte[n];
		n = 0;
		for (byte[] b : blocks)
		{
			System.arraycopy(b, 0, r, n, b.length);
			n += b.length;
		}
		return r;
	}

	// ------------------------------------------------------------------ LTP: heap-on-node (reading)

	/** A heap-on-node read from the data blocks of a node, with the node's subnodes for values kept there. */
	private class Heap
	{
		final java.util.List<byte[]> blocks;
		final java.util.TreeMap<Long, long[]> subnodes;
		final int clientSig;
		final long userRoot;

		Heap(java.util.List<byte[]> blocks, java.util.TreeMap<Long, long[]> subnodes)
		{
			this.blocks = blocks;
			this.subnodes = subnodes;
			byte[] first = blocks.get(0);
			// Byte 2 of the first block must be 0xEC. Byte 3 is the client signature (readPc
			// expects 0xBC, Table expects 0x7C) and bytes 4..7 are the user root HID.
			if ((first[2] & 0xFF) != 0xEC)
				throw new InvalidOperationException("Bad heap-on-node.");
			clientSig = first[3] & 0xFF;
			userRoot = u32(first, 4);
		}

		/**
		 * Bits 5..15 of a HID give a 1-based allocation index and bits 16 and up give the block
		 * index. The page map offset is at byte 0, and allocation i runs between the offsets at
		 * map+4+(i-1)*2 and map+4+i*2. For example HID 0x20 is block 0, allocation 1; HID 0 gives
		 * null.
		 */
		byte[] get(long hid)
		{
			if (hid == 0)
				return null;
			int index = (int) ((hid >> 5) & 0x7FF);
			int blockIndex = (int) (hid >>> 16);
			byte[] b = blocks.get(blockIndex);
			int map = u16(b, 0);
			int start = u16(b, map + 4 + (index - 1) * 2);
			int end = u16(b, map + 4 + index * 2);
			return java.util.Arrays.copyOfRange(b, start, end);
		}

		/** The value an HNID stands for: a heap item or the data of a subnode. */
		byte[] value(long hnid)
		{
			// HNID 0 means an empty value, which is what writePc and writeTc store for empty data.
			// Low 5 bits of 0 mean a heap item; anything else is a subnode nid, and an unknown
			// subnode gives null.
			if (hnid == 0)
				return new byte[0];
			if ((hnid & 0x1F) == 0)
				return get(hnid);
			java.util.List<byte[]> blocks = subnodeBlocks(hnid);
			return blocks == null ? null : join(blocks);
		}

		/** The data blocks of a subnode of the heap's node; null when there is none. */
		java.util.List<byte[]> subnodeBlocks(long nid)
		{
			long[] s = subnodes.get(nid & 0xFFFFFFFFL);
			return s == null ? null : readDataTree(s[0]);
		}

		/** The records of a BTH: key bytes -> data bytes, in key order. */
		java.util.List<byte[][]> bth(long hid)
		{
			java.util.List<byte[][]> result = new java.util.ArrayList<byte[][]>();
			byte[] header = get(hid);
			if (header == null || (header[0] & 0xFF) != 0xB5)
				return result;
			collect(u32(header, 4), header[1] & 0xFF, header[2] & 0xFF, header[3] & 0xFF, result);
			return result;
		}

		/**
		 * At level 0 each record is key plus data. Above that each record is key plus a 4-byte
		 * child HID, walked in order, so the result keeps the stored key order.
		 */
		private void collect(long hid, int cbKey, int cbEnt, int level, java.util.List<byte[][]> result)
		{
			byte[] recs = get(hid);
			if (recs == null)
				return;
			int size = cbKey + (level == 0 ? cbEnt : 4);
			for (int o = 0; o + size <= recs.length; o += size)
			{
				if (level == 0)
					result.add(new byte[][] { java.util.Arrays.copyOfRange(recs, o, o + cbKey),
							java.util.Arrays.copyOfRange(recs, o + cbKey, o + size) });
				else
					collect(u32(recs, o + cbKey), cbKey, cbEnt, level - 1, result);
			}
		}
	}

	/**
	 * Flushes first because it reads from the file through nbt; changes still in memory would
	 * otherwise be invisible.
	 */
	private Heap heap(long nid)
	{
		sync();
		long[] e = nbt.get(nid & 0xFFFFFFFFL);
		if (e == null)
			throw new ArgumentException("Node not found: " + nid);
		return new Heap(readDataTree(e[0]), readSubnodeTree(e[1]));
	}

	private Heap subHeap(BlockRef subtree, long nid)
	{
		sync();
		// The nid is looked up in the subnode tree whose BID the BlockRef holds, not in the node
		// BTree.
		long[] e = readSubnodeTree(subtree.getValue()).get(nid & 0xFFFFFFFFL);
		if (e == null)
			throw new ArgumentException("Subnode not found: " + nid);
		return new Heap(readDataTree(e[0]), readSubnodeTree(e[1]));
	}

	// ------------------------------------------------------------------ LTP: property context (reading)

	private static int fixedSize(long type)
	{
		switch ((int) (type & 0xFFFF))
		{
			case 0x02:
				return 2;
			case 0x0B:
				return 1;
			case 0x03:
			case 0x04:
			case 0x0A:
				return 4;
			case 0x05:
			case 0x06:
			case 0x07:
			case 0x14:
			case 0x40:
				return 8;
			default:
				return 0;
		}
	}

	/**
	 * Walks the BTH in key order: r[0] is the 2-byte property id, r[1] the 2-byte type followed by
	 * a 4-byte inline value or HNID, and the tag is id<<16 | type. A heap that is not a property
	 * context gives no records.
	 */
	private java.util.List<MapiPropertyRecord> readPc(Heap heap, boolean metered)
	{
		java.util.List<MapiPropertyRecord> records = new java.util.ArrayList<MapiPropertyRecord>();
		if (heap.clientSig != 0xBC)
			return records;
		for (byte[][] r : heap.bth(heap.userRoot))
		{
			int id = u16(r[0], 0);
			int type = u16(r[1], 0);
			long hnid = u32(r[1], 2);
			long tag = ((long) id << 16) | type;
			byte[] value;
			int size = fixedSize(type);
			if (size > 0 && size <= 4)
			{
				// Inline values are returned as the full 4-byte slot whatever their width; a
				// boolean, for example, comes back as 4 bytes.
				value = java.util.Arrays.copyOfRange(r[1], 2, 6);
			}
			else
			{
				try
				{
					value = heap.value(hnid);
				}
				catch (RuntimeException ex)
				{
					// A value that fails to read becomes a record with a null value; pcOf and
					// toObjectProperties skip those, so such properties are dropped on rewrite.
					value = null;
				}
			}
			records.add(new MapiPropertyRecord(tag, value, metered));
		}
		return records;
	}

	// ------------------------------------------------------------------ LTP: table context (reading)

	/** A table context read from a heap: columns (TCOLDESC = IndexEntry) and rows. */
	private class Table extends RecordSource
	{
		final Heap heap;
		final IndexHeader info;
		final int rowSize;
		final int cebOffset;
		final java.util.List<byte[]> rowBlocks;
		final int rowsPerBlock;
		final java.util.LinkedHashMap<Long, Integer> rowIndex = new java.util.LinkedHashMap<Long, Integer>();

		Table(Heap heap)
		{
			this.heap = heap;
			if (heap.clientSig != 0x7C)
				throw new InvalidOperationException("Not a table context.");
			// TCINFO as read: byte 1 column count, 6 the start of the cell-existence bitmap, 8 row
			// size, 10 row index BTH HID, 14 row matrix HNID; column descriptors follow at 22, 8
			// bytes each: tag, row offset, width, bit.
			byte[] t = heap.get(heap.userRoot);
			int cols = t[1] & 0xFF;
			cebOffset = u16(t, 6);
			rowSize = u16(t, 8);
			info = new IndexHeader((byte) cols, u32(t, 10), u32(t, 14));
			for (int i = 0; i < cols; i++)
			{
				int o = 22 + i * 8;
				// IndexEntry is built from (tag, offset, width, bit) in that order; readEntry
				// reads them back through getOffset, getSize, getTypeLow and getTypeHigh.
				info.getEntries()[i] = new IndexEntry(u32(t, o), u16(t, o + 4), t[o + 6], t[o + 7]);
			}
			long hnidRows = u32(t, 14);
			rowBlocks = new java.util.ArrayList<byte[]>();
			if (hnidRows != 0)
			{
				// The row matrix is either one heap item or the data blocks of a subnode.
				if ((hnidRows & 0x1F) == 0)
					rowBlocks.add(heap.get(hnidRows));
				else
				{
					java.util.List<byte[]> blocks = heap.subnodeBlocks(hnidRows);
					if (blocks != null)
						rowBlocks.addAll(blocks);
				}
			}
			// Split rows never straddle blocks, so each block holds MAX_BLOCK/rowSize rows.
			// Integer.MAX_VALUE marks a single heap item addressed linearly. With rowSize 14, for
			// example, a block holds 584 rows.
			rowsPerBlock = rowBlocks.size() > 1 || (hnidRows & 0x1F) != 0 ? MAX_BLOCK / Math.max(rowSize, 1) : Integer.MAX_VALUE;
			for (byte[][] r : heap.bth(u32(t, 10)))
				rowIndex.put(u32(r[0], 0), (int) (r[1].length >= 4 ? u32(r[1], 0) : u16(r[1], 0)));
		}

		@Override
		IndexHeader getIndex()
		{
			return info;
		}

		/**
		 * With rowSize 14 and split rows, row 600 is in block 1 at (600 − 584) × 14 = 224. A row
		 * past the data gives null instead of an exception.
		 */
		byte[] row(int index)
		{
			int b = rowsPerBlock == Integer.MAX_VALUE ? 0 : index / rowsPerBlock;
			int o = (rowsPerBlock == Integer.MAX_VALUE ? index : index % rowsPerBlock) * rowSize;
			if (b >= rowBlocks.size() || o + rowSize > rowBlocks.get(b).length)
				return null;
			return java.util.Arrays.copyOfRange(rowBlocks.get(b), o, o + rowSize);
		}

		int rowCount()
		{
			int n = 0;
			for (byte[] b : rowBlocks)
				n += rowsPerBlock == Integer.MAX_VALUE ? b.length / Math.max(rowSize, 1) : Math.min(rowsPerBlock, b.length / Math.max(rowSize, 1));
			return n;
		}

		@Override
		byte[] readEntry(IndexEntry column, byte[] row)
		{
			int bit = column.getTypeHigh() & 0xFF;
			// The bitmap is read MSB first from cebOffset, so bit 0 is 0x80 of the first byte. A
			// clear bit means the cell is absent and gives null.
			if ((row[cebOffset + bit / 8] & (1 << (7 - bit % 8))) == 0)
				return null;
			int ib = column.getSize();
			int cb = column.getTypeLow() & 0xFF;
			long type = column.getOffset() & 0xFFFF;
			int size = fixedSize(type);
			if (size > 0)
			{
				// Fixed values come back at least 4 bytes long, zero-padded, matching readPc's
				// inline values.
				byte[] value = new byte[Math.max(cb, 4)];
				System.arraycopy(row, ib, value, 0, cb);
				return value;
			}
			return heap.value(u32(row, ib));
		}

		@Override
		byte[] readById(long rowId, long tag)
		{
			// Finds the row through the row index BTH rather than by scanning; a tag that is not a
			// column gives null.
			Integer index = rowIndex.get(rowId & 0xFFFFFFFFL);
			if (index == null)
				return null;
			byte[] row = row(index);
			if (row == null)
				return null;
			for (IndexEntry column : info.getEntries())
				if ((column.getOffset() & 0xFFFFFFFFL) == (tag & 0xFFFFFFFFL))
					return readEntry(column, row);
			return null;
		}

		List<RecordEnumerator> rows()
		{
			List<RecordEnumerator> result = new List<RecordEnumerator>();
			int n = rowCount();
			for (int i = 0; i < n; i++)
			{
				byte[] row = row(i);
				if (row != null)
					result.addItem(new RecordEnumerator(row, this));
			}
			return result;
		}
	}

	private Table table(long nid)
	{
		return new Table(heap(nid));
	}

	// ------------------------------------------------------------------ reading API

	final int getKind()
	{
		return kind;
	}

	/** 0 for a Unicode file, 1 for an ANSI file. */
	final int getVariant()
	{
		return unicode ? 0 : 1;
	}

	final long getSize()
	{
		sync();
		return stream.getLength();
	}

	final int getNodeIndex()
	{
		return ++nodeIndex;
	}

	final IGenericEnumerator<MapiPropertyRecord> getRecords(long nid, boolean metered)
	{
		List<MapiPropertyRecord> list = new List<MapiPropertyRecord>();
		for (MapiPropertyRecord r : readPc(heap(nid), metered))
			list.addItem(r);
		return list.iterator();
	}

	final byte[] getPropertyData(long nid, long tag)
	{
		for (MapiPropertyRecord r : readPc(heap(nid), false))
			if ((r.getTag() & 0xFFFFFFFFL) == (tag & 0xFFFFFFFFL))
				return r.getValue();
		return null;
	}

	final BlockWriterContext getParent(long nid)
	{
		sync();
		long[] e = nbt.get(nid & 0xFFFFFFFFL);
		return e == null ? null : new BlockWriterContext(e[2]);
	}

	final BlockWriterContext getRootFolderId()
	{
		return new BlockWriterContext(0x122L);
	}

	/**
	 * Keeps the folder's index and replaces the type bits. For example folder 0x8022 gives 0x802D,
	 * 0x802E and 0x802F for the three tables.
	 */
	private static long tableNid(BlockWriterContext folder, int type)
	{
		return ((folder.getPacked() & 0xFFFFFFE0L) | type) & 0xFFFFFFFFL;
	}

	final IGenericEnumerator<RecordEnumerator> getFolderRecords(BlockWriterContext folder, int mode)
	{
		List<RecordEnumerator> result = new List<RecordEnumerator>();
		// Bit 2 of mode asks for a recursive walk through every subfolder.
		collectFolders(folder, (mode & 2) == 2, result);
		return result.iterator();
	}

	private void collectFolders(BlockWriterContext folder, boolean deep, List<RecordEnumerator> result)
	{
		sync();
		// A folder without a hierarchy table node yields nothing.
		if (!nbt.containsKey(tableNid(folder, 0x0D)))
			return;
		for (RecordEnumerator row : table(tableNid(folder, 0x0D)).rows())
		{
			result.addItem(row);
			if (deep)
				collectFolders(new BlockWriterContext(row.getId()), true, result);
		}
	}

	final IGenericEnumerator<RecordEnumerator> getMessageRecords(BlockWriterContext folder, int skip, int limit, int mode)
	{
		List<RecordEnumerator> result = new List<RecordEnumerator>();
		sync();
		// mode 2 reads the associated contents table (0x0F); any other mode reads the contents
		// table (0x0E).
		long nid = tableNid(folder, mode == 2 ? 0x0F : 0x0E);
		if (!nbt.containsKey(nid))
			return result.iterator();
		List<RecordEnumerator> rows = table(nid).rows();
		// A negative skip counts as 0 and a negative limit means no limit. For example skip 10,
		// limit 5 returns rows 10..14.
		for (int i = Math.max(skip, 0); i < rows.size() && (limit < 0 || result.size() < limit); i++)
			result.addItem(rows.get(i));
		return result.iterator();
	}

	final IGenericEnumerator<Long> enumerateMessageIds(BlockWriterContext folder, int limit)
	{
		List<Long> ids = new List<Long>();
		IGenericEnumerator<RecordEnumerator> rows = getMessageRecords(folder, 0, limit, 1);
		while (rows.hasNext())
			ids.addItem(rows.next().getId());
		return ids.iterator();
	}

	/** The messages of a folder as the node BTree holds them (also those no contents table row lists). */
	final IGenericEnumerable<BlockWriterContext> listMessageIds(BlockWriterContext folder)
	{
		sync();
		List<BlockWriterContext> ids = new List<BlockWriterContext>();
		long parent = folder.getPacked() & 0xFFFFFFFFL;
		// Scans the whole NBT for type-4 nids whose stored parent equals the folder.
		for (java.util.Map.Entry<Long, long[]> e : nbt.entrySet())
			if ((e.getKey() & 0x1F) == 4 && e.getValue()[2] == parent)
				ids.addItem(new BlockWriterContext(e.getKey()));
		return ids;
	}

	/** The subnode tree (its BID) of a node. */
	final BlockRef getSubnodes(BlockWriterContext nid)
	{
		sync();
		long[] e = nbt.get(nid.getPacked() & 0xFFFFFFFFL);
		// An unknown nid gives a BlockRef of 0 instead of an exception.
		return new BlockRef(e == null ? 0 : e[1]);
	}

	/** The subnode tree holding the recipient table of a message. */
	final BlockRef getRecipientSubnodes(BlockWriterContext nid)
	{
		return getSubnodes(nid);
	}

	/** The subnode tree of a subnode. */
	final BlockRef getSubnode(BlockRef subtree, BlockWriterContext nid)
	{
		sync();
		long[] e = readSubnodeTree(subtree.getValue()).get(nid.getPacked() & 0xFFFFFFFFL);
		return new BlockRef(e == null ? 0 : e[1]);
	}

	final IGenericEnumerator<MapiPropertyRecord> getSubnodeRecords(BlockRef subtree, BlockWriterContext nid)
	{
		List<MapiPropertyRecord> list = new List<MapiPropertyRecord>();
		for (MapiPropertyRecord r : readPc(subHeap(subtree, nid.getPacked()), true))
			list.addItem(r);
		return list.iterator();
	}

	/** The bytes of a data tree. */
	final byte[] readData(BlockRef ref)
	{
		sync();
		if (ref.isEmpty())
			return null;
		return join(readDataTree(ref.getValue()));
	}

	final IGenericEnumerator<Long> getAttachmentIds(BlockRef subtree)
	{
		sync();
		List<Long> ids = new List<Long>();
		// The attachment table is subnode 0x671 of the message; each row id is an attachment
		// subnode nid.
		if (!subtree.isEmpty() && readSubnodeTree(subtree.getValue()).containsKey(0x671L))
			for (RecordEnumerator row : new Table(subHeap(subtree, 0x671L)).rows())
				ids.addItem(row.getId());
		return ids.iterator();
	}

	final IGenericEnumerator<RecordEnumerator> getRecipientRows(BlockRef subtree)
	{
		sync();
		// The recipient table is subnode 0x692; a message without it gives an empty enumerator.
		if (subtree.isEmpty() || !readSubnodeTree(subtree.getValue()).containsKey(0x692L))
			return new List<RecordEnumerator>().iterator();
		return new Table(subHeap(subtree, 0x692L)).rows().iterator();
	}

	final MessageObjectPropertiesCollection readMessageObjectProperties(long nid, BlockRef subtree)
	{
		// A null subtree reads the node from the node BTree; otherwise the nid is looked up inside
		// that subnode tree.
		java.util.List<MapiPropertyRecord> records = subtree == null ? readPc(heap(nid), true) : readPc(subHeap(subtree, nid), true);
		return toObjectProperties(records);
	}

	final MessageObjectPropertiesCollection readAttachmentObjectProperties(BlockRef subtree, BlockWriterContext nid)
	{
		return toObjectProperties(readPc(subHeap(subtree, nid.getPacked()), true));
	}

	final MessageObjectPropertiesCollection readRecipientObjectProperties(RecordEnumerator row)
	{
		java.util.List<MapiPropertyRecord> records = new java.util.ArrayList<MapiPropertyRecord>();
		for (MapiPropertyRecord r : row)
			records.add(r);
		return toObjectProperties(records);
	}

	private static MessageObjectPropertiesCollection toObjectProperties(java.util.List<MapiPropertyRecord> records)
	{
		MessageObjectPropertiesCollection result = new MessageObjectPropertiesCollection();
		for (MapiPropertyRecord r : records)
			if (r.getValue() != null && r.getId() != 0x67F2 && r.getId() != 0x67F3)
				result.addItem(new MessageObjectProperty(r.getTag(), 6, r.getValue()));
		return result;
	}

	// ------------------------------------------------------------------ LTP writing: heap, BTH, PC, TC

	/** Builds a heap-on-node: allocations in order, packed into blocks of at most 8176 bytes. */
	private static final class HeapBuilder
	{
		/**
		 * One list of items per heap block; used holds each block's bytes so far (header plus
		 * items), without the page map.
		 */
		final java.util.List<java.util.List<byte[]>> blocks = new java.util.ArrayList<java.util.List<byte[]>>();
		final java.util.List<Integer> used = new java.util.ArrayList<Integer>();

		long add(byte[] item)
		{
			// Only the last block is tried; when the item does not fit, a new block is appended,
			// and items are never split. The fit counts the 4-byte map header and 2 bytes for each
			// of count+1 offsets after adding. The HID is block<<16 | 1-based index<<5, so the
			// first item is 0x20 and the first item of block 1 is 0x10020.
			for (int b = blocks.size() == 0 ? 0 : blocks.size() - 1; ; b++)
			{
				if (b == blocks.size())
				{
					blocks.add(new java.util.ArrayList<byte[]>());
					used.add(header(b));
				}
				java.util.List<byte[]> items = blocks.get(b);
				int size = used.get(b) + item.length;
				if (size + 4 + 2 * (items.size() + 2) <= MAX_BLOCK)
				{
					items.add(item);
					used.set(b, size);
					return ((long) b << 16) | ((long) items.size() << 5);
				}
			}
		}

		private static int header(int b)
		{
			// Block 0 reserves 12 header bytes, block 8 and every 128th block after it reserve 66,
			// and all other blocks reserve 2.
			return b == 0 ? 12 : (b % 128 == 8 ? 66 : 2);
		}

		byte[][] build(int clientSig, long userRoot)
		{
			if (blocks.isEmpty())
			{
				blocks.add(new java.util.ArrayList<byte[]>());
				used.add(12);
			}
			byte[][] result = new byte[blocks.size()][];
			for (int b = 0; b < blocks.size(); b++)
			{
				java.util.List<byte[]> items = blocks.get(b);
				// The page map starts at an even offset. The block holds its map offset at 0, then
				// at map the item count, 2 zero bytes and count+1 start offsets. For example block
				// 0 with one 8-byte item: used 20, map 20, length 28, offsets 12 and 20.
				int map = used.get(b) + (used.get(b) & 1);
				byte[] out = new byte[map + 4 + 2 * (items.size() + 1)];
				put16(out, 0, map);
				if (b == 0)
				{
					out[2] = (byte) 0xEC;
					out[3] = (byte) clientSig;
					put32(out, 4, userRoot);
				}
				int o = header(b);
				put16(out, map, items.size());
				for (int i = 0; i < items.size(); i++)
				{
					put16(out, map + 4 + i * 2, o);
					System.arraycopy(items.get(i), 0, out, o, items.get(i).length);
					o += items.get(i).length;
				}
				put16(out, map + 4 + items.size() * 2, o);
				result[b] = out;
			}
			return result;
		}
	}

	/** Writes a BTH of sorted records into the heap; its header's HID. */
	private static long buildBth(HeapBuilder heap, int cbKey, int cbEnt, java.util.List<byte[]> records)
	{
		byte[] header = new byte[8];
		header[0] = (byte) 0xB5;
		header[1] = (byte) cbKey;
		header[2] = (byte) cbEnt;
		if (records.isEmpty())
			return heap.add(header);
		int level = 0;
		java.util.List<byte[]> current = records;
		int size = cbKey + cbEnt;
		while (true)
		{
			int per = MAX_ALLOC / size;
			java.util.List<byte[]> upper = new java.util.ArrayList<byte[]>();
			for (int i = 0; i < current.size(); i += per)
			{
				int n = Math.min(per, current.size() - i);
				byte[] leaf = new byte[n * size];
				for (int j = 0; j < n; j++)
					System.arraycopy(current.get(i + j), 0, leaf, j * size, size);
				long hid = heap.add(leaf);
				byte[] idx = new byte[cbKey + 4];
				System.arraycopy(current.get(i), 0, idx, 0, cbKey);
				put32(idx, cbKey, hid);
				upper.add(idx);
			}
			if (upper.size() == 1)
			{
				// Level counts the index levels above the leaves; the root is the HID of the
				// single remaining allocation.
				header[3] = (byte) level;
				put32(header, 4, u32(upper.get(0), cbKey));
				return heap.add(header);
			}
			current = upper;
			size = cbKey + 4;
			level++;
		}
	}

	/** Stores a value in the heap, or in a subnode when it is larger than a heap item may be; its HNID. */
	private long storeValue(HeapBuilder heap, Node owner, byte[] value)
	{
		if (value == null || value.length == 0)
			return 0;
		if (value.length <= MAX_ALLOC)
			return heap.add(value);
		Node sub = new Node();
		// Starts at (0x100 + subnode count)<<5 | 0x1F and steps by 0x20 past nids in use. For
		// example an owner with 2 subnodes gets 0x205F.
		sub.nid = ((0x100L + owner.subnodes.size()) << 5 | 0x1F) & 0xFFFFFFFFL;
		while (owner.subnodes.containsKey(sub.nid))
			sub.nid += 0x20;
		sub.data = split(value);
		owner.subnodes.put(sub.nid, sub);
		return sub.nid;
	}

	private static byte[][] split(byte[] value)
	{
		// At least one block, so an empty value still gives one empty block. For example 20000
		// bytes give blocks of 8176, 8176 and 3648.
		int n = Math.max(1, (value.length + MAX_BLOCK - 1) / MAX_BLOCK);
		byte[][] r = new byte[n][];
		for (int i = 0; i < n; i++)
			r[i] = java.util.Arrays.copyOfRange(value, i * MAX_BLOCK, Math.min(value.length, (i + 1) * MAX_BLOCK));
		return r;
	}

	private static byte[] valueBytes(MapiProperty p)
	{
		byte[] d = p.getData();
		return d == null ? new byte[0] : d;
	}

	/** Writes a property context holding the properties into a node (its data and value subnodes). */
	private void writePc(Node node, java.util.SortedMap<Long, byte[]> properties)
	{
		java.util.TreeMap<Long, Node> keep = new java.util.TreeMap<Long, Node>();
		// Subnodes ending in 0x1F hold the previous context's large values and are rebuilt by
		// storeValue below; other subnodes, such as tables and attachment nodes, stay.
		for (java.util.Map.Entry<Long, Node> e : node.subnodes.entrySet())
			if ((e.getKey() & 0x1F) != 0x1F)
				keep.put(e.getKey(), e.getValue());
		node.subnodes = keep;
		HeapBuilder heap = new HeapBuilder();
		java.util.List<byte[]> records = new java.util.ArrayList<byte[]>();
		// Keyed by property id, so two tags that differ only in type collapse to the one later in
		// tag order. Records come out sorted by id, as the BTH requires.
		java.util.TreeMap<Integer, byte[]> byId = new java.util.TreeMap<Integer, byte[]>();
		for (java.util.Map.Entry<Long, byte[]> e : properties.entrySet())
		{
			long tag = e.getKey();
			byte[] value = e.getValue();
			byte[] rec = new byte[8];
			put16(rec, 0, (int) (tag >>> 16));
			put16(rec, 2, (int) (tag & 0xFFFF));
			int size = fixedSize(tag);
			if (size > 0 && size <= 4)
				System.arraycopy(value, 0, rec, 4, Math.min(4, value.length));
			else
				put32(rec, 4, storeValue(heap, node, size > 0 ? java.util.Arrays.copyOf(value, size) : value));
			byId.put((int) (tag >>> 16), rec);
		}
		records.addAll(byId.values());
		// 2-byte keys and 6-byte data; the BTH header's HID becomes the heap's user root.
		long root = buildBth(heap, 2, 6, records);
		node.data = heap.build(0xBC, root);
	}

	private java.util.SortedMap<Long, byte[]> pcOf(Node node)
	{
		java.util.TreeMap<Long, byte[]> map = new java.util.TreeMap<Long, byte[]>();
		// Empty data returns early because the Heap constructor reads the first block.
		if (node.data.length == 0)
			return map;
		// MemoryHeap also sees subnodes that are not flushed yet.
		Heap heap = new MemoryHeap(node);
		for (MapiPropertyRecord r : readPc(heap, false))
			if (r.getValue() != null)
				map.put(r.getTag() & 0xFFFFFFFFL, r.getValue());
		return map;
	}

	/** A heap read from a node in memory (its subnode values too). */
	private final class MemoryHeap extends Heap
	{
		final Node node;

		MemoryHeap(Node node)
		{
			// The file-subnode map is empty because subnodeBlocks below reads node.subnodes
			// instead.
			super(java.util.Arrays.asList(node.data), new java.util.TreeMap<Long, long[]>());
			this.node = node;
		}

		@Override
		java.util.List<byte[]> subnodeBlocks(long nid)
		{
			Node sub = node.subnodes.get(nid & 0xFFFFFFFFL);
			return sub == null ? null : java.util.Arrays.asList(sub.data);
		}
	}

	private static final class TableData
	{
		final java.util.TreeSet<Long> columns = new java.util.TreeSet<Long>();
		final java.util.List<java.util.SortedMap<Long, byte[]>> rows = new java.util.ArrayList<java.util.SortedMap<Long, byte[]>>();
	}

	/**
	 * Columns come from the stored descriptors and rows from every readable row, skipping null
	 * cells. Empty data gives no columns, so writeTc will add only the two row columns.
	 */
	private TableData tableOf(Node node)
	{
		TableData t = new TableData();
		if (node.data.length == 0)
			return t;
		Table table = new MemoryTable(node);
		for (IndexEntry c : table.getIndex().getEntries())
			t.columns.add(c.getOffset() & 0xFFFFFFFFL);
		for (RecordEnumerator row : table.rows())
		{
			java.util.TreeMap<Long, byte[]> values = new java.util.TreeMap<Long, byte[]>();
			for (MapiPropertyRecord r : row)
				if (r.getValue() != null)
					values.put(r.getTag() & 0xFFFFFFFFL, r.getValue());
			t.rows.add(values);
		}
		return t;
	}

	private final class MemoryTable extends Table
	{
		MemoryTable(Node node)
		{
			super(new MemoryHeap(node));
		}
	}

	/** Writes a table context into a node: TCINFO, row index BTH and the row matrix. */
	private void writeTc(Node node, TableData t)
	{
		java.util.TreeMap<Long, Node> keep = new java.util.TreeMap<Long, Node>();
		for (java.util.Map.Entry<Long, Node> e : node.subnodes.entrySet())
			if ((e.getKey() & 0x1F) != 0x1F)
				keep.put(e.getKey(), e.getValue());
		node.subnodes = keep;
		// Both row bookkeeping columns are always present in a written table.
		t.columns.add(ROW_ID);
		t.columns.add(ROW_VER);
		java.util.List<Long> cols = new java.util.ArrayList<Long>(t.columns);
		int n = cols.size();
		int[] ib = new int[n];
		int[] cb = new int[n];
		int[] bit = new int[n];
		int offset = 8;
		int nextBit = 2;
		// Passes place 8-byte, then 4-byte (including variable HNIDs), 2-byte and 1-byte columns,
		// each in tag order, from offset 8 on; ROW_ID and ROW_VER keep offsets 0 and 4 with bits 0
		// and 1. For example {ROW_ID, ROW_VER, a …0003 tag, a …000B tag} puts the 4-byte column at
		// 8 with bit 2 and the 1-byte column at 12 with bit 3.
		for (int pass = 0; pass < 4; pass++)
		{
			for (int i = 0; i < n; i++)
			{
				long tag = cols.get(i);
				int size = fixedSize(tag);
				if (size == 0)
					size = 4;
				int want = pass == 0 ? 8 : pass == 1 ? 4 : pass == 2 ? 2 : 1;
				if (size != want)
					continue;
				if (tag == ROW_ID)
				{
					ib[i] = 0;
					cb[i] = 4;
					bit[i] = 0;
					continue;
				}
				if (tag == ROW_VER)
				{
					ib[i] = 4;
					cb[i] = 4;
					bit[i] = 1;
					continue;
				}
				ib[i] = offset;
				cb[i] = size;
				bit[i] = nextBit++;
				offset += size;
			}
		}
		// end4, end2 and end1 are where the 4-or-more, 2 and 1-byte areas end; the bitmap starts
		// at end1 with one bit per column. In the example above they are 12, 12 and 13, and
		// rowSize is 13 + 1 = 14.
		int end4 = 8;
		int end2 = 8;
		int end1 = 8;
		for (int i = 0; i < n; i++)
		{
			if (cb[i] >= 4)
				end4 = Math.max(end4, ib[i] + cb[i]);
		}
		end2 = end4;
		for (int i = 0; i < n; i++)
			if (cb[i] == 2)
				end2 = Math.max(end2, ib[i] + 2);
		end1 = end2;
		for (int i = 0; i < n; i++)
			if (cb[i] == 1)
				end1 = Math.max(end1, ib[i] + 1);
		int rowSize = end1 + (n + 7) / 8;

		HeapBuilder heap = new HeapBuilder();
		java.util.List<byte[]> rows = new java.util.ArrayList<byte[]>();
		java.util.TreeMap<Long, Integer> index = new java.util.TreeMap<Long, Integer>();
		for (java.util.SortedMap<Long, byte[]> values : t.rows)
		{
			byte[] row = new byte[rowSize];
			for (int i = 0; i < n; i++)
			{
				byte[] v = values.get(cols.get(i));
				if (v == null)
					continue;
				// Fixed values are copied up to the column width and variable ones become HNIDs.
				// Only cells with a value get their existence bit set, MSB first.
				if (fixedSize(cols.get(i)) > 0)
					System.arraycopy(v, 0, row, ib[i], Math.min(cb[i], v.length));
				else
					put32(row, ib[i], storeValue(heap, node, v));
				row[end1 + bit[i] / 8] |= (byte) (1 << (7 - bit[i] % 8));
			}
			// Row index: the id at offset 0 → row number. A duplicate id keeps the last row.
			index.put(u32(row, 0), rows.size());
			rows.add(row);
		}
		java.util.List<byte[]> indexRecords = new java.util.ArrayList<byte[]>();
		for (java.util.Map.Entry<Long, Integer> e : index.entrySet())
		{
			byte[] r = new byte[8];
			put32(r, 0, e.getKey());
			put32(r, 4, e.getValue());
			indexRecords.add(r);
		}
		long hidIndex = buildBth(heap, 4, 4, indexRecords);
		long hnidRows = 0;
		if (!rows.isEmpty())
		{
			// The whole matrix goes into one heap item when it fits MAX_ALLOC. Otherwise it goes
			// into a subnode with MAX_BLOCK/rowSize rows per block so no row straddles a block,
			// matching Table.row.
			if (rows.size() * rowSize <= MAX_ALLOC)
			{
				byte[] all = new byte[rows.size() * rowSize];
				for (int i = 0; i < rows.size(); i++)
					System.arraycopy(rows.get(i), 0, all, i * rowSize, rowSize);
				hnidRows = heap.add(all);
			}
			else
			{
				int per = MAX_BLOCK / rowSize;
				Node sub = new Node();
				sub.nid = ((0x100L + node.subnodes.size()) << 5 | 0x1F) & 0xFFFFFFFFL;
				while (node.subnodes.containsKey(sub.nid))
					sub.nid += 0x20;
				java.util.List<byte[]> blocks = new java.util.ArrayList<byte[]>();
				for (int i = 0; i < rows.size(); i += per)
				{
					int c = Math.min(per, rows.size() - i);
					byte[] block = new byte[c * rowSize];
					for (int j = 0; j < c; j++)
						System.arraycopy(rows.get(i + j), 0, block, j * rowSize, rowSize);
					blocks.add(block);
				}
				sub.data = blocks.toArray(new byte[0][]);
				node.subnodes.put(sub.nid, sub);
				hnidRows = sub.nid;
			}
		}
		// The layout Table reads back; bytes 18..21 stay zero.
		byte[] info = new byte[22 + n * 8];
		info[0] = 0x7C;
		info[1] = (byte) n;
		put16(info, 2, end4);
		put16(info, 4, end2);
		put16(info, 6, end1);
		put16(info, 8, rowSize);
		put32(info, 10, hidIndex);
		put32(info, 14, hnidRows);
		for (int i = 0; i < n; i++)
		{
			int o = 22 + i * 8;
			put32(info, o, cols.get(i));
			put16(info, o + 4, ib[i]);
			info[o + 6] = (byte) cb[i];
			info[o + 7] = (byte) bit[i];
		}
		// Added after every other allocation; its HID is the heap's user root.
		long root = heap.add(info);
		node.data = heap.build(0x7C, root);
	}

	/**
	 * Skips tags whose property id is 0. Properties without data map to an empty array, which is
	 * later stored as HNID 0 or a zero inline slot.
	 */
	private static java.util.SortedMap<Long, byte[]> toMap(MapiPropertyCollection collection)
	{
		java.util.TreeMap<Long, byte[]> map = new java.util.TreeMap<Long, byte[]>();
		if (collection != null)
			for (MapiProperty p : collection.getValues())
				if ((p.getTag() & 0xFFFF0000L) != 0)
					map.put(p.getTag() & 0xFFFFFFFFL, valueBytes(p));
		return map;
	}

	private void createTable(long nid, long parent, long[] columns)
	{
		Node node = newNode(nid, parent);
		TableData t = new TableData();
		for (long c : columns)
			t.columns.add(c);
		writeTc(node, t);
	}

	private void copyTable(long templateNid, long nid, long parent, IGenericList<MapiPropertyCollection> rows)
	{
		// The template is read with peek so it keeps its blocks. Its rows are copied, the given
		// rows are appended, and the result replaces any node with the target nid.
		Node template = peek(templateNid);
		Node node = newNode(nid, parent);
		TableData t = tableOf(template);
		if (rows != null)
			for (MapiPropertyCollection r : rows)
				t.rows.add(toMap(r));
		writeTc(node, t);
	}

	/** Sets the row of a table (by row id), adding it when there is none; only the table's columns are kept. */
	private void setRow(Node tableNode, long rowId, java.util.SortedMap<Long, byte[]> values, boolean allColumns)
	{
		// Rewrites the whole table. The last row with the id is updated, values outside the
		// columns are dropped unless allColumns is set, and ROW_VER takes a fresh counter value on
		// each call.
		TableData t = tableOf(tableNode);
		java.util.SortedMap<Long, byte[]> row = null;
		for (java.util.SortedMap<Long, byte[]> r : t.rows)
			if (r.get(ROW_ID) != null && u32(r.get(ROW_ID), 0) == (rowId & 0xFFFFFFFFL))
				row = r;
		if (row == null)
		{
			row = new java.util.TreeMap<Long, byte[]>();
			t.rows.add(row);
		}
		for (java.util.Map.Entry<Long, byte[]> e : values.entrySet())
		{
			if (allColumns)
				t.columns.add(e.getKey());
			if (t.columns.contains(e.getKey()))
				row.put(e.getKey(), e.getValue());
		}
		row.put(ROW_ID, le32(rowId));
		row.put(ROW_VER, le32(getNodeIndex()));
		writeTc(tableNode, t);
	}

	private boolean removeRow(Node tableNode, long rowId)
	{
		// Removes every row with that id, and rewrites the table only when one was found.
		TableData t = tableOf(tableNode);
		boolean removed = false;
		for (java.util.Iterator<java.util.SortedMap<Long, byte[]>> it = t.rows.iterator(); it.hasNext();)
		{
			byte[] id = it.next().get(ROW_ID);
			if (id != null && u32(id, 0) == (rowId & 0xFFFFFFFFL))
			{
				it.remove();
				removed = true;
			}
		}
		if (removed)
			writeTc(tableNode, t);
		return removed;
	}

	// ------------------------------------------------------------------ writing API (store creation)

	final void createHierarchyTemplate(long nid)
	{
		createTable(nid, 0, HIERARCHY_COLUMNS);
	}

	final void createContentsTemplate(long nid)
	{
		createTable(nid, 0, CONTENTS_COLUMNS);
	}

	final void createAssociatedContentsTemplate(long nid)
	{
		createTable(nid, 0, new long[] { 0x001A001FL, 0x0E070003L, 0x0E170003L, 0x30080040L, 0x7C040003L });
	}

	final void createSearchContentsTemplate(long nid)
	{
		createTable(nid, 0, SEARCH_COLUMNS);
	}

	final void createRecipientTableTemplate(long nid)
	{
		createTable(nid, 0, RECIPIENT_COLUMNS);
	}

	final void createAttachmentTableTemplate(long nid)
	{
		createTable(nid, 0, ATTACHMENT_COLUMNS);
	}

	/**
	 * With no node: creates the search management nodes ([MS-PST] 2.4.8: search management queue, search activity
	 * list, search domain object). With a folder: lists it in the search activity list.
	 */
	final void registerNode(BlockWriterContext nid, boolean add)
	{
		if (nid == null)
		{
			// Three nodes with no data; later calls with a folder append to node 0x201.
			newNode(0x1E1L, 0);
			newNode(0x201L, 0);
			newNode(0x261L, 0);
			return;
		}
		Node list = node(0x201L);
		// The list is a run of 4-byte nids; it is joined, extended by one and split again into
		// blocks.
		byte[] old = list.data.length == 0 ? new byte[0] : join(java.util.Arrays.asList(list.data));
		byte[] data = java.util.Arrays.copyOf(old, old.length + 4);
		put32(data, old.length, nid.getPacked());
		list.data = split(data);
	}

	/** Marks the end of a creation step: writes what is pending. */
	final void commitStep()
	{
		flush();
	}

	/** Creates a node holding a property context. */
	final void createNode(MapiPropertyCollection collection, long nid, long parent)
	{
		Node node = newNode(nid, parent);
		writePc(node, toMap(collection));
		// createFolderTable and createFolderTableWithRows read this field.
		lastFolder = new BlockWriterContext(nid);
	}

	/** Creates a folder node (a new nid of the type) under the parent; the folder tables created next belong to it. */
	final BlockWriterContext createChildFolder(MapiPropertyCollection collection, short type, long parent)
	{
		long nid = allocateNid(type);
		createNode(collection, nid, parent);
		return lastFolder;
	}

	/** Creates a table of the folder created last, from a template. */
	final void createFolderTable(long templateNid, short type)
	{
		copyTable(templateNid, tableNid(lastFolder, type), lastFolder.getPacked(), null);
	}

	final void createFolderTableWithRows(long templateNid, short type, IGenericList<MapiPropertyCollection> rows)
	{
		copyTable(templateNid, tableNid(lastFolder, type), lastFolder.getPacked(), rows);
	}

	final void createTableFromTemplate(long templateNid, long nid, IGenericList<MapiPropertyCollection> rows)
	{
		// The parent keeps the table's index with type 2; for example 0x802E gives 0x8022.
		copyTable(templateNid, nid, nid & 0xFFFFFFE0L | 2, rows);
	}

	final void createEmptyTableFromTemplate(long templateNid, long nid)
	{
		copyTable(templateNid, nid, nid & 0xFFFFFFE0L | 2, null);
	}

	/** The folder templates ([MS-PST] 2.7.1: normal and search folder templates). */
	final void createHeaderNodes()
	{
		writePc(newNode(0xA1L, 0), new java.util.TreeMap<Long, byte[]>());
		writePc(newNode(0xC1L, 0), new java.util.TreeMap<Long, byte[]>());
	}

	/** The named property map node ([MS-PST] 2.4.7), filled by NamedPropertyMapper. */
	final void createIndexNodes()
	{
		writePc(newNode(0x61L, 0), new java.util.TreeMap<Long, byte[]>());
	}

	final void writeProperties(MapiPropertyCollection properties, long nid, long parent)
	{
		materialize();
		// Replaces the whole property context of an existing node; writeEntryProperties merges
		// instead.
		Node node = nodes.containsKey(nid) ? node(nid) : newNode(nid, parent);
		writePc(node, toMap(properties));
	}

	final void updateProperties(MapiPropertyCollection properties, BlockWriterContext nid)
	{
		writeEntryProperties(nid, properties);
	}

	final void writeStoreProperties(MapiPropertyCollection properties)
	{
		writeEntryProperties(new BlockWriterContext(0x21L), properties);
	}

	/** Merges properties into a node's property context. */
	final void writeEntryProperties(BlockWriterContext nid, MapiPropertyCollection collection)
	{
		Node node = node(nid.getPacked());
		java.util.SortedMap<Long, byte[]> pc = pcOf(node);
		// New values overwrite the same tags; other properties are kept.
		pc.putAll(toMap(collection));
		writePc(node, pc);
	}

	final void updateEntry(BlockWriterContext nid, MapiPropertyCollection collection)
	{
		writeEntryProperties(nid, collection);
	}

	/** Removes the given properties from a node, then merges the collection in. */
	final void updateEntries(BlockWriterContext nid, IGenericList<Long> tags, MapiPropertyCollection collection)
	{
		Node node = node(nid.getPacked());
		java.util.SortedMap<Long, byte[]> pc = pcOf(node);
		// Removal comes before the merge, so a tag both removed and given ends up with the new
		// value.
		for (Long tag : tags)
			pc.remove(tag & 0xFFFFFFFFL);
		pc.putAll(toMap(collection));
		writePc(node, pc);
	}

	/** Updates the rows of children in a folder's hierarchy table. */
	final void updateChildProperties(BlockWriterContext folder, IGenericList<Long> children, MapiPropertyCollection collection)
	{
		Node table = node(tableNid(folder, 0x0D));
		for (Long child : children)
			setRow(table, child, toMap(collection), false);
	}

	/** Adds (or updates) the row of a message in its folder's contents table. */
	final void updateContentsTable(BlockWriterContext folder, MapiPropertyCollection collection)
	{
		MapiProperty id = collection.get_Item(0x67F20003L);
		// A collection without a row id changes nothing.
		if (id == null)
			return;
		setRow(node(tableNid(folder, 0x0E)), id.getLong() & 0xFFFFFFFFL, toMap(collection), false);
	}

	/** Adds (or updates) the row of a subfolder in its parent's hierarchy table. */
	final void updateHierarchyTable(BlockWriterContext folder, MapiPropertyCollection collection)
	{
		MapiProperty id = collection.get_Item(0x67F20003L);
		if (id == null)
			return;
		setRow(node(tableNid(folder, 0x0D)), id.getLong() & 0xFFFFFFFFL, toMap(collection), false);
	}

	private static MapiPropertyCollection single(long tag, byte[] value)
	{
		MapiPropertyCollection c = new MapiPropertyCollection();
		c.add(tag, new MapiProperty(tag, value));
		return c;
	}

	/** Creates a subfolder: its property context, hierarchy/contents/associated tables from the templates. */
	final BlockWriterContext createChild(BlockWriterContext parent, MapiPropertyCollection collection)
	{
		long nid = allocateNid(2);
		// The row id property is set to the new nid, so the folder's rows in other tables carry
		// its node id. createNode then sets lastFolder, which the three createFolderTable calls
		// below read, so this order is needed.
		collection.add(0x67F20003L, MapiProperty.createMapiPropertyFromLong(0x67F20003L, nid));
		createNode(collection, nid, parent.getPacked());
		createFolderTable(0x60DL, (short) 0x0D);
		createFolderTable(0x60EL, (short) 0x0E);
		createFolderTable(0x60FL, (short) 0x0F);
		return new BlockWriterContext(nid);
	}

	/** Adds a message to a folder: its property context, recipient and attachment tables, attachment nodes. */
	final BlockWriterContext addMessage(BlockWriterContext folder, MapiPropertyCollection collection,
			MapiAttachmentCollection attachments, MapiRecipientCollection recipients)
	{
		// named properties get the store's own ids ([MS-PST] 2.4.7 name-to-id map)
		NamedPropertyMapper mapper = new NamedPropertyMapper(this);
		// The map is loaded before any mapping and saved once the whole message, attachments
		// included, has been mapped.
		mapper.load();
		mapper.mapNamedProperties(collection);
		long nid = allocateNid(4);
		collection.add(0x67F20003L, MapiProperty.createMapiPropertyFromLong(0x67F20003L, nid));
		Node message = newNode(nid, folder.getPacked());
		fillMessage(message, collection, attachments, recipients, mapper);
		mapper.save();
		return new BlockWriterContext(nid);
	}

	/**
	 * Writes a message into a node: its PC, the recipient table (0x692) and, with attachments, the attachment table
	 * (0x671) and one attachment PC subnode each; an embedded message goes into its attachment's subnodes.
	 */
	private void fillMessage(Node message, MapiPropertyCollection collection, MapiAttachmentCollection attachments,
			MapiRecipientCollection recipients, NamedPropertyMapper mapper)
	{
		writePc(message, toMap(collection));

		Node recipientTable = new Node();
		recipientTable.nid = 0x692L;
		// The table is a subnode of the message with nid 0x692. Its columns start from the
		// top-level template node 0x692, every recipient tag is added as a column, and rows get
		// ids 0, 1, 2….
		TableData rt = tableOf(peek(0x692L));
		int row = 0;
		if (recipients != null)
			for (MapiRecipient recipient : recipients)
			{
				java.util.SortedMap<Long, byte[]> values = toMap(recipient.getProperties());
				values.put(ROW_ID, le32(row++));
				rt.columns.addAll(values.keySet());
				rt.rows.add(values);
			}
		writeTc(recipientTable, rt);
		message.subnodes.put(0x692L, recipientTable);

		if (attachments != null && attachments.size() > 0)
		{
			Node attachmentTable = new Node();
			attachmentTable.nid = 0x671L;
			TableData at = tableOf(peek(0x671L));
			int index = 0;
			for (MapiAttachment attachment : attachments)
			{
				// Attachment nids are (0x8000 + i)<<5 | 5, so the first is 0x100005. Their rows
				// keep only the template's columns because at.columns is not extended.
				long anid = ((0x8000L + index++) << 5 | 5) & 0xFFFFFFFFL;
				mapper.mapNamedProperties(attachment.getProperties());
				Node a = new Node();
				a.nid = anid;
				MapiObjectProperty object = attachment.getObjectData();
				MapiPropertyCollection properties = attachment.getProperties();
				if (object != null && object.isOutlookMessage())
				{
					MapiMessage embedded = object.toMapiMessage();
					if (!embedded.isStoreUnicodeOk())
						embedded = embedded.toUnicodeMessage();
					MapiPropertyCollection inner = MapiPropertyHelper.extractProperties(embedded);
					mapper.mapNamedProperties(inner);
					Node child = new Node();
					// index has already been incremented, so the first attachment's embedded
					// message is (0x8001<<5)|4 = 0x100024. The recursion builds its PC and tables
					// inside the attachment node.
					child.nid = ((0x8000L + index) << 5 | 4) & 0xFFFFFFFFL;
					fillMessage(child, inner, embedded.getAttachments(), embedded.getRecipients(), mapper);
					a.subnodes.put(child.nid, child);
					byte[] ref = new byte[8];
					put32(ref, 0, child.nid);
					// A copy is made so the caller's attachment properties stay as they are; the
					// new tag gets 8 bytes whose first 4 hold the embedded message's nid.
					properties = new MapiPropertyCollection();
					attachment.getProperties().copyPropertiesInto(properties);
					properties.set_Item(0x3701000DL, new MapiProperty(0x3701000DL, ref));
				}
				java.util.SortedMap<Long, byte[]> values = toMap(properties);
				writePc(a, values);
				message.subnodes.put(anid, a);
				// Added after writePc, so only the table row carries the id, not the attachment's
				// own context.
				values.put(ROW_ID, le32(anid));
				at.rows.add(values);
			}
			writeTc(attachmentTable, at);
			message.subnodes.put(0x671L, attachmentTable);
		}
	}

	/** Writes message properties (PidTagLtpRowId given) into an existing message and its folder's contents row. */
	final void updateMessage(BlockWriterContext folder, MapiPropertyCollection properties)
	{
		MapiProperty id = properties.get_Item(0x67F20003L);
		// Parsed as (id != null && nodes != null) ? nodes check : nbt check, so properties are
		// written only into a message that already exists in memory or in the file.
		if (id != null && nodes != null ? nodes.containsKey(id.getLong() & 0xFFFFFFFFL) : id != null && nbt.containsKey(id.getLong() & 0xFFFFFFFFL))
			writeEntryProperties(new BlockWriterContext(id.getLong() & 0xFFFFFFFFL), properties);
		updateContentsTable(folder, properties);
	}

	/** Reads a message of the source store and adds it to a folder of this store; the properties of the copy. */
	final MapiPropertyCollection copyProperties(StorageEngine source, long messageNid, BlockWriterContext folder)
	{
		MapiMessage message = source.getMessage(messageNid);
		MapiPropertyCollection properties = MapiPropertyHelper.extractProperties(message);
		addMessage(folder, properties, message.getAttachments(), message.getRecipients());
		return properties;
	}

	/** Copies the file's bytes (after writing what is pending) to an output stream. */
	final void writeTo(java.io.OutputStream output)
	{
		flush();
		// Flushing first makes the stream hold the complete file; it is then copied in 64 KiB
		// chunks, and an IOException becomes InvalidOperationException.
		byte[] buffer = new byte[65536];
		long length = stream.getLength();
		try
		{
			for (long pos = 0; pos < length; pos += buffer.length)
			{
				byte[] chunk = readAt(pos, (int) Math.min(buffer.length, length - pos));
				output.write(chunk);
			}
			output.flush();
		}
		catch (java.io.IOException ex)
		{
			throw new InvalidOperationException(ex.getMessage());
		}
	}

	/** An output stream that receives the file when the store is disposed (a store created in memory). */
	private java.io.OutputStream output;

	final void setOutput(java.io.OutputStream value)
	{
		output = value;
	}

	/** Adds children (folders or messages) to a folder: rows in its hierarchy or contents table, parent set. */
	final void addChildren(BlockWriterContext folder, IGenericList<BlockWriterContext> children)
	{
		for (BlockWriterContext child : children)
		{
			// node marks the child changed, so its new parent is written at the next flush. Its
			// whole context is offered as row values; a child whose getSlot is 2 or 3 goes to the
			// hierarchy table (0x0D), any other to the contents table (0x0E).
			Node c = node(child.getPacked());
			c.parent = folder.getPacked() & 0xFFFFFFFFL;
			java.util.SortedMap<Long, byte[]> values = pcOf(c);
			setRow(node(tableNid(folder, child.getSlot() == 2 || child.getSlot() == 3 ? 0x0D : 0x0E)), child.getPacked(), values, false);
		}
	}

	/** Removes the rows of children from a folder's tables; true when one was there. */
	final boolean removeChildren(BlockWriterContext folder, IGenericList<BlockWriterContext> children)
	{
		boolean removed = false;
		for (BlockWriterContext child : children)
			removed |= removeRow(node(tableNid(folder, child.getSlot() == 2 || child.getSlot() == 3 ? 0x0D : 0x0E)), child.getPacked());
		return removed;
	}

	final void linkEntry(BlockWriterContext parent, BlockWriterContext child)
	{
		IGenericList<BlockWriterContext> list = new List<BlockWriterContext>();
		list.addItem(child);
		addChildren(parent, list);
	}

	final void unlinkEntry(BlockWriterContext parent, BlockWriterContext child)
	{
		IGenericList<BlockWriterContext> list = new List<BlockWriterContext>();
		list.addItem(child);
		removeChildren(parent, list);
	}

	/** Deletes a node (a message, or a folder with its tables). */
	final void deleteEntry(BlockWriterContext nid)
	{
		materialize();
		dirty = true;
		// Only nodes are removed; rows in the parent's tables stay, which is why removeRecord
		// unlinks first. A folder (slot 2 or 3) takes its three tables with it, and an unknown nid
		// is ignored.
		long id = nid.getPacked() & 0xFFFFFFFFL;
		java.util.List<Long> ids = new java.util.ArrayList<Long>();
		ids.add(id);
		if (nid.getSlot() == 2 || nid.getSlot() == 3)
			for (int t = 0x0D; t <= 0x0F; t++)
				ids.add(tableNid(nid, t));
		for (Long i : ids)
		{
			Node old = nodes.remove(i);
			if (old != null && !old.changed)
				released.add(old);
		}
	}

	/** Deletes a folder with everything below it. */
	final void purgeEntry(BlockWriterContext nid)
	{
		materialize();
		long id = nid.getPacked() & 0xFFFFFFFFL;
		java.util.List<Long> children = new java.util.ArrayList<Long>();
		for (Node n : nodes.values())
			if (n.parent == id && n.nid != id && (n.nid & 0x1F) != 0x0D && (n.nid & 0x1F) != 0x0E && (n.nid & 0x1F) != 0x0F)
				children.add(n.nid);
		for (Long child : children)
			purgeEntry(new BlockWriterContext(child));
		deleteEntry(nid);
	}

	/** Removes a node and its row in its parent folder's tables. */
	final void removeRecord(BlockWriterContext nid)
	{
		// Loaded first because its parent is needed to find the row to remove.
		Node n = node(nid.getPacked());
		unlinkEntry(new BlockWriterContext(n.parent), nid);
		deleteEntry(nid);
	}

	/** Empties a folder's contents table. */
	final void clearRecord(BlockWriterContext folder)
	{
		Node table = node(tableNid(folder, 0x0E));
		TableData t = tableOf(table);
		// Columns are kept; only the rows go.
		t.rows.clear();
		writeTc(table, t);
	}

	/** Gives the root folder the display name the message store has now. */
	final void updateRootFolder()
	{
		// Read with peek, so the store node is not rewritten; the root folder changes only when
		// the store has the tag.
		java.util.SortedMap<Long, byte[]> store = pcOf(peek(0x21L));
		long tag = unicode ? 0x3001001FL : 0x3001001EL;
		if (store.containsKey(tag))
			writeEntryProperties(new BlockWriterContext(0x122L), single(tag, store.get(tag)));
	}

	/** Sets the display name of the store. */
	final void setRootName(String name)
	{
		// Unicode files get UTF-16LE bytes.
		byte[] value = unicode ? name.getBytes(java.nio.charset.StandardCharsets.UTF_16LE) : name.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
		long tag = unicode ? 0x3001001FL : 0x3001001EL;
		writeEntryProperties(new BlockWriterContext(0x21L), single(tag, value));
	}

	/** Counts the header's unique value up; the header itself is written by flush. */
	final void updateHeader()
	{
		unique++;
		dirty = true;
	}

	// ------------------------------------------------------------------ NDB writing: blocks, BTree pages, maps, header

	private long eof = AMAP_FIRST;
	/**
	 * One bit per 64 bytes, used only to build AMap pages; null until materialize or writeNodeTree
	 * sets it up.
	 */
	private java.util.BitSet allocated;
	// free ranges of the file: offset -> size
	private final java.util.TreeMap<Long, Long> free = new java.util.TreeMap<Long, Long>();
	/**
	 * {bid, offset} of the node BTree root from writeNodeTree; writeBlockTree needs it and clears
	 * it afterwards.
	 */
	private long[] nbtRoot;

	/**
	 * True when [pos, pos+size) overlaps any 512-byte map page at first + k·span. For example
	 * 0x4380 with size 0x100 overlaps the page at 0x4400, while 0x4200 with size 0x200 ends
	 * exactly at it and does not.
	 */
	private static boolean crosses(long pos, long size, long first, long span)
	{
		if (pos + size <= first)
			return false;
		for (long k = Math.max(0, (pos - first) / span); first + k * span < pos + size; k++)
		{
			long p = first + k * span;
			if (p + 512 > pos && p < pos + size)
				return true;
		}
		return false;
	}

	private static boolean crossesMaps(long pos, long size)
	{
		return crosses(pos, size, AMAP_FIRST, AMAP_SPAN) || crosses(pos, size, PMAP_FIRST, PMAP_SPAN);
	}

	/** Allocates file space: first fit in a free range, else at the end of the file (skipping the map pages). */
	private long allocate(long size, int align)
	{
		long pos = -1;
		for (java.util.Map.Entry<Long, Long> e : free.entrySet())
		{
			// The aligned start must still fit in the range and avoid map pages; any unused head
			// and tail of the range go back into free.
			long start = (e.getKey() + align - 1) / align * align;
			if (start + size <= e.getKey() + e.getValue() && !crossesMaps(start, size))
			{
				long end = e.getKey() + e.getValue();
				free.remove(e.getKey());
				if (start > e.getKey())
					free.put(e.getKey(), start - e.getKey());
				if (end > start + size)
					free.put(start + size, end - start - size);
				pos = start;
				break;
			}
		}
		if (pos < 0)
		{
			// At the end, eof is rounded up to the alignment and pushed to the next 512-byte
			// boundary while it hits a map page. In a new store the first 512-byte page tries
			// 0x4400 (AMap), then 0x4600 (PMap), and lands at 0x4800.
			pos = (eof + align - 1) / align * align;
			while (crossesMaps(pos, size))
				pos = ((pos + 512) / 512) * 512;
			eof = pos + size;
		}
		allocated.set((int) (pos / 64), (int) ((pos + size + 63) / 64));
		return pos;
	}

	private void release(long pos, long size)
	{
		allocated.clear((int) (pos / 64), (int) ((pos + size + 63) / 64));
		free.put(pos, size);
	}

	/** Releases the blocks of a data tree or subnode tree that is no longer referenced. */
	private void releaseTree(long bid, boolean subnodeTree)
	{
		if (bid == 0)
			return;
		long[] entry = bbt.get(bid & ~1L);
		if (entry == null)
			return;
		if ((bid & 2) != 0)
		{
			byte[] b = readBlock(bid);
			int cEnt = u16(b, 2);
			for (int i = 0; i < cEnt; i++)
			{
				if (!subnodeTree)
					releaseTree(u64(b, 8 + i * 8), false);
				else if (b[1] == 0)
				{
					releaseTree(u64(b, 16 + i * 24), false);
					releaseTree(u64(b, 24 + i * 24), true);
				}
				else
					releaseTree(u64(b, 16 + i * 16), true);
			}
		}
		bbt.remove(bid & ~1L);
		release(entry[0], blockSize((int) entry[1]));
	}

	private void writeAt(long pos, byte[] data)
	{
		stream.setPosition(pos);
		stream.write(data, 0, data.length);
	}

	/**
	 * XORs the offset with the BID and folds the high 16 bits onto the low 16. For example offset
	 * 0x4800 and BID 4 give 0x4804.
	 */
	private static int sig(long ib, long bid)
	{
		ib ^= bid;
		return (int) (((ib >>> 16) ^ ib) & 0xFFFF);
	}

	private static long crc(byte[] data, int offset, int length)
	{
		return ByteHasher.create(0, 0).compute(java.util.Arrays.copyOfRange(data, offset, offset + length));
	}

	/** Writes a block (data blocks encoded with the file's encryption); its BID. */
	private long writeBlockData(byte[] data, boolean internal)
	{
		// Internal blocks get bit 1 and are stored unencoded; the counter steps by 4. The trailer
		// at total−16 holds the payload size, the signature, a CRC of the encoded payload and the
		// BID; padding stays zero, and the BBT entry gets reference count 2.
		long bid = bidNextB | (internal ? 2 : 0);
		bidNextB += 4;
		byte[] enc = data.clone();
		if (!internal && crypt == 1)
			MapiPropertyHelper.applyByteTable(enc, true);
		else if (!internal && crypt == 2)
			MapiPropertyHelper.applyCipher(enc, bid & 0xFFFFFFFFL);
		int total = blockSize(enc.length);
		long ib = allocate(total, 64);
		byte[] block = new byte[total];
		System.arraycopy(enc, 0, block, 0, enc.length);
		int t = total - 16;
		put16(block, t, enc.length);
		put16(block, t + 2, sig(ib, bid));
		put32(block, t + 4, crc(enc, 0, enc.length));
		put64(block, t + 8, bid);
		writeAt(ib, block);
		bbt.put(bid, new long[] { ib, enc.length, 2 });
		return bid;
	}

	/** Writes a data tree (data block, XBLOCK or XXBLOCK) for data blocks; its BID. */
	private long writeDataTree(byte[][] blocks)
	{
		// A single block is returned as it is. Otherwise (8176−8)/8 = 1021 BIDs fit each XBLOCK,
		// and XBLOCKs go under one XXBLOCK. Header: byte 0 is 1, byte 1 the level, byte 2 the
		// count, byte 4 the total data size. For example 3000 blocks give 3 XBLOCKs and 1 XXBLOCK;
		// needing a third level throws.
		if (blocks.length == 0)
			return 0;
		java.util.List<Long> bids = new java.util.ArrayList<Long>();
		long total = 0;
		for (byte[] b : blocks)
		{
			bids.add(writeBlockData(b, false));
			total += b.length;
		}
		int per = (MAX_BLOCK - 8) / 8;
		int level = 1;
		while (bids.size() > 1)
		{
			if (level > 2)
				throw new InvalidOperationException("Data too large for a data tree.");
			java.util.List<Long> upper = new java.util.ArrayList<Long>();
			for (int i = 0; i < bids.size(); i += per)
			{
				int n = Math.min(per, bids.size() - i);
				byte[] x = new byte[8 + n * 8];
				x[0] = 1;
				x[1] = (byte) level;
				put16(x, 2, n);
				put32(x, 4, total);
				for (int j = 0; j < n; j++)
					put64(x, 8 + j * 8, bids.get(i + j));
				upper.add(writeBlockData(x, true));
			}
			bids = upper;
			level++;
		}
		return bids.get(0);
	}

	/** Writes a subnode tree (SLBLOCKs, an SIBLOCK above them when needed); its BID. */
	private long writeSubnodeTree(java.util.TreeMap<Long, Node> subnodes)
	{
		// Children are written first, recursively, so each entry carries real BIDs. (8176−8)/24 =
		// 340 entries fit an SLBLOCK; several SLBLOCKs go under one SIBLOCK of {first nid, BID}
		// entries.
		if (subnodes.isEmpty())
			return 0;
		java.util.List<long[]> entries = new java.util.ArrayList<long[]>();
		for (Node n : subnodes.values())
			entries.add(new long[] { n.nid, writeDataTree(n.data), writeSubnodeTree(n.subnodes) });
		int per = (MAX_BLOCK - 8) / 24;
		java.util.List<long[]> tops = new java.util.ArrayList<long[]>();
		for (int i = 0; i < entries.size(); i += per)
		{
			int n = Math.min(per, entries.size() - i);
			byte[] sl = new byte[8 + n * 24];
			sl[0] = 2;
			put16(sl, 2, n);
			for (int j = 0; j < n; j++)
			{
				long[] e = entries.get(i + j);
				put64(sl, 8 + j * 24, e[0]);
				put64(sl, 16 + j * 24, e[1]);
				put64(sl, 24 + j * 24, e[2]);
			}
			tops.add(new long[] { entries.get(i)[0], writeBlockData(sl, true) });
		}
		if (tops.size() == 1)
			return tops.get(0)[1];
		byte[] si = new byte[8 + tops.size() * 16];
		si[0] = 2;
		si[1] = 1;
		put16(si, 2, tops.size());
		for (int j = 0; j < tops.size(); j++)
		{
			put64(si, 8 + j * 16, tops.get(j)[0]);
			put64(si, 16 + j * 16, tops.get(j)[1]);
		}
		return writeBlockData(si, true);
	}

	/** Writes a BTree of sorted leaf entries into pages; {bid, ib} of its root page. */
	private long[] writeBTree(java.util.List<byte[]> leaves, int cbEnt, int ptype)
	{
		java.util.List<byte[]> current = leaves;
		int level = 0;
		int size = cbEnt;
		while (true)
		{
			int max = 488 / size;
			java.util.List<byte[]> upper = new java.util.ArrayList<byte[]>();
			long[] last = null;
			int i = 0;
			// do-while, so an empty list still yields one empty leaf page as the root.
			do
			{
				int n = Math.min(max, current.size() - i);
				byte[] page = new byte[512];
				for (int j = 0; j < n; j++)
					System.arraycopy(current.get(i + j), 0, page, j * size, size);
				page[488] = (byte) n;
				page[489] = (byte) max;
				page[490] = (byte) size;
				page[491] = (byte) level;
				long bid = bidNextP++;
				long ib = allocate(512, 512);
				pages.add(ib);
				page[496] = (byte) ptype;
				page[497] = (byte) ptype;
				put16(page, 498, sig(ib, bid));
				put32(page, 500, crc(page, 0, 496));
				put64(page, 504, bid);
				writeAt(ib, page);
				byte[] entry = new byte[24];
				// An empty page leaves the entry key zero.
				if (n > 0)
					System.arraycopy(current.get(i), 0, entry, 0, 8);
				put64(entry, 8, bid);
				put64(entry, 16, ib);
				upper.add(entry);
				last = new long[] { bid, ib };
				i += n;
			}
			while (i < current.size());
			if (upper.size() == 1)
				return last;
			current = upper;
			size = 24;
			level++;
		}
	}

	/**
	 * Writes the changed nodes (their data and subnode trees), releases the blocks of replaced and deleted nodes and
	 * the old BTree pages, then writes the node BTree pages.
	 */
	final void writeNodeTree()
	{
		if (nodes == null)
			return;
		// A created store never ran materialize, so the bitmap is first made here.
		if (allocated == null)
		{
			allocated = new java.util.BitSet();
			allocated.set(0, (int) (AMAP_FIRST / 64));
		}
		// Old blocks are freed while the BBT still holds their entries, because releaseTree reads
		// XBLOCK and SLBLOCK contents through it. The freed ranges can then take the blocks
		// written below.
		for (Node old : released)
		{
			releaseTree(old.bidData, false);
			releaseTree(old.bidSub, true);
		}
		released.clear();
		for (long page : pages)
			release(page, 512);
		pages.clear();
		// The node BTree is rebuilt from the nodes map, whose TreeMap order gives the sorted keys
		// writeBTree needs.
		nbt.clear();
		java.util.List<byte[]> leaves = new java.util.ArrayList<byte[]>();
		for (Node n : nodes.values())
		{
			if (n.changed)
			{
				// Only changed nodes get new blocks; others keep their BIDs.
				n.bidData = writeDataTree(n.data);
				n.bidSub = writeSubnodeTree(n.subnodes);
				n.changed = false;
				// the node is in the file now: its data is read again when it is needed
				n.loaded = false;
				n.data = null;
				n.subnodes = null;
			}
			nbt.put(n.nid, new long[] { n.bidData, n.bidSub, n.parent });
			byte[] r = new byte[32];
			put64(r, 0, n.nid);
			put64(r, 8, n.bidData);
			put64(r, 16, n.bidSub);
			put32(r, 24, n.parent);
			leaves.add(r);
		}
		nbtRoot = writeBTree(leaves, 32, 0x81);
	}

	/** Writes the block BTree pages, the allocation maps and the header. */
	final void writeBlockTree()
	{
		// Does nothing unless writeNodeTree ran in this flush and left its root.
		if (nodes == null || nbtRoot == null)
			return;
		java.util.List<Long> bids = new java.util.ArrayList<Long>(bbt.keySet());
		// HashMap keys are sorted here because the BTree pages need ascending keys.
		java.util.Collections.sort(bids);
		java.util.List<byte[]> leaves = new java.util.ArrayList<byte[]>();
		for (Long bid : bids)
		{
			long[] e = bbt.get(bid);
			byte[] r = new byte[24];
			put64(r, 0, bid);
			put64(r, 8, e[0]);
			put16(r, 16, (int) e[1]);
			put16(r, 18, (int) e[2]);
			leaves.add(r);
		}
		long[] bbtRoot = writeBTree(leaves, 24, 0x80);
		// The file end is rounded up to whole 512-byte pages; AMaps, PMaps and the stream length
		// all use this value.
		long fileEof = (eof + 511) / 512 * 512;
		long lastAMap = AMAP_FIRST;
		long freeBytes = 0;
		for (long a = AMAP_FIRST; a < fileEof; a += AMAP_SPAN)
		{
			byte[] page = new byte[512];
			// One bit per 64 bytes, MSB first. The first 8 bits cover the AMap page itself and
			// PMap pages are always used; unused units below the file end add 64 to freeBytes.
			for (int bit = 0; bit < 496 * 8; bit++)
			{
				long pos = a + bit * 64L;
				boolean used = bit < 8 || (pos < fileEof && allocated.get((int) (pos / 64)));
				if (pos >= PMAP_FIRST && (pos - PMAP_FIRST) % PMAP_SPAN < 512)
					used = true;
				if (used)
					page[bit / 8] |= (byte) (0x80 >> (bit % 8));
				else if (pos < fileEof)
					freeBytes += 64;
			}
			page[496] = (byte) 0x84;
			page[497] = (byte) 0x84;
			put32(page, 500, crc(page, 0, 496));
			put64(page, 504, a);
			writeAt(a, page);
			lastAMap = a;
		}
		for (long p = PMAP_FIRST; p < fileEof; p += PMAP_SPAN)
		{
			byte[] page = new byte[512];
			// PMap pages are written with every bitmap bit set.
			java.util.Arrays.fill(page, 0, 496, (byte) 0xFF);
			page[496] = (byte) 0x83;
			page[497] = (byte) 0x83;
			put32(page, 500, crc(page, 0, 496));
			put64(page, 504, p);
			writeAt(p, page);
		}
		// Fields go at the offsets readHeader's Unicode branch reads (32, 40, 44…171, 184,
		// 216–247, 513, 516); 192 holds the last AMap offset and 200 the free byte count.
		byte[] h = new byte[564];
		h[0] = 0x21;
		h[1] = 0x42;
		h[2] = 0x44;
		h[3] = 0x4E;
		h[8] = 0x53;
		h[9] = (byte) (kind == 1 ? 0x4F : 0x4D);
		put16(h, 10, 23);
		put16(h, 12, 19);
		h[14] = 1;
		h[15] = 1;
		put64(h, 32, bidNextP);
		put32(h, 40, unique);
		for (int i = 0; i < 32; i++)
			put32(h, 44 + i * 4, (nextNid[i] << 5) | i);
		put64(h, 184, fileEof);
		put64(h, 192, lastAMap);
		put64(h, 200, freeBytes);
		put64(h, 216, nbtRoot[0]);
		put64(h, 224, nbtRoot[1]);
		put64(h, 232, bbtRoot[0]);
		put64(h, 240, bbtRoot[1]);
		h[248] = 2;
		java.util.Arrays.fill(h, 256, 512, (byte) 0xFF);
		h[512] = (byte) 0x80;
		h[513] = (byte) crypt;
		put64(h, 516, bidNextB);
		// Both CRCs are computed after every other header field is set, so they must stay the last
		// writes into h.
		put32(h, 4, crc(h, 8, 471));
		put32(h, 524, crc(h, 8, 516));
		writeAt(0, h);
		// The stream is resized only when its length differs from the rounded file end.
		if (stream.getLength() != fileEof)
			stream.setLength(fileEof);
		fileSize = fileEof;
		// Cleared so writeBlockTree without a new writeNodeTree does nothing.
		nbtRoot = null;
	}

	/** Writes all pending changes to the file. */
	final void flush()
	{
		// An opened file that was never changed has nodes null and is never written.
		if (nodes != null && dirty)
		{
			writeNodeTree();
			writeBlockTree();
			stream.flush();
			dirty = false;
		}
	}

	@Override
	public final void dispose()
	{
		// With an output stream set, writeTo flushes and copies the file out; otherwise the
		// changes are only flushed.
		if (output != null)
			writeTo(output);
		else
			flush();
		nodes = null;
	}

	// ------------------------------------------------------------------ bytes

	private byte[] readAt(long pos, int length)
	{
		// Reads until the length is filled or the stream returns nothing; a short read leaves the
		// rest of the buffer zero.
		byte[] buffer = new byte[length];
		stream.setPosition(pos);
		int done = 0;
		while (done < length)
		{
			int n = stream.read(buffer, done, length - done);
			if (n <= 0)
				break;
			done += n;
		}
		return buffer;
	}

	private static int u16(byte[] b, int o)
	{
		// Little-endian: low byte first, both bytes masked so the result is never negative.
		return (b[o] & 0xFF) | (b[o + 1] & 0xFF) << 8;
	}

	private static long u32(byte[] b, int o)
	{
		return (u16(b, o) | (long) u16(b, o + 2) << 16) & 0xFFFFFFFFL;
	}

	private static long u64(byte[] b, int o)
	{
		// Both halves come from u32, so the low half carries no sign bits into the high half.
		return u32(b, o) | u32(b, o + 4) << 32;
	}

	private static void put16(byte[] b, int o, int v)
	{
		b[o] = (byte) v;
		b[o + 1] = (byte) (v >> 8);
	}

	private static void put32(byte[] b, int o, long v)
	{
		put16(b, o, (int) v);
		put16(b, o + 2, (int) (v >> 16));
	}

	private static void put64(byte[] b, int o, long v)
	{
		put32(b, o, v);
		// Unsigned shift, so the high half is the top 32 bits as they are.
		put32(b, o + 4, v >>> 32);
	}

	/**
	 * 4-byte little-endian form used for ROW_ID and ROW_VER cell values.
	 */
	private static byte[] le32(long v)
	{
		byte[] b = new byte[4];
		put32(b, 0, v);
		return b;
	}
}
