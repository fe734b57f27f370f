package com.mitavel.mdabali.RetroFitHelper;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;

import retrofit.Converter;

/** Passes String bodies through unchanged, for calls whose reply the caller parses itself. */
public class ToStringConverter implements Converter<String> {

    @Override
    public String fromBody(ResponseBody body) throws IOException {
        // Reads the whole reply into one String.
        return body.string();
    }

    @Override
    public RequestBody toBody(String value) {
        // Strings go out as raw UTF-8 text/plain, not wrapped as JSON strings.
        return RequestBody.create(MediaType.parse("text/plain; charset=UTF-8"), value);
    }
}
