package lannovel.china.com.chinaresourceground.bean;

import com.app.common.bean.BaseBean;

/**
 * Response whose data is parsed into T (JsonUtils.fromJsonResponse / fromJsonBaseResponse).
 */
public class BaseResponseBean<T> extends BaseBean {

    private T data;

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
