/*
 * Stores content as a stream of packed control chars and text in a growable ring buffer, with four
 * index-addressed slot pools for trees, rules, names and nodes; trees take their positions as
 * offsets into that stream. An append folds into the chunk written last when the kind matches and
 * the count still fits, and resetRun forces a fresh chunk. Each pool hands out slots from its free
 * list first, then from its never-used tail, doubling its array when full; committed slots get
 * reference count Integer.MAX_VALUE and others start at 1. Freeing a rule or node releases the
 * names and nodes its attributes point at. reset and release return to the default slots and an
 * empty root tree at index 1, and dump writes the tree and its content ranges as text.
 */
package com.aspose.email;

import com.aspose.email.internal.core.ArrayCopy;
import com.aspose.email.internal.core.MathUtil;
import com.aspose.email.internal.core.ObjectHelper;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.io.TextWriter;
import com.aspose.email.internal.types.StructFactory;
import com.aspose.email.internal.types.TypeRegistry;
import com.aspose.email.system.Array;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.Struct;
import com.aspose.email.system.io.Stream;
import com.aspose.email.system.io.StreamWriter;

import java.util.Arrays;

class RecordTree {
	/**
	 * Node pool, indexed by the alternate int value of a node-valued measure (see nodeOf); its
	 * first defaultNodes.length slots hold the defaults.
	 */
	NodeSlot[] nodes;
	/**
	 * Next never-used node index; reset sets it back to defaultNodes.length, dropping every slot
	 * allocated after the defaults.
	 */
	private int nodeCount;
	/**
	 * Head of the free node list, linked through each slot's next field; -1 means empty, so
	 * allocNode takes a fresh slot.
	 */
	private int freeNodeHead;
	/**
	 * Name pool, indexed by the int value of a name-valued measure (see nameOf); it starts with
	 * the two defaultNames entries.
	 */
	NameSlot[] names;
	private int nameCount;
	private int freeNameHead;
	/**
	 * Tree pool of 16 slots; the constructor and reset skip index 0 and put the root at index 1,
	 * so treeCount starts at 2.
	 */
	TreeSlot[] trees = (TreeSlot[]) Array.unboxing(Array.createInstance(TypeRegistry.typeOf(TreeSlot.class), 16));
	private int treeCount;
	/**
	 * This pool has no defaults, and the constructor does not set this head, so it starts empty
	 * here.
	 */
	private int freeTreeHead = -1;
	/**
	 * Rule pool, made larger than defaultRules, which the constructor copies in.
	 */
	RuleSlot[] rules = (RuleSlot[]) Array.unboxing(Array.createInstance(TypeRegistry.typeOf(RuleSlot.class), 44));
	private int ruleCount;
	/**
	 * Free rule list head; -1 when empty, otherwise the link runs through each free slot's tag.
	 */
	private int freeRuleHead;
	/**
	 * Made on first use by scratch(); every caller then gets the same 4096-char array.
	 */
	private char[] scratchBuf;

	// Each control char packs a kind in its top three bits and a count in the low thirteen bits.
	abstract static class Codepoint {
		/**
		 * Mask of the kind bits; for example 0xA005 masks to 0xA000, StrTag, leaving a count of 5.
		 */
		static final int kindMask = 0xE000;
		/**
		 * Largest count one control char can carry, 8191; a longer run gets a fresh control char.
		 */
		static final int countMask = 0x1FFF;
		static final int StartTag = 8192;
		static final int NumTag = 16384;
		static final int OffTag = 24576;
		static final int EndTag = 32768;
		static final int StrTag = 40960;
		/**
		 * Text of this kind is stored and dumped like StrTag but is never copied to the sink.
		 */
		static final int StrTagUnsafe = 57344;
	}

	/**
	 * Ring buffer of control chars and text; it starts with one char and grow() enlarges it.
	 */
	private char[] buf;
	/**
	 * Ring index of the oldest stored char, the one at offset baseOffset.
	 */
	private int head;
	/**
	 * Number of chars in the ring, control chars included; position() is baseOffset plus this.
	 */
	private int used;
	/**
	 * Offset of the char at head; offsets are compared as unsigned 32-bit values throughout.
	 */
	private long baseOffset;
	/**
	 * Once made by ensureSink, collects the text of every StrTag run as it is appended; null until
	 * then.
	 */
	private StringBuilder sink;
	/**
	 * Ring index of the control char of the chunk appended last; a matching append updates its
	 * count in place.
	 */
	private int chunkIndex;
	/**
	 * Kind of the last chunk, or 0 after reset or resetRun; 0 matches no Codepoint kind, so the
	 * next append cannot fold into the previous chunk.
	 */
	private int chunkKind;
	// The code page of the text: 1252 (that of RTF's \ansi) until the source or a source format says
	// otherwise (setSource, FormatOutput.write).
	private int codePage = 1252;

	/**
	 * Sets up slot 1 as the root, a tree whose sibling link points to itself, with mark 0 and
	 * fresh range and span objects; the constructor and reset call it between setting treeCount to
	 * 1 and raising it to 2.
	 */
	private void ingestRootTree() {
		this.trees[1].kind = 1;
		this.trees[1].flags = 5;
		this.trees[1].state = 0;
		this.trees[1].start = 0;
		this.trees[1].next = 1;
		this.trees[1].length = 0;
		this.trees[1].mark = 0L;
		this.trees[1].limit = 4294967295L;
		this.trees[1].range = new TwoBitFlags();
		this.trees[1].span = new BitFlags();
		this.trees[1].attrs = null;
	}

	/**
	 * The one default node is a blank slot with reference count 0 and no attributes.
	 */
	static final NodeSlot[] defaultNodes = {
		new NodeSlot()
	};
	/**
	 * Both default names are built with reference count Integer.MAX_VALUE, the value allocName
	 * gives committed slots.
	 */
	static final NameSlot[] defaultNames = {
		new NameSlot(), new NameSlot(ResourceStringDecoder.decode(new byte[] {}))
	};
	/**
	 * Index 0 is a blank slot; every other rule is built committed, with reference count
	 * Integer.MAX_VALUE, a tag, an extent and, for some, attribute dimensions.
	 */
	static final RuleSlot[] defaultRules = {
		new RuleSlot(),
		new RuleSlot(new TwoBitFlags(0L), new BitFlags(0L), null),
		new RuleSlot(new TwoBitFlags(12L), new BitFlags(0L), null),
		new RuleSlot(new TwoBitFlags(12L), new BitFlags(16L), new Dimension2[] {new Dimension2(21, new Measure((byte) 16, 1))}),
		new RuleSlot(new TwoBitFlags(12288L), new BitFlags(0L), null),
		new RuleSlot(new TwoBitFlags(48L), new BitFlags(0L), null),
		new RuleSlot(new TwoBitFlags(192L), new BitFlags(0L), null),
		new RuleSlot(new TwoBitFlags(8L), new BitFlags(16L), new Dimension2[] {new Dimension2(21, new Measure((byte) 16, -1))}),
		new RuleSlot(new TwoBitFlags(768L), new BitFlags(16L), new Dimension2[] {new Dimension2(21, new Measure((byte) 16, -1))}),
		new RuleSlot(new TwoBitFlags(3072L), new BitFlags(16L), new Dimension2[] {new Dimension2(21, new Measure((byte) 16, -1))}),
		new RuleSlot(new TwoBitFlags(0L), new BitFlags(48L), new Dimension2[] {new Dimension2(21, new Measure((byte) 16, -1)), new Dimension2(22, new Measure((byte) 3, 1))}),
		new RuleSlot(new TwoBitFlags(50331648L), new BitFlags(0L), null),
		new RuleSlot(new TwoBitFlags(192L), new BitFlags(8L), new Dimension2[] {new Dimension2(20, new Measure((byte) 6, 255))}),
		new RuleSlot(new TwoBitFlags(0L), new BitFlags(24576L), new Dimension2[] {new Dimension2(30, new Measure((byte) 10, 2240)), new Dimension2(31, new Measure((byte) 10, 2240))}),
		new RuleSlot(new TwoBitFlags(0L), new BitFlags(64L), new Dimension2[] {new Dimension2(23, new Measure((byte) 5, 1))}),
		new RuleSlot(new TwoBitFlags(62914560L), new BitFlags(24624L), new Dimension2[] {new Dimension2(21, new Measure((byte) 16, -1)), new Dimension2(22, new Measure((byte) 3, 1)), new Dimension2(30, new Measure((byte) 10, 2240)), new Dimension2(31, new Measure((byte) 10, 2240))}),
		new RuleSlot(new TwoBitFlags(62914560L), new BitFlags(24624L), new Dimension2[] {new Dimension2(21, new Measure((byte) 16, -2)), new Dimension2(22, new Measure((byte) 3, 1)), new Dimension2(30, new Measure((byte) 10, 2240)), new Dimension2(31, new Measure((byte) 10, 2240))}),
		new RuleSlot(new TwoBitFlags(62914560L), new BitFlags(8240L), new Dimension2[] {new Dimension2(21, new Measure((byte) 16, -1)), new Dimension2(22, new Measure((byte) 3, 1)), new Dimension2(30, new Measure((byte) 10, 4160))}),
		new RuleSlot(new TwoBitFlags(0L), new BitFlags(30720L), new Dimension2[] {new Dimension2(28, new Measure((byte) 10, 4800)), new Dimension2(29, new Measure((byte) 10, 4800)), new Dimension2(30, new Measure((byte) 10, 2240)), new Dimension2(31, new Measure((byte) 10, 2240))}),
		new RuleSlot(new TwoBitFlags(12L), new BitFlags(24592L), new Dimension2[] {new Dimension2(21, new Measure((byte) 15, 6)), new Dimension2(30, new Measure((byte) 10, 2240)), new Dimension2(31, new Measure((byte) 10, 2240))}),
		new RuleSlot(new TwoBitFlags(12L), new BitFlags(24592L), new Dimension2[] {new Dimension2(21, new Measure((byte) 15, 5)), new Dimension2(30, new Measure((byte) 10, 2240)), new Dimension2(31, new Measure((byte) 10, 2240))}),
		new RuleSlot(new TwoBitFlags(12L), new BitFlags(24592L), new Dimension2[] {new Dimension2(21, new Measure((byte) 15, 4)), new Dimension2(30, new Measure((byte) 10, 2240)), new Dimension2(31, new Measure((byte) 10, 2240))}),
		new RuleSlot(new TwoBitFlags(12L), new BitFlags(24592L), new Dimension2[] {new Dimension2(21, new Measure((byte) 15, 3)), new Dimension2(30, new Measure((byte) 10, 2240)), new Dimension2(31, new Measure((byte) 10, 2240))}),
		new RuleSlot(new TwoBitFlags(12L), new BitFlags(24592L), new Dimension2[] {new Dimension2(21, new Measure((byte) 15, 2)), new Dimension2(30, new Measure((byte) 10, 2240)), new Dimension2(31, new Measure((byte) 10, 2240))}),
		new RuleSlot(new TwoBitFlags(12L), new BitFlags(24592L), new Dimension2[] {new Dimension2(21, new Measure((byte) 15, 1)), new Dimension2(30, new Measure((byte) 10, 2240)), new Dimension2(31, new Measure((byte) 10, 2240))}),
		new RuleSlot(new TwoBitFlags(0L), new BitFlags(100663296L), new Dimension2[] {new Dimension2(42, new Measure((byte) 5, 2)), new Dimension2(43, new Measure((byte) 7, 1))}),
		new RuleSlot(new TwoBitFlags(0L), new BitFlags(33554432L), new Dimension2[] {new Dimension2(42, new Measure((byte) 5, 1))}),
		new RuleSlot(new TwoBitFlags(0L), new BitFlags(24576L), new Dimension2[] {new Dimension2(30, new Measure((byte) 10, 0)), new Dimension2(31, new Measure((byte) 10, 0))})
	};

	/**
	 * Copies the defaults into fresh pools and sets each count to its default length with an empty
	 * free list. It then builds the root and starts with a one-char ring at offset 0.
	 */
	RecordTree() {
		Array.copy(Array.boxing(defaultRules), 0, Array.boxing(this.rules), 0, defaultRules.length);
		this.ruleCount = defaultRules.length;
		this.freeRuleHead = -1;
		this.names = (NameSlot[]) Array.unboxing(Array.createInstance(TypeRegistry.typeOf(NameSlot.class), 18));
		Array.copy(Array.boxing(defaultNames), 0, Array.boxing(this.names), 0, defaultNames.length);
		this.nameCount = defaultNames.length;
		this.freeNameHead = -1;
		this.nodes = (NodeSlot[]) Array.unboxing(Array.createInstance(TypeRegistry.typeOf(NodeSlot.class), 17));
		Array.copy(Array.boxing(defaultNodes), 0, Array.boxing(this.nodes), 0, defaultNodes.length);
		this.nodeCount = defaultNodes.length;
		this.freeNodeHead = -1;
		treeCount = 1;
		ingestRootTree();
		treeCount += 1;
		baseOffset = 0L;
		buf = new char[1];
	}

	/**
	 * Emits a StartTag chunk carrying id; through appendRun, a start right after another start
	 * adds id to that char's count.
	 */
	final void appendStart(int id) {
		this.appendRun(Codepoint.StartTag, id);
	}

	final void appendEnd(int id) {
		this.appendRun(Codepoint.EndTag, id);
	}

	/**
	 * Adds a reference to the name or node the measure points at, by its kind; any other measure
	 * is left alone, and releaseAttribute undoes this.
	 */
	final void retainAttribute(Measure measure) {
		if (measure.isCount()) {
			nameOf(measure.copy()).addRef();
		} else if (measure.isIntValue()) {
			nodeOf(measure.copy()).addRef();
		}
	}

	/**
	 * Appends one control char of this kind carrying id. If the last chunk has the same kind and
	 * the sum still fits in 13 bits, it adds id to that chunk's count instead. For example
	 * appendEnd(3) then appendEnd(2) leave a single EndTag char with count 5, while 8190 plus 2
	 * exceeds 8191 and starts a new char.
	 */
	private void appendRun(int kind, int id) {
		int count;
		if (this.chunkKind == kind && (count = countOf(this.buf[this.chunkIndex])) + id <= Codepoint.countMask) {
			this.buf[this.chunkIndex] = pack(kind, count + id);
		} else {
			// Only one slot is needed; the new char goes just past the last stored one, wrapping
			// at the ring's end.
			ensureRoom();
			this.chunkKind = kind;
			this.chunkIndex = (this.head + this.used) % this.buf.length;
			this.buf[this.chunkIndex] = pack(kind, id);
			used++;
		}
	}

	final void appendOffset(int offset) {
		this.appendRun(Codepoint.OffTag, offset);
	}

	final void appendCount(int offset) {
		this.appendRun(Codepoint.NumTag, offset);
	}

	final void appendChars(char[] c, int offset, int count) {
		this.appendCharRun(Codepoint.StrTag, c, offset, count);
	}

	/**
	 * Appends count chars as a text run: a control char holding the run length, followed by the
	 * chars. If the previous chunk is a run of the same kind with room, the chars go straight
	 * after it and only its count grows, so the run stays one contiguous chunk.
	 */
	private void appendCharRun(int kind, char[] c, int offset, int count) {
		// Reserves room for the chars plus a possible control char before any index is taken,
		// since grow() moves the data and sets head to 0.
		reserve(count + 1);

		int cursor = (this.head + this.used) % this.buf.length;
		// used takes in the text here; the new-chunk branch adds one more for the control char.
		this.used += count;
		if (this.chunkKind == kind && count + countOf(this.buf[this.chunkIndex]) <= Codepoint.countMask) {
			this.buf[this.chunkIndex] = pack(kind, count + countOf(this.buf[this.chunkIndex]));
		} else {
			used++;
			this.chunkKind = kind;
			this.chunkIndex = cursor;
			// The control char takes the slot at cursor, so the text begins one past it.
			this.buf[cursor++] = pack(kind, count);
		}
		// A single char is stored directly, without the block copy.
		if (count == 1) {
			char data = c[offset];
			if (this.sink != null) {
				if (kind != Codepoint.StrTagUnsafe) {
					this.sink.append(data);
				}
			}
			this.buf[cursor] = data;
		} else {
			if (this.sink != null) {
				if (kind != Codepoint.StrTagUnsafe) {
					this.sink.append(c, offset, count);
				}
			}
			// The copy is split at the ring's end: part chars go from cursor to the array's end,
			// and the rest wrap to index 0. For example with a 4096-char ring, cursor 4094 and
			// count 5, two chars land at 4094 and 4095 and three at 0 to 2.
			int part = MathUtil.min(count, this.buf.length - cursor);
			// blockCopy works in bytes, so each char offset and length is doubled.
			ArrayCopy.blockCopy(Array.boxing(c), 2 * offset, Array.boxing(this.buf), 2 * cursor, 2 * part);
			if (count != part) {
				ArrayCopy.blockCopy(Array.boxing(c), 2 * (offset + part), Array.boxing(this.buf), 0, 2 * (count - part));
			}
		}
	}

	/**
	 * Takes a node slot from the free list, clearing the reused slot, or else the next never-used
	 * index, doubling the array when full. A committed node gets reference count Integer.MAX_VALUE
	 * and any other starts at 1. The returned handle pairs this store with the index.
	 */
	final SharedNodeHandle allocNode(boolean committed) {
		int id;
		int next = this.freeNodeHead;
		if (next != -1) {
			int currentNext = this.nodes[next].getNext();
			this.freeNodeHead = currentNext;
			this.nodes[next].clear();
			id = next;
		} else {
			// A null pool is replaced by one of 32 slots.
			if (this.nodes == null) {
				this.nodes = (NodeSlot[]) Array.unboxing(Array.createInstance(TypeRegistry.typeOf(NodeSlot.class), 32));
			} else if (this.nodeCount == this.nodes.length) {
				// Doubling keeps every slot; for example a full pool of 17 grows to 34 and the new
				// node takes index 17.
				NodeSlot[] larger = (NodeSlot[]) Array.unboxing(Array.createInstance(TypeRegistry.typeOf(NodeSlot.class), this.nodes.length * 2));
				Array.copy(Array.boxing(this.nodes), 0, Array.boxing(larger), 0, this.nodes.length);
				this.nodes = larger;
			}
			id = this.nodeCount++;
		}
		this.nodes[id].refCount = committed ? Integer.MAX_VALUE : 1;
		return new SharedNodeHandle(this, id);
	}

	/**
	 * Allocates a tree slot from the free list or the tail, doubling the pool when full, then sets
	 * every field in place. The tree links to itself, its mark is the current position(), and its
	 * limit is 4294967295. Its range and span are cleared on the existing objects rather than
	 * replaced. Because all fields are set, a reused slot needs no clearing first.
	 */
	final TreeRef allocTree(byte kind) {
		int id;
		int next = this.freeTreeHead;
		if (next != -1) {
			this.freeTreeHead = this.trees[next].getNext();
			id = next;
		} else {
			if (this.trees.length == this.treeCount) {
				TreeSlot[] larger = (TreeSlot[]) Array.unboxing(Array.createInstance(TypeRegistry.typeOf(TreeSlot.class), this.trees.length * 2));
				Array.copy(Array.boxing(this.trees), 0, Array.boxing(larger), 0, this.trees.length);
				this.trees = larger;
			}
			id = this.treeCount++;
		}
		this.trees[id].kind = kind;
		this.trees[id].flags = 0;
		this.trees[id].state = 0;
		this.trees[id].start = 0;
		this.trees[id].length = 0;
		this.trees[id].next = id;
		this.trees[id].mark = position();
		this.trees[id].limit = 4294967295L;
		this.trees[id].range.clear();
		this.trees[id].span.reset();
		this.trees[id].attrs = null;
		return new TreeRef(this, id);
	}

	/**
	 * Same scheme as allocNode, for the name pool; the name itself is set by allocNamed.
	 */
	final NameRef allocName(boolean committed) {
		int id;
		int next = this.freeNameHead;
		if (next != -1) {
			int currentNext = this.names[next].getNext();
			this.freeNameHead = currentNext;
			this.names[next].clear();
			id = next;
		} else {
			if (this.names == null) {
				this.names = (NameSlot[]) Array.unboxing(Array.createInstance(TypeRegistry.typeOf(NameSlot.class), 32));
			} else if (this.nameCount == this.names.length) {
				NameSlot[] larger = (NameSlot[]) Array.unboxing(Array.createInstance(TypeRegistry.typeOf(NameSlot.class), this.names.length * 2));
				Array.copy(Array.boxing(this.names), 0, Array.boxing(larger), 0, this.names.length);
				this.names = larger;
			}
			id = this.nameCount++;
		}
		this.names[id].refCount = committed ? Integer.MAX_VALUE : 1;
		return new NameRef(this, id);
	}

	/**
	 * Allocates a name slot and stores the string in it; the reference returned is a copy of the
	 * one allocName made.
	 */
	final NameRef allocNamed(boolean committed, String name) {
		NameRef atom = allocName(committed).copy();
		this.names[atom.getIndex()].name = name;
		return atom;
	}

	/**
	 * Same scheme as allocNode, for rules; clear() on reuse also wipes the tag that held the
	 * free-list link.
	 */
	final RuleRef allocRule(boolean committed) {
		int id;
		int next = this.freeRuleHead;
		if (next != -1) {
			this.freeRuleHead = this.rules[next].getNext();
			this.rules[next].clear();
			id = next;
		} else {
			if (this.rules == null) {
				this.rules = (RuleSlot[]) Array.unboxing(Array.createInstance(TypeRegistry.typeOf(RuleSlot.class), 32));
			} else if (this.ruleCount == this.rules.length) {
				RuleSlot[] larger = (RuleSlot[]) Array.unboxing(Array.createInstance(TypeRegistry.typeOf(RuleSlot.class), this.rules.length * 2));
				Array.copy(Array.boxing(this.rules), 0, Array.boxing(larger), 0, this.rules.length);
				this.rules = larger;
			}
			id = this.ruleCount++;
		}
		this.rules[id].refCount = committed ? Integer.MAX_VALUE : 1;
		return new RuleRef(this, id);
	}

	/**
	 * Writes a text dump of the tree from the root down and closes the writer. limit is a
	 * one-element array, so every recursive call shares and advances the offset up to which
	 * content has been printed.
	 */
	final void dump(Stream output) {
		StreamWriter w = new StreamWriter(output);
		long[] limit = {0L};
		dumpEntry(w, root().copy(), 0, false, limit);
		w.close();
	}

	/**
	 * Prints the content between this tree's end and the start of its next active sibling, or the
	 * parent's end if there is none, skipping inactive siblings. If the whole gap lies before
	 * limit nothing is written. If only its start does, a line with the start and limit is written
	 * and printing resumes at limit. A gap whose end comes before its start is reported as one
	 * line with both offsets.
	 */
	private void dumpTree(TextWriter w, TreeRef cur, int nesting, long[] limit) {
		long b = cur.getEnd();
		TreeRef sibling = cur.getNextSibling().copy();
		while (!sibling.isNull() && !sibling.isActive()) {
			sibling.getNextSibling().copyTo(sibling);
		}
		long e = !sibling.isNull() ? sibling.getStart() : cur.getParent().getEnd();
		// Offsets are masked to their low 32 bits so they compare as unsigned.
		if ((b & 0xFFFFFFFFL) < (e & 0xFFFFFFFFL)) {
			if ((e & 0xFFFFFFFFL) < (limit[0] & 0xFFFFFFFFL)) {
				return;
			}
			if ((b & 0xFFFFFFFFL) < (limit[0] & 0xFFFFFFFFL)) {
				writeIndent(w, nesting + 1);
				w.writeLine(ResourceStringDecoder.decode(new byte[] {}), b, limit[0]);
				w.flush();
				b = limit[0];
			}
			if (b != e) {
				dumpRange(b, e, w, nesting);
				limit[0] = e;
			}
		} else if (b != e) {
			writeIndent(w, nesting + 1);
			w.writeLine(ResourceStringDecoder.decode(new byte[] {}), b, e);
		}
	}

	/**
	 * Writes one indent unit per level; at depth 20 and beyond it also writes a formatted string
	 * with the depth.
	 */
	private static void writeIndent(TextWriter w, int nesting) {
		if (nesting < 20) {
			for (int i = 0; i < nesting; i++) {
				w.write(ResourceStringDecoder.decode(new byte[] {}));
			}
		} else {
			for (int i = 0; i < nesting; i++) {
				w.write(ResourceStringDecoder.decode(new byte[] {}));
			}
			w.write(ResourceStringDecoder.decode(new byte[] {}), nesting);
		}
	}

	/**
	 * Dumps one tree as a header line with its kind, index, start, end and activity, then each
	 * attribute. A name-valued attribute also gets its name text, and a node-valued one its child
	 * keys. A leaf's content is printed directly; for others the part before the first active
	 * child, the children and the gap after the tree are printed. Below an inactive tree inloop is
	 * true, so content still prints, but limit and gap lines are left to active trees.
	 */
	private void dumpEntry(TextWriter w, TreeRef cur, int nesting, boolean inloop, long[] limit) {
		writeIndent(w, nesting);
		w.writeLine(ResourceStringDecoder.decode(new byte[] {}), EnumExtensions.toString(FlaggedValueEnum.class, cur.getKind()), cur.getIndex(), cur.getStart(), cur.getEnd(), (cur.isActive() ? "" : ResourceStringDecoder.decode(new byte[] {})));
		for (Dimension2 dim : new TreeAttributes(cur.copy())) {
			writeIndent(w, nesting + 1);
			w.writeLine(StringHelper.concat(new String[] {ResourceStringDecoder.decode(new byte[] {}), dim.toString()}));
			if (dim.getMeasure().isCount()) {
				writeIndent(w, nesting + 1);
				w.writeLine(StringHelper.concat(new String[] {ResourceStringDecoder.decode(new byte[] {}), nameOf(dim.getMeasure().copy()).getName(), "\""}));
			} else if (dim.getMeasure().isIntValue()) {
				SharedNodeHandle arr = nodeOf(dim.getMeasure().copy()).copy();
				for (int i = 0; i < arr.getChildCount(); i++) {
					writeIndent(w, nesting + 1);
					w.writeLine(StringHelper.concat(new String[] {ResourceStringDecoder.decode(new byte[] {}), arr.getChildKey(i).toString()}));
					if (arr.getChildKey(i).copy().isCount()) {
						writeIndent(w, nesting + 1);
						w.writeLine(StringHelper.concat(new String[] {ResourceStringDecoder.decode(new byte[] {}), nameOf(arr.getChildKey(i).copy()).getName(), "\""}));
					}
				}
			}
		}
		if (!inloop && !cur.isLeaf() && cur.isActive()) {
			dumpTail(w, cur.copy(), nesting, limit);
		}
		if (cur.isLeaf()) {
			dumpRange(cur.getStart(), cur.getEnd(), w, nesting);
			if (!inloop) {
				limit[0] = cur.getEnd();
			}
		} else {
			TreeRef child = cur.getFirstChild().copy();
			while (!child.isNull()) {
				dumpEntry(w, child.copy(), nesting + 1, inloop || !cur.isActive(), limit);
				child.getNextSibling().copyTo(child);
			}
		}
		if (!inloop && cur.isActive() && !cur.getParent().isNull()) {
			dumpTree(w, cur.copy(), nesting, limit);
		}
	}

	/**
	 * Prints the content from this tree's start to its first active child's start, or to its own
	 * end when no child is active, and moves limit there.
	 */
	private void dumpTail(TextWriter w, TreeRef cur, int nesting, long[] limit) {
		long b = cur.getStart();
		TreeRef sibling = cur.getFirstChild().copy();
		while (!sibling.isNull() && !sibling.isActive()) {
			sibling.getNextSibling().copyTo(sibling);
		}
		long e = !sibling.isNull() ? sibling.getStart() : cur.getEnd();
		if (b != e) {
			dumpRange(b, e, w, nesting);
			limit[0] = e;
		}
	}

	/**
	 * Prints the chunks from offset b up to e on one line, comma separated, with text runs in
	 * quotes. A StartTag ends the line, so the next chunk starts a new indented line. Each step
	 * moves b past a whole chunk, so e is expected on a chunk boundary, since the loop ends only
	 * when b equals it.
	 */
	private void dumpRange(long b, long e, TextWriter w, int nesting) {
		writeIndent(w, nesting + 1);
		w.write("| ");
		long init = b;
		boolean omit = false;
		while (b != e) {
			Cursor code = cursorAt(b).copy();
			if (b != init && !omit) {
				w.write(", ");
			} else if (omit) {
				w.writeLine();
				writeIndent(w, nesting + 1);
				w.write(ResourceStringDecoder.decode(new byte[] {}));
				omit = false;
			}
			switch (code.kind()) {
				case Codepoint.StartTag:
					w.write(ResourceStringDecoder.decode(new byte[] {}), code.size());
					omit = true;
					break;
				case Codepoint.NumTag:
					w.write(ResourceStringDecoder.decode(new byte[] {}), code.size());
					break;
				case Codepoint.OffTag:
					w.write(ResourceStringDecoder.decode(new byte[] {}), code.size());
					break;
				case Codepoint.EndTag:
					w.write(ResourceStringDecoder.decode(new byte[] {}), code.size());
					break;
				case Codepoint.StrTag:
				case Codepoint.StrTagUnsafe:
					w.write("\"");
					int pos = 0;
					int b_part = 0;
					int b_count = 0;
					// A run that wraps past the ring's end comes back from slice in two pieces, so
					// each piece is written and pos advances by its length. For example five chars
					// starting two slots before the end are written as two chars, then three from
					// index 0.
					while (pos != code.size()) {
						int[] g_pos = {b_part};
						int[] g_count = {b_count};
						char[][] g_results = {null};
						code.slice(pos, g_results, g_pos, g_count);
						b_part = g_pos[0];
						b_count = g_count[0];
						w.write(g_results[0], g_pos[0], g_count[0]);
						pos += b_count;
					}
					w.write("\"");
					break;
				default:
					break;
			}
			b = (b & 0xFFFFFFFFL) + (code.length() & 0xFFFFFFFFL);
		}
		w.writeLine();
	}

	/**
	 * Makes a ring at least twice the old length, and at least the old length plus required
	 * rounded up to a multiple of 4096. It then copies the stored chars in order so they start at
	 * index 0. For example the initial one-char ring with required 1 becomes max(2, 4096) = 4096
	 * chars.
	 */
	private void grow(int required) {
		this.chunkIndex = (this.chunkIndex - this.head) % this.buf.length;
		// ~4096 + 1 equals -4096, and + binds tighter than &, so this rounds length + required up
		// to a multiple of 4096.
		int newCap = MathUtil.max(this.buf.length * 2, this.buf.length + required + 4096 - 1 & ~4096 + 1);
		char[] newBuf = new char[newCap];
		// The first copy takes the chars from head to the array's end; a second copy brings the
		// wrapped part from index 0 in after them.
		int firstPart = MathUtil.min(this.buf.length - this.head, this.used);
		ArrayCopy.blockCopy(Array.boxing(this.buf), 2 * this.head, Array.boxing(newBuf), 0, 2 * firstPart);
		if (this.buf.length - this.head < this.used) {
			ArrayCopy.blockCopy(Array.boxing(this.buf), 0, Array.boxing(newBuf), 2 * (this.buf.length - this.head), 2 * (this.used - (this.buf.length - this.head)));
		}
		this.buf = newBuf;
		this.head = 0;
	}

	/**
	 * Releases each name or node the node's attributes point at, then pushes the slot onto the
	 * free list; its attributes stay in place until allocNode clears the slot on reuse.
	 */
	final void freeNode(SharedNodeHandle node) {
		if (this.nodes[node.getIndex()].attrs != null) {
			for (int idx = 0; idx < this.nodes[node.getIndex()].attrs.length; idx++) {
				if (this.nodes[node.getIndex()].attrs[idx].isCount()) {
					nameOf(this.nodes[node.getIndex()].attrs[idx].copy()).release();
				} else if (this.nodes[node.getIndex()].attrs[idx].isIntValue()) {
					nodeOf(this.nodes[node.getIndex()].attrs[idx].copy()).release();
				}
			}
		}
		this.nodes[node.getIndex()].setNext(this.freeNodeHead);
		this.freeNodeHead = node.getIndex();
	}

	/**
	 * Pushes the name slot onto the free list; its string stays until allocName clears the slot on
	 * reuse.
	 */
	final void freeName(NameRef atom) {
		this.names[atom.getIndex()].setNext(this.freeNameHead);
		this.freeNameHead = atom.getIndex();
	}

	/**
	 * Like freeNode, but the references come from the measure of each attribute dimension, and the
	 * free link goes into the slot's tag.
	 */
	final void freeRule(RuleRef code) {
		if (this.rules[code.getIndex()].attrs != null) {
			for (int idx = 0; idx < this.rules[code.getIndex()].attrs.length; idx++) {
				if (this.rules[code.getIndex()].attrs[idx].getMeasure().isCount()) {
					nameOf(this.rules[code.getIndex()].attrs[idx].getMeasure().copy()).release();
				} else if (this.rules[code.getIndex()].attrs[idx].getMeasure().isIntValue()) {
					nodeOf(this.rules[code.getIndex()].attrs[idx].getMeasure().copy()).release();
				}
			}
		}
		this.rules[code.getIndex()].setNext(this.freeRuleHead);
		this.freeRuleHead = code.getIndex();
	}

	/**
	 * Number of chars collected so far; the sink is null until ensureSink has run.
	 */
	final int sinkCount() {
		return this.sink.length();
	}

	/**
	 * A node-valued measure carries its node index as its alternate int value.
	 */
	final SharedNodeHandle nodeOf(Measure measure) {
		return new SharedNodeHandle(this, measure.getIntValueAlt());
	}

	final char[] scratch() {
		if (this.scratchBuf == null) {
			this.scratchBuf = new char[4096];
		}
		return this.scratchBuf;
	}

	/**
	 * A name-valued measure carries its name index as its int value.
	 */
	final NameRef nameOf(Measure measure) {
		return new NameRef(this, measure.getIntValue());
	}

	final RuleRef ruleAt(int id) {
		return new RuleRef(this, id);
	}

	/**
	 * Returns a cursor on the chunk at this offset when it lies before position(); an offset at or
	 * past the end gives Cursor.empty.
	 */
	final Cursor cursorAt(long offset) {
		if ((offset & 0xFFFFFFFFL) < (position() & 0xFFFFFFFFL)) {
			return cursorAtOffset(offset);
		}
		return Cursor.empty;
	}

	/**
	 * Maps an offset to a ring index: its distance from baseOffset, added to head, modulo the ring
	 * length. For example with head 4090, baseOffset 0 and a 4096-char ring, offset 10 maps to
	 * index 4.
	 */
	final Cursor cursorAtOffset(long offset) {
		return new Cursor(this.buf, (int) ((this.head + ((offset & 0xFFFFFFFFL) - (this.baseOffset & 0xFFFFFFFFL))) % Array.boxing(this.buf).getLength()));
	}

	/**
	 * Empties the store for reuse. Each pool count drops back to its default length with an empty
	 * free list, the ring empties at offset 0 without shrinking, the sink is cleared and the root
	 * is rebuilt. The code page is kept; release() resets that too.
	 */
	void reset() {
		freeTreeHead = -1;
		ruleCount = 0;
		ruleCount = defaultRules.length;
		freeRuleHead = -1;

		nameCount = 0;
		nameCount = defaultNames.length;
		freeNameHead = -1;

		nodeCount = 0;
		nodeCount = defaultNodes.length;
		freeNodeHead = -1;

		head = 0;
		used = 0;
		baseOffset = 0L;
		chunkKind = 0;
		chunkIndex = 0;
		if (this.sink != null) {
			this.sink.setLength(0);
		}
		treeCount = 1;
		ingestRootTree();
		treeCount += 1;
	}

	// The stream the text came from: its code page is the one CodePageDetector finds at its start, if any.
	final void setSource(Stream stream) {
		long position = stream.getPosition();
		// Reads at most 64 KiB from the current position and then restores the position, so the
		// caller reads the stream from where it was.
		byte[] head = new byte[(int) MathUtil.min(65536L, stream.getLength() - position)];
		int count = stream.read(head, 0, head.length);
		stream.setPosition(position);
		// The detector sees only the bytes the read returned.
		com.aspose.email.internal.text.CodePage found = CodePageDetector.detectEncoding(Arrays.copyOf(head, count));
		if (found != null)
			codePage = found.getCodePage();
	}

	final int getCodePage() {
		return codePage;
	}

	final void setCodePage(int value) {
		codePage = value;
	}

	// The output is done with the store: drops the content, back to an empty root and the default code page.
	final void release() {
		codePage = 1252;
		reset();
	}

	/**
	 * The sink is made once and kept; reset clears its text but keeps the object.
	 */
	final void ensureSink() {
		if (this.sink == null) {
			this.sink = new StringBuilder();
		}
	}

	private static int countOf(char number) {
		return number & Codepoint.countMask;
	}

	/**
	 * Kind and count must not overlap; a count above 8191 would spill into the kind bits, so the
	 * appenders check countMask first.
	 */
	private static char pack(int kind, int count) {
		return (char) (kind | count);
	}

	/**
	 * With the initial one-char ring and nothing stored, 0 + 1 is not above 1, so the first
	 * control char fits without growing.
	 */
	private void ensureRoom() {
		if (this.used + 1 > this.buf.length) {
			grow(1);
		}
	}

	/**
	 * Grows only when count more chars would overflow the ring, passing count so the new size
	 * covers them.
	 */
	private void reserve(int count) {
		if (this.used + count > this.buf.length) {
			grow(count);
		}
	}

	/**
	 * Drops a reference to the name or node the measure points at; the counterpart of
	 * retainAttribute.
	 */
	final void releaseAttribute(Measure measure) {
		if (measure.isCount()) {
			nameOf(measure.copy()).release();
		} else if (measure.isIntValue()) {
			nodeOf(measure.copy()).release();
		}
	}

	/**
	 * Clears the last chunk kind so the next append begins a new control char rather than
	 * extending the previous chunk.
	 */
	final void resetRun() {
		this.chunkKind = 0;
	}

	private static int kindOf(char number) {
		return number & Codepoint.kindMask;
	}

	/**
	 * Offset just past the last stored char: baseOffset read as unsigned, plus used.
	 */
	final long position() {
		return (baseOffset & 0xFFFFFFFFL) + used;
	}

	final TreeRef root() {
		return new TreeRef(this, 1);
	}

	/**
	 * Pooled node holding a reference count, the free-list link while unused, and attribute
	 * measures that may point at names or other nodes. The static block registers a factory for
	 * the type with TypeRegistry, which the pools use through TypeRegistry.typeOf when making
	 * their arrays.
	 */
	static class NodeSlot extends Struct {
		int refCount;
		private int next;
		Measure[] attrs;

		static {
			TypeRegistry.register(NodeSlot.class, new StructFactory() {
				public NodeSlot newInstance() {
					return new NodeSlot();
				}

				@Override
				public Object create() {
					return newInstance();
				}
			});
		}

		public NodeSlot() {
		}

		final int getNext() {
			return this.next;
		}

		final void setNext(int value) {
			this.next = value;
		}

		/**
		 * Resets every field by copying a blank slot over this one.
		 */
		final void clear() {
			new NodeSlot().copyTo(this);
		}

		/**
		 * Copies field by field; the attribute array is shared, not duplicated.
		 */
		public void copyTo(NodeSlot dst) {
			dst.refCount = this.refCount;
			dst.next = this.next;
			dst.attrs = this.attrs;
		}

		public NodeSlot copy() {
			NodeSlot dst = new NodeSlot();
			copyTo(dst);
			return dst;
		}

		@Override
		public Object clone() {
			return copy();
		}

		private boolean isEqual(NodeSlot another) {
			return (another.refCount == this.refCount)
				&& (another.next == this.next)
				&& (ObjectHelper.areEqual(another.attrs, this.attrs));
		}

		@Override
		public int hashCode() {
			int result = 1;
			result = result * 31 + this.next;
			result = result * 31 + this.refCount;
			result = result * 31 + Arrays.hashCode(this.attrs);
			return result;
		}

		@Override
		public boolean equals(Object object) {
			assert object != null;
			if (ObjectHelper.referenceEquals(null, object)) {
				return false;
			}
			if (ObjectHelper.referenceEquals(this, object)) {
				return true;
			}
			if (!(object instanceof NodeSlot)) {
				return false;
			}
			return isEqual((NodeSlot) object);
		}

		@Override
		public Object Clone() {
			return copy();
		}

		@Override
		public void CloneTo(Object value) {
			copyTo((NodeSlot) value);
		}
	}

	/**
	 * Pooled tree slot; allocTree sets every field, and next doubles as the free-list link while
	 * the slot is unused.
	 */
	static class TreeSlot extends Struct {
		byte kind;
		byte flags;
		byte state;
		int start;
		int length;
		int next;
		long mark;
		long limit;
		TwoBitFlags range = new TwoBitFlags();
		BitFlags span = new BitFlags();
		Dimension2[] attrs;

		static {
			TypeRegistry.register(TreeSlot.class, new StructFactory() {
				public TreeSlot newInstance() {
					return new TreeSlot();
				}

				@Override
				public Object create() {
					return newInstance();
				}
			});
		}

		public TreeSlot() {
		}

		final int getNext() {
			return this.next;
		}

		/**
		 * range and span are copied into the destination's own objects, while the attribute array
		 * is shared.
		 */
		public void copyTo(TreeSlot dst) {
			dst.kind = this.kind;
			dst.flags = this.flags;
			dst.state = this.state;
			dst.start = this.start;
			dst.length = this.length;
			dst.next = this.next;
			dst.mark = this.mark;
			dst.limit = this.limit;
			this.range.copyTo(dst.range);
			this.span.copyTo(dst.span);
			dst.attrs = this.attrs;
		}

		public TreeSlot copy() {
			TreeSlot dst = new TreeSlot();
			copyTo(dst);
			return dst;
		}

		@Override
		public Object clone() {
			return copy();
		}

		private boolean isEqual(TreeSlot another) {
			return (another.kind == this.kind)
				&& (another.flags == this.flags)
				&& (another.state == this.state)
				&& (another.start == this.start)
				&& (another.length == this.length)
				&& (another.next == this.next)
				&& (another.mark == this.mark)
				&& (another.limit == this.limit)
				&& (ObjectHelper.areEqual(another.range, this.range))
				&& (ObjectHelper.areEqual(another.span, this.span))
				&& (ObjectHelper.areEqual(another.attrs, this.attrs));
		}

		@Override
		public int hashCode() {
			int result = 1;
			result = result * 31 + (int) (this.mark ^ this.mark >>> 32);
			result = result * 31 + (int) (this.limit ^ this.limit >>> 32);
			result = result * 31 + (this.range == null ? 0 : this.range.hashCode());
			result = result * 31 + this.length;
			result = result * 31 + this.next;
			result = result * 31 + this.flags;
			result = result * 31 + this.start;
			result = result * 31 + Arrays.hashCode(this.attrs);
			result = result * 31 + (this.span == null ? 0 : this.span.hashCode());
			result = result * 31 + this.state;
			result = result * 31 + this.kind;
			return result;
		}

		@Override
		public boolean equals(Object object) {
			assert object != null;
			if (ObjectHelper.referenceEquals(null, object)) {
				return false;
			}
			if (ObjectHelper.referenceEquals(this, object)) {
				return true;
			}
			if (!(object instanceof TreeSlot)) {
				return false;
			}
			return isEqual((TreeSlot) object);
		}

		@Override
		public Object Clone() {
			return copy();
		}

		@Override
		public void CloneTo(Object value) {
			copyTo((TreeSlot) value);
		}
	}

	/**
	 * Pooled name: a string with a reference count and a free-list link.
	 */
	static class NameSlot extends Struct {
		int refCount;
		private int next;
		String name;

		static {
			TypeRegistry.register(NameSlot.class, new StructFactory() {
				public NameSlot newInstance() {
					return new NameSlot();
				}

				@Override
				public Object create() {
					return newInstance();
				}
			});
		}

		public NameSlot() {
		}

		/**
		 * Builds a built-in name, committed with reference count Integer.MAX_VALUE.
		 */
		NameSlot(String s) {
			this.refCount = Integer.MAX_VALUE;
			this.name = s;
			this.next = 0;
		}

		final int getNext() {
			return this.next;
		}

		final void setNext(int value) {
			this.next = value;
		}

		final void clear() {
			new NameSlot().copyTo(this);
		}

		public void copyTo(NameSlot dst) {
			dst.refCount = this.refCount;
			dst.next = this.next;
			dst.name = this.name;
		}

		public NameSlot copy() {
			NameSlot dst = new NameSlot();
			copyTo(dst);
			return dst;
		}

		@Override
		public Object clone() {
			return copy();
		}

		private boolean isEqual(NameSlot another) {
			return (another.refCount == this.refCount)
				&& (another.next == this.next)
				&& (ObjectHelper.areEqual(another.name, this.name));
		}

		@Override
		public int hashCode() {
			int result = 1;
			result = result * 31 + this.next;
			result = result * 31 + this.refCount;
			result = result * 31 + ((this.name == null) ? 0 : this.name.hashCode());
			return result;
		}

		@Override
		public boolean equals(Object object) {
			assert object != null;
			if (ObjectHelper.referenceEquals(null, object)) {
				return false;
			}
			if (ObjectHelper.referenceEquals(this, object)) {
				return true;
			}
			if (!(object instanceof NameSlot)) {
				return false;
			}
			return isEqual((NameSlot) object);
		}

		@Override
		public Object Clone() {
			return copy();
		}

		@Override
		public void CloneTo(Object value) {
			copyTo((NameSlot) value);
		}
	}

	/**
	 * Pooled rule holding a tag, an extent, attribute dimensions whose measures may point at names
	 * or nodes, and a reference count.
	 */
	static class RuleSlot extends Struct {
		TwoBitFlags tag = new TwoBitFlags();
		BitFlags extent = new BitFlags();
		Dimension2[] attrs;
		int refCount;

		static {
			TypeRegistry.register(RuleSlot.class, new StructFactory() {
				public RuleSlot newInstance() {
					return new RuleSlot();
				}

				@Override
				public Object create() {
					return newInstance();
				}
			});
		}

		public RuleSlot() {
		}

		/**
		 * Builds a committed built-in rule; tag and extent are copied into the slot's own objects,
		 * while the attribute array is kept as given.
		 */
		RuleSlot(TwoBitFlags tag, BitFlags length, Dimension2[] attrs) {
			this.refCount = Integer.MAX_VALUE;
			tag.copyTo(this.tag);
			length.copyTo(this.extent);
			this.attrs = attrs;
		}

		// The free-list link is kept in the tag while the slot is unused.
		final int getNext() {
			return tag.toInt();
		}

		final void setNext(int value) {
			tag.setValue(value);
		}

		final void clear() {
			new RuleSlot().copyTo(this);
		}

		public void copyTo(RuleSlot dst) {
			this.tag.copyTo(dst.tag);
			this.extent.copyTo(dst.extent);
			dst.attrs = this.attrs;
			dst.refCount = this.refCount;
		}

		public RuleSlot copy() {
			RuleSlot dst = new RuleSlot();
			copyTo(dst);
			return dst;
		}

		@Override
		public Object clone() {
			return copy();
		}

		private boolean isEqual(RuleSlot another) {
			return (ObjectHelper.areEqual(another.tag, this.tag))
				&& (ObjectHelper.areEqual(another.extent, this.extent))
				&& (ObjectHelper.areEqual(another.attrs, this.attrs))
				&& (another.refCount == this.refCount);
		}

		@Override
		public int hashCode() {
			int result = 1;
			result = result * 31 + ((this.tag == null) ? 0 : this.tag.hashCode());
			result = result * 31 + Arrays.hashCode(this.attrs);
			result = result * 31 + this.refCount;
			result = result * 31 + ((this.extent == null) ? 0 : this.extent.hashCode());
			return result;
		}

		@Override
		public boolean equals(Object object) {
			assert object != null;
			if (ObjectHelper.referenceEquals(null, object)) {
				return false;
			}
			if (ObjectHelper.referenceEquals(this, object)) {
				return true;
			}
			if (!(object instanceof RuleSlot)) {
				return false;
			}
			return isEqual((RuleSlot) object);
		}

		@Override
		public Object Clone() {
			return copy();
		}

		@Override
		public void CloneTo(Object value) {
			copyTo((RuleSlot) value);
		}
	}

	/**
	 * Read position on one chunk in a char ring: the array plus the index of the chunk's control
	 * char, from which kind, count and length are decoded.
	 */
	static class Cursor extends Struct {
		private char[] chars;
		private int pos;
		/**
		 * Cursor with no array, returned by cursorAt for offsets at or past the end.
		 */
		static Cursor empty;

		static {
			empty = new Cursor();
			empty = new Cursor();
		}

		public Cursor() {
		}

		Cursor(char[] chars, int pos) {
			this.chars = chars;
			this.pos = pos;
		}

		final int kind() {
			return RecordTree.kindOf(this.chars[this.pos]);
		}

		final int size() {
			return RecordTree.countOf(this.chars[this.pos]);
		}

		/**
		 * Chars the chunk occupies: for a run its control char plus size text chars, for a tag
		 * just one; a run of 5 spans 6.
		 */
		final int length() {
			return this.isRun() ? this.size() + 1 : 1;
		}

		final boolean isRun() {
			return this.kind() == Codepoint.StrTag || this.kind() == Codepoint.StrTagUnsafe;
		}

		/**
		 * Hands back the ring array, the index of the run's char at offset, and how many chars
		 * follow without wrapping, cut at the array's end. To get the rest, the caller calls again
		 * with a larger offset.
		 */
		final void slice(int offset, char[][] c, int[] pos, int[] count) {
			c[0] = this.chars;
			pos[0] = (this.pos + 1 + offset) % this.chars.length;
			count[0] = this.size() - offset;
			if (pos[0] + count[0] > this.chars.length) {
				count[0] = this.chars.length - pos[0];
			}
		}

		/**
		 * Copies up to maxCount chars of the run, from offset on, into cit at top, in two block
		 * copies when the run wraps, and returns how many were copied. For example a run of 10
		 * read from offset 4 with maxCount 8 copies 6.
		 */
		final int copyRun(int offset, char[] cit, int top, int maxCount) {
			int pos = (this.pos + 1 + offset) % this.chars.length;
			int part = MathUtil.min(this.size() - offset, maxCount);
			int count = part;
			if (pos + part > this.chars.length) {
				int firstPart = this.chars.length - pos;
				ArrayCopy.blockCopy(Array.boxing(this.chars), 2 * pos, Array.boxing(cit), 2 * top, 2 * firstPart);
				part -= firstPart;
				pos = 0;
				top += firstPart;
			}
			ArrayCopy.blockCopy(Array.boxing(this.chars), 2 * pos, Array.boxing(cit), 2 * top, 2 * part);
			return count;
		}

		public void copyTo(Cursor dst) {
			dst.chars = this.chars;
			dst.pos = this.pos;
		}

		public Cursor copy() {
			Cursor dst = new Cursor();
			copyTo(dst);
			return dst;
		}

		@Override
		public Object clone() {
			return copy();
		}

		private boolean isEqual(Cursor another) {
			return (ObjectHelper.areEqual(another.chars, this.chars))
				&& (another.pos == this.pos);
		}

		@Override
		public int hashCode() {
			int result = 1;
			result = result * 31 + Arrays.hashCode(this.chars);
			result = result * 31 + this.pos;
			return result;
		}

		@Override
		public boolean equals(Object object) {
			assert object != null;
			if (ObjectHelper.referenceEquals(null, object)) {
				return false;
			}
			if (ObjectHelper.referenceEquals(this, object)) {
				return true;
			}
			if (!(object instanceof Cursor)) {
				return false;
			}
			return isEqual((Cursor) object);
		}

		@Override
		public Object Clone() {
			return copy();
		}

		@Override
		public void CloneTo(Object value) {
			copyTo((Cursor) value);
		}
	}
}
