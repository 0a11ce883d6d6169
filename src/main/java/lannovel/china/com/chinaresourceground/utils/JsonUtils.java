package lannovel.china.com.chinaresourceground.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import lannovel.china.com.chinaresourceground.bean.BaseResponseBean;

/**
 * Gson parsing of response bodies. The screens read ".success" right after parsing, so a body
 * that cannot be parsed gives an empty object (success false, other fields unset) instead of
 * null; only a null body gives null.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        T result = null;
        try {
            result = GSON.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result != null ? result : GSON.fromJson("{}", clazz);
    }

    /**
     * A response whose "data" is parsed into clazz.
     */
    @SuppressWarnings("unchecked")
    public static <T> BaseResponseBean<T> fromJsonResponse(String json, Class<T> clazz) {
        Type type = TypeToken.getParameterized(BaseResponseBean.class, clazz).getType();
        BaseResponseBean<T> result = null;
        if (json != null) {
            try {
                result = (BaseResponseBean<T>) GSON.fromJson(json, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result != null ? result : new BaseResponseBean<T>();
    }

    public static <T> BaseResponseBean<T> fromJsonBaseResponse(String json, Class<T> clazz) {
        return fromJsonResponse(json, clazz);
    }

    /**
     * A JSON array parsed into a list of clazz; an empty list when json is not such an array.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> fromJsonArray(String json, Class<T> clazz) {
        Type type = TypeToken.getParameterized(List.class, clazz).getType();
        List<T> result = null;
        if (json != null) {
            try {
                result = (List<T>) GSON.fromJson(json, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result != null ? result : new ArrayList<T>();
    }

    /**
     * The UTF-8 text of assets/fileName, or null when it cannot be read.
     */
    public static String readAssetFile(Context context, String fileName) {
        try {
            return new String(ImageUtils.readStreamBytes(context.getAssets().open(fileName)), Charset.forName("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
