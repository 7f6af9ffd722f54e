/*
 * Produces DKIM-signed copies of mail messages, using an RSA provider and the settings in a
 * DKIMSignatureInfo. sign clones the message and calls addSignatureHeader. That method first
 * builds the tag list with buildSignatureHeaderValue, which includes a body hash from hashBody and
 * hashData. It then serializes the chosen headers through HeaderSerializer and signs them with
 * signHash, and the final header value is the tag list followed by the Base64 signature. Hash
 * algorithm 0 selects SHA-1 and 1 selects SHA-256; any other value is rejected.
 */
package com.aspose.email;

import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.cryptography.HashAlgorithm;
import com.aspose.email.internal.cryptography.Sha1HashAlgorithm;
import com.aspose.email.internal.cryptography.Sha256HashAlgorithm;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.Array;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.security.RSACryptoServiceProvider;

class DkimSigner
{
    /**
     * Name of the header that carries the signature; any existing copy is removed before the new
     * value is set.
     */
    public static final String signatureHeaderName = ResourceStringDecoder.decode(new byte[]{});

    private DkimSigner()
    {
    }

    public DkimSigner(RSACryptoServiceProvider rsaProvider, DKIMSignatureInfo signatureInfo)
{
        this.rsaProvider = rsaProvider;
        this.signatureInfo = signatureInfo;
    }

    private RSACryptoServiceProvider rsaProvider;

/** 
 DKIM signature parameters.
 
*/
    private DKIMSignatureInfo signatureInfo;

/** 
 Signs specified message and adds signature to message&#39;s headers.
 
 @param source Source message.
 @return A copy of source message with signature.
 
*/
    public final MailMessage sign(MailMessage source)
    {
        // Working on a deep clone leaves the caller's message untouched. Removing the old
        // signature header first keeps a stale signature from being carried into the result.
        MailMessage message = source.deepClone();
        message.getHeaders().remove(signatureHeaderName);
        addSignatureHeader(message);

        // The result is a ReadOnlyMailMessage whose raw data comes from the clone's tag. The
        // clone's alternate views, attachments and linked resources are added to it one by one.
        ReadOnlyMailMessage result = new ReadOnlyMailMessage();
        result.setRawData(message.getTag());

        for (AlternateView view : message.getAlternateViews())
        {
            result.getAlternateViews().addItem(view);
        }

        for (Attachment attachment : message.getAttachments())
        {
            result.getAttachments().addItem(attachment);
        }

        for (LinkedResource resource : message.getLinkedResources())
        {
            result.getLinkedResources().addItem(resource);
        }

        return result;
    }

    private void addSignatureHeader(MailMessage message)
{
    String dkimSignatureValue = buildSignatureHeaderValue(message);
    String signatureValue;

    // 78 is the length of the placeholder added below, and 2 is the CRLF that ends the serialized
    // signature header.
    int headerLength = 78;
    int crlfLength = 2;

    // For header canonicalization 0, the signed bytes must stop where the signature value begins.
    // The value is padded with 78 '0' characters, the headers are serialized, and the last 80
    // bytes (placeholder plus CRLF) are cut off. For example, 500 serialized bytes leave 420 to
    // sign. The placeholder is then replaced by the Base64 signature.
    if (signatureInfo.getHeaderCanonicalization() == 0)
    {
        String adjustedSignatureValue = StringHelper.concat(dkimSignatureValue, StringHelper.repeat('0', headerLength));
        message.getHeaders().set(signatureHeaderName, adjustedSignatureValue);
        byte[] headerBytes = HeaderSerializer.toBytes(message.getHeaders(), signatureInfo.getHeaders());
        byte[] buffer = new byte[(headerBytes.length - headerLength - crlfLength)];
        Array.copy(Array.boxing(headerBytes), Array.boxing(buffer), (headerBytes.length - headerLength - crlfLength));
        byte[] signedHash = signHash(buffer);
        signatureValue = StringHelper.concatAll(new String[]{ StringHelper.substring(adjustedSignatureValue, 0, adjustedSignatureValue.length() - headerLength), NumberUtil.toBase64String(signedHash) });
    }
    else
    {
        // Other canonicalizations sign the folded header text with the unsigned value in place,
        // encoded in the owner's code page. The Base64 signature is then appended to that value.
        message.getHeaders().set(signatureHeaderName, dkimSignatureValue);
        String foldedHeaders = HeaderSerializer.toFoldedString(message.getHeaders(), signatureInfo.getHeaders());
        byte[] contentsBytes = message.getOwner().encode(foldedHeaders);
        byte[] signedHash = signHash(contentsBytes);
        signatureValue = StringHelper.concat(dkimSignatureValue, NumberUtil.toBase64String(signedHash));
    }

    // This overwrites the interim value, so the message ends up with only the finished signature.
    message.getHeaders().set(signatureHeaderName, signatureValue);
}

    private String hashBody(String body, CodePage charset)
    {
        // Canonicalizes the body using the body canonicalization setting, encodes it in the given
        // charset, hashes it with the configured algorithm and returns the hash in Base64.
        String foldedBody = HeaderSerializer.foldHeader(body, signatureInfo.getBodyCanonicalization());
        byte[] bodyBuffer = charset.encode(foldedBody);
        byte[] hashBuffer = hashData(bodyBuffer);
        return NumberUtil.toBase64String(hashBuffer);
    }

private String buildSignatureHeaderValue(MailMessage message)
        {
            DateTime epoch = DateTime.parse(ResourceStringDecoder.decode(new byte[]{}));
            DateTime utcNow = DateTime.getNow().toUniversalTime();
            // Elapsed time from the parsed epoch to the current UTC time; its total seconds become
            // the timestamp tag.
            TimeSpan ts = DateTime.op_Subtraction(utcNow, DateTime.specifyKind(epoch.Clone(), 1L)).Clone();

            String spaceSemicolon = "; ";
            StringAccumulator sb = new StringAccumulator();
            sb.append("");
            // Tags are written in a fixed order, each followed by "; ": version, hash algorithm
            // name, header/body canonicalization, domain, header names, a fixed resource tag,
            // selector, timestamp, then the body hash.
            sb.append(signatureInfo.getVersion());
            sb.append(spaceSemicolon);

            sb.append("");
            // getHashAlgorithmName throws ArgumentException for values other than 0 and 1, so a
            // bad setting fails here before anything is signed.
            sb.append(getHashAlgorithmName());
            sb.append(spaceSemicolon);

            sb.append("");
            sb.append(StringHelper.toLowerInvariant(EnumExtensions.toString(CanonicalizationType.class, signatureInfo.getHeaderCanonicalization())));
            sb.appendChar('/');
            sb.append(StringHelper.toLowerInvariant(EnumExtensions.toString(CanonicalizationType.class, signatureInfo.getBodyCanonicalization())));
            sb.append(spaceSemicolon);

            sb.append("");
            sb.append(signatureInfo.getDomain());
            sb.append(spaceSemicolon);

            sb.append("");
            for (String header : signatureInfo.getHeaders())
            {
                // Each name is trimmed, lowercased as well when header canonicalization is 1, and
                // followed by ':'.
                sb.append(
                        signatureInfo.getHeaderCanonicalization() == 1
                                ? StringHelper.toLowerInvariant(StringHelper.trim(header))
                                : StringHelper.trim(header));

                sb.appendChar(':');
            }

            // With no configured headers, a default name is listed instead. In both cases the
            // trailing ':' is then removed by shortening the accumulator by one.
            if (signatureInfo.getHeaders().size() == 0)
            {
                String defaultHeader = signatureInfo.getHeaderCanonicalization() == 1 ? ResourceStringDecoder.decode(new byte[]{}) : ResourceStringDecoder.decode(new byte[]{});
                sb.append(defaultHeader);
                sb.appendChar(':');
            }
            sb.setLength(sb.getLength() - 1);
            sb.append(spaceSemicolon);

            sb.append(ResourceStringDecoder.decode(new byte[]{}));
            sb.append(spaceSemicolon);

            sb.append("");
            sb.append(signatureInfo.getSelector());
            sb.append(spaceSemicolon);

            sb.append("");
            sb.appendValue(IntegerFormatter.formatNumber(Double.valueOf(ts.getTotalSeconds()), 14));
            sb.append("; ");

        sb.append(ResourceStringDecoder.decode(new byte[]{}));
        // The hashed text starts as the subject, with null treated as empty. It is replaced by
        // htmlBody when the message is HTML or has an HTML body; if htmlBody is null at that
        // point, foldHeader gets null and returns its fixed default.
        String body = message.subject;

        if (body == null)
            body = StringHelper.EMPTY;

            if (message.isBodyHtml() || message.htmlBody != null)
            {
                body = message.htmlBody;
            }

            CodePage charset = message.getBodyCharset();

            // Falls back to the owner's code page when the message has no body charset.
            if (charset == null) 
            {
                charset = message.getOwner();
            }

            sb.append(hashBody(body, charset));
            sb.append(spaceSemicolon);

        sb.append("");

            return sb.toString();
        }

private byte[] signHash(byte[] dataHash)
{
    if (dataHash == null)
    {
        throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
    }

    // Any value other than 0 picks the second name. signHash is called only from
    // addSignatureHeader, after getHashAlgorithmName has already rejected invalid values.
    String hashAlgorithmName = signatureInfo.getHashAlgorithm() == 0 ? ResourceStringDecoder.decode(new byte[]{}) : ResourceStringDecoder.decode(new byte[]{});
    byte[] signedHash = rsaProvider.signData(dataHash, hashAlgorithmName);

    return signedHash;
}

private byte[] hashData(byte[] data)
{
    if (data == null)
    {
        throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
    }

    // A new hash object is created for each call and disposed in finally, even if computeHash
    // throws.
    HashAlgorithm hash = createHashAlgorithm();
    try
	{
    return hash.computeHash(data);
}
    finally
    {
        if (hash != null)
        {
            hash.dispose();
        }
    }
}

private String getHashAlgorithmName()
{
    switch (signatureInfo.getHashAlgorithm())
    {
        case 0:
            return ResourceStringDecoder.decode(new byte[]{});
        case 1:
            return ResourceStringDecoder.decode(new byte[]{});
        default:
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
    }
}

private HashAlgorithm createHashAlgorithm()
{
    // Uses the same two cases as getHashAlgorithmName, so the body hash and the advertised
    // algorithm name always agree.
    switch (signatureInfo.getHashAlgorithm())
    {
        case 0:
            return new Sha1HashAlgorithm();
        case 1:
            return new Sha256HashAlgorithm();
        default:
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
    }
}
}
