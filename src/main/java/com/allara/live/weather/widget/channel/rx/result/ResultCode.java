/*
 * Wraps an integer result code, where 0 marks success.
 */
package com.allara.live.weather.widget.channel.rx.result;

public class ResultCode {

    public static final int SUCCESS = 0;

    public final int code;

    public ResultCode(int code) {
        this.code = code;
    }
}
