/*
 * An OkHttp interceptor that asks the server for gzip on every request. When the response declares
 * gzip encoding, it replaces the body with the decompressed text and strips the headers that
 * describe the compressed form.
 */
package future.commons.network;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.GzipSource;
import okio.Okio;

@Instrumented
public class GzipInterceptor implements Interceptor {
    /**
     * A substring match, so any Content-Encoding value containing gzip counts; a missing header
     * gives false.
     */
    private Boolean isGzipped(Response response) {
        return Boolean.valueOf(response.header("Content-Encoding") != null && response.header("Content-Encoding").contains("gzip"));
    }

    private Response unzip(Response response) throws IOException {
        if (response.body() == null) {
            return response;
        }
        String unzippedBody;
        try {
            // Reads the whole decompressed body into memory as UTF-8. On failure the original body
            // is closed before rethrowing, so its connection is released.
            unzippedBody = Okio.buffer(new GzipSource(response.body().source())).readUtf8();
        } catch (IOException e) {
            response.body().close();
            throw e;
        }
        ResponseBody body = ResponseBody.create(response.body().contentType(), unzippedBody);
        Headers.Builder headersBuilder = response.headers().newBuilder();
        headersBuilder.removeAll("Content-Encoding");
        // Both headers describe the compressed bytes and would misstate the new plain body.
        headersBuilder.removeAll("Content-Length");
        Headers headers = headersBuilder.build();
        // The instanceof checks route the builders through New Relic's OkHttp instrumentation
        Response.Builder builder = !((Object) response instanceof Response.Builder) ? response.newBuilder() : OkHttp3Instrumentation.newBuilder((Response.Builder) (Object) response);
        builder.headers(headers);
        return (!(builder instanceof Response.Builder) ? builder.body(body) : OkHttp3Instrumentation.body(builder, body)).message(response.message()).build();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        // Because the header is added here, OkHttp does not decompress transparently itself, so
        // the check below is what turns gzip bytes into text.
        requestBuilder.addHeader("Accept-Encoding", "gzip");
        Response response = chain.proceed(!(requestBuilder instanceof Request.Builder) ? requestBuilder.build() : OkHttp3Instrumentation.build(requestBuilder));
        return isGzipped(response).booleanValue() ? unzip(response) : response;
    }
}
