/*
 * Sends JSON HTTP requests over HttpURLConnection and returns the response body as a String,
 * turning most failures into small JSON error strings instead of exceptions. The POST, PATCH and
 * PUT methods share one path: build the URL, open an instrumented connection, set timeouts and
 * headers, attach a Bearer token from UserLMS when the URL contains an LMS prefix, write the body
 * as UTF-8, pick the success or error stream by status code, undo gzip or deflate, then join the
 * lines. They differ in verb, in which status codes count as success and in what they return when
 * no body exists. The GET and DELETE methods send no body and read only the success stream.
 */
package com.draledex.lib.comm;

import android.content.Context;
import android.os.Build;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.stream.MalformedJsonException;
import com.draledex.R;
import com.draledex.lib.data.profile.UserLMS;
import com.draledex.lib.utils.ConstConfig;
import com.draledex.module_features_base.utils.MyLogs;
import com.draledex.module_presentation_base.extensions.ConnectivityHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Calendar;
import java.util.zip.GZIPInputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

/**
 * Each request method builds its own connection, reader and StringBuilder as locals, so calls
 * share no per-request state through the instance.
 */
public class HttpRequestManager {
    

    private String delimiter = "--";
    private String boundary = "----WebKitFormBoundary";

    /**
     * Returns false for a null context without calling ConnectivityHelper; otherwise the result is
     * whatever ConnectivityHelper.isConnectedToNetwork reports.
     */
    public static boolean isNetworkConnected(Context context) {
        return context != null && ConnectivityHelper.isConnectedToNetwork(context);
    }




    /**
     * POST whose reply for 200 or 201 comes from the input stream and for any other code from the
     * error stream, so a server's error body reaches the caller as the result. Returns null when
     * no stream is available, the joined body otherwise, or an error constant when an exception is
     * thrown.
     */
    public String sendPostRequestWithResponseCode(Context context, String url, String userAgent, String body) {

        String result = null;
        StringBuilder sb = new StringBuilder();
        InputStream in = null;
        try {

            Calendar calendar = Calendar.getInstance();
            long start = calendar.getTimeInMillis();
            // new URL fails with MalformedURLException for a string with no known protocol, before
            // any network work is done.
            URL uri = new URL(url);
            // instrument wraps the opened connection so Firebase Performance Monitoring can time
            // it; the cast relies on the wrapper still being an HttpURLConnection.
            HttpURLConnection client = (HttpURLConnection) FirebasePerfUrlConnection.instrument(uri.openConnection());
            // Connecting may take up to 15 s and each read may wait up to 60 s; either limit
            // raises SocketTimeoutException, which becomes CONNECTION_TIME_OUT below.
            client.setConnectTimeout(15000);
            client.setReadTimeout(60000);
            // doOutput must be true before getOutputStream is called, or HttpURLConnection refuses
            // to hand out a request body stream.
            client.setDoOutput(true);
            client.setDoInput(true);

            client.setRequestMethod("POST");

            // All headers must be set before getOutputStream connects, since HttpURLConnection
            // rejects header changes once connected; identity asks the server for an uncompressed
            // reply.
            client.setRequestProperty("Content-type", "application/json");            client.setRequestProperty("Accept-Encoding", "identity");
            UserLMS user = UserLMS.getInstance(context);
            String token = user.mToken;
            // Only URLs containing one of the two LMS prefixes from ConstConfig get the token, so
            // requests elsewhere carry no credentials.
            if (url.contains(ConstConfig.Companion.getPrefixLMSURL()) || url.contains(ConstConfig.Companion.getPrefixLMSUnified())) {
                // An empty token sends no Authorization header; a null mToken throws
                // NullPointerException at equals, which the last catch turns into EXCEPTION.
                if(!token.equals("")) {
                    client.setRequestProperty("Authorization", "Bearer " + token);
                }
            }

            OutputStream out = client.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(
                    out, "UTF-8"));
            if (body != null) {
                writer.write(body);
            }
            writer.flush();
            // Closing the writer ends the body before getResponseCode sends the request and waits
            // for the status; a null body is sent as an empty body.
            writer.close();
            int responseCode = client.getResponseCode();


            // Example: 201 reads getInputStream, while 422 takes getErrorStream, which is null
            // when the server sent no body.
            if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_CREATED) {
                in = client.getInputStream();
            } else {
                in = client.getErrorStream();
                // For the login URL, one ending with the LMS_LOGIN string resource, the stream is
                // chosen again: 400, 401, 403 and 404 keep the error stream, while others such as
                // 500 call getInputStream, which throws for error codes, so that case ends in one
                // of the catch blocks.
                if (url.endsWith(context.getString(R.string.LMS_LOGIN))) {
                    if (isCntainedByThisArray(client.getResponseCode(), HTTP_ERRORS)) {
                        in = client.getErrorStream();
                    } else {
                        in = client.getInputStream();
                    }
                }
            }
            // No stream means null is returned, which callers must handle apart from the error
            // constants.
            if (in == null)
                return null;


            // Next the stream is wrapped in GZIPInputStream when Content-Encoding is gzip, or in
            // InflaterInputStream with a nowrap Inflater (raw deflate, no zlib header) when it is
            // deflate; any other value leaves it unchanged, and a server may compress even though
            // identity was requested.
            sb.setLength(0);
            in = "gzip".equals(client.getContentEncoding()) ? new GZIPInputStream(in) : in;
            in = "deflate".equals(client.getContentEncoding()) ? new InflaterInputStream(in, new Inflater(true)) : in;

            // Bytes are decoded as UTF-8 whatever charset the Content-Type header names.
            InputStreamReader inputStreamReader = new InputStreamReader(in, "UTF-8");
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            // read the input stream and store it as string
            String line;
            // readLine strips line terminators, so a body of an open brace, a key line and a close
            // brace on three lines comes back as one line with no breaks.
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            // disconnect waits until the whole body is read, because the reader draws from this
            // connection's stream.
            client.disconnect();
            result = sb.toString();

            MyLogs.d(result);

            // toString has already copied the text into result, so clearing the builder leaves
            // result intact.
            sb.setLength(0);

        } catch (MalformedURLException e) {
            // Most catches below return a fixed JSON string with one ERROR key, so callers parse
            // errors and replies the same way.
            MyLogs.d(e.toString());
            e.printStackTrace();
            result = MALFORMED_URL;
        } catch (SocketTimeoutException e){
            MyLogs.d(e.toString());
            e.printStackTrace();
            result = CONNECTION_TIME_OUT;
        } catch (FileNotFoundException e){
            MyLogs.d(e.toString());
            e.printStackTrace();
            result = FILE_NOT_FOUNT;
        }catch (MalformedJsonException e){
            MyLogs.d(e.toString());
            e.printStackTrace();
            result = MALFORMED_JSON;
        }catch (EOFException e){
            // EOFException, like SocketTimeoutException, FileNotFoundException,
            // MalformedURLException and MalformedJsonException, is a subclass of IOException, so
            // each must be caught before the IOException block. A truncated gzip body makes
            // GZIPInputStream raise it, and that case yields an empty string with no log.
            result = "";
        }catch (IOException e){
            MyLogs.d(e.toString());
            e.printStackTrace();
            result = IO_EXCEPTION;
        }catch (Exception e) {
            // Anything else, such as the NullPointerException from a null token, becomes the
            // general EXCEPTION message.
            MyLogs.d(e.toString());
            e.printStackTrace();
            result = EXCEPTION;
        }
        return result;



    }


    /**
     * Same flow as sendPostRequestWithResponseCode with the PATCH verb, except for the value when
     * no stream exists and the way an unexpected exception is reported.
     */
    public String sendPatchRequestWithResponseCode(Context context, String url, String userAgent, String body) {

        String result = null;
        StringBuilder sb = new StringBuilder();
        InputStream in = null;
        try {

            Calendar calendar = Calendar.getInstance();
            long start = calendar.getTimeInMillis();
            URL uri = new URL(url);
            HttpURLConnection client = (HttpURLConnection) FirebasePerfUrlConnection.instrument(uri.openConnection());
            client.setConnectTimeout(15000);
            client.setReadTimeout(60000);
            client.setDoOutput(true);
            client.setDoInput(true);

            client.setRequestMethod("PATCH");

            client.setRequestProperty("Content-type", "application/json");
            client.setRequestProperty("Accept-Encoding", "identity");

            UserLMS user = UserLMS.getInstance(context);
            String token = user.mToken;
            if (url.contains(ConstConfig.Companion.getPrefixLMSURL()) || url.contains(ConstConfig.Companion.getPrefixLMSUnified())) {
                if (!token.equals(""))
                    client.setRequestProperty("Authorization", "Bearer " + token);
            }


            OutputStream out = client.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(
                    out, "UTF-8"));
            if (body != null) {
                writer.write(body);
            }
            writer.flush();
            writer.close();
            int responseCode = client.getResponseCode();


            if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_CREATED) {
                in = client.getInputStream();
            } else {
                in = client.getErrorStream();
                if (url.endsWith(context.getString(R.string.LMS_LOGIN))) {
                    if (isCntainedByThisArray(client.getResponseCode(), HTTP_ERRORS)) {
                        in = client.getErrorStream();
                    } else {
                        in = client.getInputStream();
                    }
                }
            }
            // Unlike the POST variant, a missing stream yields an empty string, so for example a
            // 204 reply on a non-login URL reads as an empty result.
            if (in == null)
                return "";


            sb.setLength(0);
            in = "gzip".equals(client.getContentEncoding()) ? new GZIPInputStream(in) : in;
            in = "deflate".equals(client.getContentEncoding()) ? new InflaterInputStream(in, new Inflater(true)) : in;

            InputStreamReader inputStreamReader = new InputStreamReader(in, "UTF-8");
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            // read the input stream and store it as string
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            client.disconnect();
            result = sb.toString();

            MyLogs.d(result);

            sb.setLength(0);

        } catch (MalformedURLException e) {
            MyLogs.d(e.toString());
            e.printStackTrace();
            result = MALFORMED_URL;
        } catch (SocketTimeoutException e) {
            MyLogs.d(e.toString());
            e.printStackTrace();
            result = CONNECTION_TIME_OUT;
        } catch (FileNotFoundException e) {
            MyLogs.d(e.toString());
            e.printStackTrace();
            result = FILE_NOT_FOUNT;
        } catch (MalformedJsonException e) {
            MyLogs.d(e.toString());
            e.printStackTrace();
            result = MALFORMED_JSON;
        } catch (EOFException e) {
            result = "";
        } catch (IOException e) {
            MyLogs.d(e.toString());
            e.printStackTrace();
            result = IO_EXCEPTION;
        } catch (Exception e) {
            MyLogs.d(e.toString());
            e.printStackTrace();
            // Example: an exception wrapping a cause with message "boom" returns "boom", which is
            // not JSON; a cause with a null message makes the result null; no cause gives
            // EXCEPTION.
            result = e.getCause() != null ? e.getCause().getMessage() : EXCEPTION;
        }
        return result;



    }



    /**
     * POST with stricter status handling: on a non-login URL anything but 200 or 201 throws a
     * RuntimeException that the last catch turns into EXCEPTION, so the server's error body is not
     * returned; the login URL keeps the stream choice of sendPostRequestWithResponseCode.
     */
    public String sendPostRequest(Context context, String url, String userAgent, String body) {

        String result = null;
        StringBuilder sb = new StringBuilder();
        InputStream in = null;
        try {

            Calendar calendar = Calendar.getInstance();
            long start = calendar.getTimeInMillis();
            URL uri = new URL(url);
            HttpURLConnection client = (HttpURLConnection) FirebasePerfUrlConnection.instrument(uri.openConnection());
            client.setConnectTimeout(15000);
            client.setReadTimeout(60000);
            client.setDoOutput(true);
            client.setDoInput(true);

            client.setRequestMethod("POST");

            client.setRequestProperty("Content-type", "application/json");            client.setRequestProperty("Accept-Encoding", "identity");
            UserLMS user = UserLMS.getInstance(context);
            String token = user.mToken;
            if (url.contains(ConstConfig.Companion.getPrefixLMSURL()) || url.contains(ConstConfig.Companion.getPrefixLMSUnified())) {
                if(!token.equals("")) {
                    client.setRequestProperty("Authorization", "Bearer " + token);
                }
            }

            OutputStream out = client.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(
                    out, "UTF-8"));
            if (body != null) {
                writer.write(body);
            }
            writer.flush();
            writer.close();
            int responseCode = client.getResponseCode();


            if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_CREATED) {
                in = client.getInputStream();
            } else {
                in = client.getErrorStream();
                if (url.endsWith(context.getString(R.string.LMS_LOGIN))) {
                    if (isCntainedByThisArray(client.getResponseCode(), HTTP_ERRORS)) {
                        in = client.getErrorStream();
                    } else {
                        in = client.getInputStream();
                    }
                } else {
                    // Example: 400 on a non-login URL gives EXCEPTION, while 400 on the login URL
                    // returns the error body.
                    throw new RuntimeException("ERROR : HTTP error code : " + responseCode);
                }
            }
            if (in == null)
                return null;


            sb.setLength(0);
            in = "gzip".equals(client.getContentEncoding()) ? new GZIPInputStream(in) : in;
            in = "deflate".equals(client.getContentEncoding()) ? new InflaterInputStream(in, new Inflater(true)) : in;

            InputStreamReader inputStreamReader = new InputStreamReader(in, "UTF-8");
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            // read the input stream and store it as string
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            client.disconnect();
            result = sb.toString();

            MyLogs.d(result);

            sb.setLength(0);

        } catch (MalformedURLException e) {
            MyLogs.d(e.toString());
            e.printStackTrace();
            result = MALFORMED_URL;
        } catch (SocketTimeoutException e){
            MyLogs.d(e.toString());
            e.printStackTrace();
            result = CONNECTION_TIME_OUT;
        } catch (FileNotFoundException e){
            MyLogs.d(e.toString());
            e.printStackTrace();
            result = FILE_NOT_FOUNT;
        }catch (MalformedJsonException e){
            MyLogs.d(e.toString());
            e.printStackTrace();
            result = MALFORMED_JSON;
        }catch (EOFException e){
            result = "";
        }catch (IOException e){
            MyLogs.d(e.toString());
            e.printStackTrace();
            result = IO_EXCEPTION;
        }catch (Exception e) {
            MyLogs.d(e.toString());
            e.printStackTrace();
            result = EXCEPTION;
        }
        return result;



    }

    /**
     * PUT counterpart of sendPostRequestWithResponseCode: same headers, token rule, stream choice
     * for 200, 201 and the login URL, and null when no stream is available.
     */
    public String sendPutRequestWithResponseCode(Context context, String url, String userAgent, String body) {

        String result = null;
        InputStream in = null;
        StringBuilder sb = new StringBuilder();
        try {


            Calendar calendar = Calendar.getInstance();
            long start = calendar.getTimeInMillis();
            URL uri = new URL(url);
            HttpURLConnection client = (HttpURLConnection) FirebasePerfUrlConnection.instrument(uri.openConnection());
            client.setConnectTimeout(15000);
            client.setReadTimeout(60000);
            client.setDoOutput(true);
            client.setDoInput(true);


            client.setRequestMethod("PUT");

            client.setRequestProperty("Content-type", "application/json");
            client.setRequestProperty("Accept-Encoding", "identity");

            UserLMS user = UserLMS.getInstance(context);
            String token = user.mToken;
            if (url.contains(ConstConfig.Companion.getPrefixLMSURL()) || url.contains(ConstConfig.Companion.getPrefixLMSUnified())) {
                if(!token.equals("")) {
                    client.setRequestProperty("Authorization", "Bearer " + token);
                }
            }

            OutputStream out = client.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(
                    out, "UTF-8"));
            if (body != null) {
                writer.write(body);
            }
            writer.flush();
            writer.close();
            int responseCode = client.getResponseCode();

            if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_CREATED) {
                in = client.getInputStream();
            } else {
                in = client.getErrorStream();
                if (url.endsWith(context.getString(R.string.LMS_LOGIN))) {
                    if (isCntainedByThisArray(client.getResponseCode(), HTTP_ERRORS)) {
                        in = client.getErrorStream();
                    } else {
                        in = client.getInputStream();
                    }
                }
            }
            if (in == null)
                return null;


            sb.setLength(0);
            in = "gzip".equals(client.getContentEncoding()) ? new GZIPInputStream(in) : in;
            in = "deflate".equals(client.getContentEncoding()) ? new InflaterInputStream(in, new Inflater(true)) : in;

            InputStreamReader inputStreamReader = new InputStreamReader(in, "UTF-8");
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            // read the input stream and store it as string
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            client.disconnect();
            result = sb.toString();

            MyLogs.d(result);

            sb.setLength(0);

        } catch (MalformedURLException e) {
            MyLogs.d(e.toString());
            e.printStackTrace();
            result = MALFORMED_URL;
        } catch (SocketTimeoutException e){
            MyLogs.d(e.toString());
            e.printStackTrace();
            result = CONNECTION_TIME_OUT;
        } catch (FileNotFoundException e){
            MyLogs.d(e.toString());
            e.printStackTrace();
            result = FILE_NOT_FOUNT;
        }catch (MalformedJsonException e){
            MyLogs.d(e.toString());
            e.printStackTrace();
            result = MALFORMED_JSON;
        }catch (EOFException e){
            result = "";
        }catch (IOException e){
            MyLogs.d(e.toString());
            e.printStackTrace();
            result = IO_EXCEPTION;
        }catch (Exception e) {
            MyLogs.d(e.toString());
            e.printStackTrace();
            result = EXCEPTION;
        }
        return result;



    }


    /**
     * PUT with the narrowest success rule: only 200 counts, so even 201 on a non-login URL ends as
     * EXCEPTION.
     */
    public String sendPutRequest(Context context, String url, String userAgent, String body) {

        String result = null;
        InputStream in = null;
        StringBuilder sb = new StringBuilder();
        try {

            Calendar calendar = Calendar.getInstance();
            long start = calendar.getTimeInMillis();
            URL uri = new URL(url);
            HttpURLConnection client = (HttpURLConnection) FirebasePerfUrlConnection.instrument(uri.openConnection());
            client.setConnectTimeout(15000);
            client.setReadTimeout(60000);
            client.setDoOutput(true);
            client.setDoInput(true);


            client.setRequestMethod("PUT");

            client.setRequestProperty("Content-type", "application/json");
            client.setRequestProperty("Accept-Encoding", "identity");

            UserLMS user = UserLMS.getInstance(context);
            String token = user.mToken;
            // As in the other methods, the token is attached only for URLs with an LMS prefix.
            if (url.contains(ConstConfig.Companion.getPrefixLMSURL()) || url.contains(ConstConfig.Companion.getPrefixLMSUnified())) {
                if (!token.equals(""))
                    client.setRequestProperty("Authorization", "Bearer " + token);
            }


            OutputStream out = client.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(
                    out, "UTF-8"));
            if (body != null) {
                writer.write(body);
            }
            writer.flush();
            writer.close();
            // Each branch calls getResponseCode again; after the first call HttpURLConnection
            // returns the stored status, so no further request is sent.
            if (client.getResponseCode() == HttpURLConnection.HTTP_OK) {
                in = client.getInputStream();
            } else if (!url.endsWith(context.getString(R.string.LMS_LOGIN))) {
                // Caught by the last catch, so the caller sees EXCEPTION and the status code
                // appears only in the MyLogs.d output.
                throw new RuntimeException("ERROR : HTTP error code : " + client.getResponseCode());
            } else {
                // On the login URL, 400, 401, 403 and 404 read the error body and any other status
                // returns EXCEPTION at once; a null error stream makes InputStreamReader throw
                // NullPointerException, which also ends as EXCEPTION.
                if(isCntainedByThisArray(client.getResponseCode(), HTTP_ERRORS))
                    in = client.getErrorStream();
                else
                    return EXCEPTION;

            }


            sb.setLength(0);
            in = "gzip".equals(client.getContentEncoding()) ? new GZIPInputStream(in) : in;
            in = "deflate".equals(client.getContentEncoding()) ? new InflaterInputStream(in, new Inflater(true)) : in;

            InputStreamReader inputStreamReader = new InputStreamReader(in, "UTF-8");
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            // read the input stream and store it as string
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            client.disconnect();
            result = sb.toString();

            MyLogs.d(result);

            sb.setLength(0);

        } catch (MalformedURLException e) {
            MyLogs.d(e.toString());
            e.printStackTrace();
            result = MALFORMED_URL;
        } catch (SocketTimeoutException e){
            MyLogs.d(e.toString());
            e.printStackTrace();
            result = CONNECTION_TIME_OUT;
        } catch (FileNotFoundException e){
            MyLogs.d(e.toString());
            e.printStackTrace();
            result = FILE_NOT_FOUNT;
        }catch (MalformedJsonException e){
            MyLogs.d(e.toString());
            e.printStackTrace();
            result = MALFORMED_JSON;
        }catch (EOFException e){
            result = "";
        }catch (IOException e){
            MyLogs.d(e.toString());
            e.printStackTrace();
            result = IO_EXCEPTION;
        }catch (Exception e) {
            MyLogs.d(e.toString());
            e.printStackTrace();
            result = EXCEPTION;
        }

        return result;

    }

    /**
     * Reads a stream into a StringBuilder, gunzipping first when the connection reports gzip and
     * decoding with the caller's charset name; lines are joined without separators. Any exception
     * returns what was read so far, so a failed read and a short body look the same to the caller.
     */
    public StringBuilder resultFromInpustream(HttpURLConnection client, InputStream in, String encoding) {
        String line;
        StringBuilder sb = new StringBuilder();
        try {

            in = "gzip".equals(client.getContentEncoding()) ? new GZIPInputStream(in) : in;

            // An unknown charset name throws UnsupportedEncodingException here, before any read,
            // so the result is an empty builder.
            InputStreamReader inputStreamReader = new InputStreamReader(in, encoding);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            // read the input stream and store it as string
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }

        } catch (Exception e) {
            return sb;
        }

        return sb;
    }

    /**
     * GET that reads only the success stream: with no setRequestMethod call HttpURLConnection
     * defaults to GET, and an error status makes getInputStream throw, which lands in a catch
     * block. It asks for gzip, keeps line breaks, logs nothing and has no EOFException case, so a
     * truncated gzip body gives IO_EXCEPTION.
     */
    public String sendGetRequest(Context context, String url, String args) {

        HttpURLConnection client = null;
        InputStream in = null;
        String result = "";
        StringBuilder sb = null;
        InputStreamReader inputStreamReader = null;
        try {
            Calendar calendar = Calendar.getInstance();
            long start = calendar.getTimeInMillis();
            URL uri = new URL(url);
            client = (HttpURLConnection) FirebasePerfUrlConnection.instrument(uri.openConnection());
            client.setConnectTimeout(15000);
            client.setReadTimeout(60000);
            client.setRequestProperty("Content-type", "application/json");
            // gzip is requested, but the reply is unwrapped only when Content-Encoding says gzip;
            // any other encoding is read unchanged.
            client.setRequestProperty("Accept-Encoding", "gzip");
            UserLMS user = UserLMS.getInstance(context);
            String token = user.mToken;
            if (url.contains(ConstConfig.Companion.getPrefixLMSURL()) || url.contains(ConstConfig.Companion.getPrefixLMSUnified())) {
                if(!token.equals(""))
                    client.setRequestProperty("Authorization", "Bearer " + token);
            }

            // Example: manufacturer "acme" and model "X1" give a header of Android/ then the
            // release string, then (Acme;X1).
            client.setRequestProperty("User-Agent", "Android/"+ Build.VERSION.RELEASE+"("+getDeviceName()+")");
            // read the response
            in = client.getInputStream();

            in = "gzip".equals(client.getContentEncoding()) ? new GZIPInputStream(in) : in;

            inputStreamReader = new InputStreamReader(in, "UTF-8");
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

            // read the input stream and store it as string, keeping line breaks between lines
            sb = new StringBuilder();
            // The first line is appended bare and each later one after a newline, so three lines
            // a, b, c come back as a, b, c joined by newline characters with no trailing newline,
            // and CRLF endings become plain newlines.
            String line = bufferedReader.readLine();
            if(line != null)
                sb.append(line);
            while ((line = bufferedReader.readLine()) != null)
                sb.append("\n"+line);
            result = sb.toString();

            sb.setLength(0);

        } catch (MalformedURLException e) {
            e.printStackTrace();
            result = MALFORMED_URL;
        } catch (SocketTimeoutException e){
            e.printStackTrace();
            result = CONNECTION_TIME_OUT;
        } catch (FileNotFoundException e){
            // A 404 reply makes getInputStream throw FileNotFoundException, which lands here.
            e.printStackTrace();
            result = FILE_NOT_FOUNT;
        }catch (MalformedJsonException e){
            e.printStackTrace();
            result = MALFORMED_JSON;
        }catch (IOException e){
            e.printStackTrace();
            result = IO_EXCEPTION;
        }catch (Exception e) {
            e.printStackTrace();
            result = EXCEPTION;
        }

        return result;

    }

    /**
     * DELETE that returns the success body as one joined string. Unlike sendGetRequest it uses a
     * 15 s read timeout, sets no Accept-Encoding, does no gzip handling and decodes with the
     * platform default charset.
     */
    public String sendDeleteRequest(Context context, String url, String args) {

        HttpURLConnection client = null;
        InputStream in = null;
        InputStreamReader inputStreamReader = null;
        String result = "";
        try {
            Calendar calendar = Calendar.getInstance();
            long start = calendar.getTimeInMillis();
            URL uri = new URL(url);
            client = (HttpURLConnection) FirebasePerfUrlConnection.instrument(uri.openConnection());
            client.setConnectTimeout(15000);
            client.setReadTimeout(15000);
            client.setDoOutput(true);
            client.setDoInput(true);
            client.setRequestMethod("DELETE");
            client.setRequestProperty("Content-type", "application/json");
            UserLMS user = UserLMS.getInstance(context);
            String token = user.mToken;
            // Only the first LMS prefix is checked here, so a URL matching only the unified prefix
            // gets no Authorization header.
            if (url.contains(ConstConfig.Companion.getPrefixLMSURL())) {
                if(!token.equals(""))
                    client.setRequestProperty("Authorization", "Bearer " + token);
            }
            client.setRequestProperty("User-Agent", "Android/"+ Build.VERSION.RELEASE+"("+getDeviceName()+")");
            // read the response
            in = client.getInputStream();

            // read the input stream and store it as string
            String line;
            inputStreamReader = new InputStreamReader(client.getInputStream());
            BufferedReader br = new BufferedReader(inputStreamReader);
            StringBuilder sb = new StringBuilder();

            // Lines are joined without separators, as in the write methods.
            while ((line = br.readLine()) != null)
                sb.append(line);

            result = sb.toString();

            sb.setLength(0);

        } catch (MalformedURLException e) {
            e.printStackTrace();
            result = MALFORMED_URL;
        } catch (SocketTimeoutException e){
            e.printStackTrace();
            result = CONNECTION_TIME_OUT;
        } catch (FileNotFoundException e){
            e.printStackTrace();
            result = FILE_NOT_FOUNT;
        }catch (MalformedJsonException e){
            e.printStackTrace();
            result = MALFORMED_JSON;
        }catch (IOException e){
            // Without an EOFException case, a stream that ends early is reported as IO_EXCEPTION.
            e.printStackTrace();
            result = IO_EXCEPTION;
        }catch (Exception e) {
            e.printStackTrace();
            result = EXCEPTION;
        }

        return result;

    }


    /**
     * Linear scan that returns true on the first element equal to code and false for an empty
     * array. Example: 401 matches the third element of HTTP_ERRORS; 500 scans all four and returns
     * false.
     */
    private boolean isCntainedByThisArray(int code, int[] arrray){
        boolean contained = false;
        for (int a : arrray){
            if (a == code){
                contained = true;
                break;
            }
        }
        return contained;
    }

    /**
     * EXCEPTION, FILE_NOT_FOUNT and NONE_CONNECTION_FOUND are public so callers can compare a
     * result against them; the private ones are returned only by this class's catch blocks.
     */
    public static final String EXCEPTION = "{\"ERROR\":\" Une erreur interne est survenue, veuillez réessayer plus tard.\"}";
    private static final String CONNECTION_TIME_OUT = "{\"ERROR\":\" Expiration du délai de connexion.\"}";
    public static  final String FILE_NOT_FOUNT = "{\"ERROR\":\" Erreur interne, fichier non trouvé.\"}";
    private static final String MALFORMED_JSON = "{\"ERROR\":\" Erreur interne, JSON maformé.\"}";
    private static final String IO_EXCEPTION = "{\"ERROR\":\" An error has occurred. Error MalformedURLException.\"}";
    private static final String MALFORMED_URL = "{\"ERROR\":\" Erreur interne, url malformée.\"}";
    public static final String NONE_CONNECTION_FOUND = "{\"ERROR\":\" Connexion impossible. Veuillez vérifier l'état de votre connexion.\"}";

    /**
     * Statuses whose error body is returned to the caller on the login URL; order does not matter
     * because isCntainedByThisArray only tests membership.
     */
    public static final int[] HTTP_ERRORS = new int[]{
            HttpURLConnection.HTTP_FORBIDDEN, //403
            HttpURLConnection.HTTP_NOT_FOUND, //404
            HttpURLConnection.HTTP_UNAUTHORIZED, //401
            HttpURLConnection.HTTP_BAD_REQUEST //400
    };

    /**
     * Example: manufacturer "acme" with model "acme X1" gives "Acme X1", and with model "X1" gives
     * "Acme;X1". startsWith is case-sensitive, so manufacturer "Acme" with model "acme X1" gives
     * "Acme;acme X1".
     */
    private String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + ";" + model;
        }
    }


    /**
     * Returns an empty string for null or empty input and changes only the first character: "acme"
     * becomes "Acme", while "ACME" or a string starting with a digit comes back unchanged.
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

   /**
    * Plain lowercase tag values exposed as public constants; they drive no behavior in this class.
    */
   public static final String SOURCE_UPLOAD_AUDIO ="audio";
    public static final String SOURCE_UPLOAD_DOC ="doc";




}
