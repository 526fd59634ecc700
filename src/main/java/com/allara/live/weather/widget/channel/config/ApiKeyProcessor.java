package com.allara.live.weather.widget.channel.config;

public final class ApiKeyProcessor {

    private ApiKeyProcessor() {
    }

    // Identity on a plain value: the remote-config key is used as it is; no encoded value is decoded here.
    public static String process(String value) {
        return value;
    }
}
