/*
 * Implements the NTLM authentication mechanism as a two-step exchange keyed by the caller's state
 * object. A call to createResponse with an empty challenge stores the credential under that state
 * and returns a Base64 NEGOTIATE message. The next call, given the server's Base64 CHALLENGE,
 * looks the credential up if none is passed, builds the NTLMv2 AUTHENTICATE message in
 * authenticate and returns it Base64 encoded. complete(state) drops the stored credential. The
 * exchanges map is shared between exchanges and is touched only while synchronized on it; the byte
 * helpers read and write little-endian fields, and the nested Md4 hashes the password.
 */
package com.aspose.email;

import com.aspose.email.system.NetworkCredential;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The NTLM mechanism (NTLMv2 responses, [MS-NLMP]): answers the first step with a NEGOTIATE
 * message and the server's CHALLENGE message with an AUTHENTICATE message.
 */
class ProtocolHandler extends AuthenticationSource
{
    /**
     * Negotiate flags, written unchanged at offset 12 of the NEGOTIATE message and at offset 60 of
     * the AUTHENTICATE message.
     */
    private static final int FLAGS = 0xA0088207;
    /**
     * Eight bytes including the terminating zero; both messages start with it.
     */
    private static final byte[] SIGNATURE = "NTLMSSP\0".getBytes(StandardCharsets.US_ASCII);

    /**
     * Credentials stored at the first step, keyed by the state object the caller passes to each
     * step, until complete removes them.
     */
    private final Map<Object, NetworkCredential> exchanges = new HashMap<Object, NetworkCredential>();
    private volatile String host;

    /**
     * Sets the name of the server being authenticated to.
     */
    final void setHost(String value)
    {
        host = value;
    }

    final String getHost()
    {
        return host;
    }

    @Override
    public String getName()
    {
        return "NTLM";
    }

    @Override
    public AuthResponse createResponse(String challenge, NetworkCredential credential, Object state)
    {
        synchronized (exchanges)
        {
            // An empty or blank challenge marks the first step; without a credential there is
            // nothing to authenticate, so null is returned.
            if (challenge == null || challenge.trim().length() == 0)
            {
                if (credential == null)
                {
                    return null;
                }
                // Stored so that the answer to the challenge can still find the credential when
                // the caller passes null at that step.
                exchanges.put(state, credential);
                // The 32-byte NEGOTIATE message has the signature at 0, message type 1 at 8 and
                // the flags at 12; the remaining 16 bytes stay zero, which leaves the domain and
                // workstation fields empty.
                byte[] negotiate = new byte[32];
                System.arraycopy(SIGNATURE, 0, negotiate, 0, 8);
                writeInt(negotiate, 8, 1);
                writeInt(negotiate, 12, FLAGS);
                String data = Base64.getEncoder().encodeToString(negotiate);
                return new AuthResponse(data, false, data);
            }
            // A credential passed with the challenge takes precedence over the one stored at the
            // first step; with neither, null is returned.
            NetworkCredential cred = credential != null ? credential : exchanges.get(state);
            if (cred == null)
            {
                return null;
            }
            // The MIME decoder skips line breaks and other characters outside the Base64 alphabet,
            // so a wrapped challenge still decodes.
            byte[] message = Base64.getMimeDecoder().decode(challenge.trim());
            String data = Base64.getEncoder().encodeToString(authenticate(message, cred));
            return new AuthResponse(data, true, "****");
        }
    }

    @Override
    public void complete(Object state)
    {
        synchronized (exchanges)
        {
            exchanges.remove(state);
        }
    }

    private static byte[] authenticate(byte[] challengeMessage, NetworkCredential credential)
    {
        // Reads two fields of the CHALLENGE message: the 8-byte server challenge at 24, and the
        // target info security buffer at 40, whose 16-bit length is at 40 and whose 32-bit offset
        // is at 44; the second 16-bit field at 42 is not read.
        byte[] serverChallenge = new byte[8];
        System.arraycopy(challengeMessage, 24, serverChallenge, 0, 8);
        int infoLength = readShort(challengeMessage, 40);
        int infoOffset = readInt(challengeMessage, 44);
        byte[] targetInfo = new byte[infoLength];
        System.arraycopy(challengeMessage, infoOffset, targetInfo, 0, infoLength);

        // A missing user, domain or password counts as an empty string.
        String user = credential.getUserName() == null ? "" : credential.getUserName();
        String domain = credential.getDomain() == null ? "" : credential.getDomain();
        String password = credential.getPassword() == null ? "" : credential.getPassword();
        // The NT hash is the MD4 of the UTF-16LE password. The NTLMv2 key is its HMAC-MD5 over the
        // upper-cased user name followed by the domain as given, both UTF-16LE; Locale.ROOT keeps
        // the upper-casing independent of the default locale.
        byte[] ntHash = Md4.digest(password.getBytes(StandardCharsets.UTF_16LE));
        byte[] v2Hash = hmac(ntHash, (user.toUpperCase(java.util.Locale.ROOT) + domain).getBytes(StandardCharsets.UTF_16LE));

        byte[] clientNonce = new byte[8];
        new SecureRandom().nextBytes(clientNonce);
        // The millisecond clock is shifted by a fixed offset and multiplied by 10000, so its unit
        // becomes 100 nanoseconds; it is written little-endian at blob offset 8.
        long timestamp = (System.currentTimeMillis() + 11644473600000L) * 10000L;
        // The client blob has bytes 0 and 1 set to 1, zeros up to 8, the timestamp at 8, the
        // client nonce at 16, four zero bytes, the target info from 28 and then four trailing zero
        // bytes; with 100 bytes of target info the blob is 132 bytes.
        byte[] blob = new byte[28 + targetInfo.length + 4];
        blob[0] = 1;
        blob[1] = 1;
        writeLong(blob, 8, timestamp);
        System.arraycopy(clientNonce, 0, blob, 16, 8);
        System.arraycopy(targetInfo, 0, blob, 28, targetInfo.length);

        // The 16-byte proof is the HMAC-MD5, under the NTLMv2 key, of the server challenge
        // followed by the blob. The NT response is the proof followed by the blob; the LM response
        // is the HMAC of the server challenge plus nonce, followed by the nonce, 24 bytes in all.
        byte[] ntProof = hmac(v2Hash, concat(serverChallenge, blob));
        byte[] ntResponse = concat(ntProof, blob);
        byte[] lmResponse = concat(hmac(v2Hash, concat(serverChallenge, clientNonce)), clientNonce);

        byte[] domainBytes = domain.getBytes(StandardCharsets.UTF_16LE);
        byte[] userBytes = user.getBytes(StandardCharsets.UTF_16LE);
        byte[] workstation = new byte[0];
        // The header takes 64 bytes: the 8-byte signature, the 4-byte type, six 8-byte buffer
        // descriptors at 12 to 59 and the flags at 60; the payloads follow it.
        int offset = 64;
        byte[] message = new byte[offset + lmResponse.length + ntResponse.length + domainBytes.length
                + userBytes.length + workstation.length];
        System.arraycopy(SIGNATURE, 0, message, 0, 8);
        writeInt(message, 8, 3);
        // The descriptors at 12, 20, 28, 36, 44 and 52 describe the LM response, NT response,
        // domain, user, workstation and an empty session key, and each payload is placed where the
        // previous one ended: the 24-byte LM response at 64 puts the NT response at 88.
        offset = writeBuffer(message, 12, offset, lmResponse);
        offset = writeBuffer(message, 20, offset, ntResponse);
        offset = writeBuffer(message, 28, offset, domainBytes);
        offset = writeBuffer(message, 36, offset, userBytes);
        offset = writeBuffer(message, 44, offset, workstation);
        writeBuffer(message, 52, offset, new byte[0]);
        writeInt(message, 60, FLAGS);
        return message;
    }

    /**
     * Writes a descriptor at header (the length twice as 16-bit values, then the 32-bit payload
     * offset), copies the payload to offset and returns the offset just after it; writeShort keeps
     * only the low 16 bits of the length.
     */
    private static int writeBuffer(byte[] message, int header, int offset, byte[] data)
    {
        writeShort(message, header, data.length);
        writeShort(message, header + 2, data.length);
        writeInt(message, header + 4, offset);
        System.arraycopy(data, 0, message, offset, data.length);
        return offset + data.length;
    }

    /**
     * Creates a new HmacMD5 Mac for each call; a GeneralSecurityException is rethrown as an
     * AsposeException carrying its message.
     */
    private static byte[] hmac(byte[] key, byte[] data)
    {
        try
        {
            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(new SecretKeySpec(key, "HmacMD5"));
            return mac.doFinal(data);
        }
        catch (java.security.GeneralSecurityException e)
        {
            throw new AsposeException(e.getMessage());
        }
    }

    private static byte[] concat(byte[] a, byte[] b)
    {
        byte[] result = new byte[a.length + b.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    /**
     * Writes the low 16 bits of value little-endian.
     */
    private static void writeShort(byte[] b, int offset, int value)
    {
        b[offset] = (byte) value;
        b[offset + 1] = (byte) (value >> 8);
    }

    /**
     * Writes value little-endian, least significant byte first, over four bytes; writeLong does
     * the same over eight bytes.
     */
    private static void writeInt(byte[] b, int offset, int value)
    {
        for (int i = 0; i < 4; i++)
            b[offset + i] = (byte) (value >> (8 * i));
    }

    private static void writeLong(byte[] b, int offset, long value)
    {
        for (int i = 0; i < 8; i++)
            b[offset + i] = (byte) (value >> (8 * i));
    }

    /**
     * Reads an unsigned little-endian 16-bit value; readInt joins two of them, low half first, so
     * a set top bit gives a negative int.
     */
    private static int readShort(byte[] b, int offset)
    {
        return (b[offset] & 0xff) | (b[offset + 1] & 0xff) << 8;
    }

    private static int readInt(byte[] b, int offset)
    {
        return readShort(b, offset) | readShort(b, offset + 2) << 16;
    }

    /** MD4 (RFC 1320), which the JDK does not offer; NTLM hashes the password with it. */
    private static final class Md4
    {
        /**
         * Pads as RFC 1320 does, with a 0x80 byte after the input and the bit length little-endian
         * in the last 8 bytes of a multiple of 64. A 55-byte input fits in 64 bytes (0x80 at 55,
         * length at 56), while a 56-byte input needs 128.
         */
        static byte[] digest(byte[] input)
        {
            long bitLength = (long) input.length * 8;
            int padded = ((input.length + 8) / 64 + 1) * 64;
            byte[] data = new byte[padded];
            System.arraycopy(input, 0, data, 0, input.length);
            data[input.length] = (byte) 0x80;
            for (int i = 0; i < 8; i++)
                data[padded - 8 + i] = (byte) (bitLength >>> (8 * i));
            // These are the initial state words of RFC 1320.
            int a = 0x67452301, b = 0xefcdab89, c = 0x98badcfe, d = 0x10325476;
            int[] x = new int[16];
            // Each 64-byte block is read as 16 little-endian words and mixed in three rounds of 16
            // steps.
            for (int block = 0; block < padded; block += 64)
            {
                for (int i = 0; i < 16; i++)
                    x[i] = readInt(data, block + i * 4);
                int aa = a, bb = b, cc = c, dd = d;
                int[] s1 = { 3, 7, 11, 19 };
                for (int i = 0; i < 16; i++)
                {
                    int f = (b & c) | (~b & d);
                    int t = Integer.rotateLeft(a + f + x[i], s1[i % 4]);
                    // Shifting a, b, c and d along after each step makes every step update the
                    // next register in turn, as the RFC's a, d, c, b order does; after 16 steps
                    // the names line up again.
                    a = d; d = c; c = b; b = t;
                }
                int[] s2 = { 3, 5, 9, 13 };
                for (int i = 0; i < 16; i++)
                {
                    // Round 2 takes the words column by column, so k runs 0, 4, 8, 12, 1, 5 and so
                    // on; for example, i = 4 gives k = 1 and i = 5 gives k = 5.
                    int k = (i % 4) * 4 + i / 4;
                    int g = (b & c) | (b & d) | (c & d);
                    int t = Integer.rotateLeft(a + g + x[k] + 0x5a827999, s2[i % 4]);
                    a = d; d = c; c = b; b = t;
                }
                int[] s3 = { 3, 9, 11, 15 };
                // Round 3 uses the RFC 1320 word order and the parity function b ^ c ^ d.
                int[] order = { 0, 8, 4, 12, 2, 10, 6, 14, 1, 9, 5, 13, 3, 11, 7, 15 };
                for (int i = 0; i < 16; i++)
                {
                    int h = b ^ c ^ d;
                    int t = Integer.rotateLeft(a + h + x[order[i]] + 0x6ed9eba1, s3[i % 4]);
                    a = d; d = c; c = b; b = t;
                }
                // Adds back the state from before the block; int overflow makes this addition
                // modulo 2^32.
                a += aa; b += bb; c += cc; d += dd;
            }
            // The digest is a, b, c and d, each written little-endian, 16 bytes in all.
            byte[] result = new byte[16];
            writeInt(result, 0, a);
            writeInt(result, 4, b);
            writeInt(result, 8, c);
            writeInt(result, 12, d);
            return result;
        }
    }
}
