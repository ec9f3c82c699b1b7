/*
 * Supplies Retrofit with response-body converters. For each requested return type it looks up the
 * matching Gson adapter and wraps it, together with the shared Gson instance, in a
 * BaseResultResponseConverter.
 */
package net.selnolin.speedservice.http.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * <p>描述：创建 BaseResultResponseConverter，统一解析 BaseResponse 结构的返回结果</p>
 */
public class BaseResultResponeConverterFactory extends Converter.Factory {

    /**
     * One Gson instance, fixed at construction, is shared by every converter this factory creates.
     */
    private final Gson gson;

    public static BaseResultResponeConverterFactory create() {
        return new BaseResultResponeConverterFactory(new Gson());
    }

    private BaseResultResponeConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // getAdapter is given the full generic type, so a return type such as List<OpenedSiteBean>
        // gets a list adapter for that element type rather than a raw one.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new BaseResultResponseConverter<>(gson, adapter);
    }
}
