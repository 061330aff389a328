/*
 * Carries no data; only its type can be matched by a receiver.
 */
package com.quasanex.app.huov7.model;

public class ClearSortDataEvent {
}
