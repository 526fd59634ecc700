/*
 * A Gson-mapped server reply holding a payload and a numeric code. The reply counts as successful
 * only when the code is exactly 200.
 */
package com.allara.live.weather.widget.channel.model;

import com.google.gson.annotations.SerializedName;

public class ResponseWrapper<T> {

    private T data;

    /**
     * Gson fills this from the JSON key "code", or "result" when that key is used instead.
     */
    @SerializedName(value = "code", alternate = "result")
    private int code;


    public boolean isSuccess(){
        return code == 200;
    }

    public T getData() {
        return data;
    }

    public int getCode(){
        return code;
    }

    @Override
    public String toString() {
        return "WrapData{" +
                "data=" + data +
                ", code=" + code +
                '}';
    }
}
