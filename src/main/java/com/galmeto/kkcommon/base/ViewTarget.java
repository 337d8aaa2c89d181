/*
 * Marker interface with no members; it only bounds the target type that ViewBinder accepts.
 */
package com.galmeto.kkcommon.base;

public interface ViewTarget {
}
