/*
 * Builds DNS query messages and parses DNS responses in the RFC 1035 wire format. The public
 * constructor makes a recursive query with a new id and at most one question, and toByteArray
 * writes the 12-byte header followed by the questions. parse reads the header, then the question,
 * answer, authority and additional sections in that order, sharing a position and remaining-size
 * cursor with DnsNameCodec and BinaryValue.create.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.List;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A DNS message (RFC 1035, 4.1): a query built from questions, or a response parsed from the
 * bytes a name server sent.
 */
class DnsMessage
{
    /**
     * Seeded with the low 16 bits of System.nanoTime and shared by all instances; the atomic
     * increment gives concurrent callers distinct values.
     */
    private static final AtomicInteger nextId = new AtomicInteger((int) (System.nanoTime() & 0xffff));

    private final int id;
    private final int flags;
    /**
     * The public constructor adds at most one question and parse adds the rest; only parse fills
     * the three record lists, so a built query has them empty.
     */
    private final List<DnsQuestion> questions = new List<DnsQuestion>();
    private final BinaryValueList answerRecords = new BinaryValueList();
    private final BinaryValueList authorityRecords = new BinaryValueList();
    private final BinaryValueList additionalRecords = new BinaryValueList();

    /**
     * Creates a recursive query with the given question.
     */
    DnsMessage(DnsQuestion question)
    {
        // Masking keeps the id in 16 bits after the counter passes 0xffff or wraps negative: a
        // seed of 0xffff increments to 0x10000, which masks to 0.
        this.id = nextId.incrementAndGet() & 0xffff;
        // Sets only the RD (recursion desired) bit, which makes this a standard QUERY and not a
        // response.
        this.flags = 0x0100;
        // A null question gives a query whose question count is 0.
        if (question != null)
        {
            this.questions.addItem(question);
        }
    }

    /**
     * Used by parse, which fills the sections after construction.
     */
    private DnsMessage(int id, int flags)
    {
        this.id = id;
        this.flags = flags;
    }

    public final List<DnsQuestion> getQuestions()
    {
        return questions;
    }

    public final BinaryValueList getAnswerRecords()
    {
        return answerRecords;
    }

    public final BinaryValueList getAuthorityRecords()
    {
        return authorityRecords;
    }

    public final BinaryValueList getAdditionalRecords()
    {
        return additionalRecords;
    }

    /**
     * Gets the number of resource records in the three record sections.
     */
    public final short getRecordCount()
    {
        // The cast keeps the low 16 bits, so a total above 32767 comes out negative.
        return (short) (answerRecords.size() + authorityRecords.size() + additionalRecords.size());
    }

    /**
     * Writes the message in wire format.
     */
    public final byte[] toByteArray()
    {
        ByteArrayOutputStream output = new ByteArrayOutputStream(512);
        // Header fields go in RFC order: id, flags, then the question, answer, authority and
        // additional counts. The last three are written as 0 because a query carries only
        // questions.
        writeShort(output, id);
        writeShort(output, flags);
        writeShort(output, questions.size());
        writeShort(output, 0);
        writeShort(output, 0);
        writeShort(output, 0);
        for (DnsQuestion question : questions)
        {
            question.writeTo(output);
        }
        return output.toByteArray();
    }

    /**
     * Parses a DNS response.
     */
    public static DnsMessage parse(byte[] data, int offset, int length)
    {
        // 12 bytes is the fixed header, which holds six 16-bit fields.
        if (data == null || length < 12)
        {
            throw new DnsResolverException("The DNS response is too short.");
        }
        // One-element arrays let the codec methods advance the position and shrink the remaining
        // size in place, so each read starts where the previous one stopped.
        int[] pos = { offset };
        int[] size = { length };
        int id = DnsNameCodec.readUnsignedShortAt(data, pos, size);
        int flags = DnsNameCodec.readUnsignedShortAt(data, pos, size);
        int questionCount = DnsNameCodec.readUnsignedShortAt(data, pos, size);
        int answerCount = DnsNameCodec.readUnsignedShortAt(data, pos, size);
        int authorityCount = DnsNameCodec.readUnsignedShortAt(data, pos, size);
        int additionalCount = DnsNameCodec.readUnsignedShortAt(data, pos, size);
        DnsMessage message = new DnsMessage(id, flags);
        for (int i = 0; i < questionCount; i++)
        {
            String name = DnsNameCodec.readNameFromBuffer(data, pos, size);
            int type = DnsNameCodec.readUnsignedShortAt(data, pos, size);
            // The question class is read only to step past it, because DnsQuestion stores no
            // class.
            DnsNameCodec.readUnsignedShortAt(data, pos, size);
            message.questions.addItem(new DnsQuestion(name, type));
        }
        // The sections must be read in this order because each one starts where the previous one
        // ended.
        readRecords(data, pos, size, answerCount, message.answerRecords);
        readRecords(data, pos, size, authorityCount, message.authorityRecords);
        readRecords(data, pos, size, additionalCount, message.additionalRecords);
        return message;
    }

    private static void readRecords(byte[] data, int[] pos, int[] size, int count, BinaryValueList target)
    {
        // The loop ends early once the remaining size reaches 0, even if the header count is
        // larger. Records for which create returns null are skipped.
        for (int i = 0; i < count && size[0] > 0; i++)
        {
            BinaryValue record = BinaryValue.create(data, pos, size);
            if (record != null)
            {
                target.addItem(record);
            }
        }
    }

    private static void writeShort(ByteArrayOutputStream output, int value)
    {
        // Writes the high byte first, so 0x0100 becomes 0x01 and then 0x00; bits above 16 are
        // dropped.
        output.write((value >> 8) & 0xff);
        output.write(value & 0xff);
    }
}
