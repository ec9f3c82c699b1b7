/*
 * Turns a Retrofit response body into the typed result by reading the whole body as a string and
 * checking its "code" field with org.json first. Code "1005" is parsed with plain Gson into a raw
 * BaseResponse after its "data" is blanked. Any other code goes through the typed adapter in
 * sucessConvert. JSON errors are rethrown as IOException, and the body is closed on every path.
 */
package net.selnolin.speedservice.http.converter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import net.selnolin.mobile.lib_common.log.LOG;
import net.selnolin.speedservice.ui.model.entry.base.BaseResponse;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * <p>描述：基础构建结果转化</p>
 */
public class BaseResultResponseConverter<T> implements Converter<ResponseBody, T> {

    private final String TAG= this.getClass().getSimpleName();
    private final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Used only in the "1005" branch and to create the JsonReader for the typed adapter.
     */
    private final Gson gson;
    /**
     * Expected to read a BaseResponse, since both of its results are cast to BaseResponse and then
     * to T.
     */
    private final TypeAdapter<T> adapter;

    BaseResultResponseConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        // string() consumes the body stream, so every later parse works from this one copy of the
        // text.
        String result = responseBody.string();
        BaseResponse<T> baseResultBean = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Android's getString coerces a numeric code to its text, so 1005 and "1005" both
            // match below. A missing "code" throws JSONException.
            String code = jsonObject.getString("code");
            LOG.e(TAG, "convert: " + result);


            if (TextUtils.equals("1005", code)) {
                LOG.e(TAG, "convert: 登出功能" );

                //登出时将data置空后再解析
                jsonObject.putOpt("data","");
                 // Blanking "data" keeps this raw parse from depending on whatever shape the
                 // server sent in that field.
                 baseResultBean = gson.fromJson(jsonObject.toString(), BaseResponse.class);
            } else {
                LOG.e(TAG, "convert: 成功的转化");
                baseResultBean = sucessConvert(responseBody, result);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            throw new IOException(e);
        } finally {
            // Runs on every path, including the error path, so the body is always closed.
            responseBody.close();
        }
        return (T) baseResultBean;
    }

    private BaseResponse<T> sucessConvert(ResponseBody responseBody, String result) throws IOException {
        // 处理正常的返回结果
        MediaType contentType = responseBody.contentType();
        // Uses the charset from the Content-Type header, or UTF-8 when the header or its charset
        // is absent.
        Charset charset = contentType != null ? contentType.charset(UTF_8) : UTF_8;
        // The stream was already consumed by string(), so the saved text is re-encoded with the
        // same charset to feed the adapter.
        InputStream inputStream = new ByteArrayInputStream(result.getBytes(charset));
        Reader reader = new InputStreamReader(inputStream, charset);
        JsonReader jsonReader = gson.newJsonReader(reader);
        BaseResponse<T> baseResultBean = (BaseResponse) adapter.read(jsonReader);
        return baseResultBean;
    }
}
