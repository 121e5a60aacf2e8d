package com.telritec.mobile.common.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpHeaderParser;
import com.telritec.mobile.common.entity.VolleyParams;
import com.telritec.mobile.common.entity.VolleyResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends the requests of the data providers through one Volley queue. The answer is parsed on
 * Volley's network thread by the parser of the VolleyParams, and the parsed result reaches the
 * callback on the main thread. Answers are kept in Volley's disk cache, so a request marked
 * fromCache is answered from the last stored copy when there is one.
 */
public class VolleyManager {

    private static final VolleyManager sInstance = new VolleyManager();

    private RequestQueue mQueue;
    private final ExecutorService mCacheReader = Executors.newSingleThreadExecutor();

    private enum Format {
        JSON,
        XML,
        STRING
    }

    public static VolleyManager getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        if (mQueue == null) {
            File cacheDirectory = new File(context.getApplicationContext().getCacheDir(), "volley");
            mQueue = new RequestQueue(new DiskBasedCache(cacheDirectory), new UrlConnectionNetwork());
            mQueue.start();
        }
    }

    public void requestForJSON(VolleyParams params) {
        request(params, Format.JSON);
    }

    public void requestForXML(VolleyParams params) {
        request(params, Format.XML);
    }

    /**
     * The answer's text is the result (the parser, if any, is not run).
     */
    public void requestForString(VolleyParams params) {
        request(params, Format.STRING);
    }

    private void request(final VolleyParams params, final Format format) {
        final ParsedRequest request = new ParsedRequest(params, format);
        if (!params.isFromCache()) {
            mQueue.add(request);
            return;
        }
        // The cache is read off the main thread; without a stored copy the network is asked.
        mCacheReader.execute(() -> {
            Cache.Entry entry = mQueue.getCache().get(request.getCacheKey());
            if (entry == null || entry.data == null) {
                mQueue.add(request);
                return;
            }
            try {
                final Object result = parse(params, format, new String(entry.data, StandardCharsets.UTF_8), entry.data);
                new Handler(Looper.getMainLooper()).post(() -> VolleyResult.sendSuccess(params, result));
            } catch (Exception e) {
                mQueue.add(request);
            }
        });
    }

    /**
     * Runs the parser of the params on the answer. Without a parser, the answer text is the
     * result.
     */
    @SuppressWarnings("unchecked")
    private static Object parse(VolleyParams params, Format format, String text, byte[] data) throws Exception {
        if (params.getParser() == null || Format.STRING == format) {
            return text;
        }
        if (Format.XML == format) {
            params.getParser().parse(new ByteArrayInputStream(data));
        } else {
            String json = text.trim();
            params.getParser().parse(json.startsWith("[") ? new JSONArray(json) : new JSONObject(json));
        }
        return params.getParser().getResult();
    }

    private static class ParsedRequest extends Request<Object> {

        private final VolleyParams mParams;
        private final Format mFormat;

        ParsedRequest(final VolleyParams params, Format format) {
            super(params.getMethod(), params.getUrl(), error -> VolleyResult.sendError(params, error));
            mParams = params;
            mFormat = format;
        }

        @Override
        public Map<String, String> getHeaders() {
            return mParams.getHeaders();
        }

        @Override
        protected Response<Object> parseNetworkResponse(NetworkResponse response) {
            try {
                String text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
                return Response.success(parse(mParams, mFormat, text, response.data), HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                return Response.error(new ParseError(e));
            }
        }

        @Override
        protected void deliverResponse(Object result) {
            VolleyResult.sendSuccess(mParams, result);
        }
    }
}
