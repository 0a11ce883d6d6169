/*
 * Pairs an int event type with an optional Object payload. The class does not check that the type
 * is one of the TYPE_ constants, nor what the payload holds.
 */
package lannovel.china.com.chinaresourceground.bean;

/**
 * 用eventbus来推送事件给activity
 */

public class EventBusEvent {
    /**
     * 定位
     */
    public final static int TYPE_REQUEST_LOCATION = 0;
    /**
     * 停止定位
     */
    public final static int TYPE_REQUEST_NO_LOCATION = 1;
    /**
     * 选择城市
     */
    public final static int TYPE_REQUEST_SELECT_CITY = 2;

    private int type;
    private Object message;


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public EventBusEvent(int type) {
        this.type = type;
    }

    public EventBusEvent(int type, Object message) {
        this.type = type;
        this.message = message;
    }

    /**
     * Leaves type at its default of 0, which equals TYPE_REQUEST_LOCATION.
     */
    public EventBusEvent() {
    }


    /**
     * Changes the type of this same instance and returns it instead of creating a new event, so
     * any message already set stays attached; the other two helpers below work the same way.
     */
    public EventBusEvent newRequestLocationEvent(){
        this.type = TYPE_REQUEST_LOCATION;
        return this;
    }

    public EventBusEvent newNoLocationEvent(){
        this.type = TYPE_REQUEST_NO_LOCATION;
        return this;
    }

    public EventBusEvent selectCityEvent(){
        this.type = TYPE_REQUEST_SELECT_CITY;
        return this;
    }
}
