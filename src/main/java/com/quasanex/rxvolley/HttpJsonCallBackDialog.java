package com.quasanex.rxvolley;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Callback of {@link NetRequest}: the whole reply parsed into T, whatever its code (the caller
 * checks it); a transport or parse failure reaches {@link #onFailure}.
 */
public abstract class HttpJsonCallBackDialog<T> {

    public void onDataSuccess(T data) {
    }

    public void onFailure(int errorNo, String strMsg, String code) {
    }


    /** The T of the subclass. */
    Type resultType() {
        Class<?> c = getClass();
        while (c.getSuperclass() != null && c.getSuperclass() != HttpJsonCallBackDialog.class) {
            c = c.getSuperclass();
        }
        Type s = c.getGenericSuperclass();
        return s instanceof ParameterizedType ? ((ParameterizedType) s).getActualTypeArguments()[0] : Object.class;
    }
}
