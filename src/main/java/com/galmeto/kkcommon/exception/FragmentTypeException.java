/*
 * Unchecked error whose message names the class and the method that returned a fragment type not
 * above 0.
 */
package com.galmeto.kkcommon.exception;

/**
 * Fragment的type不大于0
 */
public class FragmentTypeException extends RuntimeException {

    public FragmentTypeException(String method, Class<?> cls) {
        super(cls.getName() + "." + method + " must return a type above 0");
    }
}
