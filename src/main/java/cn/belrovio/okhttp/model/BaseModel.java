/*
 * Generic serializable wrapper exposing a single payload field, data.
 */
package cn.belrovio.okhttp.model;

import java.io.Serializable;

public class BaseModel<T> implements Serializable{

    public T data;

    public T getData() {
        return data;
    }
}
