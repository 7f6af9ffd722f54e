/*
 * Pushes byte arrays through CMS objects and returns the resulting bytes. parse wraps the input in
 * a ContentInfo for a SignedCms, and transform reuses it to apply a signer. decode and encode
 * follow a write, then finish or complete, then getOutput order, and encodeStream applies one
 * recipient to its input. No state is shared between calls.
 */
package com.aspose.email;

import com.aspose.email.internal.x509.X509Certificate2;
import com.aspose.email.internal.x509.X509CertificateCollection;
import com.aspose.email.internal.cryptography.ContentInfo;
import com.aspose.email.internal.cryptography.CmsSigner;
import com.aspose.email.internal.cryptography.CmsRecipient;
import com.aspose.email.internal.cryptography.EnvelopedCms;
import com.aspose.email.internal.cryptography.SignedCms;

class DataCodec
{
    public static SignedCms parse(byte[] data, boolean autoClose)
    {
        ContentInfo memoryStream = new ContentInfo(data);

        return new SignedCms(memoryStream, autoClose);
    }

    public static byte[] transform(byte[] data, CmsSigner codec, boolean autoClose)
    {
        SignedCms p = parse(data, autoClose);
        // The signer is applied before toByteArray so that the returned bytes include it.
        p.apply(codec);

        return p.toByteArray();
    }


    public static byte[] decode(byte[] encodedData, ContentInfo resultStream)
    {
        // A null stream selects the parameterless SignedCms; otherwise the given stream is used
        // with autoClose set to true.
        SignedCms p = resultStream == null ? new SignedCms() : new SignedCms(resultStream, true);

        p.write(encodedData);
        p.finish(true);
        return p.getOutput().toArray();
    }

    public static byte[] encode(byte[] encodedData, X509Certificate2 codecFilter)
    {
        EnvelopedCms encoder = new EnvelopedCms();
        encoder.write(encodedData);

        if (codecFilter == null)
        {
            encoder.complete();
        }
        else
        {
            // A single certificate is wrapped in a one-element collection, while a null one takes
            // the complete() branch instead.
            encoder.complete(new X509CertificateCollection(codecFilter));
        }

        return encoder.getOutput().toArray();
    }

    public static byte[] encodeStream(byte[] streamBytes, X509Certificate2 codecFilter)
    {
        ContentInfo source = new ContentInfo(streamBytes);
        EnvelopedCms encodeFilter = new EnvelopedCms(source);
        encodeFilter.apply(new CmsRecipient(codecFilter));
        return encodeFilter.toByteArray();
    }
}
