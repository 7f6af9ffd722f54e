/*
 * Sends one HTTPS request per sendRequest call and returns the response body as text. The URL is
 * built from the base URL, the path and the query map. A GET has its URL signed by the UrlSigner,
 * while POST and PUT have their body signed into request headers. A successful GET is accepted
 * only when the server echoes the timestamp header and returns a signature matching the body,
 * timestamp and request id. create builds a client and stores it in a static field, so the latest
 * call replaces the previous one. Failures are turned into ApiException with an HTTP status or an
 * internal code.
 */
package com.aspose.email;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

class RestClient {
    /**
     * Stored by create without one trailing slash; while null or empty, sendRequest fails with
     * code 1005 before any network work.
     */
    private String baseUrl = null;

    private UrlSigner signer = null;

    /**
     * Static, so it is shared by every client; setInitialized on any instance overwrites it for
     * all.
     */
    private static boolean initialized;
    private static RestClient instance = null;

    /**
     * sendRequest compares its method argument against these four strings with equals; a method
     * matching none of them sets no request method and sends no body.
     */
    protected static String postMethod= ResourceStringDecoder.decode(new byte[]{});
    protected static String getMethod=ResourceStringDecoder.decode(new byte[]{});
    protected static String putMethod=ResourceStringDecoder.decode(new byte[]{});
    protected static String deleteMethod=ResourceStringDecoder.decode(new byte[]{});

    public static RestClient create(UrlSigner urlSigner, String baseUrl, boolean Initialized) {
        RestClient client = new RestClient();
        client.setSigner(urlSigner);
        if(baseUrl!=null&&baseUrl.length()>0)
        {
            if(baseUrl.substring(baseUrl.length()-1).equals("/"))
            {
                baseUrl=baseUrl.substring(0,baseUrl.length()-1);
            }
            client.setBaseUrl(baseUrl);
        }
        client.setInitialized(Initialized);
        instance = client;
        return instance;
    }

    private void setSigner(UrlSigner urlSigner) {
        signer = urlSigner;
    }

    private String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String value) {
        baseUrl = value;
    }

    /**
     * The path is appended directly to the base URL, so it should begin with "/". queryParams must
     * be non-null because its keys are read. Returns the body only for status 200, 201 or 202.
     */
    public String sendRequest(String url, String method, Map<String, String> queryParams, String postContent , Map<String, String> headerParams ) throws ApiException, IOException {
        if(getBaseUrl()==null||getBaseUrl().length()==0)
            throw new ApiException(1005,new String[] { getBaseUrl() });

        StringBuilder urlString = new StringBuilder(getBaseUrl()).append(url);
        // The first key gets "?" and the rest "&", in the map's iteration order, with names and
        // values appended without encoding; for example {a=1, b=2} gives "?a=1&b=2".
        if (queryParams.keySet().size() > 0) {
            String prefix = "?";
            int count = 0;
            for (String a : queryParams.keySet())
            {
                prefix = "&";
                if (count == 0)
                {
                    prefix = "?";
                }
                urlString.append(prefix).append(a).append("=").append(queryParams.get(a));
                count++;
            }
        }
        // Filled by the signer; for a GET the signer works on the URL builder, so signing has to
        // happen before the URL object is created on the next lines.
        Map<String, String> headers = new HashMap();
        if (method.equals(getMethod) && !(this.signer==null)) {
            this.signer.signUrl(urlString, headers);
        }

        URL url1=null;
        try
        {
            // A malformed URL is reported as ApiException code 0 with the parser's message.
            url1 = new URL(urlString.toString());
        }
        catch(Exception exception)
        {
            throw new ApiException(0, exception.getMessage());
        }

        // The id and timestamp go out with a GET and are used again below to rebuild the signed
        // bytes, so both must stay unchanged for the whole call.
        String RequestId = UUID.randomUUID().toString();
        SimpleDateFormat sdf = new SimpleDateFormat(ResourceStringDecoder.decode(new byte[]{}));
        String Timestamp1 = sdf.format(java.util.Calendar.getInstance().getTime());
        // Joins the formatted local time and the id with a comma, giving "<time>,<uuid>"; the
        // server must return exactly this value.
        String Timestamp = Timestamp1 +","+RequestId;

        HttpsURLConnection connection=null;

        try {
            // The cast requires an https URL; a plain http URL makes it fail with
            // ClassCastException, which the last handler reports as code 999.
            connection = (HttpsURLConnection) url1.openConnection();
            // A timeout of zero means the connection attempt waits indefinitely.
            connection.setConnectTimeout(0);
            connection.setRequestProperty(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
            connection.setRequestProperty(ResourceStringDecoder.decode(new byte[]{}), UserAgentInfo.getUserAgent());
            if (method.equals(getMethod))
            {
                connection.setRequestProperty(ResourceStringDecoder.decode(new byte[]{}), Timestamp);
                connection.setRequestMethod(ResourceStringDecoder.decode(new byte[]{}));
            }
            else if(method.equals(postMethod))
            {
                // Signed headers are applied before getOutputStream, because that call opens the
                // connection, and request properties can no longer be set after that.
                Object Value=postContent;
                applyHeaders(headers, connection, Value);
                connection.setRequestMethod(ResourceStringDecoder.decode(new byte[]{}));
                connection.setDoOutput(true);
                OutputStream os = connection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, ResourceStringDecoder.decode(new byte[]{})));
                // postContent must be non-null; a null body makes write throw
                // NullPointerException, which ends up as code 999.
                writer.write((String) Value);
                writer.flush();
                writer.close();
                os.close();
            }
            else if(method.equals(putMethod))
            {
                // Same sequence as POST: sign the body into headers, set the method, then write
                // the body.
                Object Value=postContent;
                applyHeaders(headers, connection, Value);
                connection.setRequestMethod(ResourceStringDecoder.decode(new byte[]{}));
                connection.setDoOutput(true);
                OutputStream os = connection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, ResourceStringDecoder.decode(new byte[]{})));
                writer.write((String) Value);
                writer.flush();
                writer.close();
                os.close();
            }
            else if(method.equals(deleteMethod))
            {
                // DELETE sends no body and gets no signature headers.
                connection.setRequestMethod(ResourceStringDecoder.decode(new byte[]{}));
            }

            int statusCode = 0;
            InputStream is = connection.getInputStream();
            BufferedReader rd = new BufferedReader(
                    new InputStreamReader(is));
            String line;
            StringBuilder response = new StringBuilder();
            while ((line = rd.readLine()) != null) {
                response.append(line);
            }
            rd.close();
            is.close();

            statusCode = connection.getResponseCode();
            if ((statusCode == 200)||(statusCode == 202)||(statusCode == 201)) {
                String responseContentStr = response.toString();
                if (method.equals(getMethod))
                {
                    // The echoed header must equal the combined "<time>,<uuid>" value sent for
                    // this request; a missing or different value is rejected with 401.
                    String timeStamp = connection.getHeaderField(ResourceStringDecoder.decode(new byte[]{}));
                    if (timeStamp == null || !timeStamp.equals(Timestamp)) {
                        throw new ApiException(401,ResourceStringDecoder.decode(new byte[]{}));
                    }
                    String sign = connection.getHeaderField(ResourceStringDecoder.decode(new byte[]{}));
                    if (sign == null) {
                        throw new ApiException(401,ResourceStringDecoder.decode(new byte[]{}));
                    }

                    byte[] bytes = responseContentStr.getBytes(ResourceStringDecoder.decode(new byte[]{}));
                    if (bytes == null){
                        throw new ApiException(401, ResourceStringDecoder.decode(new byte[]{}));
                    }

                    byte[] dig = Timestamp1.getBytes(ResourceStringDecoder.decode(new byte[]{}));
                    byte[] reg_id = RequestId.getBytes(ResourceStringDecoder.decode(new byte[]{}));
                    // The signed bytes are the body, then the timestamp without the id, then the
                    // request id; for body "ok", time T and id U this is "ok"+T+U. A null signer
                    // makes signBytes throw, which is reported as code 999.
                    byte[] mixAllBytes = new byte[bytes.length + dig.length + reg_id.length];
                    System.arraycopy(bytes, 0, mixAllBytes, 0, bytes.length);
                    System.arraycopy(dig, 0, mixAllBytes, bytes.length, dig.length);
                    System.arraycopy(reg_id, 0, mixAllBytes, bytes.length + dig.length, reg_id.length);
                    String resHash = signer.signBytes(mixAllBytes);
                    if (!resHash.equals(sign)) {
                        throw new ApiException(401, ResourceStringDecoder.decode(new byte[]{}));
                    }
                }

                return responseContentStr;
            }
            else {
                throw new ApiException(statusCode,response.toString());
            }
        }
        catch (ApiException exception)
        {
            throw exception;
        }
        catch (IOException exception) {
            // With an open connection the HTTP status is read and kept, so a 404 becomes
            // ApiException(404, message) and the error body is not read. A null connection means
            // openConnection itself failed, and the IOException passes through unchanged.
            if(connection!=null)
            {
                int statusCode = connection.getResponseCode();
                throw new ApiException(statusCode, exception.getMessage());
            }
            else
            {
                throw exception;
            }
        }
        catch (Exception exception) {
            throw new ApiException(999,exception.getMessage());
        }
    }

    /**
     * Signs the body text instead of the URL and copies every header the signer produced onto the
     * connection. Earlier entries are cleared first. With no signer, nothing is added.
     */
    private void applyHeaders(Map<String, String> headers, HttpsURLConnection connection, Object Value) {
        if (!(this.signer==null)) {
            headers.clear();
            this.signer.signUrl(new StringBuilder((String) Value), headers);
            for (String Key : headers.keySet()) {
                connection.setRequestProperty(Key, headers.get(Key));
            }
        }
    }

    /**
     * Maps null to an empty string and returns any other value unchanged.
     */
    public static String normalize(String arg) {
        String Value;
        if (arg == null)
            Value = "";
        else
            Value = arg;
        return identity(Value);
    }

    /**
     * arg must be non-null; 42L gives "42".
     */
    public static String formatLong(Long arg) {
        return identity(arg.toString());
    }

    private static String identity(String x){
        return x;
    }

    /**
     * Writes the static flag, so the value applies to every client and not only this one.
     */
    public void setInitialized(boolean Initialized) {
        initialized = Initialized;
    }
}
