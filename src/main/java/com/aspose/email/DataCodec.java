package com.aspose.email;

import com.aspose.email.internal.filters.CodecFilter;
import com.aspose.email.internal.filters.FilterWrapper;
import com.aspose.email.internal.streams.ByteStream;
import com.aspose.email.internal.streams.Codec;
import com.aspose.email.internal.streams.CodecAdapter;
import com.aspose.email.internal.streams.StreamEncoder;
import com.aspose.email.internal.streams.StreamProcessor;

class DataCodec
{
    public static StreamProcessor parse(byte[] data, boolean autoClose)
    {
        ByteStream memoryStream = new ByteStream(data);

        return new StreamProcessor(memoryStream, autoClose);
    }

    public static byte[] transform(byte[] data, Codec codec, boolean autoClose)
    {
        StreamProcessor p = parse(data, autoClose);
        p.apply(codec);

        return p.toByteArray();
    }


    public static byte[] decode(byte[] encodedData, ByteStream resultStream)
    {
        StreamProcessor p = resultStream == null ? new StreamProcessor() : new StreamProcessor(resultStream, true);

        p.write(encodedData);
        p.finish(true);
        return p.getOutput().toArray();
    }

    public static byte[] encode(byte[] encodedData, CodecFilter codecFilter)
    {
        StreamEncoder encoder = new StreamEncoder();
        encoder.write(encodedData);

        if (codecFilter == null)
        {
            encoder.complete();
        }
        else
        {
            encoder.complete(new FilterWrapper(codecFilter));
        }

        return encoder.getOutput().toArray();
    }

    public static byte[] encodeStream(byte[] streamBytes, CodecFilter codecFilter)
    {
        ByteStream source = new ByteStream(streamBytes);
        StreamEncoder encodeFilter = new StreamEncoder(source);
        encodeFilter.apply(new CodecAdapter(codecFilter));
        return encodeFilter.toByteArray();
    }
}
