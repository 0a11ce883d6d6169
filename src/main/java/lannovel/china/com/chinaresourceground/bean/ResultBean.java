package lannovel.china.com.chinaresourceground.bean;

/**
 * Result handed back to a web page as JSON: code, msg and the data of type T.
 */
public class ResultBean<T> {

    private String code;
    private String msg;
    private T data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(T data) {
        this.data = data;
    }
}
